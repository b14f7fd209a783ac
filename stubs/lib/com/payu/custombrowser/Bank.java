// Stand-in for PayU CustomBrowser's Bank (plain stand-in: PayU billing; the real AARs clash with the given Kotlin code): the payment page the web clients report to; no payment is
// ever made through it.
package com.payu.custombrowser;

public class Bank {
}
