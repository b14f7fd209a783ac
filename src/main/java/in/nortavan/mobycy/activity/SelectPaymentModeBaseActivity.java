/*
 * Shows the payment options for an order passed in through the intent, displays the order's final
 * amount, and hands the chosen option to a payment web screen. onCreate binds the views, reads the
 * order, creates the presenter and then the adapter. The view-contract callback
 * onPaymentOptionsFetched fills the adapter, and the adapter reports a tap back through
 * onPayNowClick. For option codes 101 and 6 a query URL is built from the order's fields and
 * opened in UpiChromeCustomWithCallback, after which this screen finishes. Network replies arrive
 * in onVolleyResultListener, which dispatches on the request tag, and every failure ends up as a
 * snackbar through onVolleyErrorListener.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.payu.base.models.PayUPaymentParams;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;

import in.nortavan.R;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.SelectPaymentModeContract;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.SelectPaymentModePresenter;
import in.nortavan.mobycy.adapter.SelectPaymentModeAdapter;
import in.nortavan.mobycy.dto.InvestEarnOrder;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.PayUserInfoModel;
import in.nortavan.rest.PaymentHashModel;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SelectPaymentModeBaseActivity extends BaseActivity implements SelectPaymentModeAdapter.OnClickListener,
        SelectPaymentModeContract.View, VolleyResultCallBack {
    /**
     * Intent extra key for the order parcelable; onCreate reads getFinalAmount from it straight
     * after loading, so callers are expected to supply it.
     */
    public static final String BUNDLE_KEY_ORDER_DETAIL = "order_detail";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class and stay null before that call.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.textViewPayableAmount)
    protected TextView payableAmountTextView;
    @BindView(R.id.viewGroupOrderSummary)
    protected Group orderSummaryGroup;
    @BindView(R.id.textViewMessage)
    protected TextView messageTextView;
    @BindView(R.id.divider)
    protected View divider;

    @BindView(R.id.dividerBottom)
    protected View dividerBottom;

    protected SelectPaymentModeAdapter adapter;
    protected SelectPaymentModePresenter presenter;
    protected InvestEarnOrder orderDetail;
    /**
     * Holds the user-info reply that is turned into PayU payment parameters in
     * onVolleyResultListener.
     */
    private PayUserInfoModel payUserInfoModel;
    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_mode);
        // Falls back to 0 when the caller passes no "userId" extra.
        userId = getIntent().getLongExtra("userId",0);
        // Binding has to come after setContentView, because the binding looks the views up in the
        // inflated layout and throws when a required id is missing.
        ButterKnife.bind(this);
        setBackHeader("Select Payment Option");

        orderSummaryGroup.setVisibility(View.GONE);
        // The order is taken only when the extra exists and is non-null; otherwise orderDetail
        // keeps its default of null.
        if (getIntent().hasExtra(BUNDLE_KEY_ORDER_DETAIL) && getIntent().getParcelableExtra(BUNDLE_KEY_ORDER_DETAIL) != null) {
            orderDetail = getIntent().getParcelableExtra(BUNDLE_KEY_ORDER_DETAIL);
        }
        // Locale.US keeps a dot as the decimal separator, so a final amount of 1234.5 shows as the
        // symbol_rupee string followed by "1234.50" on any device language.
        payableAmountTextView.setText(String.format(Locale.US, "%s%.2f", getResources().getString(R.string.symbol_rupee), orderDetail.getFinalAmount()));
        presenter = new SelectPaymentModePresenter(this, getApplicationContext());
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SelectPaymentModeBaseActivityScreen");
    }

    protected void setupRecyclerView() {
        // The activity registers itself as the adapter's listener, so a tap on a pay button comes
        // back to onPayNowClick.
        adapter = new SelectPaymentModeAdapter(getApplicationContext());
        adapter.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPayNowClick(PaymentOptions paymentOption, String vpa) {
        // Option 101 runs only when an order is present and sends quantity, plan id, base amount
        // and final amount as query parameters.
        if (paymentOption.getPaymentOption() == 101) {
            if (orderDetail != null) {
                Uri.Builder builder = Uri.parse(Constants.PROCESS_PAYMENT_INVEST_AND_EARN).buildUpon();
                builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
                builder.appendQueryParameter("qty", String.valueOf(orderDetail.getQty()));
                builder.appendQueryParameter("planId", String.valueOf(orderDetail.getInvestEarnPlanId()));
                builder.appendQueryParameter("baseAmount", String.valueOf(orderDetail.getBaseAmount()));
                builder.appendQueryParameter("finalAmount", String.valueOf(orderDetail.getFinalAmount()));
                String url = builder.build().toString();

                Intent upiIntent = new Intent(this, UpiChromeCustomWithCallback.class);
                upiIntent.putExtra("title", "Payment");
                upiIntent.putExtra("DATA", url);
                // FORWARD_RESULT passes the payment screen's result on to whichever activity
                // started this one, which matters because this activity finishes right away.
                upiIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(upiIntent);
                finish();
            }
        } else if (paymentOption.getPaymentOption() == 6) {
            Uri.Builder builder = Uri.parse(Constants.PROCESS_PAYMENT_INVEST_AND_EARN).buildUpon();
            builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
            builder.appendQueryParameter("qty", String.valueOf(orderDetail.getQty()));
            builder.appendQueryParameter("planId", String.valueOf(orderDetail.getInvestEarnPlanId()));
            builder.appendQueryParameter("baseAmount", String.valueOf(orderDetail.getBaseAmount()));
            builder.appendQueryParameter("vpa", vpa);
            loadPaymentScreen(builder.build().toString());

        } else if (paymentOption.getPaymentOption() != 103) {
            Log.d(this.getClass().getSimpleName(), "No internet connections");
        }

    }

    /**
     * Opens the payment screen with the built URL as the "DATA" extra and closes this activity,
     * just as the option-101 branch does inline.
     */
    private void loadPaymentScreen(String url) {
        Intent upiIntent = new Intent(this, UpiChromeCustomWithCallback.class);
        upiIntent.putExtra("title", "Payment");
        upiIntent.putExtra("DATA", url);
        upiIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(upiIntent);
        finish();
    }

    @Override
    public void onPaymentOptionsFetched(List<PaymentOptions> paymentOptionsList) {
        adapter.setList(paymentOptionsList);
    }

    @Override
    public void onVolleyResultListener(Object result, String tag) {
        // Replies are matched by the URL constant the tag starts with, so a tag that carries extra
        // text after that prefix still reaches the right branch.
        if (tag.startsWith(Constants.PAY_U_GET_HASH_URL)) {
            PaymentHashModel paymentHashModel = (PaymentHashModel) result;
            // A non-null hash is stored under NortavanUtils.hashName and handed to the shared hash
            // listener; a missing hash shows the money_added_failed message.
            if (paymentHashModel.getPaymentHash() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put(NortavanUtils.hashName, paymentHashModel.getPaymentHash());
                NortavanUtils.gethashGenerationListener.onHashGenerated(map);
            } else {
                onVolleyErrorListener(getString(R.string.money_added_failed));
            }
        } else if (tag.startsWith(Constants.PAY_U_POST_SUCCESS_URL)) {
            CommonResponse commonResponse = (CommonResponse) result;
            // Code 2000 is the expected reply to a success post and 2001 to a failure post; either
            // way the server's message reaches the user as a snackbar, through the error path when
            // the code differs.
            if (commonResponse.getCode() == 2000) {
                NortavanUtils.showSnackBar(this, commonResponse.getMessage());
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        } else if (tag.startsWith(Constants.PAY_U_POST_FAILURE_URL)) {
            CommonResponse commonResponse = (CommonResponse) result;
            if (commonResponse.getCode() == 2001) {
                NortavanUtils.showSnackBar(this, commonResponse.getMessage());
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        } else if (tag.startsWith(Constants.PAY_U_GET_INFO_URL)) {
            payUserInfoModel = (PayUserInfoModel) result;
            if (payUserInfoModel != null) {
                // The final amount is converted with String.valueOf, so 500.0 is sent as "500.0".
                // This activity is passed both as the host and as the callback for the payment
                // page.
                PayUPaymentParams payUPaymentParams = NortavanUtils.launchPaymentFlow(payUserInfoModel, String.valueOf(orderDetail.getFinalAmount()));
                if (payUPaymentParams != null) {
                    NortavanUtils.launchPAymentPage(payUPaymentParams, this, this);

                } else {
                    Toast.makeText(this, "PayUPaymentParams is null", Toast.LENGTH_LONG).show();
                }
            } else {
                onVolleyErrorListener("Unable to fetch payment details");
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A String is shown as is, and a CommonResponse is unwrapped to its message and fed back
        // into this method. Any other error type is ignored.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    /**
     * The overridden JavaScript dialog hooks defer straight to the PayU base class, so dialogs
     * behave exactly as PayU handles them.
     */
    class CheckoutProWebChromeClient extends PayUWebChromeClient {

        public CheckoutProWebChromeClient(Bank bank) {
            super(bank);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Passes the bank and merchant key straight to the PayU web view client without adding any
     * behaviour.
     */
    class CheckoutProWebViewClient extends PayUWebViewClient {
        public CheckoutProWebViewClient(Bank bank, String merchantKey) {
            super(bank, merchantKey);
        }
    }
}
