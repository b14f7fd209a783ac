/*
 * Holds one payment choice read from JSON: its numeric option code, name, title, image number,
 * status and offer text, plus a selection flag kept only for the screen. Three public constants
 * give option codes that callers can compare with getPaymentOption, but this class never checks
 * the code against them. Unlike the two other models it is not Parcelable.
 */
package in.nortavan.ecom.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentOptions {

    /**
     * Values to compare with getPaymentOption; nothing in this class reads them.
     */
    public static final long PAYMENT_OPTION_PAYU = 103;
    public static final long PAYMENT_OPTION_UPI = 6;
    public static final long PAYMENT_OPTION_PAYTM_PG = 101;

    private long paymentOption;
    private String paymentOptionName;
    private String paymentOptionTitle;
    private long paymentImg;
    private int status;
    private String offerText;

    //Selection status for UI
    private transient boolean isSelected;

    public PaymentOptions() {
    }

    /**
     * Starts the option unselected. The no-arg constructor also leaves the flag false, the default
     * for a boolean field.
     */
    public PaymentOptions(long paymentOption, String paymentOptionName, String paymentOptionTitle, long paymentImg, int status, String offerText) {
        this.paymentOption = paymentOption;
        this.paymentOptionName = paymentOptionName;
        this.paymentOptionTitle = paymentOptionTitle;
        this.paymentImg = paymentImg;
        this.status = status;
        this.offerText = offerText;
        this.isSelected = false;
    }

    public long getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(long paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getPaymentOptionTitle() {
        return paymentOptionTitle;
    }

    public void setPaymentOptionTitle(String paymentOptionTitle) {
        this.paymentOptionTitle = paymentOptionTitle;
    }

    public long getPaymentImg() {
        return paymentImg;
    }

    public void setPaymentImg(long paymentImg) {
        this.paymentImg = paymentImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes the flag on this object only. Nothing here clears the flag on other options, so
     * keeping a single selection is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
