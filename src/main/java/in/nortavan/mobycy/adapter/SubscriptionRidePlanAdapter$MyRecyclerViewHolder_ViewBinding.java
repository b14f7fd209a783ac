/*
 * Links a MyRecyclerViewHolder's annotated fields to the child views of its row, then clears them.
 * The constructor finds each id under source and casts it to the field's type; the quoted field
 * name is used in the error raised when a view is missing or of another type. unbind sets every
 * field back to null.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SubscriptionRidePlanAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private SubscriptionRidePlanAdapter.MyRecyclerViewHolder target;

  public SubscriptionRidePlanAdapter$MyRecyclerViewHolder_ViewBinding(SubscriptionRidePlanAdapter.MyRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.boughtTV = Utils.findRequiredViewAsType(source, R.id.bought_tv, "field 'boughtTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.detailTV = Utils.findRequiredViewAsType(source, R.id.detailTV, "field 'detailTV'", TextView.class);
    target.subsLL = Utils.findRequiredViewAsType(source, R.id.subscription_ll, "field 'subsLL'", LinearLayout.class);
    target.plansLL = Utils.findRequiredViewAsType(source, R.id.plans_pricing_ll, "field 'plansLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionRidePlanAdapter.MyRecyclerViewHolder target = this.target;
    // A second unbind finds target already null and fails, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.boughtTV = null;
    target.priceTV = null;
    target.detailTV = null;
    target.subsLL = null;
    target.plansLL = null;
  }
}
