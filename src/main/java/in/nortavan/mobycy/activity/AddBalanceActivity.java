/*
 * Lets the rider top up the wallet through PayU. The amount is either typed freely or derived as
 * the shortfall on a subscription package passed in the intent. onCreate reads the intent extras,
 * fills the amount field through setAmount, and starts a balance fetch and a rider refresh.
 * Tapping the button, or Done on the keyboard, fixes finalPayAmount and requests PayU user info.
 * The responses to that request, the hash request and the success or failure posts all come back
 * through onVolleyResultListener, matched by URL prefix. finalPayAmount is the shared state: the
 * info request and the payment launch both read it, so it must be set before
 * hitApiForAddWalletBalancePayU runs.
 */
package in.nortavan.mobycy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.payu.base.models.PayUPaymentParams;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.rest.PayUserInfoModel;
import in.nortavan.rest.PaymentHashModel;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;

public class AddBalanceActivity extends BaseActivity implements VolleyResultCallBack, TextView.OnEditorActionListener {

    /**
     * payAmount comes from the "DATA" extra and is -1 when absent. finalPayAmount is the amount
     * actually charged, sent both in the info request and in the payment params.
     */
    private double payAmount, finalPayAmount;
    /**
     * From the "ADD_CREDIT" extra. When true, onClick demands a positive amount and the
     * insufficient-balance label stays hidden.
     */
    private boolean addCredit;
    private EditText addCreditET;
    /**
     * Request code that onActivityResult matches before acting on a result.
     */
    private int ADD_MONEY = 2002;
    private SubscriptionPackage subscriptionPackage;
    private Coupon globalCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        setBackHeader(getString(R.string.add_money));
        // -1 marks "no amount passed"; setAmount derives a shortfall only when a real amount
        // arrived.
        payAmount = getIntent().getDoubleExtra("DATA", -1);
        addCredit = getIntent().getBooleanExtra("ADD_CREDIT", false);
        // A non-null package switches setAmount and onClick to package mode, where the amount is
        // computed rather than read from the field.
        subscriptionPackage = (SubscriptionPackage) getIntent().getSerializableExtra("subscriptionObject");
        globalCoupon = (Coupon) getIntent().getSerializableExtra("coupon");
        findViewById(R.id.addMoneyButton).setOnClickListener(this);
        addCreditET = (EditText) findViewById(R.id.addCreditET);
        addCreditET.setOnEditorActionListener(this);
        setAmount();
        if (!addCredit) {
            ((TextView) findViewById(R.id.addMoneyBalance)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.addMoneyBalance)).setVisibility(View.GONE);
        }
        // Stays registered until onDestroy unregisters it.
        registerBalanceReceiver();
        getWalletBalance();
        Utils.getRiderDetailV1(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("AddBalanceScreen");
        try {
            // Unregistering a receiver that is not registered throws, so the failure is caught and
            // only logged.
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the balance label and prefills the amount field, using package prices when a package
     * is present and the stored balance otherwise.
     */
    private void setAmount() {
        try {
            if (subscriptionPackage != null) {
                Double walletBalance = subscriptionPackage.getWalletBalance();
                ((TextView) findViewById(R.id.totalAmountTV)).setText("Balance " + getString(R.string.Rs) + (!TextUtils.isEmpty(walletBalance + "") ? " " + NortavanUtils.getInstance().getTwoDiditAfterPoint(walletBalance) : " 0.00"));
                if (subscriptionPackage.getIsPenalty() == 1) {
                    // Example: final price 500 + deposit 200 - wallet 150 + penalty 50 = 600; a
                    // coupon discount of "100" then brings it to 500.
                    finalPayAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - subscriptionPackage.getWalletBalance() + subscriptionPackage.getPenaltyAmount();
                    if (globalCoupon != null) {
                        if (globalCoupon.getDiscountAmount() != null && !globalCoupon.getDiscountAmount().isEmpty()) {
                            // Double.valueOf throws on a non-numeric discount string; the catch at
                            // the end of the method absorbs it, leaving the field as it was.
                            finalPayAmount = finalPayAmount - Double.valueOf(globalCoupon.getDiscountAmount());
                        }
                    }
                } else {
                    // Same sum without the penalty, e.g. 500 + 200 - 150 = 550, less any coupon
                    // discount.
                    finalPayAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - subscriptionPackage.getWalletBalance();
                    if (globalCoupon != null) {
                        if (globalCoupon.getDiscountAmount() != null && !globalCoupon.getDiscountAmount().isEmpty()) {
                            finalPayAmount = finalPayAmount - Double.valueOf(globalCoupon.getDiscountAmount());
                        }
                    }

                }
                // A zero or negative result means the wallet already covers the package, so the
                // field shows 0.00 instead of a negative charge.
                if (finalPayAmount > 0) {
                    addCreditET.setText(String.format("%.2f", finalPayAmount));
                } else {
                    addCreditET.setText("0.00");
                }
                ((TextView) findViewById(R.id.addMoneyBalance)).setText("Insufficient balance in your wallet.");
            } else {
                // The balance is kept as a string in shared preferences; an empty value is treated
                // as 0.
                String storedBalance = NortavanUtils.getInstance().getFromSharedPreference(this, "BALANCE_AMOUNT");
                Double d = TextUtils.isEmpty(storedBalance) ? 0.0 : Double.parseDouble(storedBalance);
                ((TextView) findViewById(R.id.totalAmountTV)).setText("Balance " + getString(R.string.Rs) + (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "BALANCE_AMOUNT")) ? " " + NortavanUtils.getInstance().getTwoDiditAfterPoint(d) : " 0.00"));
                if (payAmount != -1) {
                    // Rounding the price up and the balance down never gives less than the exact
                    // shortfall. Example: ceil(99.4) - floor(20.7) = 100 - 20 = 80.0.
                    finalPayAmount = Math.ceil(payAmount) - Math.floor(d);
                }
                // With no amount passed, finalPayAmount is still 0, so the field is left empty for
                // the rider to type.
                addCreditET.setText(finalPayAmount == 0 ? "" : String.valueOf(finalPayAmount));
                ((TextView) findViewById(R.id.addMoneyBalance)).setText("Insufficient balance in your wallet.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Settles finalPayAmount for the current mode, then starts the PayU request.
        if (view.getId() == R.id.addMoneyButton) {
            if (addCredit) {
                if (subscriptionPackage == null) {
                    // The "0" prefix makes an empty field parse as 0 instead of throwing; "12.5"
                    // becomes "012.5", i.e. 12.5. Non-numeric text still throws
                    // NumberFormatException.
                    finalPayAmount = Double.parseDouble("0" + addCreditET.getText().toString());
                }
                // In package mode, the value computed by setAmount is checked, not the field text.
                if (finalPayAmount <= 0) {
                    onVolleyErrorListener(getString(R.string.enter_amount));
                    return;
                }

            } else {
                if (subscriptionPackage == null) {
                    Double amountPay = Double.parseDouble("0" + addCreditET.getText().toString());
                    finalPayAmount = Double.parseDouble("0" + addCreditET.getText().toString());
                }

            }
            LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
            if(subscriptionPackage!=null){
                hitApiForAddWalletBalancePayU();
            }else {
                hitApiForAddWalletBalancePayU();
            }

        }
    }


    private PayUserInfoModel payUserInfoModel;

    /**
     * Sends a GET with amount, paymentOption "103" and walletType "1". The reply lands in the
     * PAY_U_GET_INFO_URL branch of onVolleyResultListener. Without a network connection, only a
     * snackbar is shown.
     */
    private void hitApiForAddWalletBalancePayU() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            Uri.Builder uriBuilder = Uri.parse(Constants.PAY_U_GET_INFO_URL).buildUpon();
            uriBuilder.appendQueryParameter("paymentOption", "103");
            // String.valueOf on a double yields text such as "80.0".
            uriBuilder.appendQueryParameter("amount", String.valueOf(finalPayAmount));
            uriBuilder.appendQueryParameter("walletType", "1");
            String url = uriBuilder.build().toString();
            NortavanVolley.getInstance().makingStringRequest(this, PayUserInfoModel.class, Request.Method.GET, url);
        } else {
            Log.d(getClass().getSimpleName(), "No internet connection");
            onVolleyErrorListener(getString(R.string.cb_no_internet));
        }
    }

    @Override
    public void onVolleyResultListener(Object o, String caleXoType) {
        if (caleXoType.startsWith(Constants.CHECK_PAYMENT_STATUS_RENTAL)) {
            if (o instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) o;
                // Code 2000 means success: a "true" flag is stored in preferences, the rider is
                // refreshed, and the activity finishes with RESULT_OK.
                if (commonResponse.getCode() == 2000) {
                    NortavanUtils.getInstance().saveToSharedPreference(this, "FROM_ADD_BALANCE_ACTIVITY_SUCCESS", Boolean.TRUE + "");
                    // onVolleyErrorListener is used here only to show the success text as a
                    // snackbar.
                    onVolleyErrorListener(getString(R.string.money_added_successfully));
                    Utils.getRiderDetailV1(this);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onVolleyErrorListener(getString(R.string.money_added_failed));
                }
            }
        }
        //PAY U**************************************************************************
        else if (caleXoType.startsWith(Constants.PAY_U_GET_HASH_URL)) {
            PaymentHashModel paymentHashModel = (PaymentHashModel) o;
            // A null hash aborts with a failure message, and the hash listener is never called.
            if (paymentHashModel.getPaymentHash() != null) {
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put(NortavanUtils.hashName, paymentHashModel.getPaymentHash());
                // The hash is handed back to the listener held in NortavanUtils, under the key
                // NortavanUtils.hashName.
                NortavanUtils.gethashGenerationListener.onHashGenerated(dataMap);
            } else {
                onVolleyErrorListener(getString(R.string.money_added_failed));
            }
        } else if (caleXoType.startsWith(Constants.PAY_U_POST_SUCCESS_URL)) {
            if (o instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) o;
                if (commonResponse.getCode() == 2000) {
                    NortavanUtils.getInstance().saveToSharedPreference(this, "FROM_ADD_BALANCE_ACTIVITY_SUCCESS", Boolean.TRUE + "");
                    onVolleyErrorListener(getString(R.string.money_added_successfully));
                    Utils.getRiderDetailV1(this);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onVolleyErrorListener(getString(R.string.money_added_failed));
                }
            }
        } else if (caleXoType.startsWith(Constants.PAY_U_POST_FAILURE_URL)) {
            CommonResponse commonResponse = (CommonResponse) o;
            // Code 2001 shows the server message directly; any other code shows it through the
            // error listener.
            if (commonResponse.getCode() == 2001) {
                NortavanUtils.showSnackBar(this, commonResponse.getMessage());
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        } else if (caleXoType.startsWith(Constants.PAY_U_GET_INFO_URL)) {
            // Turns the user info plus finalPayAmount into PayU params and opens the payment page,
            // with this activity as both context and listener.
            payUserInfoModel = (PayUserInfoModel) o;
            if (payUserInfoModel != null) {
                PayUPaymentParams payUPaymentParams = NortavanUtils.launchPaymentFlow(payUserInfoModel, String.valueOf(finalPayAmount));
                if (payUPaymentParams != null)
                    NortavanUtils.launchPAymentPage(payUPaymentParams, this, this);
                else {
                    android.widget.Toast.makeText(this, "PayUPaymentParams is null", android.widget.Toast.LENGTH_LONG).show();
                }

            } else {
                onVolleyErrorListener(getString(R.string.money_added_failed));
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            onVolleyErrorListener(commonResponse.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In package mode, success is confirmed with the server before finishing; otherwise it is
        // reported and the activity finishes at once.
        if (requestCode == ADD_MONEY) {
            if (resultCode == RESULT_OK) {
                if (subscriptionPackage != null) {
                    checkPaymentStatus();
                } else {
                    onVolleyErrorListener(getString(R.string.money_added_successfully));
                    Utils.getRiderDetailV1(this);
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                onVolleyErrorListener(getString(R.string.money_added_failed));
            }
        }
    }

    /**
     * Sends no network check or progress dialog. The reply is handled by the
     * CHECK_PAYMENT_STATUS_RENTAL branch.
     */
    private void checkPaymentStatus() {
        Uri.Builder uriBuilder = Uri.parse(Constants.CHECK_PAYMENT_STATUS_RENTAL).buildUpon();
        uriBuilder.appendQueryParameter("type", "1");
        String url = uriBuilder.build().toString();
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, url);
    }

    private void registerBalanceReceiver() {
        // register receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("BALANCE_AMOUNT");
        registerReceiver(addBalanceReceiver, filter);
    }

    private BroadcastReceiver addBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NortavanUtils.getInstance().getFromSharedPreference(AddBalanceActivity.this, "BALANCE_AMOUNT");
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with registerBalanceReceiver in onCreate.
        if (addBalanceReceiver != null) {
            unregisterReceiver(addBalanceReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            findViewById(R.id.addMoneyButton).performClick();
        }
        return false;
    }
}
