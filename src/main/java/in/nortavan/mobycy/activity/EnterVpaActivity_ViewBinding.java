/*
 * Connects EnterVpaActivity's authenticateButton and idEditText to the views with ids button and
 * editText, and routes button clicks to onAuthenticateClick. The button view is kept in
 * view7f0a0143 so unbind can detach the listener after nulling both fields. A second call to
 * unbind throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class EnterVpaActivity_ViewBinding implements Unbinder {
  private EnterVpaActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View view7f0a0143;

  public EnterVpaActivity_ViewBinding(EnterVpaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterVpaActivity_ViewBinding(final EnterVpaActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method, which is why its error text
    // names both.
    view = Utils.findRequiredView(source, R.id.button, "field 'authenticateButton' and method 'onAuthenticateClick'");
    target.authenticateButton = Utils.castView(view, R.id.button, "field 'authenticateButton'", MaterialButton.class);
    view7f0a0143 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap does not call onAuthenticateClick twice.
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
    EnterVpaActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticateButton = null;
    target.idEditText = null;

    // The listener is detached here because view7f0a0143 is the only reference left to the button
    // once the fields are nulled.
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
