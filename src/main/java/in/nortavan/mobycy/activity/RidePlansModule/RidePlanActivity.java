/*
 * Shows ride plans as ViewPager pages, one RidePlanFragment per VehiclePricing, and sends plan
 * actions (coupon, add balance, scan to ride) to other activities. onCreate asks RidePlanPresenter
 * for pricing, and the presenter calls back onVehiclePricingFetched, which builds the pages.
 * Results return through onActivityResult by request code: 23 updates the current page's fragment
 * with a coupon, and 1005 turns a scanned QR value into a Volley request whose response opens
 * StartRideActivity. UPI mandate broadcasts show a message and refetch pricing. vehiclePricingList
 * and the pager's current item are shared state; page index i always corresponds to list entry i.
 */
package in.nortavan.mobycy.activity.RidePlansModule;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.Gson;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.activity.ReadQRCodeActivity;
import in.nortavan.mobycy.activity.StartRideActivity;
import in.nortavan.mobycy.activity.UpiBaseActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.adapter.RidePlanAdapter;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.dto.VehiclePricing;
import in.nortavan.mobycy.fragment.RidePlanFragment;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class RidePlanActivity extends UpiBaseActivity implements ViewPager.OnPageChangeListener , RidePlanContract.View, VolleyResultCallBack {
    /**
     * Filled by RidePlanActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.viewPager) ViewPager viewPager;
    private RidePlanPresenter presenter;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private ArrayList<Integer> colors = new ArrayList<>();
    private RidePlanAdapter ridePlanAdapter;
    /**
     * Replaced on each pricing fetch; its order matches the pager's pages, so the current item
     * indexes into it.
     */
    private List<VehiclePricing> vehiclePricingList = new ArrayList<>();
    /**
     * Read once in onCreate and not refreshed, so a login made while this activity lives is not
     * seen by scanFleet.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_plan);
        ButterKnife.bind(this);
        presenter = new RidePlanPresenter(getApplicationContext(), this);
        // These padding values are raw pixels, not density-independent units.
        viewPager.setPadding(80, 0, 80, 0);
        viewPager.addOnPageChangeListener(this);
        accessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        colors.add(getResources().getColor(R.color.background_color_ride_plan_4));
        colors.add(getResources().getColor(R.color.background_color_ride_plan_3));
        colors.add(getResources().getColor(R.color.background_color_ride_plan_2));
        colors.add(getResources().getColor(R.color.background_color_ride_plan_1));
        // The request is asynchronous; the pager stays without pages until onVehiclePricingFetched
        // runs.
        presenter.getVehiclePricing();
    }

    @Override
    public void onVehiclePricingFetched(List<VehiclePricing> vehiclePricingList) {
        this.vehiclePricingList = vehiclePricingList;
        // A new adapter is built on every fetch, including the refetch after a UPI broadcast, so
        // all plan fragments are recreated each time.
        ridePlanAdapter = new RidePlanAdapter(getSupportFragmentManager(), 1);
        // Fragments are added in list order, which keeps page i tied to vehiclePricingList.get(i)
        // for applyCoupon and the coupon result.
        for (int i = 0; i < vehiclePricingList.size(); i++) {
            ridePlanAdapter.addFragment(RidePlanFragment.getInstance(vehiclePricingList.get(i)));
        }
        viewPager.setAdapter(ridePlanAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Steps run in a fixed order: a device IMEI must exist, then an access token (otherwise the
     * user is sent to log in), then both permission checks, and only then is the ride status read
     * to decide between scanning and returning to a ride.
     */
    public void scanFleet() {
        String IMEI = NortavanUtils.getInstance().getDeviceIMEI(this);
        // With no IMEI the method returns silently, without the login redirect.
        if (TextUtils.isEmpty(IMEI)) {
            return;
        }
        if(!TextUtils.isEmpty(accessToken)){
            // If either permission check returns false, nothing further happens in this call: no
            // analytics event and no navigation.
            if (NortavanImage.getInstance().verifyCameraStoragePermissions(this) && NortavanImage.getInstance().verifyStoragePermissions(this)) {
                String currentAction = NortavanUtils.getInstance().getFromSharedPreference(this,
                        "RIDE_STATUS");
                // Logs back_to_ride with button id 5 when the status is one of the two in-progress
                // values, otherwise unlock with 1; for example "RIDE_ON_HOLD$RIDE_PROGRESS" logs
                // back_to_ride and 5, and an empty status logs unlock and 1.
                NortavanAnalytic.getInstance(this).logEvent(getString(!TextUtils.isEmpty(currentAction) && (currentAction.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || currentAction.equals("RIDE_ON_HOLD$RIDE_PROGRESS")) ? R.string.back_to_ride : R.string.unlock),
                        Constants.BUTTON_ID, !TextUtils.isEmpty(currentAction) && (currentAction.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || currentAction.equals("RIDE_ON_HOLD$RIDE_PROGRESS")) ? 5 : 1);
                String availableAction = currentAction;
                // Empty status, "NO_ACTION" and a failed unlock request all start a fresh QR scan
                // with request code 1005; any other status, including the two in-progress values,
                // is mapped to a code and shows the ride detail instead.
                if (TextUtils.isEmpty(availableAction) || availableAction.equals("NO_ACTION") || availableAction.equals("UNLOCK$RIDE_REQUEST_FAILED")) {
                    Intent intent = new Intent(this, ReadQRCodeActivity.class);
                    startActivityForResult(intent, 1005);
                } else {
                    int code = Utils.getCodeFromAction(availableAction);
                    Utils.notifyRideDetail(this, code, true);
                }
            }
        }else{
            Utils.goForLogIn(this);
        }

    }

    /**
     * The vehicle type comes from the pricing of the page currently shown, not from the package
     * argument; all three extras are sent as strings, and the result comes back under request code
     * 23.
     */
    public void applyCoupon(SubscriptionPackage subscriptionPackage) {
        Intent intent = new Intent(this, ApplyCouponActivity.class);
        intent.putExtra("vehicleType", String.valueOf(vehiclePricingList.get(viewPager.getCurrentItem()).getFleetType()));
        intent.putExtra("id", String.valueOf(subscriptionPackage.getId()));
        intent.putExtra("idType", String.valueOf(subscriptionPackage.getIdType()));
        startActivityForResult(intent, 23);
    }

    public void addBalance(SubscriptionPackage subscriptionPackage) {
        Intent intent = new Intent(this, AddBalanceActivity.class);
        // The package's final price goes under the "DATA" extra, with request code 1003.
        intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled or failed child activities leave this
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                try {
                    // The coupon is applied to the fragment at the current page; a missing extra
                    // or a failed cast is caught and printed, so a bad result does not crash the
                    // activity.
                    Coupon obj = (Coupon) data.getSerializableExtra("couponObj");
                    ((RidePlanFragment)ridePlanAdapter.getItem(viewPager.getCurrentItem())).updatePlanDescription(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == 1005) {
                // The scanned value arrives under "DATA"; without a network connection no request
                // is sent and nothing is shown.
                String IMEI = data.getStringExtra("DATA");
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    // Builds a URL of the form GET_CYCLE_OBJECT?search=<scanned value>&rideMode=0.
                    Uri.Builder builder = Uri.parse(Constants.GET_CYCLE_OBJECT).buildUpon();
                    builder.appendQueryParameter("search",IMEI);
                    builder.appendQueryParameter("rideMode", String.valueOf(0));
                    String url = builder.build().toString();
                    NortavanVolley.getInstance().showProgress(this);
                    // The response arrives in onVolleyResultListener, whose request type contains
                    // this URL.
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.GET, url, null);
                }
            }
        }
    }

    /**
     * Only broadcasts with an action are handled; messages appear only when refreshType is 12014,
     * but pricing is refetched for any non-null action, including ones other than the two UPI
     * results.
     */
    public void onBroadcastReceived(Intent data) {
        if(data.getAction() != null){
            if(data.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")){
                int type = data.getIntExtra("refreshType", -1);
                if(type == 12014){
                    // The success text goes through the error listener only because its String
                    // branch shows a snackbar.
                    onVolleyErrorListener("Plan Purchased Successfully.");
                }
            }else if(data.getAction().equals("UPI_APPROVE_MANDATE_FAIL")){
                int type = data.getIntExtra("refreshType", -1);
                if(type == 12014){
                    onVolleyErrorListener("Transaction Failed");
                }
            }
            presenter.getVehiclePricing();

        }
    }

    /**
     * The response's message field carries the token handed to the UPI screen as "DATA", with
     * request code 10007.
     */
    public void redirectToUpi(CommonResponse report) {
        String autToker = report.getMessage();
        Intent intent = new Intent(this, UpiChromeCustomWithCallback.class);
        intent.putExtra("title", "Upi Authentication");
        intent.putExtra("DATA", autToker);
        startActivityForResult(intent, 10007);
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Matched by containment because the request type holds the full URL, query parameters
        // included.
        if (requestType.contains(Constants.GET_CYCLE_OBJECT)) {
            CommonResponse response = (CommonResponse) object;
            Cycle cycleOb = new Gson().fromJson(response.getData().get("cycle"), Cycle.class);
            // A cycle parsed without a QR code counts as an invalid scan and leads to a snackbar
            // instead of starting a ride.
            if (cycleOb.getQrCode() != null) {
                Intent intent = new Intent(this, StartRideActivity.class);
                intent.putExtra("cycleOb", cycleOb);
                startActivity(intent);
            } else {
                NortavanUtils.showSnackBar(this, "Invalid QR Code!");
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // Strings are shown directly; a CommonResponse is unwrapped to its message and
        // re-dispatched to this same method; any other object is ignored.
        if(object instanceof String){
            NortavanUtils.showSnackBar(this, object.toString());
        }else if(object instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
