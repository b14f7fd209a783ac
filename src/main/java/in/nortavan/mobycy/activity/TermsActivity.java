package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.nortavan.R;

/**
 * Shows the terms and conditions page. An "url" extra shows that page instead; a value that is
 * not a web address is taken as the page's HTML (a plan's terms or description). The other
 * policy pages are this screen with their own layout, title and page.
 */
public class TermsActivity extends BaseActivity {

    protected int layout() {
        return R.layout.activity_terms;
    }

    protected String title() {
        return getString(R.string.terms_title);
    }

    protected String page() {
        return getString(R.string.terms_url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        setBackHeader(title());
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String page = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : page();
        if (page != null && page.matches("(?i)https?://.*"))
            webView.loadUrl(page);
        else
            webView.loadDataWithBaseURL(null, page == null ? "" : page, "text/html", "UTF-8", null);
    }
}
