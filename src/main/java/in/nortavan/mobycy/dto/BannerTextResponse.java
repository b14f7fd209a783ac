/*
 * Holds text entries delivered as Banner arrays under numeric JSON keys, using the same
 * getter-and-setter key mapping as the banner response class. Keys "1" to "3" and "5" to "10" are
 * bound; "4" or any other key is discarded on reading, and unsent lists stay null and are omitted
 * on writing.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class BannerTextResponse implements Serializable {


    /**
     * Arrays are stored and returned as the same instances, so changes a caller makes to a
     * returned array show up in this object.
     */
    private Banner[] feedBackText;
    private Banner[] rateCardText;
    private Banner[] homeScreenText;
    private Banner[] commonText;
    private Banner[] subscriptionText;
    private Banner[] rideTrackText;
    private Banner[] rideHoldText;
    private Banner[] paymentOptionText;
    private Banner[] adBanner;


    @JsonProperty("1")
    public Banner[] getFeedBackText() {
        return feedBackText;
    }

    @JsonProperty("1")
    public void setFeedBackText(Banner[] feedBackText) {
        this.feedBackText = feedBackText;
    }

    @JsonProperty("2")
    public Banner[] getRateCardText() {
        return rateCardText;
    }

    @JsonProperty("2")
    public void setRateCardText(Banner[] rateCardText) {
        this.rateCardText = rateCardText;
    }

    @JsonProperty("3")
    public Banner[] getHomeScreenText() {
        return homeScreenText;
    }

    @JsonProperty("3")
    public void setHomeScreenText(Banner[] homeScreenText) {
        this.homeScreenText = homeScreenText;
    }

    /**
     * Key "4" is skipped, so commonText reads from "5"; moving it to "4" would change which
     * payload entry fills it.
     */
    @JsonProperty("5")
    public Banner[] getCommonText() {
        return commonText;
    }

    @JsonProperty("5")
    public void setCommonText(Banner[] commonText) {
        this.commonText = commonText;
    }
    @JsonProperty("6")
    public Banner[] getSubscriptionText() {
        return subscriptionText;
    }

    @JsonProperty("6")
    public void setSubscriptionText(Banner[] subscriptionText) {
        this.subscriptionText = subscriptionText;
    }
    @JsonProperty("7")
    public Banner[] getRideTrackText() {
        return rideTrackText;
    }

    @JsonProperty("7")
    public void setRideTrackText(Banner[] rideTrackText) {
        this.rideTrackText = rideTrackText;
    }

    @JsonProperty("8")

    public Banner[] getRideHoldText() {
        return rideHoldText;
    }
    /**
     * The annotation still applies across the blank line, so the setter reads key "8" just like
     * the getter.
     */
    @JsonProperty("8")

    public void setRideHoldText(Banner[] rideHoldText) {
        this.rideHoldText = rideHoldText;
    }
    @JsonProperty("9")
    public Banner[] getPaymentOptionText() {
        return paymentOptionText;
    }

    @JsonProperty("9")
    public void setPaymentOptionText(Banner[] paymentOptionText) {
        this.paymentOptionText = paymentOptionText;
    }
    /**
     * adBanner is bound to key "10", matching the key used for the same-named list in the banner
     * response class.
     */
    @JsonProperty("10")
    public Banner[] getAdBanner() {
        return adBanner;
    }

    @JsonProperty("10")
    public void setAdBanner(Banner[] adBanner) {
        this.adBanner = adBanner;
    }
}
