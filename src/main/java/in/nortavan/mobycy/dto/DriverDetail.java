/*
 * Carries the driver side of a task as exchanged in JSON: driver name, mobile and image id, fleet
 * type and QR code, source and destination addresses, timing estimates and a task status code. The
 * status codes are declared as constants on this class. The name and mobile getters turn null into
 * an empty string, so readers never get null for those two fields.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DriverDetail implements Serializable {


    /**
     * These are task status codes for taskStatus. They fall in three runs: 10–11 for searching,
     * 12–18 for accepted and completion stages, and 30–32. The order in the source is not numeric,
     * since 10 and 11 are listed after 18.
     */
    public static final int TASK_ACCEPTED_IN_QUEUE = 12;
    public static final int TASK_ACCEPTED_ORDER_PICKEDUP = 13;
    public static final int TASK_ACCEPTED_HERO_ENROUTE = 14;
    public static final int TASK_ACCEPTED_HERO_REACHED = 15;
    public static final int TASK_ACCEPTED_IN_PROGRESS = 16;
    public static final int TASK_COMPLETED_PAYMENT_PENDING = 17;
    public static final int TASK_COMPLETED_FEEDBACK_PENDING = 18;
    public static final int TASK_SEARCHING_FOR_HERO = 10;
    public static final int TASK_HERO_NOT_FOUND = 11;
    public static final int TASK_CANCELLLED = 30;
    public static final int TASK_COMPLETED = 31;
    public static final int TASK_ASSIGNED_TO_HERO = 32;

    /**
     * The primitive fields default to 0 when absent, and taskStatus 0 matches none of the codes
     * above. Under NON_NULL these primitives are always written.
     */
    private long driverImageId;
    private String driverName;
    private String driverMobile;
    private int fleetType;
    private String fleetQrCode;
    private String destAddress;
    private String srcAddress;
    private String estimatedPickupTime;
    private int taskStatus;
    private long estimatedDuration;

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getFleetQrCode() {
        return fleetQrCode;
    }

    public void setFleetQrCode(String fleetQrCode) {
        this.fleetQrCode = fleetQrCode;
    }

    public String getDriverName() {
        // A missing name is returned as "", never null. Because Jackson reads the getter, the
        // output then carries "driverName": "" even though NON_NULL is set.
        if(driverName == null) {
            return "";
        }
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        // Follows the same rule as getDriverName: a null mobile comes back as "", and it is
        // serialized as an empty string rather than left out.
        if(driverMobile == null) {
            return "";
        }
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public int getFleetType() {
        return fleetType;
    }

    public void setFleetType(int fleetType) {
        this.fleetType = fleetType;
    }

    public long getDriverImageId() {
        return driverImageId;
    }

    public void setDriverImageId(long driverImageId) {
        this.driverImageId = driverImageId;
    }

    public String getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    public void setEstimatedPickupTime(String estimatedPickupTime) {
        this.estimatedPickupTime = estimatedPickupTime;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getEstimatedDuration() {
        return estimatedDuration;
    }

    public void setEstimatedDuration(long estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }
}
