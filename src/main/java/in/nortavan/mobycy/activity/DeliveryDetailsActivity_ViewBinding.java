/*
 * Binds a DeliveryDetailsActivity's view fields and click handlers to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. For clickable views it also keeps the view in a
 * private field and attaches a listener that forwards to the matching activity method. unbind may
 * be called once, after the views are no longer needed; it clears the activity's fields and
 * removes every listener it attached.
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

public class DeliveryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private DeliveryDetailsActivity target;

  /**
   * Views with listeners are kept so unbind can remove exactly the listeners this binding
   * attached. backView, locationView and boundsView have no matching activity field, so these
   * private fields are the only references to them here.
   */
  private View sourceButtonView;

  private View destinationButtonView;

  private View driverNumberView;

  private View cancelButtonView;

  private View sosView;

  private View backView;

  private View locationView;

  private View boundsView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole content; the activity's layout must already be set.
   */
  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source makes the lookup throw, with the description string naming the field
   * or method in the message, and a view of the wrong class makes the cast throw. The layout must
   * therefore contain every id below; a failure stops binding part way, with the fields bound
   * before it already set.
   */
  public DeliveryDetailsActivity_ViewBinding(final DeliveryDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonSource, "field 'sourceButton' and method 'onSourceClick'");
    target.sourceButton = Utils.castView(view, R.id.buttonSource, "field 'sourceButton'", Button.class);
    sourceButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onSourceClick once. The anonymous listener captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDestination, "field 'destinationButton' and method 'onDestClick'");
    target.destinationButton = Utils.castView(view, R.id.buttonDestination, "field 'destinationButton'", Button.class);
    destinationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestClick();
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept in a
    // private field.
    target.taxiImageView = Utils.findRequiredViewAsType(source, R.id.imageViewTaxi, "field 'taxiImageView'", ImageView.class);
    target.taxiNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewTaxiName, "field 'taxiNameTextView'", TextView.class);
    target.taxiNumberTextView = Utils.findRequiredViewAsType(source, R.id.textViewTaxiNumber, "field 'taxiNumberTextView'", TextView.class);
    target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewDriverName, "field 'driverNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewDriverNumber, "field 'driverNumberTextView' and method 'onCallDriverClick'");
    target.driverNumberTextView = Utils.castView(view, R.id.textViewDriverNumber, "field 'driverNumberTextView'", TextView.class);
    driverNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallDriverClick();
      }
    });
    target.driverImageView = Utils.findRequiredViewAsType(source, R.id.imageViewDriver, "field 'driverImageView'", ImageView.class);
    target.fareTextView = Utils.findRequiredViewAsType(source, R.id.textViewFare, "field 'fareTextView'", TextView.class);
    target.paymentImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPayment, "field 'paymentImageView'", ImageView.class);
    // paymentModeTextView is bound to the view with id textViewNumber, not to an id that matches
    // its own name.
    target.paymentModeTextView = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'paymentModeTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.buttonCancel, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSOS, "field 'sosTextView' and method 'onSOSClick'");
    target.sosTextView = Utils.castView(view, R.id.textViewSOS, "field 'sosTextView'", TextView.class);
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSOSClick();
      }
    });
    // The order-status texts and images are all required, so any layout used with this activity
    // must define each of these ids.
    target.searchingforridertext = Utils.findRequiredViewAsType(source, R.id.searchingforridertext, "field 'searchingforridertext'", TextView.class);
    target.orderconfirmedtext = Utils.findRequiredViewAsType(source, R.id.orderconfirmedtext, "field 'orderconfirmedtext'", TextView.class);
    target.orderpickeduptext = Utils.findRequiredViewAsType(source, R.id.orderpickeduptext, "field 'orderpickeduptext'", TextView.class);
    target.orderdeliveredtext = Utils.findRequiredViewAsType(source, R.id.orderdeliveredtext, "field 'orderdeliveredtext'", TextView.class);
    target.searchingforriderimage = Utils.findRequiredViewAsType(source, R.id.searchingforriderimage, "field 'searchingforriderimage'", ImageView.class);
    target.searchingforriderimagetext = Utils.findRequiredViewAsType(source, R.id.searchingforriderimagetext, "field 'searchingforriderimagetext'", TextView.class);
    target.orderconfirmedimage = Utils.findRequiredViewAsType(source, R.id.orderconfirmedimage, "field 'orderconfirmedimage'", ImageView.class);
    target.orderconfirmedimagetext = Utils.findRequiredViewAsType(source, R.id.orderconfirmedimagetext, "field 'orderconfirmedimagetext'", TextView.class);
    target.orderpickedupimage = Utils.findRequiredViewAsType(source, R.id.orderpickedupimage, "field 'orderpickedupimage'", ImageView.class);
    target.orderpickedupimagetext = Utils.findRequiredViewAsType(source, R.id.orderpickedupimagetext, "field 'orderpickedupimagetext'", TextView.class);
    target.orderdeliveredimage = Utils.findRequiredViewAsType(source, R.id.orderdeliveredimage, "field 'orderdeliveredimage'", ImageView.class);
    target.orderdeliveredimagetext = Utils.findRequiredViewAsType(source, R.id.orderdeliveredimagetext, "field 'orderdeliveredimagetext'", TextView.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewLocation, "method 'onLocationClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBounds, "method 'onBoundsClick'");
    boundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoundsClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryDetailsActivity target = this.target;
    // target is nulled before anything else is cleared, so a repeated call fails at this check and
    // nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after unbinding.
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
    target.searchingforridertext = null;
    target.orderconfirmedtext = null;
    target.orderpickeduptext = null;
    target.orderdeliveredtext = null;
    target.searchingforriderimage = null;
    target.searchingforriderimagetext = null;
    target.orderconfirmedimage = null;
    target.orderconfirmedimagetext = null;
    target.orderpickedupimage = null;
    target.orderpickedupimagetext = null;
    target.orderdeliveredimage = null;
    target.orderdeliveredimagetext = null;

    // Removing each listener breaks the chain from the view, through the captured target, back to
    // the activity; after this the views no longer call into it.
    sourceButtonView.setOnClickListener(null);
    sourceButtonView = null;
    destinationButtonView.setOnClickListener(null);
    destinationButtonView = null;
    driverNumberView.setOnClickListener(null);
    driverNumberView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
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
