/*
 * Links the activity's ButterKnife-annotated fields to views found by id under a root view, and
 * sets them back to null when unbind is called. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set, which onCreate does by calling
 * setContentView before ButterKnife.bind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that error.
    target.currentLocationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLocation, "field 'currentLocationImageView'", ImageView.class);
    target.selectLocation = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'selectLocation'", MyButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", RelativeLayout.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.editTextCompleteAddress, "field 'addressEditText'", EditText.class);
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.editTextContactNumber, "field 'numberEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.editTextContactName, "field 'nameEditText'", EditText.class);
    target.landmarkEditText = Utils.findRequiredViewAsType(source, R.id.editTextLandmark, "field 'landmarkEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentLocationImageView = null;
    target.selectLocation = null;
    target.backButton = null;
    target.addressEditText = null;
    target.numberEditText = null;
    target.nameEditText = null;
    target.landmarkEditText = null;
  }
}
