/*
 * Lets a rider pick and buy an extended plan for the vehicle on their current ride. The ride comes
 * from the intent, its QR code is used to fetch the vehicle, and the vehicle's type and code are
 * then used to load plan packages into a three-column grid. The rider selects a plan and can apply
 * a coupon, then confirms. A redirection check may open a scooter details sheet, and the sheet's
 * dismiss status triggers the purchase POST, which can lead to UPI authentication, a wallet top-up
 * or a ride detail refresh that closes the screen with RESULT_OK. All network replies sent with
 * this activity as callback come back through one dispatcher that branches on the request URL, and
 * the plan list, the selected plan and the coupon fields are shared state across these steps.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissScooterDetailsBottomSheet;
import in.nortavan.mobycy.adapter.StartRideSubscriptionAdapter;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.Parking;
import in.nortavan.mobycy.dto.PlansResponse;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the Volley callback for every request made with this, so replies and errors land in
 * onVolleyResultListener and onVolleyErrorListener, and as the sheet dismiss listener so the
 * scooter details sheet can start the purchase.
 */
public class UpgradePlansActivityUpdated extends UpiBaseActivity implements VolleyResultCallBack, OnDismissScooterDetailsBottomSheet {


    /**
     * Kept so anonymous listeners can reach the activity, since this inside them refers to the
     * listener.
     */
    private Activity mActivity=this;
    /**
     * Created in showData and handed to the adapter, so clearing or adding items followed by
     * notifyDataSetChanged redraws the grid; when pay-per-ride is shown, index 0 is the synthetic
     * pay-per-ride entry.
     */
    List<SubscriptionPackage> subscriptions;
    /**
     * cycleOb holds the vehicle parsed from the GET_CYCLE_OBJECT_V3 reply and feeds the plan
     * query, the coupon screen extras and the sheet bundle.
     */
    Cycle cycle, cycleOb;

    @BindView(R.id.confirmButton)
    MyButton confirmButton;

    /**
     * Set to the first selected package when confirm or coupon is pressed; the redirection check,
     * the purchase URL and the top-up screen all read it.
     */
    SubscriptionPackage subscriptionPackage;

    @BindView(R.id.subs_recycler_view)
    RecyclerView subsRecyclerView;

    /**
     * Set true once UPI authentication returns OK; the key handover dialog reloads plans only when
     * this is set.
     */
    boolean refreshSubscription = false;

    /**
     * Copied from each plans reply and passed to the adapter; when true, index 0 of subscriptions
     * is the pay-per-ride entry.
     */
    private boolean showPayPerRide;
    StartRideSubscriptionAdapter startRideSubscriptionAdapter;

    @BindView(R.id.recyclerView_bottom_shadow)
    View recyclerViewBottomShadow;

    LatLng destLatLng;

    /**
     * Only rewritten when the selected plan has a title, so a plan without one keeps whatever text
     * was set before.
     */
    private String ridePlanConfirmationMessage;

    private LoginData loginData;
    private String accessToken;

    private Ride ride;

    private boolean isPlanSelected;

    private Location lastKnownLocation;

    /**
     * Taken from the rideId extra, -1 when the extra is absent.
     */
    private long rideId;

    @BindView(R.id.applycoupon)
    ConstraintLayout applyCouponButton;

    @BindView(R.id.couponTV1)
    MyTextViewMedium couponTV;

    @BindView(R.id.couponDesTV)
    MyTextViewMedium couponDesTV;

       @BindView(R.id.removeCoupon)
    TextView removeCoupon;

    /**
     * Code of the applied coupon, shown in the coupon label; cleared by resetCoupon.
     */
    String couponCode;

    /**
     * Grid index last tapped or received over EventBus; the coupon result binds the coupon to the
     * plan at this index, and it stays null until one of these happens.
     */
    private Integer selectecdPosition;

    /**
     * Ensures only one package is preselected per plans load; reset at the start of each load.
     */
    private boolean defaultPlanSelected = false;
    /**
     * Id of the plan sent for purchase, so the next plans load preselects that same package; -1
     * means preselect the first active package instead.
     */
    private long purchasedPlanId = -1;
    private SubscriptionPackage planToBePurchased =
            null;

