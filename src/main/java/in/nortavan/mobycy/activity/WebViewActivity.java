/*
 * Shows the URL from the "url" extra in a WebView with JavaScript and automatic image loading
 * turned on. The stored access token is sent as a bearer header only when the URL's host equals
 * BASE_URL's host; any other host gets no extra headers. When the extra or all extras are missing,
 * nothing is loaded.
 */
package in.nortavan.mobycy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Extra key callers must use for the URL to show.
     */
    public static final String BUNDLE_KEY_URL="url";
    private String url;

    @BindView( R.id.webView )
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);
        ButterKnife.bind(this);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        String token = NortavanUtils.getInstance().getFromSharedPreference(WebViewActivity.this, "ACCESS_TOKEN");
        Map<String, String> headers = new HashMap<>();
        // When the token is missing or empty, the headers stay empty even for the backend host.
        if (!TextUtils.isEmpty(token))
            headers.put("Authorization", "Bearer " + token);

        Bundle intent = this.getIntent().getExtras();
        if(intent!=null) {
            if (intent.containsKey(BUNDLE_KEY_URL)) {
                // TextUtils.equals treats two null hosts as equal, so a URL without a host gets
                // the headers only if BASE_URL has no host either.
                this.url = intent.getString(BUNDLE_KEY_URL);
                // The access token goes only to the backend's own host.
                webView.loadUrl(url, TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Constants.BASE_URL).getHost()) ? headers : new HashMap<>());
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        FirebaseCrashlytics.getInstance().log("WebViewScreen");
    }
}
