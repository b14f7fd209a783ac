// Stand-in for PayU CheckoutPro's merchant listener (plain stand-in: PayU billing): the checkout asks the merchant for
// hashes and reports how the payment ended (the responses are PayU's JSON strings).
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void generateHash(HashMap<String, String> request, PayUHashGenerationListener hashGenerationListener);

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(String message);
}
