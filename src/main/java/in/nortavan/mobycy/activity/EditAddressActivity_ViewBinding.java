/*
 * Connects an EditAddressActivity to its layout. The constructor finds each required view by id,
 * assigns the activity's fields, and attaches click listeners for save, delete and select-location
 * that call the matching activity methods. Those three views are also kept here so unbind can
 * detach their listeners. unbind clears all of this and may run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View saveAddressView;

  private View deleteAddressView;

  private View selectLocationView;

  /**
   * Looks up views under the window's decor view, so the ids may be anywhere in the activity's
   * view tree.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or any view not of the expected class, throws
   * IllegalStateException naming the field from the description string.
   */
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'fullNameEditText'", EditText.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextMobileNumber, "field 'mobileNumberEditText'", EditText.class);
    target.houseNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextHouseNo, "field 'houseNumberEditText'", EditText.class);
    target.localityEditText = Utils.findRequiredViewAsType(source, R.id.editTextLocality, "field 'localityEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'cityEditText'", EditText.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.editTextState, "field 'stateEditText'", EditText.class);
    target.pincodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'pincodeEditText'", EditText.class);
    target.landmarkEditText = Utils.findRequiredViewAsType(source, R.id.editTextLandmark, "field 'landmarkEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSaveAddress, "field 'saveAddressButton' and method 'onSaveClick'");
    target.saveAddressButton = Utils.castView(view, R.id.buttonSaveAddress, "field 'saveAddressButton'", Button.class);
    saveAddressView = view;
    // Taps that arrive before the re-enable task posted to the view has run are ignored, so a
    // quick double tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeleteAddress, "field 'deleteAddressButton' and method 'onDeleteClick'");
    target.deleteAddressButton = Utils.castView(view, R.id.buttonDeleteAddress, "field 'deleteAddressButton'", Button.class);
    deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSelectLocation, "field 'selectLocationButton' and method 'onLocationClick'");
    target.selectLocationButton = Utils.castView(view, R.id.buttonSelectLocation, "field 'selectLocationButton'", Button.class);
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationClick();
      }
    });
    // mapContainer has no listener, so it needs no field of its own here.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of nulling fields
    // again.
    EditAddressActivity target = this.target;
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
    target.selectLocationButton = null;
    target.mapContainer = null;

    // Each listener holds the activity through target, so detaching it stops a view that outlives
    // the activity from keeping it reachable.
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
  }
}
