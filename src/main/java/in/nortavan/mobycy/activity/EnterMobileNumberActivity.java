/*
 * Collects a mobile number, validates it and requests an OTP through NortavanVolley. The request
 * sends forgotPwdFlag=true whenever the FORGOT_PASSWORD preference is non-empty, and
 * EnterPasswordActivity sets that preference before routing back here. A result with code 2000
 * opens NumberValidationActivity carrying loginData. An error with code 4004 shows a dialog that
 * gets this activity as its listener, and onEventListener(2000) then opens EnterPasswordActivity.
 * LoginActivity and EnterPasswordActivity are both started with request 4004, and a RESULT_OK from
 * either closes this screen with RESULT_OK.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class EnterMobileNumberActivity extends AppCompatActivity implements View.OnClickListener, VolleyResultCallBack, OnEventListener, TextView.OnEditorActionListener {

    Button nextButton;
    TextView registerTV;
    /**
     * Starts as an empty LoginData that onCreate may replace with the "DATA" extra; onClick stores
     * the validated mobile in it before it is forwarded to NumberValidationActivity.
     */
    private LoginData loginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen_new);
        nextButton = findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        registerTV = findViewById(R.id.registerTV);
        registerTV.setOnClickListener(this);
        registerTV.setText("Already a user ? Log In");
        findViewById(R.id.labelSkip).setVisibility(View.GONE);
        TextView labelCreateAccount = findViewById(R.id.labelCreateAccount);
        labelCreateAccount.setGravity(4);
        findViewById(R.id.labelNote).setVisibility(View.GONE);
        findViewById(R.id.forgotPasswordTV).setVisibility(View.GONE);

        // The passed "DATA" extra is used only when a LOGIN_TYPE preference is saved; the
        // registerTV path and EnterPasswordActivity's forgot-password path both clear that
        // preference.
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, Constants.LOGIN_TYPE)))
            loginData = (LoginData) getIntent().getSerializableExtra("DATA");
        findViewById(R.id.nextButton).setOnClickListener(this);
        ((EditText) findViewById(R.id.mobileET)).setOnEditorActionListener(this);
        // Pre-fills the number when one is passed, as EnterPasswordActivity does under "mobile"
        // for forgot password.
        if (getIntent().getStringExtra("mobile") != null) {
            ((EditText) findViewById(R.id.mobileET)).setText(getIntent().getStringExtra("mobile"));
        }

         // getIntExtra defaults to -1, so an absent "from" extra or any value other than 1 gives
         // the sign-up wording; only 1 gives the reset wording.
         if (getIntent().getIntExtra("from", -1) != 1) {
             nextButton.setText("Sign Up");
             labelCreateAccount.setText("Create new Account");
        } else {
              nextButton.setText("Send OTP");
              labelCreateAccount.setText("Reset Your Password");
        }


        // The span offsets below cover "T&Cs" and "Privacy Policy" in this text
        String textPlay = "By signing up, I confirm that I am at least 15 years old, and that I have read and agreed to Rovane's T&Cs and Privacy Policy.";
        SpannableString spanString = new SpannableString(textPlay);
        // Opens TermsActivity when the "T&Cs" range is tapped; updateDrawState keeps the default
        // link paint but drops the underline, so the range shows only the colour span.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent in = new Intent(getApplicationContext(), TermsActivity.class);
                startActivity(in);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        };
        TextView policy_tv = (TextView) findViewById(R.id.policy_tv);
        policy_tv.setVisibility(View.VISIBLE);
        // Span ends are exclusive: 102 to 106 covers 4 characters and 111 to 125 covers 14. Any
        // edit to the text before or inside these phrases must move the colour and click spans
        // together.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 102, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan, 102, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent in = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                startActivity(in);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        };
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan, 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policy_tv.setText(spanString);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither link would open.
        policy_tv.setMovementMethod(LinkMovementMethod.getInstance());


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Adds a Crashlytics breadcrumb each time the screen returns to the foreground.
        FirebaseCrashlytics.getInstance().log("EnterMobileNumberScreen");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextButton:
                // A validation failure reuses the String branch of onVolleyErrorListener to show a
                // snackbar and returns early, which also skips hideKeyboard at the end.
                String mobile = ((EditText) findViewById(R.id.mobileET)).getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    onVolleyErrorListener(getString(R.string.enter_mobile));
                    return;
                }
                if (!NortavanUtils.getInstance().isValidMobile(mobile)) {
                    onVolleyErrorListener(getString(R.string.enter_valid_mobile));
                    return;
                }
                // The number must be stored before the request because onVolleyResultListener
                // forwards loginData unchanged to NumberValidationActivity.
                loginData.setMobile(mobile);
                makeRequest(mobile);
                break;
            case R.id.registerTV:

                mobile = ((EditText) findViewById(R.id.mobileET)).getText().toString();
                // LOGIN_TYPE is cleared before LoginActivity starts; request code 4004 lets
                // onActivityResult close this screen when login returns RESULT_OK.
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.LOGIN_TYPE, null);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, 4004);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);


                break;
        }
        NortavanUtils.getInstance().hideKeyboard(this, v);
    }

    /**
     * Does nothing when no network is available. The flag is sent as the text "true" or "false":
     * any non-empty FORGOT_PASSWORD value gives "true". The response is parsed as CommonResponse
     * and delivered to this activity's callbacks.
     */
    private void makeRequest(String mobile) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String flag = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
            Uri.Builder builder = Uri.parse(Constants.GET_OTP_URL).buildUpon();
            builder.appendQueryParameter("mobile", mobile);
            builder.appendQueryParameter("forgotPwdFlag", String.valueOf(!TextUtils.isEmpty(flag)));
            String url = builder.build().toString();
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, url);
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String flag) {
        // Only code 2000 advances; any other successful response leaves the screen unchanged.
        if (object instanceof CommonResponse && ((CommonResponse) object).getCode() == 2000) {
            Intent intent = new Intent(this, NumberValidationActivity.class);
            intent.putExtra("DATA", loginData);
            startActivity(intent);

        }


    }

    @Override
    public void onVolleyErrorListener(Object object) {

        Log.d("Error-->", object.toString());


        // Strings, including validation messages from onClick, become snackbars. A CommonResponse
        // with code 4004 opens the yes/no dialog, and every other code is re-dispatched as the
        // not_registered_yet string.
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {

            if (((CommonResponse) object).getCode() == 4004) {
                MyDialog.showCommonInformationDialog(this, this, getString(R.string.mobile_number_exist), getString(R.string.yes),getString(R.string.no));
            } else {
                onVolleyErrorListener(getString(R.string.not_registered_yet));
            }


        }

    }

    @Override
    public void onEventListener(int eventType, Object object) {

    }

    @Override
    public void onEventListener(int eventType) {
        // The number goes to the password screen as a plain String under "DATA", which
        // EnterPasswordActivity reads with getStringExtra.
        if (eventType == 2000) {
            Intent intent = new Intent(this, EnterPasswordActivity.class);
            intent.putExtra("DATA", ((EditText) findViewById(R.id.mobileET)).getText().toString());
            startActivityForResult(intent, 4004);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both LoginActivity and EnterPasswordActivity use request 4004, so a successful result
        // from either closes this screen and passes RESULT_OK to whatever started it.
        if (resultCode == Activity.RESULT_OK && requestCode == 4004) {
            setResult(Activity.RESULT_OK);
            finish();

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A throwaway View carrying the nextButton id lets onClick's switch treat the keyboard
            // Done action like a button tap. Returning false leaves the event unconsumed, so the
            // editor's default handling still runs.
            View view = new View(this);
            view.setId(R.id.nextButton);
            onClick(view);
        }
        return false;
    }
}
