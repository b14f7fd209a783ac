/*
 * ButterKnife binding for PaymentBottomSheet, built the same way as the clear-due binding. It also
 * binds three more text views: base charge, GST and after-discount. It has no coupon container.
 * The constructor fills the target's fields and wires three click handlers, and unbind reverses
 * both.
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

/**
 * Reads and writes the target's fields directly, so they must not be private in
 * PaymentBottomSheet.
 */
public class PaymentBottomSheet_ViewBinding implements Unbinder {
  private PaymentBottomSheet target;

  /**
   * Only the three clickable views are stored; the plain text views need no cleanup beyond nulling
   * the fields.
   */
  private View applyCouponLabelView;
  private View removeCouponLabelView;
  private View buttonProceedPayView;

  /**
   * Every lookup uses the required variants, so a layout without any one of these ids fails at
   * bind time.
   */
  public PaymentBottomSheet_ViewBinding(final PaymentBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.labelApplyCoupon, "field 'applyCouponLabel' and method 'onApplyCouponClick'");
    target.applyCouponLabel = Utils.castView(view, R.id.labelApplyCoupon, "field 'applyCouponLabel'", MyTextViewRegular.class);
    applyCouponLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyCouponClick();
      }
    });
    target.actualchargetext = Utils.findRequiredViewAsType(source, R.id.actualchargetext, "field 'actualchargetext'", MyTextViewRegular.class);
    // These three views are bound here and not in the clear-due binding.
    target.baseChargeText = Utils.findRequiredViewAsType(source, R.id.baseChargeText, "field 'baseChargeText'", MyTextViewRegular.class);
    target.gstText = Utils.findRequiredViewAsType(source, R.id.gstText, "field 'gstText'", MyTextViewRegular.class);
    target.afterdiscounttext = Utils.findRequiredViewAsType(source, R.id.afterdiscounttext, "field 'afterdiscounttext'", MyTextViewRegular.class);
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
    view = Utils.findRequiredView(source, R.id.buttonProceedPay, "field 'buttonProceedPay' and method 'onPayButtonClicked'");
    target.buttonProceedPay = Utils.castView(view, R.id.buttonProceedPay, "field 'buttonProceedPay'", RelativeLayout.class);
    buttonProceedPayView = view;
    // The debounced pay listener calls onPayButtonClicked once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentBottomSheet target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyCouponLabel = null;
    target.actualchargetext = null;
    target.baseChargeText = null;
    target.gstText = null;
    target.afterdiscounttext = null;
    target.removeCouponLabel = null;
    target.constraintLayoutPaymentDelivery = null;
    target.textViewPaymentModeDelivery = null;
    target.imageViewPaymentModeDelivery = null;
    target.buttonProceedPay = null;

    // Detaching the listeners drops each view's reference to the sheet.
    applyCouponLabelView.setOnClickListener(null);
    applyCouponLabelView = null;
    removeCouponLabelView.setOnClickListener(null);
    removeCouponLabelView = null;
    buttonProceedPayView.setOnClickListener(null);
    buttonProceedPayView = null;
  }
}
