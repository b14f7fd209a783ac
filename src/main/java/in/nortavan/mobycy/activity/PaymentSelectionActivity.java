/*
 * Fetches the rider's payment modes, lists all of them except cash, and turns a tap into an
 * attached default. The list response arrives in onVolleyResultListener, which refills
 * paymentModes and the adapter. A tap calls select. For an unlinked mode, select starts link. When
 * the link screen returns, or a UPI mandate broadcast arrives, the list is fetched again. If a
 * mode is now linked, it is passed through select once more.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

import in.nortavan.R;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

/**
 * Attaches a payment mode when an action needs one (BaseActivity on NO_WALLET_ATTACHED, or
 * attachPaymentMode for request 10005). The modes come from GET_AVAILABLE_PAYMENT_MODES: a linked
 * one is made the default (SWITCH_PAYMENT_MODE), an unlinked one is linked first through its own
 * flow, as on PaymentOptionActivity. The screen answers RESULT_OK once a linked default exists;
 * back leaves it with RESULT_CANCELED.
 */
public class PaymentSelectionActivity extends UpiBaseActivity implements VolleyResultCallBack {
    /**
     * paymentModes is shared by the adapter and the list handler. It changes only on a list
     * response, and notifyDataSetChanged follows each change.
     */
    private final List<PaymentMode> paymentModes = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ModeAdapter();
    /** Set after a link flow returns: the next list decides whether a mode is now attached. */
    private boolean linkReturned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_selection);
        setBackHeader(getString(R.string.payment_selection_title));
        RecyclerView modesRV = findViewById(R.id.payment_selection_rv);
        modesRV.setLayoutManager(new LinearLayoutManager(this));
        modesRV.setAdapter(adapter);
        getPaymentModes();
    }

    private void getPaymentModes() {
        // Without a network, nothing is requested and no progress is shown, so the screen keeps
        // its current list.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonArrayRequest(this, PaymentMode[].class, Request.Method.GET,
                    Constants.GET_AVAILABLE_PAYMENT_MODES);
        }
    }

    private void select(PaymentMode mode) {
        // A linked default finishes at once. A linked mode that is not the default is first
        // switched on the backend. Only an unlinked mode goes to link.
        if (mode.isLinkedStatus() && mode.isDefaultStatus()) {
            attached(mode.getPaymentMode());
        } else if (mode.isLinkedStatus()) {
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                NortavanVolley.getInstance().showProgress(this);
                NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST,
                        Uri.parse(Constants.SWITCH_PAYMENT_MODE).buildUpon()
                                .appendQueryParameter("selectedMode", mode.getPaymentMode()).build().toString());
            }
        } else {
            link(mode);
        }
    }

    private void link(PaymentMode mode) {
        Intent intent;
        // The card, PayPal and AmazonPay cases open a web flow with its URL in DATA, and UPI opens
        // its own screen. All four come back on request 10004. Cash does nothing.
        switch (mode.getPaymentMode()) {
            case PaymentMode.MOBIKWIK_GATEWAY:
                intent = new Intent(this, WebViewWithCallback.class).putExtra("title", "Add Credit/Debit Card")
                        .putExtra("DATA", Constants.PRE_AUTH_CARDS);
                break;
            case PaymentMode.PAYPAL:
                intent = new Intent(this, ChromeCustomWithCallback.class).putExtra("title", "PayPal Authentication")
                        .putExtra("DATA", Constants.AUTH_PAYPAL);
                break;
            case PaymentMode.AMAZON_PAY:
                intent = new Intent(this, ChromeCustomWithCallback.class).putExtra("title", "AmazonPay Authentication")
                        .putExtra("DATA", Constants.AUTH_AMAZONPAY);
                break;
            case PaymentMode.UPI:
                intent = new Intent(this, UpiAuthenticationActivity.class).putExtra("title", "Upi Authentication");
                break;
            case PaymentMode.CASH:
                return;
            default:
                // wallets are linked by an OTP the backend sends to the rider's number
                if (!NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    return;
                }
                // The OTP request is sent without a progress bar, and number validation opens
                // without waiting for the answer. Its result returns under
                // REQUEST_ATTACH_PAYMENT_MODE.
                NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST,
                        Uri.parse(Constants.SEND_WALLET_LINKING_OTP).buildUpon()
                                .appendQueryParameter("selectedWallet", mode.getPaymentMode()).build().toString());
                intent = new Intent(this, NumberValidationActivity.class).putExtra(Constants.SUB_DATA, "NO_WALLET_ATTACHED")
                        .putExtra("selectedWallet", mode.getPaymentMode());
                startActivityForResult(intent, Constants.REQUEST_ATTACH_PAYMENT_MODE);
                return;
        }
        // selectedMode is added to whichever intent the switch built.
        startActivityForResult(intent.putExtra("selectedMode", mode.getPaymentMode()), 10004);
    }

    private void attached(String paymentMode) {
        // The mode is saved under Constants.PAYMENT_MODE before RESULT_OK is set and the screen
        // closes.
        NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, paymentMode);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled link flow leads to a new fetch. The
        // fresh list decides whether anything was linked.
        if (requestCode == 10004 || requestCode == Constants.REQUEST_ATTACH_PAYMENT_MODE) {
            linkReturned = true;
            getPaymentModes();
        }
    }

    public void onBroadcastReceived(Intent intent) {
        if ("UPI_APPROVE_MANDATE_SUCCESS".equals(intent.getAction()) || "UPI_APPROVE_MANDATE_FAIL".equals(intent.getAction())) {
            // Only a success sets linkReturned. A failure still refreshes the list but leaves it
            // false, so nothing is picked automatically.
            linkReturned = "UPI_APPROVE_MANDATE_SUCCESS".equals(intent.getAction());
            getPaymentModes();
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String tag) {
        if (tag.equals(Constants.GET_AVAILABLE_PAYMENT_MODES) && result instanceof List) {
            paymentModes.clear();
            PaymentMode linked = null;
            for (PaymentMode mode : (List<PaymentMode>) result) {
                // While linkReturned is set, the first linked mode is taken, and any later linked
                // default replaces it. For example, A linked, B linked default, C linked gives B,
                // while A linked, C linked gives A.
                if (linkReturned && mode.isLinkedStatus() && (linked == null || mode.isDefaultStatus())) {
                    linked = mode;
                }
                // Cash is hidden from the rows, yet it can still be chosen above when it is
                // linked.
                if (!PaymentMode.CASH.equals(mode.getPaymentMode())) {
                    paymentModes.add(mode);
                }
            }
            adapter.notifyDataSetChanged();
            findViewById(R.id.payment_selection_empty_tv).setVisibility(paymentModes.isEmpty() ? View.VISIBLE : View.GONE);
            if (linked != null) {
                // a mode was linked: it is attached once it is the default
                linkReturned = false;
                select(linked);
            }
        } else if (tag.startsWith(Constants.SWITCH_PAYMENT_MODE)) {
            // selectedMode is read back from the tag parsed as a URI, so this depends on the tag
            // carrying the query string built in select.
            attached(Uri.parse(tag).getQueryParameter("selectedMode"));
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A CommonResponse error is reduced to its message. Error types other than String are then
        // ignored.
        if (error instanceof CommonResponse) {
            error = ((CommonResponse) error).getMessage();
        }
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, (String) error);
        }
    }

    private class ModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_payment_selection, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaymentMode mode = paymentModes.get(position);
            // The option name falls back to the raw mode string. A card token, when present, is
            // appended after a space.
            String name = TextUtils.isEmpty(mode.getPaymentOptionName()) ? mode.getPaymentMode() : mode.getPaymentOptionName();
            ((TextView) holder.itemView.findViewById(R.id.payment_selection_name_tv)).setText(
                    TextUtils.isEmpty(mode.getCardToken()) ? name : name + " " + mode.getCardToken());
            TextView offer = holder.itemView.findViewById(R.id.payment_selection_offer_tv);
            offer.setText(mode.getOfferText());
            offer.setVisibility(TextUtils.isEmpty(mode.getOfferText()) ? View.GONE : View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.payment_selection_status_tv)).setText(!mode.isLinkedStatus()
                    ? R.string.payment_selection_link : mode.isDefaultStatus() ? R.string.payment_selection_default
                    : R.string.payment_selection_use);
            // The listener captures this row's mode; binding the row again replaces it.
            holder.itemView.setOnClickListener(v -> select(mode));
        }

        @Override
        public int getItemCount() {
            return paymentModes.size();
        }
    }
}
