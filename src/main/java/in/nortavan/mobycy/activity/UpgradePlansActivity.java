/*
 * Shows the plans available for a ride in two horizontal lists and carries a chosen plan through
 * purchase. onCreate reads the ride, ride id and plan-selected flag from the launching intent,
 * then requests packages for the ride's vehicle type and QR code. Every network reply arrives in
 * onVolleyResultListener, which picks a branch by the URL prefix that requestType starts with.
 * Package replies refill the two shared lists and show or hide their cards. Purchase replies open
 * a UPI authentication page, finish with RESULT_OK, refresh the lists, or open the add-balance
 * screen. The subscriptionPackage field is set only by purchasePlan and is read later by
 * purchasePlanWithDialog and the add-balance branches.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.PlansSubscriptionAdapter;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.PlansResponse;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the network result callback and a click listener for the plans screen.
 */
public class UpgradePlansActivity extends UpiBaseActivity implements VolleyResultCallBack, View.OnClickListener {

    @BindView(R.id.subs_recycler_view)
    RecyclerView subsRecyclerView;

    @BindView(R.id.vip_ll)
    CardView vipLl;

    @BindView(R.id.passes_recycler_view)
    RecyclerView longRideRecyclerView;

    @BindView(R.id.passes_ll)
    CardView passesLl;

    @BindView(R.id.textViewRecyclerViewTitle2)
    TextView recyclerViewTitle;


    /**
     * Latest ride detail from an upgrade purchase or a ride-detail fetch; it is also saved to
     * shared preferences before the screen finishes.
     */
    private RideDetail rideDetail;
    /**
     * Package picked in purchasePlan; the retry after adding balance and the add-balance price
     * both read it.
     */
    private SubscriptionPackage subscriptionPackage;
    /**
     * Ride id from the intent, -1 when the extra is absent; with -1, a successful upgrade
     * refreshes the lists instead of finishing.
     */
    private long rideId;
    private Activity mActivity = UpgradePlansActivity.this;
    /**
     * Backing list for subscriptionAdapter, refilled in place with id type 1 packages.
     */
    List<SubscriptionPackage> subscriptionPackageList;
    PlansSubscriptionAdapter subscriptionAdapter;

    /**
     * Backing list for longRideSubscriptionAdapter, refilled in place with id type 2 packages.
     */
    List<SubscriptionPackage> longRidePackageList;
    PlansSubscriptionAdapter longRideSubscriptionAdapter;
    SubscriptionPackage clickedSubscriptionPackage;
    /**
     * Chooses the dialog's confirm label: "Extend" when true, "Upgrade" otherwise.
     */
    private boolean isPlanSelected;
    private Ride ride;
    private Coupon coupon;


    /**
     * Views are bound before any of them are touched, and both lists exist before getSubscriptions
     * runs, because its reply clears and fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_plans);
        ButterKnife.bind(this);
        setBackHeader("Explore");
        recyclerViewTitle.setText("Long Ride Plans");

        recyclerViewTitle.setBackground(getResources().getDrawable(R.drawable.longride_gradient_background));
        // The adapter is built over this list, and addPackageType fills the same instance;
        // notifyDataSetChanged is then called on that adapter.
        longRidePackageList = new ArrayList<>();
        longRideSubscriptionAdapter = new PlansSubscriptionAdapter(mActivity, longRidePackageList);
        longRideRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        longRideRecyclerView.setAdapter(longRideSubscriptionAdapter);


        subscriptionPackageList = new ArrayList<>();
        subscriptionAdapter = new PlansSubscriptionAdapter(mActivity, subscriptionPackageList);

        subsRecyclerView.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));

        subsRecyclerView.setAdapter(subscriptionAdapter);

        final Intent intent = getIntent();

        rideId = intent.getLongExtra("rideId", -1);
        isPlanSelected = intent.getBooleanExtra("isPlanSelected", false);

        // ride is assigned only when the extra is present; getSubscriptions reads its cycle type
        // and QR code right after.
        if (getIntent().getSerializableExtra("ride") != null) {
            ride = (Ride) getIntent().getSerializableExtra("ride");
        }

        getSubscriptions();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Leaves a breadcrumb in the crash log each time the screen comes to the front.
        FirebaseCrashlytics.getInstance().log("UpgradPlansScreen");
    }

    /**
     * Requests upgrade packages for the given ride id; it returns quietly, without a progress
     * indicator, when there is no network. After a plain purchase succeeds with no cycleType
     * extra, it is called with -1.
     */
    private void getSubscriptions(long rideId) {
        if (!NortavanUtils.getInstance().isNetworkAvailable(UpgradePlansActivity.this)) {
            return;
        }
        NortavanVolley.getInstance().showProgress(mActivity);
        Uri.Builder builder = Uri.parse(Constants.GET_UPGRADE_PACKAGES_URL).buildUpon();
        builder.appendQueryParameter("rideId", "" + rideId);
        String url = builder.build().toString();

        NortavanVolley.getInstance().makingJsonRequest(UpgradePlansActivity.this, PlansResponse.class,
                0, url, null);
    }

