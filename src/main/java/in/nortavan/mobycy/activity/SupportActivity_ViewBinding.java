/*
 * Binds the six SupportActivity fields marked @BindView by looking each one up by id under a root
 * view, and clears them again in unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.locationLl = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
    target.requestMobycyLl = Utils.findRequiredViewAsType(source, R.id.requestMobycy_ll, "field 'requestMobycyLl'", LinearLayout.class);
    target.permRadio = Utils.findRequiredViewAsType(source, R.id.perm_radio, "field 'permRadio'", RadioGroup.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.landmark = Utils.findRequiredViewAsType(source, R.id.landmark, "field 'landmark'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationLl = null;
    target.requestMobycyLl = null;
    target.permRadio = null;
    target.address = null;
    target.landmark = null;
    target.city = null;
  }
}
