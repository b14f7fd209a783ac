/*
 * Wires a PaymentOptionsFragment's fields to views found under a given root view and routes clicks
 * on the order summary card to the fragment's onCardViewClick. unbind later nulls those fields and
 * detaches the click listener. The constructor must run before unbind, and unbind works only once:
 * a second call finds target already null and throws.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class PaymentOptionsFragment_ViewBinding implements Unbinder {
  private PaymentOptionsFragment target;

  /**
   * Kept so that unbind can remove the click listener. The fragment's orderSummaryCardView field
   * refers to the same view, cast to MaterialCardView.
   */
  private View orderSummaryCardClickView;

  public PaymentOptionsFragment_ViewBinding(final PaymentOptionsFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source, and the quoted text names the
    // field, so a layout missing any of these views fails here.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.textViewTotalMrp, "field 'totalTextView'", TextView.class);
    target.shippingChargesTextView = Utils.findRequiredViewAsType(source, R.id.textViewShippingCharges, "field 'shippingChargesTextView'", TextView.class);
    target.payableAmountTextView = Utils.findRequiredViewAsType(source, R.id.textViewPayableAmount, "field 'payableAmountTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardViewOrderSummary, "field 'orderSummaryCardView' and method 'onCardViewClick'");
    target.orderSummaryCardView = Utils.castView(view, R.id.cardViewOrderSummary, "field 'orderSummaryCardView'", MaterialCardView.class);
    orderSummaryCardClickView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not call
    // onCardViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardViewClick();
      }
    });
    target.orderSummaryGroup = Utils.findRequiredViewAsType(source, R.id.viewGroupOrderSummary, "field 'orderSummaryGroup'", Group.class);
    target.paymentOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentOptions, "field 'paymentOptionsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind throw instead of touching
    // the released fragment again.
    PaymentOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTextView = null;
    target.shippingChargesTextView = null;
    target.payableAmountTextView = null;
    target.orderSummaryCardView = null;
    target.orderSummaryGroup = null;
    target.paymentOptionsRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    orderSummaryCardClickView.setOnClickListener(null);
    orderSummaryCardClickView = null;
  }
}