    /**
     * Requests runtime packages for the current ride's vehicle type and QR code. The reply is
     * handled in the GET_RUNTIME_PACKAGES_URL branch, which refills both lists.
     */
    private void getSubscriptions() {
        if (!NortavanUtils.getInstance().isNetworkAvailable(UpgradePlansActivity.this))
            return;
        NortavanVolley.getInstance().showProgress(mActivity);
        Uri.Builder builder = Uri.parse(Constants.GET_RUNTIME_PACKAGES_URL).buildUpon();
        builder.appendQueryParameter("vehicleType", "" + ride.getCycleType());
        builder.appendQueryParameter("qrCode", "" + ride.getQrCode());

        String url = builder.build().toString();

        NortavanVolley.getInstance().makingJsonRequest(UpgradePlansActivity.this,
                PlansResponse.class, 0,
                url, null);
    }

    /**
     * Sends the upgrade purchase for the stored subscriptionPackage straight away; no dialog is
     * shown here. The URL is the format string filled with the package's id type (1 or 2 from
     * addPackageType) and its id, plus a rideId query. The reply goes to the
     * PURCHASE_UPGRADE_SUBSCRIPTION_URL branch. It is called only after balance is added
     * successfully.
     */
    public void purchasePlanWithDialog() {
        if (!NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            return;
        }
        NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.subscribe),
                Constants.BUTTON_ID, 12);
        String url = String.format(Constants.PURCHASE_UPGRADE_SUBSCRIPTION_URL
                + Constants.PURCHASE_UPGRADE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(),
                subscriptionPackage.getId());

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("rideId", "" + rideId);

        String finalUrl = builder.build().toString();
        NortavanVolley.getInstance().showProgress(mActivity);

        NortavanVolley.getInstance().makingStringRequest(
                UpgradePlansActivity.this, RideDetail.class,
                0, finalUrl);
    }

    /**
     * Stores the package, then asks for confirmation in a dialog that shows its title and
     * description. Only an event value of 2000 from the dialog goes on to the plain purchase
     * request. The progress indicator is shown before that request is sent.
     */
    public void purchasePlan(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
        MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
            @Override
            public void onEventListener(int request) {
                if (request == 2000) {
                    if (!NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                        return;
                    }

                    NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.subscribe),
                            Constants.BUTTON_ID, 12);

                    NortavanVolley.getInstance().showProgress(mActivity);
                    makePlanPurchaseRequest(subscriptionPackage);
                }
            }

            // The two-argument event carries no action for this dialog.
            @Override
            public void onEventListener(int requestCode, Object object) {

            }
        }, subscriptionPackage.getTitle(), subscriptionPackage.getDescription(),
                isPlanSelected ? "Extend" : "Upgrade", "Not Now");
    }

    /**
     * Plain purchase request: the same id type and id pattern as the upgrade URL, with no rideId.
     * Its reply is handled in the PURCHASE_SUBSCRIPTION_URL branch.
     */
    private void makePlanPurchaseRequest(SubscriptionPackage subscriptionPackage) {
        NortavanVolley.getInstance().makingStringRequest(UpgradePlansActivity.this, CommonResponse.class, 1,
                String.format(Constants.PURCHASE_SUBSCRIPTION_URL + Constants.PURCHASE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(),
                        subscriptionPackage.getId()));
    }

    /**
     * Branches are tested in this order with startsWith, so a requestType that begins with more
     * than one of these constants goes to the first one that matches.
     */
    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // A ride-detail reply that is not a RideDetail is ignored and the screen stays open.
        if (requestType.startsWith(Constants.GET_MY_RIDE_DETAIL_URL)) {
            if (object instanceof RideDetail) {
                rideDetail = (RideDetail) object;
                NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);

                setResult(RESULT_OK);
                finish();
            }
        }

        else if (requestType.startsWith(Constants.GET_RUNTIME_PACKAGES_URL)) {
            PlansResponse response = (PlansResponse) object;

            // Both lists are cleared first, so a repeated reply replaces the packages rather than
            // adding to them.
            try {
                subscriptionPackageList.clear();
                longRidePackageList.clear();

                // A null or empty list hides its card; otherwise the card is shown and the
                // packages are stamped and added.
                if (response.getLongridePackageResponse() == null || response.getLongridePackageResponse().size() == 0) {
                    passesLl.setVisibility(View.GONE);
                } else {
                    passesLl.setVisibility(View.VISIBLE);
                    addPackageType(response.getLongridePackageResponse(), 2, response);
                }

                if (response.getSubscriptionPackageResponses() == null || response.getSubscriptionPackageResponses().size() == 0) {
                    vipLl.setVisibility(View.GONE);
                } else {
                    vipLl.setVisibility(View.VISIBLE);
                    addPackageType(response.getSubscriptionPackageResponses(), 1, response);
                }

            } catch (Exception e) {
            }

            // The adapters are notified after the try block, so they refresh even when filling
            // stopped partway.
            longRideSubscriptionAdapter.notifyDataSetChanged();
            subscriptionAdapter.notifyDataSetChanged();

        }

        else if (requestType.startsWith(Constants.PURCHASE_SUBSCRIPTION_URL)) {
            CommonResponse response = (CommonResponse) object;
            // For code 12009 the message is treated as a URL and opened in the UPI authentication
            // page under request 10007, and the rest of the handling is skipped.
            if (response.getCode() == 12009) {
                String mandateUrl = response.getMessage();
                Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", mandateUrl);
                startActivityForResult(intent, 10007);
                return;

            } else if (response.getCode() == 20000) {
                // With no cycleType extra, the success is shown as a snackbar and the screen stays
                // open and reloads. With the extra present, it returns RESULT_OK and closes.
                int cycleType = getIntent().getIntExtra("cycleType", -1);
                if (cycleType == -1) {
                    onVolleyErrorListener("Plan Purchased Successfully.");
                    getSubscriptions(-1);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            } else {
                // While the stored ride status is one of the two in-progress values, any failure
                // only shows its message. Otherwise code 20005 opens AddBalanceActivity with the
                // package's final price, and any other code shows the message and calls
                // notifyRideDetail.
                String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "RIDE_STATUS");
                if (rideStatus != null && (rideStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || rideStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) {
                    onVolleyErrorListener(response.getMessage());

                } else if (response.getCode() == 20005) {
                    Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                    intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                    startActivityForResult(intent, 1003);
                } else {
                    onVolleyErrorListener(response.getMessage());
                    Utils.notifyRideDetail(mActivity, response.getCode(), true);
                }
            }

        }

        else if (requestType.startsWith(Constants.PURCHASE_UPGRADE_SUBSCRIPTION_URL)) {
            // Upgrade replies are RideDetail objects and carry the code and message directly.
            rideDetail = (RideDetail) object;
            if (rideDetail.getCode() == 12009) {
                String mandateUrl = rideDetail.getMessage();
                Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", mandateUrl);
                startActivityForResult(intent, 10007);
                return;

            } else if (rideDetail.getCode() == 20000) {
                // With no ride id, the runtime package list is reloaded; otherwise the returned
                // ride detail is saved before closing with RESULT_OK.
                if (rideId == -1) {
                    onVolleyErrorListener("Plan Applied Successfully.");
                    getSubscriptions();
                } else {
                    NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);

                    setResult(RESULT_OK);
                    finish();
                }

            } else {
                String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "RIDE_STATUS");

                // Unlike the plain-purchase branch, code 20005 still opens the add-balance screen
                // while a ride is in progress.
                if (rideStatus != null && (rideStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || rideStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) {
                    if (rideDetail.getCode() == 20005) {
                        Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                        intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                        startActivityForResult(intent, 1003);
                    } else {
                        onVolleyErrorListener(rideDetail.getMessage());
                    }

                } else if (rideDetail.getCode() == 20005) {
                    Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                    intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                    startActivityForResult(intent, 1003);
                } else {
                    onVolleyErrorListener(rideDetail.getMessage());
                    Utils.notifyRideDetail(mActivity, rideDetail.getCode(), true);
                }
            }
        }
    }

    /**
     * A String is shown as a snackbar; the success messages elsewhere also arrive this way. For a
     * CommonResponse, code 20005 opens AddBalanceActivity with the price and the package, and any
     * other code is shown by calling this method again with its message. Other object types are
     * ignored.
     */
    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) object;
            if (response.getCode() == 20005) {
                Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                intent.putExtra("subscriptionObject", subscriptionPackage);
                startActivityForResult(intent, 1003);
            } else {
                onVolleyErrorListener(response.getMessage());
            }

        }
    }

    /**
     * Only request 1003 is handled. After a successful balance top-up, it retries the purchase
     * through the upgrade path for the stored package, whichever purchase path failed first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Don't forget to call the super method.
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK) {
                    purchasePlanWithDialog();
                    onVolleyErrorListener(getString(R.string.money_added_successfully));
                } else {
                    onVolleyErrorListener(getString(R.string.money_added_failed));
                }

                break;

        }
    }

    /**
     * Stamps every package with its id type and the reply's security deposit and wallet balance,
     * then appends them to the list for that type. For example, three long-ride packages with
     * packageType 2 each get idType 2 and are added to longRidePackageList. A type other than 1 or
     * 2 is stamped but added to neither list.
     */
    private void addPackageType(ArrayList<SubscriptionPackage> packgeResponse, int packageType, PlansResponse response) {
        for (SubscriptionPackage sp : packgeResponse) {
            sp.setIdType(packageType);
            sp.setSecurityDeposit(response.getSecurityDeposit());
            sp.setWalletBalance(response.getWalletBalance());
        }

        // 1 = subscription packages, 2 = long ride packages
        switch (packageType) {
            case 1:
                subscriptionPackageList.addAll(packgeResponse);
                break;

            case 2:
                longRidePackageList.addAll(packgeResponse);
                break;

        }

    }

    /**
     * Reacts only to the "UPI_APPROVE_MANDATE_SUCCESS" action with refreshType 12022. With no ride
     * id, it reloads the runtime packages. Otherwise it fetches ride detail, using the stored IMEI
     * and the app's versionCode appended to GET_MY_RIDE_DETAIL_URL. That reply lands in the first
     * result branch, which saves it and finishes.
     */
    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")) {
            if (intent.getIntExtra("refreshType", -1) == 12022) {
                if (rideId == -1) {
                    onVolleyErrorListener("Plan Applied Successfully.");
                    getSubscriptions();
                } else {
                    String imei = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "IMEI");
                    NortavanVolley.getInstance().showProgress(this);
                    PackageManager manager = getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = manager.getPackageInfo(
                                getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Integer appVersion = info.versionCode;
                    NortavanVolley.getInstance().makingStringRequest(UpgradePlansActivity.this,
                            RideDetail.class, 0, Constants.GET_MY_RIDE_DETAIL_URL + imei + "&appVersion=" + appVersion);
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
