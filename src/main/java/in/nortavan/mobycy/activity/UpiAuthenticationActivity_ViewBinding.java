/*
 * Butter Knife binding for UpiAuthenticationActivity. It finds the button and the edit text in the
 * given view tree, assigns them to the activity's fields, and wires the button's click to
 * onAuthenticateClick through a debouncing listener. unbind clears those fields and the listener,
 * and it can run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class UpiAuthenticationActivity_ViewBinding implements Unbinder {
  private UpiAuthenticationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view7f0a0143;

  public UpiAuthenticationActivity_ViewBinding(UpiAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpiAuthenticationActivity_ViewBinding(final UpiAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'authenticateButton' and method 'onAuthenticateClick'");
    target.authenticateButton = Utils.castView(view, R.id.button, "field 'authenticateButton'", MaterialButton.class);
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticateClick();
      }
    });
    target.idEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'idEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    UpiAuthenticationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticateButton = null;
    target.idEditText = null;

    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
