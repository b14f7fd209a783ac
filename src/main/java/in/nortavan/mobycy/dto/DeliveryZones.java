/*
 * Describes one service zone as exchanged in JSON: a centre point, a shape code with its point
 * data in text form, area and city names, visibility and status flags, timestamps, a distance
 * value and a zone type. Jackson ignores unknown properties and omits nulls. Field initializers
 * give defaults that stay in place when the JSON leaves those fields out.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeliveryZones {

    private Long id;
    private Double latitude;
    private Double longitude;
    /**
     * Defaults to 1 when the incoming JSON has no delShape. Being an int, it is always serialized.
     */
    private int delShape = 1;
    /**
     * The zone's points are held as one string, and nothing in this class parses them.
     */
    private String delPoints;
    private String delAreaName;
    private String cityName;
    /**
     * Defaults to true. Its accessors are named getIsVisible/setIsVisible, so Jackson maps them to
     * the property "isVisible". An explicit JSON null overrides the default and then drops the
     * field from output.
     */
    private Boolean isVisible = true;
    private boolean status;
    private boolean deleted;
    private String updatedOn;
    private String modifiedOn;
    private String createdOn;
    /**
     * Boxed, so it stays null, and absent from output, unless a value is set.
     */
    private Double distance;
    @JsonIgnore
    public static final int TYPE_BIKE_TAXI = 0;
    @JsonIgnore
    public static final int TYPE_PICKUP_N_DROP = 1;
    @JsonIgnore
    public static final int TYPE_DELIVERY = 2;
    /**
     * Defaults to TYPE_BIKE_TAXI (0), one of the three codes declared above. The setter takes any
     * Integer, including null, which removes the field from the serialized output.
     */
    private Integer delType = TYPE_BIKE_TAXI;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getDelShape() {
        return delShape;
    }

    public void setDelShape(int delShape) {
        this.delShape = delShape;
    }

    public String getDelPoints() {
        return delPoints;
    }

    public void setDelPoints(String delPoints) {
        this.delPoints = delPoints;
    }

    public String getDelAreaName() {
        return delAreaName;
    }

    public void setDelAreaName(String delAreaName) {
        this.delAreaName = delAreaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getDelType() {
        return delType;
    }

    public void setDelType(Integer delType) {
        this.delType = delType;
    }

    @Override
    public String toString() {
        // The label printed is "DeliveryZone", which differs from the class name.
        return "DeliveryZone [id=" + id + ", latitude=" + latitude + ", longitude=" + longitude + ", delShape="
                + delShape + ", delPoints=" + delPoints + ", delAreaName=" + delAreaName + ", cityName=" + cityName
                + ", isVisible=" + isVisible + ", status=" + status + ", deleted=" + deleted + ", updatedOn="
                + updatedOn + ", modifiedOn=" + modifiedOn + ", createdOn=" + createdOn + ", distance=" + distance
                + ", delType=" + delType + "]";
    }
}
