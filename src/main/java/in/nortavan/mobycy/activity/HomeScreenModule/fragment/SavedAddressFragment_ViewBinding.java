/*
 * Connects a SavedAddressFragment to its inflated layout. The constructor finds the recycler, the
 * empty-state text and the back icon by id, stores them in the fragment's fields, and routes
 * debounced back-icon clicks to onBackButtonClicked. unbind, allowed once, nulls those fields and
 * removes the back listener through the separately held imageViewBackView.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SavedAddressFragment_ViewBinding implements Unbinder {
  private SavedAddressFragment target;

  private View imageViewBackView;

  /**
   * ButterKnife.bind in SavedAddressFragment.onCreateView leads here; a missing id or a mismatched
   * view class throws IllegalStateException naming the field.
   */
  public SavedAddressFragment_ViewBinding(final SavedAddressFragment target, View source) {
    this.target = target;

    target.suggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestionsRecyclerView, "field 'suggestionsRecyclerView'", RecyclerView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", TextView.class);
    View view;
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
    SavedAddressFragment target = this.target;
    // A second call throws, because the first one has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionsRecyclerView = null;
    target.notext = null;
    target.imageViewBack = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
