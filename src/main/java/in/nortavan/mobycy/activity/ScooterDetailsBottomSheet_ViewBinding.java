/*
 * Connects a ScooterDetailsBottomSheet to its inflated layout. The constructor looks up each
 * required view in the given source view, casts it and stores it in the target's fields. It also
 * attaches debounced click listeners that call openTerms and OnPayButtonClicked on the target.
 * unbind reverses this by clearing every field it set and detaching both listeners, and it may run
 * only once per binding.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class ScooterDetailsBottomSheet_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private ScooterDetailsBottomSheet target;

  /**
   * Kept only so unbind can remove the click listener from the terms text view. The matching field
   * on the target is cleared separately.
   */
  private View clickTxtViewRef;

  /**
   * Plays the same role as clickTxtViewRef, for the pay button's listener.
   */
  private View payButtonViewRef;

  public ScooterDetailsBottomSheet_ViewBinding(final ScooterDetailsBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout that drops or retypes one of these views fails here rather than later. The quoted
    // string names the field in that error.
    target.penalityLayout = Utils.findRequiredViewAsType(source, R.id.penalityLayout, "field 'penalityLayout'", RelativeLayout.class);
    target.couponRL = Utils.findRequiredViewAsType(source, R.id.couponRL, "field 'couponRL'", RelativeLayout.class);
    target.penalitytxt = Utils.findRequiredViewAsType(source, R.id.penalitytxt, "field 'penalitytxt'", MyTextViewRegular.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.couponAmountTv, "field 'couponAmountTv'", MyTextViewRegular.class);
    target.penalityAmountTv = Utils.findRequiredViewAsType(source, R.id.penalityAmountTv, "field 'penalityAmountTv'", MyTextViewRegular.class);
    target.bike_image = Utils.findRequiredViewAsType(source, R.id.bike_image, "field 'bike_image'", ImageView.class);
    target.headertxt = Utils.findRequiredViewAsType(source, R.id.headertxt, "field 'headertxt'", MyTextViewRegular.class);
    target.scooterName = Utils.findRequiredViewAsType(source, R.id.scooterName, "field 'scooterName'", MyTextViewRegular.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", MyTextViewRegular.class);
    target.batteryPer = Utils.findRequiredViewAsType(source, R.id.batteryPer, "field 'batteryPer'", MyTextViewRegular.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", MyTextViewRegular.class);
    target.gstAmountTV = Utils.findRequiredViewAsType(source, R.id.gstAmountTV, "field 'gstAmountTV'", MyTextViewRegular.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", MyTextViewRegular.class);
    target.planTxt = Utils.findRequiredViewAsType(source, R.id.planTxt, "field 'planTxt'", MyTextViewRegular.class);
    target.additionalTxt = Utils.findRequiredViewAsType(source, R.id.additionalTxt, "field 'additionalTxt'", MyTextViewRegular.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.planPrice, "field 'planPrice'", MyTextViewRegular.class);
    target.securityDeposit = Utils.findRequiredViewAsType(source, R.id.securityDeposit, "field 'securityDeposit'", MyTextViewRegular.class);
    target.zyppWalletAmount = Utils.findRequiredViewAsType(source, R.id.zyppWalletAmount, "field 'zyppWalletAmount'", MyTextViewRegular.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // Clickable views are found once as a plain View, so the same reference can be cast into the
    // field and also receive the listener.
    View view = Utils.findRequiredView(source, R.id.clickTxt, "field 'clickTxt' and method 'openTerms'");
    target.clickTxt = Utils.castView(view, R.id.clickTxt, "field 'clickTxt'", MyTextViewRegular.class);
    clickTxtViewRef = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls openTerms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTerms();
      }
    });
    target.scrollBottomSheet = Utils.findRequiredViewAsType(source, R.id.scrollBottomSheet, "field 'scrollBottomSheet'", ScrollView.class);
    // Reuses the local variable, because clickTxtViewRef already holds the earlier view.
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'OnPayButtonClicked'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", MyButton.class);
    payButtonViewRef = view;
    // The listener captures target, which keeps the sheet reachable from the button until unbind
    // clears the listener. A double tap triggers OnPayButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScooterDetailsBottomSheet target = this.target;
    // Calling unbind twice is an error, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so that the sheet holds no views from a layout that may already be gone.
    target.penalityLayout = null;
    target.couponRL = null;
    target.penalitytxt = null;
    target.couponAmountTv = null;
    target.penalityAmountTv = null;
    target.bike_image = null;
    target.headertxt = null;
    target.scooterName = null;
    target.qrCode = null;
    target.batteryPer = null;
    target.originalPrice = null;
    target.gstAmountTV = null;
    target.discountedPrice = null;
    target.planTxt = null;
    target.additionalTxt = null;
    target.planPrice = null;
    target.securityDeposit = null;
    target.zyppWalletAmount = null;
    target.checkBox = null;
    target.clickTxt = null;
    target.scrollBottomSheet = null;
    target.payButton = null;

    // Detaching the listeners removes the link from each view to the target that the listener's
    // captured reference created.
    clickTxtViewRef.setOnClickListener(null);
    clickTxtViewRef = null;
    payButtonViewRef.setOnClickListener(null);
    payButtonViewRef = null;
  }
}
