/*
 * Holds start-up configuration for the app: rate cards for riding and for pausing, unlock charges,
 * money thresholds, banner content and a fake-location check flag. Jackson maps it to and from
 * JSON, skipping unknown properties and omitting null fields.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SetUpResponse implements Serializable {
    /**
     * The three lists have getters but no setters. Each getter returns the list object itself, so
     * a caller that modifies the returned list changes this response's state.
     */
    private ArrayList<RateCard> displayableRates;
    private ArrayList<RateCard> displayablePauseRates;
    private ArrayList<UnlockCharge> unlockCharges;
    /**
     * insuranceAmount is a Double and may be null, in which case it is omitted from output.
     * minRate, minRideAmount and securityDepositAmount are primitive doubles that default to 0.0
     * and are always written.
     */
    private Double insuranceAmount;
    private double minRate;
    private double minRideAmount;
    private double securityDepositAmount;
    private BannerResponse banners;
    private BannerTextResponse bannerTexts;
    /**
     * Starts as false, so a payload without this property leaves the check off.
     */
    private boolean fakeLocationCheck = false;

    public boolean isFakeLocationCheck() {
        return fakeLocationCheck;
    }

    public void setFakeLocationCheck(boolean fakeLocationCheck) {
        this.fakeLocationCheck = fakeLocationCheck;
    }

    public ArrayList<RateCard> getDisplayablePauseRates() {
        return displayablePauseRates;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public ArrayList<UnlockCharge> getUnlockCharges() {
        return unlockCharges;
    }

    public ArrayList<RateCard> getDisplayableRates() {
        return displayableRates;
    }

    public BannerTextResponse getBannerTexts() {
        return bannerTexts;
    }

    public void setBannerTexts(BannerTextResponse bannerTexts) {
        this.bannerTexts = bannerTexts;
    }
    public BannerResponse getBanners() {
        return banners;
    }

    public void setBanners(BannerResponse banners) {
        this.banners = banners;
    }

    public double getMinRate() {
        return minRate;
    }

    public void setMinRate(double minRate) {
        this.minRate = minRate;
    }

    public double getMinRideAmount() {
        return minRideAmount;
    }

    public void setMinRideAmount(double minRideAmount) {
        this.minRideAmount = minRideAmount;
    }

    public double getSecurityDepositAmount() {
        return securityDepositAmount;
    }

    public void setSecurityDepositAmount(double securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
    }
}
