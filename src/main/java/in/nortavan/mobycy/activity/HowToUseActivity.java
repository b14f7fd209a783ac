/*
 * Shows the intro pages in a ViewPager backed by HowToUsePagerAdapter, with two ways out. Login
 * opens LoginActivity and finishes this screen, and keep browsing hands off to
 * Utils.goForHomeScreen without finishing here.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.adapter.HowToUsePagerAdapter;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

public class HowToUseActivity extends AppCompatActivity implements View.OnClickListener{

    private ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(new HowToUsePagerAdapter(getSupportFragmentManager()));

        (findViewById(R.id.loginButton)).setOnClickListener(this);
        (findViewById(R.id.keepBrowsingTV)).setOnClickListener(this);

        // Marks the intro as seen as soon as it is shown, even if the user leaves without choosing
        // either option.
        NortavanUtils.getInstance().saveToSharedPreference(this,"IS_FIRST_TIME","false");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loginButton:
                startActivity(new Intent(HowToUseActivity.this,LoginActivity.class));
                finish();
                break;
            case R.id.keepBrowsingTV:
                Utils.goForHomeScreen(this);
                break;
        }
    }
}
