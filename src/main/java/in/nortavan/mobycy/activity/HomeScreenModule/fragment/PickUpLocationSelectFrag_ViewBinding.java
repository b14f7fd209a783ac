/*
 * Connects a PickUpLocationSelectFrag to its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the declared widget type and stores it in the fragment
 * field of the same name. It also attaches click handlers that call the fragment's saved-address,
 * confirm, current-location and back methods. The four clickable views are kept in this object's
 * own fields as well, so unbind can still detach their listeners after it has nulled the
 * fragment's references. Binding happens once, in the constructor, and unbind may follow only
 * once; a second call throws.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewMedium;

public class PickUpLocationSelectFrag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private PickUpLocationSelectFrag target;

  /**
   * Held apart from target.savedaddressbutton because unbind nulls the fragment's fields before it
   * removes listeners; the next three fields follow the same pattern.
   */
  private View savedAddressButtonView;

  private View confirmAddressButtonView;

  private View currentLocationImageView;

  private View imageViewBackView;

  /**
   * source must contain every id named below. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException naming the field when an id is missing. The typed lookups also throw
   * when the view has another class, so a layout change fails here rather than later as a
   * NullPointerException.
   */
  public PickUpLocationSelectFrag_ViewBinding(final PickUpLocationSelectFrag target,
      View source) {
    this.target = target;

    target.houseorbuildingTextInputLayout = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputLayout, "field 'houseorbuildingTextInputLayout'", TextInputLayout.class);
    target.houseorbuildingTextInputEditText = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputEditText, "field 'houseorbuildingTextInputEditText'", TextInputEditText.class);
    target.landmarkTextInputLayout = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputLayout, "field 'landmarkTextInputLayout'", TextInputLayout.class);
    target.landmarkTextInputEditText = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputEditText, "field 'landmarkTextInputEditText'", TextInputEditText.class);
    target.addressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressTextInputLayout, "field 'addressTextInputLayout'", TextInputLayout.class);
    target.addressTextInputEditText = Utils.findRequiredViewAsType(source, R.id.addressTextInputEditText, "field 'addressTextInputEditText'", TextInputEditText.class);
    target.contactTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contactTextInputLayout, "field 'contactTextInputLayout'", TextInputLayout.class);
    target.contactTextInputEditText = Utils.findRequiredViewAsType(source, R.id.contactTextInputEditText, "field 'contactTextInputEditText'", TextInputEditText.class);
    target.pickupcontactNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNameTextInputEditText, "field 'pickupcontactNameTextInputEditText'", TextInputEditText.class);
    target.pickupcontactNumberTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNumberTextInputEditText, "field 'pickupcontactNumberTextInputEditText'", TextInputEditText.class);
    target.contactCL = Utils.findRequiredViewAsType(source, R.id.contactCL, "field 'contactCL'", ConstraintLayout.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", RelativeLayout.class);
    target.saveaddresscheckbox = Utils.findRequiredViewAsType(source, R.id.saveaddresscheckbox, "field 'saveaddresscheckbox'", CheckBox.class);
    // Scratch reference: each clickable view is first looked up untyped, so the same object can be
    // cast into the fragment field and also saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.savedaddressbutton, "field 'savedaddressbutton' and method 'onSavedAddressButtonClicked'");
    target.savedaddressbutton = Utils.castView(view, R.id.savedaddressbutton, "field 'savedaddressbutton'", MaterialButton.class);
    savedAddressButtonView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread has reset its
    // flag, so a fast double tap calls onSavedAddressButtonClicked once; the other three handlers
    // behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedAddressButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAddressButton, "field 'confirmAddressButton' and method 'onConfirmPickUpAddressButtonClicked'");
    target.confirmAddressButton = Utils.castView(view, R.id.confirmAddressButton, "field 'confirmAddressButton'", MaterialButton.class);
    confirmAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPickUpAddressButtonClicked();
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
    // Display-only views get no listener and therefore need no private copy for unbind.
    target.dest_marker = Utils.findRequiredViewAsType(source, R.id.dest_marker, "field 'dest_marker'", ImageView.class);
    target.destNameTV = Utils.findRequiredViewAsType(source, R.id.destination_name, "field 'destNameTV'", MyTextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.meonlycheckbox = Utils.findRequiredViewAsType(source, R.id.meonlycheckbox, "field 'meonlycheckbox'", CheckBox.class);
  }

  /**
   * Releases the fragment's references to the destroyed view hierarchy, so those views can be
   * collected while the fragment object itself lives on.
   */
  @Override
  public void unbind() {
    PickUpLocationSelectFrag target = this.target;
    // After the first call this.target is null, so one binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseorbuildingTextInputLayout = null;
    target.houseorbuildingTextInputEditText = null;
    target.landmarkTextInputLayout = null;
    target.landmarkTextInputEditText = null;
    target.addressTextInputLayout = null;
    target.addressTextInputEditText = null;
    target.contactTextInputLayout = null;
    target.contactTextInputEditText = null;
    target.pickupcontactNameTextInputEditText = null;
    target.pickupcontactNumberTextInputEditText = null;
    target.contactCL = null;
    target.contactImage = null;
    target.saveaddresscheckbox = null;
    target.savedaddressbutton = null;
    target.confirmAddressButton = null;
    target.currentLocationImage = null;
    target.dest_marker = null;
    target.destNameTV = null;
    target.imageViewBack = null;
    target.meonlycheckbox = null;

    // Removing each listener also drops the anonymous handler's captured reference to the
    // fragment, which would otherwise stay reachable from the view.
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
