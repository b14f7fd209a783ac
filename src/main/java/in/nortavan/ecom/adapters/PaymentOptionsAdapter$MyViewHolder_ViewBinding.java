/*
 * Connects the payment-option row holder to its views and routes the pay-now button's clicks to
 * the holder's onPayNowClick. The constructor finds each view by id and keeps the button view
 * separately, so unbind can remove the click listener it installed. unbind then nulls the holder's
 * fields and that view, and it may run only once.
 */
package in.nortavan.ecom.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class PaymentOptionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionsAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set on the pay-now button.
   */
  private View payNowView;

  @UiThread
  public PaymentOptionsAdapter$MyViewHolder_ViewBinding(
      final PaymentOptionsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardViewPaymentOption, "field 'cardView'", MaterialCardView.class);
    target.paymentOptionsImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentOption, "field 'paymentOptionsImageView'", ImageView.class);
    target.paymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewPaymentTitle, "field 'paymentTitleTextView'", TextView.class);
    // Looked up as a plain view first because it is needed twice: it is cast into the button field
    // and given the click listener.
    View view = Utils.findRequiredView(source, R.id.buttonPayNow, "field 'payNowButton' and method 'onPayNowClick'");
    target.payNowButton = Utils.castView(view, R.id.buttonPayNow, "field 'payNowButton'", Button.class);
    payNowView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls onPayNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNowClick();
      }
    });
    target.vpaEditText = Utils.findRequiredViewAsType(source, R.id.editTextVpa, "field 'vpaEditText'", EditText.class);
    target.upiVisibilityGroup = Utils.findRequiredViewAsType(source, R.id.upiVisibilityGroup, "field 'upiVisibilityGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.paymentOptionsImageView = null;
    target.paymentTitleTextView = null;
    target.payNowButton = null;
    target.vpaEditText = null;
    target.upiVisibilityGroup = null;

    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}
