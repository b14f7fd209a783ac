/*
 * Looks up the favorites RecyclerView and its empty-state TextView by id, stores them in the
 * fragment's fields, and clears them on unbind.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * Either lookup throws if its view is missing or not of the expected type.
   */
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFavorites, "field 'recyclerView'", RecyclerView.class);
    target.favoritesEmptyTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'favoritesEmptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // Unbinding twice throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.favoritesEmptyTextView = null;
  }
}
