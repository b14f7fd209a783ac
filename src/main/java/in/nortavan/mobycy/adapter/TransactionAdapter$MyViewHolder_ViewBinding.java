/*
 * Connects a transaction row holder to its views: the constructor finds the five views by id in
 * the row and stores them in the holder's fields, and unbind clears those fields and drops the
 * holder. Each binding can be unbound once.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class TransactionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.MyViewHolder target;

  public TransactionAdapter$MyViewHolder_ViewBinding(TransactionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is "required", so a missing view or a view of the wrong class fails here, and
    // the quoted field name appears in the error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextViewRegular.class);
    target.entry = Utils.findRequiredViewAsType(source, R.id.entry, "field 'entry'", MyTextViewRegular.class);
    target.dateandtimeTV = Utils.findRequiredViewAsType(source, R.id.dateandtimeTV, "field 'dateandtimeTV'", MyTextViewRegular.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", MyTextViewRegular.class);
    target.rowCL = Utils.findRequiredViewAsType(source, R.id.rowCL, "field 'rowCL'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TransactionAdapter.MyViewHolder target = this.target;
    // target is nulled just below, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.entry = null;
    target.dateandtimeTV = null;
    target.amount = null;
    target.rowCL = null;
  }
}
