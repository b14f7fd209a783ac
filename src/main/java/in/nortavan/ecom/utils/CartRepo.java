/*
 * Exposes each cart table operation as an asynchronous call: every method builds a fresh
 * DbQueryExecutor from the shared database, the caller's callback and one operation code below,
 * then starts it. The executor runs the matching DAO query off the main thread and reports back
 * through the DbOperationCallback method for that code.
 */
package in.nortavan.ecom.utils;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.CartProductDetail;

import java.util.ArrayList;
import java.util.List;

public class CartRepo {

    /**
     * Both switches in DbQueryExecutor read these codes, one to pick the query and one to pick the
     * callback. They must stay distinct, and a new code needs a case in each switch.
     */
    public static final String INSERT_CART_PRODUCT = "0";
    public static final String UPDATE_QUANTITY_CART_PRODUCT = "1";
    public static final String UPDATE_VARIANT_CART_PRODUCT = "2";
    public static final String DELETE_CART_PRODUCT = "3";
    public static final String GET_ALL_CART_PRODUCTS = "4";
    public static final String DELETE_ALL_CART_PRODUCTS = "5";

    private MobycyDatabase db;

    public CartRepo(MobycyDatabase db) {
        this.db = db;
    }

    public void insertCartProduct(CartProductDetail cartProductDetail, DbOperationCallback dbOperationCallback) {
        DbQueryExecutor<CartProductDetail, Long> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, INSERT_CART_PRODUCT, Long.class);
        dbQueryExecutor.execute(cartProductDetail);
    }

    /**
     * Only the cart id and the new quantity reach the query, through a new detail object, so the
     * caller's object keeps its old qty. updateVariantCartProduct follows the same pattern with
     * the variant.
     */
    public void updateQuantityCartProduct(CartProductDetail cartProductDetail, int qty, DbOperationCallback dbOperationCallback) {
        CartProductDetail param = new CartProductDetail();
        param.setEcomOrdCartId(cartProductDetail.getEcomOrdCartId());
        param.setQty(qty);
        DbQueryExecutor<CartProductDetail, Integer> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, UPDATE_QUANTITY_CART_PRODUCT, Integer.class);
        dbQueryExecutor.execute(param);
    }

    public void updateVariantCartProduct(CartProductDetail cartProductDetail, String variant, DbOperationCallback dbOperationCallback) {
        CartProductDetail param = new CartProductDetail();
        param.setEcomOrdCartId(cartProductDetail.getEcomOrdCartId());
        param.setVariant(variant);

        DbQueryExecutor<CartProductDetail, Integer> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, UPDATE_VARIANT_CART_PRODUCT, Integer.class);
        dbQueryExecutor.execute(param);
    }

    /**
     * The executor deletes by this detail's product id and variant, not by its cart id.
     */
    public void deleteCartProduct(CartProductDetail cartProductDetail, DbOperationCallback dbOperationCallback) {
        DbQueryExecutor<CartProductDetail, Integer> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, DELETE_CART_PRODUCT, Integer.class);
        dbQueryExecutor.execute(cartProductDetail);
    }

    public void deleteAllCartProduct(DbOperationCallback dbOperationCallback) {
        DbQueryExecutor<Void, Integer> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, DELETE_ALL_CART_PRODUCTS, Integer.class);
        dbQueryExecutor.execute();
    }

    public void getAllCartProducts(DbOperationCallback dbOperationCallback) {
        // The result is cast to ArrayList, so onCartProductsFetched gets null if the query throws
        // or returns another List type.
        DbQueryExecutor<Void, ArrayList> dbQueryExecutor = new DbQueryExecutor<>(db, dbOperationCallback, GET_ALL_CART_PRODUCTS, ArrayList.class);
        dbQueryExecutor.execute();
    }


    public interface DbOperationCallback {

        public void onInsertCartProduct();

        public void onUpdateQuantityCartProduct();

        public void onUpdateVariantCartProduct();

        public void onDeleteCartProduct();

        public void onCartProductsFetched(List<CartProductDetail> list);

        public void onDeleteAllCartProducts();
    }

}
