/*
 * Lists the user's favorite products, lets them open a product's detail, toggle its favorite flag
 * or go to the cart, and shows the cart quantity in the action bar. Login state, read from stored
 * login data in onCreate, configures the adapter, which then outlives each view. After
 * onViewCreated binds the views, the fragment-scoped favorites view model loads the list into
 * LiveData that fills the adapter and toggles the empty message; update results come back as
 * one-shot events shown as snackbars. The cart count has two writers that share the optionsMenu
 * and cartDetail fields: the activity-scoped cart observer and onPrepareOptionsMenu, so the count
 * is right whichever runs first.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.nortavan.R;
import in.nortavan.ecom.adapters.ProductListAdapter;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.Event;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.FavoritesViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.Objects;

public class FavoritesFragment extends BaseFragment implements ProductListAdapter.OnItemClickListener {

    /**
     * Codes for setupRecyclerView; any other value leaves the RecyclerView with no layout manager
     * or adapter.
     */
    public static final int LAYOUT_GRID = 0;
    public static final int LAYOUT_LINEAR = 1;

    private ProductListAdapter adapter;
    private FavoritesViewModel favoritesViewModel;
    private MainActivityViewModel mainActivityViewModel;
    @BindView(R.id.recyclerViewFavorites)
    RecyclerView recyclerView;
    private NavController navController;
    private Menu optionsMenu;
    private CartViewModel cartViewModel;
    /**
     * Latest cart emission; null until the first one arrives, in which case the menu shows "0".
     */
    private CartDetail cartDetail;
    /**
     * True when a login data object is found in shared preferences; passed to the adapter.
     */
    private boolean loginStatus;
    @BindView(R.id.textView)
    TextView favoritesEmptyTextView;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    NortavanUtils.getInstance().getFromSharedPreference(getActivity(), "ACCESS_TOKEN");
    LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getActivity(), Constants.LOGIN_DATA, LoginData.class);
    if (loginData == null) {
      loginStatus = false;
    } else {
      loginStatus = true;
    }
    // Built here rather than with the view, so the same adapter and its list survive view
    // re-creation; onDestroyView detaches it from the old RecyclerView.
    adapter = new ProductListAdapter(getContext().getApplicationContext(), 1, loginStatus);
  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupRecyclerView, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, view); // For BindView to work
        navController = Navigation.findNavController(view);
        setupRecyclerView(LAYOUT_LINEAR);
        favoritesViewModel = ViewModelProviders.of(this).get(FavoritesViewModel.class);
        // The repository must be set before getFavorites triggers the load.
        favoritesViewModel.setRepository(new Repository(getContext().getApplicationContext()));
        favoritesViewModel.getFavorites();
        // Observers use the view lifecycle owner, so they stop with the view and are re-added when
        // a new view is created.
        favoritesViewModel.getFavoritesLiveD().observe(getViewLifecycleOwner(), favoritesList -> {
            // For example, an empty list shows the empty text and hands the adapter an empty list.
            updateFavoritesEmptyTextView(favoritesList.size());
            adapter.setList(favoritesList);
        });

        favoritesViewModel.getUpdateOperationStatus().observe(getViewLifecycleOwner(), new Observer<Event<ValueOperationResult>>() {
            @Override
            public void onChanged(Event<ValueOperationResult> valueOperationResultEvent) {
                // The result is wrapped in an Event so a redelivery to a new observer does not
                // show the same snackbar twice.
                if (valueOperationResultEvent.isHasBeenHandled()) {
                    return;
                }
                ValueOperationResult<Product> result = valueOperationResultEvent.getContentIfNotHandled();
                Product updatedProduct = result.getObject();
                if (result.isSuccessful()) {
                    // Only 1 and 0 produce a message; any other favourite value on success shows
                    // nothing.
                    if (updatedProduct.getFavourite() == 1) {
                        NortavanUtils.showSnackBar(Objects.requireNonNull(getActivity()), "Added to favorites");
                    } else if (updatedProduct.getFavourite() == 0) {
                        NortavanUtils.showSnackBar(Objects.requireNonNull(getActivity()), "Removed from favorites");

                    }

                } else {
                    NortavanUtils.showSnackBar(Objects.requireNonNull(getActivity()), "Favorites could not be updated");
                }
            }
        });

    }

    private void updateFavoritesEmptyTextView(int numberOfItems) {
        if (numberOfItems == 0) {
            favoritesEmptyTextView.setVisibility(View.VISIBLE);

        } else {
            favoritesEmptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so the title is set on the shared action bar state seen by the host
        // activity.
        mainActivityViewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);
        mainActivityViewModel.setActionBarTitle(getResources().getString(R.string.title_action_bar_favorite));

        cartViewModel = ViewModelProviders.of(getActivity()).get(CartViewModel.class);

        //show totalQty of cart in action bar
        cartViewModel.getCartDetailLiveData().observe(getViewLifecycleOwner(), new Observer<CartDetail>() {
            @Override
            public void onChanged(CartDetail cartDetail) {
                FavoritesFragment.this.cartDetail = cartDetail;
                // The menu may not be prepared yet; in that case the stored cartDetail is applied
                // later by onPrepareOptionsMenu.
                if (optionsMenu != null)
                    setCartCount(getContext().getApplicationContext(), optionsMenu, String.valueOf(cartDetail.getTotalQty()));
            }
        });
    }

    private void setupRecyclerView(int layoutCode) {
        // Both branches attach this fragment as the click listener and the same adapter; only the
        // layout manager differs, a two-column grid versus a vertical list.
        if(layoutCode == LAYOUT_GRID) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        }
        else if(layoutCode == LAYOUT_LINEAR){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);

        }
    }

  @Override
  public void onItemClick(Product selectedProduct) {
    Bundle bundle = new Bundle();
    // The detail destination receives the product as a Parcelable under "product_key".
    bundle.putParcelable("product_key", selectedProduct);
    navController.navigate(R.id.action_favoritesFragment_to_productDetailFragment, bundle);
  }

    @Override
	public void onFavIconClick(Product targetProduct, int productPosition) {
    // A null product with position -1 marks a tap made while logged out; the login flow is opened
    // instead of updating a favorite.
    if(targetProduct == null && productPosition == -1) {
      Utils.goForLogIn(getContext(), "ZYPP_STORE");
    }else{
      favoritesViewModel.updateFavoriteStatus(targetProduct);
    }
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home pops the back stack and the cart icon opens the cart; other items fall through to
        // the superclass.
        switch (id) {
            case android.R.id.home:
                navController.popBackStack();
                return true;

            case R.id.fragment_cart:
                navController.navigate(R.id.action_favoritesFragment_to_fragment_cart);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem favoriteIcon = menu.findItem(R.id.action_favorite);
        // The favorite action is hidden on this screen.
        favoriteIcon.setVisible(false);
        // If the cart observer has not fired yet, the count falls back to "0" below and is updated
        // when cartDetail arrives.
        optionsMenu = menu; //kept so the cart observer can update the cart count later
        if (cartDetail == null) {
            setCartCount(getContext().getApplicationContext(), menu, "0");
        } else {
            setCartCount(getContext().getApplicationContext(), menu, String.valueOf(cartDetail.getTotalQty()));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached first; unbind then nulls the bound
        // fields.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Cancel all pending api requests if any
        if (favoritesViewModel != null) {
            favoritesViewModel.cancelAllRequests();
        }
    }
}
