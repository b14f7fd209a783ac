/*
 * Connects a RentToOwnIntroActivity to its layout. The constructor finds the bottom navigation
 * view and the back and request buttons inside a source view. It stores the navigation view on the
 * activity and sends each button's click to the matching activity method through a debouncing
 * listener. unbind undoes all of this and may run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.nortavan.R;

public class RentToOwnIntroActivity_ViewBinding implements Unbinder {
  private RentToOwnIntroActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backButtonView;

  private View buttonRequestView;

  public RentToOwnIntroActivity_ViewBinding(RentToOwnIntroActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RentToOwnIntroActivity_ViewBinding(final RentToOwnIntroActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRequest, "method 'onRequestClick'");
    buttonRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
  }

  @Override
  public void unbind() {
    RentToOwnIntroActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    buttonRequestView.setOnClickListener(null);
    buttonRequestView = null;
  }
}
