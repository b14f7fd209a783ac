/*
 * Binds the delivery-address form's eight text fields and its add button from a layout root into
 * the matching fields of AddDeliveryDetailFragment, and sends button clicks to the fragment's
 * onAddClick. The constructor does all the lookups and listener wiring at once. unbind reverses
 * this by nulling the fragment's fields and detaching the listener. It may run only once per
 * binding.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class AddDeliveryDetailFragment_ViewBinding implements Unbinder {
  private AddDeliveryDetailFragment target;

  private View addAddressView;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has a different
   * type, so a layout change shows up here rather than as a later null field.
   */
  public AddDeliveryDetailFragment_ViewBinding(final AddDeliveryDetailFragment target, View source) {
    this.target = target;

    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'fullNameEditText'", EditText.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextMobileNumber, "field 'mobileNumberEditText'", EditText.class);
    target.houseNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextHouseNo, "field 'houseNumberEditText'", EditText.class);
    target.localityEditText = Utils.findRequiredViewAsType(source, R.id.editTextLocality, "field 'localityEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'cityEditText'", EditText.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.editTextState, "field 'stateEditText'", EditText.class);
    target.pincodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'pincodeEditText'", EditText.class);
    target.landmarkEditText = Utils.findRequiredViewAsType(source, R.id.editTextLandmark, "field 'landmarkEditText'", EditText.class);
    // The button is looked up once as a plain View so it can serve as both the typed field and the
    // click target; keeping it in addAddressView lets unbind detach the listener later.
    View view = Utils.findRequiredView(source, R.id.buttonAddAddress, "field 'addAddressButton' and method 'onAddClick'");
    target.addAddressButton = Utils.castView(view, R.id.buttonAddAddress, "field 'addAddressButton'", Button.class);
    addAddressView = view;
    // The anonymous listener captures the final target parameter, so it keeps a reference to the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeliveryDetailFragment target = this.target;
    // Clearing this.target before the field nulling means a second unbind call throws here instead
    // of repeating the work.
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
    target.addAddressButton = null;

    // Detaching the listener drops the captured fragment reference held by the view.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
