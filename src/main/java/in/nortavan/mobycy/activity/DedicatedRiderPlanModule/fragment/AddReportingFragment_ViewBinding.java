/*
 * Connects an AddReportingFragment to the widgets of its inflated layout. The constructor looks up
 * each widget by resource id and stores it in the fragment's fields. It also attaches click
 * listeners that pass taps on the saved address button, confirm button, current location image and
 * back image to fragment methods. The binding keeps the fragment and those four clickable views in
 * its own fields so unbind() can detach them later. The layout must already be inflated when the
 * constructor runs, and unbind() may run only once; after it, every view field listed here is null
 * on the fragment.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewMedium;

/**
 * Holds the bound fragment until unbind(); a null target is how a cleared binding is recognised.
 */
public class AddReportingFragment_ViewBinding implements Unbinder {
  private AddReportingFragment target;

  /**
   * The clickable views are kept here as well as in the fragment so unbind() can still remove
   * their listeners after it has nulled the fragment's fields.
   */
  private View savedAddressButtonView;

  private View confirmAddressButtonView;

  private View currentLocationImageView;

  private View imageViewBackView;

  /**
   * source is the root of the fragment's inflated view. Each required lookup throws an
   * IllegalStateException naming the field if the id is missing or the view has a different type.
   * A layout edit that drops or retypes one of these widgets therefore fails here, when the screen
   * is bound, rather than later on first use.
   */
  public AddReportingFragment_ViewBinding(final AddReportingFragment target, View source) {
    this.target = target;

    View view;
    target.landmarkTextInputLayout = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputLayout, "field 'landmarkTextInputLayout'", TextInputLayout.class);
    target.landmarkTextInputEditText = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputEditText, "field 'landmarkTextInputEditText'", TextInputEditText.class);
    target.addressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressTextInputLayout, "field 'addressTextInputLayout'", TextInputLayout.class);
    target.addressTextInputEditText = Utils.findRequiredViewAsType(source, R.id.addressTextInputEditText, "field 'addressTextInputEditText'", TextInputEditText.class);
    target.pickupcontactNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNameTextInputEditText, "field 'pickupcontactNameTextInputEditText'", TextInputEditText.class);
    target.pickupcontactNumberTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNumberTextInputEditText, "field 'pickupcontactNumberTextInputEditText'", TextInputEditText.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", RelativeLayout.class);
    target.saveaddresscheckbox = Utils.findRequiredViewAsType(source, R.id.saveaddresscheckbox, "field 'saveaddresscheckbox'", CheckBox.class);
    // A clickable widget is found once as a plain View and then cast for the typed fragment field.
    // The same View object is kept for unbind() and receives the listener.
    view = Utils.findRequiredView(source, R.id.savedaddressbutton, "field 'savedaddressbutton' and method 'onSavedAddressButtonClicked'");
    target.savedaddressbutton = Utils.castView(view, R.id.savedaddressbutton, "field 'savedaddressbutton'", MaterialButton.class);
    savedAddressButtonView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap calls the fragment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedAddressButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAddressButton, "field 'confirmAddressButton' and method 'onConfirmAddress'");
    target.confirmAddressButton = Utils.castView(view, R.id.confirmAddressButton, "field 'confirmAddressButton'", MaterialButton.class);
    confirmAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.currentLocationImage, "field 'currentLocationImage' and method 'onCurrentLocationClicked'");
    target.currentLocationImage = Utils.castView(view, R.id.currentLocationImage, "field 'currentLocationImage'", ImageView.class);
    currentLocationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClicked();
      }
    });
    target.dest_marker = Utils.findRequiredViewAsType(source, R.id.dest_marker, "field 'dest_marker'", ImageView.class);
    target.destNameTV = Utils.findRequiredViewAsType(source, R.id.destination_name, "field 'destNameTV'", MyTextViewMedium.class);
    target.meonlycheckbox = Utils.findRequiredViewAsType(source, R.id.meonlycheckbox, "field 'meonlycheckbox'", CheckBox.class);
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

  @Override
  public void unbind() {
    // Takes target and clears the field first, so a second call hits the null check and throws
    // instead of clearing the fragment twice.
    AddReportingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landmarkTextInputLayout = null;
    target.landmarkTextInputEditText = null;
    target.addressTextInputLayout = null;
    target.addressTextInputEditText = null;
    target.pickupcontactNameTextInputEditText = null;
    target.pickupcontactNumberTextInputEditText = null;
    target.contactImage = null;
    target.saveaddresscheckbox = null;
    target.savedaddressbutton = null;
    target.confirmAddressButton = null;
    target.currentLocationImage = null;
    target.dest_marker = null;
    target.destNameTV = null;
    target.meonlycheckbox = null;
    target.imageViewBack = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // fragment alive after unbinding.
    savedAddressButtonView.setOnClickListener(null);
    savedAddressButtonView = null;
    confirmAddressButtonView.setOnClickListener(null);
    confirmAddressButtonView = null;
    currentLocationImageView.setOnClickListener(null);
    currentLocationImageView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
