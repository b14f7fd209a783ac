/*
 * Fills each view field of a UsedPlanAdapter row holder from the inflated row view, and later
 * clears those fields again. The constructor looks up every view by its resource ID and assigns it
 * to the matching holder field. unbind reverses this by setting the same fields to null. The
 * holder is kept in one field between the two calls, so unbind succeeds only once per binding.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;

public class UsedPlanAdapter$MyViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private UsedPlanAdapter.MyViewHolder target;

  public UsedPlanAdapter$MyViewHolder_ViewBinding(UsedPlanAdapter.MyViewHolder target,
      View source)
  {
    this.target = target;

    // Each lookup throws an exception naming the field when the ID is missing from the inflated
    // row, so every one of these views must exist in used_plan_row. The class argument casts the
    // found view to the field's type.
    target.usedPlanUsedDistance = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedDistance, "field 'usedPlanUsedDistance'", MyTextViewLight.class);
    target.usedPlanUsedTime = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedTime, "field 'usedPlanUsedTime'", MyTextViewLight.class);
    target.usedPlanUsedOrder = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedOrder, "field 'usedPlanUsedOrder'", MyTextViewLight.class);
    target.usedPlantotalOrder = Utils.findRequiredViewAsType(source, R.id.usedPlantotalOrder, "field 'usedPlantotalOrder'", MyTextViewLight.class);
    target.clearDuesTV = Utils.findRequiredViewAsType(source, R.id.clearDuesTV, "field 'clearDuesTV'", MyTextViewLight.class);
    target.twoLL = Utils.findRequiredViewAsType(source, R.id.twoLL, "field 'twoLL'", LinearLayout.class);
    target.oneLL = Utils.findRequiredViewAsType(source, R.id.oneLL, "field 'oneLL'", LinearLayout.class);
    target.bottomRedRL = Utils.findRequiredViewAsType(source, R.id.bottomRedRL, "field 'bottomRedRL'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextViewLight.class);
    target.usedPlanLapsedReason = Utils.findRequiredViewAsType(source, R.id.usedPlanLapsedReason, "field 'usedPlanLapsedReason'", MyTextViewLight.class);
    target.usedPlanUsedOrderTV = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedOrderTV, "field 'usedPlanUsedOrderTV'", MyTextViewLight.class);
    target.usedPlanUsedTimeTV = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedTimeTV, "field 'usedPlanUsedTimeTV'", MyTextViewLight.class);
    target.usedPlanUsedDistanceTV = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedDistanceTV, "field 'usedPlanUsedDistanceTV'", MyTextViewLight.class);
    target.planId = Utils.findRequiredViewAsType(source, R.id.planId, "field 'planId'", MyTextViewLight.class);
    target.cancelledText = Utils.findRequiredViewAsType(source, R.id.cancelledText, "field 'cancelledText'", MyTextViewLight.class);
    target.usedPlanUsedOrderImage = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedOrderImage, "field 'usedPlanUsedOrderImage'", ImageView.class);
    target.usedPlanUsedTimeImage = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedTimeImage, "field 'usedPlanUsedTimeImage'", ImageView.class);
    target.usedPlanUsedDistanceImage = Utils.findRequiredViewAsType(source, R.id.usedPlanUsedDistanceImage, "field 'usedPlanUsedDistanceImage'", ImageView.class);
    // The divider is taken as a plain View, so no cast to a narrower type is applied here.
    target.linebottom = Utils.findRequiredView(source, R.id.linebottom, "field 'linebottom'");
  }

  @Override
  public void unbind()
  {
    UsedPlanAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before the fields are nulled; the local copy keeps the
    // holder reachable for the lines below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // any of these views.
    target.usedPlanUsedDistance = null;
    target.usedPlanUsedTime = null;
    target.usedPlanUsedOrder = null;
    target.usedPlantotalOrder = null;
    target.clearDuesTV = null;
    target.twoLL = null;
    target.oneLL = null;
    target.bottomRedRL = null;
    target.header = null;
    target.usedPlanLapsedReason = null;
    target.usedPlanUsedOrderTV = null;
    target.usedPlanUsedTimeTV = null;
    target.usedPlanUsedDistanceTV = null;
    target.planId = null;
    target.cancelledText = null;
    target.usedPlanUsedOrderImage = null;
    target.usedPlanUsedTimeImage = null;
    target.usedPlanUsedDistanceImage = null;
    target.linebottom = null;
  }
}
