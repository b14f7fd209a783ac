/*
 * Runs one cart database operation as an AsyncTask. doInBackground dispatches on the operation
 * code to a DAO call and casts the result to the requested type. onPostExecute then runs on the
 * main thread and dispatches on the same code to the matching callback method. Any exception in
 * the query is printed and turned into a null result, so the callback still fires. The argument
 * comes through execute, and the cases that need a detail read only the first one.
 */
package in.nortavan.ecom.utils;

import android.os.AsyncTask;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.CartProductDetail;

import java.util.List;

class DbQueryExecutor<S, T> extends AsyncTask<S, Void, T> {

    /**
     * Held until the result is delivered: callers pass a new callback that nothing else holds.
     */
    private CartRepo.DbOperationCallback dbOperationCallback;
    private String querySelection;

    private MobycyDatabase db;
    /**
     * Class token used to cast each DAO result to T at runtime: row ids need Long.class and counts
     * need Integer.class.
     */
    private Class<T> clazz;

    public DbQueryExecutor(MobycyDatabase db, CartRepo.DbOperationCallback dbOperationCallback, String querySelection, Class<T> clazz) {
        this.db = db;
        this.dbOperationCallback = dbOperationCallback;
        this.querySelection = querySelection;
        this.clazz = clazz;
    }

    @Override
    protected T doInBackground(S... ids) {
        try {
            return executeQuery(ids);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(T object) {
        initiateCallback(object);
    }

    /**
     * An unknown code matches no case and yields null. The case labels compile because the codes
     * are String constants.
     */
    private T executeQuery(S[] ids) throws ClassCastException {

        switch (querySelection) {

            case CartRepo.INSERT_CART_PRODUCT:
                Long rowId = db.cartDao().insertCartProduct((CartProductDetail) ids[0]);
                return clazz.cast(rowId);

            case CartRepo.UPDATE_QUANTITY_CART_PRODUCT:
                CartProductDetail edited = (CartProductDetail) ids[0];
                // The int count is autoboxed to Integer before clazz.cast, so a task built with
                // any other class throws here and ends as null.
                int rowsAffected = db.cartDao().updateQuantity(edited.getEcomOrdCartId(), edited.getQty());
                return clazz.cast(rowsAffected);

            case CartRepo.UPDATE_VARIANT_CART_PRODUCT:
                CartProductDetail updated = (CartProductDetail) ids[0];
                rowsAffected = db.cartDao().updateVariant(updated.getEcomOrdCartId(), updated.getVariant());
                return clazz.cast(rowsAffected);

            case CartRepo.DELETE_CART_PRODUCT:
                CartProductDetail deleted = (CartProductDetail) ids[0];
                rowsAffected = db.cartDao().deleteCartProduct(deleted.getProdId(), deleted.getVariant());
                return clazz.cast(rowsAffected);

            case CartRepo.DELETE_ALL_CART_PRODUCTS:
                rowsAffected = db.cartDao().deleteAllCartProducts();
                return clazz.cast(rowsAffected);

            case CartRepo.GET_ALL_CART_PRODUCTS:
                List<CartProductDetail> list = db.cartDao().getAllCartProducts();
                return clazz.cast(list);
        }

        return null;
    }

    /**
     * Only the fetch case reads the result; the write callbacks carry no count or id.
     */
    private void initiateCallback(T object) throws ClassCastException {

        CartRepo.DbOperationCallback callback = dbOperationCallback;

        if (callback != null) {

            switch (querySelection) {

                case CartRepo.INSERT_CART_PRODUCT:
                    callback.onInsertCartProduct();
                    break;

                case CartRepo.UPDATE_QUANTITY_CART_PRODUCT:
                    callback.onUpdateQuantityCartProduct();
                    break;

                case CartRepo.UPDATE_VARIANT_CART_PRODUCT:
                    callback.onUpdateVariantCartProduct();
                    break;

                case CartRepo.DELETE_CART_PRODUCT:
                    callback.onDeleteCartProduct();
                    break;

                case CartRepo.DELETE_ALL_CART_PRODUCTS:
                    callback.onDeleteAllCartProducts();
                    break;

                case CartRepo.GET_ALL_CART_PRODUCTS:
                    // Unchecked cast of the result, which is null when the query threw.
                    callback.onCartProductsFetched((List) object);
            }
        }

    }
}
