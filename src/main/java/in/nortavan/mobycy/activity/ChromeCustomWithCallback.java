/*
 * Shows a web page, such as an add-money flow, in a WebView and reports the outcome to the calling
 * screen. The page URL comes from the "DATA" extra and gets a bearer header only when it points at
 * the backend host and scheme. Each finished page is checked against the success and failure
 * paths. Success stores any chosen payment mode and returns RESULT_OK with the SUB_DATA extra
 * passed back; failure returns RESULT_CANCELED. Some links are handed to a Custom Tab instead,
 * which closes this screen.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChromeCustomWithCallback extends BaseActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_custom_with_callback);

        // The title falls back to the add-money string when no "title" extra is given.
        setBackHeader(getIntent().hasExtra("title")
                ? getIntent().getStringExtra("title")
                : getResources().getString(R.string.add_money));

        // The progress dialog stays up until the first page finishes loading.
        showProgres(this);

        WebView view = findViewById(R.id.webview);
        view.setWebViewClient(new MyBrowser());
        view.getSettings().setLoadsImagesAutomatically(true);
        view.getSettings().setJavaScriptEnabled(true);
        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        String cookie =
                NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        String pageUrl = getIntent().getStringExtra("DATA");
        Map<String, String> params = new HashMap<>();
        // The token is sent only to backend URLs; for example, a link on the same host over http
        // gets no header when BASE_URL uses https.
        if (!TextUtils.isEmpty(cookie) && isBackendUrl(pageUrl)) {
            params.put("Authorization", "Bearer " + cookie);
        }
        view.loadUrl(pageUrl, params);
    }

    /**
     * Compares host and scheme without regard to case and ignores ports and paths; an empty URL,
     * or a BASE_URL with no host or scheme, returns false.
     */
    private static boolean isBackendUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Constants.BASE_URL);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme());
    }


    public void showProgres(Context context) {

        if (context instanceof Activity) {

            // Reuses a dialog that is already showing, so repeated calls do not stack dialogs.
            if ((progressDialog == null) || (!progressDialog.isShowing()))
                progressDialog = MyDialog.showProgress(context);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ChromeCustomWithCallbackScreen");
        // Unregistering the inherited receiver throws when it is not registered, so the exception
        // is caught and only printed.
        try {
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only the path part of SUCCESS_URL is matched, with the BASE_URL prefix removed, so
            // the success page is recognised on any host that serves that path.
            if (url.contains(Constants.SUCCESS_URL.replace(Constants.BASE_URL, ""))) {

                if (getIntent().hasExtra("selectedMode")) {
                    NortavanUtils.getInstance()
                            .saveToSharedPreference(ChromeCustomWithCallback.this,
                                    Constants.PAYMENT_MODE,
                                    getIntent().getStringExtra("selectedMode"));
                }

                // The SUB_DATA parcelable sent by the caller is passed back with RESULT_OK.
                setResult(RESULT_OK,
                        new Intent().putExtra(Constants.SUB_DATA,
                                (Parcelable) getIntent().getParcelableExtra(Constants.SUB_DATA)));
                finish();
            } else if (url.contains(Constants.FAILURE_URL.replace(Constants.BASE_URL, ""))) {
                // Failure goes through onBackPressed, which sets RESULT_CANCELED and finishes.
                onBackPressed();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching URLs open in a Custom Tab, pinned to the com.android.chrome package when it
            // is among the resolving activities; NO_HISTORY keeps the tab out of the back stack.
            // This screen then finishes, so the caller gets the default cancelled result, and
            // returning true stops the WebView from loading the URL.
            if (url.contains("approve") || url.contains("amazon")) {
                CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                intent.intent.setData(Uri.parse(url));
                intent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                List<ResolveInfo> resolveInfos = getPackageManager()
                        .queryIntentActivities(intent.intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resolveInfos) {
                    if (TextUtils.equals(resolveInfo.activityInfo.packageName,
                            "com.android.chrome")) {
                        intent.intent.setPackage("com.android.chrome");
                    }
                }
                startActivity(intent.intent);
                finish();
                return true;
            }
            return false;
        }
    }
}
