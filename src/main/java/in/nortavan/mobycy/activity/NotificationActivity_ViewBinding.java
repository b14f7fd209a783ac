/*
 * Binds the no-notification TextView of a NotificationActivity to its field, looking it up in the
 * given view or, with the one-argument constructor, in the activity window's decor view; unbind
 * clears both the field and the target, and a second unbind throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.noNotificationTv = Utils.findRequiredViewAsType(source, R.id.no_notification_tv, "field 'noNotificationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNotificationTv = null;
  }
}
