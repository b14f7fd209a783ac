/*
 * Pages through popup banners, each page a new HomePopupFragment. Each fragment is given its index
 * plus the full Banner array and the int array, and picks its own entry from them. The page count
 * is the int array's length plus the banner count, and setPrimaryItem records the page being shown
 * for getCurrentFragment.
 */
package in.nortavan.mobycy.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.fragment.HomePopupFragment;
import in.nortavan.mobycy.utils.Constants;

public class HomePopUpPagerAdapter extends FragmentPagerAdapter {

    private Banner[] banners;
    /**
     * Defaults to an empty array, so the two-argument constructor yields a count of the banners
     * alone. With the three-argument constructor, 2 entries here and 3 banners give 5 pages.
     */
    private int[] resBanner = new int[0];
    private Fragment currentFragment;

    public HomePopUpPagerAdapter(FragmentManager fm, Banner[] banners) {
        super(fm);
        this.banners = banners;
    }

    public HomePopUpPagerAdapter(FragmentManager fm, Banner[] banners, int[] resBanner) {
        super(fm);
        this.resBanner = resBanner;
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle data = new Bundle();
        data.putInt("DATA", position);
        data.putSerializable(Constants.SUB_DATA, banners);
        data.putIntArray(Constants.ADDITIONAL_DATA, resBanner);
        Fragment frag = new HomePopupFragment();
        frag.setArguments(data);
        return frag;
    }

    @Override
    public int getCount() {
        return resBanner.length + (banners == null ? 0:banners.length);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment(){
        return currentFragment;
    }
}
