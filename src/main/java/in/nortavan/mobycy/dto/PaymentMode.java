/*
 * Describes one payment option, such as a wallet, a card, cash or a gateway, and carries it both
 * to and from JSON through Jackson and between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and CREATOR joins them
 * when the platform rebuilds an instance.
 */
package in.nortavan.mobycy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentMode implements Parcelable {
    /**
     * These are the fixed string values for the paymentMode field. They mix camel case, spaced
     * words and lower case, so any equals check against them is exact and case-sensitive.
     */
    public static final String PAYTM_WALLET = "paytmWallet";
    public static final String MOBIKWIK_WALLET = "mobikwikWallet";
    public static final String DEBIT_CARD = "Debit Card";
    public static final String CREDIT_CARD = "Credit Card";
    public static final String CASH = "cash";
    public static final String MOBIKWIK_GATEWAY = "mobikwikGateway";
    public static final String AMAZON_PAY = "amazonPay";
    public static final String UPI = "upi2";
    public static final String PAYPAL = "paypal";
    /**
     * String fields start as "" rather than null, so a fresh instance, or one read from JSON that
     * lacks them, returns "" from its getters; a null set later is written to and read back from a
     * Parcel as null.
     */
    private String paymentMode = "";
    private String paymentOptionName = "";
    private String paymentOptionTitle = "";
    private String cardType = "";
    private String cardScheme = "";
    private String cardToken = "";
    private String bank = "";
    private String offerText = "";
    private boolean linkedStatus;
    private boolean defaultStatus;
    /**
     * Boxed so that it can be absent; a Parcel carries that absence as a one-byte marker written
     * before the long.
     */
    private Long paymentImg;

    public PaymentMode() {
    }

    /**
     * Copies only paymentMode and offerText into a new instance. Every other field keeps its
     * constructor default, for example cardToken "" and both status flags false.
     */
    public PaymentMode getClone() {
        PaymentMode cloned = new PaymentMode();
        cloned.setPaymentMode(this.getPaymentMode());
        cloned.setOfferText(this.getOfferText());
        return cloned;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public boolean isLinkedStatus() {
        return linkedStatus;
    }

    public void setLinkedStatus(boolean linkedStatus) {
        this.linkedStatus = linkedStatus;
    }

    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public String getPaymentOptionTitle() {
        return paymentOptionTitle;
    }

    public void setPaymentOptionTitle(String paymentOptionTitle) {
        this.paymentOptionTitle = paymentOptionTitle;
    }

    public Long getPaymentImg() {
        return paymentImg;
    }

    public void setPaymentImg(Long paymentImg) {
        this.paymentImg = paymentImg;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so moving or adding a field on one side only would shift every value after it.
     */
    protected PaymentMode(Parcel in) {
        paymentMode = in.readString();
        paymentOptionName = in.readString();
        paymentOptionTitle = in.readString();
        // Marker byte: 0 means paymentImg was null, and any other value means a long follows.
        if (in.readByte() == 0) {
            paymentImg = null;
        } else {
            paymentImg = in.readLong();
        }
        cardType = in.readString();
        cardScheme = in.readString();
        cardToken = in.readString();
        bank = in.readString();
        offerText = in.readString();
        linkedStatus = in.readByte() != 0;
        defaultStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMode);
        dest.writeString(paymentOptionName);
        dest.writeString(paymentOptionTitle);
        // Writes 0 for a null image, or 1 followed by the value, because unboxing a null Long for
        // writeLong would throw.
        if (paymentImg == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(paymentImg);
        }
        dest.writeString(cardType);
        dest.writeString(cardScheme);
        dest.writeString(cardToken);
        dest.writeString(bank);
        dest.writeString(offerText);
        dest.writeByte((byte) (linkedStatus ? 1 : 0));
        dest.writeByte((byte) (defaultStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * The platform uses this static entry point to rebuild single instances and arrays from a
     * Parcel; it hands each Parcel to the protected constructor.
     */
    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
