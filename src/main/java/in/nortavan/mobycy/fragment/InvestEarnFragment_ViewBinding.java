/*
 * Assigns the four annotated view fields of InvestEarnFragment from an inflated view and sets them
 * back to null on unbind. Each lookup is required, so a layout missing one of the ids, or holding
 * a view of another class, throws while binding.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class InvestEarnFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it there is what lets a second unbind be
   * detected.
   */
  private InvestEarnFragment target;

  public InvestEarnFragment_ViewBinding(InvestEarnFragment target, View source) {
    this.target = target;

    target.productCardView = Utils.findRequiredViewAsType(source, R.id.cardViewProduct, "field 'productCardView'", MaterialCardView.class);
    target.investmentTopTextView = Utils.findRequiredViewAsType(source, R.id.textViewInvestmentTop, "field 'investmentTopTextView'", TextView.class);
    target.investmentBottomTextView = Utils.findRequiredViewAsType(source, R.id.textViewInvestmentBottom, "field 'investmentBottomTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestEarnFragment target = this.target;
    // Only one unbind is allowed per binding. A repeat call throws here instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCardView = null;
    target.investmentTopTextView = null;
    target.investmentBottomTextView = null;
    target.productImageView = null;
  }
}
