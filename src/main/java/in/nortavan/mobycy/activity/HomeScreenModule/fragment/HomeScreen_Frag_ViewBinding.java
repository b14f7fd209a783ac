/*
 * Connects HomeScreen_Frag to its inflated layout for ButterKnife. The constructor finds each view
 * by id, stores it in the fragment's bound fields and routes each clickable view's clicks to the
 * matching handler; unbind undoes all of it. ButterKnife.bind(this, view) in the fragment builds
 * an instance of this class, so the field and method names used here must match the fragment's.
 * Each clickable view is also kept in a field of its own, so unbind can remove its listener after
 * the fragment's fields are cleared.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class HomeScreen_Frag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeScreen_Frag target;

  /**
   * Clickable views kept only so unbind can detach their listeners, since the fragment's own
   * fields are nulled before these are used.
   */
  private View carbonEarnCardClickView;
  private View sendPackageButtonClickView;
  private View trackPackageButtonClickView;
  private View premiumDeliveryButtonClickView;
  private View hyperlocalClickView;
  private View rentalClickView;
  private View investAndEarnClickView;
  private View zyppMartClickView;
  private View homeDeliveryClickView;
  private View getDedicatedRiderButtonClickView;

  /**
   * Each lookup fails fast. A missing id or a view of the wrong class throws IllegalStateException
   * with the description string naming the field, so a layout change that drops or retypes one of
   * these ids fails here at bind time.
   */
  public HomeScreen_Frag_ViewBinding(final HomeScreen_Frag target, View source) {
    this.target = target;

    target.gifimage = Utils.findRequiredViewAsType(source, R.id.gifimage, "field 'gifimage'", LottieAnimationView.class);
    target.carbonsymbolstring = Utils.findRequiredViewAsType(source, R.id.carbonsymbolstring, "field 'carbonsymbolstring'", MyTextViewRegular.class);
    target.carbonsavedstring = Utils.findRequiredViewAsType(source, R.id.carbonsavedstring, "field 'carbonsavedstring'", MyTextViewRegular.class);
    // view is reused for each clickable id: found once, cast into the fragment field, kept for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.carbonearncard, "field 'carbonearncard' and method 'onCarbonCardClicked'");
    target.carbonearncard = Utils.castView(view, R.id.carbonearncard, "field 'carbonearncard'", ConstraintLayout.class);
    carbonEarnCardClickView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the main thread has
    // handled the first, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarbonCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendpackagebutton, "field 'sendpackagebutton' and method 'onSendPackageClicked'");
    target.sendpackagebutton = Utils.castView(view, R.id.sendpackagebutton, "field 'sendpackagebutton'", MaterialButton.class);
    sendPackageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPackageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackpackagebutton, "field 'trackpackagebutton' and method 'onTrackPackageButton'");
    target.trackpackagebutton = Utils.castView(view, R.id.trackpackagebutton, "field 'trackpackagebutton'", MaterialButton.class);
    trackPackageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackPackageButton();
      }
    });
    // Display-only views have no handler and need only the typed lookup.
    target.savedcarbontext = Utils.findRequiredViewAsType(source, R.id.savedcarbontext, "field 'savedcarbontext'", MyTextViewRegular.class);
    target.earnedcarboncointext = Utils.findRequiredViewAsType(source, R.id.earnedcarboncointext, "field 'earnedcarboncointext'", MyTextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.premiumdeliverybutton, "field 'premiumdeliverybutton' and method 'onPremiumDeliveryClicked'");
    target.premiumdeliverybutton = Utils.castView(view, R.id.premiumdeliverybutton, "field 'premiumdeliverybutton'", MaterialButton.class);
    premiumDeliveryButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumDeliveryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyperlocal, "field 'hyperlocal' and method 'onHyperlocalClicked'");
    target.hyperlocal = Utils.castView(view, R.id.hyperlocal, "field 'hyperlocal'", MaterialCardView.class);
    hyperlocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHyperlocalClicked();
      }
    });
    // matericalCardViewAppCard is only shown or hidden by the fragment, so it gets no listener.
    target.matericalCardViewAppCard = Utils.findRequiredViewAsType(source, R.id.matericalCardViewAppCard, "field 'matericalCardViewAppCard'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.rental, "field 'rental' and method 'onRentalClicked'");
    target.rental = Utils.castView(view, R.id.rental, "field 'rental'", MaterialCardView.class);
    rentalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.investandearn, "field 'investandearn' and method 'onInvestAndEarnClicked'");
    target.investandearn = Utils.castView(view, R.id.investandearn, "field 'investandearn'", MaterialCardView.class);
    investAndEarnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvestAndEarnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zyppmart, "field 'zyppmart' and method 'onZyppMart'");
    target.zyppmart = Utils.castView(view, R.id.zyppmart, "field 'zyppmart'", MaterialCardView.class);
    zyppMartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyppMart();
      }
    });
    view = Utils.findRequiredView(source, R.id.homedelivery, "field 'homedelivery' and method 'onHomeDeliveryClicked'");
    target.homedelivery = Utils.castView(view, R.id.homedelivery, "field 'homedelivery'", MaterialCardView.class);
    homeDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeDeliveryClicked();
      }
    });
    // Last clickable view; a new one needs its own field here, a cast into the fragment and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.getdedicatedRiderButton, "field 'getdedicatedRiderButton' and method 'onGetDedicatedRiderButtonClicked'");
    target.getdedicatedRiderButton = Utils.castView(view, R.id.getdedicatedRiderButton, "field 'getdedicatedRiderButton'", MaterialButton.class);
    getDedicatedRiderButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDedicatedRiderButtonClicked();
      }
    });
  }

  /**
   * Clears everything the constructor set so the fragment no longer points at the old view tree.
   */
  @Override
  public void unbind() {
    HomeScreen_Frag target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be freed while the fragment itself
    // lives on.
    target.gifimage = null;
    target.carbonsymbolstring = null;
    target.carbonsavedstring = null;
    target.carbonearncard = null;
    target.sendpackagebutton = null;
    target.trackpackagebutton = null;
    target.savedcarbontext = null;
    target.earnedcarboncointext = null;
    target.premiumdeliverybutton = null;
    target.hyperlocal = null;
    target.matericalCardViewAppCard = null;
    target.rental = null;
    target.investandearn = null;
    target.zyppmart = null;
    target.homedelivery = null;
    target.getdedicatedRiderButton = null;

    // Listener removal uses the saved views, not the fragment fields just nulled; each listener
    // holds target, so removing it drops that reference from the view.
    carbonEarnCardClickView.setOnClickListener(null);
    carbonEarnCardClickView = null;
    sendPackageButtonClickView.setOnClickListener(null);
    sendPackageButtonClickView = null;
    trackPackageButtonClickView.setOnClickListener(null);
    trackPackageButtonClickView = null;
    premiumDeliveryButtonClickView.setOnClickListener(null);
    premiumDeliveryButtonClickView = null;
    hyperlocalClickView.setOnClickListener(null);
    hyperlocalClickView = null;
    rentalClickView.setOnClickListener(null);
    rentalClickView = null;
    investAndEarnClickView.setOnClickListener(null);
    investAndEarnClickView = null;
    zyppMartClickView.setOnClickListener(null);
    zyppMartClickView = null;
    homeDeliveryClickView.setOnClickListener(null);
    homeDeliveryClickView = null;
    getDedicatedRiderButtonClickView.setOnClickListener(null);
    getDedicatedRiderButtonClickView = null;
  }
}
