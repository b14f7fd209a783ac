/*
 * Checks the rules beneath the shop's flows: a guest cart joining the server cart on sign-in,
 * pincode service limits, stock limits and totals that only the server computes. Tests sign in
 * themselves where they need to, since start leaves the session as a guest. inServerCart seeds
 * user 3's server cart, product opens a product's detail fragment, and the Answer class with
 * answer() lets a test call the app's Repository directly and wait for its reply. Each check reads
 * both the screen and the backend's ShopStore.
 */
package in.nortavan.ecom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.ShopStore;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.OrderDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.activity.LoginActivity;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

/** The rules the shop's jobs rest on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    private AppRun run;
    /**
     * Shortcut to the backend's shop store, which the tests seed and then read back.
     */
    private ShopStore shopStore;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        shopStore = run.backend.store.shop;
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Adds a line straight to user 3's server cart; the cart id is 500 plus the product id, so
     * product 2 gets 502, giving a distinct id to each product seeded in one test.
     */
    private ShopStore.CartLine inServerCart(long prodId, String variant, int qty) {
        ShopStore.CartLine line = new ShopStore.CartLine();
        line.ecomOrdCartId = 500 + prodId;
        line.prodId = prodId;
        line.variant = variant;
        line.qty = qty;
        shopStore.cartOf(3).lines.add(line);
        return line;
    }

    private View product(MainActivity shop, String title) throws Exception {
        // Taps the row holding the title and returns the fragment that replaced the list, the
        // product's detail screen.
        Shop.click(run, Shop.row(Shop.text(run, shop.getWindow().getDecorView(), title)));
        return Shop.fragment(shop).requireView();
    }

    @Test
    public void aGuestCartMergesIntoTheUsersCartOnSignIn() throws Exception {
        // The signed-in user already holds one helmet on the server before the guest session
        // starts.
        ShopStore.CartLine helmets = inServerCart(2, "", 1);
        MainActivity shop = Shop.open(run);
        View helmet = product(shop, "Helmet");
        // "+" raises the guest's helmet quantity from 1 to 2 in the device cart.
        Shop.click(run, Shop.text(run, helmet, "+"));
        Shop.click(run, helmet.findViewById(R.id.buttonAddToCart));
        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        View cart = Shop.fragment(shop).requireView();
        assertNotNull(Shop.text(run, cart, "Helmet"));
        // As a guest the add stays on the device, so the server line still reads 1.
        assertEquals(1, helmets.qty);

        Shop.click(run, cart.findViewById(R.id.buttonCheckout));
        // Checkout as a guest sends the user to LoginActivity instead of to the address step.
        assertEquals(LoginActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
        // The redirect key is stored before login so that sign-in can return the user to the shop.
        assertEquals("ZYPP_STORE", NortavanUtils.getInstance().getFromSharedPreference(run.app, Constants.LOGIN_REDIRECT));
        // signed in: BaseActivity follows the ZYPP_STORE redirect to the shop's splash
        run.signedIn();
        shop = Shop.open(run);
        // On reopening, the guest's 2 helmets join the server's 1, giving 3 on the server line.
        assertEquals(3, helmets.qty);
        // The cart details handed to MainActivity in its intent carry the merged total of 3 as
        // well.
        assertEquals(3, ((CartDetail) shop.getIntent().getParcelableExtra("cartDetail")).getTotalQty());
    }

    @Test
    public void aPinCodeOutsideTheServiceAreaIsRefused() throws Exception {
        run.signedIn();
        inServerCart(2, "", 1);
        MainActivity shop = Shop.open(run);
        View helmet = product(shop, "Helmet");
        ((EditText) helmet.findViewById(R.id.editTextPincode)).setText("560001");
        Shop.click(run, helmet.findViewById(R.id.buttonCheckDelivery));
        run.idle(1000);
        assertEquals(shop.getString(R.string.pincode_unavailable), ShadowToast.getTextOfLatestToast());
        ((EditText) helmet.findViewById(R.id.editTextPincode)).setText("110001");
        Shop.click(run, helmet.findViewById(R.id.buttonCheckDelivery));
        run.idle(1000);
        assertEquals(shop.getString(R.string.pincode_available), ShadowToast.getTextOfLatestToast());

        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        Shop.click(run, Shop.fragment(shop).requireView().findViewById(R.id.buttonCheckout));
        run.idle(600);
        Shop.click(run, Shop.text(run, Shop.fragment(shop).requireView(), shop.getString(R.string.shop_add_new_address)));
        View form = Shop.fragment(shop).requireView();
        int[] fields = {R.id.editTextFullName, R.id.editTextMobileNumber, R.id.editTextHouseNo, R.id.editTextLocality,
                R.id.editTextCity, R.id.editTextState, R.id.editTextPincode};
        for (int field : fields) {
            ((EditText) form.findViewById(field)).setText(field == R.id.editTextPincode ? "560001" : "Bengaluru");
        }
        Shop.click(run, form.findViewById(R.id.buttonAddAddress));
        assertNotNull(Shop.text(run, shop.getWindow().getDecorView(), "We are currently not servicing this area"));
        // The refused address never reaches the store.
        assertTrue(shopStore.addresses.isEmpty());
    }

    @Test
    public void aQuantityBeyondStockIsRefused() throws Exception {
        run.signedIn();
        MainActivity shop = Shop.open(run);
        View jacket = product(shop, "Riding jacket");
        Shop.click(run, Shop.text(run, jacket, "L"));
        Shop.click(run, Shop.text(run, jacket, "+"));
        // The second "+" brings the quantity to 3, one more than the two L jackets in stock.
        Shop.click(run, Shop.text(run, jacket, "+"));
        Shop.click(run, jacket.findViewById(R.id.buttonAddToCart));
        // two L jackets are in stock
        assertNotNull(Shop.text(run, shop.getWindow().getDecorView(), shop.getString(R.string.shop_add_to_cart_failed)));
        // A refused add leaves user 3's server cart empty.
        assertTrue(shopStore.cartOf(3).lines.isEmpty());

        // "-" brings the quantity back to 2, which stock allows, so this add goes through.
        Shop.click(run, Shop.text(run, jacket, "-"));
        Shop.click(run, jacket.findViewById(R.id.buttonAddToCart));
        ShopStore.CartLine line = shopStore.cartOf(3).lines.get(0);
        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        CartFragment cart = (CartFragment) Shop.fragment(shop);
        // The cart's quantity button is found by its formatted "quantity" text for 2.
        Shop.click(run, Shop.text(run, cart.requireView(), shop.getString(R.string.quantity, "2")));
        QuantityPickerDialogFragment picker = (QuantityPickerDialogFragment) cart.getChildFragmentManager().findFragmentByTag("quantityPicker");
        Shop.click(run, picker.requireView().findViewById(R.id.textViewNumber3));
        // Picking 3 in the cart goes over the stock of two as well, so the line keeps its quantity
        // of 2.
        assertEquals(2, line.qty);
    }

    /** Collects what the server answers to a request of the app's Repository. */
    private static class Answer implements VolleyResultCallBack {
        /**
         * Successes and errors land in the same list, so a caller learns the outcome from the type
         * of the first entry.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onVolleyResultListener(Object obj, String requestCode) {
            results.add(obj);
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            results.add(error);
        }
    }

    private Object answer(Answer answer) throws InterruptedException {
        // Waits up to 50 rounds of 100 ms, about 5 seconds, and stops early at the first answer.
        for (int i = 0; i < 50 && answer.results.isEmpty(); i++) {
            run.idle(100);
        }
        // Throws if nothing arrived in time, because the list is still empty.
        return answer.results.get(0);
    }

    @Test
    public void totalsAreComputedOnTheServer() throws Exception {
        run.signedIn();
        inServerCart(1, "M", 1);
        inServerCart(3, "S", 1);
        ShopStore.Address address = new ShopStore.Address();
        address.addrId = 9;
        address.userId = 3;
        // Address 9 belongs to user 3 and is the address id passed to verifyCartOnCheckout below.
        address.detail = new java.util.HashMap<>(Map.of("name", "Rider", "pincode", "122002"));
        shopStore.addresses.add(address);
        Repository repository = new Repository(run.app);
        Answer fetched = new Answer();
        // Goes through the app's Repository directly, skipping the screens, so the request the app
        // sends meets the server's rules as it stands.
        repository.getCartDetails(fetched);
        CartDetail cart = (CartDetail) answer(fetched);
        // 1500 + 480 is below free shipping (2000): 50 is added
        assertEquals(2030, cart.getTotalFinalAmount(), 0);
        // The discount is the total the server reports for the two lines.
        assertEquals(620, cart.getTotalDiscount(), 0);

        // The client's copy is altered to a final amount of 1 and no shipping before it is sent
        // back.
        cart.setTotalFinalAmount(1);
        cart.setShippingCharge(0);
        Answer checkout = new Answer();
        repository.verifyCartOnCheckout(checkout, 9, cart, 101);
        // The server ignores the sent totals and recomputes 2030 for the order.
        assertEquals(2030, ((OrderDetail) answer(checkout)).getFinalAmount(), 0);

        // Raising the first line's quantity only in the client copy makes the cart the app sends
        // differ from the server's cart.
        cart.getCartProduct().get(0).setQty(2);
        Answer stale = new Answer();
        repository.verifyCartOnCheckout(stale, 9, cart, 101);
        // The server answers 409 to a cart that no longer matches its own.
        assertEquals(409, ((CommonResponse) answer(stale)).getCode());
        // Only the order from the first checkout exists; the refused one made none.
        assertEquals(1, shopStore.orders.size());
    }
}
