/*
 * Holds a scanned battery that Jackson reads from JSON and that also travels between Android
 * components inside a Parcel.
 */
package in.nortavan.mobycy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A scanned battery and its swap price. Parcelable because SwapBatteryBottomSheet gets it as a
 * parcelable argument.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Battery implements Serializable, Parcelable {
    private Long cId;
    private String qrCode;
    private double price;

    public Battery() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, QR code, price.
     * Changing one order without the other shifts every value read back.
     */
    protected Battery(Parcel in) {
        // readValue and writeValue carry a null id through as null, which a plain long would not
        // allow.
        cId = (Long) in.readValue(Long.class.getClassLoader());
        qrCode = in.readString();
        price = in.readDouble();
    }

    public Long getcId() { return cId; }
    public String getQrCode() { return qrCode; }
    public double getPrice() { return price; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cId);
        dest.writeString(qrCode);
        dest.writeDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field by name to rebuild a Battery from a Parcel.
     */
    public static final Creator<Battery> CREATOR = new Creator<Battery>() {
        @Override
        public Battery createFromParcel(Parcel in) {
            return new Battery(in);
        }

        @Override
        public Battery[] newArray(int size) {
            return new Battery[size];
        }
    };
}
