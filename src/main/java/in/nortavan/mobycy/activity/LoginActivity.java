/*
 * Runs the mobile-number entry screen. Next checks whether the number is registered: a registered
 * number goes to EnterPasswordActivity, and an unregistered one triggers an OTP request whose
 * success opens NumberValidationActivity. Responses from the login and social validate URLs save
 * the access token, login data and payment mode, then fetch rider details. Screens opened with
 * startActivityForResult all use request code 4004, and a RESULT_OK from any of them closes this
 * screen. The FORGOT_PASSWORD preference is shared state: it is cleared on every click and read
 * when building the OTP request.
 */
package in.nortavan.mobycy.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.UserLoginResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, VolleyResultCallBack
        , GoogleApiClient.OnConnectionFailedListener, TextView.OnEditorActionListener {

    /**
     * Set when an OTP succeeds and passed on when the server reports an invalid user; it is null
     * before any OTP success.
     */
    private LoginData loginData;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen_new);

        findViewById(R.id.registerTV).setOnClickListener(this);
        findViewById(R.id.forgotPasswordTV).setOnClickListener(this);
        findViewById(R.id.nextButton).setOnClickListener(this);
        findViewById(R.id.labelSkip).setOnClickListener(this);
        ((EditText) findViewById(R.id.mobileET)).setOnEditorActionListener(this);
        TextView view = (TextView) findViewById(R.id.policy_tv);
        // A mobile number passed in by the caller is pre-filled into the input field.
        if (getIntent().getStringExtra("mobile") != null) {
            ((EditText) findViewById(R.id.mobileET)).setText(getIntent().getStringExtra("mobile"));
        }
        String str = "By signing up, I confirm that I am at least 15 years old, and that I have read and agreed to Velora's T&Cs and Privacy Policy.";
        SpannableString ss = new SpannableString(str);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(LoginActivity.this.getApplicationContext(), TermsActivity.class);
                LoginActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark));
        // The span offsets are hard-coded: index 102 is where "T&Cs" begins, and 106 ends it, so
        // any edit to the sentence requires recounting them.
        ss.setSpan(foregroundColorSpan, 102, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan, 102, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(LoginActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
                LoginActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark));
        // Offsets 111 to 125 cover the 14 characters of "Privacy Policy" in the same sentence.
        ss.setSpan(foregroundColorSpan2, 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(ss);
        // Without LinkMovementMethod, taps on the clickable spans are not delivered.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    protected void onResume () {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("LoginScreen");
    }

    @Override
    public void onClick (View v) {
        Intent intent;
        // Clearing the flag first means the next-button path always sends forgotPwdFlag=false;
        // only the forgot-password branch sets the flag again.
        NortavanUtils.getInstance().saveToSharedPreference(this, Constants.FORGOT_PASSWORD, null);
        // Read before the switch, so forgot-password and register pass along whatever is typed,
        // even an empty string.
        String mobile = ((EditText) findViewById(R.id.mobileET)).getText().toString();
        switch (v.getId()) {
            case R.id.labelSkip:
                Utils.goForHomeScreen(this);
                break;

            case R.id.nextButton:
                // Validation failures reuse the error handler to show a snackbar, and return skips
                // hiding the keyboard; offline, nothing is sent and no message appears.
                if (TextUtils.isEmpty(mobile)) {
                    onVolleyErrorListener(getString(R.string.enter_mobile));
                    return;
                } else if (!NortavanUtils.getInstance().isValidMobile(mobile)) {
                    onVolleyErrorListener(getString(R.string.enter_valid_mobile));
                    return;
                } else if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingStringRequest(this,
                            UserLoginResponse.class, Request.Method.GET,
                            Constants.CHECK_MOBILE_NO_URL + mobile
                    );
                }

                break;

            case R.id.forgotPasswordTV:
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.FORGOT_PASSWORD, "true");
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.LOGIN_TYPE, null);

                intent = new Intent(this, EnterMobileNumberActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("from", 1);
                startActivity(intent);

                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case R.id.registerTV:
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.LOGIN_TYPE, null);
                intent = new Intent(this, EnterMobileNumberActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("from", 2);
                // Unlike forgot-password, registration is started for a result, so a successful
                // registration closes this screen.
                startActivityForResult(intent, 4004);

                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                break;

        }
        // Runs for every branch that reaches the end of the switch, including skip.
        NortavanUtils.getInstance().hideKeyboard(this, v);
    }

    @Override
    public void onVolleyResultListener (Object object, String requestType) {
        // Request types are matched by substring, so URLs that carry query parameters still match
        // their base constant.
        if (requestType.contains(Constants.FB_VALIDATE_URL) || requestType.contains(Constants.LOGIN_URL)
                || requestType.contains(Constants.GOOGLE_VALIDATE_URL)) {
            LoginData loginData = (LoginData) object;
            NortavanUtils.getInstance().saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());
            // Each value is saved before the rider-detail fetch so that later code can read it
            // from preferences.
            Utils.getRiderDetail(this, true);
        } else if (requestType.contains(Constants.CHECK_MOBILE_NO_URL)) {

            UserLoginResponse userLoginResponse = (UserLoginResponse) object;
            // The number is re-read from the field when the response arrives, not taken from the
            // request.
            String mobile = ((EditText) findViewById(R.id.mobileET)).getText().toString();
            // A null status is treated as unregistered and leads to the OTP path.
            if (userLoginResponse.getStatus() != null && userLoginResponse.getStatus()) {
                Intent i = new Intent(this, EnterPasswordActivity.class);
                i.putExtra("DATA", mobile);
                startActivityForResult(i, 4004);

                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            } else {
                // we got the result about new user/un registered user
                makeOTPRequest(mobile);
            }
        } else if (requestType.contains(Constants.GET_OTP_URL)) {

            CommonResponse commonResponse = (CommonResponse) object;
            String mobile = ((EditText) findViewById(R.id.mobileET)).getText().toString();
            // Only code 2000 moves on to number validation; other codes are silently dropped here.
            if (commonResponse.getCode() == 2000) {
                loginData = new LoginData();
                loginData.setMobile(mobile);
                Intent i = new Intent(this, NumberValidationActivity.class);
                i.putExtra("DATA", loginData);
                startActivityForResult(i,4004);
            }
        }
    }

    private void makeOTPRequest (String mobile) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String s = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
            Uri.Builder getOtp = Uri.parse(Constants.GET_OTP_URL).buildUpon();
            getOtp.appendQueryParameter("mobile", mobile);
            // For example, an empty or null FORGOT_PASSWORD preference gives "" + false, which
            // sends forgotPwdFlag=false, and "true" gives forgotPwdFlag=true.
            getOtp.appendQueryParameter("forgotPwdFlag", ("" + !TextUtils.isEmpty(s)));    // make it true in forgot password case
            String stringUri = getOtp.build().toString();
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, stringUri);
        }
    }

    @Override
    public void onVolleyErrorListener (Object object) {

        if (object != null) {
            if (object instanceof String) {
                NortavanUtils.showSnackBar(this, object.toString());
            } else if (object instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) object;
                // An invalid-user code restarts number entry, carrying loginData, which may still
                // be null.
                if (commonResponse.getCode() == Constants.INVALID_USER) {
                    Intent intent = new Intent(this, EnterMobileNumberActivity.class);
                    intent.putExtra("DATA", loginData);
                    startActivityForResult(intent, 4004);
                } else {
                    // Other codes recurse with the message text, so they end in the String
                    // snackbar branch.
                    onVolleyErrorListener(commonResponse.getMessage());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every child screen is launched with 4004, so a successful finish of any of them also
        // closes the login screen.
        if(resultCode == RESULT_OK) {
            if (requestCode == 4004) {
                finish();
            }
        }
    }

    @Override
    public void onConnectionFailed (ConnectionResult connectionResult) {

    }

    @Override
    public boolean onEditorAction (TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            // A throwaway view with the next button's id reuses the same validation and request
            // path as a real tap.
            View view = new View(this);
            view.setId(R.id.nextButton);
            onClick(view);
        }
        // Returning false lets the editor's default handling of the action still run.
        return false;
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
