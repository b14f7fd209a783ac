/*
 * Lets the user choose a password and sends it in one of two ways. If the FORGOT_PASSWORD
 * preference is non-empty, a GET reset request is sent with the mobile number, OTP and new
 * password; otherwise a POST set-password request is sent. The update button and the keyboard's
 * Done action both go through onClick, which checks the input and network before sending. A
 * LoginData reply stores the session and moves to PrimaryKYCActivity. A CommonResponse reply with
 * code 2000 in the reset flow clears the flag and returns to login.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class SetPasswordActivity extends AppCompatActivity implements View.OnClickListener, VolleyResultCallBack, TextView.OnEditorActionListener {
    /**
     * Set to this in the constructor and used as the context for the snackbar and for analytics.
     */
    private Activity mActivity;
    private LoginData loginData;

    private ImageView backIV;

    public SetPasswordActivity() {
        mActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Stored login data is the default. The SUB_DATA extra replaces it only when the
        // forgot-password flag is also set, so the extra is ignored in the plain set-password
        // flow.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        String data = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
        if (getIntent().getSerializableExtra(Constants.SUB_DATA) != null && !TextUtils.isEmpty(data)) {
            loginData = (LoginData) getIntent().getSerializableExtra(Constants.SUB_DATA);
        }

        backIV = findViewById(R.id.imageViewBack);
        backIV.setOnClickListener(this);
        findViewById(R.id.updateButton).setOnClickListener(this);
        ((EditText) findViewById(R.id.passwordET)).setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SetPasswordActivityScreen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack: {
                this.onBackPressed();
                break;
            }

            case R.id.updateButton: {
                EditText passwordET = findViewById(R.id.passwordET);

                String updatedPassword = passwordET.getText().toString();
                // An empty entry shows enter_password. A 5-character entry such as "abc12" shows
                // password_error, while 6 characters pass. Both early returns also skip hiding the
                // keyboard.
                if (TextUtils.isEmpty(updatedPassword)) {
                    onVolleyErrorListener(getString(R.string.enter_password));

                    return;
                } else if (updatedPassword.length() < 6) {
                    onVolleyErrorListener(getString(R.string.password_error));

                    return;
                }

                // Without a network connection nothing is sent and no message is shown.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

                    String forgotPasswordStr = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
                    // Resetting the password through the forgot-password flow
                    if (!TextUtils.isEmpty(forgotPasswordStr)) {
                        Uri.Builder builder = Uri.parse(Constants.FORGOT_PASSWORD_URL).buildUpon();

                        // The reset request expects a CommonResponse and the set-password request
                        // expects LoginData. These result classes decide which branch of
                        // onVolleyResultListener handles the reply.
                        builder.appendQueryParameter("username", loginData.getMobile());
                        builder.appendQueryParameter("otp", loginData.getOtp());
                        builder.appendQueryParameter("newPassword", updatedPassword);

                        NortavanVolley.getInstance().showProgress(this);
                        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, builder.build().toString());
                    } else {
                        Uri.Builder builder = Uri.parse(Constants.SET_PASSWORD_URL).buildUpon();

                        builder.appendQueryParameter("password", updatedPassword);

                        NortavanVolley.getInstance().showProgress(this);
                        NortavanVolley.getInstance().makingStringRequest(this, LoginData.class, Request.Method.POST, builder.build().toString());
                    }
                }
            }
        }

        // Runs after every click that does not return early, including the back button.
        NortavanUtils.getInstance().hideKeyboard(this, view);
    }

    @Override
    public void onVolleyResultListener(Object result, String tag) {
        if (result instanceof LoginData) {
            LoginData loginData = (LoginData) result;

            // The access token is saved under the literal key "ACCESS_TOKEN", alongside the whole
            // login object and its payment mode.
            NortavanUtils.getInstance().saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());

            // Logging Facebook sign-up event
            NortavanAnalytic.getInstance(mActivity).logFacebookEvent("SIGN_UP");

            startActivity(new Intent(this, PrimaryKYCActivity.class));

            finish();
        } else if (result instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) result;

            // Saving null clears the forgot-password flag, so later visits take the set-password
            // path. The success text is shown through the error listener only because that
            // listener displays any String as a snackbar.
            if(!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, Constants.FORGOT_PASSWORD)) &&
                    commonResponse.getCode() == 2000) {
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.FORGOT_PASSWORD, null);
                onVolleyErrorListener(getString(R.string.password_changed));
                Utils.goForLogIn(this);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is handled. A throwaway view carrying the update button's id sends
        // it down the same validation and request path as a button tap.
        if (i == EditorInfo.IME_ACTION_DONE) {
            View view = new View(this);
            view.setId(R.id.updateButton);

            onClick(view);
        }

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        return false;
    }
}
