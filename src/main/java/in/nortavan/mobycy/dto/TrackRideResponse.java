/*
 * Wraps the list of ride locations from a ride-tracking response for JSON mapping. A null list is
 * omitted on output.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class TrackRideResponse implements Serializable {
    private List<RideLocation> trackRides;

    public List<RideLocation> getTrackRides() {
        return trackRides;
    }

    public void setTrackRides(List<RideLocation> trackRides) {
        this.trackRides = trackRides;
    }
}
