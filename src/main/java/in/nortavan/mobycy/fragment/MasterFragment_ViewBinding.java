/*
 * Connects MasterFragment to its inflated layout. It assigns the fragment's group, text, image and
 * layout fields, and it attaches click listeners that forward taps to the fragment's handler
 * methods. Most handlers are reached from two views, a row and its icon: onProfileClick is reached
 * from one view and onEarnClick from three. Each clickable view is kept in a private field so that
 * unbind can detach its listener. Every listener is a DebouncingOnClickListener, which ignores
 * further clicks until it has re-enabled itself, so a rapid double tap reaches the handler once.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class MasterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind sets it to null so a second call can be
   * detected.
   */
  private MasterFragment target;

  /**
   * There is one field for each view that gets a click listener, 30 in all, and unbind uses them
   * to remove those listeners. Only profileLL and earnWithUsTextView are also stored on the
   * fragment, and those fragment fields are cleared before the listeners are removed, so these
   * private references are the only way back to the clickable views.
   */
  private View profileLLView;
  private View textViewEarnView;
  private View labelZyppView;
  private View img1View;
  private View helpVideoLLView;
  private View imageHelpVideoView;
  private View ridesLLView;
  private View img2View;
  private View paymentsLLView;
  private View imageViewView;
  private View priceLLView;
  private View imageView2View;
  private View faqView;
  private View imageViewFaqView;
  private View faqLLView;
  private View imageView3View;
  private View kycLLView;
  private View imageView8View;
  private View freeRidesLLView;
  private View imageView5View;
  private View logoutLLView;
  private View imageView4View;
  private View loginLLView;
  private View loginView;
  private View registerLLView;
  private View registerView;
  private View investEarnLLView;
  private View imageInvestView;
  private View imageEarnView;
  private View earnLLView;

  /**
   * Looks up every id in source. Each lookup is required, so a missing id or a view of the wrong
   * class throws here. target is final because every anonymous listener below captures it.
   */
  public MasterFragment_ViewBinding(final MasterFragment target, View source) {
    this.target = target;

    target.zyppStoreGroup = Utils.findRequiredViewAsType(source, R.id.groupZyppStore, "field 'zyppStoreGroup'", Group.class);
    target.kycGroup = Utils.findRequiredViewAsType(source, R.id.groupKYC, "field 'kycGroup'", Group.class);
    // profileLL is both a fragment field and a click source. The view is therefore fetched once
    // untyped, cast into the field, and kept in profileLLView for removing the listener later.
    View view = Utils.findRequiredView(source, R.id.profileLL, "field 'profileLL' and method 'onProfileClick'");
    target.profileLL = Utils.castView(view, R.id.profileLL, "field 'profileLL'", ConstraintLayout.class);
    profileLLView = view;
    // The listener calls straight into the fragment and holds a reference to it. unbind clears the
    // listener so that the view no longer reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // The visibility groups are fetched and typed in one step and get no listener. The fragment
    // can show or hide them as whole sets.
    target.groupPayments = Utils.findRequiredViewAsType(source, R.id.groupPayments, "field 'groupPayments'", Group.class);
    target.groupRidePlans = Utils.findRequiredViewAsType(source, R.id.groupRidePlans, "field 'groupRidePlans'", Group.class);
    target.groupInvite = Utils.findRequiredViewAsType(source, R.id.groupInvite, "field 'groupInvite'", Group.class);
    target.groupHelp = Utils.findRequiredViewAsType(source, R.id.groupHelp, "field 'groupHelp'", Group.class);
    target.groupFAQ = Utils.findRequiredViewAsType(source, R.id.groupFAQ, "field 'groupFAQ'", Group.class);
    target.groupLogout = Utils.findRequiredViewAsType(source, R.id.groupLogout, "field 'groupLogout'", Group.class);
    target.groupRideHistory = Utils.findRequiredViewAsType(source, R.id.groupRideHistory, "field 'groupRideHistory'", Group.class);
    target.groupHelpVideos = Utils.findRequiredViewAsType(source, R.id.groupHelpVideos, "field 'groupHelpVideos'", Group.class);
    // Same pattern as profileLL. This text view is a field and also one of three views routed to
    // onEarnClick, together with imageEarn and earnLL further down.
    view = Utils.findRequiredView(source, R.id.textViewEarn, "field 'earnWithUsTextView' and method 'onEarnClick'");
    target.earnWithUsTextView = Utils.castView(view, R.id.textViewEarn, "field 'earnWithUsTextView'", TextView.class);
    textViewEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarnClick();
      }
    });
    // These display-only views are fetched with their expected class in one step and have no click
    // handling.
    target.drNameTV = Utils.findRequiredViewAsType(source, R.id.drNameTV, "field 'drNameTV'", TextView.class);
    target.textViewCarbonSaved = Utils.findRequiredViewAsType(source, R.id.textViewCarbonSaved, "field 'textViewCarbonSaved'", TextView.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.profileIV, "field 'imageViewProfile'", ImageView.class);
    target.appVersionTV = Utils.findRequiredViewAsType(source, R.id.appVersionTV, "field 'appVersionTV'", TextView.class);
    target.groupLogin = Utils.findRequiredViewAsType(source, R.id.groupLogin, "field 'groupLogin'", Group.class);
    target.groupRegister = Utils.findRequiredViewAsType(source, R.id.groupRegister, "field 'groupRegister'", Group.class);
    target.groupInvest = Utils.findRequiredViewAsType(source, R.id.groupInvest, "field 'groupInvest'", Group.class);
    target.groupEarn = Utils.findRequiredViewAsType(source, R.id.groupEarn, "field 'groupEarn'", Group.class);
    target.imageView18 = Utils.findRequiredViewAsType(source, R.id.imageView18, "field 'imageView18'", ImageView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    target.label5 = Utils.findRequiredViewAsType(source, R.id.label5, "field 'label5'", TextView.class);
    target.label51 = Utils.findRequiredViewAsType(source, R.id.label51, "field 'label51'", TextView.class);
    // From here on, each view is only a click source. The fragment gets no field for it, and the
    // private field is the only reference kept. A row container and its icon share one handler, so
    // a tap on either acts the same.
    view = Utils.findRequiredView(source, R.id.labelZypp, "method 'onZyppClick'");
    labelZyppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyppClick();
      }
    });
    // The icon img1 repeats labelZypp's handler, so both lead to onZyppClick.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onZyppClick'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyppClick();
      }
    });
    // The helpVideoLL row and the imageHelpVideo icon both go to onHelpVideosClick.
    view = Utils.findRequiredView(source, R.id.helpVideoLL, "method 'onHelpVideosClick'");
    helpVideoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpVideosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageHelpVideo, "method 'onHelpVideosClick'");
    imageHelpVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpVideosClick();
      }
    });
    // The ridesLL row and the img2 icon both go to onRidesClick.
    view = Utils.findRequiredView(source, R.id.ridesLL, "method 'onRidesClick'");
    ridesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRidesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onRidesClick'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRidesClick();
      }
    });
    // The paymentsLL row and the icon with id imageView both go to onPaymentsClick.
    view = Utils.findRequiredView(source, R.id.paymentsLL, "method 'onPaymentsClick'");
    paymentsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onPaymentsClick'");
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentsClick();
      }
    });
    // The priceLL row and the imageView2 icon both go to onRidePlansClick.
    view = Utils.findRequiredView(source, R.id.priceLL, "method 'onRidePlansClick'");
    priceLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRidePlansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onRidePlansClick'");
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRidePlansClick();
      }
    });
    // faq and imageViewFaq call onFAQClick. faqLL and its icon imageView3, just below, call
    // onHelpClick instead, so check this mapping before changing either handler.
    view = Utils.findRequiredView(source, R.id.faq, "method 'onFAQClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFaq, "method 'onFAQClick'");
    imageViewFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faqLL, "method 'onHelpClick'");
    faqLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'onHelpClick'");
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    // The kycLL row and the imageView8 icon both go to onKycClick.
    view = Utils.findRequiredView(source, R.id.kycLL, "method 'onKycClick'");
    kycLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKycClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView8, "method 'onKycClick'");
    imageView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKycClick();
      }
    });
    // The freeRidesLL row and the imageView5 icon both go to onInviteClick.
    view = Utils.findRequiredView(source, R.id.freeRidesLL, "method 'onInviteClick'");
    freeRidesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'onInviteClick'");
    imageView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    // The logoutLL row and the imageView4 icon both go to onLogoutClick.
    view = Utils.findRequiredView(source, R.id.logoutLL, "method 'onLogoutClick'");
    logoutLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'onLogoutClick'");
    imageView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // loginLL and login both call onLoginClick. registerLL and register below follow the same
    // pattern with onRegisterClick.
    view = Utils.findRequiredView(source, R.id.loginLL, "method 'onLoginClick'");
    loginLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerLL, "method 'onRegisterClick'");
    registerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // investEarnLL and imageInvest go to onInvestClick. imageEarn and earnLL below join
    // textViewEarn on onEarnClick.
    view = Utils.findRequiredView(source, R.id.investEarnLL, "method 'onInvestClick'");
    investEarnLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInvest, "method 'onInvestClick'");
    imageInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageEarn, "method 'onEarnClick'");
    imageEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.earnLL, "method 'onEarnClick'");
    earnLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarnClick();
      }
    });
  }

  /**
   * Runs in two phases. First it nulls every field the constructor set on the fragment. Then it
   * detaches each listener before dropping the view reference. The constructor set all 30 view
   * fields, and the guard blocks a second run, so none of them is null when it is dereferenced
   * here.
   */
  @Override
  public void unbind() {
    MasterFragment target = this.target;
    // Only one unbind is allowed per binding. A repeat call throws instead of dereferencing view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment with no references into the old view tree.
    target.zyppStoreGroup = null;
    target.kycGroup = null;
    target.profileLL = null;
    target.groupPayments = null;
    target.groupRidePlans = null;
    target.groupInvite = null;
    target.groupHelp = null;
    target.groupFAQ = null;
    target.groupLogout = null;
    target.groupRideHistory = null;
    target.groupHelpVideos = null;
    target.earnWithUsTextView = null;
    target.drNameTV = null;
    target.textViewCarbonSaved = null;
    target.imageViewProfile = null;
    target.appVersionTV = null;
    target.groupLogin = null;
    target.groupRegister = null;
    target.groupInvest = null;
    target.groupEarn = null;
    target.imageView18 = null;
    target.label4 = null;
    target.label5 = null;
    target.label51 = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target, even if the view tree is still held elsewhere after unbind.
    profileLLView.setOnClickListener(null);
    profileLLView = null;
    textViewEarnView.setOnClickListener(null);
    textViewEarnView = null;
    labelZyppView.setOnClickListener(null);
    labelZyppView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    helpVideoLLView.setOnClickListener(null);
    helpVideoLLView = null;
    imageHelpVideoView.setOnClickListener(null);
    imageHelpVideoView = null;
    ridesLLView.setOnClickListener(null);
    ridesLLView = null;
    img2View.setOnClickListener(null);
    img2View = null;
    paymentsLLView.setOnClickListener(null);
    paymentsLLView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    priceLLView.setOnClickListener(null);
    priceLLView = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    faqView.setOnClickListener(null);
    faqView = null;
    imageViewFaqView.setOnClickListener(null);
    imageViewFaqView = null;
    faqLLView.setOnClickListener(null);
    faqLLView = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    kycLLView.setOnClickListener(null);
    kycLLView = null;
    imageView8View.setOnClickListener(null);
    imageView8View = null;
    freeRidesLLView.setOnClickListener(null);
    freeRidesLLView = null;
    imageView5View.setOnClickListener(null);
    imageView5View = null;
    logoutLLView.setOnClickListener(null);
    logoutLLView = null;
    imageView4View.setOnClickListener(null);
    imageView4View = null;
    loginLLView.setOnClickListener(null);
    loginLLView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerLLView.setOnClickListener(null);
    registerLLView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    investEarnLLView.setOnClickListener(null);
    investEarnLLView = null;
    imageInvestView.setOnClickListener(null);
    imageInvestView = null;
    imageEarnView.setOnClickListener(null);
    imageEarnView = null;
    earnLLView.setOnClickListener(null);
    earnLLView = null;
  }
}
