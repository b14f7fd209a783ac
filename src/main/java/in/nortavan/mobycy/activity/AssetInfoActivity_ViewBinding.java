/*
 * Assigns AssetInfoActivity's actionButton from a root view, by default the window's decor view,
 * and clears it on unbind. unbind nulls its target first, so a second call throws
 * IllegalStateException.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;

public class AssetInfoActivity_ViewBinding implements Unbinder {
  private AssetInfoActivity target;

  @UiThread
  public AssetInfoActivity_ViewBinding(AssetInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetInfoActivity_ViewBinding(AssetInfoActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field actionButton if the id is missing or the view is not a
    // MyButton.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", MyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
  }
}
