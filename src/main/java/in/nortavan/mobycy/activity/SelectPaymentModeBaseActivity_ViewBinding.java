/*
 * Binds the six views of SelectPaymentModeBaseActivity to its fields by resource id and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor accepts any root view.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SelectPaymentModeBaseActivity_ViewBinding implements Unbinder {
  private SelectPaymentModeBaseActivity target;

  public SelectPaymentModeBaseActivity_ViewBinding(SelectPaymentModeBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentModeBaseActivity_ViewBinding(SelectPaymentModeBaseActivity target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout or
    // the view has the wrong type, and the field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.payableAmountTextView = Utils.findRequiredViewAsType(source, R.id.textViewPayableAmount, "field 'payableAmountTextView'", TextView.class);
    target.orderSummaryGroup = Utils.findRequiredViewAsType(source, R.id.viewGroupOrderSummary, "field 'orderSummaryGroup'", Group.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'messageTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.dividerBottom = Utils.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
  }

  @Override
  public void unbind() {
    SelectPaymentModeBaseActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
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
