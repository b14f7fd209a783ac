/*
 * Read-only holder built from a JSON reply: unknown keys are skipped, and null fields are left out
 * if it is written back.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A battery swapping station near the rider, as GET_NEAREST_SWAPPING_STATION_URL lists it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SwappingStation implements Serializable {
    /**
     * Boxed, so a station without an id has null here.
     */
    private Long id;
    private String name;
    private String address;
    private String inchargeNumber;
    /**
     * A primitive int, so a missing count reads as 0 batteries.
     */
    private int batteryCount;
    /**
     * Coordinates are primitive doubles: a missing one reads as 0, so a station lacking both sits
     * at 0, 0, and NON_NULL still writes them.
     */
    private double latitude;
    private double longitude;
    /**
     * A primitive long, so a missing image id is 0, not null.
     */
    private long imageId;

    public Long getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getInchargeNumber() { return inchargeNumber; }
    public int getBatteryCount() { return batteryCount; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public long getImageId() { return imageId; }
}
