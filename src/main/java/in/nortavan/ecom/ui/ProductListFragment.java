/*
 * Builds the shop's start screen from three parcelable arrays in its arguments: a banner pager, a
 * list of deal titles and a product list. Tapping a product or a deal navigates with a bundle
 * built here. Favourite taps go to the deal products view model, or to login for a logged-out
 * user. The activity-scoped cart view model is fetched in onCreate and observed in onViewCreated,
 * so every cart change rebuilds the options menu and its cart count.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import in.nortavan.R;
import in.nortavan.ecom.adapters.ProductListAdapter;
import in.nortavan.ecom.model.Banner;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Deals;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.ParallaxPageTransformer;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.DealProductsViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop's first screen: the banners, deals and products MainActivity passes in ("banners",
 * "dealsList", "productList"). Tapping a deal lists the products it names; tapping a product opens
 * its detail screen, and the fav icon toggles its favourite status, or asks for login. The action
 * bar's cart (with its count) and favourites icons open those screens.
 */
public class ProductListFragment extends BaseFragment implements ProductListAdapter.OnItemClickListener {

    /**
     * Read from the arguments in onViewCreated; the pager and deals adapters index into these
     * arrays directly, so both arguments must be present.
     */
    private Parcelable[] banners;
    private Parcelable[] deals;
    /**
     * A fixed-size list backed by the copied array; the adapter, the view model and openDeal all
     * share it.
     */
    private List<Product> products;
    private NavController navController;
    private DealProductsViewModel dealProductsViewModel;
    private CartViewModel cartViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Activity scope gives this fragment the same cart view model instance as the product
        // detail screen and the summary sheet.
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.ecom_enter));

        Bundle args = requireArguments();
        banners = args.getParcelableArray("banners");
        deals = args.getParcelableArray("dealsList");
        Parcelable[] productArray = args.getParcelableArray("productList");
        // A Parcelable[] cannot be cast to Product[], so Arrays.copyOf builds a Product[] copy; an
        // element of another type would throw ArrayStoreException here. The "productList" argument
        // must be present.
        products = Arrays.asList(Arrays.copyOf(productArray, productArray.length, Product[].class));

        ViewPager viewPagerBanner = view.findViewById(R.id.viewPagerBanner);
        viewPagerBanner.setPageTransformer(false, new ParallaxPageTransformer());
        viewPagerBanner.setAdapter(new BannerPagerAdapter());
        ((RecyclerView) view.findViewById(R.id.recyclerViewDeals)).setAdapter(new DealsAdapter());

        // Login is judged by the presence of stored LoginData and passed to the adapter, which
        // reports a logged-out favourite tap in the form onFavIconClick checks for.
        boolean loginStatus = NortavanUtils.getInstance().getObjectFromSharedPreference(getContext(), Constants.LOGIN_DATA, LoginData.class) != null;
        ProductListAdapter adapter = new ProductListAdapter(requireContext().getApplicationContext(), DealProductsFragment.LAYOUT_LINEAR, loginStatus);
        adapter.setClickListener(this);
        adapter.setList(products);
        ((RecyclerView) view.findViewById(R.id.recyclerViewProductList)).setAdapter(adapter);

        dealProductsViewModel = ViewModelProviders.of(this).get(DealProductsViewModel.class);
        dealProductsViewModel.setRepository(new Repository(requireContext().getApplicationContext()));
        // The view model is given the same list that the adapter shows.
        dealProductsViewModel.setList(products);
        dealProductsViewModel.getUpdateOperationStatus().observe(getViewLifecycleOwner(), event -> {
            ValueOperationResult result = event.getContentIfNotHandled();
            // Only failures are reported; a successful update shows no message here.
            if (result != null && !result.isSuccessful()) {
                NortavanUtils.showSnackBar(requireActivity(), "Favorites could not be updated");
            }
        });
        // Any cart change rebuilds the menu, which makes onPrepareOptionsMenu read the new count.
        cartViewModel.getCartDetailLiveData().observe(getViewLifecycleOwner(), cartDetail -> requireActivity().invalidateOptionsMenu());
    }

    /** Lists the products whose ids the deal names (productIds, comma separated). */
    private void openDeal(Deals deal) {
        // Ids are matched as exact strings after splitting on commas, with no trimming: "12,13"
        // matches products 12 and 13, while "12, 13" matches only 12.
        List<String> productIds = Arrays.asList(deal.getProductIds().split(","));
        List<Product> dealProducts = new ArrayList<>();
        // Walks this fragment's products, so the deal list keeps their order and leaves out any id
        // not among them; a duplicated id still adds its product only once.
        for (Product product : products) {
            if (productIds.contains(String.valueOf(product.getProductId()))) {
                dealProducts.add(product);
            }
        }
        Bundle dealArgs = new Bundle();
        dealArgs.putParcelableArray(DealProductsFragment.BUNDLE_KEY_DEAL_PRODUCTS, dealProducts.toArray(new Product[0]));
        navController.navigate(R.id.dealProductsFragment, dealArgs);
    }

    @Override
    public void onItemClick(Product selectedProduct) {
        Bundle productData = new Bundle();
        // The same key that ProductDetailFragment reads as BUNDLE_KEY_PRODUCT.
        productData.putParcelable("product_key", selectedProduct);
        navController.navigate(R.id.productDetailFragment, productData);
    }

    @Override
    public void onFavIconClick(Product product, int adapterPosition) {
        // A null product with position -1 means a logged-out user tapped the icon.
        if (product == null && adapterPosition == -1) {
            Utils.goForLogIn(getContext(), "ZYPP_STORE");
        } else {
            dealProductsViewModel.updateFavoriteStatus(product);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.fragment_cart || item.getItemId() == R.id.action_favorite) {
            // Both items navigate straight to their destination ids rather than through actions.
            navController.navigate(item.getItemId() == R.id.fragment_cart ? R.id.fragment_cart : R.id.favoritesFragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Reads the current value without waiting for one, so the count shows 0 until a cart has
        // loaded.
        CartDetail cartDetail = cartViewModel.getCartDetailLiveData().getValue();
        setCartCount(requireContext().getApplicationContext(), menu, cartDetail == null ? "0" : String.valueOf(cartDetail.getTotalQty()));
        super.onPrepareOptionsMenu(menu);
    }

    /** One image a banner. */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per banner in the arguments.
            return banners.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // ParallaxPageTransformer moves the page's view with id 0.
            imageView.setId(0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext())
                    .load(Constants.FILE_URL + ((Banner) banners[position]).getImageId())
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One title row a deal. */
    private class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; the root of the platform
            // layout simple_list_item_1 is a TextView, which onBindViewHolder relies on.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Deals deal = (Deals) deals[position];
            ((TextView) holder.itemView).setText(deal.getTitle());
            // The listener captures this row's deal, so a row that has been rebound opens the deal
            // it now shows.
            holder.itemView.setOnClickListener(v -> openDeal(deal));
        }

        @Override
        public int getItemCount() {
            return deals.length;
        }
    }
}
