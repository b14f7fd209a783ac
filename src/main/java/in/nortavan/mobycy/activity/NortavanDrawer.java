/*
 * Base activity that attaches a left-side sliding menu, fills it from values kept in shared
 * preferences (login data, balances, payment mode) and sends menu taps to other screens. onCreate
 * reads the access token, registers a broadcast receiver, builds and sizes the menu, fills it
 * through setDrawer and then posts the push token through sendPushRegId. Later broadcasts refresh
 * the menu, the rate text or the top error bar. Dialog answers come back through onEventListener
 * keyed by a string tag, permission answers through onRequestPermissionsResult and server replies
 * through the Volley callbacks. Several steps act only when the instance is a HomeActivity.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.UserDevice;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class NortavanDrawer extends UpiBaseActivity implements View.OnClickListener, OnEventListener,VolleyResultCallBack {

    /**
     * Created in onCreate by MenuDrawer.attach, so setDrawer, onBackPressed and onClick all depend
     * on onCreate having run first.
     */
    public MenuDrawer menuDrawer;
    /**
     * Reloaded from preferences on every setDrawer call; null means no stored login, which hides
     * the stats panel and makes sendPushRegId stop early.
     */
    public LoginData loginData;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * lets the activity close.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Read once in onCreate and not refreshed afterwards; when empty, setDrawer hides the
     * signed-in rows and profile taps open the login dialog instead.
     */
    public String accessToken;
    /**
     * Only ever assigned false in this class, after a permission dialog or a permission grant is
     * handled.
     */
    public boolean isPermissionDenied;
    /**
     * Not assigned in this class; showTopErrorMessage and hideTopErrorMessage do nothing while it
     * is null.
     */
    public TextView errorMsgTV;

    /**
     * The three actions must match the case labels in the receiver below, or those broadcasts are
     * never delivered; onDestroy undoes this registration.
     */
    private void registerBalanceReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("BALANCE_AMOUNT");
        filter.addAction("REFRESH_RED_HEADER");
        filter.addAction("HOME_POPUP");
        registerReceiver(receiver, filter);
    }

    /**
     * Stores the IMEI before the early return, so it is saved even with no login or token. The
     * POST carries platform id 1 and the stored user id. Its reply reaches onVolleyResultListener,
     * which acts only on logout replies. With no network the send is skipped and only happens
     * again on a later call (onCreate or a granted permission).
     */
    private void sendPushRegId() {

        // The empty check below also covers a null token, which makes the method store the IMEI
        // and return.
        String token = FirebaseInstanceId.getInstance().getToken();
        String imeiNumber = NortavanUtils.getInstance().getDeviceIMEI(this);

        NortavanUtils.getInstance().saveToSharedPreference(this, "IMEI", imeiNumber);

        // loginData is filled by setDrawer, so onCreate must call setDrawer before this method or
        // the send is always skipped.
        if (loginData == null || TextUtils.isEmpty(token)) {
            return;
        }

        UserDevice userDevice = new UserDevice();
        userDevice.setImei(imeiNumber);
        userDevice.setPlatformId(1);
        userDevice.setPushRegId(token);
        userDevice.setUserId(loginData.getUserId());

        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.POST_DEVICE_INFO, userDevice);
        }
    }

    // Refreshes the drawer, the red header and the home popup on app broadcasts
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {

                // Re-running setDrawer reloads the balance and login values from preferences, so
                // the menu shows what the sender last saved.
                case "BALANCE_AMOUNT":

                    setDrawer();

                    setMinRateAmount();

                    break;

                case "REFRESH_RED_HEADER":

                    // The saved ride status decides whether the top bar shows the deposit warning
                    // or is hidden.
                    String msg = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, "RIDE_STATUS");

                    showTopActionMessage(msg);

                    break;

                case "HOME_POPUP":

                    // The preference acts as a once-only flag: it is written as "true" before the
                    // banner check, so later broadcasts skip this block even when no banner was
                    // found and no popup was started.
                    String shown = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this,"HOME_POPUP");

                    if(TextUtils.isEmpty(shown)) {
                        hideTopErrorMessage();

                        NortavanUtils.getInstance().saveToSharedPreference(NortavanDrawer.this,"HOME_POPUP","true");

                        // Only a non-null, non-empty banner array opens the popup screen.
                        Banner[] banners = Utils.getBanner(NortavanDrawer.this, 1);

                        if(banners != null && banners.length > 0)
                            startActivity(new Intent(NortavanDrawer.this,HomePopUpActivity.class));
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Safe to call many times; each call re-binds the click listeners and rewrites texts from the
     * current preferences. Stats views are looked up in the activity content, while name, photo,
     * amount and version views are looked up in the menu view.
     */
    private void setDrawer() {

        String appVersionName;

        View menuView = menuDrawer.getMenuView();

        menuView.findViewById(R.id.payment_logo_iv).setOnClickListener(this);

        menuView.findViewById(R.id.paymentsLL).setOnClickListener(this);

        menuView.findViewById(R.id.profileLL).setOnClickListener(this);

        menuView.findViewById(R.id.ridesLL).setOnClickListener(this);

        menuView.findViewById(R.id.priceLL).setOnClickListener(this);

        menuView.findViewById(R.id.rateCardLL).setOnClickListener(this);

        menuView.findViewById(R.id.depositLL).setOnClickListener(this);

        menuView.findViewById(R.id.freeRidesLL).setOnClickListener(this);

        menuView.findViewById(R.id.faqLL).setOnClickListener(this);

        menuView.findViewById(R.id.blogLL).setOnClickListener(this);

        menuView.findViewById(R.id.leaderboardLL).setOnClickListener(this);

        menuView.findViewById(R.id.walletNotAttachedLL).setOnClickListener(this);

        menuView.findViewById(R.id.logoutLL).setOnClickListener(this);

        String balanceAmount;

        // Rows hidden here are never made visible again in this method, which matches accessToken
        // staying fixed for the activity's life.
        if (TextUtils.isEmpty(accessToken)) {

            menuView.findViewById(R.id.freeRidesLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.paymentsLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.priceLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.ridesLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.depositLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.leaderboardLL).setVisibility(View.GONE);

            menuView.findViewById(R.id.logoutLL).setVisibility(View.GONE);
        }

        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(NortavanDrawer.this, Constants.LOGIN_DATA, LoginData.class);

        balanceAmount = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, "BALANCE_AMOUNT");

        String mobycyBalanceAmount = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, "MOBYCY_BALANCE_AMOUNT");

        String walletAttached = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, "IS_WALLET_ATTACHED");

        String paymentMode = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, Constants.PAYMENT_MODE);

        // Any non-empty IS_WALLET_ATTACHED value clears the balance, so the balance-showing cases
        // below print " --" and the not-attached row keeps its message.
        if (!TextUtils.isEmpty(walletAttached))
            balanceAmount = null;

        if (loginData != null) {

            findViewById(R.id.stats_ll).setVisibility(View.VISIBLE);

            findViewById(R.id.stats_ll).setOnClickListener(this);

            // A null distance leaves the distance text and unit as they were. Above 1000 the value
            // is divided by 1000 and shown as KMs, e.g. 2500 becomes 2.5; otherwise it is rounded
            // and shown as Meters, e.g. 999.6 gives "1000 Meters", and exactly 1000 also stays in
            // meters.
            if(loginData.getTotalDistance() != null) {
                if(loginData.getTotalDistance() > 1000) {
                    ((TextView) findViewById(R.id.distanceTV)).setText(loginData.getTotalDistance() == null ? "0"
                            : NortavanUtils.getInstance().getTwoDiditAfterPoint((loginData.getTotalDistance() / 1000)));
                    ((TextView) findViewById(R.id.distance_unit)).setText("KMs");
                }
                else {
                    ((TextView) findViewById(R.id.distanceTV)).setText(loginData.getTotalDistance() == null ? "0"
                            : String.valueOf(Math.round(loginData.getTotalDistance())));
                    ((TextView) findViewById(R.id.distance_unit)).setText("Meters");
                }
            }

            ((TextView) findViewById(R.id.rideTV)).setText(loginData.getTotalRides() == null ? "0"
                    : String.valueOf(loginData.getTotalRides()));

            ((TextView) findViewById(R.id.mobycoinTV)).setText((loginData.getDepositStatus() == 1 && mobycyBalanceAmount != null) ? mobycyBalanceAmount : "0");

            ((TextView) findViewById(R.id.caloryTV)).setText(loginData.getTotalCaloriesBurned() == null ? "0"
                    : String.valueOf(Math.round(loginData.getTotalCaloriesBurned())));

            ((TextView) menuView.findViewById(R.id.drNameTV)).setText(TextUtils.isEmpty(loginData.getName()) ? getString(R.string.guest) : loginData.getName());

            // The image option uses the profilepic drawable while loading and on failure.
            String imageFullPath = NortavanUtils.getInstance().getImageFullPath(loginData.getProfilePicId(), Constants.FILE_URL);

            ImageLoader.getInstance().displayImage(imageFullPath,
                    ((ImageView) menuView.findViewById(R.id.profileIV)), NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.profilepic));

            // Made visible first so each payment case can hide it again when the attached flag is
            // empty.
            menuView.findViewById(R.id.walletNotAttachedLL).setVisibility(View.VISIBLE);

            // A null payment mode skips the switch, leaving the logo and amount unchanged and the
            // not-attached row visible.
            if(paymentMode != null)
                switch (paymentMode) {
                    // Shows the stored wallet balance with a rupee sign and two decimals, e.g.
                    // "12.5" becomes " ₹" plus the two-decimal form; an empty balance shows " --".
                    case "mobikwikWallet":

                        ((ImageView) menuView.findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.mobikwik_small);

                        ((TextView) menuView.findViewById(R.id.drAmountTV)).setText(TextUtils.isEmpty(balanceAmount) ?
                                " --" : " ₹" + NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(balanceAmount)));

                        if (!TextUtils.isEmpty(walletAttached))
                            ((TextView) menuView.findViewById(R.id.walletNotAttachedTV)).setText(getString(R.string.mobikwik_not_attached));
                        else
                            menuView.findViewById(R.id.walletNotAttachedLL).setVisibility(View.GONE);

                        break;
                    // No balance is shown for this mode; the amount text reads "Linked" only while
                    // the attached flag is empty.
                    case "mobikwikGateway":
                        ((ImageView) menuView.findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.credit_small);

                        ((TextView) menuView.findViewById(R.id.drAmountTV)).setText(TextUtils.isEmpty(walletAttached) ? "Linked" : "Not Linked");

                        if (!TextUtils.isEmpty(walletAttached))
                            ((TextView) menuView.findViewById(R.id.walletNotAttachedTV)).setText(getString(R.string.card_not_attached));
                        else
                            menuView.findViewById(R.id.walletNotAttachedLL).setVisibility(View.GONE);

                        break;

                    // Any mode other than the two named strings takes this branch, which shows the
                    // balance in the same way as the first case.
                    default:
                        ((ImageView) menuView.findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.paytm_small);

                        ((TextView) menuView.findViewById(R.id.drAmountTV)).setText(TextUtils.isEmpty(balanceAmount) ?
                                " --" : " ₹" + NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(balanceAmount)));

                        if (!TextUtils.isEmpty(walletAttached))
                            ((TextView) menuView.findViewById(R.id.walletNotAttachedTV)).setText(getString(R.string.paytm_not_attached));
                        else
                            menuView.findViewById(R.id.walletNotAttachedLL).setVisibility(View.GONE);

                        break;
                }

        } else {

            findViewById(R.id.stats_ll).setVisibility(View.GONE);

            ((TextView) menuView.findViewById(R.id.drNameTV)).setText(getString(R.string.guest));
        }

        // Shows the installed version name as "V: " plus the name.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            appVersionName = info.versionName;
            ((TextView) menuView.findViewById(R.id.appVersionTV)).setText("V: " + appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version text keeps whatever it held before.
            e.printStackTrace();
        }

    }

    /**
     * Acts only on HomeActivity. The rate text is hidden first and shown again only when
     * MIN_RATE_AMOUNT is non-empty, with its text set by Utils.setTextToView using mode 3.
     */
    private void setMinRateAmount() {

        if (this instanceof HomeActivity) {

            TextView textView = (TextView) findViewById(R.id.rateTV);

            textView.setVisibility(View.GONE);

            String rateCardForMinute = NortavanUtils.getInstance().getFromSharedPreference(this, "MIN_RATE_AMOUNT");

            if (!TextUtils.isEmpty(rateCardForMinute)) {

                Utils.setTextToView(this, (TextView) findViewById(R.id.rateTV), 3);

                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideTopErrorMessage() {

        if(this instanceof HomeActivity && errorMsgTV != null)
            errorMsgTV.setVisibility(View.GONE);
    }

    /**
     * The dialog is tagged with LOGIN_URL; onEventListener receives that tag, and code 2000 there
     * starts login.
     */
    public void loginDialog() {

        MyDialog.showCommonButtonDailog(this, Constants.LOGIN_URL, this, getString(R.string.login), getString(R.string.login_text), getString(R.string.yes), getString(R.string.no));
    }

    @Override
    public void onBackPressed() {

        // An open menu takes the back press first, so the exit timer only starts while the menu is
        // closed.
        if (menuDrawer.isMenuVisible())
            menuDrawer.closeMenu();
        else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.exit_text), Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs there. Example: presses
            // at 0 ms and 1500 ms close the activity; presses at 0 ms and 2500 ms only show the
            // toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {

        // The menu closes for every tap, including taps that end in a dialog or in no action.
        menuDrawer.closeMenu();

        switch (v.getId()) {

            case R.id.depositLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.deposit), Constants.BUTTON_ID, 11);

                String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(NortavanDrawer.this, "RIDE_STATUS");

                // A pending security deposit shows a ride notice with code 20008 instead of
                // opening the deposit screen.
                if (!TextUtils.isEmpty(rideStatus) && rideStatus.equals("SECURITY_DEPOSIT_PENDING_CODE"))
                    Utils.notifyRideDetail(this, 20008, true);
                else
                    startActivity(new Intent(this, DepositActivity.class));

                break;

            case R.id.payment_logo_iv:

                startActivity(new Intent(this, PaymentOptionActivity.class));

                break;

            // The stats panel and the profile row share one action, so both need an access token.
            case R.id.stats_ll:
            case R.id.profileLL:

                if (!TextUtils.isEmpty(accessToken)) {

                    startActivity(new Intent(this, ProfileActivity.class));

                    NortavanAnalytic.getInstance(this).logEvent(getString(R.string.profile), Constants.BUTTON_ID, 16);

                } else
                    loginDialog();

                break;

            case R.id.walletNotAttachedLL:

                attachPaymentMode();

                break;

            case R.id.logoutLL:

                // The confirm dialog is tagged with LOGOUT_URL, and onEventListener sends the
                // logout request on code 2000.
                MyDialog.showCommonButtonDailog(this, Constants.LOGOUT_URL, this, getString(R.string.logout), getString(R.string.logout_msg),
                        getString(R.string.yes), getString(R.string.no));

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.logout), Constants.BUTTON_ID, 15);

                break;

            case R.id.paymentsLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.payments), Constants.BUTTON_ID, 7);

                startActivity(new Intent(NortavanDrawer.this, PaymentsActivity.class));

                break;

            case R.id.ridesLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.your_rides), Constants.BUTTON_ID, 8);

                startActivity(new Intent(NortavanDrawer.this, RidesHistoryActivity.class));

                break;

            case R.id.freeRidesLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);

                startActivity(new Intent(NortavanDrawer.this, FreeRidesActivity.class));

                break;

            case R.id.priceLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.subscription_list), Constants.BUTTON_ID, 9);

                startActivity(new Intent(NortavanDrawer.this, SubscriptionListActivity.class));

                break;

            case R.id.rateCardLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.rate_card), Constants.BUTTON_ID, 10);

                startActivity(new Intent(NortavanDrawer.this, PricingActivity.class));

                break;

            case R.id.leaderboardLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.title_activity_leader_board), Constants.BUTTON_ID, 30);

                startActivity(new Intent(NortavanDrawer.this, LeaderBoard.class));

                break;


            case R.id.faqLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.faq), Constants.BUTTON_ID, 14);

                startActivity(new Intent(NortavanDrawer.this, FaqActivity.class));

                break;

            case R.id.blogLL:

                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.blog), Constants.BUTTON_ID, 29);

                startActivity(new Intent(NortavanDrawer.this, BlogActivity.class));

                break;
        }
    }

    /**
     * Order matters: the token must be read before setDrawer hides rows, the menu must be attached
     * before setDrawer calls getMenuView, and setDrawer must load loginData before sendPushRegId
     * checks it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        accessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");

        registerBalanceReceiver();

        // Instantiate menuDrawer
        menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, 0);

        // The menu container gets a white background, and the drop shadow is turned off below.
        menuDrawer.getMenuContainer().setBackgroundColor(getResources().getColor(R.color.white));

        menuDrawer.setDropShadowEnabled(false);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View drawerView = layoutInflater.inflate(R.layout.drawer_layout_dhruva, null);

        menuDrawer.setMenuView(drawerView);

        // The menu takes four fifths of the screen width, e.g. 1080 px gives 1080 - 216 = 864 px.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int breadth = width - (width / 5);

        // Set size of draw
        menuDrawer.setMenuSize(breadth);

        setDrawer();

        sendPushRegId();
    }

    /**
     * Balances the registration made in onCreate so the receiver is not left registered after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {

        if (receiver != null)
            unregisterReceiver(receiver);

        super.onDestroy();
    }

    @Override
    public void onEventListener(int code) {
    }


    /**
     * Dispatches first on the dialog's string tag and then on the result code. For both permission
     * warnings code 4000 closes the activity; other codes do nothing.
     */
    @Override
    public void onEventListener(int code, Object data) {

        if (data instanceof String && data.equals("LOCATION_WARNING")) {

            switch (code) {

                case 2000:

                    // When neither location rationale can be shown, the app settings screen opens;
                    // otherwise the flag is reset and HomeActivity reruns onResume.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        isPermissionDenied = false;

                        Utils.openAppInfo(this);
                    } else {
                        isPermissionDenied = false;

                        if (this instanceof HomeActivity)
                            ((HomeActivity) this).onResume();
                    }
                    break;

                case 4000:

                    finish();
                    break;
            }
        } else if (data instanceof String && data.equals("IMEI_WARNING")) {

            switch (code) {

                case 2000:

                    // If the phone-state rationale can still be shown, the device post is retried;
                    // otherwise the app settings screen opens.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.READ_PHONE_STATE))
                        sendPushRegId();
                    else {
                        isPermissionDenied = false;

                        Utils.openAppInfo(this);
                    }
                    break;

                case 4000:

                    finish();
                    break;
            }
        } else if ((data instanceof String) && data.equals(Constants.LOGOUT_URL)) {

            // Without a network the logout confirmation does nothing. With one, a progress view is
            // shown and the reply is handled in onVolleyResultListener.
            if (code == 2000 && NortavanUtils.getInstance().isNetworkAvailable(NortavanDrawer.this)) {
                NortavanVolley.getInstance().showProgress(this);
                NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, Constants.LOGOUT_URL);
            }
        } else if ((data instanceof String) && data.equals(Constants.LOGIN_URL)) {

            if (code == 2000) {
                Utils.goForLogIn(this);
            }
        }
    }

    /**
     * Request code 592 covers location and 3 covers phone state. The length checks skip results
     * that have fewer entries than the requested permission arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 592:

                if (grantResults.length >= NortavanUtils.PERMISSIONS_LOCATION.length) {

                    // A rationale still being available means a permission was refused, so the
                    // warning dialog returns. When both are granted the device info is posted; any
                    // other state shows the same warning.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.ACCESS_COARSE_LOCATION))
                        MyDialog.showCommonButtonDailog(this, "LOCATION_WARNING", this, getString(R.string.warning),
                                getString(R.string.location_warning_msg), getString(R.string.yes), getString(R.string.no));

                    else if (ActivityCompat.checkSelfPermission(NortavanDrawer.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(NortavanDrawer.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

                        sendPushRegId();
                    else
                        MyDialog.showCommonButtonDailog(this, "LOCATION_WARNING", this, getString(R.string.warning),
                                getString(R.string.location_warning_msg), getString(R.string.yes), getString(R.string.no));
                }
                break;

            case 3:

                // Same pattern for phone state, except that a grant resets the flag and reruns
                // HomeActivity.onResume instead of posting device info.
                if (grantResults.length >= NortavanUtils.READ_PHONE_STATE.length) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(NortavanDrawer.this, Manifest.permission.READ_PHONE_STATE))
                        MyDialog.showCommonButtonDailog(this, "IMEI_WARNING", this, getString(R.string.warning),
                                getString(R.string.phone_warning_msg), getString(R.string.yes), getString(R.string.no));

                    else if (ActivityCompat.checkSelfPermission(NortavanDrawer.this, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = false;

                        if (this instanceof HomeActivity)
                            ((HomeActivity) this).onResume();
                    } else
                        MyDialog.showCommonButtonDailog(this, "IMEI_WARNING", this, getString(R.string.warning),
                                getString(R.string.phone_warning_msg), getString(R.string.yes), getString(R.string.no));
                }
                break;
        }
    }

    /**
     * Strings are shown as a toast. A CommonResponse is unwrapped by calling this method again
     * with its message, so a null message ends at the first check; other types are ignored.
     */
    @Override
    public void onVolleyErrorListener(Object error) {

        if (error == null)
            return;
        if (error instanceof String)
            Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();

        else if (error instanceof CommonResponse) {

            CommonResponse commonResponse = (CommonResponse) error;
            onVolleyErrorListener(commonResponse.getMessage());
        }
    }

    /**
     * Only replies whose url code contains LOGOUT_URL are handled; code 2000 sends the user to
     * login, and any other code shows the reply message through the error handler.
     */
    @Override
    public void onVolleyResultListener(Object object, String urlCode) {

        if (urlCode.contains(Constants.LOGOUT_URL)) {

            CommonResponse commonResponse = (CommonResponse) object;

            if (commonResponse.getCode() == 2000)
                Utils.goForLogIn(this);
            else
                onVolleyErrorListener(commonResponse.getMessage());
        }
    }

    /**
     * The error bar is shown only on HomeActivity and only for the SECURITY_DEPOSIT_PENDING_CODE
     * status; every other status, including an empty one, hides it.
     */
    public void showTopActionMessage(String msg) {

        if(!TextUtils.isEmpty(msg)) {
            if(this instanceof HomeActivity && msg.equals("SECURITY_DEPOSIT_PENDING_CODE")) {
                showTopErrorMessage(getString(R.string.not_security_deposit));
            } else
                hideTopErrorMessage();
        } else
            hideTopErrorMessage();
    }

    /**
     * Visibility is set before the text, and nothing happens outside HomeActivity or while
     * errorMsgTV is null.
     */
    public void showTopErrorMessage(String message) {

        if(this instanceof HomeActivity && errorMsgTV != null) {
            errorMsgTV.setVisibility(View.VISIBLE);
            errorMsgTV.setText(message);
        }
    }
}
