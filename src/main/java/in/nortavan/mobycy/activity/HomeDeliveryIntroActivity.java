/*
 * Shows the home delivery intro screen, whose request button opens HomeDeliveryActivity and closes
 * this screen, and whose back button acts like the system back.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;

public class HomeDeliveryIntroActivity extends AppCompatActivity {

    @OnClick(R.id.buttonRequest)
    void onRequestClick() {
        startActivity(new Intent(this, HomeDeliveryActivity.class));
        // Finishing here means back from the delivery screen skips this intro.
        finish();
    }

    @OnClick(R.id.backButton)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_delivery_intro);
        // Binding must follow setContentView so the buttons exist to attach to.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("HomeDeliveryIntroScreen");
    }
}
