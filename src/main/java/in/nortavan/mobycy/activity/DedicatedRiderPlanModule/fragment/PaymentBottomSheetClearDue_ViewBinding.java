/*
 * ButterKnife binding for PaymentBottomSheetClearDue. The constructor looks up each view by id in
 * the inflated layout, casts it, and writes it into the fragment's package-private fields. It also
 * wires the apply-coupon, remove-coupon and pay views to the matching fragment methods. unbind
 * clears those fields and detaches the click listeners.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class PaymentBottomSheetClearDue_ViewBinding implements Unbinder {
  private PaymentBottomSheetClearDue target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View applyCouponLabelView;
  private View removeCouponLabelView;
  private View buttonProceedPayView;

  /**
   * findRequiredView throws when an id is missing from the layout, and the message names the field
   * and method that needed it.
   */
  public PaymentBottomSheetClearDue_ViewBinding(final PaymentBottomSheetClearDue target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.labelApplyCoupon, "field 'applyCouponLabel' and method 'onApplyCouponClick'");
    target.applyCouponLabel = Utils.castView(view, R.id.labelApplyCoupon, "field 'applyCouponLabel'", MyTextViewRegular.class);
    applyCouponLabelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot start two coupon
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyCouponClick();
      }
    });
    target.actualchargetext = Utils.findRequiredViewAsType(source, R.id.actualchargetext, "field 'actualchargetext'", MyTextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.labelRemoveCoupon, "field 'removeCouponLabel' and method 'onRemoveCouponClick'");
    target.removeCouponLabel = Utils.castView(view, R.id.labelRemoveCoupon, "field 'removeCouponLabel'", MyTextViewRegular.class);
    removeCouponLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCouponClick();
      }
    });
    target.constraintLayoutPaymentDelivery = Utils.findRequiredViewAsType(source, R.id.constraintLayoutPaymentDelivery, "field 'constraintLayoutPaymentDelivery'", ConstraintLayout.class);
    target.textViewPaymentModeDelivery = Utils.findRequiredViewAsType(source, R.id.textViewPaymentModeDelivery, "field 'textViewPaymentModeDelivery'", TextView.class);
    target.imageViewPaymentModeDelivery = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentModeDelivery, "field 'imageViewPaymentModeDelivery'", ImageView.class);
    // A double tap on pay is debounced as well, so startActivityForResult runs once.
    view = Utils.findRequiredView(source, R.id.buttonProceedPay, "field 'buttonProceedPay' and method 'onPayButtonClicked'");
    target.buttonProceedPay = Utils.castView(view, R.id.buttonProceedPay, "field 'buttonProceedPay'", RelativeLayout.class);
    buttonProceedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClicked();
      }
    });
    // Only this binding looks up coupontemplayout, which onCreateView hides for the
    // clear-or-total-due origin.
    target.coupontemplayout = Utils.findRequiredViewAsType(source, R.id.coupontemplayout, "field 'coupontemplayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentBottomSheetClearDue target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyCouponLabel = null;
    target.actualchargetext = null;
    target.removeCouponLabel = null;
    target.constraintLayoutPaymentDelivery = null;
    target.textViewPaymentModeDelivery = null;
    target.imageViewPaymentModeDelivery = null;
    target.buttonProceedPay = null;
    target.coupontemplayout = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    applyCouponLabelView.setOnClickListener(null);
    applyCouponLabelView = null;
    removeCouponLabelView.setOnClickListener(null);
    removeCouponLabelView = null;
    buttonProceedPayView.setOnClickListener(null);
    buttonProceedPayView = null;
  }
}
