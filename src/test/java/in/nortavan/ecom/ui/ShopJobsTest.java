package in.nortavan.ecom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.ShopStore;
import in.nortavan.ecom.model.Deals;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;

/** The shop's jobs from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        Shop.start(run);
        run.signedIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theShopOpensOnTheServersDealsAndAProductIsFavourited() throws Exception {
        run.open(new Intent(run.app, HomeScreenActivity.class));
        run.idle(500);
        Shop.click(run, run.current.findViewById(R.id.zyppmart));
        assertEquals(SplashActivity.class, run.next(3000).getClass());
        MainActivity shop = (MainActivity) run.next(15000);
        run.idle(1000);

        Parcelable[] deals = shop.getIntent().getParcelableArrayExtra("dealsList");
        assertEquals("Monsoon sale", ((Deals) deals[0]).getTitle());
        assertEquals(2, deals.length);
        assertEquals(2, shop.getIntent().getParcelableArrayExtra("banners").length);
        View helmet = Shop.row(Shop.text(run, shop.getWindow().getDecorView(), "Helmet"));
        Shop.click(run, helmet.findViewById(R.id.imageViewFavorite));
        assertEquals(Collections.singleton(2L), run.backend.store.shop.favourites.get(3L));

        shadowOf(shop).clickMenuItem(R.id.action_favorite);
        run.idle(1000);
        View favourites = Shop.fragment(shop).requireView();
        assertTrue(Shop.text(run, favourites, "Helmet") != null && Shop.text(favourites, "Gloves") == null);
    }

    @Test
    public void aVariantIsAddedToTheCartAndItsQuantityChanged() throws Exception {
        MainActivity shop = Shop.open(run);
        Shop.click(run, Shop.row(Shop.text(run, shop.getWindow().getDecorView(), "Riding jacket")));
        View product = Shop.fragment(shop).requireView();
        Shop.click(run, Shop.text(run, product, "L"));
        Shop.click(run, Shop.text(run, product, "+"));
        Shop.click(run, product.findViewById(R.id.buttonAddToCart));
        ShopStore.CartLine line = run.backend.store.shop.carts.get(3L).lines.get(0);
        assertEquals(Arrays.asList(1L, "L", 2), Arrays.asList(line.prodId, line.variant, line.qty));

        shadowOf(shop).clickMenuItem(R.id.fragment_cart);
        run.idle(600);
        CartFragment cart = (CartFragment) Shop.fragment(shop);
        assertTrue(AppRun.texts(cart.requireView()).contains("Rs.3000"));
        Shop.click(run, cart.requireView().findViewById(R.id.buttonQuantity));
        QuantityPickerDialogFragment picker = (QuantityPickerDialogFragment) cart.getChildFragmentManager().findFragmentByTag("quantityPicker");
        Shop.click(run, picker.requireView().findViewById(R.id.textViewNumber1));
        assertEquals(1, line.qty);
        // one jacket at 1500 is below free shipping (2000): 50 is added on the server
        assertTrue(AppRun.texts(cart.requireView()).contains("Rs.1550"));
    }
}
