/*
 * Butter Knife binding that finds the header layout in the view tree and assigns it to the
 * activity's backHeaderLL; unbind clears it and throws if called a second time. The WebView isn't
 * bound here, because the activity looks it up itself.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class UpiChromeCustomWithCallback_ViewBinding implements Unbinder {
  private UpiChromeCustomWithCallback target;

  public UpiChromeCustomWithCallback_ViewBinding(UpiChromeCustomWithCallback target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpiChromeCustomWithCallback_ViewBinding(UpiChromeCustomWithCallback target, View source) {
    this.target = target;

    target.backHeaderLL = Utils.findRequiredViewAsType(source, R.id.backHeaderLL, "field 'backHeaderLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpiChromeCustomWithCallback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHeaderLL = null;
  }
}
