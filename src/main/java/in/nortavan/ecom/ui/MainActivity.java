package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import in.nortavan.R;
import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.CartRepo;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;

/**
 * The shop: hosts the shop's fragments through the nav graph, starting with the product list
 * screen, given the banners, products and deals the ecom SplashActivity loaded ("banners",
 * "productList", "dealsList"). The cart it loaded ("cartDetail") seeds the shared
 * CartViewModel, which then works against the server for a logged-in user and the local cart
 * otherwise. A "product_key" extra opens that product's detail screen. The toolbar shows the
 * title the current fragment sets and, on the product screens, the cart and favourites icons.
 */
public class MainActivity extends AppCompatActivity {

    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ecom);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        boolean loginStatus = NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class) != null;

        CartViewModel cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        CartDetail cartDetail = extras.getParcelable("cartDetail");
        if (cartDetail != null && cartViewModel.getCartDetailLiveData().getValue() == null) {
            cartViewModel.setCartDetailLiveDValue(cartDetail);
        }
        if (loginStatus) {
            cartViewModel.setRepository(new Repository(getApplicationContext()));
        } else {
            MobycyDatabase db = MobycyDatabase.getDatabase(this);
            cartViewModel.setDb(db, new CartRepo(db));
        }

        ViewModelProviders.of(this).get(MainActivityViewModel.class).getActionBarTitle()
                .observe(this, title -> getSupportActionBar().setTitle(title));

        Bundle startArgs = new Bundle();
        for (String key : new String[]{"banners", "productList", "dealsList"}) {
            Parcelable[] array = extras.getParcelableArray(key);
            startArgs.putParcelableArray(key, array != null ? array : new Parcelable[0]);
        }
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        navController.setGraph(R.xml.nav_graph_ecom, startArgs);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> invalidateOptionsMenu());

        if (savedInstanceState == null && extras.containsKey("product_key")) {
            Bundle productArgs = new Bundle();
            productArgs.putParcelable("product_key", extras.getParcelable("product_key"));
            navController.navigate(R.id.productDetailFragment, productArgs);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ecom, menu);
        return true;
    }

    /**
     * The cart and favourites icons belong to the product screens; the fragments there fill in
     * the cart count and handle the taps.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int destination = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : 0;
        boolean productScreen = Arrays.asList(R.id.productListFragment, R.id.dealProductsFragment, R.id.favoritesFragment, R.id.productDetailFragment).contains(destination);
        menu.findItem(R.id.fragment_cart).setVisible(productScreen);
        menu.findItem(R.id.action_favorite).setVisible(productScreen);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Up on the first screen leaves the shop; elsewhere the fragments, then onSupportNavigateUp,
     * handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() == navController.getGraph().getStartDestination()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
