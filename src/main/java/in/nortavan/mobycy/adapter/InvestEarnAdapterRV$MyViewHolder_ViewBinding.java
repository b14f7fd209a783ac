/*
 * Connects an InvestEarnAdapterRV.MyViewHolder to the views of one inflated row. The constructor
 * looks up the card, the amount text and the product image by id and stores them in the holder's
 * fields. It also routes taps on the card to the holder's onClick. unbind reverses all of this and
 * works only once per instance.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class InvestEarnAdapterRV$MyViewHolder_ViewBinding implements Unbinder {
  private InvestEarnAdapterRV.MyViewHolder target;

  /**
   * Kept so unbind can still reach the card and detach its click listener after the holder's field
   * has been cleared.
   */
  private View cardClickView;

  public InvestEarnAdapterRV$MyViewHolder_ViewBinding(final InvestEarnAdapterRV.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so the layout and the holder's fields have to stay in step.
    view = Utils.findRequiredView(source, R.id.cardViewProduct, "field 'productCardView' and method 'onClick'");
    target.productCardView = Utils.castView(view, R.id.cardViewProduct, "field 'productCardView'", MaterialCardView.class);
    cardClickView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated clicks that arrive in quick
    // succession before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.investmentTextView = Utils.findRequiredViewAsType(source, R.id.textViewInvestmentBottom, "field 'investmentTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestEarnAdapterRV.MyViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCardView = null;
    target.investmentTextView = null;
    target.productImageView = null;

    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
