/*
 * One location fix recorded during a ride. It is persisted by two layers from the same object:
 * Room through the androidx annotations, and the commons ORM through its own Entity and Id
 * annotations. Jackson can also carry it as JSON, skipping unknown keys and null fields. Every
 * field has both a getter and a setter, so each of these layers can read and fill every column.
 */
package in.nortavan.mobycy.dto;

import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import in.nortavan.commons.db.annotation.Entity;
import in.nortavan.commons.db.annotation.Id;
import in.nortavan.commons.db.bean.CommonsEntity;

import java.io.Serializable;

/**
 * One tracked fix of a ride. Room keeps it in ridelocation_table (synced as 0/1); the commons
 * ORM (DbManager) keeps it in table RideLocation (synced as the text 'true'/'false').
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@androidx.room.Entity(tableName = "ridelocation_table")
@Entity(name = "RideLocation")
public class RideLocation extends CommonsEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id is a boxed Long. Leaving it null before insert lets Room generate the key, and this same
     * field serves as the commons ORM's id.
     */
    @PrimaryKey(autoGenerate = true)
    @Id
    private Long id;
    private Long rideId;
    private float accuracy;
    private double latitude;
    private double longitude;
    private float distance;
    private String imei;
    private boolean synced;
    /**
     * trackTime is boxed and may be null, unlike the primitive coordinates, accuracy and distance,
     * which read 0 when never set.
     */
    private Long trackTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRideId() {
        return rideId;
    }

    public void setRideId(Long rideId) {
        this.rideId = rideId;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public Long getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(Long trackTime) {
        this.trackTime = trackTime;
    }
}
