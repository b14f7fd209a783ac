/*
 * A serializable, Jackson-mapped holder for one deposit record: an id, a profile type, three
 * amounts, and creation and modification times. Unknown JSON properties are skipped when reading
 * and null fields are left out when writing, so partial payloads map without error. Accessors
 * store and return values unchanged with no validation, and toString prints every field for
 * logging.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DepositMeta implements Serializable {
    private Long id;
    private Integer profileType;
    private Double amount;
    /**
     * discountAmount and finalAmount are set independently; nothing here derives one amount from
     * the others, so callers must keep them consistent.
     */
    private Double discountAmount;
    private Double finalAmount;
    /**
     * Both timestamps stay raw strings; no parsing or format check happens in this class.
     */
    private String createdTime;
    private String modifiedTime;

    public Double getAmount() {
        return amount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getFinalAmount() {
        return finalAmount;
    }

    public Long getId() {
        return id;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public Integer getProfileType() {
        return profileType;
    }

    public void setAmount(Double pAmount) {
        amount = pAmount;
    }

    public void setCreatedTime(String pCreatedTime) {
        createdTime = pCreatedTime;
    }

    public void setDiscountAmount(Double pDiscountAmount) {
        discountAmount = pDiscountAmount;
    }

    public void setFinalAmount(Double pFinalAmount) {
        finalAmount = pFinalAmount;
    }

    public void setId(Long pId) {
        id = pId;
    }

    public void setModifiedTime(String pModifiedTime) {
        modifiedTime = pModifiedTime;
    }

    public void setProfileType(Integer pProfileType) {
        profileType = pProfileType;
    }

    @Override
    public String toString() {
        return "DepositMeta [id=" + id + ", profileType="
                + profileType + ", amount=" + amount + ", discountAmount="
                + discountAmount + ", finalAmount=" + finalAmount
                + ", createdTime=" + createdTime + ", modifiedTime="
                + modifiedTime + "]";
    }
}
