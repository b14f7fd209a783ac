/*
 * Wraps a single wallet balance read from or written to JSON.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class BalanceResponse implements Serializable {


    /**
     * A primitive double, so a missing key reads as 0.0 and NON_NULL never omits it when writing.
     */
    private double paytmWalletBalance;


    public double getPaytmWalletBalance() {
        return paytmWalletBalance;
    }

    public void setPaytmWalletBalance(double paytmWalletBalance) {
        this.paytmWalletBalance = paytmWalletBalance;
    }
}
