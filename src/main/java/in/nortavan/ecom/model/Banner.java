package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A shop banner from GET_BANNERS, handed on to the shop's main screen in a Bundle. No present
 * caller reads a banner's fields, so none are kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner implements Parcelable {

    public Banner() {
    }

    protected Banner(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
