/*
 * Wires a SelectPaymentModeAdapter.MyViewHolder to its inflated row. ButterKnife.bind in the
 * holder's constructor creates this object, which looks up each required view by id and stores it
 * in the holder's fields. It also routes debounced clicks on the Pay Now button to onPayNowClick.
 * unbind reverses all of this and can run only once per binding.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class SelectPaymentModeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectPaymentModeAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the Pay Now button.
   */
  private View view7f0a0161;

  public SelectPaymentModeAdapter$MyViewHolder_ViewBinding(
      final SelectPaymentModeAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or belongs to a view of another
    // type, so the layout and the field types must match.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardViewPaymentOption, "field 'cardView'", MaterialCardView.class);
    target.paymentOptionsImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentOption, "field 'paymentOptionsImageView'", ImageView.class);
    target.paymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewPaymentTitle, "field 'paymentTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonPayNow, "field 'payNowButton' and method 'onPayNowClick'");
    target.payNowButton = Utils.castView(view, R.id.buttonPayNow, "field 'payNowButton'", Button.class);
    view7f0a0161 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap triggers onPayNowClick only once.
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
  public void unbind() {
    SelectPaymentModeAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second call fail here rather than writing to fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.paymentOptionsImageView = null;
    target.paymentTitleTextView = null;
    target.payNowButton = null;
    target.vpaEditText = null;
    target.upiVisibilityGroup = null;

    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
  }
}
