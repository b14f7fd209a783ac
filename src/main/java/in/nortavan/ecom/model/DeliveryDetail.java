/*
 * Holds one delivery address for display, for sending to the server and for passing between
 * screens in Parcels. Only the constructors set fields, so an instance does not change after it is
 * built. When it is serialised, null strings are left out of the JSON (NON_NULL). writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A saved delivery address with its map position (lat, lng).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeliveryDetail implements Parcelable {

    /**
     * The add form sends 0 here for an address it is creating.
     */
    private long addrId;
    private String name;
    private String area;
    private String city;
    private String state;
    private String pincode;
    private String landmark;
    private String mobile;
    /**
     * Street part of the address. The add form puts the house number here, while area receives the
     * locality.
     */
    private String addr;
    /**
     * The add form always sends 1 here.
     */
    private int status;
    /**
     * The add form, which has no map, sends -1 for both lat and lng.
     */
    private double lat;
    private double lng;

    public DeliveryDetail() {
    }

    /**
     * Arguments are positional and do not follow the form's layout: area is the third argument and
     * addr the ninth, so callers must match them carefully.
     */
    public DeliveryDetail(long addrId, String name, String area, String city, String state, String pincode, String landmark, String mobile, String addr, int status, double lat, double lng) {
        this.addrId = addrId;
        this.name = name;
        this.area = area;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.landmark = landmark;
        this.mobile = mobile;
        this.addr = addr;
        this.status = status;
        this.lat = lat;
        this.lng = lng;
    }

    public long getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddr() {
        return addr;
    }

    public int getStatus() {
        return status;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Mirrors writeToParcel: one long, eight strings, one int, then two doubles.
     */
    protected DeliveryDetail(Parcel in) {
        addrId = in.readLong();
        name = in.readString();
        area = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
        landmark = in.readString();
        mobile = in.readString();
        addr = in.readString();
        status = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addrId);
        dest.writeString(name);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(landmark);
        dest.writeString(mobile);
        dest.writeString(addr);
        dest.writeInt(status);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeliveryDetail> CREATOR = new Parcelable.Creator<DeliveryDetail>() {
        @Override
        public DeliveryDetail createFromParcel(Parcel in) {
            return new DeliveryDetail(in);
        }

        @Override
        public DeliveryDetail[] newArray(int size) {
            return new DeliveryDetail[size];
        }
    };
}
