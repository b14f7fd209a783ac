/*
 * Connects a SearchingForRiderActivity to its views. The constructor finds the two animation
 * views, the status label and the cancel button, and wires debounced clicks on the cancel and help
 * buttons to onCancelClick and onHelpClick. unbind clears those fields and listeners, and only one
 * unbind call is allowed.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import in.nortavan.R;

public class SearchingForRiderActivity_ViewBinding implements Unbinder {
  private SearchingForRiderActivity target;

  private View cancelButtonViewRef;

  private View helpButtonViewRef;

  /**
   * Searches the window's decor view, so the activity's content view must already be set. onCreate
   * binds right after setContentView.
   */
  public SearchingForRiderActivity_ViewBinding(SearchingForRiderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchingForRiderActivity_ViewBinding(final SearchingForRiderActivity target,
      View source) {
    this.target = target;

    target.searchingRideAnim = Utils.findRequiredViewAsType(source, R.id.animationSearching, "field 'searchingRideAnim'", LottieAnimationView.class);
    target.searchRideEndAnim = Utils.findRequiredViewAsType(source, R.id.animationSearchEnd, "field 'searchRideEndAnim'", LottieAnimationView.class);
    target.searchStatusTextView = Utils.findRequiredViewAsType(source, R.id.labelSearchStatus, "field 'searchStatusTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.buttonCancel, "field 'cancelButton'", Button.class);
    cancelButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The help button has no field on the activity. The view is looked up only to attach its
    // listener, and helpButtonViewRef exists just to detach that listener in unbind.
    view = Utils.findRequiredView(source, R.id.buttonHelp, "method 'onHelpClick'");
    helpButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchingForRiderActivity target = this.target;
    // A second unbind call fails, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchingRideAnim = null;
    target.searchRideEndAnim = null;
    target.searchStatusTextView = null;
    target.cancelButton = null;

    // Removing the listeners drops each listener's captured reference to the activity.
    cancelButtonViewRef.setOnClickListener(null);
    cancelButtonViewRef = null;
    helpButtonViewRef.setOnClickListener(null);
    helpButtonViewRef = null;
  }
}
