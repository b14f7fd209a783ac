/*
 * Drives the shop's screens end to end under Robolectric as a signed-in user, whose favourites,
 * cart, addresses and orders the backend keeps under user id 3. Each test moves through the real
 * activities and fragments with taps and typed text, then checks both what the screen shows and
 * what landed in run.backend.store.shop. Tests that seed the store first add their cart lines,
 * orders or addresses before any screen opens, so the first fetch already sees them. The AppRun
 * made in start is stopped in stop, so no test sees another's screens or store.
 */
package in.nortavan.ecom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.ShopStore;
import in.nortavan.ecom.utils.EcomConstants;
import in.nortavan.mobycy.activity.ProfileActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;

/** The shop's jobs from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Built fresh for each test, so the backend store starts from the same seed every time.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // Signs in before any screen opens, so the shop never takes the guest path that
        // ShopRulesTest covers.
        run.signedIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theShopOpensOnItsBannersDealsAndProductsADealListsItsProductsAndAProductIsFavourited() throws Exception {
        // Starts from the home screen so that the shop tile's launch path is covered, and not only
        // MainActivity on its own.
        run.open(new Intent(run.app, HomeScreenActivity.class));
        run.idle(500);
        Shop.click(run, run.current.findViewById(R.id.zyppmart));
        // The tile opens the shop's splash first; MainActivity comes only after the splash's
        // loading, hence the much longer wait on the next line.
        assertEquals(SplashActivity.class, run.next(3000).getClass());
        MainActivity shop = (MainActivity) run.next(15000);
        run.idle(1000);

        // The banner pager's adapter count is the number of banners the backend served, here two.
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.viewPagerBanner)).getAdapter().getCount());
        assertEquals(Arrays.asList("Monsoon sale", "Helmet week"), AppRun.texts(shop.findViewById(R.id.recyclerViewDeals)));
        // Shop.row is applied to the "Helmet" text so the favourite icon is looked up inside that
        // product's row and not in some other row.
        View helmet = Shop.row(Shop.text(run, shop.findViewById(R.id.recyclerViewProductList), "Helmet"));
        Shop.click(run, helmet.findViewById(R.id.imageViewFavorite));
        // Tapping the icon stores product 2, the helmet, under user 3 on the server, not only on
        // the screen.
        assertEquals(Collections.singleton(2L), run.backend.store.shop.favourites.get(3L));

        Shop.click(run, Shop.text(run, shop.findViewById(R.id.recyclerViewDeals), "Monsoon sale"));
        View deal = Shop.fragment(shop).requireView();
        // The deal's screen lists only the deal's products: the jacket and the gloves are there
        // and the helmet, which is outside this deal, is not.
        assertTrue(Shop.text(run, deal, "Riding jacket") != null && Shop.text(deal, "Gloves") != null && Shop.text(deal, "Helmet") == null);

        shadowOf(shop).clickMenuItem(R.id.action_favorite);
        run.idle(1000);
        View favourites = Shop.fragment(shop).requireView();
        // The favourites screen shows only what was favourited above, so the helmet appears and
        // the unfavourited gloves do not.
        assertTrue(Shop.text(run, favourites, "Helmet") != null && Shop.text(favourites, "Gloves") == null);
    }

    @Test
    public void aVariantIsAddedToTheCartAndItsQuantityChanged() throws Exception {
        // Shop.open leaves the shop already loaded, in place of the home-tile path the first test
        // walks.
        MainActivity shop = Shop.open(run);
        Shop.click(run, Shop.row(Shop.text(run, shop.getWindow().getDecorView(), "Riding jacket")));
        View product = Shop.fragment(shop).requireView();
        // Size L is picked before "+", so the quantity of 2 goes onto the L variant of product 1.
        Shop.click(run, Shop.text(run, product, "L"));
        Shop.click(run, Shop.text(run, product, "+"));
        Shop.click(run, product.findViewById(R.id.buttonAddToCart));
        // The cart line is read from the server's store, which shows the add went through the
        // backend and not only into local state.
        ShopStore.CartLine line = run.backend.store.shop.carts.get(3L).lines.get(0);
        assertEquals(Arrays.asList(1L, "L", 2), Arrays.asList(line.prodId, line.variant, line.qty));

        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        CartFragment cart = (CartFragment) Shop.fragment(shop);
        // Rs.3000 is the two L jackets at 1500 each.
        assertTrue(AppRun.texts(cart.requireView()).contains("Rs.3000"));
        Shop.click(run, cart.requireView().findViewById(R.id.buttonQuantity));
        // The picker is a child dialog of CartFragment registered under the tag "quantityPicker",
        // so it is looked up through the fragment's child manager.
        QuantityPickerDialogFragment picker = (QuantityPickerDialogFragment) cart.getChildFragmentManager().findFragmentByTag("quantityPicker");
        Shop.click(run, picker.requireView().findViewById(R.id.textViewNumber1));
        // Picking 1 reaches the server line right away, the same CartLine object read above.
        assertEquals(1, line.qty);
        // one jacket at 1500 is below free shipping (2000): 50 is added on the server
        assertTrue(AppRun.texts(cart.requireView()).contains("Rs.1550"));
    }

    @Test
    public void anAddressIsAddedAndTheCartCheckedOutToThePaymentStep() throws Exception {
        // The line is put straight into user 3's server cart before the shop opens, so the cart
        // screen fetches it on first load.
        ShopStore shopStore = run.backend.store.shop;
        ShopStore.CartLine line = new ShopStore.CartLine();
        line.ecomOrdCartId = 7;
        // Product 3 in size S is the gloves at 480, the line the totals further down rest on.
        line.prodId = 3;
        line.variant = "S";
        line.qty = 2;
        shopStore.cartOf(3).lines.add(line);
        MainActivity shop = Shop.open(run);
        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        Shop.click(run, Shop.fragment(shop).requireView().findViewById(R.id.buttonCheckout));
        RecyclerView addresses = Shop.fragment(shop).requireView().findViewById(R.id.recyclerViewAddress);
        run.idle(600);
        // The first row of the address list opens the new-address form; the store holds no address
        // for this user yet.
        Shop.click(run, addresses.getChildAt(0));

        View form = Shop.fragment(shop).requireView();
        int[] fields = {R.id.editTextFullName, R.id.editTextMobileNumber, R.id.editTextHouseNo, R.id.editTextLocality,
                R.id.editTextCity, R.id.editTextState, R.id.editTextPincode};
        String[] values = {"Rider", "9876543210", "12 Lake Road", "Saket", "Delhi", "Delhi", "110017"};
        // Each field at index i gets values[i], so the two arrays have to stay in the same order
        // and length.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        Shop.click(run, form.findViewById(R.id.buttonAddAddress));
        // The pincode typed last is stored under the "pincode" key of the new address's detail
        // map.
        assertEquals("110017", shopStore.addresses.get(0).detail.get("pincode"));
        View address = Shop.row(Shop.text(run, Shop.fragment(shop).requireView(), "Rider"));
        Shop.click(run, address.findViewById(R.id.buttonDeliverHere));

        View upi = Shop.row(Shop.text(run, Shop.fragment(shop).requireView(), "UPI"));
        Shop.click(run, upi);
        // The UPI row is looked up again after the tap, so the VPA field and pay button come from
        // the row the list shows now.
        upi = Shop.row(Shop.text(run, Shop.fragment(shop).requireView(), "UPI"));
        ((EditText) upi.findViewById(R.id.editTextVpa)).setText("rider@upi");
        // the server's refusal of the cart is shown, and nothing is ordered
        int inStock = shopStore.product(3).stock.put("S", 1);
        Shop.click(run, upi.findViewById(R.id.buttonPayNow));
        assertEquals("Only 1 left in stock", ShadowToast.getTextOfLatestToast());
        // A refused cart leaves the order list empty, so orders.get(0) below is the order from the
        // second, accepted tap.
        assertTrue(shopStore.orders.isEmpty());
        shopStore.product(3).stock.put("S", inStock);
        Shop.click(run, upi.findViewById(R.id.buttonPayNow));

        // two gloves at 480 each, below free shipping: 960 + 50, computed on the server
        ShopStore.Order order = shopStore.orders.get(0);
        assertEquals(1010.0, ((Number) order.totals.get("totalFinalAmount")).doubleValue(), 0);
        // The order keeps the payment option the UPI choice sends, 6 here.
        assertEquals(6L, order.paymentOption);
        assertTrue(Shop.fragment(shop) instanceof ProcessPaymentFragment);
        WebView payment = Shop.fragment(shop).requireView().findViewById(R.id.webViewPaymentProcess);
        // The payment web view is loaded with the process-payment URL carrying the new order's id
        // as ecomOrdId.
        assertTrue(shadowOf(payment).getLastLoadedUrl().startsWith(EcomConstants.NetworkRequestUrls.PROCESS_PAYMENT + "?ecomOrdId=" + order.ecomOrdId));

        // back to the options: cards and net banking (PayU, which answers unpaid) fail that order's payment
        shop.onBackPressed();
        run.idle(600);
        View cards = Shop.row(Shop.text(run, Shop.fragment(shop).requireView(), "Cards and net banking"));
        Shop.click(run, cards);
        cards = Shop.row(Shop.text(run, Shop.fragment(shop).requireView(), "Cards and net banking"));
        Shop.click(run, cards.findViewById(R.id.buttonPayNow));
        assertTrue(run.shows(shop, "The payment did not go through"));
        // The last order in the list is the one this attempt made, and its payment status reads
        // Failed after the unpaid answer.
        assertEquals("Failed", shopStore.orders.get(shopStore.orders.size() - 1).paymentStatusText);
    }

    @Test
    public void aPlacedOrderShowsInHistoryWithItsLines() throws Exception {
        // An order is seeded straight into the store under user 3, so history lists it without
        // going through checkout.
        ShopStore.Order order = new ShopStore.Order();
        order.ecomOrdId = 4711;
        order.userId = 3;
        order.address = "Rider, 12 Lake Road, Saket, Delhi, Delhi - 110017";
        order.totals = Collections.singletonMap("totalFinalAmount", 1550.0);
        // Each order line is a map of display fields; LinkedHashMap keeps it open to the puts that
        // follow, unlike the singleton map it copies.
        order.lines.add(new LinkedHashMap<>(Collections.singletonMap("title", "Riding jacket")));
        order.lines.get(0).put("qty", 1);
        order.lines.get(0).put("variant", "L");
        order.lines.get(0).put("finalAmount", 1500.0);
        run.backend.store.shop.orders.add(order);

        run.open(new Intent(run.app, ProfileActivity.class));
        Shop.click(run, run.current.findViewById(R.id.buttonOrderHistory));
        OrderHistoryActivity history = (OrderHistoryActivity) run.next(3000);
        // The history row is found by its "ORDER ID #" label, which carries the seeded ecomOrdId
        // 4711.
        Shop.click(run, Shop.row(Shop.text(run, history.getWindow().getDecorView(), "ORDER ID #4711")));
        View lines = history.findViewById(R.id.recyclerViewOrderDetail);
        // The detail list shows the line's title and builds "Size: L" from its variant.
        assertTrue(Shop.text(run, lines, "Riding jacket") != null && Shop.text(lines, "Size: L") != null);
    }

    @Test
    public void theAddressBookFromProfileEditsAndDeletesAnAddress() throws Exception {
        ShopStore.Address saved = new ShopStore.Address();
        saved.addrId = 9;
        saved.userId = 3;
        saved.detail = new LinkedHashMap<>();
        // Keys and values are paired by index into the address's detail map, the same shape the
        // app reads and writes back.
        String[] keys = {"addrId", "name", "mobile", "addr", "area", "city", "state", "pincode", "status"};
        Object[] values = {9, "Rider", "9876543210", "12 Lake Road", "Saket", "Delhi", "Delhi", "110017", 1};
        for (int i = 0; i < keys.length; i++) {
            saved.detail.put(keys[i], values[i]);
        }
        run.backend.store.shop.addresses.add(saved);

        run.open(new Intent(run.app, ProfileActivity.class));
        Shop.click(run, run.current.findViewById(R.id.buttonAddressBook));
        AddressBookActivity book = (AddressBookActivity) run.next(3000);
        View row = Shop.row(Shop.text(run, book.getWindow().getDecorView(), "Rider"));
        // The edit button on the address book row starts a separate edit activity, which run.next
        // picks up.
        Shop.click(run, row.findViewById(R.id.buttonEditAddress));
        Activity edit = run.next(3000);
        ((EditText) edit.findViewById(R.id.editTextLocality)).setText("Hauz Khas");
        Shop.click(run, edit.findViewById(R.id.buttonSaveAddress));
        run.idle(1000);
        // The locality field is saved under the "area" key, and the test checks it on the same
        // Address object the store holds.
        assertEquals("Hauz Khas", saved.detail.get("area"));
        // A successful save finishes the edit screen, returning to the address book.
        assertTrue(edit.isFinishing());

        // The same row view from the book is tapped again, since the book is still open after the
        // edit screen finished.
        Shop.click(run, row.findViewById(R.id.buttonEditAddress));
        edit = run.next(3000);
        Shop.click(run, edit.findViewById(R.id.buttonDeleteAddress));
        run.idle(1000);
        // Delete sets the address's deleted flag rather than removing it from the store's list, so
        // the same object can still be checked.
        assertTrue(saved.deleted);
    }
}
