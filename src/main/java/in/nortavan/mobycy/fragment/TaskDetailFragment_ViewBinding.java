/*
 * Binds the task card and its three text views to TaskDetailFragment's fields and sends card taps
 * to its onClick. unbind clears these references and may run only once.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class TaskDetailFragment_ViewBinding implements Unbinder {
  private TaskDetailFragment target;

  private View view7f0a01a7;

  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;

    // The card is kept in a field so unbind can detach its listener. A missing id or wrong view
    // type throws, with the description string naming the field and handler.
    view7f0a01a7 = Utils.findRequiredView(source, R.id.cardViewTaskDetail, "field 'taskCardView' and method 'onClick'");
    target.taskCardView = Utils.castView(view7f0a01a7, R.id.cardViewTaskDetail, "field 'taskCardView'", MaterialCardView.class);
    // The debouncing listener drops rapid repeat taps, so one tap reports the ride to the host
    // once.
    view7f0a01a7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.textViewSource, "field 'sourceTextView'", TextView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.textViewDestination, "field 'destinationTextView'", TextView.class);
    target.taskStatusTextView = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'taskStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskCardView = null;
    target.sourceTextView = null;
    target.destinationTextView = null;
    target.taskStatusTextView = null;

    // Removing the listener drops its captured reference to the fragment.
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
  }
}
