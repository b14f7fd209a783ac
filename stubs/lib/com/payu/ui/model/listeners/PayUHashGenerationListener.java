// Stand-in for PayU CheckoutPro's hash callback (plain stand-in: PayU billing): the merchant hands the hashes it got
// from its server back to the checkout, keyed by hash name.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashes);
}
