/*
 * Shows ride-cash packages in a grid and buys a chosen one after a confirmation dialog. The list
 * is refetched on every resume and copied into the list the adapter holds. A selection arrives
 * from the adapter as event 257; confirming posts a purchase for that package. The purchase
 * response code then picks the next step: the voucher screen, a wallet top-up, linking a payment
 * option, or UPI authentication. mobyCoinsPackage keeps the selection so that a top-up returning
 * OK can replay the purchase for it.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.AddMobyCoinsAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.MobyCoinsPackage;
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
import java.util.Collection;
import java.util.List;

public class AddMobyCoinsActivity extends UpiBaseActivity implements OnEventListener, VolleyResultCallBack {

    private Activity mActivity = this;
    private GridView mobycoinGV;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll;
     * assigning a new list would leave the grid showing old data.
     */
    private List<MobyCoinsPackage> mobyCoinsPackages = new ArrayList<>();
    private MobyCoinsPackage mobyCoinsPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_moby_coins);
        setBackHeader("Ride Cash Packages");
        mobycoinGV = (GridView) findViewById(R.id.mobycoin_gv);
        mobycoinGV.setAdapter(new AddMobyCoinsAdapter(mActivity, mobyCoinsPackages, this, this));
        // Consuming only ACTION_MOVE stops the grid from scrolling while letting taps through to
        // the items.
        mobycoinGV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        setBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("AddMobyCoinsScreen");
        // Refetching here also refreshes the packages after returning from a top-up or UPI screen.
        getPackages();
    }

    private void setBanner() {
        // Only the first banner of slot 12 is shown; an empty or null result leaves the image view
        // untouched.
        Banner[] banners = Utils.getBanner(mActivity, 12);
        if (banners != null && banners.length > 0)
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banners[0].getFileId(),
                    (ImageView) findViewById(R.id.bannerIV));
    }

    private void getPackages() {
        // With no network, nothing is requested and no message appears.
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            NortavanVolley.getInstance().showProgress(mActivity);
            NortavanVolley.getInstance().
                    makingJsonArrayRequest(this, MobyCoinsPackage[].class, Request.Method.GET,
                            Constants.GET_MOBYCOINS_PACKAGES_URL);
        }
    }

    @Override
    public void onEventListener(int eventType, Object extra) {
        // Event 257 carries the tapped package, which is kept for a later replay from
        // onActivityResult.
        if (eventType == 257) {
            mobyCoinsPackage = (MobyCoinsPackage) extra;
            if (mobyCoinsPackage != null) {
                MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                    @Override
                    public void onEventListener(int eventType, Object extra) {

                    }

                    @Override
                    public void onEventListener(int eventType) {
                        // Only dialog event 2000 with network available sends the purchase, with
                        // the package id appended to the URL.
                        if (eventType == 2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                            NortavanAnalytic.getInstance(mActivity).logEvent(mActivity.getString(R.string.addcoins), Constants.BUTTON_ID, 33);
                            NortavanVolley.getInstance().showProgress(mActivity);
                            NortavanVolley.getInstance().makingStringRequest(AddMobyCoinsActivity.this, CommonResponse.class, Request.Method.POST, Constants.PURCHASE_MOBYCOINS_URL + mobyCoinsPackage.getPackageId());
                        }
                    }
                }, "", "Kindly confirm: " + mobyCoinsPackage.getMobyCoins().intValue() + " mobycoins in ₹ " + mobyCoinsPackage.getAmountPay(), getString(R.string.yes), "No");
            }
        }
    }

    @Override
    public void onVolleyResultListener(Object o, String calleXoType) {
        if (calleXoType.startsWith(Constants.GET_MOBYCOINS_PACKAGES_URL)) {
            mobyCoinsPackages.clear();
            mobyCoinsPackages.addAll((Collection<? extends MobyCoinsPackage>) o);
            ((BaseAdapter) mobycoinGV.getAdapter()).notifyDataSetChanged();
            // An empty package list hides the whole container.
            if (mobyCoinsPackages.size() <= 0) {
                findViewById(R.id.mobycoins_rl).setVisibility(View.GONE);
            } else {
                findViewById(R.id.mobycoins_rl).setVisibility(View.VISIBLE);
            }
        } else if (calleXoType.startsWith(Constants.PURCHASE_MOBYCOINS_URL)) {
            CommonResponse response = (CommonResponse) o;
            // 20000 opens the voucher screen, 20005 tops up the wallet, 20006 offers to link a
            // payment option, and 12009 starts UPI authentication. Any other code shows the server
            // message.
            if (response.getCode() == 20000) {
                onVolleyErrorListener(getString(R.string.voucher_added));
                callVoucherRedeemActivity();
            } else if (response.getCode() == 20005) {
                Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                // AddBalanceActivity computes the shortfall from this price and the stored
                // balance, then returns RESULT_OK on success.
                intent.putExtra("DATA", mobyCoinsPackage.getAmountPay());
                startActivityForResult(intent, 1003);
            } else if (response.getCode() == 20006) {
                MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                    @Override
                    public void onEventListener(int eventType, Object extra) {

                    }

                    @Override
                    public void onEventListener(int eventType) {
                        if (eventType == 2000) {
                            Intent intent = new Intent(mActivity, PaymentSelectionActivity.class);
                            startActivity(intent);
                        }
                    }
                }, "", "You need to link payment option to buy MobyCoins.", getString(R.string.yes), "No");
            } else if (response.getCode() == 12009) {
                String message = response.getMessage();
                Intent intent = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                // The server message is passed as the page data for the UPI authentication screen.
                intent.putExtra("DATA", message);
                startActivityForResult(intent, 10007);
            } else {
                onVolleyErrorListener(response.getMessage());
            }
        }
    }

    private void callVoucherRedeemActivity() {
        startActivity(new Intent(this, VoucherRedeemActivity.class));
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            onVolleyErrorListener(commonResponse.getMessage());
            Utils.notifyRideDetail(mActivity, commonResponse.getCode());
        }
    }

    public void onBroadcastReceived(Intent intent) {
        // Opens the voucher screen only for UPI_APPROVE_MANDATE_SUCCESS with refreshType 12021.
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")) {
            if (intent.getIntExtra("refreshType", -1) == 12021) {
                callVoucherRedeemActivity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003 is acted on. Replaying event 257 shows the confirmation dialog again
        // for the same package.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                onEventListener(257, mobyCoinsPackage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventListener(int eventType) {

    }
}
