// Stand-in for PayU CustomBrowser's PayUWebViewClient (plain stand-in: PayU billing; the real AARs clash with the given Kotlin code): a plain WebViewClient for a Bank page.
package com.payu.custombrowser;

import android.webkit.WebViewClient;

public class PayUWebViewClient extends WebViewClient {
    public PayUWebViewClient(Bank bank, String merchantKey) { }
}
