/*
 * Binds the fragment's RecyclerView by looking up R.id.recyclerView in the given view, and unbind
 * clears that field again.
 */
package in.nortavan.ecom.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class DealProductsFragment_ViewBinding implements Unbinder {
  private DealProductsFragment target;

  public DealProductsFragment_ViewBinding(DealProductsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DealProductsFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
