/*
 * Binds and clears the single message view of ListingConfirmationActivity. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks the view up
 * under the given root and fails if it is missing or is not a TextView. unbind nulls the field and
 * throws if called a second time.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class ListingConfirmationActivity_ViewBinding implements Unbinder {
  private ListingConfirmationActivity target;

  public ListingConfirmationActivity_ViewBinding(ListingConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListingConfirmationActivity_ViewBinding(ListingConfirmationActivity target, View source) {
    // Kept so that unbind can clear the field later and can detect a repeated call.
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListingConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later unbind sees null and throws.
    this.target = null;

    target.messageTextView = null;
  }
}
