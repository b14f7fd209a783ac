/*
 * Connects a DriverDetailsActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods; unbind later reverses this. The views that carry listeners are also
 * kept in this object's own fields, because unbind must reach them to detach the listeners, even
 * for the three that have no activity field. Construction must come before any use of the
 * activity's fields, and unbind may run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class DriverDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DriverDetailsActivity target;

  private View sourceView;

  private View destinationView;

  private View driverNumberView;

  private View cancelView;

  private View sosView;

  private View backView;

  private View locationView;

  private View boundsView;

  /**
   * Uses the window's decor view as the root, so every id may be anywhere in the activity's whole
   * view tree.
   */
  public DriverDetailsActivity_ViewBinding(DriverDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type makes ButterKnife
   * throw IllegalStateException, naming the field or method from the description string, so the
   * layout and the activity's fields must agree.
   */
  public DriverDetailsActivity_ViewBinding(final DriverDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The same view both fills a field and gets a listener, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.buttonSource, "field 'sourceButton' and method 'onSourceClick'");
    target.sourceButton = Utils.castView(view, R.id.buttonSource, "field 'sourceButton'", Button.class);
    sourceView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the view
    // runs, so a quick double tap calls onSourceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSourceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDestination, "field 'destinationButton' and method 'onDestClick'");
    target.destinationButton = Utils.castView(view, R.id.buttonDestination, "field 'destinationButton'", Button.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDestClick();
      }
    });
    // Display-only views need no listener, so lookup and cast happen in one call.
    target.taxiImageView = Utils.findRequiredViewAsType(source, R.id.imageViewTaxi, "field 'taxiImageView'", ImageView.class);
    target.taxiNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewTaxiName, "field 'taxiNameTextView'", TextView.class);
    target.taxiNumberTextView = Utils.findRequiredViewAsType(source, R.id.textViewTaxiNumber, "field 'taxiNumberTextView'", TextView.class);
    target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewDriverName, "field 'driverNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewDriverNumber, "field 'driverNumberTextView' and method 'onCallDriverClick'");
    target.driverNumberTextView = Utils.castView(view, R.id.textViewDriverNumber, "field 'driverNumberTextView'", TextView.class);
    driverNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallDriverClick();
      }
    });
    target.driverImageView = Utils.findRequiredViewAsType(source, R.id.imageViewDriver, "field 'driverImageView'", ImageView.class);
    target.fareTextView = Utils.findRequiredViewAsType(source, R.id.textViewFare, "field 'fareTextView'", TextView.class);
    target.paymentImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPayment, "field 'paymentImageView'", ImageView.class);
    target.paymentModeTextView = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'paymentModeTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.buttonCancel, "field 'cancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSOS, "field 'sosTextView' and method 'onSOSClick'");
    target.sosTextView = Utils.castView(view, R.id.textViewSOS, "field 'sosTextView'", TextView.class);
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSOSClick();
      }
    });
    // Back, location and bounds only receive listeners and the activity has no field for them, so
    // backView, locationView and boundsView are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewLocation, "method 'onLocationClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBounds, "method 'onBoundsClick'");
    boundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoundsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first means a second call finds null and throws,
    // rather than touching views already released.
    DriverDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code must not
    // use these fields after unbind.
    target.sourceButton = null;
    target.destinationButton = null;
    target.taxiImageView = null;
    target.taxiNameTextView = null;
    target.taxiNumberTextView = null;
    target.driverNameTextView = null;
    target.driverNumberTextView = null;
    target.driverImageView = null;
    target.fareTextView = null;
    target.paymentImageView = null;
    target.paymentModeTextView = null;
    target.messageTextView = null;
    target.cancelButton = null;
    target.sosTextView = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds
    // the target activity and would keep it reachable from a view that outlives it.
    sourceView.setOnClickListener(null);
    sourceView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    driverNumberView.setOnClickListener(null);
    driverNumberView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    boundsView.setOnClickListener(null);
    boundsView = null;
  }
}
