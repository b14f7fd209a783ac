/*
 * Shows a carousel of the banners that Utils.getBanner returns for 7 in a ViewPager, and closes
 * when the cancel image is tapped.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.CarouselAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.utils.Utils;

public class HomeEveryTimePopUpActivity extends AppCompatActivity implements View.OnClickListener{

    private CarouselAdapter adapter;
    private ViewPager viewPager;
    private Activity mActivity = this;
    private Banner[] banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_pop_up);

        // The array from Utils.getBanner is kept in a field and handed to CarouselAdapter, which
        // builds the pages from it.
        banners = Utils.getBanner(this, 7);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new CarouselAdapter(banners, this);
        viewPager.setAdapter(adapter);
        // 50 pixels of padding on every side inset the pages inside the pager.
        viewPager.setPadding(50,50,50,50);

        final ImageView cancel = (ImageView)findViewById(R.id.cancelIV);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel image is registered with this listener; tapping it finishes the
        // activity.
        switch (v.getId()){
            case R.id.cancelIV:{
                finish();
                break;
            }
        }
    }
}
