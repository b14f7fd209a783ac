/*
 * Looks up the five views that UpgradePlansActivity uses by id, casts each to its field type and
 * assigns it; unbind sets those fields back to null. Without a source view, the window's decor
 * view is searched.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class UpgradePlansActivity_ViewBinding implements Unbinder {
  private UpgradePlansActivity target;

  public UpgradePlansActivity_ViewBinding(UpgradePlansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view of the wrong class, fails the lookup, and the quoted text names the
   * field involved.
   */
  public UpgradePlansActivity_ViewBinding(UpgradePlansActivity target, View source) {
    this.target = target;

    target.subsRecyclerView = Utils.findRequiredViewAsType(source, R.id.subs_recycler_view, "field 'subsRecyclerView'", RecyclerView.class);
    target.vipLl = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipLl'", CardView.class);
    target.longRideRecyclerView = Utils.findRequiredViewAsType(source, R.id.passes_recycler_view, "field 'longRideRecyclerView'", RecyclerView.class);
    target.passesLl = Utils.findRequiredViewAsType(source, R.id.passes_ll, "field 'passesLl'", CardView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewRecyclerViewTitle2, "field 'recyclerViewTitle'", TextView.class);
  }

  /**
   * Only one unbind is allowed, because target is nulled before the fields are cleared.
   */
  @Override
  public void unbind() {
    UpgradePlansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsRecyclerView = null;
    target.vipLl = null;
    target.longRideRecyclerView = null;
    target.passesLl = null;
    target.recyclerViewTitle = null;
  }
}
