/*
 * Connects a DropAtLocationSelectFragMGPlan to the widgets of its inflated layout. The constructor
 * looks up each widget by resource id and assigns it to the fragment's fields: address and contact
 * inputs, checkboxes, marker and name views, and four clickable views. Taps on the saved address
 * button, confirm button, current location image and back image are passed on to fragment methods.
 * The four clickable views are also kept in this binding, so unbind() can take the listeners off
 * them after it has nulled the fragment's fields. The layout must exist before construction, and
 * unbind() works once; a second call throws.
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

public class DropAtLocationSelectFragMGPlan_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() relies on this to detect a repeated call.
   */
  private DropAtLocationSelectFragMGPlan target;

  /**
   * Kept only so unbind() can clear the click listeners; the fragment's own fields for these views
   * are nulled first.
   */
  private View savedAddressButtonView;

  private View confirmAddressButtonView;

  private View currentLocationImageView;

  private View imageViewBackView;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws an
   * IllegalStateException naming the field, so this constructor checks that the layout matches the
   * fields listed here.
   */
  public DropAtLocationSelectFragMGPlan_ViewBinding(final DropAtLocationSelectFragMGPlan target,
      View source) {
    this.target = target;

    View view;
    target.houseorbuildingTextInputLayout = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputLayout, "field 'houseorbuildingTextInputLayout'", TextInputLayout.class);
    target.houseorbuildingTextInputEditText = Utils.findRequiredViewAsType(source, R.id.houseorbuildingTextInputEditText, "field 'houseorbuildingTextInputEditText'", TextInputEditText.class);
    target.landmarkTextInputLayout = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputLayout, "field 'landmarkTextInputLayout'", TextInputLayout.class);
    target.landmarkTextInputEditText = Utils.findRequiredViewAsType(source, R.id.landmarkTextInputEditText, "field 'landmarkTextInputEditText'", TextInputEditText.class);
    target.addressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressTextInputLayout, "field 'addressTextInputLayout'", TextInputLayout.class);
    target.addressTextInputEditText = Utils.findRequiredViewAsType(source, R.id.addressTextInputEditText, "field 'addressTextInputEditText'", TextInputEditText.class);
    target.contactTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contactTextInputLayout, "field 'contactTextInputLayout'", TextInputLayout.class);
    target.contactTextInputEditText = Utils.findRequiredViewAsType(source, R.id.contactTextInputEditText, "field 'contactTextInputEditText'", TextInputEditText.class);
    // The two drop contact fields are looked up by the pickupcontactName and pickupcontactNumber
    // ids, the same ids the AddReportingFragment binding uses. The layout must therefore define
    // these inputs under those ids.
    target.dropcontactNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNameTextInputEditText, "field 'dropcontactNameTextInputEditText'", TextInputEditText.class);
    target.dropcontactNumberTextInputEditText = Utils.findRequiredViewAsType(source, R.id.pickupcontactNumberTextInputEditText, "field 'dropcontactNumberTextInputEditText'", TextInputEditText.class);
    target.contactCL = Utils.findRequiredViewAsType(source, R.id.contactCL, "field 'contactCL'", ConstraintLayout.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", RelativeLayout.class);
    target.saveaddresscheckbox = Utils.findRequiredViewAsType(source, R.id.saveaddresscheckbox, "field 'saveaddresscheckbox'", CheckBox.class);
    target.meonlycheckbox = Utils.findRequiredViewAsType(source, R.id.meonlycheckbox, "field 'meonlycheckbox'", CheckBox.class);
    // The view is looked up once, cast for the fragment field, stored for unbind(), and given the
    // click listener, in that order.
    view = Utils.findRequiredView(source, R.id.savedaddressbutton, "field 'savedaddressbutton' and method 'onSavedAddressButtonClicked'");
    target.savedaddressbutton = Utils.castView(view, R.id.savedaddressbutton, "field 'savedaddressbutton'", MaterialButton.class);
    savedAddressButtonView = view;
    // The debouncing listener drops a tap that comes in before the last one was handled, so
    // onSavedAddressButtonClicked does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedAddressButtonClicked();
      }
    });
    // On this screen the confirm button calls onConfirmPickUpAddressButtonClicked on the fragment.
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
  }

  @Override
  public void unbind() {
    // Reading and clearing target before anything else means a repeated unbind() throws at the
    // check instead of working on a cleared binding.
    DropAtLocationSelectFragMGPlan target = this.target;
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

    // Taking off the listeners removes the views' references to the fragment, which the anonymous
    // listeners capture.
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
