/*
 * Wires PaymentOptionActivity's view fields to views under a root view and routes three clicks to
 * its handler methods. The constructor looks up each view by id through ButterKnife's required
 * lookups, which throw when a view is missing or of the wrong type. The three clickable views are
 * also kept here, so that unbind can detach their listeners. unbind clears target first, nulls
 * every bound field and then removes the listeners. A second call to unbind throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewMedium;

/**
 * Binds PaymentOptionActivity's annotated views and click handlers. unbind() undoes both.
 */
public class PaymentOptionActivity_ViewBinding implements Unbinder {
  private PaymentOptionActivity target;

  private View zyppcoinLLView;
  private View buttonReleaseView;
  private View buttonCancelView;

  public PaymentOptionActivity_ViewBinding(PaymentOptionActivity target) {
    // The root is the window's decor view, so this constructor only finds views once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOptionActivity_ViewBinding(final PaymentOptionActivity target, View source) {
    this.target = target;

    target.switch_mobycoin = Utils.findRequiredViewAsType(source, R.id.mobycoin_status_switch, "field 'switch_mobycoin'", SwitchCompat.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure message points at each.
    View view = Utils.findRequiredView(source, R.id.zyppcoinLL, "field 'zyppcoinLL' and method 'onZyppCoinLLClicked'");
    target.zyppcoinLL = Utils.castView(view, R.id.zyppcoinLL, "field 'zyppcoinLL'", LinearLayout.class);
    // The view is held so unbind can remove this listener later.
    zyppcoinLLView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset posted by
    // the previous click has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyppCoinLLClicked();
      }
    });
    target.zyppWalletAmount = Utils.findRequiredViewAsType(source, R.id.zyppWalletAmount, "field 'zyppWalletAmount'", MyTextViewMedium.class);
    target.securityDepositContainer = Utils.findRequiredViewAsType(source, R.id.security_deposit_ll, "field 'securityDepositContainer'", LinearLayout.class);
    target.securityDepositCardView = Utils.findRequiredViewAsType(source, R.id.cardViewSecurityDeposit, "field 'securityDepositCardView'", MaterialCardView.class);
    target.securityAmountTextView = Utils.findRequiredViewAsType(source, R.id.textViewDepositAmount, "field 'securityAmountTextView'", TextView.class);
    target.depositStatusLabel = Utils.findRequiredViewAsType(source, R.id.labelDepositStatus, "field 'depositStatusLabel'", TextView.class);
    target.depositStatusTextView = Utils.findRequiredViewAsType(source, R.id.textViewDepositStatus, "field 'depositStatusTextView'", TextView.class);
    target.depositRemarkTextView = Utils.findRequiredViewAsType(source, R.id.textViewSecurityDepositRemark, "field 'depositRemarkTextView'", TextView.class);
    // The local view is reused for each clickable lookup; the view that matters is kept in its own
    // field before the reuse.
    view = Utils.findRequiredView(source, R.id.buttonRelease, "field 'releaseDepositButton' and method 'onReleaseDepositClick'");
    target.releaseDepositButton = Utils.castView(view, R.id.buttonRelease, "field 'releaseDepositButton'", Button.class);
    buttonReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReleaseDepositClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'cancelRefundButton' and method 'onCancelDepositClick'");
    target.cancelRefundButton = Utils.castView(view, R.id.buttonCancel, "field 'cancelRefundButton'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDepositClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOptionActivity target = this.target;
    // A repeated unbind fails loudly instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so the guard above trips on any later call.
    this.target = null;

    target.switch_mobycoin = null;
    target.zyppcoinLL = null;
    target.zyppWalletAmount = null;
    target.securityDepositContainer = null;
    target.securityDepositCardView = null;
    target.securityAmountTextView = null;
    target.depositStatusLabel = null;
    target.depositStatusTextView = null;
    target.depositRemarkTextView = null;
    target.releaseDepositButton = null;
    target.cancelRefundButton = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity.
    zyppcoinLLView.setOnClickListener(null);
    zyppcoinLLView = null;
    buttonReleaseView.setOnClickListener(null);
    buttonReleaseView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
