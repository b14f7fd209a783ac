/*
 * Describes one subscription plan as exchanged in JSON: pricing, validity, ride limits, status
 * flags, tax, deposit, penalty and coupon data, plus a selected flag that a screen can toggle. The
 * class only stores values, and no method derives one field from another, so price, discountAmount
 * and finalPrice stay exactly as received or set. Jackson skips unknown properties and omits null
 * fields, while primitive fields are always written.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionPackage implements Serializable {

    /**
     * Most fields are wrapper types, so null marks a value the payload did not send, and such a
     * value is then left out of serialized JSON.
     */
    private Long id;

    private String title;

    private String description;
    private String descriptionHtml;

    private Double price;

    private Double discountAmount;

    /**
     * finalPrice is stored on its own. Changing price or discountAmount does not update it, so a
     * caller that changes either one also sets finalPrice if the three should agree.
     */
    private Double finalPrice;

    /**
     * validity, availableRides, rideLimit and rideDurationLimit are plain stored numbers. Nothing
     * here checks or compares them, and their units are whatever the payload uses.
     */
    private Integer validity;

    private Integer availableRides;

    private Integer rideLimit;

    private Long rideDurationLimit;

    private Integer profileType;

    /**
     * deleted, autoRenew and active are primitive booleans: false when absent from the JSON and
     * always present in output.
     */
    private boolean deleted;

    private boolean autoRenew;

    private String createdTime;

    private String modifiedTime;

    /**
     * expiryDate, like createdTime and modifiedTime, is a string as received, and nothing here
     * parses it.
     */
    private String expiryDate;

    private boolean active;

    /**
     * selected starts as false and, as a primitive, is written even when false. Its accessor
     * isSelected maps to the JSON property selected.
     */
    private boolean selected = false;

    /**
     * securityDeposit, gst and walletBalance are Doubles that stay null when absent and are then
     * omitted from output.
     */
    private Double securityDeposit;

    private Double gst;

    private Double walletBalance;

    private Integer vehicleType;

    /**
     * idType starts at 1, so a payload that omits it yields 1 rather than 0.
     */
    private int idType = 1;

    /**
     * isPenalty is an Integer set to 0 at construction, so it is non-null and serialized unless a
     * setter or the payload sets it to null. Its getter getIsPenalty maps to the property
     * isPenalty.
     */
    private Integer isPenalty = 0;

    private Double penaltyAmount;

    private String penaltyString;

    private Integer couponId;

    /**
     * couponAmount is an Integer, so it holds whole numbers only, unlike the Double money fields.
     */
    private Integer couponAmount;

    public Integer getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Integer couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(Double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPenaltyString() {
        return penaltyString;
    }

    public void setPenaltyString(String penaltyString) {
        this.penaltyString = penaltyString;
    }

    public Integer getIsPenalty() {
        return isPenalty;
    }

    public void setIsPenalty(Integer isPenalty) {
        this.isPenalty = isPenalty;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getAvailableRides() {
        return availableRides;
    }

    public void setAvailableRides(Integer availableRides) {
        this.availableRides = availableRides;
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

    public Double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Integer getRideLimit() {
        return rideLimit;
    }

    public void setRideLimit(Integer rideLimit) {
        this.rideLimit = rideLimit;
    }

    public Long getRideDurationLimit() {
        return rideDurationLimit;
    }

    public void setRideDurationLimit(Long rideDurationLimit) {
        this.rideDurationLimit = rideDurationLimit;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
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

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Integer getProfileType() {
        return profileType;
    }

    public void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public Double getGst() {
        return gst;
    }

    public void setGst(Double gst) {
        this.gst = gst;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    @Override
    public String toString() {
        // Prints the fields from id through idType in declaration order but leaves out
        // securityDeposit, gst, walletBalance, the penalty fields and the coupon fields. String
        // fields are wrapped in single quotes, and null values print as null.
        return "SubscriptionPackage{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", price=" + price +
                ", discountAmount=" + discountAmount +
                ", finalPrice=" + finalPrice +
                ", validity=" + validity +
                ", availableRides=" + availableRides +
                ", rideLimit=" + rideLimit +
                ", rideDurationLimit=" + rideDurationLimit +
                ", profileType=" + profileType +
                ", deleted=" + deleted +
                ", autoRenew=" + autoRenew +
                ", createdTime='" + createdTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", active=" + active +
                ", selected=" + selected +
                ", vehicleType=" + vehicleType +
                ", idType=" + idType +
                '}';
    }
}
