/*
 * Read-only holder for a JSON reply's status, asset id and asset pricing id; keys it does not know
 * are ignored when it is read.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScanAssetResponse implements Serializable {
    /**
     * Boxed, so an absent key leaves null here, not 0.
     */
    private Integer status;
    private Long assetId;
    private Long assetPricingId;

    public Integer getStatus() { return status; }
    public Long getAssetId() { return assetId; }
    public Long getAssetPricingId() { return assetPricingId; }
}
