/*
 * Carries one purchase-history record for an asset as a JSON-mapped, Java-serializable bean with
 * plain getter and setter pairs and no logic. Jackson skips JSON keys it has no property for and
 * leaves out null properties when writing, so a partial payload round-trips without errors or
 * added nulls. Every field is a wrapper type, so a key missing from the input stays null rather
 * than becoming 0 or false.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AssetPurchaseHistory implements Serializable {


    /**
     * Held as a Long, so values beyond the int range read without overflow, and absent input
     * leaves it null.
     */
    private Long trackerId;
    /**
     * Amounts are Double objects, so a missing price or refund reads as null, not 0.0, and callers
     * that unbox it must check for null first.
     */
    private Double price;
    private Integer txnType;
    /**
     * Dates and times here and below are kept as raw strings with no parsing or format check, so
     * whatever text the JSON holds is passed through unchanged.
     */
    private String expiryDate;
    private String historyCreatedTime;
    private Long modifiedBy;
    private String createdTime;
    private String modifiedTime;
    private String assetRemark;
    private Long submitPicId;
    private Integer submitInParking;
    private String receivedDate;
    private String qrCode;
    private Double refundAmount;

    public Long getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public Integer getTxnType() {
        return txnType;
    }

    public void setTxnType(Integer txnType) {
        this.txnType = txnType;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getAssetRemark() {
        return assetRemark;
    }

    public void setAssetRemark(String assetRemark) {
        this.assetRemark = assetRemark;
    }

    public Long getSubmitPicId() {
        return submitPicId;
    }

    public void setSubmitPicId(Long submitPicId) {
        this.submitPicId = submitPicId;
    }

    public Integer getSubmitInParking() {
        return submitInParking;
    }

    public void setSubmitInParking(Integer submitInParking) {
        this.submitInParking = submitInParking;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }


    public Long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getHistoryCreatedTime() {
        return historyCreatedTime;
    }

    public void setHistoryCreatedTime(String historyCreatedTime) {
        this.historyCreatedTime = historyCreatedTime;
    }
}
