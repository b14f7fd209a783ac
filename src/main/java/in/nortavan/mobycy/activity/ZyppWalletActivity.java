/*
 * Shows the wallet's balances and transaction history, both fetched by a single GET to
 * GET_ZYPP_WALLET. onCreate binds the views and attaches the adapter to zyppWalletHistoryList,
 * then calls getAllData. The response handler refills that shared list and notifies the adapter,
 * then fills the balance views from zyppWalletList through setAmountsUI. AddFundBottomSheetDialog
 * calls notify to reload the data. A result for request code 1656 asks that dialog to check the
 * payment status. Refund sends its own GET, with an inline callback that shows the server's
 * message.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.OnZyppWalletHistoryClicked;
import in.nortavan.mobycy.adapter.TransactionAdapter;
import in.nortavan.mobycy.bottomsheets.AddFundBottomSheetDialog;
import in.nortavan.mobycy.bottomsheets.TransactionBottomSheetDialog;
import in.nortavan.mobycy.dto.ZyppWallet;
import in.nortavan.mobycy.dto.ZyppWalletHistory;
import in.nortavan.mobycy.interfaces.NotifyActivity;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class ZyppWalletActivity extends UpiBaseActivity implements VolleyResultCallBack, OnZyppWalletHistoryClicked, NotifyActivity {

    @BindView(R.id.totalBalanceTv)
    MyTextViewRegular totalBalanceTv;

    @BindView(R.id.rentalAmountTV)
    MyTextViewRegular rentalAmountTV;

    @BindView(R.id.myzyppEmiTV)
    MyTextViewRegular myzyppEmiTV;

    @BindView(R.id.transactionReceyclerView)
    RecyclerView transactionReceyclerView;

    @BindView(R.id.addfundsButton)
    LinearLayout addfundsButton;

    @BindView(R.id.refundButton)
    LinearLayout refundButton;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<ZyppWalletHistory> zyppWalletHistoryList = new ArrayList<>();
    private TransactionAdapter mTransactionAdapter;
    /**
     * Wallet entries read by setAmountsUI. Each entry's type selects the rental or EMI display.
     */
    private List<ZyppWallet> zyppWalletList = new ArrayList<>();

    @OnClick(R.id.addfundsButton)
    void onAddFundClick() {
        AddFundBottomSheetDialog addFundBottomSheetDialog = new AddFundBottomSheetDialog();
        addFundBottomSheetDialog.setCancelable(true);
        // Registering this activity as listener lets the dialog trigger notify, which reloads
        // balances and history.
        addFundBottomSheetDialog.setNotifyListener(ZyppWalletActivity.this);
        addFundBottomSheetDialog.show(getSupportFragmentManager(), "AddFundBottomSheetDialog");
    }

    @OnClick(R.id.refundButton)
    void onRefundClicked() {
        // Without a network connection the tap does nothing and shows no message.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            Uri.Builder builder = Uri.parse(Constants.REFUND_REQUEST).buildUpon();
            NortavanVolley.getInstance().makingJsonRequest(new VolleyResultCallBack() {
                @Override
                public void onVolleyResultListener(Object response, String tag) {
                    if (tag.contains(Constants.REFUND_REQUEST)) {
                        CommonResponse common = (CommonResponse) response;
                        // The dialog appears only when the response carries a non-null "msg"
                        // entry. Otherwise the progress indicator is the only visible effect.
                        if (common != null && common.getData() != null && common.getData().get("msg") != null) {
                            MyDialog.showCommonInformationSingleButtonDialog(ZyppWalletActivity.this,
                                    "Message!!", (String) common.getData().get("msg"), "Okay");
                        }
                    }
                }

                @Override
                public void onVolleyErrorListener(Object errorMsg) {
                    if (errorMsg instanceof String) {
                        NortavanUtils.showSnackBar(ZyppWalletActivity.this, errorMsg.toString());
                    } else if (errorMsg instanceof CommonResponse) {
                        onVolleyErrorListener(((CommonResponse) errorMsg).getMessage());
                    }
                }
            }, CommonResponse.class, Request.Method.GET, builder.build().toString(), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zypp_wallet);
        ButterKnife.bind(this);
        // The adapter must exist before getAllData runs, because the response handler calls
        // notifyDataSetChanged on it.
        setTransactionRecyclerView();
        getAllData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ZyppWalletScreen");
    }

    public void getAllData() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            String url = Uri.parse(Constants.GET_ZYPP_WALLET).buildUpon().build().toString();
            // The activity itself is the callback, so the response arrives in
            // onVolleyResultListener with the URL as its tag.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, url);
        }
    }

    @Override
    public void onVolleyResultListener(Object response, String tag) {
        if (tag.contains(Constants.GET_ZYPP_WALLET)) {
            if (response instanceof CommonResponse) {
                try {
                    CommonResponse commonResponse = (CommonResponse) response;
                    // Only code 2000 is acted on. The "zyppWalletHistory" and "zyppWallet" entries
                    // are JSON strings, each parsed by Gson and handled on its own. A missing
                    // entry leaves that part of the screen as it was. Any exception, such as a bad
                    // cast or malformed JSON, is caught, and whatever had been applied before it
                    // stays in place.
                    if (commonResponse != null && commonResponse.getCode() == 2000) {
                        if (commonResponse.getData().get("zyppWalletHistory") != null) {
                            if (zyppWalletHistoryList.size() > 0)
                                zyppWalletHistoryList.clear();
                            zyppWalletHistoryList.addAll(new Gson().fromJson((String) commonResponse.getData().get("zyppWalletHistory"), new TypeToken<ArrayList<ZyppWalletHistory>>() {
                            }.getType()));
                            mTransactionAdapter.notifyDataSetChanged();
                        }

                        if (commonResponse.getData().get("zyppWallet") != null) {
                            if (zyppWalletList.size() > 0)
                                zyppWalletList.clear();
                            zyppWalletList.addAll(new Gson().fromJson((String) commonResponse.getData().get("zyppWallet"), new TypeToken<ArrayList<ZyppWallet>>() {
                            }.getType()));
                            setAmountsUI();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Errors from the wallet fetch produce no message on screen.
     */
    @Override
    public void onVolleyErrorListener(Object errorMsg) {

    }

    private void setTransactionRecyclerView() {
        mTransactionAdapter = new TransactionAdapter(zyppWalletHistoryList, this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        transactionReceyclerView.setLayoutManager(mLayoutManager);
        transactionReceyclerView.setItemAnimator(new DefaultItemAnimator());
        transactionReceyclerView.setAdapter(mTransactionAdapter);
    }

    /**
     * Wallet Amounts
     */
    private void setAmountsUI() {
        // Reads at most the first two entries. Type 1 fills the rental view, type 0 fills the EMI
        // view, and both add to the total. For example, a type 1 entry of 120.5 and a type 0 entry
        // of 30 give a total of "₹ 150.50". Entries of any other type add nothing. With one entry,
        // the other view shows 0. With none, all three views show 0. A lone entry of another type
        // leaves the views unchanged.
        if (zyppWalletList.size() > 0) {
            if (zyppWalletList.size() > 1) {
                double d = 0;
                for (int i = 0; i < 2; i++) {
                    if (zyppWalletList.get(i).getType() == 1) {
                        rentalAmountTV.setText("₹ " + zyppWalletList.get(i).getCurrentBalance());
                        d = d + zyppWalletList.get(i).getCurrentBalance();
                    } else if (zyppWalletList.get(i).getType() == 0) {
                        myzyppEmiTV.setText("₹ " + zyppWalletList.get(i).getCurrentBalance());
                        d = d + zyppWalletList.get(i).getCurrentBalance();
                    }
                }
                // String.format uses the default locale, so the decimal separator follows the
                // device's settings.
                totalBalanceTv.setText("₹ " + String.format("%.2f", d));
            } else if (zyppWalletList.size() == 1) {
                if (zyppWalletList.get(0).getType() == 1) {
                    rentalAmountTV.setText("₹ " + zyppWalletList.get(0).getCurrentBalance());
                    myzyppEmiTV.setText("₹ " + 0);
                    totalBalanceTv.setText("₹ " + String.format("%.2f", zyppWalletList.get(0).getCurrentBalance()));
                } else if (zyppWalletList.get(0).getType() == 0) {
                    myzyppEmiTV.setText("₹ " + zyppWalletList.get(0).getCurrentBalance());
                    rentalAmountTV.setText("₹ " + 0);
                    totalBalanceTv.setText("₹ " + String.format("%.2f", zyppWalletList.get(0).getCurrentBalance()));
                }
            }
        } else {
            myzyppEmiTV.setText("₹ " + 0);
            rentalAmountTV.setText("₹ " + 0);
            totalBalanceTv.setText("₹ " + 0);
        }
    }

    @Override
    public void onZyppWalletClicked(int position) {
        // The tapped history item is passed as a Serializable under "DATA" to the transaction
        // details sheet.
        if (zyppWalletHistoryList != null && zyppWalletHistoryList.get(position) != null) {
            TransactionBottomSheetDialog transactionBottomSheetDialog = new TransactionBottomSheetDialog();
            transactionBottomSheetDialog.setCancelable(true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", zyppWalletHistoryList.get(position));
            transactionBottomSheetDialog.setArguments(bundle);
            transactionBottomSheetDialog.show(getSupportFragmentManager(), "TransactionBottomSheetDialog");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1656 is handled. On RESULT_OK, the add-funds sheet is found by the tag
        // it was shown with and told to check the payment status with "Success". If the sheet is
        // gone, nothing happens. Any other result code is only logged.
        if (requestCode == 1656) {
            if ((RESULT_OK == resultCode)) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddFundBottomSheetDialog");
                if (fragment != null && fragment instanceof AddFundBottomSheetDialog) {
                    ((AddFundBottomSheetDialog) fragment).hitApiToCheckPaymentStatus("Success");
                }
            } else {
                Log.e("Error", "Error");
            }
        }
    }

    @Override
    public void notify(String selectedMode) {
        getAllData();
    }
}
