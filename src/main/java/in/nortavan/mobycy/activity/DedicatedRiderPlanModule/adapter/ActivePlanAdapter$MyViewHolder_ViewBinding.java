/*
 * Binds each view field of ActivePlanAdapter.MyViewHolder to its view inside an inflated row, and
 * later releases those views. The constructor looks up every id under the given source view,
 * checks the view's type and stores it on the holder. unbind then sets the same fields back to
 * null. The constructor must run before unbind. unbind works only once per binding, because a
 * second call finds target already null and throws.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;

/**
 * Implementing Unbinder lets a caller release the row's views through one call, without knowing
 * the holder's field names.
 */
public class ActivePlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the views have already been
   * released.
   */
  private ActivePlanAdapter.MyViewHolder target;

  /**
   * source is the row's root view, and each lookup searches below it for one id.
   * findRequiredViewAsType throws if the id is absent or the view is not of the named class. The
   * quoted string names the field in that error message.
   */
  public ActivePlanAdapter$MyViewHolder_ViewBinding(ActivePlanAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.activePlantotalOrder = Utils.findRequiredViewAsType(source, R.id.activePlantotalOrder, "field 'activePlantotalOrder'", MyTextViewLight.class);
    target.activePlanDateAndTime = Utils.findRequiredViewAsType(source, R.id.activePlanDateAndTime, "field 'activePlanDateAndTime'", MyTextViewLight.class);
    target.activePlanAddress = Utils.findRequiredViewAsType(source, R.id.activePlanAddress, "field 'activePlanAddress'", MyTextViewLight.class);
    target.riderButtonRL = Utils.findRequiredViewAsType(source, R.id.riderButtonRL, "field 'riderButtonRL'", RelativeLayout.class);
    target.riderButtonTV = Utils.findRequiredViewAsType(source, R.id.riderButtonTV, "field 'riderButtonTV'", MyTextViewLight.class);
    target.activePlanUsedDistance = Utils.findRequiredViewAsType(source, R.id.activePlanUsedDistance, "field 'activePlanUsedDistance'", MyTextViewLight.class);
    target.activePlanUsedTime = Utils.findRequiredViewAsType(source, R.id.activePlanUsedTime, "field 'activePlanUsedTime'", MyTextViewLight.class);
    target.activePlanUsedOrder = Utils.findRequiredViewAsType(source, R.id.activePlanUsedOrder, "field 'activePlanUsedOrder'", MyTextViewLight.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", MyTextViewLight.class);
    target.driverReportedTime = Utils.findRequiredViewAsType(source, R.id.driverReportedTime, "field 'driverReportedTime'", MyTextViewLight.class);
    // The class given must match the view in the layout: driveImage expects a CircleImageView,
    // twoLL and driverInfoLL expect LinearLayouts, and oneLL, threeLL and the bottom bars expect
    // RelativeLayouts.
    target.driveImage = Utils.findRequiredViewAsType(source, R.id.driveImage, "field 'driveImage'", CircleImageView.class);
    target.oneLL = Utils.findRequiredViewAsType(source, R.id.oneLL, "field 'oneLL'", RelativeLayout.class);
    target.twoLL = Utils.findRequiredViewAsType(source, R.id.twoLL, "field 'twoLL'", LinearLayout.class);
    target.threeLL = Utils.findRequiredViewAsType(source, R.id.threeLL, "field 'threeLL'", RelativeLayout.class);
    target.clearDuesTV = Utils.findRequiredViewAsType(source, R.id.clearDuesTV, "field 'clearDuesTV'", MyTextViewLight.class);
    target.bottomRedRL = Utils.findRequiredViewAsType(source, R.id.bottomRedRL, "field 'bottomRedRL'", RelativeLayout.class);
    target.bottomGrayRL = Utils.findRequiredViewAsType(source, R.id.bottomGrayRL, "field 'bottomGrayRL'", RelativeLayout.class);
    target.activePlanUsedDistanceTV = Utils.findRequiredViewAsType(source, R.id.activePlanUsedDistanceTV, "field 'activePlanUsedDistanceTV'", MyTextViewLight.class);
    target.activePlanUsedTimeTV = Utils.findRequiredViewAsType(source, R.id.activePlanUsedTimeTV, "field 'activePlanUsedTimeTV'", MyTextViewLight.class);
    target.activePlanUsedOrderTV = Utils.findRequiredViewAsType(source, R.id.activePlanUsedOrderTV, "field 'activePlanUsedOrderTV'", MyTextViewLight.class);
    target.activePlanLapsedReason = Utils.findRequiredViewAsType(source, R.id.activePlanLapsedReason, "field 'activePlanLapsedReason'", MyTextViewLight.class);
    target.activePlanUsedOrderImage = Utils.findRequiredViewAsType(source, R.id.activePlanUsedOrderImage, "field 'activePlanUsedOrderImage'", ImageView.class);
    target.activePlanUsedTimeImage = Utils.findRequiredViewAsType(source, R.id.activePlanUsedTimeImage, "field 'activePlanUsedTimeImage'", ImageView.class);
    target.activePlanUsedDistanceImage = Utils.findRequiredViewAsType(source, R.id.activePlanUsedDistanceImage, "field 'activePlanUsedDistanceImage'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextViewLight.class);
    target.planId = Utils.findRequiredViewAsType(source, R.id.planId, "field 'planId'", MyTextViewLight.class);
    target.createOrderRL = Utils.findRequiredViewAsType(source, R.id.createOrderRL, "field 'createOrderRL'", RelativeLayout.class);
    target.driverInfoLL = Utils.findRequiredViewAsType(source, R.id.driverInfoLL, "field 'driverInfoLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the field can be cleared before the holder's own
    // fields are nulled.
    ActivePlanAdapter.MyViewHolder target = this.target;
    // A repeated call fails loudly instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any field bound in the
    // constructor above should also be listed here, or its view stays referenced after unbind.
    target.activePlantotalOrder = null;
    target.activePlanDateAndTime = null;
    target.activePlanAddress = null;
    target.riderButtonRL = null;
    target.riderButtonTV = null;
    target.activePlanUsedDistance = null;
    target.activePlanUsedTime = null;
    target.activePlanUsedOrder = null;
    target.driverName = null;
    target.driverReportedTime = null;
    target.driveImage = null;
    target.oneLL = null;
    target.twoLL = null;
    target.threeLL = null;
    target.clearDuesTV = null;
    target.bottomRedRL = null;
    target.bottomGrayRL = null;
    target.activePlanUsedDistanceTV = null;
    target.activePlanUsedTimeTV = null;
    target.activePlanUsedOrderTV = null;
    target.activePlanLapsedReason = null;
    target.activePlanUsedOrderImage = null;
    target.activePlanUsedTimeImage = null;
    target.activePlanUsedDistanceImage = null;
    target.header = null;
    target.planId = null;
    target.createOrderRL = null;
    target.driverInfoLL = null;
  }
}
