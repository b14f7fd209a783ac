/*
 * Connects AllTaskFragment's bound fields to views in its inflated layout and sends back-image
 * clicks to onBackButtonClicked; unbind undoes both and may be called only once.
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

public class AllTaskFragment_ViewBinding implements Unbinder {
  private AllTaskFragment target;

  private View imageViewBackView;

  public AllTaskFragment_ViewBinding(final AllTaskFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not of the stated type, naming
    // the quoted field in the message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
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
    AllTaskFragment target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.notext = null;
    target.imageViewBack = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
