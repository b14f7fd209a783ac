/*
 * Links ZyppWalletActivity's annotated fields to the views in its layout. It also forwards clicks
 * on the add-funds and refund buttons to the activity's handlers through debouncing listeners.
 * unbind undoes this by nulling every field and removing both listeners. It may be called only
 * once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class ZyppWalletActivity_ViewBinding implements Unbinder {
  private ZyppWalletActivity target;

  private View addFundsButtonView;
  private View refundButtonView;

  public ZyppWalletActivity_ViewBinding(ZyppWalletActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZyppWalletActivity_ViewBinding(final ZyppWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // field description is included in the error message.
    target.totalBalanceTv = Utils.findRequiredViewAsType(source, R.id.totalBalanceTv, "field 'totalBalanceTv'", MyTextViewRegular.class);
    target.rentalAmountTV = Utils.findRequiredViewAsType(source, R.id.rentalAmountTV, "field 'rentalAmountTV'", MyTextViewRegular.class);
    target.myzyppEmiTV = Utils.findRequiredViewAsType(source, R.id.myzyppEmiTV, "field 'myzyppEmiTV'", MyTextViewRegular.class);
    View addfundsView = Utils.findRequiredView(source, R.id.addfundsButton, "field 'addfundsButton' and method 'onAddFundClick'");
    target.addfundsButton = Utils.castView(addfundsView, R.id.addfundsButton, "field 'addfundsButton'", LinearLayout.class);
    // The button views are kept here so unbind can still remove their listeners after the
    // activity's fields are nulled.
    addFundsButtonView = addfundsView;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one sheet or
    // sends one refund request.
    addfundsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFundClick();
      }
    });
    View refundView = Utils.findRequiredView(source, R.id.refundButton, "field 'refundButton' and method 'onRefundClicked'");
    target.refundButton = Utils.castView(refundView, R.id.refundButton, "field 'refundButton'", LinearLayout.class);
    refundButtonView = refundView;
    refundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundClicked();
      }
    });
    target.transactionReceyclerView = Utils.findRequiredViewAsType(source, R.id.transactionReceyclerView, "field 'transactionReceyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZyppWalletActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalBalanceTv = null;
    target.rentalAmountTV = null;
    target.myzyppEmiTV = null;
    target.addfundsButton = null;
    target.refundButton = null;
    target.transactionReceyclerView = null;

    // Clearing the listeners removes their references to the activity held by these views.
    addFundsButtonView.setOnClickListener(null);
    addFundsButtonView = null;
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
  }
}
