package in.nortavan.mobycy.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import in.nortavan.mobycy.dto.Banner;

/**
 * Banner carousel: one HomePopupFragment page per banner, in the fragment manager of the activity
 * given as context. In HomeEveryTimePopUpActivity a tap on a page opens the screen its caption names.
 */
public class CarouselAdapter extends HomePopUpPagerAdapter {

    public CarouselAdapter(Banner[] banners, Context context) {
        super(((FragmentActivity) context).getSupportFragmentManager(), banners);
    }
}
