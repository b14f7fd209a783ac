/*
 * Holds one chosen place, with its address and the contact for it. Jackson binds it, and screens
 * pass it as Serializable. Latitude and longitude are primitive doubles, so an unset point reads
 * as 0,0 and is always written to JSON, while the text fields are left out when null.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/** A picked place (pick-up, drop or reporting location) with its contact, passed between screens. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocationResult implements Serializable {
    private double latitude;
    private double longitude;
    private String address;
    /**
     * Free extra text beside the address; when null it is omitted from the JSON.
     */
    private String additionalInfo;
    private String contactName;
    private String contactNumber;
    /**
     * A free string: nothing here limits it to a fixed set of kinds, so callers must agree on the
     * values they compare against.
     */
    private String locationType;
    /**
     * Stored separately from the full address, so a shorter area name can be shown or sent without
     * parsing the address.
     */
    private String locality;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAdditionalInfo() { return additionalInfo; }
    public void setAdditionalInfo(String additionalInfo) { this.additionalInfo = additionalInfo; }
    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactNumber() { return contactNumber; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public String getLocationType() { return locationType; }
    public void setLocationType(String locationType) { this.locationType = locationType; }
    public String getLocality() { return locality; }
    public void setLocality(String locality) { this.locality = locality; }
}
