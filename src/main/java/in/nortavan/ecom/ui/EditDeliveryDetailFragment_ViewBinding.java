/*
 * Binds an edit-delivery-detail layout to a fragment: eight EditText fields and two buttons are
 * looked up by id, and the buttons' clicks go to the fragment's onSaveClick and onDeleteClick.
 * Each lookup throws with the quoted field description if the view is missing or of the wrong
 * type. The button views are also kept here, so unbind can detach their listeners after it nulls
 * the fragment's fields. Unbinding is one-shot: a second call throws.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class EditDeliveryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private EditDeliveryDetailFragment target;

  /**
   * Kept separately because unbind nulls the fragment's button field before it removes this view's
   * click listener.
   */
  private View saveAddressView;

  private View deleteAddressView;

  public EditDeliveryDetailFragment_ViewBinding(final EditDeliveryDetailFragment target,
      View source) {
    this.target = target;

    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'fullNameEditText'", EditText.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextMobileNumber, "field 'mobileNumberEditText'", EditText.class);
    target.houseNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextHouseNo, "field 'houseNumberEditText'", EditText.class);
    target.localityEditText = Utils.findRequiredViewAsType(source, R.id.editTextLocality, "field 'localityEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'cityEditText'", EditText.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.editTextState, "field 'stateEditText'", EditText.class);
    target.pincodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'pincodeEditText'", EditText.class);
    target.landmarkEditText = Utils.findRequiredViewAsType(source, R.id.editTextLandmark, "field 'landmarkEditText'", EditText.class);
    View view;
    // The view is found once, cast into the field and reused for the listener, so the field and
    // the click handler always refer to the same view; the description names both for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.buttonSaveAddress, "field 'saveAddressButton' and method 'onSaveClick'");
    target.saveAddressButton = Utils.castView(view, R.id.buttonSaveAddress, "field 'saveAddressButton'", Button.class);
    saveAddressView = view;
    // A debouncing listener, so a rapid repeat tap does not call the fragment's handler again at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeleteAddress, "field 'deleteAddressButton' and method 'onDeleteClick'");
    target.deleteAddressButton = Utils.castView(view, R.id.buttonDeleteAddress, "field 'deleteAddressButton'", Button.class);
    deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditDeliveryDetailFragment target = this.target;
    // Guards against double unbinding, which would otherwise null already-cleared state silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEditText = null;
    target.mobileNumberEditText = null;
    target.houseNumberEditText = null;
    target.localityEditText = null;
    target.cityEditText = null;
    target.stateEditText = null;
    target.pincodeEditText = null;
    target.landmarkEditText = null;
    target.saveAddressButton = null;
    target.deleteAddressButton = null;

    // Listeners are removed through the views kept here, because the fragment's button fields were
    // nulled just above.
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;
  }
}
