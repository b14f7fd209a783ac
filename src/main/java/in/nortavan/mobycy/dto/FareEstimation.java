/*
 * Holds a fare estimate as exchanged in JSON: a base fare, distance and duration components, a
 * total amount, and an optional message. Every number is a primitive double, so each one defaults
 * to 0 and is always serialized. Only the message can be left out when null.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FareEstimation implements Serializable {

    private double baseFare;
    private double distancePricing;
    private double durationPricing;
    /**
     * The total is stored on its own and is not computed from baseFare, distancePricing and
     * durationPricing, so it matches their sum only if the sender set it that way.
     */
    private double amount;
    private String message;

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getDistancePricing() {
        return distancePricing;
    }

    public void setDistancePricing(double distancePricing) {
        this.distancePricing = distancePricing;
    }

    public double getDurationPricing() {
        return durationPricing;
    }

    public void setDurationPricing(double durationPricing) {
        this.durationPricing = durationPricing;
    }
    
    public double getAmount() {
        return amount;
    }
    
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
