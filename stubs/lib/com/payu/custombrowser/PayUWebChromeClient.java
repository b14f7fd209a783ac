// Stand-in for PayU CustomBrowser's PayUWebChromeClient (plain stand-in: PayU billing; the real AARs clash with the given Kotlin code): a plain WebChromeClient for a Bank page.
package com.payu.custombrowser;

import android.webkit.WebChromeClient;

public class PayUWebChromeClient extends WebChromeClient {
    public PayUWebChromeClient(Bank bank) { }
}
