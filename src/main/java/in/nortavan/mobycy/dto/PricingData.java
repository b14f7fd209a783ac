/*
 * Holds one row of a price table: a title, a time value and price strings for three vehicle kinds,
 * bicycle, e-cycle and e-scooter.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PricingData implements Serializable {
    private String title;
    /**
     * Prices default to "--", so a row whose price for some vehicle was never set shows a
     * placeholder instead of null.
     */
    private String bicyclePricing = "--";
    private String eCyclePricing = "--";
    private String eScooterPricing = "--";
    private int time;

    /**
     * This is the only constructor and takes just the title and time; the prices are then filled
     * one at a time through the setters.
     */
    public PricingData(String title, int time) {
        this.title = title;
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBicyclePricing() {
        return bicyclePricing;
    }

    public void setBicyclePricing(String bicyclePricing) {
        this.bicyclePricing = bicyclePricing;
    }

    public String geteCyclePricing() {
        return eCyclePricing;
    }

    public void seteCyclePricing(String eCyclePricing) {
        this.eCyclePricing = eCyclePricing;
    }

    public String geteScooterPricing() {
        return eScooterPricing;
    }

    public void seteScooterPricing(String eScooterPricing) {
        this.eScooterPricing = eScooterPricing;
    }

    /**
     * Prints the title and the three prices; time is not part of the output.
     */
    @Override
    public String toString() {
        return "PricingData{" +
                "title='" + title + '\'' +
                ", bicyclePricing='" + bicyclePricing + '\'' +
                ", eCyclePricing='" + eCyclePricing + '\'' +
                ", eScooterPricing='" + eScooterPricing + '\'' +
                '}';
    }
}
