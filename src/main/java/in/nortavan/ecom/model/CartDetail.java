/*
 * Holds one cart's identifier, status, item count, money totals and list of product lines. Jackson
 * fills it from JSON through the no-arg constructor and setters, or the all-field constructor
 * builds it whole. It is also Parcelable: writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together. Unknown JSON keys are skipped on read. On write only cartProduct can be
 * dropped, since every other field is a primitive that is never null.
 */
package in.nortavan.ecom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store cart info
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CartDetail implements Parcelable {

    /**
     * Totals are stored as given. No method here derives one from another or from cartProduct, so
     * keeping them in agreement is up to whoever sets them.
     */
    private long ecomCartId;
    private int status;
    private int totalQty;
    private double totalAmount;
    private double totalDiscount;
    private double totalAmountAfterDiscount;
    private double shippingCharge;
    private double totalFinalAmount;

    /**
     * May be null. A null list is left out of JSON output and is carried through a parcel as null,
     * not as an empty list.
     */
    private List<CartProductDetail> cartProduct;

    /**
     * Needed by Jackson, which creates the object empty and then fills it through the setters.
     */
    public CartDetail() {
    }

    public CartDetail(long ecomCartId, int status, int totalQty, double totalAmount, double totalDiscount, double totalAmountAfterDiscount, double shippingCharge, double totalFinalAmount, List<CartProductDetail> cartProduct) {
        this.ecomCartId = ecomCartId;
        this.status = status;
        this.totalQty = totalQty;
        this.totalAmount = totalAmount;
        this.totalDiscount = totalDiscount;
        this.totalAmountAfterDiscount = totalAmountAfterDiscount;
        this.shippingCharge = shippingCharge;
        this.totalFinalAmount = totalFinalAmount;
        this.cartProduct = cartProduct;
    }

    public long getEcomCartId() {
        return ecomCartId;
    }

    public void setEcomCartId(long ecomCartId) {
        this.ecomCartId = ecomCartId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getTotalAmountAfterDiscount() {
        return totalAmountAfterDiscount;
    }

    public void setTotalAmountAfterDiscount(double totalAmountAfterDiscount) {
        this.totalAmountAfterDiscount = totalAmountAfterDiscount;
    }

    public double getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(double shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public double getTotalFinalAmount() {
        return totalFinalAmount;
    }

    public void setTotalFinalAmount(double totalFinalAmount) {
        this.totalFinalAmount = totalFinalAmount;
    }

    public List<CartProductDetail> getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(List<CartProductDetail> cartProduct) {
        this.cartProduct = cartProduct;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, two ints, five doubles, then the
     * list flag. Any reorder would shift every later value into the wrong field.
     */
    protected CartDetail(Parcel in) {
        ecomCartId = in.readLong();
        status = in.readInt();
        totalQty = in.readInt();
        totalAmount = in.readDouble();
        totalDiscount = in.readDouble();
        totalAmountAfterDiscount = in.readDouble();
        shippingCharge = in.readDouble();
        totalFinalAmount = in.readDouble();
        // Flag byte 0x01 means a list follows, and any other value leaves cartProduct null. So an
        // empty list comes back as an empty ArrayList, while null stays null.
        if (in.readByte() == 0x01) {
            cartProduct = new ArrayList<CartProductDetail>();
            // The class loader of CartProductDetail is passed so the parcel can rebuild the list
            // elements.
            in.readList(cartProduct, CartProductDetail.class.getClassLoader());
        } else {
            cartProduct = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ecomCartId);
        dest.writeInt(status);
        dest.writeInt(totalQty);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalDiscount);
        dest.writeDouble(totalAmountAfterDiscount);
        dest.writeDouble(shippingCharge);
        dest.writeDouble(totalFinalAmount);
        // The flag byte goes first so the Parcel constructor knows whether a list follows. A null
        // list writes only the flag.
        if (cartProduct == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(cartProduct);
        }
    }

    /**
     * Returns 0 since no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it stays public static
     * even though no code here reads it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CartDetail> CREATOR = new Parcelable.Creator<CartDetail>() {
        @Override
        public CartDetail createFromParcel(Parcel in) {
            return new CartDetail(in);
        }

        @Override
        public CartDetail[] newArray(int size) {
            return new CartDetail[size];
        }
    };
}
