/*
 * Runs the screen shown after a vehicle is picked. It shows the vehicle's code, battery and image,
 * loads the plans that can be bought into a three-column grid, and leads the user from choosing a
 * plan to starting the ride. Most network replies arrive in onVolleyResultListener, which branches
 * on the request URL; replies for plans that are not yet active go to CheckSecurityDepositCallback
 * instead. A typical purchase runs through a confirmation dialog, a redirection check (UPI
 * mandate, security deposit, pending refund), the scooter details bottom sheet, the purchase call,
 * a second redirection check and then the cycle lookup that opens the next ride screen. The fields
 * subscriptions, subscriptionPackage, the applied coupon and purchasedPlanId carry state between
 * these asynchronous steps. onActivityResult and onResume pick the flow up again when the payment,
 * coupon, destination or plan screens return.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissScooterDetailsBottomSheet;
import in.nortavan.mobycy.adapter.StartRideSubscriptionAdapter;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.InvestEarnOrder;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.Parking;
import in.nortavan.mobycy.dto.PlansResponse;
import in.nortavan.mobycy.dto.RentToOwnPlansHistory;
import in.nortavan.mobycy.dto.SecurityDeposit;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is starting ride screen where user can buy ride plan/ subscription
 */

public class StartRideActivity extends UpiBaseActivity implements VolleyResultCallBack, View.OnClickListener, OnSuccessListener<Location>, OnDismissScooterDetailsBottomSheet {
    public static BleDevice myBleDevice;
    /**
     * Id of the plan the applied coupon belongs to, or -1 when no coupon is applied. Tapping that
     * same plan again in the grid clears the coupon, and resetCoupon sets it back to -1.
     */
    private Integer mainId = -1;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.scooter_id)
    TextView scooterId;
    @BindView(R.id.bike_IV)
    ImageView bikeIV;
    @BindView(R.id.subs_recycler_view)
    RecyclerView subsRecyclerView;
    @BindView(R.id.imageViewApplyCoupon)
    ImageView applyCouponImageView;
    @BindView(R.id.confirmButton)
    MyButton confirmButton;
    @BindView(R.id.batteryBar)
    ProgressBar batteryBar;
    @BindView(R.id.battery_percent)
    TextView batteryPercent;
    @BindView(R.id.kms)
    TextView kms;
    @BindView(R.id.couponTV)
    TextView couponTV;
    @BindView(R.id.textViewScooterName)
    TextView scooterNameTextView;
    @BindView(R.id.textViewRemoveCoupon)
    TextView removeCouponTextView;
    @BindView(R.id.couponDesTV)
    MyTextViewMedium couponDesTV;
    @BindView(R.id.coupon_ll)
    public CardView couponLl;
    @BindView(R.id.plans_ll)
    CardView plansLl;
    @BindView(R.id.ebike_ll)
    Group ebikeLl;
    @BindView(R.id.inssuranceCheck)
    CheckBox insuranceCheckBox;
    @BindView(R.id.pausePricingTv)
    MyTextViewMedium pausePricingTv;
    @BindView(R.id.securityAmountTV)
    MyTextViewMedium securityAmountTV;
    @BindView(R.id.textViewDepositAlert)
    TextView depositAlertTextView;
    @BindView(R.id.recyclerView_bottom_shadow)
    View recyclerViewBottomShadow;
    /**
     * QR code of the vehicle confirmed for riding. It is set when the confirm button finds a
     * selected plan, and later steps pass it to startRide.
     */
    String selectedQr;
    StartRideSubscriptionAdapter startRideSubscriptionAdapter;
    SetUpResponse setUpResponse;
    Cycle cycle;
    /**
     * Plans shown in the grid. The runtime-packages reply rebuilds it: an optional pay-per-ride
     * entry at index 0, then the packages of each group. It is only created in showData, when a
     * cached setup response exists.
     */
    List<SubscriptionPackage> subscriptions;
    /**
     * The plan the current purchase or ride flow works on. The confirm and coupon handlers take it
     * from the selected grid entry. The redirection, deposit, purchase and add-balance steps all
     * read it afterwards.
     */
    SubscriptionPackage subscriptionPackage;
    String couponCode;
    LatLng destLatLng;
    private ScooterDetailsBottomSheet mScooterDetailsBottomSheet;
    private String ridePlanConfirmationMessage;
    /**
     * Coupon returned by the coupon screen; null when none is applied. It is forwarded to the
     * add-balance screen and to the bottom sheet arguments.
     */
    private Coupon globalCoupon;
    /**
     * Grid position of the last tapped plan, set by item clicks and by EventBus Integer events.
     * The coupon result reads it to know which plan the coupon was applied to.
     */
    private Integer selectecdPosition;
    private Activity mActivity = this;
    private List<Parking> parkingList = new ArrayList<>();
    /**
     * Becomes true once some grid entry is marked selected during the current plans reply, so each
     * load picks at most one default.
     */
    private boolean defaultPlanSelected = false;
    /**
     * purchasedPlanId holds the id of the plan just sent for purchase, so the next plans load
     * selects that plan rather than the first active one; -1 means no preference. appliedCouponId
     * is sent as couponId in the purchase URL: 0 before any coupon, the coupon's id once one is
     * applied, and -1 after a reset.
     */
    private long purchasedPlanId = -1, appliedCouponId = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Filled by the fused location client through onSuccess and null until then. While it is null,
     * the battery check refuses to run and the destination result fails inside its try block.
     */
    private Location lastKnownLocation;
    /**
     * Sent unchanged as the rideMode parameter of the cycle lookup.
     */
    private int rideMode = 3;
    private boolean showInsurance, showPayPerRide, taxiMode;
    /**
     * Set after a plan purchase succeeds or a UPI authentication returns OK. When the scooter key
     * dialog is closed without starting the ride, it decides whether the plans are reloaded so the
     * new plan appears as active.
     */
    boolean refreshSubscription = false;
    /**
     * Listens for the CHECK_FOR_REQUEST_PROGRESS broadcast, which startRideDCO sends with DATA
     * true. The boolean becomes the RIDE_REQUESTED or NO_ACTION state passed to
     * checkForRequestProgress. It is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver progressBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CHECK_FOR_REQUEST_PROGRESS")) {
                boolean progress = intent.getBooleanExtra("DATA", false);
                checkForRequestProgress(progress ? "RIDE_REQUESTED" : "NO_ACTION");
            }
        }
    };

    /**
     * Bound by ButterKnife to the remove-coupon text. It clears the coupon state and shows the
     * apply-coupon views again.
     */
    @OnClick(R.id.textViewRemoveCoupon)
    void onRemoveCouponClick() {
        resetCoupon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters. The layout must be set before ButterKnife binds the fields, and
        // the bound views must exist before showData fills them and builds the plan grid.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_ride);

        // Guarded so that a second registration of the same instance is never attempted, since
        // EventBus refuses to register a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(this);

        setBackHeader("Back to Home");

        registerProgressReceiver();

        backButton.setOnClickListener(this);
        findViewById(R.id.batteryTestButton).setOnClickListener(this);

        // Only the client is created here; the last location is requested in onResume once both
        // location permissions are granted.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The insurance checkbox is shown or hidden purely from remote config.
        showInsurance = NortavanRemoteConfig.getInstance().getInsuranceRemoteConfig();

        insuranceCheckBox.setVisibility(showInsurance ? View.VISIBLE : View.GONE);

        // The vehicle arrives as the serializable cycleOb extra. Without it the user is told to
        // scan another bike and the activity finishes.
        if (getIntent().getSerializableExtra("cycleOb") != null) {
            cycle = (Cycle) getIntent().getSerializableExtra("cycleOb");
            taxiMode = cycle.isBikeTaxi();
            showData(cycle.getQrCode(), cycle);
        } else {
            Toast.makeText(mActivity, "Please scan another bike", Toast.LENGTH_LONG).show();
            finish();
        }

        // A destination chosen before this screen comes as the destLatLng and currentLoc extras.
        // The parking lookup is tried only when destName is present, and any failure such as a
        // missing location is caught here.
        if (getIntent().getStringExtra("destName") != null) {
            try {
                getSourceDestParking((LatLng) getIntent().getParcelableExtra("destLatLng"), (Location) getIntent().getParcelableExtra("currentLoc"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The reply is handled in the GET_SECURITY_DEPOSIT_AMOUNT branch of
        // onVolleyResultListener.
        getDepositAmount();

        // Remote config only decides whether the battery checker button is visible; its click
        // listener is attached earlier in any case.
        if(NortavanRemoteConfig.getInstance().getBatteryCheckerRemoteConfig()) {
            findViewById(R.id.batteryTestButton).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.batteryTestButton).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the views registered with this activity as their click listener; in onCreate
        // these are the back button and the battery checker button.
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;
            case R.id.batteryTestButton:

                // showBattCheckDialog stores the time of the last successful check for each
                // vehicle under BattCheck_ plus the QR code. With nothing stored, value stays 0
                // and the cooldown counts as over. Example: a check 25,400 ms ago gives 25,400 /
                // 1000 = 25 whole seconds, so the user is told to wait 60 - 25 = 35 seconds.
                String lastTimePressed = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "BattCheck_"+ cycle.getQrCode());

                long value = 0l;
                if (lastTimePressed != null) {
                    value = Long.parseLong(lastTimePressed);
                }
                if(System.currentTimeMillis() - value < 60 * 1000) {
                    long remainingTime = 60 - ((System.currentTimeMillis() - value)/1000);
                    onVolleyErrorListener("Please wait for "+remainingTime+" seconds to use battery checker again");
                    return;
                } else if(!NortavanUtils.getInstance().isNetworkAvailable(this) || lastKnownLocation == null) {
                    onVolleyErrorListener("Unable to get your location");
                    return;
                }

                // The checker URL is formatted with the QR code, and the coordinates are added as
                // query parameters. The reply branch in onVolleyResultListener matches on the same
                // formatted URL.
                Uri.Builder builder = Uri.parse(String.format(Constants.BATTERY_CHECKING_URL,cycle.getQrCode())).buildUpon();
                builder.appendQueryParameter("latitude",""+lastKnownLocation.getLatitude());
                builder.appendQueryParameter("longitude",""+lastKnownLocation.getLongitude());

                String url = builder.build().toString();

                // The progress indicator stays up until the reply arrives. Code 2000 opens the
                // checker dialog and starts the cooldown; any other code shows the server message.
                NortavanVolley.getInstance().showProgress(this);
                NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 0, url, null);
                break;
            case R.id.backButton:
                // for back header
                onBackPressed();
                break;

            case R.id.destination_name:
                // this button is used for choose destination for getting nearby parking locations
                NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.destination_selection), Constants.BUTTON_ID, "Start Ride Page");
                // DestinationActivity returns its lat and lng extras under request code 742 in
                // onActivityResult.
                startActivityForResult(new Intent(mActivity, DestinationActivity.class), 742);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.explore_plans_ll:
                // Used for explore all plans
                Intent allPlansIntent = new Intent(mActivity, AllPlansActivity.class);
                allPlansIntent.putExtra("cycleType", cycle.getCycleType());
                startActivityForResult(allPlansIntent , 123);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Closes the screen straight away, with no slide transition; the header back button also
        // ends up here.
        finish();
    }

    /**
     * get the security deposit amount
     */
    private void getDepositAmount() {
        // Nothing is sent while offline. The reply lands in the GET_SECURITY_DEPOSIT_AMOUNT
        // branch.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().makingStringRequest(this, SecurityDeposit.class, 0, Constants.GET_SECURITY_DEPOSIT_AMOUNT);
        }
    }

    /**
     * get the nearby parking
     *
     * @param dest   : destination location
     * @param source : user location
     */
    private void getSourceDestParking(LatLng dest, Location source) {
        // Sends both ends of the trip plus advParking=true; the reply replaces parkingList. The
        // source must be non-null, or reading its latitude throws; both callers catch that.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.GET_NEAREST_DESTSOURCE_PARKING_URL).buildUpon();
            builder.appendQueryParameter("advParking", "true");
            builder.appendQueryParameter("srcLatitude", "" + source.getLatitude());
            builder.appendQueryParameter("srcLongitude", "" + source.getLongitude());
            builder.appendQueryParameter("destLatitude", "" + dest.latitude);
            builder.appendQueryParameter("destLongitude", "" + dest.longitude);
            String url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Parking[].class, 0, url);
        }
    }

    @Override
    public void onVolleyResultListener(Object commonResponse, String apiName) {

        // checks whether an authentication or deposit step is needed before the ride can start
        if (apiName.startsWith(Constants.CHECK_REDIRECTION)) {

            //code - 12009 -- UPI authentication is needed
            //code - 13051 -- security deposit has to be paid
            //code - 13053 -- user has a pending security deposit refund request
            //code - 12012 / 20000 -- ride can be started

            if(commonResponse instanceof  CommonResponse) {
                CommonResponse response = (CommonResponse) commonResponse;
                // UPI authentication: the message carries the URL opened in the custom tab. Its
                // result returns under 10010, so a cancel there reports Transaction Failed.
                if (response.getCode() == 12009) {
                    String redirectionUrl = response.getMessage();
                    Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                    intent.putExtra("title", "Upi Authentication");
                    intent.putExtra("DATA", redirectionUrl);
                    startActivityForResult(intent, 10010);
                } else if (response.getCode() == 13051) {
                    // The deposit payment screen also returns under 10010.
                    redirectToDepositPaymentPage();
                } else if(response.getCode() == 13053) {
                    // Yes (status 2000) cancels the pending refund request. A successful
                    // cancellation reruns checkForRedirection, so the whole check starts over for
                    // the same plan.
                    MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                        @Override
                        public void onEventListener(int status) {
                            if(status == 2000) {
                                if(NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    NortavanVolley.getInstance().showProgress(mActivity);
                                    NortavanVolley.getInstance().makingStringRequest(StartRideActivity.this, CommonResponse.class, 0, Constants.CANCEL_SECURITY_DEPOSIT_REQUEST);
                                }
                            }
                        }

                        @Override
                        public void onEventListener(int status, Object object) {

                        }
                    }, "Attention", "You have a pending Security Refund Request.\n\nDo you want to cancel it and proceed?", "Yes", "No");
                } else if(response.getCode() == 12012 || response.getCode() == 20000) {

                    // for cycle type 2 the user is reminded to collect the scooter key from the representative first
                    if(cycle.getCycleType() != 2) {
                        startRide(selectedQr);
                    } else {
                        MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                            @Override
                            public void onEventListener(int status) {
                                // Only the Start Ride button, with network available, starts the
                                // ride. Any other outcome reloads the plans when a purchase has
                                // just happened.
                                if (status == 2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    startRide(selectedQr);
                                } else if (refreshSubscription) {
                                    getSubscriptions(cycle);
                                }
                            }

                            @Override
                            public void onEventListener(int status, Object object) {

                            }
                        }, "Attention", "Hope you get the Scooter Key from our representative.", "Start Ride", "Cancel");
                    }
                }
            }
        } else if(apiName.contains(Constants.CANCEL_SECURITY_DEPOSIT_REQUEST)) { // code = 2000 -- pending security deposit refund request cancelled successfully
            if(commonResponse instanceof CommonResponse) {
                CommonResponse response = (CommonResponse) commonResponse;
                // After a successful cancellation the same redirection check runs again.
                if(response.getCode() == 2000) {
                    checkForRedirection();
                }
            }
        } else if (apiName.startsWith(Constants.GET_RUNTIME_PACKAGES_URL)) { // Used for getting run time packages
            // The list is rebuilt from scratch, and defaultPlanSelected is cleared so this reply
            // chooses the selection anew.
            subscriptions.clear();
            defaultPlanSelected = false;
            PlansResponse response = (PlansResponse) commonResponse;
            try {
                // Shows the deposit with the rupee sign, or NA when reading it throws.
                securityAmountTV.setText("\u20B9" + response.getSecurityDeposit());
            } catch (Exception e) {
                securityAmountTV.setText("NA");
            }

            this.showPayPerRide = response.isShowPayPerRide();
            this.startRideSubscriptionAdapter.setShowPayPerRide(this.showPayPerRide);

            // Pay per ride is a synthetic entry with id -1 and idType -1 at index 0, carrying the
            // reply's deposit, wallet and penalty fields. startRideFromQR, the coupon result and
            // resetCoupon all rely on this position and these values.
            if (showPayPerRide) {
                SubscriptionPackage subPack = new SubscriptionPackage();
                subPack.setVehicleType(cycle.getCycleType());
                subPack.setIdType(-1);
                subPack.setId(-1l);
                subPack.setSecurityDeposit(response.getSecurityDeposit());
                subPack.setWalletBalance(response.getWalletBalance());
                subPack.setPenaltyAmount(response.getPenaltyAmount());
                subPack.setPenaltyString(response.getPenaltyString());
                subPack.setIsPenalty(response.getIsPenalty());
                subscriptions.add(subPack);
            }

            // each package group is tagged with its idType: 1 subscription, 3 pass, 2 long ride
            if(response.getSubscriptionPackageResponses() != null) {
                addPackageTypeUpdated(response, response.getSubscriptionPackageResponses(), 1);
            }
            if(response.getPassPackgeResponse() != null) {
                addPackageTypeUpdated(response, response.getPassPackgeResponse(), 3);
            }
            if(response.getLongridePackageResponse() != null) {
                addPackageTypeUpdated(response, response.getLongridePackageResponse(), 2);
            }

            // If no active plan became the default, pay per ride is selected. When pay per ride is
            // hidden and no plan is active, nothing is selected and the confirm button asks the
            // user to pick a plan.
            if (!defaultPlanSelected && showPayPerRide) {
                defaultPlanSelected = true;
                subscriptions.get(0).setSelected(true);
            }
            // The bottom shadow is hidden for lists with fewer than seven entries. For longer
            // lists the scroll listener set up in showData toggles it.
            if(subscriptions.size()<7){
                recyclerViewBottomShadow.setVisibility(View.GONE);
            }
            startRideSubscriptionAdapter.notifyDataSetChanged();
        } else if (apiName.startsWith(Constants.PURCHASE_SUBSCRIPTION_URL)) {
            // Reply to makePlanPurchaseRequest.
            CommonResponse response = (CommonResponse) commonResponse;
            // The purchase needs UPI authentication first. The result returns under 10009, which
            // repeats the steps of a successful purchase.
            if (response.getCode() == 12009) {
                String redirectionUrl = response.getMessage();
                Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", redirectionUrl);
                startActivityForResult(intent, 10009);
            } else if (response.getCode() == 20000) {
                subscriptionPackage.setActive(true);
                refreshSubscription = true;
                getSubscriptions(cycle);

                checkForRedirection();
            } else if (response.getCode() == 20005) {
                Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                intent.putExtra("coupon", globalCoupon);
                intent.putExtra("subscriptionObject", subscriptionPackage);
                intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                startActivityForResult(intent, 1003);
            } else {
                // Any other code shows the server message and passes the code to
                // Utils.notifyRideDetail.
                onVolleyErrorListener(response.getMessage());
                Utils.notifyRideDetail(mActivity, response.getCode(), true);
            }
        } else if (apiName.contains(Constants.GET_NEAREST_DESTSOURCE_PARKING_URL)) {
            // The stored parking list is replaced with the reply's entries.
            parkingList.clear();
            parkingList.addAll((List<Parking>) commonResponse);
        } else if (apiName.contains(String.format(Constants.BATTERY_CHECKING_URL, cycle.getQrCode()))) {

            CommonResponse response = (CommonResponse) commonResponse;
            // On success the check time is recorded and the dialog appears; this starts both the
            // 60 second checker cooldown and the 10 second confirm cooldown.
            if(response.getCode() == 2000) {
                showBattCheckDialog();
            } else {
                onVolleyErrorListener(response.getMessage());
            }

        } else if (apiName.contains(Constants.GET_SECURITY_DEPOSIT_AMOUNT)) { // used for getting security deposit amount
            // A SecurityDeposit reply hides the deposit alert.
            if (commonResponse instanceof SecurityDeposit) {
                SecurityDeposit securityDeposit = (SecurityDeposit) commonResponse;
                depositAlertTextView.setVisibility(View.GONE);

            }
        } else if (apiName.contains(Constants.GET_CYCLE_OBJECT)) {
            // Reply to fetchCycleObject. Its data map holds the cycle as a JSON string, an
            // optional rent-to-own history as a JSON string, and the current balance as a number
            // string.
            if(commonResponse != null) {
                CommonResponse response = (CommonResponse) commonResponse;
                if (response != null && response.getCode() == 2000) {
                    String cycl = (String) response.getData().get("cycle");
                    // The cycle is parsed before the try, so the catch can still route it.
                    Cycle cycleOb = new Gson().fromJson(cycl, Cycle.class);
                    try {
                        // Any failure while reading rentToOwn or currentBal jumps to the catch,
                        // which routes by isPlanExists alone and skips the rent-to-own popup. For
                        // example, a missing balance makes Double.valueOf throw.
                        RentToOwnPlansHistory rentToOwnPlansHistory = new Gson().fromJson((String) ((CommonResponse) commonResponse).getData().get("rentToOwn"), RentToOwnPlansHistory.class);
                        Double walletAmount = Double.valueOf((String) ((CommonResponse) commonResponse).getData().get("currentBal"));

                        // A rent-to-own history takes priority and opens its popup. Otherwise a
                        // cycle with an existing plan goes to the on-hold ride screen, and one
                        // without opens a fresh start screen.
                        if (rentToOwnPlansHistory != null) {
                            showDCOPopup(cycleOb, rentToOwnPlansHistory, walletAmount);
                        } else {
                            if (cycleOb.isPlanExists()) {
                                proceedToRideRentalDetails(cycleOb);
                            } else {
                                proceedToRideRental(cycleOb);
                            }
                        }
                    } catch (Exception e) {
                        if (cycleOb.isPlanExists()) {
                            proceedToRideRentalDetails(cycleOb);
                        } else {
                            proceedToRideRental(cycleOb);
                        }
                    }
                }
            }
        }
    }

    private void checkForRedirection() {
        // Asks the server what must happen before this plan can be used, sending its idType and
        // id. For pay per ride these are -1 and -1, or 0 and the coupon id once a coupon is
        // applied. Replies come back to this activity, where success starts the ride;
        // subscriptionPackage must be set beforehand.
        Uri.Builder builder = Uri.parse(Constants.CHECK_REDIRECTION).buildUpon();
        builder.appendQueryParameter("idType", String.valueOf(subscriptionPackage.getIdType()));
        builder.appendQueryParameter("idRef", String.valueOf(subscriptionPackage.getId()));

        String url = builder.build().toString();
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, url);
    }

    /*Security deposit command*/
    private class CheckSecurityDepositCallback implements  VolleyResultCallBack {

        @Override
        public void onVolleyResultListener(Object commonResponse, String apiName) {
            // Handles the same redirection codes as the activity's listener. Here, though, success
            // opens the scooter details bottom sheet rather than starting the ride, because the
            // plan has not been bought yet.
            if (apiName.startsWith(Constants.CHECK_REDIRECTION)) {
            if(commonResponse instanceof  CommonResponse) {
                CommonResponse response = (CommonResponse) commonResponse;
                if (response.getCode() == 12009) {
                    String redirectionUrl = response.getMessage();
                    Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                    intent.putExtra("title", "Upi Authentication");
                    intent.putExtra("DATA", redirectionUrl);
                    startActivityForResult(intent, 10010);
                } else if (response.getCode() == 13051) {
                    redirectToDepositPaymentPage();
                } else if(response.getCode() == 13053) {
                    MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                        @Override
                        public void onEventListener(int status) {
                            if(status == 2000) {
                                if(NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    NortavanVolley.getInstance().showProgress(mActivity);
                                    // The cancellation reply comes back to this callback, not to
                                    // the activity.
                                    NortavanVolley.getInstance().makingStringRequest(CheckSecurityDepositCallback.this, CommonResponse.class, 0, Constants.CANCEL_SECURITY_DEPOSIT_REQUEST);
                                }
                            }
                        }

                        @Override
                        public void onEventListener(int status, Object object) {

                        }
                    }, "Attention", "You have a pending Security Refund Request.\n\nDo you want to cancel it and proceed?", "Yes", "No");
                } else if(response.getCode() == 12012 || response.getCode() == 20000) {
                    showBottomSheetForScooterDetails();
                }
            }
        } else if(apiName.contains(Constants.CANCEL_SECURITY_DEPOSIT_REQUEST)) { // code = 2000 -- pending security deposit refund request cancelled successfully
            if(commonResponse instanceof CommonResponse) {
                CommonResponse response = (CommonResponse) commonResponse;
                // Once the pending refund request is cancelled, this path buys the plan directly
                // and skips the bottom sheet.
                if(response.getCode() == 2000) {
                    makePlanPurchaseRequest();
                }
            }
        }
        }

        @Override
        public void onVolleyErrorListener(Object errorResponse) {
            // String errors go to a snackbar. A CommonResponse error is unwrapped and passed back
            // into this same method, so code 20005 does not open the add-balance screen on this
            // path.
            if(errorResponse instanceof  String) {
                NortavanUtils.showSnackBar(mActivity, errorResponse.toString());
            } else if(errorResponse instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse) errorResponse).getMessage());
            }
        }
    }
    /*End Security deposit command*/

    private void checkForSecurityDeposit() {
        // Sends the same query as checkForRedirection, but the reply goes to a new
        // CheckSecurityDepositCallback. Nothing is sent when no plan is chosen.
        if(subscriptionPackage != null) {
            Uri.Builder builder = Uri.parse(Constants.CHECK_REDIRECTION).buildUpon();
            builder.appendQueryParameter("idType", String.valueOf(subscriptionPackage.getIdType()));
            builder.appendQueryParameter("idRef", String.valueOf(subscriptionPackage.getId()));

            String url = builder.build().toString();
            NortavanVolley.getInstance().makingStringRequest(new CheckSecurityDepositCallback(), CommonResponse.class, 0, url);
        }
    }

    private void showBattCheckDialog() {
        // The current time is stored first; both the battery checker and the confirm cooldowns are
        // counted from this value.
        NortavanUtils.getInstance().saveToSharedPreference(mActivity, "BattCheck_"+cycle.getQrCode(), System.currentTimeMillis());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_battery_checker);
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeImageView = dialog.findViewById(R.id.close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Every key is consumed, including Back, and outside touches are disabled, so the close
        // icon is the only way to dismiss the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                return true; // Consume every key event
            }
        });

        android.view.WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //for height and width of screen
        // The width is the display width in pixels minus 40. For example, a 1080 pixel display
        // gives a 1040 pixel dialog.
        int width = d.getWidth() - 40;
        Window window = dialog.getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    /**
     * Tags each package with its group's idType, picks the default with the same rule as
     * addPackageTypeUpdated, then appends the packages to the list. Unlike that method, it copies
     * none of the reply's account fields.
     */
    private void addPackageType(ArrayList<SubscriptionPackage> packgeResponse, int idType) {
        for (SubscriptionPackage subscriptionPackageResponse : packgeResponse) {
            subscriptionPackageResponse.setIdType(idType);
            if (!defaultPlanSelected && subscriptionPackageResponse.isActive()) {
                if (purchasedPlanId != -1) {
                    if (purchasedPlanId == subscriptionPackageResponse.getId()) {
                        setDefaultPlan(subscriptionPackageResponse);
                    }
                } else {
                    setDefaultPlan(subscriptionPackageResponse);
                }
            }
        }
        subscriptions.addAll(packgeResponse);
    }

    /**
     * Tags each package with its group's idType and copies the reply's deposit, wallet and penalty
     * fields onto it. The first active package becomes the default, unless purchasedPlanId is set;
     * then only the package with that id can be selected. Example: with active packages 17 and 42,
     * purchasedPlanId 42 selects 42, and -1 selects 17. It is called once per group in the order
     * subscription, pass, long ride, so an earlier group wins.
     */
    private void addPackageTypeUpdated(PlansResponse plansResponse, ArrayList<SubscriptionPackage> packgeResponse, int idType) {
        for (SubscriptionPackage subscriptionPackageResponse : packgeResponse) {
            subscriptionPackageResponse.setIdType(idType);
            subscriptionPackageResponse.setSecurityDeposit(plansResponse.getSecurityDeposit());
            subscriptionPackageResponse.setWalletBalance(plansResponse.getWalletBalance());

            subscriptionPackageResponse.setPenaltyAmount(plansResponse.getPenaltyAmount());
            subscriptionPackageResponse.setPenaltyString(plansResponse.getPenaltyString());

            subscriptionPackageResponse.setIsPenalty(plansResponse.getIsPenalty());
            if (!defaultPlanSelected && subscriptionPackageResponse.isActive()) {
                if (purchasedPlanId != -1) {
                    if (purchasedPlanId == subscriptionPackageResponse.getId()) {
                        setDefaultPlan(subscriptionPackageResponse);
                    }
                } else {
                    setDefaultPlan(subscriptionPackageResponse);
                }
            }
        }
        subscriptions.addAll(packgeResponse);
    }

    private void setDefaultPlan(SubscriptionPackage subscriptionPackageResponse) {
        // purchasedPlanId is cleared, so the preference applies to one reload only.
        purchasedPlanId = -1;
        subscriptionPackageResponse.setSelected(true);
        defaultPlanSelected = true;
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so it also continues flows started on other screens.
        super.onResume();

        // crashlytics - to log particular screen activity if there is any crash during operation.
        FirebaseCrashlytics.getInstance().log("StartRideActivityScreen");

        // The last location is fetched at most once per activity, and only with both permissions
        // granted. Otherwise the permissions are requested, and a later onResume tries again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            if (lastKnownLocation == null) {
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(this, this);
            }
        } else {
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
        }


        // this is used automatically pay plan after balance added into wallet
        if (NortavanUtils.getInstance().getFromSharedPreference(this, "FROM_ADD_BALANCE_ACTIVITY_SUCCESS") != null &&
                NortavanUtils.getInstance().getFromSharedPreference(this, "FROM_ADD_BALANCE_ACTIVITY_SUCCESS").equalsIgnoreCase("true")) {
            // The flag is cleared to an empty string before buying, so each successful top-up
            // triggers one purchase retry.
            NortavanUtils.getInstance().saveToSharedPreference(this, "FROM_ADD_BALANCE_ACTIVITY_SUCCESS", "");
            makePlanPurchaseRequest();
        }
    }

    @Override
    public void onSuccess(Location location) {
        // The location can be null when none is cached; lastKnownLocation then stays null.
        lastKnownLocation = location;
    }

    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        // Error sink for network failures and for messages this screen shows itself. Strings go to
        // a snackbar and null is ignored. A CommonResponse with code 20005 opens the add-balance
        // screen, as the purchase reply does; any other code has its message shown through the
        // string path.
        if (errorResponse != null) {
            if (errorResponse instanceof String) {
                NortavanUtils.showSnackBar(mActivity, errorResponse.toString());
            } else if (errorResponse instanceof CommonResponse) {
                CommonResponse error = (CommonResponse) errorResponse;
                if(error.getCode() == 20005) {
                    Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                    intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                    intent.putExtra("subscriptionObject", subscriptionPackage);
                    intent.putExtra("coupon", globalCoupon);
                    startActivityForResult(intent, 1003);
                } else {
                    onVolleyErrorListener(error.getMessage());
                }


            }
        }
    }

    // This method is used to set the qr code detail on screen
    private void showData(String qrCode, Cycle cycle) {

        // Splits the code into a masked head and the last four characters: the first two
        // characters plus XXX, then the tail, with spans of 14 and 20 dip. Example: AB123456 gives
        // ABXXX and 3456. A code shorter than six characters makes substring throw here, outside
        // every try block.
        String withStar = qrCode.substring(0, (qrCode.length() - 4));
        String startVal = withStar.substring(0, 2);
        String endVal = "XXX";
        withStar = startVal + endVal;
        String lastDigit = qrCode.substring((qrCode.length() - 4));

        final SpannableString sb1 = new SpannableString(withStar);
        final SpannableString sb2 = new SpannableString(lastDigit);
        final int fontSize1 = 14;
        final int fontSize2 = 20;
        sb1.setSpan(new AbsoluteSizeSpan(fontSize1, true), 0, withStar.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb2.setSpan(new AbsoluteSizeSpan(fontSize2, true), 0, lastDigit.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextUtils.concat(sb1, sb2);

        scooterId.setText(qrCode);
        try {
            // Cycle types 2 and above show battery and range, where range is half the battery
            // level with integer division. Example: 85 percent shows 85 / 2 = 42 kms.
            if (cycle.getCycleType() >= 2) {
                batteryBar.setProgress(cycle.getBatteryLevel());
                batteryPercent.setText(cycle.getBatteryLevel() + "%");
                kms.setText(cycle.getBatteryLevel() / 2 + " kms");
                ebikeLl.setVisibility(View.VISIBLE);
            } else {
                ebikeLl.setVisibility(View.GONE);
            }
            String completeImgPath = NortavanUtils.getInstance().getImageFullPath(cycle.getImageId(), Constants.FILE_URL);
            ImageLoader.getInstance().displayImage(completeImgPath, bikeIV, NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.profilepic));
            scooterNameTextView.setText(Utils.getFleetTitle(this, cycle.getCycleType(), cycle.isBikeTaxi()?1:0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The plan grid and the confirm and coupon handlers are set up only when the setup
        // response cached under BANNER_MAP exists. redirectToDepositPaymentPage also reads its
        // deposit amount.
        setUpResponse = (SetUpResponse) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "BANNER_MAP", SetUpResponse.class);

        if (setUpResponse != null) {
            try {
                subscriptions = new ArrayList<>();
                // The adapter starts with zero placeholders. The runtime-packages reply fills the
                // list and updates showPayPerRide on the adapter.
                startRideSubscriptionAdapter = new StartRideSubscriptionAdapter(mActivity, (ArrayList<SubscriptionPackage>) subscriptions, "0", "0", "0", "0", showPayPerRide, "NA");
                subsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                subsRecyclerView.setAdapter(startRideSubscriptionAdapter);
                startRideSubscriptionAdapter.setOnItemClickListener(new StartRideSubscriptionAdapter.OnItemClickListner() {
                    @Override
                    public void onItemClick(int position, View view) {
                        selectecdPosition = position;
                        // Tapping the plan that carries the coupon (id equal to mainId) clears the
                        // coupon. The long id is compared with mainId widened from int.
                        if (subscriptions.get(position).getId().longValue() == mainId.intValue()) {
                            resetCoupon();
                        }
                        startRideSubscriptionAdapter.notifyDataSetChanged();
                    }
                });

                subsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // canScrollVertically(1) is false once the grid is at its bottom, where
                        // the shadow is hidden.
                        if (!recyclerView.canScrollVertically(1)) {
                            recyclerViewBottomShadow.setVisibility(View.GONE);

                        } else {
                            recyclerViewBottomShadow.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Loads the plans; the reply builds the list and its default selection.
                getSubscriptions(cycle);
                confirmButton.setOnClickListener(v -> {
                    // user can't start ride within 10 seconds of a battery check
                    String lastTimePressed = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "BattCheck_"+ cycle.getQrCode());

                    long value = 0l;
                    if (lastTimePressed != null) {
                        value = Long.parseLong(lastTimePressed);
                    }
                    // Example: a check 3,700 ms ago gives 3 whole seconds, so the message asks for
                    // 10 - 3 = 7 more seconds.
                    if ((System.currentTimeMillis() - value) < 10 * 1000) {
                        long remainingTime = 10 - ((System.currentTimeMillis() - value) / 1000);
                        onVolleyErrorListener("Please wait for " + remainingTime + " seconds to Start Ride");
                        return;
                    }

                    // Cleared before the scan so that an earlier plan is never reused when nothing
                    // is selected now; the first selected entry wins.
                    subscriptionPackage = null;
                    for (SubscriptionPackage subscriptionPackageOb : subscriptions) {
                        if (subscriptionPackageOb.isSelected()) {
                            subscriptionPackage = subscriptionPackageOb;

                            if (subscriptionPackage.getTitle() != null) {
                                ridePlanConfirmationMessage = "You are buying '" + subscriptionPackage.getTitle() + "'. Wish to proceed?";
                            }
                            break;
                        }
                    }

                    if (subscriptionPackage != null) {
                        selectedQr = qrCode;
                            startRideFromQR(qrCode);
                    } else {
                        NortavanUtils.showSnackBar(mActivity, "Please Select Some Plan.");
                    }

                });


                // The coupon screen needs a selected plan. It receives the vehicle type, plan id
                // and idType as strings and returns under request code 23.
                couponLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subscriptionPackage = null;
                        for (SubscriptionPackage subscriptionPackageOb : subscriptions) {
                            if (subscriptionPackageOb.isSelected()) {
                                subscriptionPackage = subscriptionPackageOb;
                                break;
                            }
                        }
                        if (subscriptionPackage != null) {
                            Intent couponIntent = new Intent(mActivity, ApplyCouponActivity.class);
                            couponIntent.putExtra("vehicleType", String.valueOf(cycle.getCycleType()));
                            couponIntent.putExtra("id", String.valueOf(subscriptionPackage.getId()));
                            couponIntent.putExtra("idType", String.valueOf(subscriptionPackage.getIdType()));
                            startActivityForResult(couponIntent, 23);
                        } else {
                            onVolleyErrorListener("Please select a plan");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirmation is asked whenever pay per ride is hidden, or when the list has more than one
     * entry and entry 0 is not selected. Active plans then go straight to checkForRedirection; the
     * others go through checkForSecurityDeposit and the bottom sheet before purchase.
     */
    private void startRideFromQR(String qrCode) {

        // a plan other than pay per ride needs a purchase confirmation; pay per ride goes straight to the redirection check
        if ((!showPayPerRide || (subscriptions.size() > 1 && subscriptions.get(0) != null && !subscriptions.get(0).isSelected()))) {
            MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                @Override
                public void onEventListener(int status) {
                    if (status == 2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                        if (subscriptionPackage.isActive()) {
                            checkForRedirection();
                        } else {
                            if (NortavanUtils.getInstance().isNetworkAvailable(StartRideActivity.this)) {
                                NortavanVolley.getInstance().showProgress(mActivity);
                                checkForSecurityDeposit();
                            }
                        }
                    }
                }

                @Override
                public void onEventListener(int status, Object object) {

                }
            }, "Attention", ridePlanConfirmationMessage, "Proceed", "Cancel");
        } else {
            // Pay per ride carries idType -1, or 0 after a coupon is applied; for any other idType
            // nothing is sent.
            if (subscriptionPackage.getIdType() == -1 || subscriptionPackage.getIdType() == 0) {
                checkForRedirection();
            }
        }
    }

    /**
     * Start ride by fetching the cycle object
     *
     * @param qrCode qr code of the selected cycle
     */
    private void startRide(String qrCode) {
        // The qrCode argument is not read; the lookup takes the QR code saved in preferences.
        fetchCycleObject();
    }

    private void fetchCycleObject() {
        // Looks up the vehicle using the QR code stored under QrCode_, the rideMode field, the
        // logged-in user's id and the app's versionCode. The reply opens the next screen through
        // the GET_CYCLE_OBJECT branch. Stored login data is required.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            LoginData model = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
            Uri.Builder builder = Uri.parse(Constants.GET_CYCLE_OBJECT).buildUpon();
            builder.appendQueryParameter("search", NortavanUtils.getInstance().getFromSharedPreference(this, "QrCode_"));
            builder.appendQueryParameter("rideMode", String.valueOf(rideMode));
            builder.appendQueryParameter("userId", String.valueOf(model.getUserId()));

            PackageInfo pInfo = null;
            try {
                pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            builder.appendQueryParameter("appVersion", "" + pInfo.versionCode);

            String url = builder.build().toString();
            Log.d("Hello", builder.build().toString());
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, builder.build().toString());
        }
    }

    /**
     * Get the runtime and subscription package
     *
     * @param cycle cycle
     */
    private void getSubscriptions(Cycle cycle) {
        // An offline call does nothing and leaves the current list on screen.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(mActivity);
            Uri.Builder builder = Uri.parse(Constants.GET_RUNTIME_PACKAGES_URL).buildUpon();
            builder.appendQueryParameter("vehicleType", "" + cycle.getCycleType());
            builder.appendQueryParameter("qrCode", "" + cycle.getQrCode());
            String url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, PlansResponse.class, 0, url, null);
        }
    }


    @Override
    public void OnDismiss(String message) {
        // Called by the bottom sheet. The sheet is dismissed and dropped, so the next
        // showBottomSheetForScooterDetails builds a new one.
        if (mScooterDetailsBottomSheet != null && mScooterDetailsBottomSheet.isVisible()) {
            mScooterDetailsBottomSheet.dismiss();
        }
        mScooterDetailsBottomSheet = null;

        // Start Ride and Pay Now both buy the plan; any other message, or null, only closes the
        // sheet.
        if(message != null && message.equalsIgnoreCase("Start Ride")) {
            makePlanPurchaseRequest();

        } else if (message != null && message.equalsIgnoreCase("Pay Now")) {
            makePlanPurchaseRequest();
        }
    }


    /**
     * Opens the on-hold ride screen with the cycle as ridedetails and closes this one. A cycle
     * without a status only shows a snackbar.
     */
    private void proceedToRideRentalDetails(Cycle cycleOb) {
        if (cycleOb.getStatus() != null) {
            Intent intent = new Intent(this, OnHoldEbikeRideActivity.class);
            intent.putExtra("isHold", true);
            intent.putExtra("isRideStart", false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ridedetails", cycleOb);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            NortavanUtils.showSnackBar(mActivity, "Invalid Status!");
        }
    }

    /**
     * Opens a new start screen for the returned cycle without finishing this one; the cycle must
     * carry a QR code.
     */
    private void proceedToRideRental(Cycle cycleOb) {
        if (cycleOb.getQrCode() != null) {
            Intent intent = new Intent(mActivity, StartRideActivity.class);
            intent.putExtra("cycleOb", cycleOb);
            startActivity(intent);
        } else {
            NortavanUtils.showSnackBar(mActivity, "Invalid QR Code!");

        }
    }

    /**
     * Shows the rent-to-own popup, whose button labels are compared with string resources,
     * ignoring case. Start Ride starts the ride through startRideDCO, and Pay Now opens the wallet
     * screen.
     */
    private void showDCOPopup(Cycle cycleOb, RentToOwnPlansHistory rentToOwnPlansHistory, Double currentWalletAmount) {
        MyDialog.showDCODailog(this, cycleOb, rentToOwnPlansHistory, currentWalletAmount, new HomeActivity.OnDcoClicked() {
            @Override
            public void onDCOClickEvent(String response) {
                if (response != null && response.equalsIgnoreCase(getResources().getString(R.string.startRide))) {
                    startRideDCO(cycleOb);
                } else if (response != null && response.equalsIgnoreCase(getResources().getString(R.string.paynow))) {
                    Intent walletIntent = new Intent(StartRideActivity.this, ZyppWalletActivity.class);
                    startActivity(walletIntent);
                }
            }
        });

    }

    private void startRideDCO(Cycle cycle) {
        // The progress flag is broadcast first, so this activity's own receiver marks the ride as
        // requested. Then the ride service starts with the QR code, false, and -1 for the last two
        // arguments.
        Intent intent = new Intent("CHECK_FOR_REQUEST_PROGRESS");
        intent.putExtra("DATA", true);
        sendBroadcast(intent);
        Utils.startRideService(getApplicationContext(), cycle.getQrCode(), false, "-1", "-1");
    }

    /**
     * Open the bottomsheet and set the details of the user plan
     */
    private void showBottomSheetForScooterDetails() {

        // A single sheet instance is kept. A new one is made when none exists, and an existing one
        // is shown again with fresh arguments only if it is not already added, so repeated calls
        // do not stack sheets.
        if (mScooterDetailsBottomSheet == null) {
            mScooterDetailsBottomSheet = new ScooterDetailsBottomSheet();
            mScooterDetailsBottomSheet.setCancelable(true);
            mScooterDetailsBottomSheet.setOnDismissScooterDetailBottomSheet(this);
            Bundle bundle = setBundle(cycle, subscriptionPackage);
            mScooterDetailsBottomSheet.setArguments(bundle);
            mScooterDetailsBottomSheet.show(getSupportFragmentManager(), "SCOOTERDETAILSBOTTOMSHEET");
        } else {
            if(!mScooterDetailsBottomSheet.isAdded()) {
                Bundle bundle = setBundle(cycle, subscriptionPackage);
                mScooterDetailsBottomSheet.setArguments(bundle);
                mScooterDetailsBottomSheet.show(getSupportFragmentManager(), "SCOOTERDETAILSBOTTOMSHEET");
            }
        }
    }

    /**
     * Builds the arguments for the scooter details bottom sheet
     */
    private Bundle setBundle(Cycle cycle, SubscriptionPackage subscriptionPackage) {
        // Packs the cycle, the current coupon (which may be null) and the plan for the sheet.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cycle", cycle);
        bundle.putSerializable("coupon", globalCoupon);
        bundle.putSerializable("subscriptionPackage", subscriptionPackage);
        return bundle;
    }

    private void redirectToDepositPaymentPage() {

        // Builds a deposit-only order with -1 for plan id, base amount and quantity. The final
        // amount comes from the cached setup response, which must be non-null here. The payment
        // screen returns under 10010.
        InvestEarnOrder order = new InvestEarnOrder();
        order.setInvestEarnPlanId(-1L);
        order.setBaseAmount(-1.0);
        order.setFinalAmount(setUpResponse.getSecurityDepositAmount());
        order.setQty(-1);
        Intent i = new Intent(this, SecurityDepositPaymentSelectionActivity.class).putExtra("order_detail", order);
        startActivityForResult(i, 10010);
    }

    private void makePlanPurchaseRequest() {
        // Buys the current plan. The URL is the purchase format filled with idType and id, plus
        // the couponId parameter. purchasedPlanId is recorded first so the reload after success
        // selects this plan again. Nothing happens without a plan.
        if (subscriptionPackage != null) {
            purchasedPlanId = subscriptionPackage.getId();
            Uri.Builder builder = Uri.parse(String.format(Constants.PURCHASE_SUBSCRIPTION_URL + Constants.PURCHASE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(), subscriptionPackage.getId())).buildUpon();
            builder.appendQueryParameter("couponId", String.valueOf(appliedCouponId));
            String url = builder.build().toString();
            NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.subscribe), Constants.BUTTON_ID, 12);
            NortavanVolley.getInstance().showProgress(mActivity);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 1, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK runs the per-request cases below. A cancel on 10007, 10009 or 10010
        // reports Transaction Failed. Result -2 sets refreshFromNotification, so a later mandate
        // broadcast can reload the plans. Any other result from the coupon screen clears the
        // coupon.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 742:
                    try {
                        // Missing lat or lng extras fall back to the last location. A null
                        // location throws inside the try and is caught.
                        destLatLng = new LatLng(data.getDoubleExtra("lat", lastKnownLocation.getLatitude()),
                                data.getDoubleExtra("lng", lastKnownLocation.getLongitude()));
                        getSourceDestParking(destLatLng, lastKnownLocation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 23:
                    try {
                        // mainId records the plan at the tapped position before entry 0 is
                        // rewritten. With pay per ride shown, entry 0 becomes idType 0 with the
                        // coupon id as its id, so the redirection check carries the coupon. A
                        // missing position or coupon throws and is caught.
                        if (subscriptions.size() != 0) {
                            mainId = subscriptions.get(selectecdPosition).getId().intValue();
                            Coupon coupen = (Coupon) data.getSerializableExtra("couponObj");
                            globalCoupon = (Coupon) data.getSerializableExtra("couponObj");
                            couponCode = coupen.getCouponCode();
                            appliedCouponId = coupen.getCouponId();
                            couponTV.setText(String.format("%s Coupon Applied.", couponCode));
                            couponDesTV.setText(coupen.getDisplayMessage());
                            couponDesTV.setVisibility(View.VISIBLE);
                            applyCouponImageView.setVisibility(View.GONE);
                            removeCouponTextView.setVisibility(View.VISIBLE);
                            if (showPayPerRide) {
                                subscriptions.get(0).setIdType(0);
                                subscriptions.get(0).setId(appliedCouponId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The all-plans screen returned OK: the message is shown and the plans are
                // reloaded.
                case 123:
                    onVolleyErrorListener("Plan Purchased Successfully.");
                    getSubscriptions(cycle);
                    break;
                // UPI authentication for a purchase succeeded; the same steps follow as for a
                // purchase reply with code 20000.
                case 10009:
                    refreshFromNotification = false;
                    subscriptionPackage.setActive(true);
                    refreshSubscription = true;
                    getSubscriptions(cycle);
                    checkForRedirection();

                    break;
                case 10007:

                    // Same handling as a successful redirection reply: the ride starts, with the
                    // key reminder for cycle type 2.
                    refreshFromNotification = false;
                    if (cycle.getCycleType() != 2) {
                        startRide(selectedQr);
                    }  else {
                        MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                            @Override
                            public void onEventListener(int status) {
                                if (status == 2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    startRide(selectedQr);
                                } else if (refreshSubscription) {
                                    getSubscriptions(cycle);
                                }
                            }

                            @Override
                            public void onEventListener(int status, Object object) {

                            }
                        }, "Attention", "Hope you get the Scooter Key from our representative.", "Start Ride", "Cancel");
                    }

                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 10007 || requestCode == 10009 || requestCode == 10010) {
                onVolleyErrorListener("Transaction Failed");
            }
        } else if (resultCode == -2) {
            refreshFromNotification = true;
        } else {
            if (requestCode == 23) {
                resetCoupon();
            }
        }
    }

    public void resetCoupon() {
        // Clears the coupon fields and views, and sets the pay-per-ride entry back to id -1 and
        // idType -1. Nothing happens when the list is empty.
        if (subscriptions.size() != 0) {
            globalCoupon = null;
            couponCode = null;
            appliedCouponId = -1;
            mainId = -1;
            couponTV.setText("Apply Coupon Code");
            couponDesTV.setVisibility(View.GONE);
            removeCouponTextView.setVisibility(View.GONE);
            applyCouponImageView.setVisibility(View.VISIBLE);
            if (showPayPerRide) {
                subscriptions.get(0).setIdType(-1);
                subscriptions.get(0).setId(-1l);
            }
        }
    }

    private void registerProgressReceiver() {
        // Pairs with the unregister call in onDestroy.
        IntentFilter filter = new IntentFilter("CHECK_FOR_REQUEST_PROGRESS");
        registerReceiver(progressBroadcastReceiver, filter);
    }

    public void onBroadcastReceived(Intent intent) {
        // Reloads the plans after a UPI mandate approval, but only when an earlier -2 result set
        // refreshFromNotification and the refreshType extra is 12014.
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS") && refreshFromNotification && 12014 == intent.getIntExtra("refreshType", -1)) {
            refreshSubscription = true;
            getSubscriptions(cycle);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, the receiver and EventBus, before the
        // superclass teardown.
        if (progressBroadcastReceiver != null) {
            unregisterReceiver(progressBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the selected position of the plan list
     * @param position
     */
    @Subscribe
    public void onEvent(Integer position) {
        // Any Integer posted on the default EventBus reaches this method; null is ignored.
        if (position != null) {
            selectecdPosition = position;
        }
    }
}
