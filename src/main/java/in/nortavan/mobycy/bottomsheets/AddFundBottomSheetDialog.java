/*
 * Collects an amount, asks the server for payment details, opens the PayU payment page, and then
 * settles the outcome with the server. A click on the add-fund button goes through
 * addAmountToWallet to hitApiForAddWalletBalancePayU. Every reply to a request made with this
 * dialog as callback comes back to onVolleyResultListener, which picks a branch by the URL prefix
 * of the request type. A success post leads to hitApiToCheckPaymentStatus, which reports "Success"
 * to the host or offers a retry. setNotifyListener must be called before a status check can return
 * 2000, because that branch calls notifyActivity without a null check.
 */
package in.nortavan.mobycy.bottomsheets;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.base.models.PayUPaymentParams;

import in.nortavan.R;
import in.nortavan.mobycy.interfaces.NotifyActivity;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.rest.PayUserInfoModel;
import in.nortavan.rest.PaymentHashModel;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;

public class AddFundBottomSheetDialog extends BottomSheetDialogFragment implements VolleyResultCallBack {
    @BindView(R.id.amountEDT)
    MyEditText amountEDT;
    @BindView(R.id.addfundbutton)
    MyTextViewRegular addfundbutton;
    @BindView(R.id.crossbutton)
    CardView crossbutton;
    private ProgressDialog dialog;
    private PayUserInfoModel payUserInfoModel;
    /**
     * Host callback that gets "Success" after a confirmed payment; it stays null until
     * setNotifyListener is called.
     */
    private NotifyActivity notifyActivity;

