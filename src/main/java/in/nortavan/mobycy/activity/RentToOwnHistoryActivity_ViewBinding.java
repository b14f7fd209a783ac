/*
 * Fills a RentToOwnHistoryActivity's view fields from its layout and clears them again on unbind.
 * The constructor looks up each id under a root view and casts the result to the field's type. No
 * click listeners are attached, so the activity is the only reference this class keeps. unbind
 * throws if it is called a second time.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class RentToOwnHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind checks this field and throws.
   */
  private RentToOwnHistoryActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout.
   */
  public RentToOwnHistoryActivity_ViewBinding(RentToOwnHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is of the wrong type. This includes views
   * that only one of the daily or monthly layouts uses.
   */
  public RentToOwnHistoryActivity_ViewBinding(RentToOwnHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", MyTextViewRegular.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTransactionHistory = Utils.findRequiredViewAsType(source, R.id.textViewTransactionHistory, "field 'textViewTransactionHistory'", TextView.class);
    target.labelMonthlyAmt = Utils.findRequiredViewAsType(source, R.id.labelMonthlyAmt, "field 'labelMonthlyAmt'", TextView.class);
    target.labelOneTimeAmt = Utils.findRequiredViewAsType(source, R.id.labelOneTimeAmt, "field 'labelOneTimeAmt'", TextView.class);
    target.labelTotalAmt = Utils.findRequiredViewAsType(source, R.id.labelTotalAmt, "field 'labelTotalAmt'", TextView.class);
    target.labelInstallmentCount = Utils.findRequiredViewAsType(source, R.id.labelInstallmentCount, "field 'labelInstallmentCount'", TextView.class);
    target.labelInstallmentPending = Utils.findRequiredViewAsType(source, R.id.labelInstallmentPending, "field 'labelInstallmentPending'", TextView.class);
    target.imageViewScooter = Utils.findRequiredViewAsType(source, R.id.imageViewScooter, "field 'imageViewScooter'", ImageView.class);
    target.constraintLayoutInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutInfo, "field 'constraintLayoutInfo'", ConstraintLayout.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.productPriceTv, "field 'productPriceTv'", TextView.class);
    target.ediAmountTv = Utils.findRequiredViewAsType(source, R.id.ediAmountTv, "field 'ediAmountTv'", TextView.class);
    target.downpaymentTv = Utils.findRequiredViewAsType(source, R.id.downpaymentTv, "field 'downpaymentTv'", TextView.class);
    target.finalAmountTv = Utils.findRequiredViewAsType(source, R.id.finalAmountTv, "field 'finalAmountTv'", TextView.class);
    target.dailyTransactionHistory = Utils.findRequiredViewAsType(source, R.id.dailyTransactionHistory, "field 'dailyTransactionHistory'", TextView.class);
    target.dailyCL = Utils.findRequiredViewAsType(source, R.id.dailyCL, "field 'dailyCL'", ConstraintLayout.class);
    target.monthlyCL = Utils.findRequiredViewAsType(source, R.id.monthlyCL, "field 'monthlyCL'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the activity fields are cleared, so a repeated call throws
    // instead of clearing again.
    RentToOwnHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Using them after this
    // point gives a NullPointerException.
    target.recyclerView = null;
    target.noHistory = null;
    target.textViewTitle = null;
    target.textViewTransactionHistory = null;
    target.labelMonthlyAmt = null;
    target.labelOneTimeAmt = null;
    target.labelTotalAmt = null;
    target.labelInstallmentCount = null;
    target.labelInstallmentPending = null;
    target.imageViewScooter = null;
    target.constraintLayoutInfo = null;
    target.productPriceTv = null;
    target.ediAmountTv = null;
    target.downpaymentTv = null;
    target.finalAmountTv = null;
    target.dailyTransactionHistory = null;
    target.dailyCL = null;
    target.monthlyCL = null;
  }
}
