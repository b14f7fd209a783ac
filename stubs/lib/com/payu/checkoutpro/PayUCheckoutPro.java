// Stand-in for PayU CheckoutPro's launcher (plain stand-in: PayU billing; no PayU server or payment page here). Like the
// checkout it first asks the merchant for the payment hash of the params, then answers on the main thread: unpaid
// (onPaymentFailure, or onPaymentCancel when the page's activity has gone) unless a test has set answerPaid; without
// a hash it ends in onError.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class PayUCheckoutPro {
    public static final String HASH_NAME = "hashName";
    public static final String HASH_STRING = "hashString";
    public static final String PAYMENT_HASH = "payment_hash";
    /** Test hook: true makes checkouts answer paid. */
    public static boolean answerPaid;

    private PayUCheckoutPro() {
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        HashMap<String, String> request = new HashMap<>();
        request.put(HASH_NAME, PAYMENT_HASH);
        request.put(HASH_STRING, params.getKey() + "|" + params.getTransactionId() + "|" + params.getAmount() + "|"
                + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail() + "|||||||||||");
        main.post(() -> listener.generateHash(request,
                hashes -> main.post(() -> answer(activity, params, hashes.get(PAYMENT_HASH), listener))));
    }

    private static void answer(Activity activity, PayUPaymentParams params, String hash, PayUCheckoutProListener listener) {
        if (hash == null || hash.isEmpty()) {
            listener.onError("Payment hash not generated");
        } else if (activity.isFinishing()) {
            listener.onPaymentCancel(false);
        } else {
            JSONObject response = new JSONObject();
            try {
                response.put("txnid", params.getTransactionId()).put("amount", params.getAmount())
                        .put("productinfo", params.getProductInfo()).put("firstname", params.getFirstName())
                        .put("email", params.getEmail()).put("phone", params.getPhone()).put("hash", hash)
                        .put("status", answerPaid ? "success" : "failure");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (answerPaid) {
                listener.onPaymentSuccess(response.toString());
            } else {
                listener.onPaymentFailure(response.toString());
            }
        }
    }
}
