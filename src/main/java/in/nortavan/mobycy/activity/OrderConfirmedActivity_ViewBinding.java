/*
 * Binds OrderConfirmedActivity's two text views and its back image, and attaches a click handler
 * to that image which calls the activity's onBackClick. unbind reverses both steps: it nulls the
 * fields and removes the listener. Like the other bindings, it may run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class OrderConfirmedActivity_ViewBinding implements Unbinder {
  private OrderConfirmedActivity target;

  /**
   * Kept separately from the activity field so unbind can still detach the listener after target
   * is cleared.
   */
  private View backImageView;

  public OrderConfirmedActivity_ViewBinding(OrderConfirmedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmedActivity_ViewBinding(final OrderConfirmedActivity target, View source) {
    this.target = target;

    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.textViewPayemnt, "field 'confirmationTextView'", TextView.class);
    target.reachOutTextView = Utils.findRequiredViewAsType(source, R.id.labelReachOut, "field 'reachOutTextView'", TextView.class);
    View view;
    // The view is found once and reused both for the typed field and for the click listener. The
    // message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'backImage' and method 'onBackClick'");
    target.backImage = Utils.castView(view, R.id.imgBack, "field 'backImage'", ImageView.class);
    backImageView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap triggers onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmationTextView = null;
    target.reachOutTextView = null;
    target.backImage = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
