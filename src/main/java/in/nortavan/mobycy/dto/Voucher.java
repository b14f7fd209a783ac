/*
 * Holds one voucher read from JSON: its code, coin amount, status flag and three times kept as
 * text.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Voucher implements Serializable {
    private String voucherCode;
    private int mobyCoins;
    /**
     * A primitive boolean read through isStatus, so the JSON property is "status"; it is false
     * when the reply lacks it.
     */
    private boolean status;
    /**
     * These times stay as raw strings; nothing here parses them.
     */
    private String validTo;
    private String createdTime;
    private String redeemTime;

    public String getVoucherCode() { return voucherCode; }
    public int getMobyCoins() { return mobyCoins; }
    public boolean isStatus() { return status; }
    public String getValidTo() { return validTo; }
    public String getCreatedTime() { return createdTime; }
    public String getRedeemTime() { return redeemTime; }
}
