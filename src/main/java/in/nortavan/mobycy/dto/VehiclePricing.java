/*
 * Describes one fleet offering: its name, type, image file id, speed and distance text, a rate
 * card, a plans response and a delivery charge. It moves between screens as a Serializable value,
 * as HomeDeliveryFragment does through a Bundle. It is read or written as JSON that ignores
 * unknown keys and leaves out null fields.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VehiclePricing implements Serializable {
    private String fleetName;
    /**
     * Boxed so that a missing value stays null and is left out on write; HomeDeliveryFragment
     * passes it to Utils.getFleetTitle to get the displayed name.
     */
    private Integer fleetType;
    /**
     * Appended to Constants.FILE_URL to build the image address, so a value of 42 yields FILE_URL
     * followed by "42".
     */
    private Long fleetImg;
    private String fleetSpeed;
    private String fleetDistance;
    /**
     * For Java serialization to succeed, any non-null rateCard and planResponse must themselves be
     * Serializable.
     */
    private RateCard rateCard;
    private PlansResponse planResponse;
    private Double deliveryCharge;

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public Integer getFleetType() {
        return fleetType;
    }

    public void setFleetType(Integer fleetType) {
        this.fleetType = fleetType;
    }

    public Long getFleetImg() {
        return fleetImg;
    }

    public void setFleetImg(Long fleetImg) {
        this.fleetImg = fleetImg;
    }

    public String getFleetSpeed() {
        return fleetSpeed;
    }

    public void setFleetSpeed(String fleetSpeed) {
        this.fleetSpeed = fleetSpeed;
    }

    public String getFleetDistance() {
        return fleetDistance;
    }

    public void setFleetDistance(String fleetDistance) {
        this.fleetDistance = fleetDistance;
    }

    public RateCard getRateCard() {
        return rateCard;
    }

    public void setRateCard(RateCard rateCard) {
        this.rateCard = rateCard;
    }

    public PlansResponse getPlanResponse() {
        return planResponse;
    }

    public void setPlanResponse(PlansResponse planResponse) {
        this.planResponse = planResponse;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    @Override
    public String toString() {
        return "VehiclePricing{" +
                "fleetType=" + fleetType +
                ", fleetName='" + fleetName + '\'' +
                ", fleetImg=" + fleetImg +
                ", fleetSpeed='" + fleetSpeed + '\'' +
                ", fleetDistance='" + fleetDistance + '\'' +
                ", deliveryCharge=" + deliveryCharge +
                ", rateCard=" + rateCard +
                ", planResponse=" + planResponse +
                '}';
    }
}
