/*
 * Sets AllPlansActivity's five view fields from views found by id under a root view, and clears
 * them again on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class AllPlansActivity_ViewBinding implements Unbinder {
  private AllPlansActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public AllPlansActivity_ViewBinding(AllPlansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPlansActivity_ViewBinding(AllPlansActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name identifies the field in the error if a view
    // is missing or of the wrong type.
    target.subsRecyclerView = Utils.findRequiredViewAsType(source, R.id.subs_recycler_view, "field 'subsRecyclerView'", RecyclerView.class);
    target.vipLl = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipLl'", CardView.class);
    target.passesRecyclerView = Utils.findRequiredViewAsType(source, R.id.passes_recycler_view, "field 'passesRecyclerView'", RecyclerView.class);
    target.passesLl = Utils.findRequiredViewAsType(source, R.id.passes_ll, "field 'passesLl'", CardView.class);
    target.assetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.assets_recycler_view, "field 'assetsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllPlansActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsRecyclerView = null;
    target.vipLl = null;
    target.passesRecyclerView = null;
    target.passesLl = null;
    target.assetsRecyclerView = null;
  }
}
