/*
 * Connects a LongRidePlanAdapter.MyRecyclerViewHolder to one inflated plan row. It finds the
 * title, the bought label, the price, the two layout views and the card by id and stores each in
 * the holder. Clicks on the card are routed to onCardClick. unbind clears all six fields and the
 * click listener, and throws if it is called a second time.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class LongRidePlanAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private LongRidePlanAdapter.MyRecyclerViewHolder target;

  /**
   * The card view is kept here so that unbind can remove its click listener after the holder's
   * fields are nulled.
   */
  private View cardClickView;

  public LongRidePlanAdapter$MyRecyclerViewHolder_ViewBinding(final LongRidePlanAdapter.MyRecyclerViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.boughtTV = Utils.findRequiredViewAsType(source, R.id.bought_tv, "field 'boughtTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.subsLL = Utils.findRequiredViewAsType(source, R.id.subscription_ll, "field 'subsLL'", LinearLayout.class);
    target.plansLL = Utils.findRequiredViewAsType(source, R.id.plans_pricing_ll, "field 'plansLL'", LinearLayout.class);
    // The card is looked up once and serves both as the cardView field and as the click source.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onCardClick'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    cardClickView = view;
    // Repeated quick clicks are filtered by the debouncing listener before they reach onCardClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    LongRidePlanAdapter.MyRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.boughtTV = null;
    target.priceTV = null;
    target.subsLL = null;
    target.plansLL = null;
    target.cardView = null;

    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
