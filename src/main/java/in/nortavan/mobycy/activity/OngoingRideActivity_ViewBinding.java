/*
 * Looks up the single required LinearLayout for OngoingRideActivity's couponLl field and clears it
 * on unbind. The lookup fails with an exception if the id is absent or not a LinearLayout. A
 * second unbind throws because the target is cleared first.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class OngoingRideActivity_ViewBinding implements Unbinder {
  private OngoingRideActivity target;

  public OngoingRideActivity_ViewBinding(OngoingRideActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OngoingRideActivity_ViewBinding(OngoingRideActivity target, View source) {
    this.target = target;

    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OngoingRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the only bound view.
    target.couponLl = null;
  }
}
