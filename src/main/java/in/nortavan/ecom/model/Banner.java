package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A shop banner from GET_BANNERS, handed on to the shop's main screen in a Bundle, whose banner
 * pager shows its image (a file id under Constants.FILE_URL).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner implements Parcelable {

    private long imageId;

    public Banner() {
    }

    protected Banner(Parcel in) {
        imageId = in.readLong();
    }

    public long getImageId() {
        return imageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(imageId);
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
