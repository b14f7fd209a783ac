/*
 * Describes one plan with its title, descriptions, fleet type, package id, amounts, time period,
 * status flags, timestamps and payment figures such as down payment and minimum wallet balance.
 * Instances are Serializable and mapped to JSON that ignores unknown keys and leaves out nulls.
 * toString lists every field except termsConditionHtml.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VehiclePricingR2OWN implements Serializable {
    /**
     * Every int and boolean field is primitive, so a missing JSON key reads as 0 or false and is
     * still written out despite NON_NULL; only the String and Double fields can be absent on
     * output.
     */
    private int  planId;
    private int imageId;
    private String title,description,descriptionHtml,termsConditionHtml;
    /**
     * oneTimeAmount, monthlyAmount and totalAmount hold whole numbers only, while the Double
     * fields such as productAmount keep fractions.
     */
    private int fleetType,subscriptionPackageId,oneTimeAmount,monthlyAmount,timePeriod,totalAmount;
    /**
     * extraParameter is a plain string that this class carries through unchanged.
     */
    private String extraParameter;
    private boolean status,deleted;
    /**
     * Timestamps are kept as raw strings; no date parsing happens in this class.
     */
    private String createdTime,modifiedTime;
    /**
     * Boxed Doubles stay null when the key is absent, so a caller that unboxes one into a double
     * must check for null first.
     */
    private Double edi,downPayment;
    private boolean daily;
    private Double productAmount;
    private Double minWalletBal;
    private boolean active;
    /**
     * getEdi returns null rather than 0 when no value was ever set.
     */
    public Double getEdi() {
        return edi;
    }
    public void setEdi(Double edi) {
        this.edi = edi;
    }
    public Double getDownPayment() {
        return downPayment;
    }
    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public boolean isDaily() {
        return daily;
    }

    public void setDaily(boolean daily) {
        this.daily = daily;
    }

    /**
     * productAmount is boxed like the other Doubles, so it is null, not 0, when the JSON lacks it.
     */
    public Double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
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

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    /**
     * The lowercase t after get and set is part of these accessors' names, so callers must spell
     * gettermsConditionHtml and settermsConditionHtml exactly.
     */
    public String gettermsConditionHtml() {
        return termsConditionHtml;
    }

    public void settermsConditionHtml(String termsConditionHtml) {
        this.termsConditionHtml = termsConditionHtml;
    }

    public int getFleetType() {
        return fleetType;
    }

    public void setFleetType(int fleetType) {
        this.fleetType = fleetType;
    }

    public int getSubscriptionPackageId() {
        return subscriptionPackageId;
    }

    public void setSubscriptionPackageId(int subscriptionPackageId) {
        this.subscriptionPackageId = subscriptionPackageId;
    }

    public int getOneTimeAmount() {
        return oneTimeAmount;
    }

    public void setOneTimeAmount(int oneTimeAmount) {
        this.oneTimeAmount = oneTimeAmount;
    }

    public int getMonthlyAmount() {
        return monthlyAmount;
    }

    public void setMonthlyAmount(int monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }

    /**
     * status, deleted and active are three separate flags that this class stores independently and
     * never combines.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * minWalletBal is stored as received; nothing here compares it against a wallet balance.
     */
    public Double getMinWalletBal() {
        return minWalletBal;
    }

    public void setMinWalletBal(Double minWalletBal) {
        this.minWalletBal = minWalletBal;
    }

    @Override
    public String toString() {
        // Unset Double fields print as null, and edi through minWalletBal, including the boolean
        // daily, are wrapped in single quotes, unlike the other numbers.
        return "VehiclePricingR2OWN{" +
                "planId=" + planId +
                ", imageId=" + imageId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", fleetType=" + fleetType +
                ", subscriptionPackageId=" + subscriptionPackageId +
                ", oneTimeAmount=" + oneTimeAmount +
                ", monthlyAmount=" + monthlyAmount +
                ", timePeriod=" + timePeriod +
                ", totalAmount=" + totalAmount +
                ", extraParameter='" + extraParameter + '\'' +
                ", status=" + status +
                ", deleted=" + deleted +
                ", createdTime='" + createdTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                ", edi='" + edi + '\'' +
                ", downPayment='" + downPayment + '\'' +
                ", daily='" + daily + '\'' +
                ", productAmount='" + productAmount + '\'' +
                ", minWalletBal='" + minWalletBal + '\'' +
                ", active=" + active +
                '}';
    }
}
