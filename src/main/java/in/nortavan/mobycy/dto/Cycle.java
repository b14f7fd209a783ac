/*
 * Describes one cycle (vehicle) as exchanged in JSON: identifiers, IoT lock details, last
 * position, battery level and several flags. Identity for equals and hashCode rests on cycleId,
 * and a constructor can build an id-only instance from a numeric string. The battery level goes in
 * as text but comes out through the getter as a rounded int. That getter also rewrites the stored
 * text, so calling it changes what toString later shows.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Cycle implements Serializable {

    // pri. key
    private Long cycleId;
    private String cycleNo;
    private String qrCode;
    /**
     * These primitives default to 0 when the JSON lacks them, and, unlike the boxed fields, they
     * are still written under NON_NULL.
     */
    private long imageId;
    private int cycleType;

    private String imei;
    private Integer iotType;
    private Integer status;
    private String createdTime;
    private String modifiedTime;
    private Double lastLatitude;
    private Double lastLongitude;
    private String bleMac;
    /**
     * Stored as received, which may include a trailing "%"; see getBatteryLevel for how it is read
     * back.
     */
    private String batteryLevel;
    private Integer lockLastStatus;
    private String lockLastTimeUpdated;
    /**
     * All four booleans here are primitives, so they default to false and always appear in the
     * serialized output.
     */
    private boolean connected;
    private boolean deleted;
    private int cyclePriceFactor;
    private boolean bikeTaxi;
    private boolean planExists;

    public Integer getIotType() {
        return iotType;
    }

    public void setIotType(Integer iotType) {
        this.iotType = iotType;
    }
    public boolean isPlanExists() {
        return planExists;
    }

    public void setPlanExists(boolean planExists) {
        this.planExists = planExists;
    }

    public int getCyclePriceFactor() {
        return cyclePriceFactor;
    }

    public void setCyclePriceFactor(int cyclePriceFactor) {
        this.cyclePriceFactor = cyclePriceFactor;
    }



    /**
     * Turns the stored text into a whole number. For "87.6%" the "%" is stripped to give "87.6",
     * parsed as 87.6, and rounded to 88. A value of "49.5" rounds up to 50. A null field throws
     * NullPointerException, and text that is not a number throws NumberFormatException.
     */
    public int getBatteryLevel() {
        // The stripped text is written back into the field, so later calls and toString see
        // "87.6", not "87.6%". Calling the getter a second time gives the same result.
        batteryLevel = batteryLevel.replace("%", "");
        double d = Double.parseDouble(batteryLevel);
        // Math.round(double) returns a long, and the cast narrows it to int for the getter's
        // return type.
        int bl =  (int)Math.round(d);
        return bl;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public Long getCycleId() {
        return cycleId;
    }

    public void setCycleId(Long cycleId) {
        this.cycleId = cycleId;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public Double getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(Double lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public Double getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(Double lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    public Integer getLockLastStatus() {
        return lockLastStatus;
    }

    public void setLockLastStatus(Integer lockLastStatus) {
        this.lockLastStatus = lockLastStatus;
    }

    public String getLockLastTimeUpdated() {
        return lockLastTimeUpdated;
    }

    public void setLockLastTimeUpdated(String lockLastTimeUpdated) {
        this.lockLastTimeUpdated = lockLastTimeUpdated;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public boolean isBikeTaxi() {
        return bikeTaxi;
    }

    public void setBikeTaxi(boolean bikeTaxi) {
        this.bikeTaxi = bikeTaxi;
    }
    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two cycles are equal when the other one's cycleId is set and has the same value. Any
        // other case falls back to identity.
        if(obj instanceof Cycle ) {
            Cycle lbsBank = (Cycle)obj;

            // Long.equals compares values, not references, so two separate Long objects holding
            // the same id match. If this.cycleId is null and the other id is set, the result is
            // false here, and the method falls through to the identity check.
            if(lbsBank.getCycleId() != null && lbsBank.getCycleId().equals(this.cycleId))
                return true;

        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // This mirrors equals: cycles with the same non-null id get the same hash, and a cycle
        // without an id uses its identity hash, just as equals falls back to identity.
        return cycleId != null ? cycleId.hashCode() : super.hashCode();
    }

    /**
     * Declaring the String constructor takes away Java's implicit no-arg constructor. This
     * explicit one keeps plain instantiation available, which Jackson needs by default to create
     * the object before calling setters.
     */
    public Cycle(){

    }

    /**
     * Builds a cycle that carries only its id. Long.parseLong throws NumberFormatException for
     * null, empty or non-numeric text, for example "12a".
     */
    public Cycle(String cycleId){
        this.cycleId =Long.parseLong(cycleId);
    }

    @Override
    public String toString() {
        return "Cycle{" +
                "cycleId=" + cycleId +
                ", cycleNo='" + cycleNo + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", imageId=" + imageId +
                ", cycleType=" + cycleType +
                ", imei='" + imei + '\'' +
                ", status=" + status +
                ", createdTime='" + createdTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                ", lastLatitude=" + lastLatitude +
                ", lastLongitude=" + lastLongitude +
                ", bleMac='" + bleMac + '\'' +
                ", batteryLevel='" + batteryLevel + '\'' +
                ", lockLastStatus=" + lockLastStatus +
                ", lockLastTimeUpdated='" + lockLastTimeUpdated + '\'' +
                ", connected=" + connected +
                ", deleted=" + deleted +
                ", cyclePriceFactor=" + cyclePriceFactor +
                ", bikeTaxi=" + bikeTaxi +
                ", planExists=" + planExists +
                ", iotType=" + iotType +
                '}';
    }
}
