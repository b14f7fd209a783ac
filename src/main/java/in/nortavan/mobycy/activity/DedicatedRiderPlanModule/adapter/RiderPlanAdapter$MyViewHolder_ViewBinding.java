/*
 * Looks up the five views of a rider plan row by id inside source and assigns them to a
 * RiderPlanAdapter.MyViewHolder, and unbind sets them back to null. Each lookup throws if its id
 * is missing or the view has another class. A second unbind throws because the first one already
 * cleared target.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class RiderPlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is what the guard checks.
   */
  private RiderPlanAdapter.MyViewHolder target;

  public RiderPlanAdapter$MyViewHolder_ViewBinding(RiderPlanAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.noOfOrdersTV = Utils.findRequiredViewAsType(source, R.id.noOfOrdersTV, "field 'noOfOrdersTV'", MyTextViewLight.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", MyTextViewRegular.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", MyTextViewRegular.class);
    target.riderPlanInfo = Utils.findRequiredViewAsType(source, R.id.riderPlanInfo, "field 'riderPlanInfo'", ImageView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RiderPlanAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noOfOrdersTV = null;
    target.priceTV = null;
    target.text1 = null;
    target.riderPlanInfo = null;
    target.row = null;
  }
}
