/*
 * Shows the stored coin balance and lets the user redeem a voucher code or open the voucher and
 * add-coin screens. onCreate and onResume both call getWalletBalance and display the cached
 * balance. Redeem sends the typed code in the URL path. A success reply clears the field and then
 * fetches the new balance through a separate callback, which saves it to shared preferences,
 * updates the display and shows the success dialog. Errors from either request end as a snackbar
 * or a dialog.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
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

public class MobycoinsWalletActivity extends BaseActivity implements VolleyResultCallBack, TextView.OnEditorActionListener {

    private EditText redeemVoucherTV;
    private TextView mobycoinsbalanceTV;
    /**
     * Set from the field when redeem is tapped; callRedeemVoucher builds its URL from it, so it
     * must be set before that call.
     */
    String voucherCode = "";
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobycoins_wallet);
        setBackHeader(getString(R.string.mobycoins));
        redeemVoucherTV = findViewById(R.id.redeem_voucher);
        redeemVoucherTV.setOnEditorActionListener(this);
        mobycoinsbalanceTV = findViewById(R.id.mobycoinsbalanceTV);
        // onResume calls this again, so the shown balance is refreshed each time the user comes
        // back from the voucher or add-coin screens.
        callWalletMobyCoins();

        // The tap text and the redeem row both open the same voucher screen.
        findViewById(R.id.voucherTapTV).setOnClickListener(view -> {
            startActivity(new Intent(MobycoinsWalletActivity.this, VoucherRedeemActivity.class));
        });

        findViewById(R.id.redeem_ll).setOnClickListener(view -> {
            startActivity(new Intent(MobycoinsWalletActivity.this, VoucherRedeemActivity.class));
        });

        findViewById(R.id.mobycoins_ll).setOnClickListener(view -> {
            startActivity(new Intent(MobycoinsWalletActivity.this, AddMobyCoinsActivity.class));
        });

        // An empty code never reaches the network: the prompt string goes through the error
        // listener and shows as a snackbar.
        findViewById(R.id.redeem_button).setOnClickListener(view -> {
            voucherCode = redeemVoucherTV.getText().toString();
            if (TextUtils.isEmpty(voucherCode))
                onVolleyErrorListener(getString(R.string.enter_apply_voucher));
            else
                callRedeemVoucher();
        });
        setBanner();
    }

    private void callRedeemVoucher() {
        // With no network nothing is sent and no message is shown.
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.redeem), Constants.BUTTON_ID, 32);
            NortavanVolley.getInstance().showProgress(mActivity);
            // The code goes into the path, e.g. ABC gives REDEEM_VOUCHER_URL + "ABC/voucher", and
            // the reply is expected as a CommonResponse.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 1,
                    Constants.REDEEM_VOUCHER_URL + voucherCode + "/voucher");
        }
    }

    private void setBanner() {
        // Only the first banner is shown; a null or empty array leaves the banner view as laid
        // out.
        Banner[] banners = Utils.getBanner(mActivity, 11);
        if (banners != null && banners.length > 0)
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banners[0].getFileId(), (ImageView) findViewById(R.id.bannerIV));
    }

    @Override
    protected void onResume() {
        super.onResume();
        callWalletMobyCoins();
    }

    private void callWalletMobyCoins() {
        getWalletBalance();
        // Shows the cached balance straight away, or 0 before any balance was stored, truncated
        // toward zero: "123.75" displays as 123.
        String balance = NortavanUtils.getInstance().getFromSharedPreference(this, "MOBYCY_BALANCE_AMOUNT");
        mobycoinsbalanceTV.setText("" + ((int) Double.valueOf(TextUtils.isEmpty(balance) ? "0" : balance).intValue()));
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Matching by prefix lets any code appended after REDEEM_VOUCHER_URL be recognised as a
        // redeem reply.
        if (requestType.startsWith(Constants.REDEEM_VOUCHER_URL)) {
            CommonResponse response = (CommonResponse) object;
            // Both 20000 and 2000 count as success; any other code shows the response message as a
            // snackbar.
            if (response.getCode() == 20000 || response.getCode() == 2000) {
                redeemVoucherTV.setText("");
                // The success dialog appears only after the balance reply arrives. If that call
                // fails, the dialog is still shown, without a balance update.
                callToGetMobyCoinsBalance("Congrats!! You've redeemed your voucher successfully.");
            } else
                onVolleyErrorListener(response.getMessage());
        }
    }

    private void callToGetMobyCoinsBalance(String message) {
        // An anonymous callback keeps this reply away from the activity's own listeners, which
        // handle only the redeem prefix and would ignore it.
        NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
            @Override
            public void onVolleyResultListener(Object object, String requestType) {
                if (object instanceof BalanceResponse) {
                    BalanceResponse balanceResponse = (BalanceResponse) object;
                    MyDialog.showCommonButtonDialogDismiss(MobycoinsWalletActivity.this, message);
                    // Saving under MOBYCY_BALANCE_AMOUNT makes the next callWalletMobyCoins show
                    // this value straight away; the display truncates here too, e.g. 57.9 shows
                    // 57.
                    NortavanUtils.getInstance().saveToSharedPreference(MobycoinsWalletActivity.this, "MOBYCY_BALANCE_AMOUNT", balanceResponse.getPaytmWalletBalance());
                    mobycoinsbalanceTV.setText("" + ((int) Double.valueOf(balanceResponse.getPaytmWalletBalance()).intValue()));
                }
            }

            @Override
            public void onVolleyErrorListener(Object object) {
                MyDialog.showCommonButtonDialogDismiss(MobycoinsWalletActivity.this, message);
            }
        }, BalanceResponse.class, 0, Constants.GET_MOBYCY_WALLET_BALANCE_URL);
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done on the keyboard clicks the redeem button.
        // Returning false leaves the default IME handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            findViewById(R.id.redeem_button).performClick();
        }
        return false;
    }
}
