/*
 * Shows the amount payable on a home-delivery order received as a serialized intent extra, asks
 * SelectPaymentModePresenter for payment options and lists them through SelectPaymentModeAdapter.
 * When the adapter reports a pay-now click, the order's fields become query parameters on the
 * home-delivery payment URL. That URL opens in UpiChromeCustomWithCallback, and then this screen
 * finishes. The presenter answers through onPaymentOptionsFetched, which fills the adapter that
 * setupRecyclerView creates.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.SelectPaymentModeContract;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.SelectPaymentModePresenter;
import in.nortavan.mobycy.adapter.SelectPaymentModeAdapter;
import in.nortavan.mobycy.dto.HomeDeliveryOrder;
import in.nortavan.mobycy.utils.Constants;

import java.util.List;
import java.util.Locale;

public class HomeDeliveryPaymentModeActivity extends BaseActivity
        implements SelectPaymentModeAdapter.OnClickListener, SelectPaymentModeContract.View{

    /**
     * Intent extra key under which callers put the HomeDeliveryOrder as a Serializable.
     */
    public static final String BUNDLE_KEY_ORDER_DETAIL = "order_detail";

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
    /**
     * Order read from the intent in onCreate; it stays null when the extra is absent or null.
     */
    protected HomeDeliveryOrder orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_mode);
        ButterKnife.bind(this);
        setBackHeader("Select Payment Option");

        // The layout's order summary group is hidden on this screen; only the payable amount is
        // shown.
        orderSummaryGroup.setVisibility(View.GONE);

        // Both checks must pass before the cast, so a missing extra and a null extra both leave
        // orderDetail null.
        if(getIntent().hasExtra(BUNDLE_KEY_ORDER_DETAIL)){
            if(getIntent().getSerializableExtra(BUNDLE_KEY_ORDER_DETAIL) != null ){
                orderDetail = (HomeDeliveryOrder)getIntent().getSerializableExtra(BUNDLE_KEY_ORDER_DETAIL);
            }
        }

        // Locale.US fixes the decimal point and %.2f rounds to two places, so a final amount of
        // 250.5 shows as the symbol string followed by 250.50.
        payableAmountTextView.setText(String.format(Locale.US, "%s%.2f", getResources().getString(R.string.symbol_rupee), orderDetail.getFinalAmount()));
        // The presenter receives this activity as its view and reports back through
        // onPaymentOptionsFetched.
        presenter = new SelectPaymentModePresenter(this, getApplicationContext());
        presenter.getPaymentOptions(0);
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        adapter = new SelectPaymentModeAdapter(getApplicationContext());
        adapter.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPayNowClick(PaymentOptions paymentOption, String vpa) {
        Intent intent;
        if(paymentOption.getPaymentOption() == 101){
            if(orderDetail != null){
                String url;
                // Each order field becomes one query parameter on a copy of the base URL;
                // Uri.Builder percent-encodes the values, so characters such as slashes or spaces
                // in a date are escaped in the query.
                Uri.Builder uriBuilder = Uri.parse(Constants.PROCESS_PAYMENT_HOME_DELIVERY).buildUpon();
                uriBuilder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
                uriBuilder.appendQueryParameter("packageId", String.valueOf(orderDetail.getPackageId()));
                uriBuilder.appendQueryParameter("baseAmount", String.valueOf(orderDetail.getBaseAmount()));
                uriBuilder.appendQueryParameter("finalAmount", String.valueOf(orderDetail.getFinalAmount()));
                uriBuilder.appendQueryParameter("deliveryTime", String.valueOf(orderDetail.getDeliveryTime()));
                uriBuilder.appendQueryParameter("deliveryDate", String.valueOf(orderDetail.getDeliveryDate()));
                uriBuilder.appendQueryParameter("addrId", String.valueOf(orderDetail.getAddrId()));
                uriBuilder.appendQueryParameter("deliveryCharge", String.valueOf(orderDetail.getDeliveryCharge()));
                url = uriBuilder.build().toString();
                intent = new Intent(this, UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Payment");
                intent.putExtra("DATA", url);
                // FORWARD_RESULT hands this activity's reply target to the payment screen, so any
                // result it sets goes back to whoever started this screen, which matters because
                // this activity finishes right away.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }else if(paymentOption.getPaymentOption() == 6){
            Uri.Builder uriBuilder = Uri.parse(Constants.PROCESS_PAYMENT_HOME_DELIVERY).buildUpon();
            uriBuilder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
            uriBuilder.appendQueryParameter("packageId", String.valueOf(orderDetail.getPackageId()));
            uriBuilder.appendQueryParameter("baseAmount", String.valueOf(orderDetail.getBaseAmount()));
            uriBuilder.appendQueryParameter("finalAmount", String.valueOf(orderDetail.getFinalAmount()));
            uriBuilder.appendQueryParameter("deliveryTime", String.valueOf(orderDetail.getDeliveryTime()));
            uriBuilder.appendQueryParameter("deliveryDate", String.valueOf(orderDetail.getDeliveryDate()));
            uriBuilder.appendQueryParameter("addrId", String.valueOf(orderDetail.getAddrId()));
            uriBuilder.appendQueryParameter("deliveryCharge", String.valueOf(orderDetail.getDeliveryCharge()));
            uriBuilder.appendQueryParameter("vpa", vpa);
            loadPaymentScreen(uriBuilder.build().toString());
        }
    }

    /**
     * Opens the given URL in UpiChromeCustomWithCallback under the title Payment and finishes, the
     * same steps the option 101 branch performs inline.
     */
    private void loadPaymentScreen(String redirectUrl){
        final Intent intent = new Intent(this, UpiChromeCustomWithCallback.class);
        intent.putExtra("title", "Payment");
        intent.putExtra("DATA", redirectUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaymentOptionsFetched(List<PaymentOptions> paymentOptions) {
        adapter.setList(paymentOptions);
    }
}
