/*
 * Bundles pricing data read from JSON: a list of rate cards, a list of unlock charges and one
 * AdditionalRate.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PricingResponseBean implements Serializable {
    /**
     * Neither list has a default, so each stays null when it is absent from the JSON.
     */
    private List<RateCard> rateCards;
    private List<UnlockCharge> unlockCharges;
    private AdditionalRate additionalRate;

    public List<RateCard> getRateCards() {
        return rateCards;
    }

    public void setRateCards(List<RateCard> rateCards) {
        this.rateCards = rateCards;
    }

    public List<UnlockCharge> getUnlockCharges() {
        return unlockCharges;
    }

    public void setUnlockCharges(List<UnlockCharge> unlockCharges) {
        this.unlockCharges = unlockCharges;
    }

    public AdditionalRate getAdditionalRate() {
        return additionalRate;
    }

    /**
     * Prints the two lists through their own toString; additionalRate does not appear in the
     * output.
     */
    @Override
    public String toString() {
        return "PricingResponseBean{" +
                "rateCards=" + rateCards +
                ", unlockCharges=" + unlockCharges +
                '}';
    }
}
