package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Reply of the ride calls: a code, a message and the ride data. The last one is kept in
 * preferences under LAST_KNOWN_RIDE_DETAIL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RideDetail implements Serializable {
    private int code;
    private String message;
    private RideData data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public RideData getData() { return data; }
}
