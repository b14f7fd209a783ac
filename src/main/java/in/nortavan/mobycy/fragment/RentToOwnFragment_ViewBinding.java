/*
 * Copies three views of the rent-to-own layout, the product card, the fleet name text and the
 * product image, from the given root view into the fragment's fields, and later clears them.
 * unbind may run only once per binding, since it throws on a second call.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class RentToOwnFragment_ViewBinding implements Unbinder {
  private RentToOwnFragment target;

  public RentToOwnFragment_ViewBinding(RentToOwnFragment target, View source) {
    this.target = target;

    target.productCardView = Utils.findRequiredViewAsType(source, R.id.cardViewProduct, "field 'productCardView'", MaterialCardView.class);
    target.fleetNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewFleetName, "field 'fleetNameTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the binding detach itself before the fields are
    // nulled, so a repeated call hits the null check and throws instead of silently doing nothing.
    RentToOwnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCardView = null;
    target.fleetNameTextView = null;
    target.productImageView = null;
  }
}