    public void setNotifyListener(NotifyActivity notifyActivity) {
        this.notifyActivity = notifyActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, or the bottom-sheet theme
        // is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @OnClick(R.id.addfundbutton)
    void onAddFundButtonClick(){
        addAmountToWallet();
    }

    /**
     * Any text that is non-blank after trimming passes, so "  " shows the toast and " 250 " goes
     * on; the text is not parsed as a number here.
     */
    private void addAmountToWallet(){
        if(amountEDT.getText()!=null && amountEDT.getText().toString()!=null && amountEDT.getText().toString().trim()!=null &&!amountEDT.getText().toString().trim().equals(""))
            hitApiForAddWalletBalancePayU();
        else
            Toast.makeText(requireActivity(),"Please enter valid amount",Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a GET on the payment-info URL with paymentOption=103, the trimmed amount and
     * walletType=1; " 250 " becomes amount=250, and the reply is handled in the PAY_U_GET_INFO_URL
     * branch below.
     */
    private void hitApiForAddWalletBalancePayU() {

        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            NortavanVolley.getInstance().showProgress(requireActivity());
            Uri.Builder builder = Uri.parse(Constants.PAY_U_GET_INFO_URL).buildUpon();
            builder.appendQueryParameter("paymentOption","103");
            builder.appendQueryParameter("amount",String.valueOf(amountEDT.getText().toString().trim()));
            builder.appendQueryParameter("walletType","1");

            String url  = builder.build().toString();

            NortavanVolley.getInstance().makingStringRequest(this, PayUserInfoModel.class, Request.Method.GET, url);
        } else {
            Log.d(getClass().getSimpleName(), "No internet connection");
            // With no network it sends nothing and shows the no-internet text through the same
            // snackbar path as a server error.
            onVolleyErrorListener(getString(R.string.cb_no_internet));
        }
    }

    @OnClick(R.id.crossbutton)
    void OnCrosButtonClicked(){
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addfunds_bottom_sheet_layout, container, false);
        // Binding must follow inflation, since it looks up the sheet's views and attaches the
        // button click handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Asks the server to confirm the wallet payment. When offline it sends nothing and shows
     * nothing.
     */
    public void hitApiToCheckPaymentStatus(String success) {
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            NortavanVolley.getInstance().showProgress(requireActivity());
            Uri.Builder builder = Uri.parse(Constants.GET_ZYPP_WALLET_PAYMENT_STATUS).buildUpon();
            builder.appendQueryParameter("type","1");
            // A separate anonymous callback keeps status replies out of the URL-prefix dispatch in
            // this class's own onVolleyResultListener.
            NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
                @Override
                public void onVolleyResultListener(Object obj, String requestId) {
                    if (obj != null) {
                        CommonResponse globalConfigData = (CommonResponse) obj;
                        // Code 2000 notifies the host and closes the sheet, and 2001 offers a
                        // retry; any other code, or a null reply, does nothing.
                        if (globalConfigData != null && globalConfigData.getCode()==2000) {
                            notifyActivity.notify("Success");
                            dismiss();
                        }
                        else if(globalConfigData != null && globalConfigData.getCode()==2001){
                            paymentNotSuccessFull();
                        }
                    }
                }

                @Override
                public void onVolleyErrorListener(Object message) {
                    // Any network or parse error on the status check is treated as a failed
                    // payment and offers a retry.
                    paymentNotSuccessFull();
                }
            }, CommonResponse.class, Request.Method.GET, builder.build().toString());
        }
    }

    private void paymentNotSuccessFull() {
        MyDialog.showCommonButtonDailog(requireActivity(), new OnEventListener() {
            @Override
            public void onEventListener(int eventId) {
                // Only event 2000 starts a retry, and only when online. The amount is read from
                // amountEDT again, so the same amount is sent unless the user changed it.
                if (eventId == 2000) {
                    if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
                        addAmountToWallet();
                    }
                }
            }

            @Override
            public void onEventListener(int eventId, Object object) {

            }
        }, " Cancel",
                "Payment was not successful due to which your wallet didn't update. Do you want to recharge again",
                "Yes",
                "No");
    }

    @Override
    public void onVolleyResultListener(Object obj, String requestType) {

        // Branches are tested in order with startsWith, so if one URL constant were a prefix of
        // another, the earlier branch would take the reply.
        if (requestType.startsWith(Constants.PAY_U_GET_HASH_URL)) {
            PaymentHashModel paymentHashModel = (PaymentHashModel) obj;
            // A reply with no hash ends in the failed-payment snackbar, and nothing is passed on
            // to the hash listener.
            if (paymentHashModel.getPaymentHash() != null) {
                HashMap<String, String> mBoltPaymentResponseHash = new HashMap<String, String>();
                // The hash goes back to the payment SDK through the static listener held by
                // NortavanUtils, keyed by NortavanUtils.hashName.
                mBoltPaymentResponseHash.put(NortavanUtils.hashName, paymentHashModel.getPaymentHash());
                NortavanUtils.gethashGenerationListener.onHashGenerated(mBoltPaymentResponseHash);
            } else
                onVolleyErrorListener(getString(R.string.money_added_failed));

        } else if (requestType.startsWith(Constants.PAY_U_POST_SUCCESS_URL)) {
            if (obj instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) obj;
                if (commonResponse.getCode() == 2000) {
                    // confirm the payment status before notifying
                    Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("AddFundBottomSheetDialog");
                    if(fragment!=null){

                        if(fragment instanceof AddFundBottomSheetDialog){
                            AddFundBottomSheetDialog addFundBottomSheetDialog = (AddFundBottomSheetDialog)fragment;
                            addFundBottomSheetDialog.hitApiToCheckPaymentStatus("Success");
                        }
                    }

                } else {
                    // A non-2000 code on the success post shows the failure text instead of
                    // checking status.
                    onVolleyErrorListener(getString(R.string.money_added_failed));
                }
            }
        } else if (requestType.startsWith(Constants.PAY_U_POST_FAILURE_URL)) {
            CommonResponse commonResponse = (CommonResponse) obj;
            // Code 2001 shows the server's message directly. Any other code routes the message
            // through onVolleyErrorListener, which shows nothing when that message is null.
            if (commonResponse.getCode() == 2001) {
                NortavanUtils.showSnackBar(requireActivity(), commonResponse.getMessage());
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        } else if (requestType.startsWith(Constants.PAY_U_GET_INFO_URL)) {
            // The amount is read again from the field at reply time and is combined with the
            // returned model to build the PayU parameters.
            PayUserInfoModel payUserInfoModel = (PayUserInfoModel) obj;
            this.payUserInfoModel = payUserInfoModel;
            if (payUserInfoModel != null) {
                PayUPaymentParams payUPaymentParams = NortavanUtils.launchPaymentFlow(payUserInfoModel, String.valueOf(amountEDT.getText().toString().trim()));
                if (payUPaymentParams != null) {
                    // Opens the payment page with this dialog passed in. Later server replies,
                    // such as the hash or success and failure posts, come back through the
                    // branches above.
                    NortavanUtils.launchPAymentPage(payUPaymentParams, this, requireActivity());
                } else
                    Toast.makeText(requireActivity(), "PayUPaymentParams is null", Toast.LENGTH_LONG).show();
            } else
                onVolleyErrorListener(getString(R.string.money_added_failed));
        }
    }

    @Override
    public void onVolleyErrorListener(Object message) {
        // A String is shown as a snackbar. A CommonResponse is unwrapped to its message and passed
        // through once more. Anything else, including null, is ignored.
        if (message instanceof String)
            NortavanUtils.showSnackBar(requireActivity(), message.toString());
        else if (message instanceof CommonResponse)
            onVolleyErrorListener(((CommonResponse) message).getMessage());
    }

}
