/*
 * Looks up each view of an order row by its id inside source and stores it in the matching field
 * of the given OrdersAdapter.MyViewHolder, then sets those fields back to null on unbind. The
 * constructor does every lookup at once, and findRequiredViewAsType throws if an id is absent from
 * source or the view is not of the requested class, with the quoted field name naming the culprit.
 * A binding can be cleared only once, because the first unbind nulls target and a second call then
 * fails its guard.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;

public class OrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; null afterwards marks the binding as cleared.
   */
  private OrdersAdapter.MyViewHolder target;

  public OrdersAdapter$MyViewHolder_ViewBinding(OrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", MyTextViewLight.class);
    target.planDateAndTime = Utils.findRequiredViewAsType(source, R.id.planDateAndTime, "field 'planDateAndTime'", MyTextViewLight.class);
    target.pickedLocationTV = Utils.findRequiredViewAsType(source, R.id.pickedLocationTV, "field 'pickedLocationTV'", MyTextViewLight.class);
    target.pickedLocationAddressTV = Utils.findRequiredViewAsType(source, R.id.pickedLocationAddressTV, "field 'pickedLocationAddressTV'", MyTextViewLight.class);
    target.dropLocationTV = Utils.findRequiredViewAsType(source, R.id.dropLocationTV, "field 'dropLocationTV'", MyTextViewLight.class);
    target.dropLocationAddressTV = Utils.findRequiredViewAsType(source, R.id.dropLocationAddressTV, "field 'dropLocationAddressTV'", MyTextViewLight.class);
    target.usedDistance = Utils.findRequiredViewAsType(source, R.id.usedDistance, "field 'usedDistance'", MyTextViewLight.class);
    target.usedTime = Utils.findRequiredViewAsType(source, R.id.usedTime, "field 'usedTime'", MyTextViewLight.class);
    target.mapButtonRL = Utils.findRequiredViewAsType(source, R.id.mapButtonRL, "field 'mapButtonRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets target be nulled first, so the guard fires on any later call, while
    // the fields are still cleared through the copy.
    OrdersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.planDateAndTime = null;
    target.pickedLocationTV = null;
    target.pickedLocationAddressTV = null;
    target.dropLocationTV = null;
    target.dropLocationAddressTV = null;
    target.usedDistance = null;
    target.usedTime = null;
    target.mapButtonRL = null;
  }
}
