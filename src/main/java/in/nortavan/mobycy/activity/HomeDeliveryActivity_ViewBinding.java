/*
 * Wires HomeDeliveryActivity's annotated fields and click methods to its views. The constructor
 * looks up each view under the given root, stores it in the matching field, and attaches click
 * listeners that call onDateClick, onTimeClick and onAddressClick. The clickable views are also
 * kept here so unbind can detach their listeners after clearing the activity's fields.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HomeDeliveryActivity_ViewBinding implements Unbinder {
    private HomeDeliveryActivity target;

    private View deliveryDateView;

    private View deliveryTimeView;

    private View selectAddressView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public HomeDeliveryActivity_ViewBinding(HomeDeliveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeDeliveryActivity_ViewBinding(final HomeDeliveryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field, given by the description string, if
        // the id is missing or the view has the wrong type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'titleTextView'", TextView.class);
        target.plansRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'plansRecyclerView'", RecyclerView.class);
        target.planPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewPlanPrice, "field 'planPriceTextView'", TextView.class);
        target.deliveryChargesTextView = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryCharges, "field 'deliveryChargesTextView'", TextView.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'totalPriceTextView'", TextView.class);
        // The date label is both a bound field and a click target, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.textViewDeliveryDate, "field 'deliveryDateTextView' and method 'onDateClick'");
        target.deliveryDateTextView = Utils.castView(view, R.id.textViewDeliveryDate, "field 'deliveryDateTextView'", TextView.class);
        deliveryDateView = view;
        // The debouncing listener lets only one click through at a time, which stops a double tap
        // from opening the date picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewDeliveryTime, "field 'deliveryTimeTextView' and method 'onTimeClick'");
        target.deliveryTimeTextView = Utils.castView(view, R.id.textViewDeliveryTime, "field 'deliveryTimeTextView'", TextView.class);
        deliveryTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick();
            }
        });
        // The address button only has a click method and no field, so it is kept here but never
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.buttonSelectAddress, "method 'onAddressClick'");
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeDeliveryActivity target = this.target;
        // A second call throws, because the target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.titleTextView = null;
        target.plansRecyclerView = null;
        target.planPriceTextView = null;
        target.deliveryChargesTextView = null;
        target.totalPriceTextView = null;
        target.deliveryDateTextView = null;
        target.deliveryTimeTextView = null;

        // Detaching the listeners drops their references to the activity along with the view
        // references.
        deliveryDateView.setOnClickListener(null);
        deliveryDateView = null;
        deliveryTimeView.setOnClickListener(null);
        deliveryTimeView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
    }
}
