/*
 * Wires EnterPasswordActivity's mobileET field to the view with id mobileET, searching the
 * window's decor view unless another root is given; unbind nulls the field and rejects a second
 * call.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  private EnterPasswordActivity target;

  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target, View source) {
    this.target = target;

    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
  }

  @Override
  public void unbind() {
    EnterPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileET = null;
  }
}
