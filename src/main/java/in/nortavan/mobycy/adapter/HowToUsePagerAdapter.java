package in.nortavan.mobycy.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import in.nortavan.mobycy.fragment.HowToUseFragment;

/**
 * Pager of three pages, each a HowToUseFragment told its index through the "DATA" argument.
 */
public class HowToUsePagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;

    public HowToUsePagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public int getCount() {
        // Fixed page count, so getItem is only asked for positions 0, 1 and 2.
        return 3;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA",position);

        Fragment fragment = new HowToUseFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Called when a fragment becomes the primary page of the view pager;
     * keeps track of it as the current fragment.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // Remember the new primary fragment if it differs from the current one
        if (getCurrentFragment() != object) {
            // The pager passes the object built for this position, so the cast to Fragment holds
            // here.
            currentFragment = ((Fragment) object);
        }

        super.setPrimaryItem(container, position, object);
    }
}
