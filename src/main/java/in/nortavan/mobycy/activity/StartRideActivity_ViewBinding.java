/*
 * Connects StartRideActivity's view fields to the views with matching IDs under a root view, and
 * routes clicks on the remove-coupon text to the activity's onRemoveCouponClick. The constructor
 * fills every field in one pass and unbind reverses it, nulling each field and detaching the click
 * listener so the activity no longer holds the views. Bindings can be cleared once; a second
 * unbind throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;

public class StartRideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as spent.
   */
  private StartRideActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View removeCouponView;

  /**
   * Binds against the activity window's decor view, so every ID is searched across the whole
   * window.
   */
  public StartRideActivity_ViewBinding(StartRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartRideActivity_ViewBinding(final StartRideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has another type; the quoted text names
    // the field in that error.
    target.scooterId = Utils.findRequiredViewAsType(source, R.id.scooter_id, "field 'scooterId'", TextView.class);
    target.securityAmountTV = Utils.findRequiredViewAsType(source, R.id.securityAmountTV, "field 'securityAmountTV'", MyTextViewMedium.class);
    target.scooterNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewScooterName, "field 'scooterNameTextView'", TextView.class);
    target.batteryPercent = Utils.findRequiredViewAsType(source, R.id.battery_percent, "field 'batteryPercent'", TextView.class);
    target.kms = Utils.findRequiredViewAsType(source, R.id.kms, "field 'kms'", TextView.class);
    target.ebikeLl = Utils.findRequiredViewAsType(source, R.id.ebike_ll, "field 'ebikeLl'", Group.class);
    target.couponTV = Utils.findRequiredViewAsType(source, R.id.couponTV, "field 'couponTV'", TextView.class);
    target.subsRecyclerView = Utils.findRequiredViewAsType(source, R.id.subs_recycler_view, "field 'subsRecyclerView'", RecyclerView.class);
    target.plansLl = Utils.findRequiredViewAsType(source, R.id.plans_ll, "field 'plansLl'", CardView.class);
    target.insuranceCheckBox = Utils.findRequiredViewAsType(source, R.id.inssuranceCheck, "field 'insuranceCheckBox'", CheckBox.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MyButton.class);
    target.bikeIV = Utils.findRequiredViewAsType(source, R.id.bike_IV, "field 'bikeIV'", ImageView.class);
    target.couponDesTV = Utils.findRequiredViewAsType(source, R.id.couponDesTV, "field 'couponDesTV'", MyTextViewMedium.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", CardView.class);
    target.pausePricingTv = Utils.findRequiredViewAsType(source, R.id.pausePricingTv, "field 'pausePricingTv'", MyTextViewMedium.class);
    target.depositAlertTextView = Utils.findRequiredViewAsType(source, R.id.textViewDepositAlert, "field 'depositAlertTextView'", TextView.class);
    // Bound as a plain View, so any view type is accepted here.
    target.recyclerViewBottomShadow = Utils.findRequiredView(source, R.id.recyclerView_bottom_shadow, "field 'recyclerViewBottomShadow'");
    target.batteryBar = Utils.findRequiredViewAsType(source, R.id.batteryBar, "field 'batteryBar'", ProgressBar.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type for the field.
    view = Utils.findRequiredView(source, R.id.textViewRemoveCoupon, "field 'removeCouponTextView' and method 'onRemoveCouponClick'");
    target.removeCouponTextView = Utils.castView(view, R.id.textViewRemoveCoupon, "field 'removeCouponTextView'", TextView.class);
    removeCouponView = view;
    // The debouncing listener drops clicks that come too soon after one already being handled, so
    // a double tap does not remove the coupon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveCouponClick();
      }
    });
    target.applyCouponImageView = Utils.findRequiredViewAsType(source, R.id.imageViewApplyCoupon, "field 'applyCouponImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartRideActivity target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scooterId = null;
    target.securityAmountTV = null;
    target.scooterNameTextView = null;
    target.batteryPercent = null;
    target.kms = null;
    target.ebikeLl = null;
    target.couponTV = null;
    target.subsRecyclerView = null;
    target.plansLl = null;
    target.insuranceCheckBox = null;
    target.confirmButton = null;
    target.bikeIV = null;
    target.couponDesTV = null;
    target.couponLl = null;
    target.pausePricingTv = null;
    target.depositAlertTextView = null;
    target.recyclerViewBottomShadow = null;
    target.batteryBar = null;
    target.backButton = null;
    target.removeCouponTextView = null;
    target.applyCouponImageView = null;

    // Detaching the listener drops the view's reference back to the target held through the
    // anonymous listener.
    removeCouponView.setOnClickListener(null);
    removeCouponView = null;
  }
}
