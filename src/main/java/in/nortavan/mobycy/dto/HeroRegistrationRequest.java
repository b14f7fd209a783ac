/*
 * Holds a registration request with a name, contact number and location. Callers fill it through
 * setters and Jackson serializes it. Fields left null are omitted from the JSON, and unknown
 * incoming fields are ignored.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HeroRegistrationRequest implements Serializable {
    private String name;
    private String contactNumber;
    private String location;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContactNumber() { return contactNumber; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}
