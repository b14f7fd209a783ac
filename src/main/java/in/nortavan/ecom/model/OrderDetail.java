package in.nortavan.ecom.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's answer to VERIFY_CART at checkout: the order it created for the cart, and the
 * amount to pay for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetail {

    private long ecomOrdId;
    private double finalAmount;

    public long getEcomOrdId() {
        return ecomOrdId;
    }

    public double getFinalAmount() {
        return finalAmount;
    }
}
