package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks a capture as started by AuthStarter after the licence key was authorized; it travels with
 * the capture screens to ViewCapturedSelfieImageActivity, which refuses to run without it.
 */
public class Authenticator implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Authenticator> CREATOR = new Creator<Authenticator>() {
        @Override
        public Authenticator createFromParcel(Parcel in) {
            return new Authenticator();
        }

        @Override
        public Authenticator[] newArray(int size) {
            return new Authenticator[size];
        }
    };
}
