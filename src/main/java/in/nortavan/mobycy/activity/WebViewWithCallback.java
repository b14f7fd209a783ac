/*
 * Shows a payment web page and reports its outcome to the calling screen as an activity result.
 * onCreate loads the URL passed in the "DATA" extra, and adds a bearer token header only when that
 * URL's host and scheme match Constants.BASE_URL. After each page finishes loading, the MyBrowser
 * client checks its URL against known success and failure paths. On a match it sets the result,
 * saving the chosen payment mode first on the main success path, and closes the screen.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewWithCallback extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_callback);
        // When no "title" extra is passed, the header falls back to the add-money string resource.
        setBackHeader(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getResources().getString(R.string.add_money));

        WebView webViewCallback = (WebView) findViewById(R.id.webview);
        webViewCallback.setWebViewClient(new MyBrowser());
        WebSettings webSettings = webViewCallback.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webViewCallback.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // An empty or missing token means no Authorization header is added, even for backend URLs.
        String zyppWalletAccessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        String pageUrl = getIntent().getStringExtra("DATA");
        Map<String, String> extraHeaders = new HashMap<>();
        // The token goes only to the app's own backend; any other host is loaded with an empty
        // header map.
        if (!TextUtils.isEmpty(zyppWalletAccessToken) && isBackendUrl(pageUrl))
            extraHeaders.put("Authorization", "Bearer " + zyppWalletAccessToken);
        webViewCallback.loadUrl(pageUrl, extraHeaders);
    }

    private static boolean isBackendUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Constants.BASE_URL);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("WebViewWithCallbackScreen");

        // unregisterReceiver throws IllegalArgumentException when baseReceiver is not registered,
        // so the failure is caught and printed rather than crashing onResume.
        try {
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports RESULT_CANCELED to the caller. MyBrowser also calls this when a failure URL finishes
     * loading.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String finishedUrl) {
            super.onPageFinished(view, finishedUrl);
            // Each constant has the BASE_URL prefix removed, so only its remaining path is matched
            // as a substring of the finished URL. The checks run in order: main success, then the
            // three Paytm URLs, then failure. A URL matching none of them leaves the page open.
            if (finishedUrl.contains(Constants.SUCCESS_URL.replace(Constants.BASE_URL, ""))) {
                if (getIntent().hasExtra("selectedMode"))
                    NortavanUtils.getInstance().saveToSharedPreference(WebViewWithCallback.this, Constants.PAYMENT_MODE, getIntent().getStringExtra("selectedMode"));
                // The caller's SUB_DATA parcelable is handed back unchanged alongside RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra(Constants.SUB_DATA, (Parcelable) getIntent().getParcelableExtra(Constants.SUB_DATA)));
                finish();
            } else if (finishedUrl.contains(Constants.SUCCESS_PAYTM_URL.replace(Constants.BASE_URL, "")) || finishedUrl.contains(Constants.SUCCESS_PAYTM_URL2.replace(Constants.BASE_URL, "")) ||
                    finishedUrl.contains(Constants.FAILURE_PAYTM_URL2.replace(Constants.BASE_URL, ""))) {
                // Any of the three Paytm URLs ends the screen with RESULT_OK and no extras.
                setResult(RESULT_OK);
                finish();
            } else if (finishedUrl.contains(Constants.FAILURE_URL.replace(Constants.BASE_URL, ""))) {
                // Going through onBackPressed makes the failure path return RESULT_CANCELED, the
                // same as a user pressing back.
                onBackPressed();
            }
        }
    }
}
