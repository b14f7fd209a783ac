/*
 * Fills the recycler view, empty message and filter icon fields of HyperlocalListViewActivity from
 * a root view by id, and sets them back to null on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HyperlocalListViewActivity_ViewBinding implements Unbinder {
  private HyperlocalListViewActivity target;

  public HyperlocalListViewActivity_ViewBinding(HyperlocalListViewActivity target) {
    // The activity's decor view is searched when no root view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  public HyperlocalListViewActivity_ViewBinding(HyperlocalListViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", TextView.class);
    target.imageViewFilter = Utils.findRequiredViewAsType(source, R.id.imageViewFilter, "field 'imageViewFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    HyperlocalListViewActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noHistory = null;
    target.imageViewFilter = null;
  }
}
