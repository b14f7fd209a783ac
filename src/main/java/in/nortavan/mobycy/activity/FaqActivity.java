/*
 * Fills TermsActivity's three hooks with the FAQ layout, title and page address string resources,
 * so the parent's screen shows the FAQ.
 */
package in.nortavan.mobycy.activity;

import in.nortavan.R;

/**
 * Shows the frequently asked questions page.
 */
public class FaqActivity extends TermsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_faq;
    }

    @Override
    protected String title() {
        return getString(R.string.faq);
    }

    @Override
    protected String page() {
        return getString(R.string.faq_url);
    }
}
