/*
 * Base for payment-related screens; it listens for UPI mandate, Paytm and plan-update broadcasts
 * while the screen is in the foreground. The receiver is registered in onResume and unregistered
 * in onPause, so broadcasts sent while the screen is paused don't reach it. Each received intent
 * goes to the onBroadcastReceived method of whichever listed subclass this instance is. The first
 * matching instanceof wins, and a subclass missing from the chain gets nothing.
 */
package in.nortavan.mobycy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.activity.RidePlansModule.RidePlanActivity;
import in.nortavan.mobycy.activity.SwapBatteryModule.SwapBatteryActivity;

public class UpiBaseActivity extends BaseActivity {
    protected boolean refreshFromNotification = false;

    /**
     * Dispatch goes by concrete type because this class declares no onBroadcastReceived of its
     * own. A new subclass that needs these events needs its own branch here. If one listed class
     * extends another, the earlier check catches both.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UpiBaseActivity.this instanceof PaymentSelectionActivity)
                ((PaymentSelectionActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof PaymentOptionActivity)
                ((PaymentOptionActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof AllPlansActivity)
                ((AllPlansActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof RideSummary)
                ((RideSummary) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof UpgradePlansActivity)
                ((UpgradePlansActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof UpiAuthenticationActivity)
                ((UpiAuthenticationActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof UpiChromeCustomWithCallback)
                ((UpiChromeCustomWithCallback) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof StartRideActivity)
                ((StartRideActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof OnHoldEbikeRideActivity)
                ((OnHoldEbikeRideActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof RidePlanActivity)
                ((RidePlanActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof AddMobyCoinsActivity)
                ((AddMobyCoinsActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof SwapBatteryActivity)
                ((SwapBatteryActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof InvestEarnActivity)
                ((InvestEarnActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof HomeDeliveryActivity)
                ((HomeDeliveryActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof RentToOwnActivity)
                ((RentToOwnActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof HomeActivity)
                ((HomeActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof HomeScreenActivity)
                ((HomeScreenActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
            else if (UpiBaseActivity.this instanceof DedicatedRiderPlanActivity)
                ((DedicatedRiderPlanActivity) UpiBaseActivity.this).onBroadcastReceived(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("UpiBaseScreen");
        // This registration is balanced by the unregister in onPause, so each resume/pause cycle
        // adds the receiver once and removes it once.
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPI_APPROVE_MANDATE_SUCCESS");
        filter.addAction("UPI_APPROVE_MANDATE_FAIL");
        filter.addAction("PAYTM_SUCCESS");
        filter.addAction("PAYTM_FAIL");
        filter.addAction("PAYTM_SUBSCRIPTION_SUCCESS");
        filter.addAction("PAYTM_SUBSCRIPTION_FAIL");
        filter.addAction("MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN");
        filter.addAction("MGPLAN_PLANUPDATE");
        // Eight actions are listed. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so
        // these actions arrive only when the app itself sends them.
        ContextCompat.registerReceiver(this, refreshBroadCastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Only delegates to BaseActivity.
     */
    @Override
    public void setBackHeader(String title) {
        super.setBackHeader(title);
    }

    @Override
    protected void onPause() {
        // The field is set at construction and never reassigned here, so this check always passes.
        // unregisterReceiver then relies on onResume having registered the receiver first.
        if (refreshBroadCastReceiver != null) {
            unregisterReceiver(refreshBroadCastReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
