/*
 * Holds one purchased dedicated-rider plan as read from the server's JSON, with booking, driver,
 * usage, billing and status data. Jackson fills it through the public setters, matching each JSON
 * key to a setter name, and skips keys with no match because of ignoreUnknown. When the object is
 * written out again, null fields are left out. The class only stores values, with no checks or
 * derived values, and Serializable lets the whole object go through Java serialization.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Because of NON_NULL, a plan built in code with only a few setters called writes out just those
 * keys. The exceptions are noOfDays and noOfRider, which are primitives and always appear, as 0
 * when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MGPlan implements Serializable {

    /**
     * Ids of this record and of the records it links to; all are boxed Long, so each stays null
     * when the JSON lacks its key.
     */
    private Long id;
    private Long userId;
    private Long shopId;
    private String merchantName;
    private Long planId;
    /**
     * A Long here, while onCancelPlan in the repository takes planRefId as a String, so a caller
     * must convert it before cancelling.
     */
    private Long planRefId;

    /**
     * Primitive ints, unlike the other counts: a missing key leaves 0, so a real 0 cannot be told
     * apart from an absent value.
     */
    private int noOfDays;
    private int noOfRider;

    /**
     * Same names as the address, reportingLat, reportingLong and reportingTime parameters the
     * purchase call sends. Dates and times are kept as raw strings in whatever format the server
     * uses.
     */
    private String address;
    private String reportingTime;
    private String reportingDate;
    /**
     * Boxed Double and possibly null; unboxing an absent coordinate into a double throws
     * NullPointerException.
     */
    private Double reportingLat;
    private Double reportingLong;

    private Long driverId;
    private String driverName;
    private Long profilePicId;
    private String driverMobile;
    private String driverReportTime;

    /**
     * Quotas and what has been used of them come in mismatched types. noOfKm is an Integer but
     * usedKm a Double, and noOfHour an Integer but usedHour a String. Comparing used with allowed
     * therefore needs conversion first. For example, noOfKm 100 and usedKm 42.5 give 57.5 left
     * only after the Integer is widened to double.
     */
    private Integer noOfOrder;
    private Integer noOfHour;
    private Integer noOfKm;
    private Integer usedOrder;
    private Double usedKm;
    private String usedHour;

    /**
     * expiryTime is a raw string; planLapsedBy and extraAmount are boxed and stay null when
     * absent.
     */
    private String expiryTime;
    private Integer planLapsedBy;
    private Double extraAmount;

    /**
     * status is a number while planStatus and planLapsedStatus are text; this class keeps them
     * separately and maps none to another.
     */
    private Integer status;
    private String planStatus;
    private String planLapsedStatus;

    private String remarks;
    /**
     * Only what the server returns; the -1 the repository sends when there is no coupon may or may
     * not come back here, and an absent key leaves null.
     */
    private Long couponId;
    private Double discount;
    private String createdTime;
    private String modifiedTime;

    private Double price;
    private Double cancellationCharge;
    /**
     * A boxed Boolean, so using it directly in an if throws when the key was absent;
     * Boolean.TRUE.equals(getCancellable()) treats absent as false.
     */
    private Boolean cancellable;

    private String startDate;
    private String endDate;
    private Double totalAmount;

    /**
     * The same pair with the same Double types appears in RiderPlan; inclGstPrice is stored as
     * sent, not worked out from price and gst.
     */
    private Double gst;
    private Double inclGstPrice;

    public Double getGst() {
        return gst;
    }

    public void setGst(Double gst) {
        this.gst = gst;
    }

    public Double getInclGstPrice() {
        return inclGstPrice;
    }

    public void setInclGstPrice(Double inclGstPrice) {
        this.inclGstPrice = inclGstPrice;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getPlanRefId() {
        return planRefId;
    }

    public void setPlanRefId(Long planRefId) {
        this.planRefId = planRefId;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public int getNoOfRider() {
        return noOfRider;
    }

    public void setNoOfRider(int noOfRider) {
        this.noOfRider = noOfRider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public Double getReportingLat() {
        return reportingLat;
    }

    public void setReportingLat(Double reportingLat) {
        this.reportingLat = reportingLat;
    }

    public Double getReportingLong() {
        return reportingLong;
    }

    public void setReportingLong(Double reportingLong) {
        this.reportingLong = reportingLong;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Long getProfilePicId() {
        return profilePicId;
    }

    public void setProfilePicId(Long profilePicId) {
        this.profilePicId = profilePicId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public Integer getUsedOrder() {
        return usedOrder;
    }

    public void setUsedOrder(Integer usedOrder) {
        this.usedOrder = usedOrder;
    }

    public Double getUsedKm() {
        return usedKm;
    }

    public void setUsedKm(Double usedKm) {
        this.usedKm = usedKm;
    }

    public String getUsedHour() {
        return usedHour;
    }

    public void setUsedHour(String usedHour) {
        this.usedHour = usedHour;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getDriverReportTime() {
        return driverReportTime;
    }

    public void setDriverReportTime(String driverReportTime) {
        this.driverReportTime = driverReportTime;
    }

    public Integer getPlanLapsedBy() {
        return planLapsedBy;
    }

    public void setPlanLapsedBy(Integer planLapsedBy) {
        this.planLapsedBy = planLapsedBy;
    }

    public Double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(Double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getPlanLapsedStatus() {
        return planLapsedStatus;
    }

    public void setPlanLapsedStatus(String planLapsedStatus) {
        this.planLapsedStatus = planLapsedStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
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

    public Integer getNoOfOrder() {
        return noOfOrder;
    }

    public void setNoOfOrder(Integer noOfOrder) {
        this.noOfOrder = noOfOrder;
    }

    public Integer getNoOfHour() {
        return noOfHour;
    }

    public void setNoOfHour(Integer noOfHour) {
        this.noOfHour = noOfHour;
    }

    public Integer getNoOfKm() {
        return noOfKm;
    }

    public void setNoOfKm(Integer noOfKm) {
        this.noOfKm = noOfKm;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(Double cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }

    public Boolean getCancellable() {
        return cancellable;
    }

    public void setCancellable(Boolean cancellable) {
        this.cancellable = cancellable;
    }

    /**
     * Dates come back as unparsed strings, so comparing or sorting them depends on the server's
     * format.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Stored as sent; nothing here checks it against price, discount, gst or extraAmount.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

}
