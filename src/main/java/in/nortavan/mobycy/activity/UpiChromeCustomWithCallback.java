/*
 * Loads a payment or authentication URL supplied by the backend in a WebView, sending the stored
 * access token as a bearer header, and finishes with a result when the flow ends. Two paths detect
 * the end: the WebView client matches each finished page URL against success and failure paths,
 * and broadcasts routed from UpiBaseActivity report mandate or Paytm outcomes. Either path sets
 * RESULT_OK or RESULT_CANCELED and finishes. Pressing back twice within two seconds returns -2.
 * When the launcher used FLAG_ACTIVITY_FORWARD_RESULT, these results go to that launcher's caller.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.Map;

public class UpiChromeCustomWithCallback extends UpiBaseActivity {
    private String url;
    /**
     * Set by the first back press and cleared two seconds later by a delayed task.
     */
    private boolean doubleBackToExitPressedOnce = false;
    @BindView(R.id.backHeaderLL)
    LinearLayout backHeaderLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_callback);
        ButterKnife.bind(this);
        setBackHeader(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "UPI");
        // The title is still set above, but the whole header row is hidden.
        backHeaderLL.setVisibility(View.GONE);
        WebView myWebView = findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        String token = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        Map<String, String> headers = new HashMap<>();
        // When no token is stored, no Authorization header is added and the page loads without it.
        if (!TextUtils.isEmpty(token))
            headers.put("Authorization", "Bearer " + token);

        // The URL comes from the "DATA" extra put in by the launching screen.
        url = getIntent().getStringExtra("DATA");
        Log.e("Redirect URL", url);
        myWebView.loadUrl(url, headers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("UpiChromeCustomWithCallbackScreen");

        try {
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null) {
            // The three success actions give RESULT_OK and the three fail actions give
            // RESULT_CANCELED. The MGPLAN actions leave the screen open.
            if (intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS") ||
                    intent.getAction().equals("PAYTM_SUCCESS") ||
                    intent.getAction().equals("PAYTM_SUBSCRIPTION_SUCCESS")) {
                setResult(RESULT_OK);
                finish();
            } else if (intent.getAction().equals("UPI_APPROVE_MANDATE_FAIL") ||
                    intent.getAction().equals("PAYTM_FAIL") ||
                    intent.getAction().equals("PAYTM_SUBSCRIPTION_FAIL")) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each constant is matched by its path alone: BASE_URL is stripped, so a finished URL
            // on any host that contains that path counts. The checks run in order: UPI success,
            // then UPI failure, then the three Paytm paths.
            if (url.contains(Constants.SUCCESS_UPI_URL.replace(Constants.BASE_URL, ""))) {
                setResult(RESULT_OK);
                UpiChromeCustomWithCallback.this.finish();
            }
            else if (url.contains(Constants.FAILURE_UPI_URL.replace(Constants.BASE_URL, ""))) {
                setResult(RESULT_CANCELED);
                UpiChromeCustomWithCallback.this.finish();
            }
           else if (url.contains(Constants.SUCCESS_PAYTM_URL.replace(Constants.BASE_URL, "")) ||
                    url.contains(Constants.SUCCESS_PAYTM_URL2.replace(Constants.BASE_URL, "")) ||
                    url.contains(Constants.FAILURE_PAYTM_URL2.replace(Constants.BASE_URL, ""))) {
                setResult(RESULT_OK);
                UpiChromeCustomWithCallback.this.finish();
           }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press inside the two-second window returns -2 and closes the screen.
        if (doubleBackToExitPressedOnce) {
            setResult(-2);
            finish();
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        NortavanUtils.showSnackBar(UpiChromeCustomWithCallback.this,"Please click BACK again to exit");
        // The delayed reset runs on the looper of the thread that handles the back press.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
