/*
 * Connects a ProceedWithOrderFrag to its inflated layout. The constructor looks up each required
 * view by id, casts it to the declared widget type and assigns it to the fragment field of the
 * same name. Three views get click handlers. The spinner label and the dropdown arrow both call
 * onSpinnerClicked, so tapping either has the same effect, and the back icon calls
 * onBackButtonClicked. unbind clears the fragment fields and these listeners, and it may be called
 * only once per binding.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class ProceedWithOrderFrag_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; null once unbind has run, which makes a second unbind throw.
   */
  private ProceedWithOrderFrag target;

  /**
   * The label and the arrow are separate views, each carrying its own listener, so each needs its
   * own reference for unbind to remove.
   */
  private View spinnerTextView;

  private View spinnerDropdownImageView;

  private View imageViewBackView;

  /**
   * Every id below must exist in source with a compatible class. Otherwise the lookup throws
   * IllegalStateException naming the field, before the fragment can touch a null view.
   */
  public ProceedWithOrderFrag_ViewBinding(final ProceedWithOrderFrag target, View source) {
    this.target = target;

    // Plain lookups for views the fragment reads or updates itself; none of these receive a
    // listener here.
    target.imageViewPaymentModeDelivery = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentModeDelivery, "field 'imageViewPaymentModeDelivery'", ImageView.class);
    target.textViewPaymentModeDelivery = Utils.findRequiredViewAsType(source, R.id.textViewPaymentModeDelivery, "field 'textViewPaymentModeDelivery'", TextView.class);
    target.textViewCaronamountsaved = Utils.findRequiredViewAsType(source, R.id.textViewCaronamountsaved, "field 'textViewCaronamountsaved'", TextView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.selectCashLocation = Utils.findRequiredViewAsType(source, R.id.selectCashLocation, "field 'selectCashLocation'", RelativeLayout.class);
    target.cashCollectGroup = Utils.findRequiredViewAsType(source, R.id.cashCollectGroup, "field 'cashCollectGroup'", RadioGroup.class);
    target.cashcollectpickup = Utils.findRequiredViewAsType(source, R.id.cashcollectpickup, "field 'cashcollectpickup'", RadioButton.class);
    target.cashcollectdrop = Utils.findRequiredViewAsType(source, R.id.cashcollectdrop, "field 'cashcollectdrop'", RadioButton.class);
    target.deliveryPackageSpinner = Utils.findRequiredViewAsType(source, R.id.deliveryPackageSpinner, "field 'deliveryPackageSpinner'", Spinner.class);
    target.editTextTaskDetail = Utils.findRequiredViewAsType(source, R.id.editTextTaskDetail, "field 'editTextTaskDetail'", EditText.class);
    target.scheduledeliveryTextView = Utils.findRequiredViewAsType(source, R.id.scheduledeliveryTextView, "field 'scheduledeliveryTextView'", TextView.class);
    target.scheduledeliveryswitch = Utils.findRequiredViewAsType(source, R.id.scheduledeliveryswitch, "field 'scheduledeliveryswitch'", Switch.class);
    target.deliverychargertext = Utils.findRequiredViewAsType(source, R.id.deliverychargertext, "field 'deliverychargertext'", TextView.class);
    target.deliverychargerdiscountedtext = Utils.findRequiredViewAsType(source, R.id.deliverychargerdiscountedtext, "field 'deliverychargerdiscountedtext'", TextView.class);
    target.imageViewDeliveryChargeInfo = Utils.findRequiredViewAsType(source, R.id.imageViewDeliveryChargeInfo, "field 'imageViewDeliveryChargeInfo'", ImageView.class);
    target.taxtext = Utils.findRequiredViewAsType(source, R.id.taxtext, "field 'taxtext'", TextView.class);
    target.labelApplyCoupon = Utils.findRequiredViewAsType(source, R.id.labelApplyCoupon, "field 'labelApplyCoupon'", TextView.class);
    target.labelRemoveCoupon = Utils.findRequiredViewAsType(source, R.id.labelRemoveCoupon, "field 'labelRemoveCoupon'", TextView.class);
    target.payNowButton = Utils.findRequiredViewAsType(source, R.id.payNowButton, "field 'payNowButton'", MaterialButton.class);
    // Scratch reference, so a clickable view can be both cast into its field and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.spinnertext, "field 'spinnertext' and method 'onSpinnerClicked'");
    target.spinnertext = Utils.castView(view, R.id.spinnertext, "field 'spinnertext'", TextView.class);
    spinnerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinnerClicked();
      }
    });
    target.imageoftypeinspinner = Utils.findRequiredViewAsType(source, R.id.imageoftypeinspinner, "field 'imageoftypeinspinner'", ImageView.class);
    // A second entry point to onSpinnerClicked. ButterKnife's debounce flag is static, so a tap on
    // the arrow that lands in the same window as a tap on the label, or on any other debounced
    // view, is dropped.
    view = Utils.findRequiredView(source, R.id.spinnerdropdownimage, "field 'spinnerdropdownimage' and method 'onSpinnerClicked'");
    target.spinnerdropdownimage = Utils.castView(view, R.id.spinnerdropdownimage, "field 'spinnerdropdownimage'", ImageView.class);
    spinnerDropdownImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinnerClicked();
      }
    });
    target.constraintLayoutPaymentDelivery = Utils.findRequiredViewAsType(source, R.id.constraintLayoutPaymentDelivery, "field 'constraintLayoutPaymentDelivery'", ConstraintLayout.class);
    // Back icon: the same lookup, cast and listener pattern, routed to onBackButtonClicked.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  /**
   * Nulls all twenty-five fragment fields first, then detaches the three listeners through the
   * private copies, since the fragment fields are already gone by then.
   */
  @Override
  public void unbind() {
    ProceedWithOrderFrag target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled private fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPaymentModeDelivery = null;
    target.textViewPaymentModeDelivery = null;
    target.textViewCaronamountsaved = null;
    target.imageView14 = null;
    target.scroll = null;
    target.selectCashLocation = null;
    target.cashCollectGroup = null;
    target.cashcollectpickup = null;
    target.cashcollectdrop = null;
    target.deliveryPackageSpinner = null;
    target.editTextTaskDetail = null;
    target.scheduledeliveryTextView = null;
    target.scheduledeliveryswitch = null;
    target.deliverychargertext = null;
    target.deliverychargerdiscountedtext = null;
    target.imageViewDeliveryChargeInfo = null;
    target.taxtext = null;
    target.labelApplyCoupon = null;
    target.labelRemoveCoupon = null;
    target.payNowButton = null;
    target.spinnertext = null;
    target.imageoftypeinspinner = null;
    target.spinnerdropdownimage = null;
    target.constraintLayoutPaymentDelivery = null;
    target.imageViewBack = null;

    // Clearing the listeners releases the anonymous handlers, and with them their captured
    // reference to the fragment.
    spinnerTextView.setOnClickListener(null);
    spinnerTextView = null;
    spinnerDropdownImageView.setOnClickListener(null);
    spinnerDropdownImageView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
