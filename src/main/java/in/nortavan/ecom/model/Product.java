/*
 * Moves a product from the server's JSON into the shop screens, and between screens in Parcels.
 * Apart from favourite, its fields are set only by mapping, copying or parcelling. The copy
 * constructor therefore gives an independent object whose favourite can change without touching
 * the original. The Parcel constructor and writeToParcel must agree on field order.
 */
package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A shop product as listed by the server. favourite is 1 when the user marked it, else 0;
 * variants is a JSON array of variant names (see DataTypeConverter); description is HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Product implements Parcelable {

    private long productId;
    private String brand;
    private String title;
    /**
     * price, discount, discountPer and finalPrice are stored as they arrive; nothing here
     * recomputes one from the others.
     */
    private double price;
    private double discount;
    private int discountPer;
    private double finalPrice;
    private int status;
    private String variants;
    private long thumbnailImg;
    private int favourite;
    private String description;

    public Product() {
    }

    /**
     * Field-by-field copy. The strings are shared, which is harmless because strings are
     * immutable; changing the copy's favourite leaves the source as it was.
     */
    public Product(Product product) {
        this.productId = product.productId;
        this.brand = product.brand;
        this.title = product.title;
        this.price = product.price;
        this.discount = product.discount;
        this.discountPer = product.discountPer;
        this.finalPrice = product.finalPrice;
        this.status = product.status;
        this.variants = product.variants;
        this.thumbnailImg = product.thumbnailImg;
        this.favourite = product.favourite;
        this.description = product.description;
    }

    public long getProductId() {
        return productId;
    }

    public String getBrand() {
        return brand;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getDiscountPer() {
        return discountPer;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getVariants() {
        return variants;
    }

    public long getThumbnailImg() {
        return thumbnailImg;
    }

    public int getFavourite() {
        return favourite;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The only setter, so marking or unmarking a favourite is the one change a Product allows
     * after it is built.
     */
    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    /**
     * Must match writeToParcel exactly: long, string, string, double, double, int, double, int,
     * string, long, int, string.
     */
    protected Product(Parcel in) {
        productId = in.readLong();
        brand = in.readString();
        title = in.readString();
        price = in.readDouble();
        discount = in.readDouble();
        discountPer = in.readInt();
        finalPrice = in.readDouble();
        status = in.readInt();
        variants = in.readString();
        thumbnailImg = in.readLong();
        favourite = in.readInt();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeString(brand);
        dest.writeString(title);
        dest.writeDouble(price);
        dest.writeDouble(discount);
        dest.writeInt(discountPer);
        dest.writeDouble(finalPrice);
        dest.writeInt(status);
        dest.writeString(variants);
        dest.writeLong(thumbnailImg);
        dest.writeInt(favourite);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
