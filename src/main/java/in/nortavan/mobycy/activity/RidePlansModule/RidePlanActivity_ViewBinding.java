/*
 * Binds RidePlanActivity's single view field, its ViewPager, looked up by id in the window's decor
 * view or in a given source view, and nulls it on unbind(). unbind() works once per instance; a
 * second call throws IllegalStateException because the stored target is already null.
 */
package in.nortavan.mobycy.activity.RidePlansModule;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class RidePlanActivity_ViewBinding implements Unbinder {
    private RidePlanActivity target;
  
    public RidePlanActivity_ViewBinding(RidePlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }
  
    public RidePlanActivity_ViewBinding(RidePlanActivity target, View source) {
        this.target = target;
  
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }
  
    @Override
    public void unbind() {
        RidePlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
  
        target.viewPager = null;
    }
}
