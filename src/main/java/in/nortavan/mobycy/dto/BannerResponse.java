/*
 * Groups banner lists that arrive in one JSON object keyed by numeric strings, giving each key its
 * own typed Banner array. The @JsonProperty annotations on each getter and setter pair bind a
 * readable Java property to its key, so the field names never appear in the JSON. Keys with no
 * mapping, such as "3" or "21", are skipped because unknown properties are ignored, and any list
 * not sent stays null and is left out again on writing.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class BannerResponse implements Serializable {


    /**
     * Each array keeps the order the JSON list had; no method copies, sorts or merges them, and a
     * getter returns the same array instance its setter stored.
     */
    private Banner[] homeScreenBanner;
    private Banner[] commonBanner;
    private Banner[] shareBanner;
    private Banner[] rateCardBanner;
    private Banner[] subscriptionBanner;
    private Banner[] homeScreenEveryTimeBanner;
    private Banner[] howToBanner;
    private Banner[] paymentCardBanner;
    private Banner[] adBanner;
    private Banner[] mobycoinsBanner;
    private Banner[] addMobycoinsBanner;
    private Banner[] leaderbaordBanner;
    private Banner[] couponScreenBanner;
    private Banner[] socialShareBanner;
    private Banner[] ecomBanner;
    private Banner[] inviteFriendsBanner;
    private Banner[] pickUpNDropBanner;
    private Banner[] rentalBanner;
    private Banner[] hyperLocalBanner;
    private Banner[] newBanner;


    /**
     * Example: reading {"1":[a,b],"3":[c]} fills this array with two entries, drops key "3",
     * leaves the other nineteen arrays null, and writing the object back yields just {"1":[a,b]}.
     */
    @JsonProperty("1")
    public Banner[] getHomeScreenBanner() {
        return homeScreenBanner;
    }

    /**
     * The setter must carry the same key as its getter; if the two names differed, Jackson would
     * treat them as separate properties and a round trip would move the list to another key.
     */
    @JsonProperty("1")
    public void setHomeScreenBanner(Banner[] homeScreenBanner) {
        this.homeScreenBanner = homeScreenBanner;
    }

    @JsonProperty("2")
    public Banner[] getCommonBanner() {
        return commonBanner;
    }

    @JsonProperty("2")
    public void setCommonBanner(Banner[] commonBanner) {
        this.commonBanner = commonBanner;
    }

    /**
     * Nothing is bound to key "3", so the numbering jumps from "2" to "4" and a payload entry
     * under "3" is dropped silently.
     */
    @JsonProperty("4")
    public Banner[] getShareBanner() {
        return shareBanner;
    }

    @JsonProperty("4")
    public void setShareBanner(Banner[] shareBanner) {
        this.shareBanner = shareBanner;
    }

    @JsonProperty("5")
    public Banner[] getRateCardBanner() {
        return rateCardBanner;
    }

    @JsonProperty("5")
    public void setRateCardBanner(Banner[] rateCardBanner) {
        this.rateCardBanner = rateCardBanner;
    }

    @JsonProperty("6")
    public Banner[] getSubscriptionBanner() {
        return subscriptionBanner;
    }

    @JsonProperty("6")
    public void setSubscriptionBanner(Banner[] subscriptionBanner) {
        this.subscriptionBanner = subscriptionBanner;
    }

    @JsonProperty("7")
    public Banner[] getHomeScreenEveryTimeBanner() {
        return homeScreenEveryTimeBanner;
    }

    @JsonProperty("7")
    public void setHomeScreenEveryTimeBanner(Banner[] homeScreenEveryTimeBanner) {
        this.homeScreenEveryTimeBanner = homeScreenEveryTimeBanner;
    }

    /**
     * The blank line does not detach the annotation, which still renames this getter to key "8".
     */
    @JsonProperty("8")

    public Banner[] getHowToBanner() {
        return howToBanner;
    }

    @JsonProperty("8")
    public void setHowToBanner(Banner[] howToBanner) {
        this.howToBanner = howToBanner;
    }

    @JsonProperty("9")
    public Banner[] getPaymentCardBanner() {
        return paymentCardBanner;
    }

    @JsonProperty("9")
    public void setPaymentCardBanner(Banner[] paymentCardBanner) {
        this.paymentCardBanner = paymentCardBanner;
    }

    /**
     * Key "10" is also the key the text response class uses for its own adBanner, so both classes
     * read that key into a Banner array.
     */
    @JsonProperty("10")
    public Banner[] getAdBanner() {
        return adBanner;
    }

    @JsonProperty("10")
    public void setAdBanner(Banner[] adBanner) {
        this.adBanner = adBanner;
    }

    @JsonProperty("11")
    public Banner[] getMobycoinsBanner() {
        return mobycoinsBanner;
    }

    @JsonProperty("11")
    public void setMobycoinsBanner(Banner[] mobycoinsBanner) {
        this.mobycoinsBanner = mobycoinsBanner;
    }

    @JsonProperty("12")

    public Banner[] getAddMobycoinsBanner() {
        return addMobycoinsBanner;
    }

    @JsonProperty("12")
    public void setAddMobycoinsBanner(Banner[] addMobycoinsBanner) {
        this.addMobycoinsBanner = addMobycoinsBanner;
    }
    @JsonProperty("13")
    public Banner[] getLeaderboardBanner() {
        return leaderbaordBanner;
    }

    @JsonProperty("13")
    public void setLeaderboardBanner(Banner[] leaderbaordBanner) {
        this.leaderbaordBanner = leaderbaordBanner;
    }

    @JsonProperty("14")
    public Banner[] getCouponScreenBanner() {
        return couponScreenBanner;
    }

    @JsonProperty("14")
    public void setCouponScreenBanner(Banner[] couponScreenBanner) {
        this.couponScreenBanner = couponScreenBanner;
    }

    @JsonProperty("15")
    public Banner[] getSocialShareBanner() {
        return socialShareBanner;
    }

    @JsonProperty("15")
    public void setSocialShareBanner(Banner[] socialShareBanner) {
        this.socialShareBanner = socialShareBanner;
    }

    @JsonProperty("16")
    public Banner[] getEcomBanner() {
        return ecomBanner;
    }
    @JsonProperty("16")
    public void setEcomBanner(Banner[] ecomBanner) {
        this.ecomBanner = ecomBanner;
    }
    @JsonProperty("17")

    public Banner[] getInviteFriendsBanner() {
        return inviteFriendsBanner;
    }

    @JsonProperty("17")

    public void setInviteFriendsBanner(Banner[] inviteFriendsBanner) {
        this.inviteFriendsBanner = inviteFriendsBanner;
    }

    @JsonProperty("18")
    public Banner[] getPickUpNDropBanner() {
        return pickUpNDropBanner;
    }

    @JsonProperty("18")
    public void setPickUpNDropBanner(Banner[] pickUpNDropBanner) {
        this.pickUpNDropBanner = pickUpNDropBanner;
    }

    @JsonProperty("19")
    public Banner[] getRentalBanner() {
        return rentalBanner;
    }

    @JsonProperty("19")
    public void setRentalBanner(Banner[] rentalBanner) {
        this.rentalBanner = rentalBanner;
    }

    @JsonProperty("20")
    public Banner[] getHyperLocalBanner() {
        return hyperLocalBanner;
    }

    @JsonProperty("20")
    public void setHyperLocalBanner(Banner[] hyperLocalBanner) {
        this.hyperLocalBanner = hyperLocalBanner;
    }

    /**
     * Key "24" follows "20" with nothing bound in between, so keys "21" to "23" are ignored on
     * reading and never written.
     */
    @JsonProperty("24")
    public Banner[] getNewBanner() {
        return newBanner;
    }

    @JsonProperty("24")
    public void setNewBanner(Banner[] newBanner) {
        this.newBanner = newBanner;
    }
}
