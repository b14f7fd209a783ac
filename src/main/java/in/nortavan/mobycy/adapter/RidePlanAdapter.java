/*
 * Serves ride-plan fragments to a ViewPager from a list filled by addFragment. As a state adapter
 * it may destroy off-screen pages and keep only their saved state.
 */
package in.nortavan.mobycy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride-plan pages, one fragment per vehicle type, in the order they were added.
 */
public class RidePlanAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public RidePlanAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Once the adapter is attached to a pager, call notifyDataSetChanged after adding a fragment.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
