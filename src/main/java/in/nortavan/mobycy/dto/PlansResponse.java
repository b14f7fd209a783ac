/*
 * Groups the data of one response that lists plans: three lists of SubscriptionPackage for
 * different kinds of package, penalty details, a deposit, a wallet balance and a pay-per-ride
 * flag, all filled by Jackson from JSON. The class only stores values, so readers must handle null
 * for any list or boxed number that the JSON leaves out.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class PlansResponse implements Serializable {

    /**
     * All three lists share the SubscriptionPackage type, and each one is null rather than empty
     * when its property is missing, so iterating it without a check would throw.
     */
    private ArrayList<SubscriptionPackage> subscriptionPackageResponses;
    private ArrayList<SubscriptionPackage> passPackgeResponse;
    private ArrayList<SubscriptionPackage> longridePackageResponse;
    private Double penaltyAmount;
    private String penaltyString;
    /**
     * Starts at 0, so it reads as 0 when the JSON omits it. It is boxed, though, so an explicit
     * JSON null replaces that default with null, and unboxing that null would then throw.
     */
    private Integer isPenalty = 0;
    private Double securityDeposit;
    private Double walletBalance;
    /**
     * Primitive, so it defaults to false when the property is absent.
     */
    private boolean showPayPerRide;

    public Double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(Double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPenaltyString() {
        return penaltyString;
    }

    public void setPenaltyString(String penaltyString) {
        this.penaltyString = penaltyString;
    }

    public Integer getIsPenalty() {
        return isPenalty;
    }

    public void setIsPenalty(Integer isPenalty) {
        this.isPenalty = isPenalty;
    }

    public boolean isShowPayPerRide() {
        return showPayPerRide;
    }

    public void setShowPayPerRide(boolean showPayPerRide) {
        this.showPayPerRide = showPayPerRide;
    }

    public ArrayList<SubscriptionPackage> getSubscriptionPackageResponses() {
        return subscriptionPackageResponses;
    }

    public void setSubscriptionPackageResponses(ArrayList<SubscriptionPackage> subscriptionPackageResponses) {
        this.subscriptionPackageResponses = subscriptionPackageResponses;
    }

    public ArrayList<SubscriptionPackage> getPassPackgeResponse() {
        return passPackgeResponse;
    }

    public void setPassPackgeResponse(ArrayList<SubscriptionPackage> passPackgeResponse) {
        this.passPackgeResponse = passPackgeResponse;
    }

    public ArrayList<SubscriptionPackage> getLongridePackageResponse() {
        return longridePackageResponse;
    }

    public void setLongridePackageResponse(ArrayList<SubscriptionPackage> longridePackageResponse) {
        this.longridePackageResponse = longridePackageResponse;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
