package in.nortavan.ecom.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        ImageView image = (ImageView) view.findViewById(0);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(1);

        } else if (position <= 1) {
            // With a width of 1000, position 0.5 shifts the image by -250. The division is integer
            // division, so a width of 1001 still gives 500.
            image.setTranslationX(-position * (pageWidth / 2)); //Half the normal speed


        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(1);
        }
    }
}
