/*
 * Exercises the guest cart kept in the device's database through CartRepo, on a fresh in-memory
 * Room database for each test. Each CartRepo call runs its query and reports back through
 * DbOperationCallback; await pumps the main looper until the shared Callback's done flag is set
 * and then clears it, so every operation has to be awaited before the next one starts. fetch
 * returns the list the callback received, and byProduct picks a line out of it by product id.
 */
package in.nortavan.ecom.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.CartProductDetail;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest cart: CartRepo's queued queries on the Room cart_product_detail table. */
@RunWith(RobolectricTestRunner.class)
public class CartRepoTest {

    private MobycyDatabase db;
    private CartRepo cartRepo;
    /**
     * One callback serves every call, which is why calls are made one at a time with await between
     * them.
     */
    private Callback callback = new Callback();

    @Before
    public void setUp() {
        // An in-memory database vanishes when closed, so each test starts with an empty cart.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MobycyDatabase.class).build();
        cartRepo = new CartRepo(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void linesOfOneProductAndVariantAreMergedAndQuantityUpdated() {
        // Inserting product 7 in size M twice merges into a single line whose quantity is 1 + 2 =
        // 3.
        insert(line(7, "M", 1, 500, 400));
        insert(line(7, "M", 2, 500, 400));
        insert(line(8, "L", 1, 300, 300));

        // Two lines remain: the merged product 7 and product 8.
        List<CartProductDetail> cart = fetch();
        assertEquals(2, cart.size());
        CartProductDetail seven = byProduct(cart, 7);
        assertEquals(3, seven.getQty());
        // The merged line keeps the final amount of 400 rather than adding up the two inserts'
        // amounts.
        assertEquals(400, seven.getFinalAmount(), 0);
        assertEquals("Shirt 7", seven.getTitle());

        CartProductDetail eight = byProduct(cart, 8);
        // Quantity and variant are changed through the line fetched from the database, so the
        // update can find the stored row.
        cartRepo.updateQuantityCartProduct(eight, 5, callback);
        await();
        assertEquals(5, byProduct(fetch(), 8).getQty());

        cartRepo.updateVariantCartProduct(eight, "XL", callback);
        await();
        assertEquals("XL", byProduct(fetch(), 8).getVariant());
    }

    @Test
    public void deleteRemovesOnlyThatProductVariantThenDeleteAllEmptiesTheCart() {
        insert(line(7, "M", 1, 500, 400));
        insert(line(7, "S", 1, 500, 400));
        insert(line(8, "L", 1, 300, 300));

        // The line given to delete has quantity and amounts of 0, so product id and variant alone
        // pick the row: 7/M goes and 7/S stays.
        cartRepo.deleteCartProduct(line(7, "M", 0, 0, 0), callback);
        await();
        List<CartProductDetail> cart = fetch();
        assertEquals(2, cart.size());
        assertEquals("S", byProduct(cart, 7).getVariant());

        cartRepo.deleteAllCartProduct(callback);
        await();
        assertEquals(0, fetch().size());
    }

    private static CartProductDetail line(long prodId, String variant, int qty, double amount, double finalAmount) {
        // The id is -1 for every new line, and the discount is amount minus final amount, so 500
        // and 400 give 100.
        return new CartProductDetail(-1, prodId, "Brand", "Shirt " + prodId, variant, qty, amount,
                amount - finalAmount, 20, finalAmount, 1, "[\"S\",\"M\",\"L\"]", 42);
    }

    private void insert(CartProductDetail line) {
        cartRepo.insertCartProduct(line, callback);
        await();
    }

    private List<CartProductDetail> fetch() {
        // Cleared first, so a fetch that never calls back returns null instead of the previous
        // list.
        callback.fetched = null;
        cartRepo.getAllCartProducts(callback);
        await();
        return callback.fetched;
    }

    private static CartProductDetail byProduct(List<CartProductDetail> cart, long prodId) {
        for (CartProductDetail line : cart) {
            if (line.getProdId() == prodId) return line;
        }
        // Fails the test when the product has no line in the list.
        throw new AssertionError("no line for product " + prodId);
    }

    /** Runs the main looper until the queued query has called back. */
    private void await() {
        // Gives up after 5 seconds so a callback that never comes fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (!callback.done) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no callback");
            // Runs the main looper's queued work, where the callback may be posted, then yields to
            // the thread running the query.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Reset so the next operation waits for its own callback.
        callback.done = false;
    }

    private static class Callback implements CartRepo.DbOperationCallback {
        /**
         * volatile because the flag may be set on another thread while await reads it.
         */
        volatile boolean done;
        List<CartProductDetail> fetched;

        @Override public void onInsertCartProduct() { done = true; }
        @Override public void onUpdateQuantityCartProduct() { done = true; }
        @Override public void onUpdateVariantCartProduct() { done = true; }
        @Override public void onDeleteCartProduct() { done = true; }
        @Override public void onDeleteAllCartProducts() { done = true; }

        @Override
        public void onCartProductsFetched(List<CartProductDetail> list) {
            fetched = list;
            done = true;
        }
    }
}
