/*
 * Binds the total MRP, shipping charges and payable amount TextViews of a summary bottom sheet to
 * its fields. All three lookups are required, so a layout missing one of the ids throws in the
 * constructor. unbind clears the fields and may run only once; a second call throws because target
 * is already null.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class SummaryBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private SummaryBottomSheetDialogFragment target;

  public SummaryBottomSheetDialogFragment_ViewBinding(SummaryBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.totalMrpTextView = Utils.findRequiredViewAsType(source, R.id.textViewTotalMrp, "field 'totalMrpTextView'", TextView.class);
    target.shippingChargesTextView = Utils.findRequiredViewAsType(source, R.id.textViewShippingCharges, "field 'shippingChargesTextView'", TextView.class);
    target.payableAmountTextView = Utils.findRequiredViewAsType(source, R.id.textViewPayableAmount, "field 'payableAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMrpTextView = null;
    target.shippingChargesTextView = null;
    target.payableAmountTextView = null;
  }
}
