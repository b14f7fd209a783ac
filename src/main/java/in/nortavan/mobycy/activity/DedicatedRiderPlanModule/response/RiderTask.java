/*
 * Jackson data holder with getters only: unknown JSON properties are skipped on reading, and null
 * fields are left out on writing. Because it is Serializable, it can travel as an Intent or Bundle
 * extra.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One order delivered under a dedicated-rider plan, as listed in the plan's "riderOrders".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RiderTask implements Serializable {

    /**
     * The fields use boxed types, so a value missing from the JSON stays null, and callers must
     * check before unboxing.
     */
    private Long id;
    /** UTC, "yyyy-MM-dd HH:mm:ss". */
    private String estimatedPickupTime;
    private String srcAddress;
    private String destAddress;
    private Double estimatedDistance;
    private Double estimatedDuration;

    public Long getId() {
        return id;
    }

    public String getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public Double getEstimatedDistance() {
        return estimatedDistance;
    }

    public Double getEstimatedDuration() {
        return estimatedDuration;
    }
}
