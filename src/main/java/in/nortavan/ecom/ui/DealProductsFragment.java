/*
 * Shows the deal products passed in through the fragment arguments as a single-column list.
 * Tapping a product opens its detail screen. The favourite icon either starts login or toggles the
 * product's favourite state. onCreate reads the login state and the product array and builds the
 * adapter. onViewCreated binds views, attaches the adapter and feeds the list to a fragment-scoped
 * view model whose favourite-update results come back as one-shot events shown in snackbars.
 * onActivityCreated observes the activity-scoped cart data. The cart count badge is written either
 * from that observer or from onPrepareOptionsMenu, through the shared cartDetail and optionsMenu
 * fields, whichever runs later.
 */
package in.nortavan.ecom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import in.nortavan.R;
import in.nortavan.ecom.adapters.ProductListAdapter;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.DealProductsViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DealProductsFragment extends BaseFragment implements ProductListAdapter.OnItemClickListener {

    /**
     * Argument key under which the caller supplies a Parcelable array of Product objects.
     */
    public static final String BUNDLE_KEY_DEAL_PRODUCTS = "dealProducts";

    /**
     * Layout choices for setupRecyclerView; the shown code only passes LAYOUT_LINEAR.
     */
    public static final int LAYOUT_GRID = 0;
    public static final int LAYOUT_LINEAR = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CartViewModel cartViewModel;
    /**
     * Latest cart data from the activity-scoped view model. It is null until the first emission,
     * and the menu then shows "0".
     */
    private CartDetail cartDetail;
    private List<Product> dealProductsList;
    private NavController navController;
    private ProductListAdapter adapter;
    private DealProductsViewModel dealProductsViewModel;
    /**
     * Set in onPrepareOptionsMenu. While it is null, the cart observer skips the badge update.
     */
    private Menu optionsMenu;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * True only when a stored LoginData object could be read back. It is handed to the adapter.
     */
    private boolean loginStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        NortavanUtils.getInstance().getFromSharedPreference(getActivity(), "ACCESS_TOKEN");
        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getActivity(), Constants.LOGIN_DATA, LoginData.class);

        this.loginStatus = (loginData != null);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments or no key, dealProductsList stays null, and both the adapter and
            // the view model receive null.
            if (args.containsKey(BUNDLE_KEY_DEAL_PRODUCTS)) {
                Parcelable[] parcelableArray = args.getParcelableArray(BUNDLE_KEY_DEAL_PRODUCTS);
                // getParcelableArray yields Parcelable[], which cannot be cast to Product[].
                // Arrays.copyOf with Product[].class builds a typed array instead, throwing
                // ArrayStoreException for a non-Product element. Arrays.asList then wraps it as a
                // fixed-size list.
                this.dealProductsList = Arrays.asList(Arrays.copyOf(parcelableArray, parcelableArray.length, Product[].class));
            }
        }

        // The adapter is created before any view exists, so every call to setupRecyclerView reuses
        // this one instance. requireNonNull throws if the fragment is not attached.
        adapter = new ProductListAdapter(Objects.requireNonNull(getContext()).getApplicationContext(), LAYOUT_LINEAR, loginStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupRecyclerView, because recyclerView is only assigned here.
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);
        setupRecyclerView(LAYOUT_LINEAR);

        // The view model is scoped to this fragment. Its repository and list are set again each
        // time the view is created.
        dealProductsViewModel = ViewModelProviders.of(this).get(DealProductsViewModel.class);
        dealProductsViewModel.setRepository(new Repository(Objects.requireNonNull(getContext()).getApplicationContext()));
        dealProductsViewModel.setList(dealProductsList);

        // The observer is tied to the view lifecycle, and the event wrapper lets each update
        // result be shown at most once, even when it is re-delivered.
        dealProductsViewModel.getUpdateOperationStatus().observe(getViewLifecycleOwner(), booleanEvent -> {
            if (!booleanEvent.isHasBeenHandled()) {
                ValueOperationResult operationResult = booleanEvent.getContentIfNotHandled();
                // The result carries the product with its new favourite flag. 1 shows "Added to
                // favorites" with a shortcut to favourites, 0 shows a removal message, and any
                // other value shows nothing.
                Product currentProduct = (Product) operationResult.getObject();
                if (operationResult.isSuccessful()) {
                    if (currentProduct.getFavourite() == 1) {
                        Snackbar.make(getView(), "Added to favorites", Snackbar.LENGTH_LONG)
                                .setAction("Favorites", v -> {
                                    navController.navigate(R.id.action_dealProductsFragment_to_favoritesFragment);
                                })
                                .show();
                    } else if (currentProduct.getFavourite() == 0) {
                        NortavanUtils.showSnackBar((Activity) Objects.requireNonNull(getActivity()), "Removed from favorites");
                    }
                } else {
                    NortavanUtils.showSnackBar((Activity) Objects.requireNonNull(getActivity()), "Favorites could not be updated");
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These view models are shared across the activity. One sets the action bar title; the
        // other supplies the cart count.
        mainActivityViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(MainActivityViewModel.class);
        mainActivityViewModel.setActionBarTitle((getResources().getString(R.string.title_action_bar_deals)));

        cartViewModel = ViewModelProviders.of(getActivity()).get(CartViewModel.class);
        // Each cart emission is stored for later menu preparation. The badge is updated at once
        // only if the menu has already been prepared.
        cartViewModel.getCartDetailLiveData().observe(getViewLifecycleOwner(), cartDetailResponse -> {
            cartDetail = cartDetailResponse;
            if (optionsMenu != null) {
                setCartCount(Objects.requireNonNull(getContext()).getApplicationContext(), optionsMenu, String.valueOf(cartDetailResponse.getTotalQty()));
            }
        });
    }

    /**
     * Both branches differ only in the layout manager: a two-column grid or a single column. Any
     * other value leaves the list unconfigured.
     */
    private void setupRecyclerView(int layoutType) {
        if (layoutType == LAYOUT_GRID) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter.setClickListener(this);
            adapter.setList(dealProductsList);
            recyclerView.setAdapter(adapter);
        } else if (layoutType == LAYOUT_LINEAR) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter.setClickListener(this);
            adapter.setList(dealProductsList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(Product selectedProduct) {
        Bundle productData = new Bundle();
        // The detail screen receives the product under "product_key".
        productData.putParcelable("product_key", selectedProduct);
        navController.navigate(R.id.action_dealProductsFragment_to_productDetailFragment, productData);
    }

    @Override
    public void onFavIconClick(Product product, int adapterPosition) {
        // The adapter signals "login required" with a null product and position -1. In that case
        // the login flow opens instead of a favourite update.
        if (product == null && adapterPosition == -1) {
            Utils.goForLogIn(getContext(), "ZYPP_STORE");
        } else {
            // The outcome arrives later through the getUpdateOperationStatus observer set up in
            // onViewCreated.
            dealProductsViewModel.updateFavoriteStatus(product);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragment_cart:
                navController.navigate(R.id.action_dealProductsFragment_to_fragment_cart);
                return true;

            case R.id.action_favorite:
                navController.navigate(R.id.action_dealProductsFragment_to_favoritesFragment);
                return true;

            case android.R.id.home:
                navController.popBackStack();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.optionsMenu = menu;

        // Before the first cart emission the badge shows "0"; after it, the stored total quantity
        // is used.
        if (cartDetail == null) {
            setCartCount(Objects.requireNonNull(getContext()).getApplicationContext(), menu, "0");
        } else {
            setCartCount(Objects.requireNonNull(getContext()).getApplicationContext(), menu, String.valueOf(cartDetail.getTotalQty()));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is only created in onViewCreated, so it can still be null here if no view
        // was ever made. cancelAllRequests stops its pending work.
        if (dealProductsViewModel != null) {
            dealProductsViewModel.cancelAllRequests();
        }
    }
}
