/*
 * Assigns TransactionBottomSheetDialog's five annotated view fields by id lookup in a source view
 * and clears them on unbind. No click listeners are set here, because the dialog attaches its own
 * close handler.
 */
package in.nortavan.mobycy.bottomsheets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class TransactionBottomSheetDialog_ViewBinding implements Unbinder {
  private TransactionBottomSheetDialog target;

  @UiThread
  public TransactionBottomSheetDialog_ViewBinding(TransactionBottomSheetDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, and names
    // the field in the error.
    target.transactiontypeTv = Utils.findRequiredViewAsType(source, R.id.transactiontypeTv, "field 'transactiontypeTv'", MyTextViewRegular.class);
    target.transactionIdTv = Utils.findRequiredViewAsType(source, R.id.transactionIdTv, "field 'transactionIdTv'", MyTextViewRegular.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", MyTextViewRegular.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", MyTextViewRegular.class);
    target.crossbutton = Utils.findRequiredViewAsType(source, R.id.crossbutton, "field 'crossbutton'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionBottomSheetDialog target = this.target;
    // Unbinding twice throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactiontypeTv = null;
    target.transactionIdTv = null;
    target.dateTv = null;
    target.amountTv = null;
    target.crossbutton = null;
  }
}
