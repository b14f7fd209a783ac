/*
 * Jackson-mapped envelope pairing an integer deposit status with an optional DepositMeta; unknown
 * properties are ignored on read and null fields are omitted on write.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DepositResponse implements Serializable {
    private Integer depositStatus;
    /**
     * May be null when the payload carries no meta object; toString then prints "null" for it
     * instead of failing.
     */
    private DepositMeta depositMeta;

    public DepositMeta getDepositMeta() {
        return depositMeta;
    }

    public Integer getDepositStatus() {
        return depositStatus;
    }

    public void setDepositMeta(DepositMeta pDepositMeta) {
        depositMeta = pDepositMeta;
    }

    public void setDepositStatus(Integer pDepositStatus) {
        depositStatus = pDepositStatus;
    }

    @Override
    public String toString() {
        return "DepositResponse [depositStatus=" + depositStatus
                + ", depositMeta=" + depositMeta + "]";
    }
}
