/*
 * Wires three views of a DestinationActivity layout into its fields and clears them again. The
 * constructor looks up each id under a root view, and unbind nulls the same fields, so the two
 * lists must stay in step when a field is added.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;

public class DestinationActivity_ViewBinding implements Unbinder {
  private DestinationActivity target;

  public DestinationActivity_ViewBinding(DestinationActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public DestinationActivity_ViewBinding(DestinationActivity target, View source) {
    this.target = target;

    target.currentLocationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLocation, "field 'currentLocationImageView'", ImageView.class);
    target.selectLocation = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'selectLocation'", MyButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DestinationActivity target = this.target;
    // Clearing the stored target first makes a second unbind call fail here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentLocationImageView = null;
    target.selectLocation = null;
    target.backButton = null;
  }
}
