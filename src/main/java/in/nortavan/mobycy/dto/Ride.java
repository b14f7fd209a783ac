/*
 * Read-only JSON holder for one ride as the backend reports it: the identifiers used to unlock (QR
 * code, IMEI, BLE MAC), start and end positions, fare, pending amount and insurance. Unknown keys
 * are ignored on read, and null fields are omitted on write. Only startTime and distance have
 * setters, so those are the only values callers can replace after parsing.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Ride implements Serializable {
    private Long rideId;
    /**
     * status is boxed and is null when absent. rideMode and cycleType are primitives that default
     * to 0, so a 0 there cannot be told apart from a missing key.
     */
    private Integer status;
    private int rideMode;
    private int cycleType;
    private String cycleNo;
    private String qrCode;
    private String imei;
    private String bleMac;
    /**
     * Start and end times stay as the text the server sent; nothing in this class parses them.
     */
    private String startTime;
    private String endTime;
    private Double startLatitude;
    private Double startLongitude;
    private Double endLatitude;
    private Double endLongitude;
    private Double distance;
    private Double duration;
    private Double calories;
    private Double carbon;
    private Double price;
    private Double pendingAmount;
    private String priceSummary;
    /**
     * insured is a primitive flag and is false when its key is missing, while insuranceAmount may
     * be null.
     */
    private boolean insured;
    private Double insuranceAmount;
    private String rideMap;
    /**
     * planEndTime is boxed and null when absent, whereas serverCurrentTime is a primitive that
     * reads 0 when absent.
     */
    private Long planEndTime;
    private long serverCurrentTime;

    public Long getRideId() { return rideId; }
    public Integer getStatus() { return status; }
    public int getRideMode() { return rideMode; }
    public int getCycleType() { return cycleType; }
    public String getCycleNo() { return cycleNo; }
    public String getQrCode() { return qrCode; }
    public String getImei() { return imei; }
    public String getBleMac() { return bleMac; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public Double getStartLatitude() { return startLatitude; }
    public Double getStartLongitude() { return startLongitude; }
    public Double getEndLatitude() { return endLatitude; }
    public Double getEndLongitude() { return endLongitude; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public Double getDuration() { return duration; }
    public Double getCalories() { return calories; }
    public Double getCarbon() { return carbon; }
    public Double getPrice() { return price; }
    public Double getPendingAmount() { return pendingAmount; }
    public String getPriceSummary() { return priceSummary; }
    public boolean isInsured() { return insured; }
    public Double getInsuranceAmount() { return insuranceAmount; }
    public String getRideMap() { return rideMap; }
    public Long getPlanEndTime() { return planEndTime; }
    public long getServerCurrentTime() { return serverCurrentTime; }
}
