/*
 * Base screen for the ride app: it routes users between screens from ride-state broadcasts, shows
 * or closes the ride-request progress dialog, installs a crash handler that drafts an email
 * report, and fetches wallet balances. onResume registers baseReceiver and replays the stored
 * RIDE_STATUS, and onPause unregisters it, so only the screen in the foreground reacts. For each
 * action the receiver picks a target screen, saves the action as LAST_RIDE_ACTION and then calls
 * checkForRequestProgress. All of it shares state through shared preferences.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.alarm.NortavanAlarm;
import in.nortavan.mobycy.dto.BalanceResponse;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.receiver.PlanEndNotifyAlarm;
import in.nortavan.mobycy.service.RideNotificationService;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

/**
 * BaseActivity laying the skeleton for every other Activity
 * Following things are written here
 *
 * registerMyReceiver()
 * checkForRequestProgress()
 * Uncaught expeception handler
 * Progress dialog or service request progress dialog
 * setBackHeader()
 * BroadcastReceiver
 * Following things are included here
 * -> responsible to take the relevant user on new activity based on his ride status
 * -> responsible to show progress dialog to user for different stages of ride request
 * -> responsible to take user to add balance screeen if his wallet balance is low
 * onDestroy() -> dismissing the custom progress dialog
 */

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by checkForRequestProgress and onDestroy; it is created only for RIDE_REQUESTED and
     * closed when any other action arrives while it is showing.
     */
    public ProgressDialog progressDialog ;
    /**
     * Used only by the crash handler to read this app's package name.
     */
    private Activity mActivity = BaseActivity.this;
    /**
     * Static, so it is captured once, before any BaseActivity has installed handleAppCrash; later
     * screens chain to the platform handler, not to another screen's handler.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    protected void onResume() {
        // The receiver is registered here and unregistered in onPause, so the two calls must stay
        // paired across the lifecycle.
        super.onResume();
        FirebaseCrashlytics.getInstance().log("BaseActivityScreen");
        registerMyReceiver();
        // Replays the last saved ride status so a screen that resumes catches up on a state it
        // missed while paused; a missing or empty status skips this step.
        String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(this,"RIDE_STATUS");
        if(!TextUtils.isEmpty(rideStatus)) {
            Utils.notifyRideDetail(this,Utils.getCodeFromAction(rideStatus));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only when null: every onCreate installs its own handleAppCrash, so reading the
        // current default again would capture another screen's handler.
        if (defaultHandler == null)
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The most recently created screen's handler is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(handleAppCrash);
    }

    /**
     * Drafts an email with package and exception details, then always passes the crash on to the
     * saved handler in finally, so the platform's normal crash handling still runs.
     */
    private Thread.UncaughtExceptionHandler handleAppCrash = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) { try {
            new BleScanRuleConfig();
            PackageInfo info = BaseActivity.this.getApplicationContext().getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            Log.e("error123",ex.toString()+"thread123"+thread);
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            String subject = "App Crash, please Check";
            // The body holds the package name, version code and name, application class, exception
            // text and application info.
            String body = "Package Name: "+info.applicationInfo.packageName+"\n"+"Version Code: "+info.versionCode+
                    "\n"+"Version Name: "+info.versionName+"\n"+"Class Name: "+ info.applicationInfo.className+"\n"+"Exception: "+
                    ex.toString()+"\n"+"Application Info: "+ info.applicationInfo.toString()+"\n";
            sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"tech@app.example"});
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
            // The message/rfc822 type limits the apps that can take the intent to email-capable
            // ones.
            sendIntent.setType("message/rfc822");
            startActivity(sendIntent);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs even when getPackageInfo throws NameNotFoundException; in that case no email is
            // drafted but the crash still reaches the saved handler.
            if (defaultHandler != null)
                defaultHandler.uncaughtException(thread, ex);
        }
        }
    };

    @Override
    protected void onPause() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // it is caught so onPause still reaches super.onPause.
        try {
            unregisterReceiver(baseReceiver);

        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * To show back arrow header
     *
     * @param title
     */
    public void setBackHeader(String title) {
        // Screens whose layout has no backHeaderLL skip this step; when the container exists,
        // backIV and titleTV are expected to be inside it.
        if (findViewById(R.id.backHeaderLL) != null) {
            findViewById(R.id.backIV).setOnClickListener(this);

            TextView titleTextView = (TextView) findViewById(R.id.titleTV);
            titleTextView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; it uses the same exit transition as onBackPressed.
        if (view.getId() == R.id.backIV) {
            finish();
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
        }
    }

    public void printLog(String key,String value){
    }

    /**
     * To redirect user to new activity on broadcast
     */
    public BroadcastReceiver baseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Broadcasts without an action are ignored entirely.
            if (data.getAction() != null) {
                Log.e("Base Receiver", data.getAction());
                Log.e("BaseActivity", String.valueOf(BaseActivity.this));
                Intent intent = null;
                // A true DATA extra forces full handling even when the action repeats the last
                // one.
                boolean dataAvailable = data.getBooleanExtra("DATA", false);
                boolean subData= data.getBooleanExtra(Constants.SUB_DATA, false);
                String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(BaseActivity.this,"LAST_RIDE_ACTION");
                // A repeat of the last handled action only updates the dialog and does not
                // relaunch a screen. For example, two RIDE_IN_PROGRESS$RIDE_STARTED broadcasts in
                // a row start the ride screen once; the second only calls checkForRequestProgress.
                if (!dataAvailable && !TextUtils.isEmpty(rideStatus) && rideStatus.equals(data.getAction())){
                    checkForRequestProgress(data.getAction());
                }else{
                    // Each case may set intent; when it stays null no navigation happens, but the
                    // action is still saved and the header refresh is still sent below.
                    switch (data.getAction()) {

                        case "PRIMARY_KYC_INCOMPLETE":
                            // The instanceof guards stop the screen already showing from being
                            // started again.
                            if (!(BaseActivity.this instanceof PrimaryKYCActivity))
                                intent = new Intent(BaseActivity.this,PrimaryKYCActivity.class);
                            break;

                        case "SEARCHING_FOR_RIDER":
                            if (!(BaseActivity.this instanceof SearchingForRiderActivity))
                                intent = new Intent(BaseActivity.this,SearchingForRiderActivity.class);
                            break;

                        case "RIDER_NOT_FOUND":
                            // When already on the searching screen, it relaunches itself with
                            // SINGLE_TOP so the existing instance gets the intent, and subData
                            // keeps it from finishing.
                            if (BaseActivity.this instanceof SearchingForRiderActivity) {
                                intent = new Intent(BaseActivity.this, SearchingForRiderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                subData = true;
                            }else if(rideStatus!=null && !(BaseActivity.this instanceof HomeActivity) && !rideStatus.equals("REVIEW_PENDING$RIDE_COMPLETED")){
                                intent = new Intent(BaseActivity.this, HomeActivity.class);
                            }break;

                        case "NO_ACTION":
                            // Same routing as RIDER_NOT_FOUND, except that it is launched with
                            // CLEAR_TOP further down.
                            if (BaseActivity.this instanceof SearchingForRiderActivity) {
                                intent = new Intent(BaseActivity.this, SearchingForRiderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                subData = true;
                            }else if(rideStatus!=null && !(BaseActivity.this instanceof HomeActivity) && !rideStatus.equals("REVIEW_PENDING$RIDE_COMPLETED")){
                                intent = new Intent(BaseActivity.this, HomeActivity.class);
                            }break;

                        case "LOW$NO_WALLET_BALANCE":
                            if (!(BaseActivity.this instanceof AddBalanceActivity)) {
                                intent = new Intent(BaseActivity.this, AddBalanceActivity.class);
                                String minRideAmount = NortavanUtils.getInstance().getFromSharedPreference(BaseActivity.this, "MIN_RIDE_AMOUNT");
                                // The ternary mixes a double and an int, so 0 is promoted and the
                                // extra is always a double: "49.5" gives 49.5, and an empty value
                                // gives 0.0.
                                intent.putExtra("DATA",!(TextUtils.isEmpty(minRideAmount)) ? Double.parseDouble(minRideAmount) : 0);

                            }
                            break;

                        case "TASK_ACCEPTED$TASK_COMPLETED":
                        case "TASK_ACCEPTED$TASK_IN_PROGRESS":
                        case "TASK_ACCEPTED$RIDER_REACHED":
                        case "TASK_ACCEPTED$PAYMENT_PENDING":
                            // The four task states share the driver screen; when it is already
                            // showing, it is refreshed in place with SINGLE_TOP and is not
                            // finished.
                            intent = new Intent(BaseActivity.this, DriverDetailsActivity.class);
                            if(BaseActivity.this instanceof DriverDetailsActivity){
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                subData = true;
                            }
                            break;

                        case "RIDE_IN_PROGRESS$RIDE_STARTED":
                            // Uses the last cached ride detail; if it or its ride is missing,
                            // intent stays null and nothing is started.
                            final RideDetail detail = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(BaseActivity.this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
                            if (detail != null && detail.getData() != null && detail.getData().getRide()!=null) {
                                NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"RIDE_ID",detail.getData().getRide().getRideId().toString());
                                // The ride's fixes are tracked under RIDE_ID, and its plan-end alert is set 15 minutes
                                // ahead of the plan's end (Utils.cancelAlarm cancels it when the ride ends).
                                ContextCompat.startForegroundService(BaseActivity.this, new Intent(BaseActivity.this, RideNotificationService.class));
                                Long planEndTime = detail.getData().getRide().getPlanEndTime();
                                // The alarm is set only if fifteen minutes before the end is still
                                // in the future. For example, an end 20 minutes away sets the
                                // alarm 5 minutes from now, and an end 10 minutes away sets none.
                                if (planEndTime != null && planEndTime - TimeUnit.MINUTES.toMillis(15) > System.currentTimeMillis())
                                    NortavanAlarm.getInstance().setOneTimeAlarm(getApplicationContext(), (int) detail.getData().getRide().getRideId().longValue(),
                                            PlanEndNotifyAlarm.class, planEndTime - TimeUnit.MINUTES.toMillis(15));
                                // Cycle type 2 or above always goes to OnHoldEbikeRideActivity
                                // with isHold false, even when that screen is already showing;
                                // lower types go to OngoingRideActivity unless it is already
                                // showing.
                                if(detail.getData().getRide().getCycleType()>=2)
                                {
                                    Intent showIntent = new Intent(BaseActivity.this, OnHoldEbikeRideActivity.class);
                                    showIntent.putExtra("isHold",false);
                                    intent = showIntent;
                                }else if (!(BaseActivity.this instanceof OngoingRideActivity)) {
                                    Intent showIntent = new Intent(BaseActivity.this, OngoingRideActivity.class);
                                    intent = showIntent;
                                }
                            }break;

                        case "RIDE_ON_HOLD$RIDE_PROGRESS":
                            final RideDetail ongoingDetail = (RideDetail) NortavanUtils.getInstance().
                                    getObjectFromSharedPreference(BaseActivity.this,"LAST_KNOWN_RIDE_DETAIL",RideDetail.class);
                            if(ongoingDetail != null && ongoingDetail.getData() != null  && ongoingDetail.getData().getRide()!=null) {
                                // Same split as the started case, but the e-bike screen gets
                                // isHold true.
                                if (ongoingDetail.getData().getRide().getCycleType() >= 2) {
                                    Intent onHoldIntent = new Intent(BaseActivity.this, OnHoldEbikeRideActivity.class);
                                    onHoldIntent.putExtra("isHold", true);
                                    intent = onHoldIntent;
                                }else if (!(BaseActivity.this instanceof OnHoldRideActivity)) {
                                intent = new Intent(BaseActivity.this, OnHoldRideActivity.class);
                                }
                            }
                            break;

                        case "TASK_ACCEPTED$RIDER_EN_ROUTE":
                            // On the searching screen the rider is shown in place; on any other
                            // screen except the driver screen, the driver screen is opened.
                            if(BaseActivity.this instanceof SearchingForRiderActivity){
                                intent = new Intent(BaseActivity.this, SearchingForRiderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                subData =true;
                            }else if(!(BaseActivity.this instanceof DriverDetailsActivity)) {
                                intent = new Intent(BaseActivity.this, DriverDetailsActivity.class);
                            }
                            break;

                        case "REVIEW_PENDING$RIDE_COMPLETED":
                            // An open summary finishes so that a fresh one replaces it.
                            if (BaseActivity.this instanceof RideSummary)
                                finish();
                            // Ride-end coordinates and picture id go back to "0" before the
                            // summary opens; the state it replays on resume is this one.
                            NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "RIDE_STATUS", data.getAction());
                            setDefaultValueOfRideEnd();
                            // Stops the foreground ride service started in the RIDE_STARTED case.
                            stopService(new Intent(BaseActivity.this, RideNotificationService.class));
                            intent = new Intent(BaseActivity.this, RideSummary.class);
                            // Only ride completion asks for the share popup; PAYMENT_PENDING opens
                            // the summary without it.
                            intent.putExtra("showSharePopup", true);
                            break;

                        case "NO_WALLET_ATTACHED":
                        case "NO_CARD_ATTACHED":
                            // Either payment screen counts as already handling a missing wallet or
                            // card.
                            if (!(BaseActivity.this instanceof PaymentSelectionActivity || BaseActivity.this instanceof PaymentOptionActivity)) {
                                intent = new Intent(BaseActivity.this, PaymentSelectionActivity.class);
                            }
                            break;

                        case "UNLOCK$RIDE_REQUEST_FAILED":
                            NortavanUtils.showSnackBar((Activity) context,BaseActivity.this.getString(R.string.unlock_fail));
                            // After the snack bar, ride details are requested again through
                            // Utils.getRideDetailObject; no screen is started for this action.
                            Utils.getRideDetailObject(BaseActivity.this);
                            break;

                        case "CYCLE_IN_USE_CODE":
                            NortavanUtils.showSnackBar((Activity) context,BaseActivity.this.getString(R.string.cycle_in_use));
                            Utils.getRideDetailObject(BaseActivity.this);
                            break;

                        case "PAYMENT_PENDING":
                            if (BaseActivity.this instanceof RideSummary) {
                                finish();
                            }
                            NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "RIDE_STATUS", data.getAction());
                            setDefaultValueOfRideEnd();
                            stopService(new Intent(BaseActivity.this, RideNotificationService.class));
                            intent = new Intent(BaseActivity.this, RideSummary.class);
                            break;

                        case "SECONDARY_KYC_INCOMPLETE":
                            if (!(BaseActivity.this instanceof SecondaryKYCActivity || BaseActivity.this instanceof SecondaryKycCorporateActivity)) {

                                LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(context, Constants.LOGIN_DATA, LoginData.class);
                                // Without login data or an authority, the role defaults to
                                // ROLE_USER; any other authority opens the corporate KYC screen.
                                String role = (loginData != null && loginData.getAuthority() != null) ? loginData.getAuthority() : "ROLE_USER";
                                intent = new Intent(BaseActivity.this, role.equals("ROLE_USER") ? SecondaryKYCActivity.class : SecondaryKycCorporateActivity.class);
                            }
                            break;
                    }

                    // Saved after the switch so the next identical broadcast takes the short path
                    // checked above.
                    NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"LAST_RIDE_ACTION",data.getAction());
                    sendBroadcast(new Intent("REFRESH_RED_HEADER"));

                    String loginRedirect = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(),"LOGIN_REDIRECT");
                    // When the one-shot redirect flag is set, it is cleared and a different splash
                    // screen starts instead of the chosen intent. Ride completion, ride start and
                    // payment pending are excluded; they navigate normally and keep the flag for
                    // later.
                    if (loginRedirect != null && (loginRedirect.compareTo("ZYPP_STORE") == 0) && (data.getAction().compareTo("REVIEW_PENDING$RIDE_COMPLETED") != 0)
                            && (data.getAction().compareTo("RIDE_IN_PROGRESS$RIDE_STARTED") != 0) && data.getAction().compareTo("PAYMENT_PENDING") != 0) {
                        Log.e("Base ACtivity","Redirect to");
                        NortavanUtils.getInstance().saveToSharedPreference(getApplicationContext(),"LOGIN_REDIRECT",null);

                        Intent intentToRedirect = new Intent(BaseActivity.this, in.nortavan.ecom.ui.SplashActivity.class);
                        BaseActivity.this.startActivity(intentToRedirect);

                    } else if (intent != null) {

                        // NO_ACTION clears the screens above the target; every other action brings
                        // an existing target to the front.
                        intent.addFlags(data.getAction().equals("NO_ACTION") ? Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        BaseActivity.this.startActivity(intent);
                        // A fade is used when leaving OnHoldEbikeRideActivity and a slide
                        // otherwise.
                        if(BaseActivity.this instanceof OnHoldEbikeRideActivity)
                        {
                            BaseActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                        else {
                            BaseActivity.this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                        }
                        // The current screen finishes unless it is HomeActivity or it was
                        // refreshed in place (subData).
                        if (!(BaseActivity.this instanceof HomeActivity)&&!subData)
                            BaseActivity.this.finish();
                    }

                    // Runs for every fully handled action, so any action other than RIDE_REQUESTED
                    // closes a showing request dialog.
                    checkForRequestProgress(data.getAction());
                }
            }
        }
    };

    private void registerMyReceiver() {
        // The actions come from Utils.getIntentFilters; with RECEIVER_NOT_EXPORTED, other apps
        // cannot deliver to this receiver.
        ContextCompat.registerReceiver(this, baseReceiver, Utils.getIntentFilters(), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void setDefaultValueOfRideEnd() {

        // The values are reset as the string "0", not removed, so readers get "0" rather than
        // null.
        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "RIDE_LATITUDE", "0");
        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "RIDE_LONGITUDE", "0");
        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "END_RIDE_PIC_ID", "0");
    }

    /**
     * To show relevant progress dialog on screen
     *
     * @param action
     */
    public void checkForRequestProgress(final String action) {
        try {
            if (action.equals("RIDE_REQUESTED")) {
                // At most one request dialog is shown: a new one is made only when none exists or
                // the old one is hidden, and RIDE_STATUS is saved with it.
                if (progressDialog == null || progressDialog.isShowing() == false) {
                    progressDialog = MyDialog.showRideRequestedDialog(BaseActivity.this,action);
                    NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"RIDE_STATUS","RIDE_REQUESTED");
                }} else {
                if (progressDialog != null) {
                    // For other actions RIDE_STATUS is saved only when a dialog was showing;
                    // otherwise this method leaves the saved status unchanged.
                    if (progressDialog.isShowing()) {
                        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"RIDE_STATUS",action);
                        progressDialog.dismiss();
                    }}}} catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkWalletPaypal(final Context context, final VolleyResultCallBack volleyResultCallBack) {
        NortavanUtils.getInstance().getFromSharedPreference(context, "BALANCE_AMOUNT");
        NortavanUtils.getInstance().getFromSharedPreference(context,Constants.PAYMENT_MODE);
        TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(context, "IS_WALLET_ATTACHED"));
    }

    /**
     * Attach payment mode
     */
    public void attachPaymentMode() {
        Intent intent = new Intent(this, PaymentSelectionActivity.class);
        // The result comes back to onActivityResult with request code 10005.
        startActivityForResult(intent, 10005);
    }

    public void getWalletBalance() {
        final String accessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        // Both requests need a stored access token and a network; without either, nothing is sent
        // and no broadcast is made.
        if (!TextUtils.isEmpty(accessToken)) {
            if (NortavanUtils.getInstance().isNetworkAvailable(this,false,null)){
            // The two balance requests are independent, so their responses may arrive in either
            // order.
            NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
                @Override
                public void onVolleyResultListener(Object response, String tag) {
                    if(response instanceof BalanceResponse){

                        BalanceResponse balanceResponse = (BalanceResponse) response;
                        // On success the balance is stored and IS_WALLET_ATTACHED is cleared, then
                        // BALANCE_AMOUNT is broadcast so listeners reread the stored balance.
                        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"IS_WALLET_ATTACHED",null);
                        BaseActivity.this.sendBroadcast(new Intent("BALANCE_AMOUNT"));
                    }
                }

                @Override
                public void onVolleyErrorListener(Object errorMsg) {
                    if (errorMsg instanceof CommonResponse) {
                        CommonResponse error = (CommonResponse) errorMsg;
                        // Only error codes 20006 and 30007 mark the wallet as not attached, stored
                        // as the string "false"; other errors change nothing.
                        if (error.getCode() == 20006 || error.getCode() == 30007) {
                            NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this,"IS_WALLET_ATTACHED","false");
                            BaseActivity.this.sendBroadcast(new Intent("BALANCE_AMOUNT"));
                        }
                    }
                }
            }, BalanceResponse.class, 0, Constants.GET_WALLET_BALANCE_URL);

            NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {

                @Override
                public void onVolleyResultListener(Object response, String tag) {
                    if(response instanceof BalanceResponse){

                        BalanceResponse balanceResponse = (BalanceResponse) response;
                        // The second balance is stored under its own key and broadcast as
                        // MOBYCY_BALANCE_AMOUNT.
                        NortavanUtils.getInstance().saveToSharedPreference(BaseActivity.this, "MOBYCY_BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                        BaseActivity.this.sendBroadcast(new Intent("MOBYCY_BALANCE_AMOUNT"));
                    }

                }

                @Override
                public void onVolleyErrorListener(Object errorMsg) {

                }
            }, BalanceResponse.class, 0, Constants.GET_MOBYCY_WALLET_BALANCE_URL);
            }

        }
    }

    @Override
    public void onBackPressed() {
            // Back always finishes this screen, with the same slide used by the header back arrow.
            finish();
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        // The previous handler is restored only when this screen's handler is still in effect, so
        // a handler installed by a newer screen is kept.
        if (Thread.getDefaultUncaughtExceptionHandler() == handleAppCrash)
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        super.onDestroy();
    }
}
