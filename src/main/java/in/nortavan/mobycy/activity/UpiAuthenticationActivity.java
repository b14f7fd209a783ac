/*
 * Collects a UPI id from the user and asks the backend to authenticate it for the payment mode the
 * caller passed in. A tap on the button builds a request URL from the typed id and the mode and
 * sends it through NortavanVolley. When the response carries code 12009, the screen opens
 * UpiChromeCustomWithCallback on the URL found in the response message, forwards its own result to
 * that screen and finishes. Broadcasts routed from UpiBaseActivity can also close the screen, and
 * pressing back returns result code -2.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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

public class UpiAuthenticationActivity extends UpiBaseActivity {
    /**
     * Holds the "selectedMode" extra, or an empty string when that extra is absent; it is sent as
     * the selectedWallet query parameter.
     */
    private String paymentMode;
    @BindView(R.id.button)
    MaterialButton authenticateButton;
    @BindView(R.id.editText)
    EditText idEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_authentication);
        ButterKnife.bind(this);
        paymentMode = getIntent().hasExtra("selectedMode") ? getIntent().getStringExtra("selectedMode") : "";

        // Uses the caller's "title" extra when present and otherwise falls back to the add-money
        // string resource.
        setBackHeader(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getResources().getString(R.string.add_money));
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("UpiAuthenticationScreen");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any request code other than 10007 cancels and closes this screen; a result
        // for 10007 leaves it open.
        if (requestCode != 10007) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.button)
    void onAuthenticateClick() {
        Uri.Builder builder = Uri.parse(Constants.AUTHENTICATE_UPI_ID).buildUpon();
        // appendQueryParameter percent-encodes the typed text, so characters such as '@' in a UPI
        // id arrive escaped in the URL.
        builder.appendQueryParameter("vpa", idEditText.getText().toString());
        builder.appendQueryParameter("selectedWallet", paymentMode);
        String authUrl = builder.build().toString();
        NortavanVolley.getInstance().showProgress(UpiAuthenticationActivity.this);
        NortavanVolley.getInstance().makingStringRequest(new AuthenticateUpiCallback(), CommonResponse.class, 0, authUrl);
    }

    public void onBroadcastReceived(Intent intent) {
        // Only the UPI_APPROVE_MANDATE_SUCCESS action with refreshType 12018 acts here. Any other
        // action, including the fail action, and any other refresh type is ignored. A missing
        // refreshType reads as -1 and is ignored too.
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")) {
            if (intent.getIntExtra("refreshType", -1) == 12018) {
                if (getIntent().hasExtra("selectedMode")) {
                    NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, getIntent().getStringExtra("selectedMode"));
                }
                // The SUB_DATA parcelable from the launching intent is handed back as the result;
                // if the caller sent none, the extra is null.
                setResult(RESULT_OK, new Intent().putExtra(Constants.SUB_DATA, (Parcelable) getIntent().getParcelableExtra(Constants.SUB_DATA)));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // -2 sets a user back-out apart from RESULT_OK (-1) and RESULT_CANCELED (0).
        setResult(-2);
        finish();
        super.onBackPressed();
    }

    /**
     * Handles the authentication reply. A reply that isn't a CommonResponse, or has a code other
     * than 12009, changes nothing on screen.
     */
    private class AuthenticateUpiCallback implements VolleyResultCallBack {

        @Override
        public void onVolleyResultListener(Object object, String requestType) {
            if (object instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) object;
                if (commonResponse.getCode() == 12009) {
                    String url = commonResponse.getMessage();
                    Intent intent = new Intent(UpiAuthenticationActivity.this, UpiChromeCustomWithCallback.class);
                    intent.putExtra("title", "Upi Authentication");
                    intent.putExtra("DATA", url);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes the web screen's setResult on to whoever
                    // started this activity for a result, which is why this activity can finish
                    // right after starting it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            // String errors show as a snackbar. A CommonResponse error calls this method again
            // with its message, so it ends in the String branch. A null message matches neither
            // branch and shows nothing.
            if (error instanceof String) {
                NortavanUtils.showSnackBar(UpiAuthenticationActivity.this, error.toString());

            } else if (error instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse) error).getMessage());
            }
        }
    }
}
