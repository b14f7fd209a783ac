/*
 * Shows three lists of purchasable items: pass packages, VIP subscription packages and asset
 * subscription packages, each in its own RecyclerView with its own adapter. onCreate sets up the
 * adapters, then requests the packages for the "cycleType" extra and the asset list. Both
 * responses, and the plan purchase response, arrive in onVolleyResultListener, which tells them
 * apart by URL prefix. purchasePlan remembers the chosen package, asks for confirmation and posts
 * the purchase. The result may open a UPI authentication page, open the balance screen, show a
 * message, or, on success, either reload the packages or return RESULT_OK to the caller.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.AssetSubscriptionAdapter;
import in.nortavan.mobycy.adapter.PlansSubscriptionAdapter;
import in.nortavan.mobycy.dto.AssetSubscriptionPackage;
import in.nortavan.mobycy.dto.PlansResponse;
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

public class AllPlansActivity extends UpiBaseActivity implements VolleyResultCallBack, View.OnClickListener {
    @BindView(R.id.subs_recycler_view)
    RecyclerView subsRecyclerView;
    @BindView(R.id.vip_ll)
    CardView vipLl;
    /**
     * Kept as a field so the anonymous dialog listener in purchasePlan can use the activity as its
     * Context.
     */
    private Activity mActivity = this;
    /**
     * VIP packages, cleared and refilled in place by onVolleyResultListener, followed by a
     * notifyDataSetChanged call on subscriptionAdapter.
     */
    List<SubscriptionPackage> subscriptionPackageList;
    /**
     * Pass packages, refilled the same way as subscriptionPackageList and shown through
     * passesSubscriptionAdapter.
     */
    List<SubscriptionPackage> passesList;
    PlansSubscriptionAdapter subscriptionAdapter;
    /**
     * The package last chosen in purchasePlan; the balance branch of the purchase response reads
     * its final price from here.
     */
    private SubscriptionPackage subscriptionPackage;
    @BindView(R.id.passes_recycler_view)
    RecyclerView passesRecyclerView;
    @BindView(R.id.passes_ll)
    CardView passesLl;
    @BindView(R.id.assets_recycler_view)
    RecyclerView assetsRecyclerView;
    PlansSubscriptionAdapter passesSubscriptionAdapter;
    AssetSubscriptionAdapter assetSubscriptionAdapter;
    List<AssetSubscriptionPackage> assetSubscriptionPackageList;
    AssetSubscriptionPackage mAssetSubscriptionPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_plans);
        ButterKnife.bind(this);
        setBackHeader("Explore");

        passesList = new ArrayList<SubscriptionPackage>();
        // The cast succeeds because passesList was just assigned an ArrayList.
        passesSubscriptionAdapter = new PlansSubscriptionAdapter(mActivity, (ArrayList<SubscriptionPackage>) passesList);
        // Passes and VIP packages scroll sideways, while the asset list below uses the default
        // vertical layout.
        passesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        passesRecyclerView.setAdapter(passesSubscriptionAdapter);

        subscriptionPackageList = new ArrayList<SubscriptionPackage>();
        subscriptionAdapter = new PlansSubscriptionAdapter(mActivity, (ArrayList<SubscriptionPackage>) subscriptionPackageList);
        subsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        subsRecyclerView.setAdapter(subscriptionAdapter);

        assetSubscriptionPackageList = new ArrayList<AssetSubscriptionPackage>();
        assetSubscriptionAdapter = new AssetSubscriptionAdapter(mActivity, (ArrayList<AssetSubscriptionPackage>) assetSubscriptionPackageList);
        assetsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        assetsRecyclerView.setAdapter(assetSubscriptionAdapter);

        // A missing extra gives -1, which is sent as vehicleType=-1 and also marks this screen as
        // opened on its own rather than for a result.
        getSubscriptions(getIntent().getIntExtra("cycleType", -1));
        getAssetsList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("AllPlansScreen");
    }

    /**
     * pos is not used; the result comes back to onActivityResult under request code 1006.
     */
    public void assetSubscribe(AssetSubscriptionPackage object, int pos) {
        Intent mIntent = new Intent(mActivity, AssetInfoActivity.class);
        mIntent.putExtra("data", object);
        startActivityForResult(mIntent, 1006);
    }

    private void getAssetsList() {
        // With no network, nothing is requested and no message is shown.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(mActivity);
            // Parsing and rebuilding adds no parameters, so the URL still starts with
            // GET_RUNTIME_ASSETS_URL, which the response dispatch needs.
            String url = Uri.parse(Constants.GET_RUNTIME_ASSETS_URL).buildUpon().build().toString();
            NortavanVolley.getInstance().makingJsonArrayRequest(this, AssetSubscriptionPackage[].class, Request.Method.GET, url, null);
        }
    }

    public void purchasePlan(SubscriptionPackage subscriptionPackage) {

        // An already active package is refused with a snackbar before any dialog appears.
        if (subscriptionPackage.isActive()) {
            NortavanUtils.showSnackBar(mActivity, "Already Purchased");
            return;
        }
        // Stored before the dialog so the response handler can still reach the package after the
        // asynchronous purchase.
        this.subscriptionPackage = subscriptionPackage;

        MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
            @Override
            public void onEventListener(int eventType) {
                // 2000: the dialog's positive ("Buy") button
                if (eventType == 2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                    NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.subscribe), Constants.BUTTON_ID, 12);
                    NortavanVolley.getInstance().showProgress(mActivity);
                    makePlanPurchaseRequest(subscriptionPackage);
                }
            }

            @Override
            public void onEventListener(int eventType, Object object) {

            }
        }, subscriptionPackage.getTitle(), subscriptionPackage.getDescription(), "Buy", "Not Now");
    }

    private void makePlanPurchaseRequest(SubscriptionPackage subscriptionPackage) {
        // Fills the combined URL template with idType and then id; idType is 1 for VIP packages or
        // 3 for passes, as set by addPackageType.
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST, String.format(Constants.PURCHASE_SUBSCRIPTION_URL + Constants.PURCHASE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(), subscriptionPackage.getId()));
    }

    private void getSubscriptions(int vehicleType) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(mActivity);
            Uri.Builder builder = Uri.parse(Constants.GET_ALL_PACKAGES_URL).buildUpon();
            // The int is turned into a string, e.g. 2 gives "?vehicleType=2" and the default gives
            // "?vehicleType=-1".
            builder.appendQueryParameter("vehicleType", vehicleType + "");
            String url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, PlansResponse.class, Request.Method.GET, url, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the asset screen (1006) is handled here; results for 10007 and 1003,
        // which this class also starts, get only the superclass call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1006) {
                // When the asset screen asks to close this list, the user goes to asset history.
                // Otherwise the asset list is reloaded and a success snackbar is shown through
                // onVolleyErrorListener.
                if (data != null && data.getBooleanExtra("closeAllPlan", false)) {
                    startActivity(new Intent(mActivity, AssetHistoryActivity.class));
                    finish();
                } else {
                    getAssetsList();
                    onVolleyErrorListener("Asset Subscribed Successfully!");
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }

    }

    @Override
    public void onVolleyResultListener(Object response, String url) {

        // startsWith is used because getSubscriptions appends a query string to the base URL.
        if (url.startsWith(Constants.GET_ALL_PACKAGES_URL)) {
            PlansResponse plansResponse = (PlansResponse) response;
            try {
                // Both lists are emptied first, so the reload that follows a purchase does not
                // duplicate entries.
                subscriptionPackageList.clear();
                passesList.clear();
                // A null or empty pass list hides the whole passes card rather than showing an
                // empty strip.
                if (plansResponse.getPassPackgeResponse() == null || plansResponse.getPassPackgeResponse().size() == 0) {
                    passesLl.setVisibility(View.GONE);
                } else {
                    passesLl.setVisibility(View.VISIBLE);
                    addPackageType(plansResponse.getPassPackgeResponse(), 3);
                }

                if (plansResponse.getSubscriptionPackageResponses() == null || plansResponse.getSubscriptionPackageResponses().size() == 0) {
                    vipLl.setVisibility(View.GONE);
                } else {
                    vipLl.setVisibility(View.VISIBLE);
                    addPackageType(plansResponse.getSubscriptionPackageResponses(), 1);
                }
            } catch (Exception e) {
            }
            // Both adapters are notified even if an exception stopped the fill partway.
            passesSubscriptionAdapter.notifyDataSetChanged();
            subscriptionAdapter.notifyDataSetChanged();
        } else if (url.startsWith(Constants.GET_RUNTIME_ASSETS_URL)) {
            assetSubscriptionPackageList.clear();
            // The array request's response is used as a List and replaces the old assets entirely.
            assetSubscriptionPackageList.addAll((List<AssetSubscriptionPackage>) response);
            assetSubscriptionAdapter.notifyDataSetChanged();
        } else if (url.startsWith(Constants.PURCHASE_SUBSCRIPTION_URL)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // For this code the message field holds the page to load; it opens in
            // UpiChromeCustomWithCallback under request code 10007.
            if (commonResponse.getCode() == 12009) {
                String url1 = commonResponse.getMessage();
                Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", url1);
                startActivityForResult(intent, 10007);
            } else if (commonResponse.getCode() == 20000) {
                // Opened on its own (cycleType -1), the screen stays open: it shows a success
                // message and reloads with vehicleType -1. Opened with a cycleType, it returns
                // RESULT_OK to its caller and closes.
                if (getIntent().getIntExtra("cycleType", -1) == -1) {
                    onVolleyErrorListener("Plan Purchased Successfully.");
                    getSubscriptions(-1);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "RIDE_STATUS");
                // While either of these two ride statuses is stored, only the server message is
                // shown, even when the code is 20005.
                if (rideStatus != null && (rideStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || rideStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) {
                    onVolleyErrorListener(commonResponse.getMessage());
                } else if (commonResponse.getCode() == 20005) {
                    Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                    // Passes the remembered package's final price to the balance screen under
                    // request code 1003.
                    intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
                    startActivityForResult(intent, 1003);
                } else {
                    onVolleyErrorListener((commonResponse).getMessage());
                    // Any other failure code is also handed to Utils.notifyRideDetail after the
                    // message is shown.
                    Utils.notifyRideDetail(mActivity, commonResponse.getCode(), true);
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Also used to show success text: a String goes to a snackbar and a CommonResponse is
        // reduced to its message. Null and any other type are ignored.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    public void onBroadcastReceived(Intent intent) {
        // Reacts only to the mandate-success action with refreshType 12014, and then takes the
        // same two outcomes as a purchase response with code 20000.
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS") && intent.getIntExtra("refreshType", -1) == 12014) {
            if (getIntent().getIntExtra("cycleType", -1) == -1) {
                onVolleyErrorListener("Plan Purchased Successfully.");
                getSubscriptions(-1);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Tags each package with the given type so makePlanPurchaseRequest can send it back, then
     * appends them to the matching list. For example, two passes with type 3 both get idType 3 and
     * go into passesList. Any type other than 1 or 3 tags the packages but adds them to no list.
     */
    private void addPackageType(ArrayList<SubscriptionPackage> plansResponse, int type) {

        for (SubscriptionPackage subscriptionPackage : plansResponse) {
            subscriptionPackage.setIdType(type);
        }
        switch (type) {
            case 1: {
                subscriptionPackageList.addAll(plansResponse);
                break;
            }
            case 3: {
                passesList.addAll(plansResponse);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
