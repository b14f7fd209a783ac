/*
 * Binds each annotated view field of HomeDeliveryPaymentModeActivity by looking up its id in a
 * root view, and clears those fields again on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HomeDeliveryPaymentModeActivity_ViewBinding implements Unbinder {
  private HomeDeliveryPaymentModeActivity target;

  public HomeDeliveryPaymentModeActivity_ViewBinding(HomeDeliveryPaymentModeActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDeliveryPaymentModeActivity_ViewBinding(HomeDeliveryPaymentModeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.payableAmountTextView = Utils.findRequiredViewAsType(source, R.id.textViewPayableAmount, "field 'payableAmountTextView'", TextView.class);
    target.orderSummaryGroup = Utils.findRequiredViewAsType(source, R.id.viewGroupOrderSummary, "field 'orderSummaryGroup'", Group.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'messageTextView'", TextView.class);
    // The two dividers are bound as plain View, so no type check is made for them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.dividerBottom = Utils.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
  }

  @Override
  public void unbind() {
    HomeDeliveryPaymentModeActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.payableAmountTextView = null;
    target.orderSummaryGroup = null;
    target.messageTextView = null;
    target.divider = null;
    target.dividerBottom = null;
  }
}
