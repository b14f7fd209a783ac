/*
 * Describes one plan offered for sale, read from JSON the same way as MGPlan: unknown keys are
 * skipped and null fields are left out on output. Its id is what the repository sends as planId
 * when asking for payment details and when buying a plan.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RiderPlan implements Serializable {

    private Long id;
    private Long noOfOrder;
    private String noOfHour;
    private Long noOfKm;

    /**
     * A whole-number Long, while inclGstPrice and gst are Double, so sums that mix them need
     * widening first.
     */
    private Long price;
    private String modifiedTime;
    private Long status;

    private Double inclGstPrice;
    private Double gst;

    /**
     * Starts at 0. It has a public getter and setter, so Jackson reads and writes it under the key
     * selectedColor, and being a primitive it always appears in output.
     */
    private int selectedColor = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNoOfOrder() {
        return noOfOrder;
    }

    public void setNoOfOrder(Long noOfOrder) {
        this.noOfOrder = noOfOrder;
    }

    public String getNoOfHour() {
        return noOfHour;
    }

    public void setNoOfHour(String noOfHour) {
        this.noOfHour = noOfHour;
    }

    public Long getNoOfKm() {
        return noOfKm;
    }

    public void setNoOfKm(Long noOfKm) {
        this.noOfKm = noOfKm;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public Double getInclGstPrice() {
        return inclGstPrice;
    }

    public void setInclGstPrice(Double inclGstPrice) {
        this.inclGstPrice = inclGstPrice;
    }

    public Double getGst() {
        return gst;
    }

    public void setGst(Double gst) {
        this.gst = gst;
    }
}
