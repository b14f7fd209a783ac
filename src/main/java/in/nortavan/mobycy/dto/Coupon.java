/*
 * Holds one discount coupon as exchanged in JSON: its code, type, validity window, discount
 * limits, usage counts and flags. Jackson skips unknown properties when reading and leaves out
 * null fields when writing. The class is also Serializable, so instances can travel through Java
 * serialization as well as JSON. All fields are plain get/set pairs with no checks, so every value
 * arrives exactly as the sender supplied it.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Because of NON_NULL, any boxed field left unset drops out of the JSON. The two primitive
 * booleans, deleted and publicVisible, can never be null, so they are always written, as false
 * when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Coupon implements Serializable {

    /**
     * These integer codes are declared next to couponType, which is a boxed Integer. The setter
     * accepts any value, including one outside this set from -1 to 9, or null.
     */
    public static final int COUPON_PAY_PER_RIDE = -1;
    public static final int COUPON_ALL = 0;
    public static final int COUPON_SUBSCRIPTION = 1;
    public static final int COUPON_LONGRIDE = 2;
    public static final int COUPON_PASS = 3;
    public static final int COUPON_VOUCHER = 4;
    public static final int COUPON_TAXI = 5;
    public static final int COUPON_PICK_DROP = 6;
    public static final int COUPON_MERCHANT = 7;
    public static final int COUPON_BATTER_SWAP = 8;
    public static final int MG_PLAN_COUPON = 9;

    private Long couponId;
    private String couponCode;
    /**
     * This is boxed, so an absent type stays null and is omitted from output instead of reading as
     * COUPON_ALL (0).
     */
    private Integer couponType;
    /**
     * Kept as one raw string, and never split or parsed in this class.
     */
    private String couponSpecificIds;
    private String description;
    /**
     * Both ends of the validity window are held as text. Nothing here parses or compares them, so
     * the order and format are left to whoever reads them.
     */
    private String validFrom;
    private String validTo;
    /**
     * The numeric limits are boxed Floats so that "not given" (null, omitted from JSON) stays
     * distinct from 0.
     */
    private Float discountPerTxn;
    private Float minTxnAmount;
    private Float maxDiscount;
    /**
     * This per-user cap sits beside the overall cap maxNoOfUsage and the remaining count
     * availableNoOfUsage. None of the setters keeps the three consistent with one another.
     */
    private Integer maxNoOfUsedPerUser;
    private Integer maxNoOfUsage;
    private Integer availableNoOfUsage;
    private Integer eligibility;
    private boolean deleted;
    private boolean publicVisible;
    private String createdTime;
    private String modifiedTime;
    /**
     * Unlike the other amounts this is a String, so it is passed through exactly as received.
     */
    private String discountAmount;
    private String displayMessage;

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public String getCouponSpecificIds() {
        return couponSpecificIds;
    }

    public void setCouponSpecificIds(String couponSpecificIds) {
        this.couponSpecificIds = couponSpecificIds;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public Float getDiscountPerTxn() {
        return discountPerTxn;
    }

    public void setDiscountPerTxn(Float discountPerTxn) {
        this.discountPerTxn = discountPerTxn;
    }

    public Float getMinTxnAmount() {
        return minTxnAmount;
    }

    public void setMinTxnAmount(Float minTxnAmount) {
        this.minTxnAmount = minTxnAmount;
    }

    public Float getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public Integer getMaxNoOfUsedPerUser() {
        return maxNoOfUsedPerUser;
    }

    public void setMaxNoOfUsedPerUser(Integer maxNoOfUsedPerUser) {
        this.maxNoOfUsedPerUser = maxNoOfUsedPerUser;
    }

    public Integer getMaxNoOfUsage() {
        return maxNoOfUsage;
    }

    public void setMaxNoOfUsage(Integer maxNoOfUsage) {
        this.maxNoOfUsage = maxNoOfUsage;
    }

    public Integer getAvailableNoOfUsage() {
        return availableNoOfUsage;
    }

    public void setAvailableNoOfUsage(Integer availableNoOfUsage) {
        this.availableNoOfUsage = availableNoOfUsage;
    }

    public Integer getEligibility() {
        return eligibility;
    }

    public void setEligibility(Integer eligibility) {
        this.eligibility = eligibility;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isPublicVisible() {
        return publicVisible;
    }

    public void setPublicVisible(boolean publicVisible) {
        this.publicVisible = publicVisible;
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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        // Every String field is printed in single quotes except discountAmount, so a null shows as
        // 'null' for most fields but as a bare null there.
        return "Coupon{" +
                "couponId=" + couponId +
                ", couponCode='" + couponCode + '\'' +
                ", couponType=" + couponType +
                ", couponSpecificIds='" + couponSpecificIds + '\'' +
                ", description='" + description + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validTo='" + validTo + '\'' +
                ", discountPerTxn=" + discountPerTxn +
                ", minTxnAmount=" + minTxnAmount +
                ", maxDiscount=" + maxDiscount +
                ", maxNoOfUsedPerUser=" + maxNoOfUsedPerUser +
                ", maxNoOfUsage=" + maxNoOfUsage +
                ", availableNoOfUsage=" + availableNoOfUsage +
                ", eligibility=" + eligibility +
                ", deleted=" + deleted +
                ", publicVisible=" + publicVisible +
                ", createdTime='" + createdTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                ", discountAmount=" + discountAmount +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }
}
