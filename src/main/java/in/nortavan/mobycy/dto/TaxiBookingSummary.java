/*
 * Bundles a taxi booking's fare estimation, mobycoins value, task id and default payment mode for
 * JSON mapping. It also declares itself Parcelable so it can be passed to Android Parcel-based
 * APIs.
 */
package in.nortavan.mobycy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaxiBookingSummary implements Parcelable {
    /**
     * All four fields are reference types that are null when absent and omitted from serialized
     * JSON when null.
     */
    private Double mobycoins;
    private FareEstimation fareEstimation;
    private Long taskId;
    private PaymentMode defaultPaymentMode;


    public PaymentMode getDefaultPaymentMode() {
        return defaultPaymentMode;
    }

    public void setDefaultPaymentMode(PaymentMode defaultPaymentMode) {
        this.defaultPaymentMode = defaultPaymentMode;
    }

    public Double getMobycoins() {
        return mobycoins;
    }

    public void setMobycoins(Double mobycoins) {
        this.mobycoins = mobycoins;
    }

    public FareEstimation getFareEstimation() {
        return fareEstimation;
    }

    public void setFareEstimation(FareEstimation fareEstimation) {
        this.fareEstimation = fareEstimation;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns 0, declaring that the parcel contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
