/*
 * Runs an intro slider of the banners for 8 plus three drawables, shows page dots that ignore
 * touches, and offers next and skip buttons. Next on the last page, and skip on any page, both
 * just finish when a token and login data are stored. Otherwise they open LeadingActivity or
 * HomeActivity with the extra onClick set to Rental. Back finishes with a slide animation.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HomePopUpPagerAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

public class HowToActivity extends AppCompatActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_to);

        final Banner banners[] = Utils.getBanner(this, 8);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The drawable array is passed to the adapter together with the banners.
        viewPager.setAdapter(new HomePopUpPagerAdapter(getSupportFragmentManager(), banners,new int[]{R.drawable.intro_slider_3,R.drawable.intro_slider_2,R.drawable.intro_slider_1}));

        // Dots only indicate the page; tapping them is swallowed
        TabLayout tabLayout = (TabLayout)findViewById(R.id.dots_tl);
        // The true argument keeps the dots in step when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        // Token and login data are read once when the screen opens; both button handlers decide
        // from these captured values.
        final String token = NortavanUtils.getInstance().getFromSharedPreference(HowToActivity.this, "ACCESS_TOKEN");
        final LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(HowToActivity.this,
                Constants.LOGIN_DATA, LoginData.class);

        ((MyTextViewRegular)findViewById(R.id.nextButton)).setOnClickListener(view -> {
            // True only on the last page: with three pages the adapter count is 3, so index 2
            // matches.
            if(viewPager.getAdapter().getCount() - 1 == viewPager.getCurrentItem()){
                // When both a non-empty token and login data are stored, finishing returns to
                // whatever screen is below this one.
                if(!TextUtils.isEmpty(token) && loginData != null){
                    finish();
                }else {
                    Intent intent;
                    // LeadingActivity is chosen only when login data exists and reports no
                    // existing ride; missing login data also leads to HomeActivity.
                    if(loginData != null && !loginData.isRideExist()){
                        intent = new Intent(HowToActivity.this, LeadingActivity.class);
                    }else{
                        intent = new Intent(HowToActivity.this, HomeActivity.class);
                    }
                    intent.putExtra("onClick", "Rental");
                    startActivity(intent);
                    finish();
                }
            }else {
                // Otherwise move one page forward with a smooth scroll.
                viewPager.setCurrentItem(getItem(+1), true);
            }
        });

        ((MyTextViewRegular)findViewById(R.id.skipButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip applies the same decision as next does on the last page, from any page.
                if(!TextUtils.isEmpty(token) && loginData != null){
                    finish();
                }else {
                    Intent intent;
                    if(loginData != null && !loginData.isRideExist()){
                        intent = new Intent(HowToActivity.this, LeadingActivity.class);
                    }else{
                        intent = new Intent(HowToActivity.this, HomeActivity.class);
                    }
                    intent.putExtra("onClick", "Rental");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * Returns the current index plus the offset, or 0 when the pager is not yet set.
     */
    private int getItem(int i) {
        if (viewPager != null) {
            return viewPager.getCurrentItem() + i;
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the given slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }
}
