/*
 * Looks up the pager and tab layout in ViewAllTaskFragment's layout by id and assigns them to its
 * fields, failing if either is missing or of another type. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;

public class ViewAllTaskFragment_ViewBinding implements Unbinder {
  private ViewAllTaskFragment target;

  public ViewAllTaskFragment_ViewBinding(ViewAllTaskFragment target, View source) {
    this.target = target;

    target.taskDetailViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTaskDetail, "field 'taskDetailViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ViewAllTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDetailViewPager = null;
    target.tabLayout = null;
  }
}
