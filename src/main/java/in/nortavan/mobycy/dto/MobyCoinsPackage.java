/*
 * Read-only holder for one coin package in the backend's JSON. Unknown keys are skipped when
 * reading, and null fields are dropped when writing.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MobyCoinsPackage implements Serializable {
    private Long packageId;
    private String title;
    /**
     * These fields are boxed, so each stays null when its key is absent; check for null before
     * unboxing.
     */
    private Double mobyCoins;
    private Double amountPay;
    private Integer validity;

    public Long getPackageId() { return packageId; }
    public String getTitle() { return title; }
    public Double getMobyCoins() { return mobyCoins; }
    public Double getAmountPay() { return amountPay; }
    public Integer getValidity() { return validity; }
}
