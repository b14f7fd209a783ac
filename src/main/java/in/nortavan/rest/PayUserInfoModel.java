package in.nortavan.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The backend's reply to a PayU payment-info request: the transaction and payer details that
 * NortavanUtils.launchPaymentFlow turns into the checkout's payment params.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayUserInfoModel {
    private String key;
    private String txnId;
    private String productInfo;
    private String firstName;
    private String email;
    private String phone;
    private String surl;
    private String furl;
    private String paymentHash;

    public String getKey() {
        return key;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSurl() {
        return surl;
    }

    public String getFurl() {
        return furl;
    }

    public String getPaymentHash() {
        return paymentHash;
    }
}
