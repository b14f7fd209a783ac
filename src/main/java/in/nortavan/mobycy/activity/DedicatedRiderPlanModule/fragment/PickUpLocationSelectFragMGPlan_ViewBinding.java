/*
 * Binds the pickup-address form views of PickUpLocationSelectFragMGPlan and connects four of them
 * to the fragment's click handlers, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id inside the given source view, checks it against the field's
 * declared type and writes it straight into the fragment's fields. Those fields are usable only
 * between construction and unbind. The clickable views are also kept in this object's own fields
 * so unbind can detach their listeners. unbind clears the fragment fields, then removes each
 * listener, and a second call throws.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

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

public class PickUpLocationSelectFragMGPlan_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind call is detected.
   */
  private PickUpLocationSelectFragMGPlan target;

  /**
   * This field and the three that follow keep the clickable views themselves, so unbind can still
   * reach them to remove listeners after the fragment's matching fields are nulled.
   */
  private View savedaddressbuttonView;

  private View confirmAddressButtonView;

  private View currentLocationImageView;

  private View imageViewBackView;

  public PickUpLocationSelectFragMGPlan_ViewBinding(
      final PickUpLocationSelectFragMGPlan target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is not found under source or the
    // view is not of the given class. The quoted text names the field in that error message.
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
    // For clickable views, the lookup and the cast are separate steps so that the raw View can be
    // stored. The description string names both the field and the handler method, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.savedaddressbutton, "field 'savedaddressbutton' and method 'onSavedAddressButtonClicked'");
    target.savedaddressbutton = Utils.castView(view, R.id.savedaddressbutton, "field 'savedaddressbutton'", MaterialButton.class);
    savedaddressbuttonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. A quick double tap therefore runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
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
    target.dest_marker = Utils.findRequiredViewAsType(source, R.id.dest_marker, "field 'dest_marker'", ImageView.class);
    // The field name differs from the layout id: destNameTV is bound from R.id.destination_name.
    target.destNameTV = Utils.findRequiredViewAsType(source, R.id.destination_name, "field 'destNameTV'", MyTextViewMedium.class);
    // The back image gets the same find, cast, store and listen sequence as the buttons above. Its
    // clicks go to onBackButtonClicked.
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

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled below.
    PickUpLocationSelectFragMGPlan target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into the view hierarchy. Any
    // fragment code that touches these fields after unbind sees null.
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

    // Listeners are removed through the views saved in this class, because the fragment's own
    // fields were already set to null above.
    savedaddressbuttonView.setOnClickListener(null);
    savedaddressbuttonView = null;
    confirmAddressButtonView.setOnClickListener(null);
    confirmAddressButtonView = null;
    currentLocationImageView.setOnClickListener(null);
    currentLocationImageView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