    /**
     * Id of the plan the coupon is attached to, -1 when none; the purchase sends couponId 0 while
     * it is -1, and tapping this plan again clears the coupon.
     */
    private Integer mainId = -1;
    /**
     * Coupon id from the coupon screen, sent as couponId once mainId is set; resetCoupon sets it
     * to -1.
     */
    private long appliedCouponId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_plans_updated);
        // Views must be bound before anything below touches the grid or coupon widgets.
        ButterKnife.bind(this);

        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setBackHeader("Extend Plans");
        loginData =
                (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference
                        (this, Constants.LOGIN_DATA, LoginData.class);
        accessToken = NortavanUtils.getInstance().getFromSharedPreference
                (this, "ACCESS_TOKEN");

        // fetchDataFromIntent must run first, because fetchCycleObject reads the QR code of the
        // ride it loads.
        if (getIntent() != null)
            fetchDataFromIntent();
        else
            finish();

        // Starts the chain: vehicle lookup, then grid setup, then the plans request.
        fetchCycleObject();


    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("UpgradPlansActivityUpdatedScreen");
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so the bus stops delivering position events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void fetchDataFromIntent() {
        Intent intent = getIntent();
        rideId = intent.getLongExtra("rideId", -1);
        isPlanSelected = intent.getBooleanExtra("isPlanSelected", false);
        // ride is assigned only when the ride extra is present.
        if (getIntent().getSerializableExtra("ride") != null)
            ride = (Ride) getIntent().getSerializableExtra("ride");


    }

    /**
     * Looks up the vehicle by the ride's QR code through the search parameter, and does nothing
     * when offline; the reply is handled in the GET_CYCLE_OBJECT_V3 branch of
     * onVolleyResultListener.
     */
    private void fetchCycleObject() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String url = Constants.GET_CYCLE_OBJECT_V3;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("search", ride.getQrCode());
            url = builder.build().toString();
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                    Request.Method.GET, url);


        }
    }

    /**
     * Routes each reply by its request URL. The vehicle lookup is matched with contains and the
     * others with startsWith, so the branches are tried in this order: vehicle, plans,
     * redirection, purchase.
     */
    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        if (requestType.contains(Constants.GET_CYCLE_OBJECT_V3)) {
            if (object != null) {
                CommonResponse commonResponse = (CommonResponse) object;
                // Code 2000 marks success, and the data map's cycle entry is a JSON string that
                // Gson turns into a Cycle.
                if (commonResponse != null && commonResponse.getCode() == 2000) {
                    cycleOb =
                            new Gson().fromJson((String) commonResponse.getData().get("cycle"), Cycle.class);


                    if (cycleOb != null) {
                        // Builds the grid and requests plans for this vehicle.
                        showData(cycleOb.getQrCode(), cycleOb);
                    }

                }
            }


        } else if (requestType.startsWith(Constants.GET_RUNTIME_PACKAGES_URL)) {
            // The same list is refilled on every plans load, for example after UPI authentication,
            // so it is cleared and preselection is reset first.
            subscriptions.clear();
            defaultPlanSelected = false;
            PlansResponse plansResponse = (PlansResponse) object;
            showPayPerRide = plansResponse.isShowPayPerRide();
            startRideSubscriptionAdapter.setShowPayPerRide(showPayPerRide);
            // Adds a synthetic pay-per-ride entry at index 0 with id -1 and idType -1, carrying
            // the deposit, wallet and penalty figures; the coupon handling rewrites this entry by
            // index 0.
            if (showPayPerRide) {
                SubscriptionPackage pkg = new SubscriptionPackage();
                pkg.setVehicleType(cycleOb.getCycleType());
                pkg.setIdType(-1);
                pkg.setId(-1l);
                pkg.setSecurityDeposit
                        (plansResponse.getSecurityDeposit());
                pkg.setWalletBalance(plansResponse.getWalletBalance());
                pkg.setPenaltyAmount(plansResponse.getPenaltyAmount());
                pkg.setPenaltyString(plansResponse.getPenaltyString());
                pkg.setIsPenalty(plansResponse.getIsPenalty());
                subscriptions.add(pkg);
            }

            // Packages are appended in this order: subscriptions with type 1, passes with type 3,
            // long rides with type 2. The type later becomes idType in the redirection and
            // purchase URLs.
            if (plansResponse.getSubscriptionPackageResponses() != null) {
                addPackageTypeUpdated(plansResponse, plansResponse.getSubscriptionPackageResponses(), 1);
            }
            if (plansResponse.getPassPackgeResponse() != null) {
                addPackageTypeUpdated(plansResponse, plansResponse.getPassPackgeResponse(), 3);
            }

            if (plansResponse.getLongridePackageResponse() != null) {
                addPackageTypeUpdated(plansResponse, plansResponse.getLongridePackageResponse(), 2);
            }

            // Falls back to the pay-per-ride entry when no active package was preselected; if
            // pay-per-ride is hidden, nothing is selected and confirm asks the rider to pick a
            // plan.
            if (!defaultPlanSelected&&showPayPerRide) {
                defaultPlanSelected = true;
                subscriptions.get(0).setSelected(true);
            }

            // With fewer than seven items the shadow is hidden at once; otherwise the scroll
            // listener toggles it.
            if (subscriptions.size() < 7) {
                recyclerViewBottomShadow.setVisibility(View.GONE);
            }
            startRideSubscriptionAdapter.notifyDataSetChanged();

        } else if (requestType.startsWith(Constants.CHECK_REDIRECTION)) {
            // Codes 12012 and 20000 open the scooter details sheet, whose dismissal starts the
            // purchase; other codes end the flow here.
            if (object instanceof CommonResponse) {
                CommonResponse response = (CommonResponse) object;
                if (response.getCode() == 12012
                        || response.getCode() == 20000) {// redirect for security deposit
                    showBottomSheetForScooterDetails();
                }
            }
        } else if (requestType.startsWith(Constants.PURCHASE_SUBSCRIPTION_URL)) {
            // Purchase reply: 12009 carries data for the UPI authentication page (result 10009),
            // 20000 refreshes ride details and closes, and 20005 opens the wallet top-up for the
            // plan's final price (result 1003, which retries the purchase). Any other code shows
            // the message.
            CommonResponse response = (CommonResponse) object;
            if (response.getCode() == 12009) {
                String data = response.getMessage();
                Intent intent = new Intent(this, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", data);
                startActivityForResult(intent, 10009);
            } else if (response.getCode() == 20000) {
                  hitApiToGetRideDeatils();
            } else if (response.getCode() == 20005) {
                Intent intent = new Intent(this, AddBalanceActivity.class);
                intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                intent.putExtra("subscriptionObject", subscriptionPackage);
                startActivityForResult(intent, 1003);
            } else {
                onVolleyErrorListener(response.getMessage());
                Utils.notifyRideDetail(this, response.getCode(), true);
            }
        }
    }

    /**
     * Fetches the current ride detail after a successful purchase. The URL is the constant
     * followed directly by the stored IMEI and then &appVersion=, so the constant ends where the
     * IMEI value belongs.
     */
    private void hitApiToGetRideDeatils() {

        String imei = NortavanUtils.getInstance().getFromSharedPreference
                (this, "IMEI");
        String url = Constants.GET_MY_RIDE_DETAIL_URL_V1;

        // Get app version
        PackageInfo pInfo = null;
        // Reads this app's own versionCode to send with the request.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Integer appVersion = pInfo.versionCode;

        // Uses its own callback, so the reply bypasses the activity's dispatcher. On success it
        // stores the detail under LAST_KNOWN_RIDE_DETAIL, returns RESULT_OK and closes; an error
        // is only logged and the screen stays open.
        VolleyResultCallBack volleyResultCallBack = new VolleyResultCallBack() {
            @Override
            public void onVolleyResultListener(Object object, String requestType) {
                RideDetail response = (RideDetail) object;
                NortavanUtils.getInstance().saveObjectToSharedPreference
                        (getApplicationContext(),
                                "LAST_KNOWN_RIDE_DETAIL", response);

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onVolleyErrorListener(Object object) {
                Log.e("Error","Error");

            }
        };

        NortavanVolley.getInstance().makingStringRequest(volleyResultCallBack,
                RideDetail.class, Request.Method.GET, url + imei + "&appVersion=" + String.valueOf(appVersion));
        
    }


    /**
     * Reused across redirection checks and set to null in OnDismiss, so the next check builds a
     * new sheet.
     */
    private ScooterDetailsBottomSheet mScooterDetailsBottomSheet;

    /**
     * If the existing sheet is already added nothing happens, which prevents adding the same
     * fragment twice. Otherwise its arguments are refreshed with the current vehicle, coupon and
     * plan before it is shown.
     */
    private void showBottomSheetForScooterDetails() {
        if (mScooterDetailsBottomSheet != null) {
            if (mScooterDetailsBottomSheet.isAdded()) {

            } else {
                Bundle bundle = setBundle(cycleOb, subscriptionPackage);
                mScooterDetailsBottomSheet.setArguments(bundle);
                mScooterDetailsBottomSheet.show(getSupportFragmentManager(), "SCOOTERDETAILSBOTTOMSHEET");
            }
        } else {
            mScooterDetailsBottomSheet = new ScooterDetailsBottomSheet();
            mScooterDetailsBottomSheet.setCancelable(true);
            mScooterDetailsBottomSheet.setOnDismissScooterDetailBottomSheet(this);

            Bundle bundle = setBundle(cycleOb, subscriptionPackage);
            mScooterDetailsBottomSheet.setArguments(bundle);
            mScooterDetailsBottomSheet.show(getSupportFragmentManager(), "SCOOTERDETAILSBOTTOMSHEET");
        }
    }

    /**
     * Coupon object returned by the coupon screen and passed to the sheet and the top-up screen;
     * null when no coupon is applied.
     */
    private Coupon globalCoupon;

    /**
     * The coupon comes from the globalCoupon field, not from a parameter.
     */
    private Bundle setBundle(Cycle cycle, SubscriptionPackage
            subscriptionPackage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cycle", cycle);
        bundle.putSerializable("coupon", globalCoupon);
        bundle.putSerializable("subscriptionPackage", subscriptionPackage);
        return bundle;
    }

    /**
     * Tags each package with its type and copies the account figures from the reply so each cell
     * carries them. It preselects the first active package, or, while purchasedPlanId is set, only
     * the package with that id. For example, after buying plan 42 the active ids 17 and 42 arrive:
     * 17 is skipped, 42 is selected, and purchasedPlanId returns to -1.
     */
    private void addPackageTypeUpdated(PlansResponse plansResponse, ArrayList<SubscriptionPackage>
            packgeResponse, int type) {
        for (SubscriptionPackage pkg : packgeResponse) {
            pkg.setIdType(type);
            pkg.setSecurityDeposit
                    (plansResponse.getSecurityDeposit());
            pkg.setWalletBalance(plansResponse.getWalletBalance());
            pkg.setPenaltyAmount(plansResponse.getPenaltyAmount());
            pkg.setPenaltyString(plansResponse.getPenaltyString());
            pkg.setIsPenalty(plansResponse.getIsPenalty());

            if (!defaultPlanSelected && pkg.isActive()) {
                if(purchasedPlanId==-1){
                    setDefaultPlan(pkg);
                }else {
                    if(purchasedPlanId==pkg.getId()){
                        setDefaultPlan(pkg);
                    }
                }
            }
        }
        // Added after the loop, so the selection flags are already set when the adapter next
        // draws.
        subscriptions.addAll(packgeResponse);
    }

    /**
     * Clearing purchasedPlanId means later loads fall back to the first active package.
     */
    private void setDefaultPlan(SubscriptionPackage pkg) {
        purchasedPlanId = -1;
        pkg.setSelected(true);
        defaultPlanSelected = true;
    }


    /**
     * Rebuilds the list and adapter on each call. The adapter holds this list reference, so every
     * later clear or add only needs notifyDataSetChanged.
     */
    private void showData(final String qrCode, Cycle cycleOb) {

        subscriptions = new ArrayList<>();
        startRideSubscriptionAdapter = new
                StartRideSubscriptionAdapter(this, subscriptions, "0", "0", "0", "0", showPayPerRide, "NA");
        subsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        subsRecyclerView.setAdapter(startRideSubscriptionAdapter);

        startRideSubscriptionAdapter.setOnItemClickListener(new StartRideSubscriptionAdapter.OnItemClickListner() {
            @Override
            public void onItemClick(int position, View v) {
                selectecdPosition = position;
                // Clears the coupon when the tapped plan's id equals mainId. For example, a coupon
                // applied on plan 5 sets mainId to 5, so tapping plan 5 resets it and tapping plan
                // 6 keeps it.
                if(subscriptions.get(position).getId()==mainId.intValue()){
                    resetCoupon();
                }
                startRideSubscriptionAdapter.notifyDataSetChanged();
            }
        });
        subsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list is at its bottom, so the shadow
                // hides there and shows elsewhere.
                if (!recyclerView.canScrollVertically(1)) {

                    recyclerViewBottomShadow.setVisibility(View.GONE);
                } else {
                    recyclerViewBottomShadow.setVisibility(View.VISIBLE);
                }
            }
        });

        getSubscriptions(cycleOb);
        // Takes the first selected package, builds the confirmation text from its title, then
        // opens the confirmation dialog; with no selection only a snackbar is shown.
        confirmButton.setOnClickListener(v -> {

            subscriptionPackage = null;
            for (SubscriptionPackage pkg : subscriptions) {
                if (pkg.isSelected()) {
                    subscriptionPackage = pkg;
                    if (subscriptionPackage.getTitle() != null) {
                        ridePlanConfirmationMessage = "You are buying extended '" + subscriptionPackage.getTitle() +
                                "'. Wish to proceed?";
                    }
                    break;
                }

            }

            if (subscriptionPackage != null)
                startRideFromQR(qrCode);
            else
                NortavanUtils.showSnackBar(this, "Please Select Some Plan.");
        });
        // Needs a selected plan, because the coupon screen is sent the vehicle type, plan id and
        // idType as strings; its result comes back as request 23.
        applyCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptionPackage = null;
                for (SubscriptionPackage pkg : subscriptions) {
                    if (pkg.isSelected()) {
                        subscriptionPackage = pkg;
                        break;
                    }

                }
                if (subscriptionPackage != null) {
                    Intent intent = new Intent(mActivity, ApplyCouponActivity.class);
                    intent.putExtra("vehicleType", String.valueOf(cycleOb.getCycleType()));
                    intent.putExtra("id", String.valueOf(subscriptionPackage.getId()));
                    intent.putExtra("idType", String.valueOf(subscriptionPackage.getIdType()));
                    startActivityForResult(intent, 23);
                } else {
                    onVolleyErrorListener("Please select a plan");
                }
            }
        });
    }

    /**
     * Sends the same redirection query as checkForSecurityDeposit, but without the null check on
     * subscriptionPackage; its reply uses the CHECK_REDIRECTION branch.
     */
    private void checkForRedirection() {
        String url = Constants.CHECK_REDIRECTION;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("idType", String.valueOf(subscriptionPackage.getIdType()));
        builder.appendQueryParameter("idRef", String.valueOf(subscriptionPackage.getId()));
        url = builder.build().toString();
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                Request.Method.GET, url);

    }


    /**
     * Requests the nearest parkings around the source and destination points, parsed as a Parking
     * array.
     */
    private void getSourceDestParking(LatLng destLatLng, Location lastKnownLocation) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String url = Constants.GET_NEAREST_DESTSOURCE_PARKING_URL;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("advParking", "true");
            builder.appendQueryParameter("srcLatitude", lastKnownLocation.getLatitude() + "");
            builder.appendQueryParameter("srcLongitude", lastKnownLocation.getLongitude() + "");
            builder.appendQueryParameter("destLatitude", destLatLng.latitude + "");
            builder.appendQueryParameter("destLongitude", destLatLng.longitude + "");
            url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Parking[].class,
                    Request.Method.GET, url);
        }
    }

    /**
     * Only event type 2000 from the dialog continues, and only when online, to show progress and
     * run the redirection check.
     */
    private void startRideFromQR(final String qrCode) {
        MyDialog.showCommonButtonDailog(this, new OnEventListener() {
            @Override
            public void onEventListener(int eventType) {
                if (eventType == 2000) {

                    if (NortavanUtils.getInstance().isNetworkAvailable(UpgradePlansActivityUpdated.this)) {

                        // check redirection for purchase
                        if (NortavanUtils.getInstance().isNetworkAvailable(UpgradePlansActivityUpdated.this)) {
                            NortavanVolley.getInstance().showProgress(UpgradePlansActivityUpdated.this);

                            checkForSecurityDeposit();
                        }
                    }
                }

            }

            @Override
            public void onEventListener(int eventType, Object object) {

            }
        }, "Attention", ridePlanConfirmationMessage, "Proceed", "Cancel");

    }

    /**
     * Asks whether buying the selected plan needs a redirection, keyed by idType and idRef; it is
     * skipped when no plan is set.
     */
    private void checkForSecurityDeposit() {
        if (subscriptionPackage != null) {
            String url = Constants.CHECK_REDIRECTION;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("idType", String.valueOf(subscriptionPackage.getIdType()));
            builder.appendQueryParameter("idRef", String.valueOf(subscriptionPackage.getId()));
            url = builder.build().toString();
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                    Request.Method.GET, url);
        }
    }


    /**
     * Requests plans for the vehicle type and QR code as a JSON request parsed into PlansResponse,
     * and does nothing when offline.
     */
    private void getSubscriptions(Cycle bike) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            String url = Constants.GET_RUNTIME_PACKAGES_URL;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("vehicleType", "" + bike.getCycleType());
            builder.appendQueryParameter("qrCode", "" + bike.getQrCode());
            url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, PlansResponse.class,
                    Request.Method.GET, url, null);

        }
    }


    /**
     * Also used by the activity to show its own messages, success ones included. Strings become
     * snackbars. A CommonResponse with code 20005 opens the top-up screen with the coupon, and any
     * other code is shown by passing its message back through this method.
     */
    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) object;
            if (response.getCode() == 20005) {
                Intent intent = new Intent(this, AddBalanceActivity.class);
                intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                intent.putExtra("subscriptionObject", subscriptionPackage);
                intent.putExtra("coupon", globalCoupon);
                startActivityForResult(intent, 1003);
            } else {
                onVolleyErrorListener(response.getMessage());
            }
        }
    }

    /**
     * Dismisses the sheet if it is visible and drops the reference. A status of "Start Ride" or
     * "Pay Now", in any letter case, goes on to the purchase, while null or any other status stops
     * here.
     */
    @Override
    public void OnDismiss(String statusType) {
        if (mScooterDetailsBottomSheet != null) {
            if (mScooterDetailsBottomSheet.isVisible()) {
                mScooterDetailsBottomSheet.dismiss();

            }
        }
        mScooterDetailsBottomSheet = null;
        if (statusType != null && statusType.equalsIgnoreCase("Start Ride")) {
                       makePlanPurchaseRequest();
        } else if (statusType != null && statusType.equalsIgnoreCase("Pay Now")) {
                       makePlanPurchaseRequest();
        }
    }


    /**
     * Records purchasedPlanId so the next plans load preselects this plan, and formats the URL
     * with idType and id. couponId is 0 while mainId is -1, otherwise appliedCouponId; for
     * example, plan 42 with coupon 7 ends in couponId=7. The reply uses the
     * PURCHASE_SUBSCRIPTION_URL branch.
     */
    private void makePlanPurchaseRequest() {
        if(subscriptionPackage!=null) {
            purchasedPlanId = subscriptionPackage.getId();
            String url = String.format(Constants.PURCHASE_SUBSCRIPTION_URL +
                    Constants.PURCHASE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(),
                    subscriptionPackage.getId());
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if(mainId==-1){
                builder.appendQueryParameter("couponId","0");
            }else {

                builder.appendQueryParameter("couponId", String.valueOf(appliedCouponId));
            }
            url = builder.build().toString();

            NortavanAnalytic.getInstance(this).logEvent(
                    getString(R.string.subscribe), Constants.BUTTON_ID, 12);
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST, url);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful top-up retries the purchase with the same plan; a failed one only shows a
        // message.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                onVolleyErrorListener(getString(R.string.money_added_successfully));
                makePlanPurchaseRequest();
            } else {
                onVolleyErrorListener(getString(R.string.money_added_failed));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    onVolleyErrorListener("Plan Purchased Successfully.");
                    getSubscriptions(cycle);
                    break;
                case 742:
                    try {
                        destLatLng = new LatLng(data.getDoubleExtra
                                ("lat", lastKnownLocation.getLatitude()), data.getDoubleExtra("lng",
                                lastKnownLocation.getLongitude()));
                        getSourceDestParking(destLatLng, lastKnownLocation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // After UPI authentication the plan is marked active and the plans are reloaded,
                // with purchasedPlanId preselecting the bought plan. The redirection check then
                // runs again and may open the sheet.
                case 10009:
                    refreshFromNotification = false;
                    subscriptionPackage.setActive(true);
                    refreshSubscription = true;
                    getSubscriptions(cycleOb);
                    checkForRedirection();

                    break;

                // For vehicle type 2 this asks for confirmation of the key handover; plans reload
                // only if the dialog ends without event 2000 or while offline, and only after
                // refreshSubscription was set.
                case 10007:
                    refreshFromNotification = false;
                    if (cycle.getCycleType() == 2) {
                        MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                            @Override
                            public void onEventListener(int eventType) {

                                if ((eventType != 2000) || !NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    if (refreshSubscription) {
                                        getSubscriptions(cycle);
                                    }
                                }

                            }

                            @Override
                            public void onEventListener(int eventType, Object object) {

                            }
                        }, "Attention", "Hope you get the Scooter Key from our representative.", "Start Ride", "Cancel");

                    }
                    break;

                // Binds the coupon to the plan at selectecdPosition through mainId, stores the
                // coupon and shows its code and message. When pay-per-ride is shown, index 0
                // becomes idType 0 with the coupon id as its id. Any exception, such as a missing
                // extra or an unset position, is printed and ignored.
                case 23:
                    try {
                        if (subscriptions.size() != 0) {
                            mainId =
                                    subscriptions.get(selectecdPosition).getId().intValue();
                            Coupon coupon = (Coupon) data.getSerializableExtra("couponObj");
                            globalCoupon =
                                    (Coupon) data.getSerializableExtra("couponObj");
                            couponCode = coupon.getCouponCode();
                            appliedCouponId = coupon.getCouponId();

                            couponTV.setText(String.format("%s Coupon Applied.", couponCode));
                            couponDesTV.setText(coupon.getDisplayMessage());
                            couponDesTV.setVisibility(View.VISIBLE);
                            removeCoupon.setVisibility(View.VISIBLE);
                            if (showPayPerRide) {
                                subscriptions.get(0).setIdType(0);
                                subscriptions.get(0).setId(appliedCouponId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 10007 || requestCode == 10009 || requestCode
                    == 10010) {
                onVolleyErrorListener("Transaction Failed");
            }
        } else if (resultCode == -2) {
            // Result code -2 sets the inherited refreshFromNotification flag.
            refreshFromNotification = true;
        } else if (requestCode == 23) {
            resetCoupon();
        }

    }

    @OnClick(R.id.removeCoupon)
    void onRemoveCouponClick() {
        resetCoupon();
    }


    /**
     * Does nothing while the list is empty. Otherwise it clears every coupon field, restores the
     * label, and returns the pay-per-ride entry to id -1 and idType -1. With mainId at -1, the
     * purchase sends couponId 0.
     */
    public void resetCoupon() {
        if (subscriptions.size() != 0) {
            globalCoupon = null;
            couponCode = null;
            appliedCouponId = -1;
            mainId = -1;
            couponTV.setText("Apply Coupon Code");
            couponDesTV.setVisibility(View.GONE);
            removeCoupon.setVisibility(View.GONE);
            if (showPayPerRide) {
                subscriptions.get(0).setIdType(-1);
                subscriptions.get(0).setId(-1l);
            }
        }
    }

    /**
     * Clears RIDE_ID first, then stores the new ride id if the reply has a ride. The start time is
     * shifted by the gap between the device and server clocks; for example, device 1,000,000 ms
     * and server 999,000 ms give a gap of 1,000, so a start of 500,000 becomes 501,000. It saves
     * the detail and closes with RESULT_OK, and errors are ignored.
     */
    private void getRideDetails() {
        Utils.makeRequestToGetMyRideDetailV1Updated(this, new VolleyResultCallBack() {
            @Override
            public void onVolleyResultListener(Object object, String requestType) {
                RideDetail response = (RideDetail) object;


                NortavanUtils.getInstance().saveToSharedPreference
                        (UpgradePlansActivityUpdated.this, "RIDE_ID", null);

                if (response != null && response.getData() != null && response.getData().getRide() != null) {

                    NortavanUtils.getInstance().saveToSharedPreference
                            (UpgradePlansActivityUpdated.this, "RIDE_ID", response.getData().getRide().getRideId().toString());
                    //Update start time by time difference
                    Ride localRide = response.getData().getRide();
                    try {
                        long timeDiff = System.currentTimeMillis() - localRide.getServerCurrentTime();
                        localRide.setStartTime(DateTime.getFromMillies(timeDiff + DateTime
                                .getInMillies(localRide.getStartTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                NortavanUtils.getInstance().saveObjectToSharedPreference
                        (UpgradePlansActivityUpdated.this, "LAST_KNOWN_RIDE_DETAIL", response);

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onVolleyErrorListener(Object object) {
            }
        });
    }

    /**
     * Every Integer posted on the default EventBus updates the selected grid position; a null
     * value is ignored.
     */
    @Subscribe
    public void onEvent(Integer psoition) {
        if (psoition != null) {
            selectecdPosition = psoition;
        }
    }
}
