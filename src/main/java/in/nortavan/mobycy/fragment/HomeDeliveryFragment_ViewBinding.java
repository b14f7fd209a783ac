/*
 * Connects HomeDeliveryFragment's three view fields to views in the inflated layout, and later
 * releases them.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class HomeDeliveryFragment_ViewBinding implements Unbinder {
  private HomeDeliveryFragment target;

  /**
   * Each lookup requires a view of that id and type in source, and the quoted field name
   * identifies which view is missing on failure.
   */
  public HomeDeliveryFragment_ViewBinding(HomeDeliveryFragment target, View source) {
    this.target = target;

    target.productCardView = Utils.findRequiredViewAsType(source, R.id.cardViewProduct, "field 'productCardView'", MaterialCardView.class);
    target.fleetNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewFleetName, "field 'fleetNameTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeDeliveryFragment target = this.target;
    // Clearing target first makes a second unbind throw; nulling the fields stops the fragment
    // from holding old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCardView = null;
    target.fleetNameTextView = null;
    target.productImageView = null;
  }
}
