/*
 * Connects the views of the on-hold e-bike ride screen to fields of OnHoldEbikeRideActivity, and
 * later clears those fields, using the Butter Knife Unbinder contract. One constructor searches
 * the activity's whole window, and the other searches any given root view. Every lookup is
 * required, so the layout in use must contain each listed id with a matching view type, or
 * construction fails. unbind must run at most once, after which the activity's view fields are
 * null again.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.nortavan.R;

public class OnHoldEbikeRideActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and a null value is what marks the
     * binding as already cleared.
     */
    private OnHoldEbikeRideActivity target;

    /**
     * Searches the window's decor view, so the activity must already have called setContentView;
     * otherwise the required lookups find nothing and throw.
     */
    public OnHoldEbikeRideActivity_ViewBinding(OnHoldEbikeRideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call looks up one id under source and casts it to the given
     * class. The quoted string names the field in the exception message when the view is absent or
     * of another type.
     */
    public OnHoldEbikeRideActivity_ViewBinding(OnHoldEbikeRideActivity target, View source) {
        this.target = target;

        // The order of assignments does not matter, because each lookup is independent. A failure
        // on any id stops the constructor and leaves the fields after it unassigned.
        target.batteryPercent = Utils.findRequiredViewAsType(source, R.id.textViewBatteryPercentage, "field 'batteryPercent'", TextView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", TextView.class);
        target.qrCl = Utils.findRequiredViewAsType(source, R.id.qrCl, "field 'qrCl'", ConstraintLayout.class);
        target.batteryImageView = Utils.findRequiredViewAsType(source, R.id.imageViewBattery, "field 'batteryImageView'", ImageView.class);
        target.rideStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRideStatus, "field 'rideStatusImageView'", ImageView.class);
        target.rideStatusTextView = Utils.findRequiredViewAsType(source, R.id.labelRideStatus, "field 'rideStatusTextView'", TextView.class);
        target.sosBt = Utils.findRequiredViewAsType(source, R.id.imageViewSOS, "field 'sosBt'", ImageView.class);
        target.licenseImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLicense, "field 'licenseImageView'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'timeTv'", TextView.class);
        target.timeLabel = Utils.findRequiredViewAsType(source, R.id.labelTimeLeft, "field 'timeLabel'", TextView.class);
        target.planEndTv = Utils.findRequiredViewAsType(source, R.id.textViewTopMessage, "field 'planEndTv'", TextView.class);
        target.upgradePlanTextView = Utils.findRequiredViewAsType(source, R.id.labelExtendPlan, "field 'upgradePlanTextView'", TextView.class);
        target.swapButton = Utils.findRequiredViewAsType(source, R.id.imageViewSwapBattery, "field 'swapButton'", ImageView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'backButton'", ImageView.class);
        target.retryImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRetry, "field 'retryImageView'", ImageView.class);
        target.findParkingImageView = Utils.findRequiredViewAsType(source, R.id.imageViewFindParking, "field 'findParkingImageView'", ImageView.class);
        target.findParkingLabel = Utils.findRequiredViewAsType(source, R.id.labelFindParking, "field 'findParkingLabel'", TextView.class);
        target.endRideImageView = Utils.findRequiredViewAsType(source, R.id.imageViewEndRide, "field 'endRideImageView'", ImageView.class);
        target.helpImageView = Utils.findRequiredViewAsType(source, R.id.imageViewHelp, "field 'helpImageView'", ImageView.class);
        target.rideStatusGroup = Utils.findRequiredViewAsType(source, R.id.groupRideStatus, "field 'rideStatusGroup'", Group.class);
        target.bottomLayoutContainer = Utils.findRequiredViewAsType(source, R.id.bottomLayoutContainer, "field 'bottomLayoutContainer'", ConstraintLayout.class);
        target.fakeGpsContainer = Utils.findRequiredViewAsType(source, R.id.fakeGpsContainer, "field 'fakeGpsContainer'", ConstraintLayout.class);
        target.contactUsImageView = Utils.findRequiredViewAsType(source, R.id.imageViewContactUs, "field 'contactUsImageView'", TextView.class);

        // These five lookups fill the floating-action-button fields and their container in the
        // same required, typed way as the fields above.
        target.bl_resume = Utils.findRequiredViewAsType(source, R.id.bl_resume, "field 'bl_resume'", FloatingActionButton.class);
        target.bl_pause = Utils.findRequiredViewAsType(source, R.id.bl_pause, "field 'bl_pause'", FloatingActionButton.class);
        target.fabCL = Utils.findRequiredViewAsType(source, R.id.fabCL, "field 'fabCL'", ConstraintLayout.class);
        target.add_fab_red = Utils.findRequiredViewAsType(source, R.id.add_fab_red, "field 'add_fab_red'", FloatingActionButton.class);
        target.add_fab_green = Utils.findRequiredViewAsType(source, R.id.add_fab_green, "field 'add_fab_green'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the member is cleared before the views are released.
        // A repeated call then sees null and throws, instead of silently clearing a rebound
        // activity.
        OnHoldEbikeRideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree, so the views can
        // be released with it. Any activity code that touches these fields after unbind gets null.
        target.batteryPercent = null;
        target.qrCode = null;
        target.qrCl = null;
        target.batteryImageView = null;
        target.rideStatusImageView = null;
        target.rideStatusTextView = null;
        target.sosBt = null;
        target.licenseImageView = null;
        target.timeTv = null;
        target.timeLabel = null;
        target.planEndTv = null;
        target.upgradePlanTextView = null;
        target.swapButton = null;
        target.backButton = null;
        target.retryImageView = null;
        target.findParkingImageView = null;
        target.findParkingLabel = null;
        target.endRideImageView = null;
        target.helpImageView = null;
        target.rideStatusGroup = null;
        target.bottomLayoutContainer = null;
        target.fakeGpsContainer = null;
        target.contactUsImageView = null;

        // The floating-action-button fields are cleared here as well, matching the set assigned in
        // the constructor.
        target.bl_resume = null;
        target.bl_pause = null;
        target.fabCL = null;
        target.add_fab_red = null;
        target.add_fab_green = null;
    }
}
