/*
 * Shows a splash screen while products, deals, banners and the cart load, then opens MainActivity
 * with all of them. Each source is observed through LiveData, and every delivery bumps a shared
 * counter, as does one delayed timeout tick. When the counter reaches TOTAL_RESPONSES, the
 * collected values are packed into a bundle, the next screen starts and the splash finishes. Login
 * state, read from shared preferences, decides which observer supplies the cart. An optional
 * product id from the launching intent picks a product to hand on.
 */
package in.nortavan.ecom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import in.nortavan.R;
import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.Banner;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Deals;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.CartRepo;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.ProductViewModel;
import in.nortavan.ecom.view_models.SplashActivityViewModel;
import in.nortavan.mobycy.activity.BaseActivity;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * The delay is in milliseconds. The timeout supplies one of the required counts, so the screen
     * cannot move on before it fires, even when all data has already arrived.
     */
    public static final int SPLASH_TIMEOUT = 800;
    /**
     * The five counts are the timeout, banners, products, deals and one cart value. The cart value
     * comes from whichever observer the cart branch below relies on.
     */
    public static final int TOTAL_RESPONSES = 5;
    /**
     * Every increment runs on the main thread: the Handler is created during onCreate, and
     * LiveData delivers to observers there. The increments therefore happen one at a time.
     */
    private int numberOfResponses = 0;

    private Handler handler = new Handler();

    private boolean loginStatus;

    private CartDetail cartDetail;
    private List<Product> productList;
    private List<Deals> dealsList;
    private Banner[] banners;

    private SplashActivityViewModel splashActivityViewModel;
    private ProductViewModel productViewModel;
    private CartViewModel cartViewModel;
    /**
     * -1 stands for no requested product; moveToNext compares it against each product id.
     */
    private long selectedProductId = -1;
    private Product defaultProduct = null;

    public static final String KEY_BUNDLE_PRODUCT_ID = "product_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ecom);

        NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(),
                "ACCESS_TOKEN");

        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getApplicationContext(),
                Constants.LOGIN_DATA, LoginData.class);

        // Any stored LoginData object counts as logged in; its contents are not examined.
        loginStatus = (loginData != null);

        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            if(bundle.containsKey(
        KEY_BUNDLE_PRODUCT_ID)){
                selectedProductId = bundle.getLong(KEY_BUNDLE_PRODUCT_ID);
            }
        }

        // The timer starts before any data is requested, so the minimum display time is measured
        // from screen creation.
        handler.postDelayed(new SplashTimeoutRunnable(), SPLASH_TIMEOUT);


        splashActivityViewModel = ViewModelProviders.of(this).get(SplashActivityViewModel.class);
        splashActivityViewModel.setRepository(new Repository(getApplicationContext()));

        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);

        splashActivityViewModel.setDb(MobycyDatabase.getDatabase(this),new CartRepo(MobycyDatabase.getDatabase(this)));

        splashActivityViewModel.getCartDetailLiveData().observe(this, new Observer<CartDetail>() {
            @Override
            public void onChanged(CartDetail cartDetail) {
                // Signed in with items: the local items go to syncCart, and getSyncResultLiveD
                // supplies the count. Signed in with an empty cart: cartViewModel gets a
                // repository, and its own cart LiveData supplies the count. Guest: this local cart
                // is the count.
                if (loginStatus && cartDetail.getCartProduct().size() != 0) {
                    splashActivityViewModel.syncCart(cartDetail.getCartProduct());
                } else if (loginStatus && cartDetail.getCartProduct().size() == 0) {
                    cartViewModel.setRepository(new Repository(getApplicationContext()));
                } else if (!loginStatus){
                    SplashActivity.this.cartDetail = cartDetail;
                    if (++numberOfResponses == TOTAL_RESPONSES) {
                        moveToNext();
                    }
                }

            }
        });

        splashActivityViewModel.getSyncResultLiveD().observe(this, new Observer<CartDetail>() {
            @Override
            public void onChanged(CartDetail status) {
                SplashActivity.this.cartDetail = status;
                if (++numberOfResponses == TOTAL_RESPONSES) {
                    moveToNext();
                }
            }
        });

        splashActivityViewModel.getBanners();
        splashActivityViewModel.getBannerLiveD().observe(this, new Observer<Banner[]>() {
            @Override
            public void onChanged(Banner[] banners) {
                SplashActivity.this.banners = banners;
                if (++numberOfResponses == TOTAL_RESPONSES) {
                    moveToNext();
                }
            }
        });

        productViewModel.setRepository(new Repository(getApplicationContext()));

        // Requests start before observers are attached. LiveData hands its latest value to an
        // observer when it begins observing, so an early result is not lost.
        productViewModel.getAllProducts(loginStatus);
        productViewModel.getDeals();

        productViewModel.getProductLiveData().observe(SplashActivity.this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                SplashActivity.this.productList = products;
                if (++numberOfResponses == TOTAL_RESPONSES) {
                    moveToNext();
                }
            }
        });

        productViewModel.getDealsLiveData().observe(SplashActivity.this, new Observer<List<Deals>>() {
            @Override
            public void onChanged(List<Deals> deals) {
                SplashActivity.this.dealsList = deals;
                if (++numberOfResponses == TOTAL_RESPONSES) {
                    moveToNext();
                }
            }
        });

        cartViewModel.getCartDetailLiveData().observe(SplashActivity.this, new Observer<CartDetail>() {
            @Override
            public void onChanged(CartDetail cartDetail) {
                SplashActivity.this.cartDetail = cartDetail;
                if (++numberOfResponses == TOTAL_RESPONSES) {
                    moveToNext();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout so it cannot call moveToNext after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Expects productList and dealsList to be set by their observers. Both are turned into arrays
     * because the bundle stores Parcelable arrays, not lists.
     */
    private void moveToNext() {

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);

        Bundle bundle = new Bundle();

        Product[] products = new Product[productList.size()];
        products = productList.toArray(products);

        Deals[] deals = new Deals[dealsList.size()];
        deals = dealsList.toArray(deals);

        // The loop never breaks, so if several products share the id, the last match is kept.
        for(Product product : products) {
            if(product.getProductId() == selectedProductId){
                defaultProduct = product;
            }
        }

        bundle.putParcelableArray("productList", products);
        bundle.putParcelable("cartDetail", cartDetail);
        bundle.putParcelableArray("dealsList", deals );
        bundle.putParcelableArray("banners", banners);

        // product_key is added only when the requested id matched a product; otherwise the key is
        // absent from the extras.
        if(defaultProduct != null){
            bundle.putParcelable("product_key",defaultProduct);
        }

        intent.putExtras(bundle);
        startActivity(intent);


        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    private class SplashTimeoutRunnable implements Runnable {


        @Override
        public void run() {
            // Adds the timeout's single count. If all four data counts are already in, this call
            // triggers moveToNext.
            if (++numberOfResponses == TOTAL_RESPONSES) {
                moveToNext();
            }
        }
    }
}
