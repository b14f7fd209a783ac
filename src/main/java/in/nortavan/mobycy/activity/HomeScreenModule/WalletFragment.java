/*
 * Wallet screen fragment that shows a MobyCoins balance, refreshes two wallet balances from the
 * server, redeems a voucher code typed by the user and opens the voucher, add-coins and
 * payment-selection screens. The first balance shown is read from shared preferences;
 * getWalletBalance queues two requests that store fresh balances under separate keys and send a
 * broadcast for each. Redeeming stores the typed code in voucherCode, sends it to the server, and
 * on success fetches the coin balance again and shows a congratulation dialog. Requests that use
 * this fragment as their callback return through onVolleyResultListener and onVolleyErrorListener.
 * The host activity must be a HomeScreenActivity in onResume and a BaseActivity for the keyboard's
 * done action, or the casts throw.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.activity.AddMobyCoinsActivity;
import in.nortavan.mobycy.activity.BaseActivity;
import in.nortavan.mobycy.activity.PaymentSelectionActivity;
import in.nortavan.mobycy.activity.VoucherRedeemActivity;
import in.nortavan.mobycy.dto.BalanceResponse;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class WalletFragment extends Fragment implements TextView.OnEditorActionListener, VolleyResultCallBack {

    private EditText redeemVoucherTV;
    /**
     * Filled from the text field by the redeem button just before callRedeemVoucher runs, which
     * appends it to the request URL.
     */
    String voucherCode = "";
    private TextView mobycoinsbalanceTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.walletfrag, container, false);
        redeemVoucherTV = view.findViewById(R.id.redeem_voucher);
        redeemVoucherTV.setOnEditorActionListener(this);
        mobycoinsbalanceTV = view.findViewById(R.id.mobycoinsbalanceTV);
        // onResume calls this again, so a freshly created view queues the balance requests twice.
        // Only the call from onResume can open the payment screen, because getWalletBalance checks
        // isResumed.
        callWalletMobyCoins();

        view.findViewById(R.id.voucherTapTV).setOnClickListener(v->{
            startActivity(new Intent(requireActivity(), VoucherRedeemActivity.class));
        });
        // This entry and voucherTapTV open the same voucher screen.
        view.findViewById(R.id.redeem_ll).setOnClickListener(v->{
            startActivity(new Intent(requireActivity(), VoucherRedeemActivity.class));
        });
        view.findViewById(R.id.mobycoins_ll).setOnClickListener(v->{
            startActivity(new Intent(requireActivity(), AddMobyCoinsActivity.class));
        });
        view.findViewById(R.id.redeem_button).setOnClickListener(v->{
            voucherCode = redeemVoucherTV.getText().toString();
            // An empty code goes through the String branch of onVolleyErrorListener, so it shows
            // as a snackbar and no request is made.
            if(TextUtils.isEmpty(voucherCode)){
                onVolleyErrorListener(getString(R.string.enter_apply_voucher));
                return;
            }
            callRedeemVoucher();
        });
        setBanner(view);
            return view;
    }

    private void setBanner(View view) {
        Banner[] banner = Utils.getBanner(requireActivity(), 11);
        // Only the first banner is shown. A null or empty array leaves the ImageView as it is. The
        // image URL is FILE_URL followed by the file id.
        if (banner != null && banner.length > 0)
            ImageLoader.getInstance().displayImage(Constants.FILE_URL+banner[0].getFileId(), (ImageView) view.findViewById(R.id.bannerIV));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeScreenActivity) requireActivity()).setCheckedItemInBottomNavigationView(R.id.bn_rental);
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(true);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(true);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(true);
        // Runs on every return to this screen, so the cached balance is shown again and both
        // fetches are queued again.
        callWalletMobyCoins();

    }

    private void callWalletMobyCoins() {
        getWalletBalance();
        // Shows the cached balance at once, before the fetch returns, or 0 before any balance was
        // stored. It is truncated, e.g. "12.75" shows as "12".
        String balance = NortavanUtils.getInstance().getFromSharedPreference(requireActivity(), "MOBYCY_BALANCE_AMOUNT");
        mobycoinsbalanceTV.setText(""+Double.valueOf(TextUtils.isEmpty(balance) ? "0" : balance).intValue());
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Matched by prefix because the request URL has the voucher code and "/voucher" added
        // after REDEEM_VOUCHER_URL.
        if (requestType.startsWith(Constants.REDEEM_VOUCHER_URL)) {
            CommonResponse commonResponse = (CommonResponse) object;
            // Both 20000 and 2000 count as success. Any other code shows the server's message as a
            // snackbar.
            if (commonResponse.getCode() == 20000 || commonResponse.getCode() == 2000) {
                redeemVoucherTV.setText("");
                // The congratulation dialog appears only when this balance fetch succeeds. Its
                // error handler is empty, so a failed fetch shows nothing even though the voucher
                // was redeemed.
                callToGetMobyCoinsBalance("Congrats!! You've redeemed your voucher successfully.");
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }

    private void callToGetMobyCoinsBalance(final String message) {
        NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
            @Override
            public void onVolleyResultListener(Object object, String requestType) {
                // The getActivity check comes first because requireActivity throws once the
                // fragment is detached, and the response can arrive after that.
                if (object instanceof BalanceResponse && getActivity() != null) {
                    BalanceResponse balanceResponse = (BalanceResponse) object;
                    MyDialog.showCommonButtonDialogDismiss(requireActivity(), message);
                    NortavanUtils.getInstance().saveToSharedPreference(requireActivity(), "MOBYCY_BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                    // Updates the on-screen number at once, in addition to saving it under the key
                    // that callWalletMobyCoins reads.
                    mobycoinsbalanceTV.setText(""+Double.valueOf(balanceResponse.getPaytmWalletBalance()).intValue());
                }
            }
            @Override
            public void onVolleyErrorListener(Object object) {

            }
        }, BalanceResponse.class, 0, Constants.GET_MOBYCY_WALLET_BALANCE_URL);
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // A String is shown directly. A CommonResponse is unwrapped and passed back in, so it is
        // shown only if its message is a String; a null message shows nothing. Any other type is
        // ignored.
        if (object instanceof String && getActivity() != null) {
            NortavanUtils.showSnackBar(requireActivity(), object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    private void callRedeemVoucher() {
        // When offline, nothing is logged, no progress is shown and no request is sent.
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            NortavanAnalytic.getInstance(requireActivity()).logEvent(getString(R.string.redeem),
                    Constants.BUTTON_ID, 32);
            NortavanVolley.getInstance().showProgress(requireActivity());
            // Passes this fragment as the callback, so the answer reaches onVolleyResultListener
            // and failures reach onVolleyErrorListener above.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 1, Constants.REDEEM_VOUCHER_URL + voucherCode+"/voucher");
        }
    }

    private void getWalletBalance() {
        String accessToken = NortavanUtils.getInstance().getFromSharedPreference(requireActivity(), "ACCESS_TOKEN");
        // Without a stored access token neither balance is fetched and the payment-screen check is
        // skipped.
        if (!TextUtils.isEmpty(accessToken)) {
            if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity(), false, null)) {
                NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
                    @Override
                    public void onVolleyResultListener(Object object, String requestType) {
                        if (object instanceof BalanceResponse && getActivity() != null) {
                            BalanceResponse balanceResponse = (BalanceResponse) object;
                            NortavanUtils.getInstance().saveToSharedPreference(requireActivity(), "BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                            // On success the attached flag is cleared to null. On error codes
                            // 20006 and 30007 it is set to "false". Either way a BALANCE_AMOUNT
                            // broadcast follows.
                            NortavanUtils.getInstance().saveToSharedPreference(requireActivity(), "IS_WALLET_ATTACHED", null);
                            requireActivity().sendBroadcast(new Intent("BALANCE_AMOUNT"));
                        }
                    }
                    @Override
                    public void onVolleyErrorListener(Object object) {
                        if (object instanceof CommonResponse && getActivity() != null) {
                            CommonResponse commonResponse = (CommonResponse) object;
                            // Any other error code leaves the stored flag unchanged and sends no
                            // broadcast.
                            if (commonResponse.getCode() == 20006 || commonResponse.getCode()==30007) {
                                NortavanUtils.getInstance().saveToSharedPreference(requireActivity(), "IS_WALLET_ATTACHED", "false");
                                requireActivity().sendBroadcast(new Intent("BALANCE_AMOUNT"));
                            }
                        }
                    }
                }, BalanceResponse.class, 0, Constants.GET_WALLET_BALANCE_URL);

                NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
                    @Override
                    public void onVolleyResultListener(Object object, String requestType) {
                        if (object instanceof BalanceResponse && getActivity() != null) {
                            BalanceResponse balanceResponse = (BalanceResponse) object;
                            NortavanUtils.getInstance().saveToSharedPreference(requireActivity(),
                                    "MOBYCY_BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                            // Only stores the value and broadcasts it; the TextView here changes
                            // only on the next callWalletMobyCoins or after a redeem.
                            requireActivity().sendBroadcast(new Intent("MOBYCY_BALANCE_AMOUNT"));
                        }
                    }
                    @Override
                    public void onVolleyErrorListener(Object object) {

                    }
                }, BalanceResponse.class, 0, Constants.GET_MOBYCY_WALLET_BALANCE_URL);

                // parseBoolean reads a missing value as false. This runs as soon as both requests
                // are queued, not after they answer, and only from onResume, so the screen opens once.
                if (isResumed() && Boolean.parseBoolean(NortavanUtils.getInstance().getFromSharedPreference(requireActivity(), "SHOW_PAYMENT_SCREEN")))
                    attachPaymentMode();
            }
        }
    }

    private void attachPaymentMode() {
        Intent intent = new Intent(requireActivity(), PaymentSelectionActivity.class);
        // Launched for a result with request code 10005, which identifies the result when it comes
        // back.
        startActivityForResult(intent, 10005);
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                // Forward the IME "done" action as a click on the redeem button
                View view = new View(requireActivity());
                view.setId(R.id.redeem_button);
                ((BaseActivity) requireActivity()).onClick(view);
                break;
        }
        return false;
    }
}
