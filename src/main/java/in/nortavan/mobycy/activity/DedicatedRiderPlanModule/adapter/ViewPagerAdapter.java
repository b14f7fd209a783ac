/*
 * Passes the FragmentManager and behavior flag straight to TaskDetailAdapter and forwards add to
 * its addFragment.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.nortavan.mobycy.adapter.TaskDetailAdapter;

/**
 * Pages through the active-plan fragments added to it.
 */
public class ViewPagerAdapter extends TaskDetailAdapter {
    public ViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void add(Fragment fragment) {
        addFragment(fragment);
    }
}
