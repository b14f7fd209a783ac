/*
 * Looks up the two views that AssetHistoryActivity needs under a root view and assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. unbind nulls its target first, so a second call throws
 * IllegalStateException.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class AssetHistoryActivity_ViewBinding implements Unbinder {
  private AssetHistoryActivity target;

  @UiThread
  public AssetHistoryActivity_ViewBinding(AssetHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetHistoryActivity_ViewBinding(AssetHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and it
    // names the field from the description string in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", MyTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noHistory = null;
  }
}
