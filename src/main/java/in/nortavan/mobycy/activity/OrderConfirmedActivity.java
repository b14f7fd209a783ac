/*
 * Shows a payment-confirmation screen. It optionally fills in the paid amount from the launching
 * intent and always shows a contact message with two highlighted parts. Butter Knife binds the
 * three views in onCreate, and tapping the back image goes back as the system back action does.
 * Each resume writes a Crashlytics log line naming the screen.
 */
package in.nortavan.mobycy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;

import java.util.Locale;

public class OrderConfirmedActivity extends AppCompatActivity {
    /**
     * Intent extra key read as a String, so callers must put the amount as text, not as a number.
     */
    public static final String BUNDLE_KEY_AMOUNT = "BUNDLE_KEY_AMOUNT";
    @BindView(R.id.textViewPayemnt)
    TextView confirmationTextView;
    @BindView(R.id.labelReachOut)
    TextView reachOutTextView;
    @BindView(R.id.imgBack)
    ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmed);
        // Must come after setContentView, so the bound fields exist before they are used below.
        ButterKnife.bind(this);
        // Without the extra, the layout's own text stays. With it, a null value becomes empty. For
        // example, "250" gives "Your payment for " followed by the rupee-symbol string resource,
        // then 250, then " has been received successfully.".
        if (getIntent().hasExtra(BUNDLE_KEY_AMOUNT)) {
            String amount = getIntent().getStringExtra(BUNDLE_KEY_AMOUNT);
            String formatted = String.format(Locale.US, "Your payment for %s%s has been received successfully.", getResources().getString(R.string.symbol_rupee), amount == null ? "" : amount);
            confirmationTextView.setText(formatted);
        }
        SpannableString spannableString = new SpannableString("For any clarification please leave a mail at a@web.example or reach us at +91-5550100100.");
        // Highlight the e-mail address and the phone number
        ForegroundColorSpan emailSpan = new ForegroundColorSpan(Color.BLACK);
        ForegroundColorSpan phoneSpan = new ForegroundColorSpan(Color.BLACK);
        // The offsets are hard-coded against the literal above. 45 to 58 covers exactly the
        // 13-character address, and 74 to 88 covers the 14-character number, before the final
        // period. Any edit to the sentence needs these indices recounted, or the highlight lands
        // on the wrong characters.
        spannableString.setSpan(emailSpan, 45, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(phoneSpan, 74, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.reachOutTextView.setText(spannableString);
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        // Uses the normal back path, so the activity finishes just as with the system back button.
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("OrderConfirmedActivity");
    }
}
