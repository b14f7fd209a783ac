/*
 * Describes one rent-to-own plan and its purchase state as read from JSON. It holds payment terms
 * such as down payment, product amount and minimum wallet balance, plan details such as title and
 * amounts, and installment progress. The class only stores values and leaves all meaning of the
 * numbers to its readers.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RentToOwnPlansHistory implements Serializable {
	/**
	 * Boxed wrappers: each stays null when its JSON property is missing, and under NON_NULL it is
	 * then left out on writing.
	 */
	private Double edi;
	private Double downPayment;
	/**
	 * A Boolean object rather than a primitive boolean, so it has three states: true, false, and
	 * null when not sent.
	 */
	private Boolean daily;
	private Double productAmount;
	private Double minWalletBal;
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
	public Boolean getDaily() {
		return daily;
	}
	public void setDaily(Boolean daily) {
		this.daily = daily;
	}
	public Double getProductAmount() {
		return productAmount;
	}
	public void setProductAmount(Double productAmount) {
		this.productAmount = productAmount;
	}
	public Double getMinWalletBal() {
		return minWalletBal;
	}
	public void setMinWalletBal(Double minWalletBal) {
		this.minWalletBal = minWalletBal;
	}
	/**
	 * From here on the numeric fields are primitive floats, so an absent property reads as 0.
	 * Because a primitive is never null, each of them is always written out.
	 */
	private float planId;
	private float imageId;
	private String title;
	private String description;
	private String descriptionHtml;
	private float fleetType;
	private float subscriptionPackageId;
	private float oneTimeAmount;
	private float monthlyAmount;
	private float timePeriod;
	private float totalAmount;
	/**
	 * The explicit null matches Java's default for a String field, so these four behave like the
	 * other string fields.
	 */
	private String extraParameter = null;
	/**
	 * status and active are primitive booleans and are false when the JSON omits them.
	 */
	private boolean status;
	private String deleted = null;
	private String createdTime = null;
	private String modifiedTime = null;
	private float planStatus;
	private boolean active;
	private float planhistoryId;
	/**
	 * A float holds whole numbers exactly only up to 16,777,216. An id of 16,777,217 comes back as
	 * 16,777,216, and amounts with fractions can round, since 0.1f is not exactly 0.1.
	 */
	private float userId;
	private float subsId;
	private float installmentCount;
	/**
	 * amountRecieved, amountRequired and installmentPending are kept exactly as sent, and nothing
	 * in this class relates them to each other or to installmentCount.
	 */
	private float amountRecieved;
	private float amountRequired;
	private float installmentPending;
	/**
	 * The purchase timestamps are raw strings, separate from createdTime and modifiedTime, and
	 * nothing here parses them or checks their format.
	 */
	private String purchaseCreatedTime;
	private String purchaseModifiedTime;
	
	public float getPlanId() {
		return planId;
	}
	public void setPlanId(float planId) {
		this.planId = planId;
	}
	public float getImageId() {
		return imageId;
	}
	public void setImageId(float imageId) {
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
	public float getFleetType() {
		return fleetType;
	}
	public void setFleetType(float fleetType) {
		this.fleetType = fleetType;
	}
	public float getSubscriptionPackageId() {
		return subscriptionPackageId;
	}
	public void setSubscriptionPackageId(float subscriptionPackageId) {
		this.subscriptionPackageId = subscriptionPackageId;
	}
	public float getOneTimeAmount() {
		return oneTimeAmount;
	}
	public void setOneTimeAmount(float oneTimeAmount) {
		this.oneTimeAmount = oneTimeAmount;
	}
	public float getMonthlyAmount() {
		return monthlyAmount;
	}
	public void setMonthlyAmount(float monthlyAmount) {
		this.monthlyAmount = monthlyAmount;
	}
	public float getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(float timePeriod) {
		this.timePeriod = timePeriod;
	}
	public float getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(float totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getExtraParameter() {
		return extraParameter;
	}
	public void setExtraParameter(String extraParameter) {
		this.extraParameter = extraParameter;
	}
	/**
	 * Uses the isStatus name for the boolean status property, the usual bean form for booleans
	 * that Jackson also recognises.
	 */
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public String getDeleted() {
		return deleted;
	}
	public void setDeleted(String deleted) {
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
	public float getPlanhistoryId() {
		return planhistoryId;
	}
	public void setPlanhistoryId(float planhistoryId) {
		this.planhistoryId = planhistoryId;
	}
	public float getUserId() {
		return userId;
	}
	public void setUserId(float userId) {
		this.userId = userId;
	}
	public float getSubsId() {
		return subsId;
	}
	public void setSubsId(float subsId) {
		this.subsId = subsId;
	}
	public float getPlanStatus() {
		return planStatus;
	}
	public void setPlanStatus(float planStatus) {
		this.planStatus = planStatus;
	}
	public float getInstallmentCount() {
		return installmentCount;
	}
	public void setInstallmentCount(float installmentCount) {
		this.installmentCount = installmentCount;
	}
	public String getPurchaseCreatedTime() {
		return purchaseCreatedTime;
	}
	public void setPurchaseCreatedTime(String purchaseCreatedTime) {
		this.purchaseCreatedTime = purchaseCreatedTime;
	}
	public String getPurchaseModifiedTime() {
		return purchaseModifiedTime;
	}
	public void setPurchaseModifiedTime(String purchaseModifiedTime) {
		this.purchaseModifiedTime = purchaseModifiedTime;
	}
    public float getAmountRecieved() {
        return amountRecieved;
    }
    public void setAmountRecieved(float amountRecieved) {
        this.amountRecieved = amountRecieved;
    }
    public float getAmountRequired() {
        return amountRequired;
    }
    public void setAmountRequired(float amountRequired) {
        this.amountRequired = amountRequired;
    }
    public float getInstallmentPending() {
        return installmentPending;
    }
    public void setInstallmentPending(float installmentPending) {
        this.installmentPending = installmentPending;
    }
}
