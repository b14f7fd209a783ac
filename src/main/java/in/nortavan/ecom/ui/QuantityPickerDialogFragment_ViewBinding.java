/*
 * Binds the eleven number TextViews of a quantity picker dialog to fields on its fragment, and
 * clears them again. The constructor looks up each view in the given root and stores it on the
 * target. unbind must then be called once. It drops both the target reference and every view
 * field, so the fragment no longer holds views from a layout that has gone away.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class QuantityPickerDialogFragment_ViewBinding implements Unbinder {
  private QuantityPickerDialogFragment target;

  // Each lookup is required. If the source tree has no view with that id, or the view is not a
  // TextView, the lookup throws with the quoted field name. A layout missing any of
  // textViewNumber0 to textViewNumber10 therefore fails here at bind time, not later when the
  // field is used.
  public QuantityPickerDialogFragment_ViewBinding(QuantityPickerDialogFragment target, View source
      ) {
    this.target = target;

    target.textView0 = Utils.findRequiredViewAsType(source, R.id.textViewNumber0, "field 'textView0'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textViewNumber1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textViewNumber2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textViewNumber3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textViewNumber4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textViewNumber5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textViewNumber6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textViewNumber7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textViewNumber8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textViewNumber9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textViewNumber10, "field 'textView10'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantityPickerDialogFragment target = this.target;
    // this.target is set to null before the fields are cleared. A second unbind call therefore
    // hits this check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView0 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
  }
}
