/*
 * A serializable, Jackson-mapped record of one payment entry: its id, the user, an amount, a
 * reference given as a type plus an id, an order id in both numeric and string form, and a
 * creation time kept as a string. Unknown JSON properties are ignored on read and null fields are
 * omitted on write, so a response carrying only some of these fields still maps. Accessors do no
 * validation or conversion; every field is a wrapper type and stays null until set.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentHistory implements Serializable {
    private Long id;
    private Long userId;
    private Double amount;
    private Integer referenceType;
    private Long referenceId;
    /**
     * Kept separately from orderId; no code here keeps the two in step.
     */
    private String orderIdDisp;
    private Long orderId;
    private String createdTime;

    public Double getAmount() {
        return amount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderIdDisp() {
        return orderIdDisp;
    }

    public Long getReferenceId() {
        return referenceId;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAmount(Double pAmount) {
        amount = pAmount;
    }

    public void setCreatedTime(String pCreatedTime) {
        createdTime = pCreatedTime;
    }

    public void setId(Long pId) {
        id = pId;
    }

    public void setOrderId(Long pOrderId) {
        orderId = pOrderId;
    }

    public void setOrderIdDisp(String pOrderIdDisp) {
        orderIdDisp = pOrderIdDisp;
    }

    public void setReferenceId(Long pReferenceId) {
        referenceId = pReferenceId;
    }

    public void setReferenceType(Integer pReferenceType) {
        referenceType = pReferenceType;
    }

    public void setUserId(Long pUserId) {
        userId = pUserId;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so unset fields print as "null".
        return "PaymentHistory [id=" + id + ", userId="
                + userId + ", amount=" + amount + ", referenceType="
                + referenceType + ", referenceId=" + referenceId + ", orderId="
                + orderId + ", createdTime=" + createdTime + "]";
    }


}
