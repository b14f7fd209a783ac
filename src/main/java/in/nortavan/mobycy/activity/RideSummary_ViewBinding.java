/*
 * Wires a RideSummary screen to its views. The constructor finds five display views, two dividers
 * and the invoice button in the source view and stores them on the screen. It also attaches
 * debounced listeners that call onGenerateInvoiceClick and onBackClick. unbind reverses this: it
 * nulls every stored reference, detaches both listeners and throws if called a second time.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.CustomImageView;

public class RideSummary_ViewBinding implements Unbinder {
  private RideSummary target;

  /**
   * Plain View references, kept only so unbind can remove their click listeners.
   */
  private View imageViewBackView;

  private View generateInvoiceButtonView;

  public RideSummary_ViewBinding(RideSummary target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, and a typed lookup also throws if the view is
   * of another class. So a layout that loses one of these ids fails at binding time rather than
   * later.
   */
  public RideSummary_ViewBinding(final RideSummary target, View source) {
    this.target = target;

    target.insuredStamp = Utils.findRequiredViewAsType(source, R.id.insured_stamp, "field 'insuredStamp'", CustomImageView.class);
    target.taxiVisibilityGroup = Utils.findRequiredViewAsType(source, R.id.taxiVisibilityGroup, "field 'taxiVisibilityGroup'", Group.class);
    target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.textViewService, "field 'serviceTextView'", TextView.class);
    target.pickupTextView = Utils.findRequiredViewAsType(source, R.id.textViewPickup, "field 'pickupTextView'", TextView.class);
    target.dropTextView = Utils.findRequiredViewAsType(source, R.id.textViewDrop, "field 'dropTextView'", TextView.class);
    View view;
    // The invoice button is both a field and a click source. It is looked up once, cast to Button
    // for the screen's field, and also kept as a plain View for unbinding.
    view = Utils.findRequiredView(source, R.id.buttonInvoice, "field 'generateInvoiceButton' and method 'onGenerateInvoiceClick'");
    target.generateInvoiceButton = Utils.castView(view, R.id.buttonInvoice, "field 'generateInvoiceButton'", Button.class);
    generateInvoiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateInvoiceClick();
      }
    });
    target.divider13 = Utils.findRequiredView(source, R.id.divider13, "field 'divider13'");
    target.divider14 = Utils.findRequiredView(source, R.id.divider14, "field 'divider14'");
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClick'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RideSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    target.insuredStamp = null;
    target.taxiVisibilityGroup = null;
    target.serviceTextView = null;
    target.pickupTextView = null;
    target.dropTextView = null;
    target.generateInvoiceButton = null;
    target.divider13 = null;
    target.divider14 = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into the old screen.
    generateInvoiceButtonView.setOnClickListener(null);
    generateInvoiceButtonView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
