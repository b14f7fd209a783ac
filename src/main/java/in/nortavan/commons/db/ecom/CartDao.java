/*
 * Declares the Room queries for a local shopping cart table: insert a row, change the quantity or
 * variant of one row by its id, delete by product and variant or delete all rows, and read the
 * cart back.
 */
package in.nortavan.commons.db.ecom;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import in.nortavan.ecom.model.CartProductDetail;

import java.util.List;

@Dao
public interface CartDao {

    @Insert
    long insertCartProduct(CartProductDetail cartProduct);

    @Query("UPDATE cart_product_detail SET qty = :qty WHERE ecomOrdCartId = :ecomOrdCartId")
    int updateQuantity(long ecomOrdCartId, int qty);

    @Query("UPDATE cart_product_detail SET variant = :variant WHERE ecomOrdCartId = :ecomOrdCartId")
    int updateVariant(long ecomOrdCartId, String variant);

    @Query("DELETE FROM cart_product_detail WHERE prodId = :prodId AND variant = :variant")
    int deleteCartProduct(long prodId, String variant);

    @Query("DELETE FROM cart_product_detail")
    int deleteAllCartProducts();

    /**
     * Rows that share a product and variant come back as one entry whose qty is the sum of theirs.
     */
    @Query("SELECT ecomOrdCartId, ecomCartId, prodId, brand, title, variant, amount, discount, discountPer, finalAmount, status, variants, thumbnailImg, SUM(qty) as qty FROM cart_product_detail GROUP BY prodId, variant")
    List<CartProductDetail> getAllCartProducts();
}
