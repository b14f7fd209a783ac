/*
 * Connects each view-holder field to its widget in an inflated item layout, and clears those
 * fields on request. The constructor looks up every required id in the source view, checks it
 * against the expected widget type, and stores it on the target holder. unbind then nulls the same
 * fields and drops the target, so each binding can be released once.
 */
package in.nortavan.ecom.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class OrderDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is set to null by unbind, and that null also marks the binding as
   * already released.
   */
  private OrderDetailAdapter.MyViewHolder target;

  public OrderDetailAdapter$MyViewHolder_ViewBinding(OrderDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the widget has another type, and the quoted text
    // names the field in that error. The layout must therefore contain all nine ids.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'productImageView'", ImageView.class);
    target.brandTextView = Utils.findRequiredViewAsType(source, R.id.textViewBrand, "field 'brandTextView'", TextView.class);
    target.productTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'productTitleTextView'", TextView.class);
    target.finalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewFinalPrice, "field 'finalPriceTextView'", TextView.class);
    target.originalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewOriginalPrice, "field 'originalPriceTextView'", TextView.class);
    target.quantityButton = Utils.findRequiredViewAsType(source, R.id.buttonQuantity, "field 'quantityButton'", Button.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.textViewSize, "field 'sizeTextView'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.buttonRemove, "field 'removeButton'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardViewProduct, "field 'cardView'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.MyViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageView = null;
    target.brandTextView = null;
    target.productTitleTextView = null;
    target.finalPriceTextView = null;
    target.originalPriceTextView = null;
    target.quantityButton = null;
    target.sizeTextView = null;
    target.removeButton = null;
    target.cardView = null;
  }
}
