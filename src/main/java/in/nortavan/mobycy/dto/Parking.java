/*
 * Holds one parking area record as Jackson reads it from and writes it to JSON: a centre latitude
 * and longitude, a shape code with a points string, a name, a city, three zone radii and status
 * flags, almost all stored as strings. Identity rests on pId alone, so equals and hashCode compare
 * instances, or hold them in hash sets, by that key whatever the other fields contain.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * On reading, JSON properties with no matching property are skipped instead of causing an error.
 * On writing, null fields are left out, but parkingShape and parkingType are always written
 * because a primitive int is never null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Parking {
    private String pId;
    private String latitude;
    private String longitude;
    /**
     * This is a primitive, so a JSON object without this property leaves it at 0, which looks the
     * same as a 0 that was sent; parkingType behaves the same way.
     */
    private int parkingShape;
    private String parkingPoints;
    private String parkingAreaName;
    private String cityName;
    private String greenZoneRadius;
    private String orangeZoneRadius;
    private String highAlertZoneRadius;
    private String status;
    private String deleted;
    private int parkingType;
    private String visible;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getParkingShape() {
        return parkingShape;
    }

    public void setParkingShape(int parkingShape) {
        this.parkingShape = parkingShape;
    }

    public String getParkingPoints() {
        return parkingPoints;
    }

    public void setParkingPoints(String parkingPoints) {
        this.parkingPoints = parkingPoints;
    }

    public String getParkingAreaName() {
        return parkingAreaName;
    }

    public void setParkingAreaName(String parkingAreaName) {
        this.parkingAreaName = parkingAreaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getGreenZoneRadius() {
        return greenZoneRadius;
    }

    public void setGreenZoneRadius(String greenZoneRadius) {
        this.greenZoneRadius = greenZoneRadius;
    }

    public String getOrangeZoneRadius() {
        return orangeZoneRadius;
    }

    public void setOrangeZoneRadius(String orangeZoneRadius) {
        this.orangeZoneRadius = orangeZoneRadius;
    }

    public String getHighAlertZoneRadius() {
        return highAlertZoneRadius;
    }

    public void setHighAlertZoneRadius(String highAlertZoneRadius) {
        this.highAlertZoneRadius = highAlertZoneRadius;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public Parking() {
    }

    /**
     * Builds an instance that holds only the key. Since equality uses pId alone, new Parking("7")
     * equals any fully filled Parking whose pId is "7", which makes it usable as a lookup probe in
     * lists or sets.
     */
    public Parking(String pId) {
        this.pId = pId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Parking parking = (Parking) o;

        // Compares pId only and handles null: two instances that both have a null pId are equal,
        // while a null pId against a non-null one is not.
        return pId != null ? pId.equals(parking.pId) : parking.pId == null;

    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: a null pId hashes to 0 and any other pId to its string
        // hash, so equal objects always share a hash.
        return pId != null ? pId.hashCode() : 0;
    }

    public int getParkingType() {
        return parkingType;
    }

    public void setParkingType(int parkingType) {
        this.parkingType = parkingType;
    }

    @Override
    public String toString() {
        // Prints every field, with string values wrapped in single quotes and null ones printed as
        // null.
        return "Parking{" +
                "pId='" + pId + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", parkingShape=" + parkingShape +
                ", parkingPoints='" + parkingPoints + '\'' +
                ", parkingAreaName='" + parkingAreaName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", greenZoneRadius='" + greenZoneRadius + '\'' +
                ", orangeZoneRadius='" + orangeZoneRadius + '\'' +
                ", highAlertZoneRadius='" + highAlertZoneRadius + '\'' +
                ", status='" + status + '\'' +
                ", deleted='" + deleted + '\'' +
                ", parkingType=" + parkingType +
                ", visible='" + visible + '\'' +
                '}';
    }
}
