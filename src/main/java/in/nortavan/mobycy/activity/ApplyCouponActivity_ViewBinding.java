/*
 * Sets ApplyCouponActivity's five bound view fields from views found by id under a root view, and
 * clears them on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyEditText;

public class ApplyCouponActivity_ViewBinding implements Unbinder {
  private ApplyCouponActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public ApplyCouponActivity_ViewBinding(ApplyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCouponActivity_ViewBinding(ApplyCouponActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name appears in the error if a view is missing or
    // has the wrong type, including the custom MyEditText.
    target.noPromocodeTv = Utils.findRequiredViewAsType(source, R.id.no_promocode_tv, "field 'noPromocodeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.couponCodeET = Utils.findRequiredViewAsType(source, R.id.couponCodeET, "field 'couponCodeET'", MyEditText.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.applyButton, "field 'applyButton'", Button.class);
    target.promocodelistLl = Utils.findRequiredViewAsType(source, R.id.promocodelist_ll, "field 'promocodelistLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyCouponActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPromocodeTv = null;
    target.recyclerView = null;
    target.couponCodeET = null;
    target.applyButton = null;
    target.promocodelistLl = null;
  }
}
