/*
 * Read-only view of one past order as the server returns it. Jackson fills it and skips unknown
 * JSON keys. It is not Parcelable, so it cannot be put into a Bundle.
 */
package in.nortavan.ecom.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One past order in the order history.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Order {

    private long ecomOrdId;
    private int qty;
    /**
     * Display text supplied by the server rather than a status code.
     */
    private String orderStatusText;
    private String address;
    private double finalAmount;
    private String paymentStatusText;

    public long getEcomOrdId() {
        return ecomOrdId;
    }

    public int getQty() {
        return qty;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getAddress() {
        return address;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }
}
