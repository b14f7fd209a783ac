/*
 * Looks up the address list and the "no saved address" label in the fragment's layout and assigns
 * them to its fields. unbind clears both fields and throws if it is called a second time.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class DeliveryDetailListFragment_ViewBinding implements Unbinder {
  private DeliveryDetailListFragment target;

  public DeliveryDetailListFragment_ViewBinding(DeliveryDetailListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddress, "field 'recyclerView'", RecyclerView.class);
    // The no-address label field is filled from the layout view with id R.id.label.
    target.labelNoSavedAddress = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelNoSavedAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.labelNoSavedAddress = null;
  }
}
