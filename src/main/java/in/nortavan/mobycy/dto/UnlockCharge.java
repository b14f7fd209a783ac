/*
 * Holds a titled unlock charge for one vehicle type, read from JSON; it has only getters.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UnlockCharge implements Serializable {
    private String title;
    private int vehicleType;
    /**
     * Boxed, so a missing amount is null, while vehicleType, a primitive, reads 0 instead.
     */
    private Double amount;

    public String getTitle() { return title; }
    public int getVehicleType() { return vehicleType; }
    public Double getAmount() { return amount; }
}
