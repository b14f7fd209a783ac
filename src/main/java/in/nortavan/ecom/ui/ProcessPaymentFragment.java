/*
 * Chooses a payment path from the option in its arguments and turns each outcome into
 * onPaymentResult, which either reloads the shared cart and pops back to the dealProductsFragment
 * destination or pops one step back. On the PayU path, network replies are told apart in
 * onVolleyResultListener by tag prefix: payment info launches the checkout, the hash reply is
 * handed to the hash listener, and the posted success or failure decides the result. The web path
 * loads the backend page and checks each finished URL.
 */
package in.nortavan.ecom.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.payu.base.models.PayUPaymentParams;

import in.nortavan.R;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.ecom.utils.EcomConstants;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.rest.PayUserInfoModel;
import in.nortavan.rest.PaymentHashModel;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Checkout step 3: pays the verified order. PayU goes through the PayU checkout, as the app's
 * other PayU payments do (payment info, then the checkout, which asks for its hash and reports
 * success or failure to the backend). Other options load the backend's payment page in the web
 * view, which ends on a success or failure page. Success reloads the (now empty) cart and returns
 * to the product list; failure returns to the payment options.
 */
public class ProcessPaymentFragment extends BaseFragment implements VolleyResultCallBack {

    /**
     * Argument keys written by the payment options screen; the amount is read as a double and the
     * option as a long.
     */
    public static final String BUNDLE_KEY_ORDER_ID = "ecomOrdId";
    public static final String BUNDLE_KEY_AMOUNT = "amount";
    public static final String BUNDLE_KEY_PAYMENT_OPTION = "paymentOption";
    public static final String BUNDLE_KEY_VPA = "vpa";

    @BindView(R.id.webViewPaymentProcess)
    WebView paymentProcessWebView;

    private NavController navController;
    private String amount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_process_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);
        Bundle args = requireArguments();
        long orderId = args.getLong(BUNDLE_KEY_ORDER_ID);
        long paymentOption = args.getLong(BUNDLE_KEY_PAYMENT_OPTION);
        // Kept as text for the PayU info reply; String.valueOf on a double keeps the decimal
        // point, so an amount of 499 becomes "499.0" in both the info request and the checkout
        // parameters.
        amount = String.valueOf(args.getDouble(BUNDLE_KEY_AMOUNT));

        // PayU returns early: it only requests payment info here and continues in
        // onVolleyResultListener, leaving the web view unused.
        if (paymentOption == PaymentOptions.PAYMENT_OPTION_PAYU) {
            Uri.Builder builder = Uri.parse(Constants.PAY_U_GET_INFO_URL).buildUpon();
            builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption));
            builder.appendQueryParameter("amount", amount);
            builder.appendQueryParameter("ecomOrdId", String.valueOf(orderId));
            NortavanVolley.getInstance().showProgress(getActivity());
            NortavanVolley.getInstance().makingStringRequest(this, PayUserInfoModel.class, Request.Method.GET, builder.build().toString());
            return;
        }

        Uri.Builder builder = Uri.parse(EcomConstants.NetworkRequestUrls.PROCESS_PAYMENT).buildUpon();
        builder.appendQueryParameter("ecomOrdId", String.valueOf(orderId));
        builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption));
        // The VPA is appended only when non-empty, so a non-UPI option, which may carry an empty
        // VPA, sends no vpa parameter.
        if (!TextUtils.isEmpty(args.getString(BUNDLE_KEY_VPA))) {
            builder.appendQueryParameter("vpa", args.getString(BUNDLE_KEY_VPA));
        }
        paymentProcessWebView.getSettings().setJavaScriptEnabled(true);
        paymentProcessWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Success pages are checked first, so a URL matching both lists counts as paid; a
                // URL matching neither does nothing.
                if (pathIn(url, Constants.SUCCESS_PAYTM_URL, Constants.SUCCESS_PAYTM_URL2, Constants.SUCCESS_UPI_URL)) {
                    onPaymentResult(true);
                } else if (pathIn(url, Constants.FAILURE_PAYTM_URL2, Constants.FAILURE_UPI_URL)) {
                    onPaymentResult(false);
                }
            }
        });
        Map<String, String> headers = new HashMap<>();
        String token = NortavanUtils.getInstance().getFromSharedPreference(getContext(), "ACCESS_TOKEN");
        // With no stored token the page is requested without an Authorization header; loadUrl
        // sends these headers with this first request.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        paymentProcessWebView.loadUrl(builder.build().toString(), headers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_payment));
    }

    /**
     * Strips BASE_URL from each page constant and tests whether the loaded URL contains the rest;
     * for a constant of BASE_URL plus "pay/done", any URL containing "pay/done" matches, whatever
     * its host.
     */
    private static boolean pathIn(String url, String... pageUrls) {
        for (String pageUrl : pageUrls) {
            if (url.contains(pageUrl.replace(Constants.BASE_URL, ""))) {
                return true;
            }
        }
        return false;
    }

    private void onPaymentResult(boolean paid) {
        // A page or network reply can arrive after the fragment has left its activity; then
        // nothing is shown or popped.
        if (getActivity() == null) {
            return;
        }
        if (paid) {
            NortavanUtils.showSnackBar(getActivity(), getString(R.string.shop_order_placed));
            // Reloads the cart in the activity-scoped CartViewModel, so each shop screen observing
            // it sees the cart after the order.
            ViewModelProviders.of(requireActivity()).get(CartViewModel.class).getAllCartDetails(true);
            // Pops every screen above the dealProductsFragment destination, which stays on top.
            navController.popBackStack(R.id.dealProductsFragment, false);
        } else {
            NortavanUtils.showSnackBar(getActivity(), getString(R.string.shop_payment_failed));
            navController.popBackStack();
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String tag) {
        // Tags are matched by prefix, so a tag that carries query parameters after its base URL
        // still matches its constant.
        if (tag.startsWith(Constants.PAY_U_GET_HASH_URL)) {
            PaymentHashModel paymentHashModel = (PaymentHashModel) result;
            if (paymentHashModel.getPaymentHash() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put(NortavanUtils.hashName, paymentHashModel.getPaymentHash());
                // The hash goes, keyed by NortavanUtils.hashName, to the hash-generation listener
                // held in NortavanUtils; a missing hash counts as a failed payment.
                NortavanUtils.gethashGenerationListener.onHashGenerated(map);
            } else {
                onPaymentResult(false);
            }
        } else if (tag.startsWith(Constants.PAY_U_POST_SUCCESS_URL)) {
            // The backend's answer to the posted success decides: code 2000 means paid, and any
            // other code means failed.
            onPaymentResult(((CommonResponse) result).getCode() == 2000);
        } else if (tag.startsWith(Constants.PAY_U_POST_FAILURE_URL)) {
            onPaymentResult(false);
        } else if (tag.startsWith(Constants.PAY_U_GET_INFO_URL) && getActivity() != null) {
            // The info reply and the stored amount become checkout parameters; a null result
            // launches nothing and fails the payment.
            PayUPaymentParams payUPaymentParams = NortavanUtils.launchPaymentFlow((PayUserInfoModel) result, amount);
            if (payUPaymentParams != null) {
                NortavanUtils.launchPAymentPage(payUPaymentParams, this, requireActivity());
            } else {
                onPaymentResult(false);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof CommonResponse) {
            // Calls itself again with the message, so a server error also ends in a snack bar and
            // one pop back.
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        } else if (getActivity() != null) {
            NortavanUtils.showSnackBar(getActivity(), String.valueOf(error));
            navController.popBackStack();
        }
    }
}
