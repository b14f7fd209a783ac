/*
 * Introductory screen whose back button acts like system back and whose request button opens
 * HeroRegistrationActivity.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;

public class HeroRegistrationIntroActivity extends AppCompatActivity {

    @OnClick(R.id.backButton)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.buttonRequest)
    void onRequestClick() {
        startActivity(new Intent(this, HeroRegistrationActivity.class));
        // Finishing here means back from the registration screen skips this intro.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_registration_intro);
        // Attaches the click handlers; the layout must contain both bound ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("HeroRegistrationIntroScreen");
    }
}
