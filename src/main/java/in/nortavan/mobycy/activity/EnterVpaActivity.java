/*
 * Lets the user enter a UPI ID and checks it with the server: the button sends a request to
 * AUTHENTICATE_UPI_ID with the text as the "vpa" parameter. The response goes to the inner
 * AuthenticateUpiCallback rather than to the activity. Code 12009 passes the response message as
 * "DATA" to UpiChromeCustomWithCallback under request 10007 and closes this screen. A back press
 * ends with result code -2, and results for any other request code end with RESULT_CANCELED.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class EnterVpaActivity extends UpiBaseActivity {

    @BindView(R.id.button)
    MaterialButton authenticateButton;

    @BindView(R.id.editText)
    EditText idEditText;

    /**
     * EnterVpaActivity_ViewBinding wires this method to the button through a debouncing listener.
     */
    @OnClick({R.id.button})
    void onAuthenticateClick() {
        Uri.Builder builder = Uri.parse(Constants.AUTHENTICATE_UPI_ID).buildUpon();
        builder.appendQueryParameter("vpa", idEditText.getText().toString());
        String url = builder.build().toString();
        NortavanVolley.getInstance().showProgress(this);
        // A separate callback object receives the response, so this activity does not itself
        // implement VolleyResultCallBack.
        NortavanVolley.getInstance().makingStringRequest(new AuthenticateUpiCallback(), CommonResponse.class, 0, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_authentication);
        ButterKnife.bind(this);
        authenticateButton.setText("Confirm");
        // The header uses the "title" extra when present and the add_money string otherwise.
        setBackHeader(getIntent().hasExtra("title")?getIntent().getStringExtra("title"):getResources().getString(R.string.add_money));
    }
    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("EnterVpaScreen");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any request code other than 10007 cancels and closes this screen; a 10007
        // result changes nothing here.
        if (requestCode != 10007) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a back
        // press apart from both.
        setResult(-2);
        finish();
        super.onBackPressed();
    }

    public void onBroadcastReceived(Intent intent) {

    }

    private class AuthenticateUpiCallback implements VolleyResultCallBack {

        @Override
        public void onVolleyResultListener(Object object, String flag) {
            if (object instanceof CommonResponse) {
                CommonResponse response = (CommonResponse) object;
                // Only code 12009 acts; any other successful code changes nothing on screen.
                if (response.getCode() == 12009) {
                    String upiPayLoad = response.getMessage();
                    Intent intent = new Intent(EnterVpaActivity.this, UpiChromeCustomWithCallback.class);
                    intent.putExtra("title", "Upi Authentication");
                    intent.putExtra("DATA", upiPayLoad);
                    startActivityForResult(intent, 10007);
                    finish();
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object object) {
            if (object instanceof String) {
                NortavanUtils.showSnackBar(EnterVpaActivity.this, object.toString());
            } else if (object instanceof CommonResponse) {
                // A CommonResponse is shown through the String branch, with its message as the
                // snackbar text.
                onVolleyErrorListener(((CommonResponse) object).getMessage());
            }
        }

    }
}
