/*
 * Shows a profile form with email, name and an optional Aadhaar field, prefilled from
 * MobycyApplication, and sends the stored LoginData with the new values to the profile update URL.
 * onCreate loads loginData from shared preferences, and the next button validates the fields and
 * copies them into it before the POST. A LoginData response is saved to shared preferences and
 * opens RegisteredSuccessActivity. Skip goes straight to that screen with no checks and no
 * request. Validation messages and server errors both reach the user as toasts through
 * onVolleyErrorListener.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class EnterEmailActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, VolleyResultCallBack {

    /**
     * Loaded from shared preferences under Constants.LOGIN_DATA in onCreate. onClick writes the
     * form values into it, and it is then sent as the JSON body of the update request.
     */
    private LoginData loginData;

    /**
     * Finishes this screen so that back does not return to it. Skip and a successful update both
     * lead here.
     */
    private void navigateToHome() {

        Intent intent = new Intent(EnterEmailActivity.this, RegisteredSuccessActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.skipLL:

                navigateToHome();

                break;

            case R.id.nextButton:

                // All three fields are read again on every click, so the latest typed text is what
                // gets validated and sent.
                String email = ((EditText)findViewById(R.id.emailET)).getText().toString();
                String name = ((EditText)findViewById(R.id.nameET)).getText().toString();
                String aadhar = ((EditText)findViewById(R.id.adharCardET)).getText().toString();
                if (TextUtils.isEmpty(email)) {
                    // The error listener is reused here only to show the message as a toast.
                    onVolleyErrorListener(getString(R.string.enter_email));
                    return;
                }

                if (!NortavanUtils.getInstance().isValidEmail(email)) {
                    onVolleyErrorListener(getString(R.string.enter_valid_email));
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    onVolleyErrorListener(getString(R.string.enter_name));
                    return;
                }

                // The Aadhaar number is optional, so empty text passes. Any other text must be at
                // least 12 characters long: "12345" is rejected, while 12 or more characters pass
                // without a digit check.
                if (!TextUtils.isEmpty(aadhar) && aadhar.length() < 12) {
                    onVolleyErrorListener(getString(R.string.not_valid_aadhar_card));
                    return;
                }

                loginData.setEmail(email);
                loginData.setName(name);
                loginData.setAadharNo(aadhar);

                // With no network nothing is sent, and no message is shown here.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

                    NortavanVolley.getInstance().showProgress(EnterEmailActivity.this);
                    NortavanVolley.getInstance()
                            .makingJsonRequest(EnterEmailActivity.this, LoginData.class, Request.Method.POST, Constants.UPDATE_PROFILE_URL, loginData);
                }
                break;
        }

        // Runs after skip, after sending, or when offline. A validation failure returns early, so
        // the keyboard stays open to let the user correct the field.
        NortavanUtils.getInstance().hideKeyboard(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_email);

        // The flag is written as soon as the screen is created, before the user enters or skips
        // anything.
        NortavanUtils.getInstance().saveToSharedPreference(this, "EMAIL_VIEWED", "true");
        loginData  = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        (findViewById(R.id.nextButton)).setOnClickListener(this);
        (findViewById(R.id.skipLL)).setOnClickListener(this);

        EditText emailET = (EditText) findViewById(R.id.emailET);
        // Empty or null values become "", so the field never gets null text.
        emailET.setText(TextUtils.isEmpty(MobycyApplication.getInstance().getEmail()) ? "" : MobycyApplication.getInstance().getEmail());
        // Puts the cursor after the prefilled text.
        emailET.setSelection(emailET.getText().toString().length());

        EditText nameET = (EditText) findViewById(R.id.nameET);
        nameET.setText(TextUtils.isEmpty(MobycyApplication.getInstance().getName()) ? "" : MobycyApplication.getInstance().getName());
        nameET.setSelection(nameET.getText().toString().length());

        EditText adharCardET =  ((EditText) findViewById(R.id.adharCardET));
        adharCardET.setOnEditorActionListener(this);

        // INVISIBLE keeps the field's layout space, and onClick still reads and validates its
        // text.
        adharCardET.setVisibility(View.INVISIBLE);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The Done key on the Aadhaar field takes the same path as tapping next. Returning false
        // leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (findViewById(R.id.nextButton)).performClick();
        }

        return false;
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // Strings are toasted directly, a CommonResponse is unwrapped to its message and handled
        // again, and other types are ignored.
        if(object instanceof  String){
            Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
        }else if(object instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String tag) {

        // Only a LoginData result is handled, and the tag is not checked.
        if (object instanceof LoginData) {

            // This local variable shadows the field, so the field keeps the data that was sent.
            LoginData loginData= (LoginData) object;

            NortavanUtils.getInstance().saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE,loginData.getPaymentOption());
            navigateToHome();
        }
    }
}
