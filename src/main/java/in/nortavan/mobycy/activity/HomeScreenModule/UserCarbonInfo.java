package in.nortavan.mobycy.activity.HomeScreenModule;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * The user's carbon figures from GET_CARBON_INFO: carbon saved (grams) and carbon coins earned.
 * Boxed, so a value the server leaves out stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserCarbonInfo implements Serializable {
    private Double carbonSaved;
    private Double carbonCoins;

    public Double getCarbonSaved() {
        return carbonSaved;
    }

    public void setCarbonSaved(Double carbonSaved) {
        this.carbonSaved = carbonSaved;
    }

    public Double getCarbonCoins() {
        return carbonCoins;
    }

    public void setCarbonCoins(Double carbonCoins) {
        this.carbonCoins = carbonCoins;
    }
}
