/*
 * Holds the outcome of a liveness check and lets it travel between activities as a Parcelable.
 * Gson fills it from JSON, with the `liveness_status` key mapped to livenessStatus. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package co.quarofen.livenesscheck

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LivenessApiResponse(
    val probability: Double?,

    @SerializedName("liveness_status")
    val livenessStatus: String?,

    val status: String?,
    val message: String?,
    val transactionId: String?,
    val userId: String?,
    val utcTimestamp: String?
): Parcelable {
    /**
     * The reads mirror writeToParcel field by field. A double followed by six strings; changing
     * the order on one side only would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel cannot hold a null primitive double, so a null probability is written as 0.0.
        // After a round trip it reads back as 0.0, not null.
        parcel.writeDouble(probability ?: 0.0)
        parcel.writeString(livenessStatus)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(transactionId)
        parcel.writeString(userId)
        parcel.writeString(utcTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivenessApiResponse> {
        override fun createFromParcel(parcel: Parcel): LivenessApiResponse {
            return LivenessApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<LivenessApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
