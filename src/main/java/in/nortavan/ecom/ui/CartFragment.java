/*
 * Shows the cart held by the activity-scoped CartViewModel and turns user actions into view model
 * calls. showCart is the one place that reacts to new cart data: it hides both progress
 * indicators, fills CartAdapter, and switches between the list with its checkout bar and the
 * empty-cart group. Row buttons and the picker dialogs report back by list position through
 * onQuantityChange and onSizeChange. These show a progress dialog and pass loginStatus to the view
 * model, which can then treat a guest's cart apart from a logged-in user's.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import in.nortavan.R;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.CartProductDetail;
import in.nortavan.ecom.utils.DataTypeConverter;
import in.nortavan.ecom.utils.Utils;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: one row per product line (remove, quantity picker, variant picker), the amount to pay
 * and the savings, and checkout, which needs a logged-in user. The totals open the price summary.
 * An empty cart shows its picture and "continue shopping".
 */
public class CartFragment extends BaseFragment implements VariantPickerDialogFragment.ValueChangeCallback,
        QuantityPickerDialogFragment.ValueChangeCallback {

    /**
     * These tags let onSizeChange find the open variant picker in the child fragment manager and
     * dismiss it.
     */
    private static final String TAG_VARIANT_PICKER = "variantPicker";
    private static final String TAG_QUANTITY_PICKER = "quantityPicker";

    @BindView(R.id.textViewFinalAmount)
    TextView finalAmountTextView;
    @BindView(R.id.buttonCheckout)
    MaterialButton checkoutButton;
    @BindView(R.id.textViewSavings)
    TextView savingsTextView;
    @BindView(R.id.recyclerViewCart)
    RecyclerView recyclerView;
    @BindView(R.id.frameProgressBar)
    FrameLayout frameProgressBar;
    @BindView(R.id.groupEmptyCart)
    Group emptyCartGroup;
    @BindView(R.id.buttonContinueShopping)
    Button continueShoppingButton;
    @BindView(R.id.imageViewEmptyCart)
    ImageView emptyCartImageView;

    /**
     * Read once in onCreate, so a login made elsewhere is not seen until this fragment is created
     * again.
     */
    private boolean loginStatus;
    private NavController navController;
    private CartViewModel cartViewModel;
    private CartAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored LoginData object means logged in; a null read means guest.
        loginStatus = NortavanUtils.getInstance().getObjectFromSharedPreference(getActivity(), Constants.LOGIN_DATA, LoginData.class) != null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);
        adapter = new CartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Stays visible until the first cart arrives in showCart.
        frameProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_cart));
        // Activity-scoped, so the same cart data is shared with other fragments of this activity.
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);
        // Observing with the view lifecycle drops the observer when the view is destroyed, so
        // returning to this screen does not add a second one. LiveData delivers a value it already
        // holds right away.
        cartViewModel.getCartDetailLiveData().observe(getViewLifecycleOwner(), this::showCart);
    }

    private void showCart(CartDetail cartDetail) {
        frameProgressBar.setVisibility(View.GONE);
        // Also closes the dialog shown by onQuantityChange or onSizeChange, because their result
        // comes back through this same LiveData.
        NortavanVolley.getInstance().dismissProgress();
        // A null product list is treated as an empty cart.
        List<CartProductDetail> products = cartDetail.getCartProduct() != null ? cartDetail.getCartProduct() : new ArrayList<>();
        adapter.setList(products);
        boolean empty = products.isEmpty();
        emptyCartGroup.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The checkout bar is looked up here because ButterKnife does not bind it.
        requireView().findViewById(R.id.layoutCartCheckout).setVisibility(empty ? View.GONE : View.VISIBLE);
        String rupee = getString(R.string.Rs);
        finalAmountTextView.setText(rupee + Utils.formatDouble(cartDetail.getTotalFinalAmount()));
        savingsTextView.setText(getString(R.string.shop_savings, rupee + Utils.formatDouble(cartDetail.getTotalDiscount())));
        // No savings line is shown when the total discount is 0 or less.
        savingsTextView.setVisibility(cartDetail.getTotalDiscount() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.textViewFinalAmount, R.id.textViewSavings, R.id.label})
    void onLabelClick() {
        // Tapping the amount, the savings line or the label opens the same summary sheet.
        navController.navigate(R.id.action_fragment_cart_to_summaryBottomSheetDialogFragment);
    }

    @OnClick(R.id.buttonCheckout)
    void onProceedToCheckoutClick() {
        if (!loginStatus) {
            // Guests are sent to login instead of to address selection.
            in.nortavan.mobycy.utils.Utils.goForLogIn(getContext(), "ZYPP_STORE");
        } else {
            navController.navigate(R.id.action_fragment_cart_to_deliveryDetailListFragment);
        }
    }

    @OnClick(R.id.buttonContinueShopping)
    void onContinueShoppingClick() {
        // false keeps the deals screen itself and removes only the screens above it.
        navController.popBackStack(R.id.dealProductsFragment, false);
    }

    @Override
    public void onSizeChange(int position, String value) {
        // Only the variant picker is dismissed here. It is found by tag because showPicker keeps
        // no reference to it.
        Fragment picker = getChildFragmentManager().findFragmentByTag(TAG_VARIANT_PICKER);
        if (picker != null) {
            ((DialogFragment) picker).dismiss();
        }
        NortavanVolley.getInstance().showProgress(getActivity());
        // position indexes the adapter's list, which is the cart's own product list, so the view
        // model resolves it against the same cart.
        cartViewModel.updateVariant(loginStatus, position, value);
    }

    /** Quantity 0 removes the line. */
    @Override
    public void onQuantityChange(int position, int quantity) {
        NortavanVolley.getInstance().showProgress(getActivity());
        if (quantity == 0) {
            cartViewModel.removeFromCart(loginStatus, position);
        } else {
            cartViewModel.updateQuantity(loginStatus, position, quantity);
        }
    }

    private void showPicker(DialogFragment picker, Bundle args, String tag) {
        picker.setArguments(args);
        // Uses the child fragment manager so that findFragmentByTag in onSizeChange can find the
        // dialog.
        picker.show(getChildFragmentManager(), tag);
    }

    private class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
        private List<CartProductDetail> products = new ArrayList<>();

        void setList(List<CartProductDetail> products) {
            // Keeps the caller's list rather than a copy, so adapter positions stay aligned with
            // the cart's product list.
            this.products = products;
            // Redraws every row, since one action may change the whole cart.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CartProductDetail product = products.get(position);
            String rupee = getString(R.string.Rs);
            Glide.with(holder.itemView.getContext())
                    .load(Constants.FILE_URL + product.getThumbnailImg())
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(holder.productImageView);
            holder.brandTextView.setText(product.getBrand());
            holder.titleTextView.setText(product.getTitle());
            holder.finalPriceTextView.setText(rupee + Utils.formatDouble(product.getFinalAmount()));
            holder.originalPriceTextView.setText(rupee + Utils.formatDouble(product.getAmount()));
            // The original price shows only when it is higher. Amount 500 with finalAmount 450
            // shows both prices; equal amounts show only the final one.
            holder.originalPriceTextView.setVisibility(product.getAmount() > product.getFinalAmount() ? View.VISIBLE : View.GONE);
            holder.quantityButton.setText(getString(R.string.quantity, String.valueOf(product.getQty())));
            holder.removeButton.setText(R.string.shop_remove);
            boolean hasVariant = product.getVariant() != null && !product.getVariant().isEmpty();
            holder.sizeTextView.setVisibility(hasVariant ? View.VISIBLE : View.GONE);
            // String.valueOf prints a null variant as text instead of failing, and such a row has
            // its size label hidden anyway.
            holder.sizeTextView.setText(getString(R.string.size, String.valueOf(product.getVariant())));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView productImageView;
            final TextView brandTextView;
            final TextView titleTextView;
            final TextView originalPriceTextView;
            final TextView finalPriceTextView;
            final Button removeButton;
            final Button quantityButton;
            final TextView sizeTextView;

            ViewHolder(View itemView) {
                super(itemView);
                productImageView = itemView.findViewById(R.id.imageViewProduct);
                brandTextView = itemView.findViewById(R.id.textViewBrand);
                titleTextView = itemView.findViewById(R.id.textViewProductTitle);
                originalPriceTextView = itemView.findViewById(R.id.textViewOriginalPrice);
                finalPriceTextView = itemView.findViewById(R.id.textViewFinalPrice);
                removeButton = itemView.findViewById(R.id.buttonRemove);
                quantityButton = itemView.findViewById(R.id.buttonQuantity);
                sizeTextView = itemView.findViewById(R.id.textViewSize);
                removeButton.setOnClickListener(v -> {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // layout has not caught up with new data; a click at that moment is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Removing is a quantity change to 0, so it takes the same path as the
                        // quantity picker.
                        onQuantityChange(position, 0);
                    }
                });
                quantityButton.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Bundle args = new Bundle();
                        args.putInt(QuantityPickerDialogFragment.BUNDLE_KEY_LIST_POSITION, position);
                        // The picker opens on the line's current quantity.
                        args.putInt(QuantityPickerDialogFragment.BUNDLE_KEY_QUANTITY, products.get(position).getQty());
                        showPicker(new QuantityPickerDialogFragment(), args, TAG_QUANTITY_PICKER);
                    }
                });
                // Only reachable on rows with a selected variant, because the label is hidden
                // otherwise.
                sizeTextView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // variants is a JSON array string; when it yields an empty list, no picker
                    // opens.
                    List<String> variants = DataTypeConverter.stringToList(products.get(position).getVariants());
                    if (!variants.isEmpty()) {
                        Bundle args = new Bundle();
                        args.putInt(VariantPickerDialogFragment.BUNDLE_KEY_LIST_POSITION, position);
                        args.putStringArray(VariantPickerDialogFragment.BUNDLE_KEY_VARIANTS, variants.toArray(new String[0]));
                        showPicker(new VariantPickerDialogFragment(), args, TAG_VARIANT_PICKER);
                    }
                });
            }
        }
    }
}
