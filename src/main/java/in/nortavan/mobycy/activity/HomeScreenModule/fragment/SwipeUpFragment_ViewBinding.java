/*
 * Wires SwipeUpFragment's layout to the fragment. The constructor looks up six views by id and
 * stores the back image and five cards in the fragment's fields. It also attaches to each view a
 * click listener that calls the matching fragment method, and keeps its own reference to each view
 * so unbind can later detach those listeners. unbind may run only once after construction; a
 * second call throws IllegalStateException because target has already been cleared.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class SwipeUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SwipeUpFragment target;

  /**
   * View references held apart from the fragment's fields, because unbind nulls those fields
   * before removing the listeners.
   */
  private View imageViewBackView;

  private View hyperlocalView;

  private View rentalView;

  private View investAndEarnView;

  private View zyppMartView;

  private View homeDeliveryView;

  public SwipeUpFragment_ViewBinding(final SwipeUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if not.
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // on a card does not launch its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // The same find, cast, store and listen sequence repeats for each of the five cards, each
    // calling its own fragment method.
    view = Utils.findRequiredView(source, R.id.hyperlocal, "field 'hyperlocal' and method 'onHyperlocalClicked'");
    target.hyperlocal = Utils.castView(view, R.id.hyperlocal, "field 'hyperlocal'", MaterialCardView.class);
    hyperlocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHyperlocalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental, "field 'rental' and method 'onRentalClicked'");
    target.rental = Utils.castView(view, R.id.rental, "field 'rental'", MaterialCardView.class);
    rentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.investandearn, "field 'investandearn' and method 'onInvestAndEarnClicked'");
    target.investandearn = Utils.castView(view, R.id.investandearn, "field 'investandearn'", MaterialCardView.class);
    investAndEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvestAndEarnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zyppmart, "field 'zyppmart' and method 'onZyppMart'");
    target.zyppmart = Utils.castView(view, R.id.zyppmart, "field 'zyppmart'", MaterialCardView.class);
    zyppMartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyppMart();
      }
    });
    view = Utils.findRequiredView(source, R.id.homedelivery, "field 'homedelivery' and method 'onHomeDeliveryClicked'");
    target.homedelivery = Utils.castView(view, R.id.homedelivery, "field 'homedelivery'", MaterialCardView.class);
    homeDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeDeliveryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy keeps the fragment reachable for clearing its fields after this.target is set to
    // null.
    SwipeUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.hyperlocal = null;
    target.rental = null;
    target.investandearn = null;
    target.zyppmart = null;
    target.homedelivery = null;

    // Removing each listener drops the anonymous class that holds a reference to the fragment, so
    // the views no longer keep it alive.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    hyperlocalView.setOnClickListener(null);
    hyperlocalView = null;
    rentalView.setOnClickListener(null);
    rentalView = null;
    investAndEarnView.setOnClickListener(null);
    investAndEarnView = null;
    zyppMartView.setOnClickListener(null);
    zyppMartView = null;
    homeDeliveryView.setOnClickListener(null);
    homeDeliveryView = null;
  }
}
