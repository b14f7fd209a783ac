/*
 * Help menu that opens the matching screen for a tapped tile and then closes itself. The battery,
 * damaged vehicle and payment tiles open FeedbackIssueActivity with type 0, 1 and 2. The other
 * issues tile opens SupportActivity and how-to opens HowToActivity, and every tile except how-to
 * also logs an analytics event.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;

public class FeedbackSupportActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_support);
        //View clicks
        findViewById(R.id.battery_issue_ll).setOnClickListener(this);
        findViewById(R.id.damaged_vehicle_ll).setOnClickListener(this);
        findViewById(R.id.payment_issue_ll).setOnClickListener(this);
        // The blank area has no case in onClick, so tapping it only reaches finish() and closes
        // the screen.
        findViewById(R.id.blank_area_rl).setOnClickListener(this);
        findViewById(R.id.other_issues_ll).setOnClickListener(this);
        findViewById(R.id.how_to).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log("FeedBackSupportScreen");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.battery_issue_ll:
                // The type extra selects the title and checkbox options in FeedbackIssueActivity.
                startActivity(new Intent(this, FeedbackIssueActivity.class).putExtra("type", 0));
                // Logs under the help string with BUTTON_ID; battery and vehicle send 2, while
                // payment and other issues send 28.
                NortavanAnalytic.getInstance(FeedbackSupportActivity.this).logEvent(
                        getString(R.string.help),
                        Constants.BUTTON_ID, 2);
                break;
            case R.id.damaged_vehicle_ll:
                startActivity(new Intent(this, FeedbackIssueActivity.class).putExtra("type", 1));
                NortavanAnalytic.getInstance(FeedbackSupportActivity.this).logEvent(
                        getString(R.string.help),
                        Constants.BUTTON_ID, 2);
                break;
            case R.id.payment_issue_ll:
                startActivity(new Intent(this, FeedbackIssueActivity.class).putExtra("type", 2));
                NortavanAnalytic.getInstance(FeedbackSupportActivity.this).logEvent(
                        getString(R.string.help),
                        Constants.BUTTON_ID, 28);
                break;
            case R.id.other_issues_ll:
                startActivity(new Intent(this, SupportActivity.class));
                NortavanAnalytic.getInstance(FeedbackSupportActivity.this).logEvent(
                        getString(R.string.help),
                        Constants.BUTTON_ID, 28);
                break;
            case R.id.how_to:
                startActivity(new Intent(this, HowToActivity.class));
                break;
        }
        // Runs for every registered view, so this menu never stays open after a tap.
        finish();
    }
}
