/*
 * Connects CarbonCoinFragment's annotated fields and back-button click to views from the inflated
 * layout, and clears them again in unbind. The constructor assigns the target's package-private
 * fields directly, and unbind may be called only once.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class CarbonCoinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private CarbonCoinFragment target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View imageViewBackView;

  @UiThread
  public CarbonCoinFragment_ViewBinding(final CarbonCoinFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // Ignores clicks that arrive before its posted re-enable runs, so a quick double tap calls
    // onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.availablecoinstext = Utils.findRequiredViewAsType(source, R.id.availablecoinstext, "field 'availablecoinstext'", TextView.class);
    target.rewardsrecyclerView = Utils.findRequiredViewAsType(source, R.id.rewardsrecyclerView, "field 'rewardsrecyclerView'", RecyclerView.class);
    target.premiumstorerecyclerView = Utils.findRequiredViewAsType(source, R.id.premiumstorerecyclerView, "field 'premiumstorerecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarbonCoinFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.availablecoinstext = null;
    target.rewardsrecyclerView = null;
    target.premiumstorerecyclerView = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
