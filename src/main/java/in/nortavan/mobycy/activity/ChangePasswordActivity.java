/*
 * Lets a signed-in user change their password. Input from two fields is checked locally, then sent
 * as query parameters of a POST, and the login data returned replaces the cached copy. The Done
 * key on the new-password field runs the same path as the next button. Both errors and the success
 * notice appear as snackbars through onVolleyErrorListener.
 */
package in.nortavan.mobycy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class ChangePasswordActivity extends BaseActivity
        implements View.OnClickListener, VolleyResultCallBack,
        TextView.OnEditorActionListener
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_new);

        findViewById(R.id.nextButton).setOnClickListener(this);
        ((EditText) findViewById(R.id.passwordET)).setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ChangePasswordScreen");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.nextButton) {
            String oldPassword = ((EditText) findViewById(R.id.oldPasswordET)).getText().toString();
            String password = ((EditText) findViewById(R.id.passwordET)).getText().toString();

            // Checks run in this order: old password present, new password present, then at least
            // six characters; for example, "abc12" has five characters and gets the length
            // message.
            if (TextUtils.isEmpty(oldPassword)) {
                onVolleyErrorListener(getString(R.string.enter_old_password));
            } else if (TextUtils.isEmpty(password)) {
                onVolleyErrorListener(getString(R.string.enter_password));
            } else if (password.length() < 6) {
                onVolleyErrorListener(getString(R.string.password_error));
            } else {

                //hit API to change password
                Uri uri = Uri.parse(Constants.CHANGE_PASSWORD_URL).buildUpon()
                        .appendQueryParameter("oldPassword", oldPassword)
                        .appendQueryParameter("password", password)
                        .build();
                String url = uri.toString();
                // Without a network nothing is sent and no message appears.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingJsonRequest(this,
                            LoginData.class,
                            Request.Method.POST,
                            url, null);
                }
            }
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        if (requestType.contains(Constants.CHANGE_PASSWORD_URL)) {
            // The reply is parsed as LoginData; it replaces the cached login, and its payment
            // option is stored separately before the success message shows and the screen
            // finishes.
            LoginData loginData = (LoginData) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA,
                    loginData);
            NortavanUtils.getInstance()
                    .saveToSharedPreference(this, Constants.PAYMENT_MODE,
                            loginData.getPaymentOption());
            onVolleyErrorListener(getString(R.string.updated_successfully));
            finish();
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            // A throwaway view with the next button's id lets the Done key reuse the validation
            // and request in onClick; returning false leaves the keyboard's own handling of the
            // action in place.
            View view=new View(this);
            view.setId(R.id.nextButton);
            onClick(view);
        }
        return false;
    }
}
