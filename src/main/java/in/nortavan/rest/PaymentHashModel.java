package in.nortavan.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The backend's reply to a PayU hash request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentHashModel {
    private String paymentHash;

    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }
}
