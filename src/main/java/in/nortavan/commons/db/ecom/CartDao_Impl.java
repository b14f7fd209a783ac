/*
 * Runs the cart queries against a RoomDatabase, holding one reusable prepared statement per write,
 * all built in the constructor. Each write acquires its statement, binds arguments in the order of
 * the ? marks, and runs inside a transaction that is marked successful only after the statement
 * returns. Its finally block then ends the transaction and releases the statement, so a thrown
 * error rolls the change back. The read builds a pooled query, maps each cursor row to a
 * CartProductDetail by column name, and closes the cursor when done. The bind positions in every
 * method must match the order of the ? marks in its SQL text.
 */
package in.nortavan.commons.db.ecom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.nortavan.ecom.model.CartProductDetail;

import java.util.ArrayList;
import java.util.List;

public final class CartDao_Impl implements CartDao {
    private final RoomDatabase db;

    /**
     * Writes one CartProductDetail per call, binding the fourteen columns in the order of its
     * INSERT column list.
     */
    private final EntityInsertionAdapter insertionAdapterOfCartProductDetail;

    /**
     * Each SharedSQLiteStatement hands out one compiled statement for reuse; every method below
     * pairs acquire with release in a finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateQuantity;

    private final SharedSQLiteStatement preparedStmtOfUpdateVariant;

    private final SharedSQLiteStatement preparedStmtOfDeleteCartProduct;

    private final SharedSQLiteStatement preparedStmtOfDeleteAllCartProducts;

    public CartDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfCartProductDetail = new EntityInsertionAdapter<CartProductDetail>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of a literal 0 key; OR ABORT makes
                // a key clash throw rather than replace the existing row.
                return "INSERT OR ABORT INTO `cart_product_detail`(`ecomOrdCartId`,`ecomCartId`,`prodId`,`brand`,`title`,`variant`,`qty`,`amount`,`discount`,`discountPer`,`finalAmount`,`status`,`variants`,`thumbnailImg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             CartProductDetail value) {
                // Positions 1 to 14 follow the INSERT column list; primitive getters are bound
                // directly, while the four String columns bind NULL when absent because bindString
                // does not accept null.
                stmt.bindLong(1, value.getEcomOrdCartId());
                stmt.bindLong(2, value.getEcomCartId());
                stmt.bindLong(3, value.getProdId());
                if (value.getBrand() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBrand());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getVariant() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVariant());
                }
                stmt.bindLong(7, value.getQty());
                stmt.bindDouble(8, value.getAmount());
                stmt.bindDouble(9, value.getDiscount());
                stmt.bindLong(10, value.getDiscountPer());
                stmt.bindDouble(11, value.getFinalAmount());
                stmt.bindLong(12, value.getStatus());
                if (value.getVariants() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVariants());
                }
                stmt.bindLong(14, value.getThumbnailImg());
            }
        };
        this.preparedStmtOfUpdateQuantity = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE cart_product_detail SET qty = ? WHERE ecomOrdCartId = ?";
                return _query;
            }
        };
        this.preparedStmtOfUpdateVariant = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE cart_product_detail SET variant = ? WHERE ecomOrdCartId = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteCartProduct = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cart_product_detail WHERE prodId = ? AND variant = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAllCartProducts = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cart_product_detail";
                return _query;
            }
        };
    }

    @Override
    public long insertCartProduct(CartProductDetail cartProduct) {
        db.beginTransaction();
        try {
            // insertAndReturnId gives the new row id; if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert
            // back.
            long _result = insertionAdapterOfCartProductDetail.insertAndReturnId(cartProduct);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int updateQuantity(long ecomOrdCartId, int qty) {
        // The statement is acquired before the try, so the release in finally runs only for a
        // statement that was actually obtained.
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateQuantity.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // qty fills the first ? (the SET clause) and the id the second (the WHERE clause);
            // swapping them would update the wrong row. The result is the number of rows changed,
            // 0 when no row has that id.
            _stmt.bindLong(_argIndex, qty);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, ecomOrdCartId);
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateQuantity.release(_stmt);
        }
    }

    @Override
    public int updateVariant(long ecomOrdCartId, String variant) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateVariant.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null variant is bound as SQL NULL, so the matching row's variant is cleared rather
            // than the call failing.
            if (variant == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, variant);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, ecomOrdCartId);
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateVariant.release(_stmt);
        }
    }

    @Override
    public int deleteCartProduct(long prodId, String variant) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteCartProduct.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, prodId);
            _argIndex = 2;
            // Binding NULL gives variant = NULL, which SQL never treats as true, so a null variant
            // deletes no rows and the method returns 0.
            if (variant == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, variant);
            }
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteCartProduct.release(_stmt);
        }
    }

    @Override
    public int deleteAllCartProducts() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllCartProducts.acquire();
        db.beginTransaction();
        try {
            // Removes every row; the returned count is the number of rows the cart held.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAllCartProducts.release(_stmt);
        }
    }

    @Override
    public List<CartProductDetail> getAllCartProducts() {
        // Grouping by prodId and variant merges cart lines: rows (prodId 7, variant M, qty 1) and
        // (7, M, qty 2) return as one item with qty 3. Columns other than qty are not aggregated,
        // so SQLite takes them, ecomOrdCartId included, from one row of the group; rows with a
        // NULL variant form one group.
        final String _sql = "SELECT ecomOrdCartId, ecomCartId, prodId, brand, title, variant, amount, discount, discountPer, finalAmount, status, variants, thumbnailImg, SUM(qty) as qty FROM cart_product_detail GROUP BY prodId, variant";
        // The query has no arguments, hence 0; the pooled statement goes back to the pool in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Indices are looked up by name once before the loop; getColumnIndexOrThrow throws if
            // the SELECT stops returning a column, such as the qty alias.
            final int _cursorIndexOfEcomOrdCartId = _cursor.getColumnIndexOrThrow("ecomOrdCartId");
            final int _cursorIndexOfEcomCartId = _cursor.getColumnIndexOrThrow("ecomCartId");
            final int _cursorIndexOfProdId = _cursor.getColumnIndexOrThrow("prodId");
            final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("variant");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfDiscountPer = _cursor.getColumnIndexOrThrow("discountPer");
            final int _cursorIndexOfFinalAmount = _cursor.getColumnIndexOrThrow("finalAmount");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfVariants = _cursor.getColumnIndexOrThrow("variants");
            final int _cursorIndexOfThumbnailImg = _cursor.getColumnIndexOrThrow("thumbnailImg");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            // getCount presizes the list; an empty table yields an empty list, not null.
            final List<CartProductDetail> _result = new ArrayList<CartProductDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CartProductDetail _item;
                _item = new CartProductDetail();
                final long _tmpEcomOrdCartId;
                _tmpEcomOrdCartId = _cursor.getLong(_cursorIndexOfEcomOrdCartId);
                _item.setEcomOrdCartId(_tmpEcomOrdCartId);
                final long _tmpEcomCartId;
                _tmpEcomCartId = _cursor.getLong(_cursorIndexOfEcomCartId);
                _item.setEcomCartId(_tmpEcomCartId);
                final long _tmpProdId;
                _tmpProdId = _cursor.getLong(_cursorIndexOfProdId);
                _item.setProdId(_tmpProdId);
                final String _tmpBrand;
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                _item.setBrand(_tmpBrand);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpVariant;
                _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
                _item.setVariant(_tmpVariant);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final double _tmpDiscount;
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                _item.setDiscount(_tmpDiscount);
                final int _tmpDiscountPer;
                _tmpDiscountPer = _cursor.getInt(_cursorIndexOfDiscountPer);
                _item.setDiscountPer(_tmpDiscountPer);
                final double _tmpFinalAmount;
                _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
                _item.setFinalAmount(_tmpFinalAmount);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpVariants;
                _tmpVariants = _cursor.getString(_cursorIndexOfVariants);
                _item.setVariants(_tmpVariants);
                final long _tmpThumbnailImg;
                _tmpThumbnailImg = _cursor.getLong(_cursorIndexOfThumbnailImg);
                _item.setThumbnailImg(_tmpThumbnailImg);
                final int _tmpQty;
                // qty is read from the SUM alias, so it holds the group total rather than one
                // row's quantity.
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                _item.setQty(_tmpQty);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
