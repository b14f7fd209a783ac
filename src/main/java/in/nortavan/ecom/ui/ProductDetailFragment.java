/*
 * Shows one product passed in the fragment arguments and lets the user pick a variant and
 * quantity, add it to the cart or buy it at once, toggle its favourite flag and ask about delivery
 * to a pincode. onCreate reads the product and the login state, onViewCreated fills the views and
 * asks the detail view model for the favourite status, and onActivityCreated attaches observers to
 * the activity-wide cart view model. Cart and favourite actions are asynchronous. Click handlers
 * store what the answer will need in fields, such as buyNow or the toggled favourite flag, and the
 * observers read those fields when the result arrives.
 */
package in.nortavan.ecom.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;
import in.nortavan.ecom.QuantityCustomView;
import in.nortavan.ecom.adapters.VariantPickerAdapter;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.DataTypeConverter;
import in.nortavan.ecom.utils.Utils;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.ecom.view_models.ProductDetailViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

/**
 * One product ("product_key" argument): images, prices, description, variant and quantity
 * choice, add to cart or buy now (add, then open the cart), favourite toggle and a pincode
 * delivery check. A logged-out user is sent to login for the favourite.
 */
public class ProductDetailFragment extends BaseFragment implements VariantPickerAdapter.OnClickListener {

    public static final String BUNDLE_KEY_PRODUCT = "product_key";

