/*
 * Shows the banners Utils.getBanner returns for 1 as fragment pages in a ViewPager, using the same
 * layout as HomeEveryTimePopUpActivity, and finishes when the cancel image is tapped.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HomePopUpPagerAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.utils.Utils;

public class HomePopUpActivity extends AppCompatActivity implements View.OnClickListener{

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_pop_up);

        final Banner banners[] = Utils.getBanner(this, 1);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // HomePopUpPagerAdapter pages through the banners with fragments managed by this
        // activity's support fragment manager.
        viewPager.setAdapter(new HomePopUpPagerAdapter(getSupportFragmentManager(), banners));
        final ImageView cancel = (ImageView)findViewById(R.id.cancelIV);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.cancelIV:{
                finish();
                break;
            }
        }
    }
}
