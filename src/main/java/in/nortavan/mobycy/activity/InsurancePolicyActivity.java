/*
 * Supplies the insurance policy's layout, screen title and page address from app resources to
 * TermsActivity through its three overridden hooks.
 */
package in.nortavan.mobycy.activity;

import in.nortavan.R;

/**
 * Shows the ride insurance policy page.
 */
public class InsurancePolicyActivity extends TermsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_insurance_policy;
    }

    @Override
    protected String title() {
        return getString(R.string.insurance_policy_title);
    }

    @Override
    protected String page() {
        return getString(R.string.insurance_policy_url);
    }
}
