/*
 * Connects views of UpgradePlansActivityUpdated to its fields and routes the remove-coupon tap to
 * onRemoveCouponClick. unbind clears all of these again. The one-argument constructor looks views
 * up from the activity window's decor view. Each required lookup fails when the id is missing or
 * has the wrong type, and the quoted text names the field in that failure. The clickable view is
 * kept so unbind can detach its listener.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;

public class UpgradePlansActivityUpdated_ViewBinding implements Unbinder {
  private UpgradePlansActivityUpdated target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View removeCouponView;

  public UpgradePlansActivityUpdated_ViewBinding(UpgradePlansActivityUpdated target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradePlansActivityUpdated_ViewBinding(final UpgradePlansActivityUpdated target,
      View source) {
    this.target = target;

    target.subsRecyclerView = Utils.findRequiredViewAsType(source, R.id.subs_recycler_view, "field 'subsRecyclerView'", RecyclerView.class);
    target.recyclerViewBottomShadow = Utils.findRequiredView(source, R.id.recyclerView_bottom_shadow, "field 'recyclerViewBottomShadow'");
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MyButton.class);
    target.applyCouponButton = Utils.findRequiredViewAsType(source, R.id.applycoupon, "field 'applyCouponButton'", ConstraintLayout.class);
    // The view is found once, cast for the field, and stored separately for unbinding.
    View view = Utils.findRequiredView(source, R.id.removeCoupon, "field 'removeCoupon' and method 'onRemoveCouponClick'");
    target.removeCoupon = Utils.castView(view, R.id.removeCoupon, "field 'removeCoupon'", TextView.class);
    removeCouponView = view;
    // The debouncing listener filters rapid repeat taps before calling onRemoveCouponClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCouponClick();
      }
    });
    target.couponTV = Utils.findRequiredViewAsType(source, R.id.couponTV1, "field 'couponTV'", MyTextViewMedium.class);
    target.couponDesTV = Utils.findRequiredViewAsType(source, R.id.couponDesTV, "field 'couponDesTV'", MyTextViewMedium.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of nulling the
   * fields twice.
   */
  @Override
  public void unbind() {
    UpgradePlansActivityUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsRecyclerView = null;
    target.recyclerViewBottomShadow = null;
    target.confirmButton = null;
    target.applyCouponButton = null;
    target.removeCoupon = null;
    target.couponTV = null;
    target.couponDesTV = null;

    removeCouponView.setOnClickListener(null);
    removeCouponView = null;
  }
}
