/*
 * Carries one rent-to-own plan transaction record between JSON and Java. Jackson fills and reads
 * the fields through the getters and setters, skips unknown JSON properties on input and drops
 * null fields on output. Serializable lets an instance go wherever Java serialization is required.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Every numeric field and status is a primitive, so none is ever null and the NON_NULL rule always
 * writes them. If the JSON leaves a value out, it stays at 0 or false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RentToOwnUser implements Serializable {
    private float planTxnId;
    private float planHistoryId;
    private float subscriptionHistoryId;
    private float oneTimeAmount;
    private float debitAmount;
    private boolean status;
    private String remark;
    /**
     * Both timestamps are kept as the strings received, and nothing here parses or checks their
     * format.
     */
    private String txnCreatedTime;
    private String txnModifiedTime;

    public float getPlanTxnId() {
        return planTxnId;
    }

    public float getPlanHistoryId() {
        return planHistoryId;
    }

    public float getSubscriptionHistoryId() {
        return subscriptionHistoryId;
    }

    public float getOneTimeAmount() {
        return oneTimeAmount;
    }

    public float getDebitAmount() {
        return debitAmount;
    }

    /**
     * The getter is named getStatus rather than isStatus, and Jackson still maps it to the
     * property status.
     */
    public boolean getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
    public String getTxnCreatedTime() {
        return txnCreatedTime;
    }

    public String getTxnModifiedTime() {
        return txnModifiedTime;
    }

    public void setPlanTxnId(float planTxnId) {
        this.planTxnId = planTxnId;
    }

    public void setPlanHistoryId(float planHistoryId) {
        this.planHistoryId = planHistoryId;
    }

    public void setSubscriptionHistoryId(float subscriptionHistoryId) {
        this.subscriptionHistoryId = subscriptionHistoryId;
    }

    public void setOneTimeAmount(float oneTimeAmount) {
        this.oneTimeAmount = oneTimeAmount;
    }

    public void setDebitAmount(float debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTxnCreatedTime(String txnCreatedTime) {
        this.txnCreatedTime = txnCreatedTime;
    }

    public void setTxnModifiedTime(String txnModifiedTime) {
        this.txnModifiedTime = txnModifiedTime;
    }
}
