/*
 * Logs in with the number passed from EnterMobileNumberActivity, shown read-only, and a password
 * of at least six characters, expecting a LoginData response. On success it stores the access
 * token, the LoginData and the payment option in shared preferences. It then opens LeadingActivity
 * when no ride exists, or fetches rider details and sets RESULT_OK, which the caller turns into
 * its own finish. The forgot-password link sets FORGOT_PASSWORD to "true" and reopens
 * EnterMobileNumberActivity, and every other click clears that preference.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;

public class EnterPasswordActivity extends AppCompatActivity implements VolleyResultCallBack, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * ButterKnife.bind fills this field in onCreate and must run after setContentView so the view
     * exists.
     */
    @BindView(R.id.mobileET)
    EditText mobileET;
    TextView privacyTV;
    private String mobile;
    private Activity mActivity = EnterPasswordActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen_with_forgotpassword);
        ButterKnife.bind(this);
        // The number arrives as a plain String under "DATA", which is how
        // EnterMobileNumberActivity.onEventListener sends it.
        mobile = getIntent().getStringExtra("DATA");
        privacyTV=findViewById(R.id.policy_tv);
        findViewById(R.id.nextButton).setOnClickListener(this);
        findViewById(R.id.forgotPasswordTVUpdated).setOnClickListener(this);
        mobileET.setText(mobile);
        // The field is disabled, so the phone read back in onClick is the passed number rather
        // than user input.
        mobileET.setClickable(false);
        mobileET.setEnabled(false);


        ((EditText) findViewById(R.id.passwordET)).setOnEditorActionListener(this);
        // The span offsets below cover "T&Cs" and "Privacy Policy" in this text
        String textPlay = "By signing up, I confirm that I am at least 15 years old, and that I have read and agreed to Rovane's T&Cs and Privacy Policy.";
        SpannableString spanString = new SpannableString(textPlay);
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
        // These are the same text and offsets as in EnterMobileNumberActivity. The range 102 to
        // 106 (end exclusive) is the 4-character "T&Cs", and 111 to 125 is the 14-character
        // "Privacy Policy". The offsets must follow any edit to this text.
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
        privacyTV.setText(spanString);
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        privacyTV.setMovementMethod(LinkMovementMethod.getInstance());

    }
    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("EnterPasswordScreen");
    }

    @Override
    public void onVolleyResultListener(Object object, String flag) {
        // Only results whose flag contains LOGIN_URL are handled; the login request below uses
        // that URL with LoginData.class, which is what this cast relies on.
        if (flag.contains(Constants.LOGIN_URL)) {
            LoginData loginData = (LoginData) object;


            // Both branches save the same three preferences and differ only afterwards. With no
            // ride the code opens LeadingActivity; with a ride it loads rider details and sets
            // RESULT_OK, which EnterMobileNumberActivity receives under request 4004.
            if (loginData != null && !loginData.isRideExist()) {
                NortavanUtils.getInstance().saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
                NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                NortavanUtils.getInstance().saveToSharedPreference(this,Constants.PAYMENT_MODE,loginData.getPaymentOption());
                startActivity(new Intent(this, LeadingActivity.class));
            } else if (loginData != null) {
                NortavanUtils.getInstance().saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
                NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                NortavanUtils.getInstance().saveToSharedPreference(this,Constants.PAYMENT_MODE,loginData.getPaymentOption());

                Utils.getRiderDetail(this, true);
                setResult(Activity.RESULT_OK);
            }
        }


    }

    @Override
    public void onVolleyErrorListener(Object object) {

        // A CommonResponse is reduced to its message and shown through this String branch as a
        // long toast.
        if (object instanceof String) {
            Toast.makeText(getApplicationContext(), object.toString(), Toast.LENGTH_LONG).show();
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Every click first clears FORGOT_PASSWORD; only the forgot-password branch sets it back
        // to "true", which EnterMobileNumberActivity.makeRequest turns into forgotPwdFlag=true.
        NortavanUtils.getInstance().saveToSharedPreference(this,Constants.FORGOT_PASSWORD,null);
        String phone = ((EditText) findViewById(R.id.mobileET)).getText().toString();
        switch (v.getId()) {
            case R.id.forgotPasswordTVUpdated:
                NortavanUtils.getInstance().saveToSharedPreference(this,Constants.FORGOT_PASSWORD,"true");
                // LOGIN_TYPE is cleared too; EnterMobileNumberActivity checks it in onCreate to
                // decide whether to read a "DATA" extra.
                NortavanUtils.getInstance().saveToSharedPreference(this,Constants.LOGIN_TYPE,null);
                Intent intent = new Intent(mActivity, EnterMobileNumberActivity.class);
                intent.putExtra("mobile", phone);
                mActivity.startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                break;
            case R.id.nextButton:
                // The keyboard is hidden before validation, so it is dismissed even when an error
                // toast follows.
                NortavanUtils.getInstance().hideKeyboard(this, v);
                String password = ((EditText) findViewById(R.id.passwordET)).getText().toString();
                if (TextUtils.isEmpty(password)) {
                    onVolleyErrorListener(getString(R.string.enter_password));
                    return;
                }
                // For example, "12345" (5 characters) is rejected with password_error, while
                // "123456" passes.
                if (password.length() < 6) {
                    onVolleyErrorListener(getString(R.string.password_error));
                    return;
                }
                // With no network the tap does nothing further, though the keyboard is already
                // hidden.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    // This request uses the getInstance overload that takes the phone and
                    // password, and the response is parsed as LoginData for
                    // onVolleyResultListener.
                    NortavanVolley.getInstance(phone, password)
                            .makingStringRequest(this, LoginData.class, 0, Constants.LOGIN_URL);


                }
        }


    }


    private HashMap<String, Boolean> mobileArr = new HashMap<String, Boolean>() {{
        boolean authStatus = true;
        put("9000000001", authStatus);
        put("9000000002", authStatus);
        put("9000000003", authStatus);
        put("9000000004", authStatus);
    }};

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Keyboard Done on the password field is routed to onClick as a nextButton tap through a
        // throwaway View with that id; returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view = new View(this);
            view.setId(R.id.nextButton);
            onClick(view);
        }
        return false;
    }
}
