/*
 * Fills an order-history row holder's view fields from the inflated row view and empties them
 * again. The constructor looks up each view by id in source and writes it straight into the
 * holder's package-visible fields. unbind then nulls those same fields and the saved target, so it
 * can run only once per binding.
 */
package in.nortavan.ecom.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class OrderHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderHistoryAdapter.MyViewHolder target;

  @UiThread
  public OrderHistoryAdapter$MyViewHolder_ViewBinding(OrderHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", MaterialCardView.class);
    target.orderIdTextView = Utils.findRequiredViewAsType(source, R.id.textViewOrderId, "field 'orderIdTextView'", TextView.class);
    target.itemCountTextView = Utils.findRequiredViewAsType(source, R.id.textViewItemCount, "field 'itemCountTextView'", TextView.class);
    target.deliveryStatusLabelTextView = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryStatusLabel, "field 'deliveryStatusLabelTextView'", TextView.class);
    target.deliveryStatusDetailTextView = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryStatusDetail, "field 'deliveryStatusDetailTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'addressTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'amountTextView'", TextView.class);
    target.paymentStatusTextView = Utils.findRequiredViewAsType(source, R.id.textViewPaymentStatus, "field 'paymentStatusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call reaches the exception
    // above.
    this.target = null;

    target.cardView = null;
    target.orderIdTextView = null;
    target.itemCountTextView = null;
    target.deliveryStatusLabelTextView = null;
    target.deliveryStatusDetailTextView = null;
    target.addressTextView = null;
    target.amountTextView = null;
    target.paymentStatusTextView = null;
  }
}
