/*
 * A Parcelable pair carried back in a result intent: the selfie's file path and the parsed
 * LivenessApiResponse. Either one may be null, because writeString and writeParcelable both accept
 * null.
 */
package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

/** What the liveness check returns to its caller: the selfie's file path and the vendor's answer. */
public class LivenessResponse implements Parcelable {
    private final String selfieFilePath;
    private final LivenessApiResponse livenessApiResponse;

    public LivenessResponse(String selfieFilePath, LivenessApiResponse livenessApiResponse) {
        this.selfieFilePath = selfieFilePath;
        this.livenessApiResponse = livenessApiResponse;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, the path first and then the
     * nested response. Changing one order without the other corrupts unparceling.
     */
    protected LivenessResponse(Parcel in) {
        selfieFilePath = in.readString();
        // The nested class's own loader is passed so that its CREATOR can be found when the parcel
        // crosses processes.
        livenessApiResponse = in.readParcelable(LivenessApiResponse.class.getClassLoader());
    }

    public String getSelfieFilePath() {
        return selfieFilePath;
    }

    public LivenessApiResponse getLivenessApiResponse() {
        return livenessApiResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selfieFilePath);
        dest.writeParcelable(livenessApiResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivenessResponse> CREATOR = new Creator<LivenessResponse>() {
        @Override
        public LivenessResponse createFromParcel(Parcel in) {
            return new LivenessResponse(in);
        }

        @Override
        public LivenessResponse[] newArray(int size) {
            return new LivenessResponse[size];
        }
    };
}
