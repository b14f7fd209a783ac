/*
 * Binds the three views that SavedAddressFragmentDialog declares and routes clicks on its back
 * image to onBackButtonClicked. It keeps that image so unbind can detach the listener, and unbind
 * clears the fields and throws if called twice.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SavedAddressFragmentDialog_ViewBinding implements Unbinder {
  private SavedAddressFragmentDialog target;

  private View imageViewBackView;

  public SavedAddressFragmentDialog_ViewBinding(
      final SavedAddressFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has a different class.
    target.suggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestionsRecyclerView, "field 'suggestionsRecyclerView'", RecyclerView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SavedAddressFragmentDialog target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionsRecyclerView = null;
    target.notext = null;
    target.imageViewBack = null;

    // The listener is removed through the saved view, because the dialog's imageViewBack field was
    // nulled just above.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
