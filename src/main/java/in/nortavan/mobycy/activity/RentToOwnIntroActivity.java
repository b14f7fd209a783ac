/*
 * Introduces rent-to-own and lets the user request it. The back arrow behaves like the system back
 * button. The request button opens RentToOwnActivity and finishes this screen, so going back from
 * there does not return here. The bottom navigation handles only the rental and store items,
 * through BottomNavigationUtils.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.BottomNavigationUtils;

public class RentToOwnIntroActivity extends AppCompatActivity {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;

    @OnClick(R.id.backIV)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.buttonRequest)
    void onRequestClick() {
        Intent intent = new Intent(this, RentToOwnActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack after it opens the request screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("RentToOwnIntroActivityScreen");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_to_own_intro);
        // Must come before the listener is set, because bottom_navigation is null until binding.
        ButterKnife.bind(this);
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {


            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bn_rental:
                        BottomNavigationUtils.openRental(RentToOwnIntroActivity.this);
                        return true;
                    case R.id.bn_store:
                        BottomNavigationUtils.openZyppMart(RentToOwnIntroActivity.this);
                        return true;
                }
                // Returning false for any other item leaves that item unselected in the
                // BottomNavigationView.
                return false;
            }
        });
    }
}
