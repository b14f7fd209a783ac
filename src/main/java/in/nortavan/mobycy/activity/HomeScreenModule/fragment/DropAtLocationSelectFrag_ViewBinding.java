/*
 * Wires DropAtLocationSelectFrag's fields to views in its layout and routes clicks on four views
 * to handler methods: the saved-address button, the confirm-address button, the current-location
 * image and the back image. The constructor looks up every view by id and keeps each clickable one
 * in its own field here. unbind clears the fragment's fields and then detaches the listeners
 * through those stored references. Construction needs the inflated layout, and unbind may run at
 * most once.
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

public class DropAtLocationSelectFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DropAtLocationSelectFrag target;

  /**
   * Held only so unbind can remove its listener, as are the three view fields below.
   */
  private View savedAddressButtonView;

  private View confirmAddressButtonView;

  private View currentLocationImageView;

  private View imageViewBackView;

  public DropAtLocationSelectFrag_ViewBinding(final DropAtLocationSelectFrag target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so one reference can be cast into
    // the field and also given a listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain every one of these views.
    target.houseorbuildingTextInputLayout = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputLayout, "field 'houseorbuildingTextInputLayout'", TextInputLayout.class);
    target.houseorbuildingTextInputEditText = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputEditText, "field 'houseorbuildingTextInputEditText'", TextInputEditText.class);
    target.landmarkTextInputLayout = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputLayout, "field 'landmarkTextInputLayout'", TextInputLayout.class);
    target.landmarkTextInputEditText = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputEditText, "field 'landmarkTextInputEditText'", TextInputEditText.class);
    target.addressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressTextInputLayout, "field 'addressTextInputLayout'", TextInputLayout.class);
    target.addressTextInputEditText = Utils.findRequiredViewAsType(source, R.id.addressTextInputEditText, "field 'addressTextInputEditText'", TextInputEditText.class);
    target.contactTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contactTextInputLayout, "field 'contactTextInputLayout'", TextInputLayout.class);
    target.contactTextInputEditText = Utils.findRequiredViewAsType(source, R.id.contactTextInputEditText, "field 'contactTextInputEditText'", TextInputEditText.class);
    // These two fields take the views whose ids are pickupcontactNameTextInputEditText and
    // pickupcontactNumberTextInputEditText, so the layout must define those ids.
    target.dropcontactNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNameTextInputEditText, "field 'dropcontactNameTextInputEditText'", TextInputEditText.class);
    target.dropcontactNumberTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNumberTextInputEditText, "field 'dropcontactNumberTextInputEditText'", TextInputEditText.class);
    target.contactCL = Utils.findRequiredViewAsType(source, R.id.contactCL, "field 'contactCL'", ConstraintLayout.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", RelativeLayout.class);
    target.saveaddresscheckbox = Utils.findRequiredViewAsType(source, R.id.saveaddresscheckbox, "field 'saveaddresscheckbox'", CheckBox.class);
    target.meonlycheckbox = Utils.findRequiredViewAsType(source, R.id.meonlycheckbox, "field 'meonlycheckbox'", CheckBox.class);
    // The description names both the field and the handler, so a lookup failure says which click
    // binding could not be made.
    view = Utils.findRequiredView(source, R.id.savedaddressbutton, "field 'savedaddressbutton' and method 'onSavedAddressButtonClicked'");
    target.savedaddressbutton = Utils.castView(view, R.id.savedaddressbutton, "field 'savedaddressbutton'", MaterialButton.class);
    savedAddressButtonView = view;
    // The debouncing listener drops further clicks that arrive before the first one's handling is
    // reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedAddressButtonClicked();
      }
    });
    // A click on the confirm button calls onConfirmPickUpAddressButtonClicked on the fragment.
    view = Utils.findRequiredView(source, R.id.confirmAddressButton, "field 'confirmAddressButton' and method 'onConfirmPickUpAddressButtonClicked'");
    target.confirmAddressButton = Utils.castView(view, R.id.confirmAddressButton, "field 'confirmAddressButton'", MaterialButton.class);
    confirmAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPickUpAddressButtonClicked();
      }
    });
    // The current-location image is both stored in a field and clickable, routed to
    // onCurrentLocationClicked.
    view = Utils.findRequiredView(source, R.id.currentLocationImage, "field 'currentLocationImage' and method 'onCurrentLocationClicked'");
    target.currentLocationImage = Utils.castView(view, R.id.currentLocationImage, "field 'currentLocationImage'", ImageView.class);
    currentLocationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClicked();
      }
    });
    // Display-only views: looked up and type-checked but given no listener.
    target.dest_marker = Utils.findRequiredViewAsType(source, R.id.dest_marker, "field 'dest_marker'", ImageView.class);
    target.destNameTV = Utils.findRequiredViewAsType(source, R.id.destination_name, "field 'destNameTV'", MyTextViewMedium.class);
    // Same back-image wiring as the other clickable views, calling onBackButtonClicked.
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
    DropAtLocationSelectFrag target = this.target;
    // Throws IllegalStateException when the target is already null, that is, on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; after this the fragment must not touch
    // any bound view.
    target.houseorbuildingTextInputLayout = null;
    target.houseorbuildingTextInputEditText = null;
    target.landmarkTextInputLayout = null;
    target.landmarkTextInputEditText = null;
    target.addressTextInputLayout = null;
    target.addressTextInputEditText = null;
    target.contactTextInputLayout = null;
    target.contactTextInputEditText = null;
    target.dropcontactNameTextInputEditText = null;
    target.dropcontactNumberTextInputEditText = null;
    target.contactCL = null;
    target.contactImage = null;
    target.saveaddresscheckbox = null;
    target.meonlycheckbox = null;
    target.savedaddressbutton = null;
    target.confirmAddressButton = null;
    target.currentLocationImage = null;
    target.dest_marker = null;
    target.destNameTV = null;
    target.imageViewBack = null;

    // Removing each listener drops the view's reference to the fragment, and then the stored view
    // reference is cleared as well.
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
