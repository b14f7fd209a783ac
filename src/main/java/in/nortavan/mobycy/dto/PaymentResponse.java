/*
 * Carries the amounts of a payment result as read from JSON: how much was deducted and how much is
 * still pending.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentResponse implements Serializable {
    /**
     * Boxed Double, so a missing amount stays null and, under NON_NULL, is left out when written
     * back; unknown JSON properties are skipped.
     */
    private Double amountDeducted;

    private Double amountPending;

    public Double getAmountDeducted() {
        return amountDeducted;
    }

    public void setAmountDeducted(Double amountDeducted) {
        this.amountDeducted = amountDeducted;
    }

    public Double getAmountPending() {
        return amountPending;
    }

    public void setAmountPending(Double amountPending) {
        this.amountPending = amountPending;
    }

    @Override
    public String toString() {
        return "PaymentResponse [amountDeducted=" + amountDeducted + ", amountPending=" + amountPending + "]";
    }

}
