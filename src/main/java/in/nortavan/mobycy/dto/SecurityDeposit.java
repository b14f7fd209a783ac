/*
 * Read-only holder for a security deposit read from JSON: its balance, order id, refund status
 * with its text, and a remark. Null fields are dropped when it is written.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SecurityDeposit implements Serializable {
    private Double currentBalance;
    private Long orderId;
    /**
     * A primitive, so a reply without it reads as 0, the same as an explicit 0; the boxed balance
     * and order id stay null instead.
     */
    private int refundStatus;
    private String refundStatusText;
    private String remark;

    public Double getCurrentBalance() { return currentBalance; }
    public Long getOrderId() { return orderId; }
    public int getRefundStatus() { return refundStatus; }
    public String getRefundStatusText() { return refundStatusText; }
    public String getRemark() { return remark; }
}