    @BindView(R.id.viewPagerProductDetail)
    ViewPager viewPager;
    @BindView(R.id.tabLayoutProductImages)
    TabLayout tabLayout;
    @BindView(R.id.textViewBrandName)
    TextView brandTextView;
    @BindView(R.id.textViewProductTitle)
    TextView titleTextView;
    @BindView(R.id.textViewFinalPrice)
    TextView finalPriceTextView;
    @BindView(R.id.textViewOriginalPrice)
    TextView originalPriceTextView;
    @BindView(R.id.textViewDiscount)
    TextView discountTextView;
    @BindView(R.id.webViewDescription)
    WebView descriptionTextView;
    @BindView(R.id.buttonAddToCart)
    MaterialButton addToCartButton;
    @BindView(R.id.buttonBuyNow)
    MaterialButton buyNowButton;
    @BindView(R.id.customViewQuantiity)
    QuantityCustomView quantityCustomView;
    @BindView(R.id.frameProgressBar)
    FrameLayout frameProgressBar;
    @BindView(R.id.editTextPincode)
    EditText enterPincodeEditText;
    @BindView(R.id.buttonCheckDelivery)
    Button checkDeliveryButton;
    @BindView(R.id.imageViewFavoriteGray)
    ImageView grayFavoriteImageView;
    @BindView(R.id.imageViewFavorite)
    ImageView favoriteImageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardViewVariantContainer)
    CardView variantContainerCardView;
    @BindView(R.id.textViewReturn)
    TextView returnTextView;

    /**
     * Parcelable read from the arguments; its favourite flag is changed in place both as the user
     * toggles it and as the stored status arrives.
     */
    private Product product;
    /**
     * Parsed once in onCreate; an empty list hides the variant card and lets add-to-cart go ahead
     * without a choice.
     */
    private List<String> variants;
    /**
     * Set by the variant adapter's click callback; null means nothing has been chosen yet.
     */
    private String selectedVariant;
    /**
     * True when a LoginData object is stored in shared preferences; it is passed to the view
     * models and decides whether a favourite tap goes to login.
     */
    private boolean loginStatus;
    /**
     * Remembers which button started the pending add-to-cart, so the result observer knows whether
     * to open the cart or show a snackbar.
     */
    private boolean buyNow;
    private NavController navController;
    private CartViewModel cartViewModel;
    private ProductDetailViewModel productDetailViewModel;
    /**
     * Latest cart from the shared cart view model; until the first value arrives it is null, so
     * add-to-cart sends -1 as the cart id and the badge shows 0.
     */
    private CartDetail cartDetail;
    /**
     * Kept from onPrepareOptionsMenu so the cart observer can refresh the badge later; it is null
     * until the menu has been prepared.
     */
    private Menu optionsMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only the presence of stored login data is checked, once each time the fragment is
        // created.
        loginStatus = NortavanUtils.getInstance().getObjectFromSharedPreference(getActivity(), Constants.LOGIN_DATA, LoginData.class) != null;
        // The argument must be present, because the next line reads its variants at once.
        product = requireArguments().getParcelable(BUNDLE_KEY_PRODUCT);
        variants = DataTypeConverter.stringToList(product.getVariants());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);

        String rupee = getString(R.string.Rs);
        viewPager.setAdapter(new ImagePagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
        brandTextView.setText(product.getBrand());
        titleTextView.setText(product.getTitle());
        finalPriceTextView.setText(rupee + Utils.formatDouble(product.getFinalPrice()));
        originalPriceTextView.setText(rupee + Utils.formatDouble(product.getPrice()));
        // OR-ing in the flag keeps the view's other paint flags while striking the old price
        // through.
        originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountTextView.setText(getString(R.string.shop_discount_percent, product.getDiscountPer()));
        // Original price and discount are shown only for a positive discount: 15 shows both, while
        // 0 hides both and leaves just the final price.
        int discountVisibility = product.getDiscountPer() > 0 ? View.VISIBLE : View.GONE;
        originalPriceTextView.setVisibility(discountVisibility);
        discountTextView.setVisibility(discountVisibility);
        // The description is rendered as HTML; a null description loads an empty page.
        descriptionTextView.loadDataWithBaseURL(null, product.getDescription() != null ? product.getDescription() : "", "text/html", "UTF-8", null);
        frameProgressBar.setVisibility(View.GONE);

        variantContainerCardView.setVisibility(variants.isEmpty() ? View.GONE : View.VISIBLE);
        VariantPickerAdapter variantAdapter = new VariantPickerAdapter();
        variantAdapter.setList(variants);
        variantAdapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(variantAdapter);
        // Each new view starts with no variant chosen, so after the view is recreated the user
        // must pick again before adding to the cart.
        selectedVariant = null;

        // Shows the flag the product arrived with until the view model reports the stored status.
        showFavorite();
        productDetailViewModel = ViewModelProviders.of(this).get(ProductDetailViewModel.class);
        productDetailViewModel.setRepository(new Repository(requireContext().getApplicationContext()));
        // Tied to the view lifecycle; it writes the reported status into the product before
        // redrawing the icons, so later toggles start from that value.
        productDetailViewModel.getProductFavoriteStatusLiveD().observe(getViewLifecycleOwner(), favourite -> {
            product.setFavourite(favourite);
            showFavorite();
        });
        productDetailViewModel.getProductFavoriteStatus(loginStatus, product.getProductId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped view models are shared with the host activity and the other shop
        // screens, so the title set here appears in the activity's action bar.
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_product_detail));

        cartViewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);
        cartViewModel.getCartDetailLiveData().observe(getViewLifecycleOwner(), cartDetailResponse -> {
            cartDetail = cartDetailResponse;
            // Cart data can arrive before the menu exists; in that case onPrepareOptionsMenu shows
            // the count from cartDetail instead.
            if (optionsMenu != null) {
                setCartCount(requireContext().getApplicationContext(), optionsMenu, String.valueOf(cartDetailResponse.getTotalQty()));
            }
        });
        cartViewModel.getAddToCartResult().observe(getViewLifecycleOwner(), event -> {
            Boolean added = event.getContentIfNotHandled();
            // With null content there is nothing to act on, so the progress shown by addToCart is
            // left as it is.
            if (added == null) {
                return;
            }
            NortavanVolley.getInstance().dismissProgress();
            if (!added) {
                NortavanUtils.showSnackBar(requireActivity(), getString(R.string.shop_add_to_cart_failed));
            } else if (buyNow) {
                navController.navigate(R.id.action_productDetailFragment_to_fragment_cart);
            } else {
                Snackbar.make(requireView(), R.string.shop_added_to_cart, Snackbar.LENGTH_LONG)
                        .setAction(R.string.shop_view_cart, v -> navController.navigate(R.id.action_productDetailFragment_to_fragment_cart))
                        .show();
            }
        });
        cartViewModel.getUpdateOperationStatus().observe(getViewLifecycleOwner(), event -> {
            ValueOperationResult result = event.getContentIfNotHandled();
            if (result == null) {
                return;
            }
            if (result.isSuccessful()) {
                NortavanUtils.showSnackBar(requireActivity(), product.getFavourite() == 1 ? "Added to favorites" : "Removed from favorites");
            } else {
                // The icon was flipped before the request in onFavIconClick, so a failed update
                // flips it back (for example 0 back to 1 after a failed removal) and redraws the
                // icons.
                product.setFavourite(product.getFavourite() == 1 ? 0 : 1);
                showFavorite();
                NortavanUtils.showSnackBar(requireActivity(), "Favorites could not be updated");
            }
        });
    }

    /**
     * Exactly one of the two heart icons is visible: the coloured one for a favourite value of 1,
     * the gray one for any other value.
     */
    private void showFavorite() {
        boolean favourite = product.getFavourite() == 1;
        favoriteImageView.setVisibility(favourite ? View.VISIBLE : View.GONE);
        grayFavoriteImageView.setVisibility(favourite ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onVariantClick(String variant) {
        selectedVariant = variant;
    }

    @OnClick(R.id.buttonAddToCart)
    void onAddToCartClick() {
        addToCart(false);
    }

    @OnClick(R.id.buttonBuyNow)
    void onBuyNowClick() {
        addToCart(true);
    }

    /**
     * A product with variants needs one chosen. The cart view model answers through its
     * add-to-cart result (or a toast when the line would pass the quantity limit).
     */
    private void addToCart(boolean buyNow) {
        // Only products with variants need a choice; for them a missing selection stops here with
        // a snackbar and sends no request.
        if (!variants.isEmpty() && selectedVariant == null) {
            NortavanUtils.showSnackBar(requireActivity(), getString(R.string.shop_select_variant));
            return;
        }
        // Stored before the request because the answer comes back later, through the observer set
        // up in onActivityCreated.
        this.buyNow = buyNow;
        // The add-to-cart result observer dismisses the progress shown here.
        NortavanVolley.getInstance().showProgress(getActivity());
        long ecomCartId = cartDetail != null ? cartDetail.getEcomCartId() : -1;
        // The quantity comes from the quantity view; products without variants send an empty
        // string as the variant.
        cartViewModel.addToCart(loginStatus, ecomCartId, product, quantityCustomView.getQuantity(), selectedVariant != null ? selectedVariant : "");
    }

    @OnClick(R.id.buttonCheckDelivery)
    void onCheckDeliveryClick() {
        // The text is trimmed first, so input of only spaces counts as empty and gets the error
        // instead of a request.
        String pincode = enterPincodeEditText.getText().toString().trim();
        if (pincode.isEmpty()) {
            enterPincodeEditText.setError("Field cannot be empty");
            return;
        }
        productDetailViewModel.checkPincodeAvailability(pincode);
    }

    @OnClick({R.id.imageViewFavoriteGray, R.id.imageViewFavorite})
    void onFavIconClick() {
        if (!loginStatus) {
            // A logged-out user is sent to login, and the favourite flag is left unchanged.
            in.nortavan.mobycy.utils.Utils.goForLogIn(getContext(), "ZYPP_STORE");
            return;
        }
        // The flag and icons change before the request so the tap shows at once; the update-status
        // observer reverts them if the request fails.
        product.setFavourite(product.getFavourite() == 1 ? 0 : 1);
        showFavorite();
        cartViewModel.updateFavoriteStatus(product);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        optionsMenu = menu;
        // The badge shows "0" until a cart has arrived.
        setCartCount(requireContext().getApplicationContext(), menu, cartDetail == null ? "0" : String.valueOf(cartDetail.getTotalQty()));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The cart and favourites items use this fragment's own navigation actions; any other item
        // falls through to the superclass.
        if (item.getItemId() == R.id.fragment_cart) {
            navController.navigate(R.id.action_productDetailFragment_to_fragment_cart);
            return true;
        } else if (item.getItemId() == R.id.action_favorite) {
            navController.navigate(R.id.action_productDetailFragment_to_favoritesFragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The product's picture; the tab dots under it follow the pages. */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // There is a single page, the thumbnail, so the tab strip shows one tab.
            return 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's view itself as its key, so comparing identity
            // matches a page to its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image URL is the file base URL plus the thumbnail name; the placeholder shows
            // until Glide has loaded it.
            Glide.with(container.getContext())
                    .load(Constants.FILE_URL + product.getThumbnailImg())
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
