/*
 * Read-only JSON holder for one rate-card entry. Unknown keys are ignored on read, and null fields
 * are left out on write.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RateCard implements Serializable {
    private String title;
    /**
     * vehicleType is a primitive, so a missing key leaves it 0, while the boxed fields stay null.
     */
    private int vehicleType;
    private Integer time;
    private Double amount;
    private Double finalAmount;

    public String getTitle() { return title; }
    public int getVehicleType() { return vehicleType; }
    public Integer getTime() { return time; }
    public Double getAmount() { return amount; }
    public Double getFinalAmount() { return finalAmount; }
}
