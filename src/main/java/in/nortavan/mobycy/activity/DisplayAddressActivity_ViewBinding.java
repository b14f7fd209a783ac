/*
 * Binds the address RecyclerView and the empty-list label into DisplayAddressActivity fields;
 * findRequiredViewAsType fails if either id is missing or has another view type, and unbind nulls
 * both fields once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class DisplayAddressActivity_ViewBinding implements Unbinder {
  private DisplayAddressActivity target;

  public DisplayAddressActivity_ViewBinding(DisplayAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisplayAddressActivity_ViewBinding(DisplayAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddress, "field 'recyclerView'", RecyclerView.class);
    target.labelNoSavedAddress = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelNoSavedAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayAddressActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.labelNoSavedAddress = null;
  }
}
