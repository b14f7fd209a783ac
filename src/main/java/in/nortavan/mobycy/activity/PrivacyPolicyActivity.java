/*
 * Reuses TermsActivity, overriding only the layout, title and page URL it asks for, each read from
 * resources.
 */
package in.nortavan.mobycy.activity;

import in.nortavan.R;

/**
 * Shows the privacy policy page.
 */
public class PrivacyPolicyActivity extends TermsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected String title() {
        return getString(R.string.privacy_policy_title);
    }

    @Override
    protected String page() {
        return getString(R.string.privacy_policy_url);
    }
}
