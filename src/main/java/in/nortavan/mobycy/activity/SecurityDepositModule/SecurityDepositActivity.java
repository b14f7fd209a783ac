/*
 * An activity screen that, when created, shows the ride plan layout and adds no behaviour of its
 * own beyond its base activity.
 */
package in.nortavan.mobycy.activity.SecurityDepositModule;

import android.os.Bundle;

import in.nortavan.R;
import in.nortavan.mobycy.activity.BaseActivity;

public class SecurityDepositActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_plan);

    }
}
