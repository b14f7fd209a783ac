/*
 * Carries one cart line between three places: Room's cart_product_detail table, Jackson JSON, and
 * Android Parcels. Room builds rows through the no-argument constructor and the setters, because
 * the full constructor is marked @Ignore. Code that creates a new line uses the full constructor,
 * which leaves ecomOrdCartId at 0. The Parcel constructor and writeToParcel must list the fields
 * in the same order and with the same types, since a Parcel holds no field names.
 */
package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One cart line: a product in one variant with its quantity and prices. Kept in the local
 * cart_product_detail table for a guest and exchanged as JSON with the server's cart.
 */
@Entity(tableName = "cart_product_detail")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CartProductDetail implements Parcelable {

    /**
     * Local row id: with autoGenerate, Room treats 0 as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long ecomOrdCartId;
    /**
     * Kept apart from the local row id: the full constructor sets this one but never
     * ecomOrdCartId.
     */
    private long ecomCartId;
    private long prodId;
    private String brand;
    private String title;
    /**
     * The selected variant name. CartFragment hides the size label when this is null or empty,
     * while variants holds every choice as a JSON array string.
     */
    private String variant;
    private int qty;
    /**
     * Price before discount. The cart shows it beside finalAmount only when it is larger: amount
     * 500 with finalAmount 400 shows both, and equal amounts show only the final one.
     */
    private double amount;
    private double discount;
    private int discountPer;
    private double finalAmount;
    private int status;
    private String variants;
    private long thumbnailImg;

    public CartProductDetail() {
    }

    @Ignore
    public CartProductDetail(long ecomCartId, long prodId, String brand, String title, String variant, int qty, double amount, double discount, int discountPer, double finalAmount, int status, String variants, long thumbnailImg) {
        this.ecomCartId = ecomCartId;
        this.prodId = prodId;
        this.brand = brand;
        this.title = title;
        this.variant = variant;
        this.qty = qty;
        this.amount = amount;
        this.discount = discount;
        this.discountPer = discountPer;
        this.finalAmount = finalAmount;
        this.status = status;
        this.variants = variants;
        this.thumbnailImg = thumbnailImg;
    }

    public long getEcomOrdCartId() {
        return ecomOrdCartId;
    }

    public void setEcomOrdCartId(long ecomOrdCartId) {
        this.ecomOrdCartId = ecomOrdCartId;
    }

    public long getEcomCartId() {
        return ecomCartId;
    }

    public void setEcomCartId(long ecomCartId) {
        this.ecomCartId = ecomCartId;
    }

    public long getProdId() {
        return prodId;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDiscountPer() {
        return discountPer;
    }

    public void setDiscountPer(int discountPer) {
        this.discountPer = discountPer;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVariants() {
        return variants;
    }

    public void setVariants(String variants) {
        this.variants = variants;
    }

    public long getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(long thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three longs, three strings, int, two
     * doubles, int, double, int, string, long. Reordering only one side shifts every later field.
     */
    protected CartProductDetail(Parcel in) {
        ecomOrdCartId = in.readLong();
        ecomCartId = in.readLong();
        prodId = in.readLong();
        brand = in.readString();
        title = in.readString();
        variant = in.readString();
        qty = in.readInt();
        amount = in.readDouble();
        discount = in.readDouble();
        discountPer = in.readInt();
        finalAmount = in.readDouble();
        status = in.readInt();
        variants = in.readString();
        thumbnailImg = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ecomOrdCartId);
        dest.writeLong(ecomCartId);
        dest.writeLong(prodId);
        dest.writeString(brand);
        dest.writeString(title);
        dest.writeString(variant);
        dest.writeInt(qty);
        dest.writeDouble(amount);
        dest.writeDouble(discount);
        dest.writeInt(discountPer);
        dest.writeDouble(finalAmount);
        dest.writeInt(status);
        dest.writeString(variants);
        dest.writeLong(thumbnailImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild lines from a Parcel, for example when they travel in a Bundle.
     */
    public static final Parcelable.Creator<CartProductDetail> CREATOR = new Parcelable.Creator<CartProductDetail>() {
        @Override
        public CartProductDetail createFromParcel(Parcel in) {
            return new CartProductDetail(in);
        }

        @Override
        public CartProductDetail[] newArray(int size) {
            return new CartProductDetail[size];
        }
    };
}
