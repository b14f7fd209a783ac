/*
 * Binds the battery-swap screen's views and click handlers to the activity's fields and methods,
 * and releases them again. The constructor looks up each view by id under a root view, stores it
 * on the activity, and wires four buttons to their click methods. unbind reverses every step. It
 * may run only once per binding, after which the activity's view fields are null.
 */
package in.nortavan.mobycy.activity.SwapBatteryModule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SwapBatteryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that the bindings were already cleared.
     */
    private SwapBatteryActivity target;

    /**
     * The four clickable views are kept here only so unbind can detach their listeners.
     */
    private View scanButtonView;
    private View navigateButtonView;
    private View locationButtonView;
    private View refreshButtonView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    public SwapBatteryActivity_ViewBinding(SwapBatteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwapBatteryActivity_ViewBinding(final SwapBatteryActivity target, View source) {
        this.target = target;

        // A required lookup fails at once when the id is missing or has the wrong type, and the
        // quoted text names the field in that error.
        target.stationNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewStationName, "field 'stationNameTextView'", TextView.class);
        target.batteryCountTextView = Utils.findRequiredViewAsType(source, R.id.textViewBatteryCount, "field 'batteryCountTextView'", TextView.class);
        target.fullAddressTextView = Utils.findRequiredViewAsType(source, R.id.textViewStationFullAddress, "field 'fullAddressTextView'", TextView.class);
        target.inchargeNumberTextView = Utils.findRequiredViewAsType(source, R.id.textViewStationInchargeNumber, "field 'inchargeNumberTextView'", TextView.class);
        // The view is found first and cast separately, so the same reference can both fill the
        // field and receive the click listener.
        View view = Utils.findRequiredView(source, R.id.buttonScan, "field 'scanButton' and method 'onScanClick'");
        target.scanButton = Utils.castView(view, R.id.buttonScan, "field 'scanButton'", Button.class);
        scanButtonView = view;
        // A debouncing listener, so a burst of rapid taps runs onScanClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNavigate, "field 'navigateButton' and method 'onNavigateClick'");
        target.navigateButton = Utils.castView(view, R.id.buttonNavigate, "field 'navigateButton'", Button.class);
        navigateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavigateClick();
            }
        });
        // Kept as a plain View because the code here needs no specific widget type for it.
        target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
        target.bottomSheetGroup = Utils.findRequiredViewAsType(source, R.id.bottomSheetGroup, "field 'bottomSheetGroup'", Group.class);
        view = Utils.findRequiredView(source, R.id.buttonLocation, "field 'locationbutton' and method 'onLocationClick'");
        target.locationbutton = Utils.castView(view, R.id.buttonLocation, "field 'locationbutton'", ImageView.class);
        locationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRefresh, "field 'refreshButton' and method 'onRefreshClick'");
        target.refreshButton = Utils.castView(view, R.id.buttonRefresh, "field 'refreshButton'", ImageView.class);
        refreshButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
        target.swappingStationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewSwappingStation, "field 'swappingStationImageView'", ImageView.class);
        target.stationTitle = Utils.findRequiredViewAsType(source, R.id.textViewStationTitle, "field 'stationTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SwapBatteryActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so a second call hits the check
        // above even partway through.
        this.target = null;

        target.stationNameTextView = null;
        target.batteryCountTextView = null;
        target.fullAddressTextView = null;
        target.inchargeNumberTextView = null;
        target.scanButton = null;
        target.navigateButton = null;
        target.bottomSheet = null;
        target.bottomSheetGroup = null;
        target.locationbutton = null;
        target.refreshButton = null;
        target.swappingStationImageView = null;
        target.stationTitle = null;

        // Detaching the anonymous listeners stops the views from keeping a reference back to the
        // activity through them.
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
        navigateButtonView.setOnClickListener(null);
        navigateButtonView = null;
        locationButtonView.setOnClickListener(null);
        locationButtonView = null;
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
