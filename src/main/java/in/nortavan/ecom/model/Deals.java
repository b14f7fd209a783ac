/*
 * Holds one deal's id, title, short description, thumbnail number, discount, product id string,
 * priority, status and type. Jackson reads it from JSON through the no-arg constructor and
 * setters, or the all-field constructor builds it whole. Through Parcelable, writeToParcel writes
 * the nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Unknown JSON keys are ignored on read. Only the three String fields
 * can be left out of JSON output, and only when null.
 */
package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Class represent single deal
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Deals implements Parcelable {

    private long dealId;
    private String title;
    private String shortDescription;
    private long thumbnailImg;
    private double discount;
    /**
     * Product ids are held as one String and are not parsed or split anywhere in this class.
     */
    private String productIds;
    private int priority;
    private int status;
    private int dealType;

    /**
     * Needed by Jackson, which creates the object empty and then fills it through the setters.
     */
    public Deals() {
    }

    public Deals(long dealId, String title, String shortDescription, long thumbnailImg, double discount, String productIds, int priority, int status, int dealType) {
        this.dealId = dealId;
        this.title = title;
        this.shortDescription = shortDescription;
        this.thumbnailImg = thumbnailImg;
        this.discount = discount;
        this.productIds = productIds;
        this.priority = priority;
        this.status = status;
        this.dealType = dealType;
    }

    public long getDealId() {
        return dealId;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public long getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(long thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }


    /**
     * Reads a long, two Strings, a long, a double, a String, then three ints, mirroring
     * writeToParcel. Adding or moving a field means changing both methods the same way.
     */
    protected Deals(Parcel in) {
        dealId = in.readLong();
        // readString returns null where writeString wrote null, so null titles, descriptions and
        // product ids survive the round trip.
        title = in.readString();
        shortDescription = in.readString();
        thumbnailImg = in.readLong();
        discount = in.readDouble();
        productIds = in.readString();
        priority = in.readInt();
        status = in.readInt();
        dealType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dealId);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeLong(thumbnailImg);
        dest.writeDouble(discount);
        dest.writeString(productIds);
        dest.writeInt(priority);
        dest.writeInt(status);
        dest.writeInt(dealType);
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android under the name CREATOR to rebuild Deals objects, and arrays of them,
     * from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Deals> CREATOR = new Parcelable.Creator<Deals>() {
        @Override
        public Deals createFromParcel(Parcel in) {
            return new Deals(in);
        }

        @Override
        public Deals[] newArray(int size) {
            return new Deals[size];
        }
    };
}
