/*
 * Sets the five @BindView fields of HomeScreenActivity from views looked up under a root view, and
 * clears them again in unbind.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.nortavan.R;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  private HomeScreenActivity target;

  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    // Uses the window's decor view as the root. findRequiredViewAsType throws if a view is missing
    // or has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public HomeScreenActivity_ViewBinding(HomeScreenActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menuButton, "field 'menuButton'", ImageView.class);
    target.errorMsgTV = Utils.findRequiredViewAsType(source, R.id.errorMsgTV, "field 'errorMsgTV'", TextView.class);
    target.notificationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewNotification, "field 'notificationImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeScreenActivity target = this.target;
    // unbind may run only once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
    target.drawerLayout = null;
    target.menuButton = null;
    target.errorMsgTV = null;
    target.notificationImageView = null;
  }
}
