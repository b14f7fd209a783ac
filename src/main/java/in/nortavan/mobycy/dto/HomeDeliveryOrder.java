/*
 * Describes a home-delivery order for Jackson: the package, the money amounts, the delivery slot
 * and the delivery address id, each filled through a setter. Every numeric field is a primitive,
 * so NON_NULL never drops one, and an unset one is written as 0.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomeDeliveryOrder implements Serializable {
    private long packageId;
    private double baseAmount;
    private double deliveryCharge;
    /**
     * Nothing in this class derives finalAmount from baseAmount and deliveryCharge, so whoever
     * builds the order must set it.
     */
    private double finalAmount;
    /**
     * Date and time are kept as plain strings, in whatever format the caller sets; nothing here
     * parses or checks them.
     */
    private String deliveryDate;
    private String deliveryTime;
    private long addrId;

    public long getPackageId() { return packageId; }
    public void setPackageId(long packageId) { this.packageId = packageId; }
    public double getBaseAmount() { return baseAmount; }
    public void setBaseAmount(double baseAmount) { this.baseAmount = baseAmount; }
    public double getDeliveryCharge() { return deliveryCharge; }
    public void setDeliveryCharge(double deliveryCharge) { this.deliveryCharge = deliveryCharge; }
    public double getFinalAmount() { return finalAmount; }
    public void setFinalAmount(double finalAmount) { this.finalAmount = finalAmount; }
    public String getDeliveryDate() { return deliveryDate; }
    public void setDeliveryDate(String deliveryDate) { this.deliveryDate = deliveryDate; }
    public String getDeliveryTime() { return deliveryTime; }
    public void setDeliveryTime(String deliveryTime) { this.deliveryTime = deliveryTime; }
    public long getAddrId() { return addrId; }
    public void setAddrId(long addrId) { this.addrId = addrId; }
}
