/*
 * Describes one subscription package for an asset, holding pricing, validity, display content and
 * remark texts as a JSON-mapped, Java-serializable bean. Getters and setters copy references
 * straight through with no checks or derived values. Unknown JSON keys are dropped on reading and
 * null properties are left out on writing, so a client sees only the fields the server filled in.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class AssetSubscriptionPackage implements Serializable {

    /**
     * Wrapper types throughout mean every property is nullable, so an absent JSON key leaves null
     * rather than a zero, which also keeps it out of serialized output.
     */
    private Long id;
    private String title;
    private String description;
    /**
     * price, baseAmount and degradeAmount are stored independently, and no method here computes
     * one from another, so any relation between them is kept by whoever sets them.
     */
    private Double price;
    private Double baseAmount;
    /**
     * trackerId is an Integer in this class, so JSON numbers outside the int range fail to bind.
     */
    private Integer trackerId;
    private Integer daysProceed;
    private Double degradeAmount;
    /**
     * validity and daysProceed are plain counts with no unit or range enforced here, so a zero or
     * negative value is stored as given.
     */
    private Integer validity;
    /**
     * txnType, assetType, status and contentType are integer codes with no constants or validation
     * in this class, so any value the server sends is accepted.
     */
    private Integer txnType;
    private Integer assetType;
    private Integer status;
    private Integer contentType;
    private String contentUrl;
    private Long photoId;
    private String moreInfo;
    /**
     * Timestamps are opaque strings, and nothing here parses or orders them.
     */
    private String createdTime;
    private String modifiedTime;
    private String assetRemark;
    private String subscribedDescription;
    private String refundInfo;

    public Integer getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(Integer trackerId) {
        this.trackerId = trackerId;
    }

    public Integer getTxnType() {
        return txnType;
    }

    public void setTxnType(Integer txnType) {
        this.txnType = txnType;
    }

    public String getSubscribedDescription() {
        return subscribedDescription;
    }

    public void setSubscribedDescription(String subscribedDescription) {
        this.subscribedDescription = subscribedDescription;
    }

    public String getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(String refundInfo) {
        this.refundInfo = refundInfo;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public Double getDegradeAmount() {
        return degradeAmount;
    }

    public void setDegradeAmount(Double degradeAmount) {
        this.degradeAmount = degradeAmount;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public Integer getAssetType() {
        return assetType;
    }

    public void setAssetType(Integer assetType) {
        this.assetType = assetType;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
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

    public Integer getDaysProceed() {
        return daysProceed;
    }

    public void setDaysProceed(Integer daysProceed) {
        this.daysProceed = daysProceed;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The status code is stored as given, including null, which then disappears from serialized
     * JSON.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAssetRemark() {
        return assetRemark;
    }

    public void setAssetRemark(String assetRemark) {
        this.assetRemark = assetRemark;
    }
}
