/*
 * Lists the user's vouchers and lets them redeem one. Each resume fetches the voucher array into
 * voucherList, which the adapter displays. An adapter event 257 carries the chosen voucher and
 * opens a confirm dialog, and that dialog's event 2000 sends a redeem request. Both replies reach
 * onVolleyResultListener, which tells them apart by request URL prefix. A redeem reply triggers a
 * fresh fetch so the list shows the change.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.VoucherRedeemAdapter;
import in.nortavan.mobycy.dto.Voucher;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherRedeemActivity extends BaseActivity implements OnEventListener, VolleyResultCallBack {
    private Activity mActivity = VoucherRedeemActivity.this;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Voucher> voucherList = new ArrayList<>();
    private RecyclerView voucherRV;
    /**
     * The voucher chosen for the confirm dialog; it is read again when the user confirms.
     */
    private Voucher voucher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_redeem);
        setBackHeader(getString(R.string.vouchers));
        voucherRV = findViewById(R.id.voucher_redeem_rv);
        voucherRV.setLayoutManager(new LinearLayoutManager(VoucherRedeemActivity.this));
        voucherRV.setItemAnimator(new DefaultItemAnimator());
        voucherRV.setAdapter(new VoucherRedeemAdapter(mActivity, voucherList, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("VoucherRedeemScreen");
        getVouchers();
    }

    private void getVouchers() {
        // Offline, nothing is fetched and the list keeps its previous contents.
        if (!NortavanUtils.getInstance().isNetworkAvailable(mActivity))
            return;

        NortavanVolley.getInstance().showProgress(mActivity);
        NortavanVolley.getInstance().makingJsonArrayRequest(this, Voucher[].class, 1, Constants.GET_VOUCHER_URL);
    }

    @Override
    public void onEventListener(int event_id, Object objectData) {
        // Adapter events with any other id are ignored.
        if (event_id == 257) {

            voucher = (Voucher) objectData;
            if (voucher == null)
                return;

            MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
                @Override
                public void onEventListener(int event_id) {
                    // Only event 2000 from the dialog sends the request, and when offline nothing
                    // is sent.
                    if (event_id == 2000) {
                        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                            NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.redeem), Constants.BUTTON_ID, 32);
                            NortavanVolley.getInstance().showProgress(mActivity);
                            // The URL is REDEEM_VOUCHER_URL + voucher code + "/voucher", which is
                            // why the reply is recognised by the REDEEM_VOUCHER_URL prefix.
                            NortavanVolley.getInstance().makingStringRequest(VoucherRedeemActivity.this, CommonResponse.class, 1, Constants.REDEEM_VOUCHER_URL + voucher.getVoucherCode() + "/voucher");
                        }
                    }
                }

                @Override
                public void onEventListener(int event_id, Object objectData) {

                }

            }, "Confirmation", "Are you sure you want to redeem voucher ?", getString(R.string.yes), "No");

        }
    }

    @Override
    public void onVolleyResultListener(Object objectData, String requestType) {
        // The fetch prefix is checked first, so the redeem branch runs only for request types that
        // don't start with GET_VOUCHER_URL.
        if (requestType.startsWith(Constants.GET_VOUCHER_URL)) {
            voucherList.clear();
            voucherList.addAll((List<Voucher>) objectData);
            voucherRV.getAdapter().notifyDataSetChanged();

            // The list and the no-items label switch in opposite ways: an empty list hides the
            // RecyclerView and shows noItemTV.
            if (voucherList.size() <= 0)
                findViewById(R.id.voucher_redeem_rv).setVisibility(View.GONE);
            else
                findViewById(R.id.voucher_redeem_rv).setVisibility(View.VISIBLE);

            if (!voucherList.isEmpty())
                ((TextView) findViewById(R.id.noItemTV)).setVisibility(View.GONE);
            else
                ((TextView) findViewById(R.id.noItemTV)).setVisibility(View.VISIBLE);

        } else if (requestType.startsWith(Constants.REDEEM_VOUCHER_URL)) {
            CommonResponse response = (CommonResponse) objectData;

            // Codes 20000 and 2000 both count as success; any other code shows the server's
            // message.
            if (response.getCode() == 20000 || response.getCode() == 2000)
                MyDialog.showCommonButtonDialogDismiss(this, "Congrats!! You've redeemed your voucher successfully.");
            else
                MyDialog.showCommonButtonDialogDismiss(this, response.getMessage());

            // Refetches whatever the outcome, so a redeemed voucher's new state shows.
            getVouchers();
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A CommonResponse error calls this method again with its message, which then shows as a
        // snackbar.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    @Override
    public void onEventListener(int event_id) {

    }
}
