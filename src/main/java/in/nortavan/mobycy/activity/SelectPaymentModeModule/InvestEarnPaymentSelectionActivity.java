/*
 * An activity that runs the shared payment-mode selection setup from its base class, then asks the
 * inherited presenter for payment options of type 17.
 */
package in.nortavan.mobycy.activity.SelectPaymentModeModule;

import android.os.Bundle;

import in.nortavan.mobycy.activity.SelectPaymentModeBaseActivity;

public class InvestEarnPaymentSelectionActivity extends SelectPaymentModeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Long userId = getIntent().getLongExtra("userId", 0L);
        presenter.getPaymentOptions(17);
    }
}
