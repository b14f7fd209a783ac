/*
 * Connects a HomeDeliveryAdapterRV row holder to its inflated views. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the holder, then routes taps
 * on the card to the holder's onCardClick. unbind reverses this exactly once, clearing the
 * holder's fields and the card's listener so the row no longer refers to its views.
 */
package in.nortavan.mobycy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class HomeDeliveryAdapterRV$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private HomeDeliveryAdapterRV.MyRecyclerViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same card view it was attached to.
   */
  private View cardViewSource;

  public HomeDeliveryAdapterRV$MyRecyclerViewHolder_ViewBinding(
      final HomeDeliveryAdapterRV.MyRecyclerViewHolder target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.boughtTV = Utils.findRequiredViewAsType(source, R.id.bought_tv, "field 'boughtTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.subsLL = Utils.findRequiredViewAsType(source, R.id.subscription_ll, "field 'subsLL'", LinearLayout.class);
    target.plansLL = Utils.findRequiredViewAsType(source, R.id.plans_pricing_ll, "field 'plansLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onCardClick'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", MaterialCardView.class);
    cardViewSource = view;
    // Debounced so that a burst of taps on the card runs onCardClick once rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDeliveryAdapterRV.MyRecyclerViewHolder target = this.target;
    // A null target means unbind already ran; a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.boughtTV = null;
    target.priceTV = null;
    target.subsLL = null;
    target.plansLL = null;
    target.cardView = null;

    cardViewSource.setOnClickListener(null);
    cardViewSource = null;
  }
}
