/*
 * Holds a wallet's type and current balance from JSON; both are primitives, so an absent value
 * reads as 0 and is always written.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ZyppWallet implements Serializable {
    private int type;
    private double currentBalance;

    public int getType() { return type; }
    public double getCurrentBalance() { return currentBalance; }
}
