/*
 * Binds the views of an OnHoldEbikeRideActivityTest to its fields by id, using ButterKnife. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root. Together they fill 26 fields and fail when a view is absent or of the wrong type.
 * unbind nulls those same fields and clears the stored target, so it succeeds only once.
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

public class OnHoldEbikeRideActivityTest_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private OnHoldEbikeRideActivityTest target;

  public OnHoldEbikeRideActivityTest_ViewBinding(OnHoldEbikeRideActivityTest target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OnHoldEbikeRideActivityTest_ViewBinding(OnHoldEbikeRideActivityTest target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when the id is missing or the view
    // cannot be cast to the given class.
    target.batteryPercent = Utils.findRequiredViewAsType(source, R.id.textViewBatteryPercentage, "field 'batteryPercent'", TextView.class);
    target.batteryImageView = Utils.findRequiredViewAsType(source, R.id.imageViewBattery, "field 'batteryImageView'", ImageView.class);
    target.rideStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRideStatus, "field 'rideStatusImageView'", ImageView.class);
    target.rideStatusTextView = Utils.findRequiredViewAsType(source, R.id.labelRideStatus, "field 'rideStatusTextView'", TextView.class);
    // The class argument, not the field or id name, sets the expected type: sosBt here, like
    // contactUsImageView below, is checked as a TextView.
    target.sosBt = Utils.findRequiredViewAsType(source, R.id.imageViewSOS, "field 'sosBt'", TextView.class);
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
    // A Group from the constraint layout library controls the visibility of the views it
    // references rather than holding children itself.
    target.rideStatusGroup = Utils.findRequiredViewAsType(source, R.id.groupRideStatus, "field 'rideStatusGroup'", Group.class);
    target.bottomLayoutContainer = Utils.findRequiredViewAsType(source, R.id.bottomLayoutContainer, "field 'bottomLayoutContainer'", ConstraintLayout.class);
    target.fakeGpsContainer = Utils.findRequiredViewAsType(source, R.id.fakeGpsContainer, "field 'fakeGpsContainer'", ConstraintLayout.class);
    target.contactUsImageView = Utils.findRequiredViewAsType(source, R.id.imageViewContactUs, "field 'contactUsImageView'", TextView.class);
    target.bl_resume = Utils.findRequiredViewAsType(source, R.id.bl_resume, "field 'bl_resume'", FloatingActionButton.class);
    target.bl_pause = Utils.findRequiredViewAsType(source, R.id.bl_pause, "field 'bl_pause'", FloatingActionButton.class);
    target.fabCL = Utils.findRequiredViewAsType(source, R.id.fabCL, "field 'fabCL'", ConstraintLayout.class);
    target.add_fab_red = Utils.findRequiredViewAsType(source, R.id.add_fab_red, "field 'add_fab_red'", FloatingActionButton.class);
    target.add_fab_green = Utils.findRequiredViewAsType(source, R.id.add_fab_green, "field 'add_fab_green'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OnHoldEbikeRideActivityTest target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the views, so the check above catches any repeat call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.batteryPercent = null;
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
    target.bl_resume = null;
    target.bl_pause = null;
    target.fabCL = null;
    target.add_fab_red = null;
    target.add_fab_green = null;
  }
}
