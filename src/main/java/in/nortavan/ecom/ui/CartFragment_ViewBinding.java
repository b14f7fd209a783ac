/*
 * Binds the cart screen's views to CartFragment's fields and routes their clicks to the fragment's
 * handler methods. The constructor looks up each required view in the inflated layout, casts it,
 * and stores it in the matching field. Views that have a click handler are also kept in private
 * fields of this object, so unbind can detach their listeners later. unbind nulls both the
 * fragment fields and those private references, and it may run only once per binding.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private CartFragment target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners after the
   * fragment's own fields have been nulled.
   */
  private View viewContinueShopping;

  private View viewCheckout;

  private View viewSavings;

  private View viewFinalAmount;

  /**
   * R.id.label has no matching fragment field, so this is the only reference to it.
   */
  private View viewLabel;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.textViewFinalAmount, "field 'finalAmountTextView' and method 'onLabelClick'");
    target.finalAmountTextView = Utils.castView(view, R.id.textViewFinalAmount, "field 'finalAmountTextView'", TextView.class);
    viewFinalAmount = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCheckout, "field 'checkoutButton' and method 'onProceedToCheckoutClick'");
    target.checkoutButton = Utils.castView(view, R.id.buttonCheckout, "field 'checkoutButton'", MaterialButton.class);
    viewCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedToCheckoutClick();
      }
    });
    // The final amount, savings and label views all call the same onLabelClick handler.
    view = Utils.findRequiredView(source, R.id.textViewSavings, "field 'savingsTextView' and method 'onLabelClick'");
    target.savingsTextView = Utils.castView(view, R.id.textViewSavings, "field 'savingsTextView'", TextView.class);
    viewSavings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
    // These views have no click handler, so the lookup and the cast happen in one call and no
    // extra reference is kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCart, "field 'recyclerView'", RecyclerView.class);
    target.frameProgressBar = Utils.findRequiredViewAsType(source, R.id.frameProgressBar, "field 'frameProgressBar'", FrameLayout.class);
    target.emptyCartGroup = Utils.findRequiredViewAsType(source, R.id.groupEmptyCart, "field 'emptyCartGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.buttonContinueShopping, "field 'continueShoppingButton' and method 'onContinueShoppingClick'");
    target.continueShoppingButton = Utils.castView(view, R.id.buttonContinueShopping, "field 'continueShoppingButton'", Button.class);
    viewContinueShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueShoppingClick();
      }
    });
    target.emptyCartImageView = Utils.findRequiredViewAsType(source, R.id.imageViewEmptyCart, "field 'emptyCartImageView'", ImageView.class);
    // The label is bound only for its click and is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.label, "method 'onLabelClick'");
    viewLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finalAmountTextView = null;
    target.checkoutButton = null;
    target.savingsTextView = null;
    target.recyclerView = null;
    target.frameProgressBar = null;
    target.emptyCartGroup = null;
    target.continueShoppingButton = null;
    target.emptyCartImageView = null;

    // The anonymous listeners capture the fragment, so clearing them releases the views' hold on
    // it.
    viewFinalAmount.setOnClickListener(null);
    viewFinalAmount = null;
    viewCheckout.setOnClickListener(null);
    viewCheckout = null;
    viewSavings.setOnClickListener(null);
    viewSavings = null;
    viewContinueShopping.setOnClickListener(null);
    viewContinueShopping = null;
    viewLabel.setOnClickListener(null);
    viewLabel = null;
  }
}
