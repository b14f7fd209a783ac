// Stand-in for PayU's PayUPaymentParams (plain stand-in: PayU billing; the real AARs clash with the given Kotlin code). The callers only pass it on; what it carries is set by
// NortavanUtils.launchPaymentFlow, which is not in the sources yet.
package com.payu.base.models;

public class PayUPaymentParams {
}
