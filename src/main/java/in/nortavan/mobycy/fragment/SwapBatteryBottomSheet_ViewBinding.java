/*
 * Binds the battery-swap bottom sheet's views to its fields and routes its pay and cancel button
 * clicks to the sheet's handlers. The constructor looks up every view in the given root once and
 * assigns it into the target. unbind reverses this and may run only once per binding.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SwapBatteryBottomSheet_ViewBinding implements Unbinder {
  private SwapBatteryBottomSheet target;

  private View view7f0a0160;

  private View view7f0a014c;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. The
   * description string names the field and handler so that error message points at them. The pay
   * and cancel views are kept in fields so unbind can detach their listeners later.
   */
  public SwapBatteryBottomSheet_ViewBinding(final SwapBatteryBottomSheet target, View source) {
    this.target = target;

    target.batteryTextView = Utils.findRequiredViewAsType(source, R.id.textViewBattery, "field 'batteryTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'amountTextView'", TextView.class);
    view7f0a0160 = Utils.findRequiredView(source, R.id.buttonPay, "field 'payNowButton' and method 'onPayClick'");
    target.payNowButton = Utils.castView(view7f0a0160, R.id.buttonPay, "field 'payNowButton'", Button.class);
    // The debouncing listener drops rapid repeat taps before forwarding a click to onPayClick, and
    // the cancel listener below does the same for onCancelClick.
    view7f0a0160.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view7f0a014c = Utils.findRequiredView(source, R.id.buttonCancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view7f0a014c, R.id.buttonCancel, "field 'cancelButton'", Button.class);
    view7f0a014c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.animationGroup = Utils.findRequiredViewAsType(source, R.id.animationGroup, "field 'animationGroup'", Group.class);
    target.freeSwapTextView = Utils.findRequiredViewAsType(source, R.id.textViewFreeSwap, "field 'freeSwapTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SwapBatteryBottomSheet target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryTextView = null;
    target.amountTextView = null;
    target.payNowButton = null;
    target.cancelButton = null;
    target.animationGroup = null;
    target.freeSwapTextView = null;

    // Clearing the listeners drops their captured reference to target, so the buttons can no
    // longer call into a detached sheet.
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
  }
}
