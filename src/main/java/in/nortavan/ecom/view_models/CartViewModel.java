/*
 * Holds the shopping cart for one screen in a single LiveData, which both a server path and a
 * local Room path write into. Each cart operation takes an isLoggedInUser flag. When it is true,
 * the operation goes through Repository with a static callback that holds the LiveData weakly.
 * Otherwise it goes through CartRepo with a RoomOperationCallback, which re-reads every local row
 * and rebuilds the totals after each write. setRepository and setDb must be called before the
 * operations that use them, and both can start a load, so whichever load completes last sets the
 * cart. Add-to-cart outcomes and favourite updates are published as Event values on their own
 * LiveData.
 */
package in.nortavan.ecom.view_models;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.CartProductDetail;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.CartRepo;
import in.nortavan.ecom.utils.Event;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class CartViewModel extends AndroidViewModel {

    private static final String TAG = "CartViewModel";

    /**
     * Upper bound on the quantity of one product and variant in the cart, which addToCart checks
     * against what the current cart already holds.
     */
    public static final int MAX_CART_QTY = 10;

    /**
     * Current cart as last received from the server or rebuilt from Room; addToCart and the remove
     * and update methods read it to find existing rows, so they act on whatever was loaded last.
     */
    private MutableLiveData<CartDetail> cartDetailLiveD = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> addToCartResultLiveD = new MutableLiveData<>();
    private MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = new MutableLiveData<>();

    /**
     * The Application rather than an Activity, so callbacks can show toasts without holding on to
     * a screen.
     */
    private Context appContext;

    private Repository repository;
    private MobycyDatabase db;
    private CartRepo cartRepo;

    /**
     * Moves a server cart into the LiveData; through the weak reference, a response that arrives
     * after the LiveData has been collected is dropped instead of keeping it alive.
     */
    private static class FetchCartProductsCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<CartDetail>> weakCartDetailLiveD;

        public FetchCartProductsCallback(MutableLiveData<CartDetail> cartDetailLiveD) {
            weakCartDetailLiveD = new WeakReference<>(cartDetailLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {

            if (response instanceof CartDetail) {
                CartDetail cartDetail = (CartDetail) response;
                MutableLiveData<CartDetail> cartDetailLiveD = weakCartDetailLiveD.get();
                if (cartDetailLiveD != null) {
                    cartDetailLiveD.setValue(cartDetail);
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            // String errors leave the cart as it was; a CommonResponse is unwrapped to its message
            // and passed back through this method.
            if (!(volleyError instanceof String)) {
                if (volleyError instanceof CommonResponse) {
                    onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
                }
            }
        }
    }

    /**
     * Handles the server reply to addToCart: a CartDetail replaces the cart and posts a true
     * Event, while anything else only shows a toast and posts no Event.
     */
    private static class AddToCartCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<CartDetail>> weakCartDetailLiveD;
        private WeakReference<MutableLiveData<Event<Boolean>>> weakAddToCartResultLiveD;
        private Context appContext;

        public AddToCartCallback(MutableLiveData<CartDetail> cartDetailLiveD, MutableLiveData<Event<Boolean>> addToCartResultLiveD, Context appContext) {
            weakCartDetailLiveD = new WeakReference<>(cartDetailLiveD);
            weakAddToCartResultLiveD = new WeakReference<>(addToCartResultLiveD);
            this.appContext = appContext;
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof CartDetail) {
                CartDetail cartDetail = (CartDetail) response;
                MutableLiveData<CartDetail> cartDetailLiveD = weakCartDetailLiveD.get();
                if (cartDetailLiveD != null) {
                    cartDetailLiveD.setValue(cartDetail);
                }
                MutableLiveData<Event<Boolean>> addToCartResultLiveD = weakAddToCartResultLiveD.get();
                if (addToCartResultLiveD != null) {
                    addToCartResultLiveD.setValue(new Event<>(true));
                }
            } else {
                Toast.makeText(appContext, "Could not add the product", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            // A String error posts a false Event so the screen can react to the failed add; a
            // CommonResponse is reduced to its message and re-enters here.
            if (volleyError instanceof String) {
                MutableLiveData<Event<Boolean>> addToCartResultLiveD = weakAddToCartResultLiveD.get();
                if (addToCartResultLiveD != null) {
                    addToCartResultLiveD.setValue(new Event<Boolean>(false));
                }
            } else if (volleyError instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
            }
        }
    }

    /**
     * Replaces the cart with the server's copy after a removal; a non-cart reply and a String
     * error both show the same toast.
     */
    private static class RemoveFromCart implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<CartDetail>> weakCartDetailLiveD;
        private Context appContext;

        public RemoveFromCart(MutableLiveData<CartDetail> cartDetailLiveD, Context appContext) {
            weakCartDetailLiveD = new WeakReference<>(cartDetailLiveD);
            this.appContext = appContext;
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof CartDetail) {
                CartDetail cartDetail = (CartDetail) response;
                MutableLiveData<CartDetail> cartDetailLiveD = weakCartDetailLiveD.get();
                if (cartDetailLiveD != null) {
                    cartDetailLiveD.setValue(cartDetail);
                }
            } else {
                Toast.makeText(appContext, "Could not remove the product", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            if (!(volleyError instanceof String)) {
                if (volleyError instanceof CommonResponse) {
                    onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
                }
            } else {
                Toast.makeText(appContext, "Could not remove the product", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used for both quantity and variant changes; the server returns the whole updated cart, which
     * replaces the current one.
     */
    private static class UpdateCartCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<CartDetail>> weakCartDetailLiveD;
        private Context appContext;

        public UpdateCartCallback(MutableLiveData<CartDetail> cartDetailLiveD, Context appContext) {
            weakCartDetailLiveD = new WeakReference<>(cartDetailLiveD);
            this.appContext = appContext;
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof CartDetail) {
                CartDetail cartDetail = (CartDetail) response;
                MutableLiveData<CartDetail> cartDetailLiveD = weakCartDetailLiveD.get();
                if (cartDetailLiveD != null) {
                    cartDetailLiveD.setValue(cartDetail);
                }
            } else {
                Toast.makeText(appContext, "Could not remove the product", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            if (!(volleyError instanceof String)) {
                if (volleyError instanceof CommonResponse) {
                    onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
                }
            }
        }
    }

    /**
     * Reports a favourite change with the product attached, so observers know which item the
     * result is about.
     */
    private static class UpdateFavoriteCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<Event<ValueOperationResult>>> weakIsUpdateSuccessful;
        private Product product;

        public UpdateFavoriteCallback(MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful, Product product) {
            weakIsUpdateSuccessful = new WeakReference<>(isUpdateSuccessful);
            this.product = product;
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) response;
                // Only response code 2000 counts as success; any other code posts nothing.
                if (commonResponse.getCode() == 2000) {
                    MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = weakIsUpdateSuccessful.get();
                    if (isUpdateSuccessful != null) {
                        isUpdateSuccessful.setValue(new Event<>(new ValueOperationResult<>(true, product)));
                    }
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            // A String error posts false together with the same product.
            if (volleyError instanceof String) {
                MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = weakIsUpdateSuccessful.get();
                if (isUpdateSuccessful != null) {
                    isUpdateSuccessful.setValue(new Event<>(new ValueOperationResult<>(false, product)));
                }
            } else if (volleyError instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
            }
        }
    }

    public CartViewModel(Application application) {
        super(application);
        appContext = application;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;

        // The server cart is fetched only while no cart is held, so a second setRepository call on
        // the same view model keeps the cart it already has.
        if (cartDetailLiveD.getValue() == null) {
            repository.getCartDetails(new FetchCartProductsCallback(cartDetailLiveD));
        }
    }

    public void setDb(MobycyDatabase db, CartRepo cartRepo) {
        this.db = db;
        this.cartRepo = cartRepo;

        // Unlike setRepository, this always reloads the local cart, and the result replaces
        // whatever the LiveData holds.
        cartRepo.getAllCartProducts(new RoomOperationCallback());
    }

    /**
     * Replaces the cart directly, bypassing both the server and Room.
     */
    public void setCartDetailLiveDValue(CartDetail cartDetail) {
        cartDetailLiveD.setValue(cartDetail);
    }

    public void getAllCartDetails(boolean isLoggedInUser) {
        if (isLoggedInUser) {
            repository.getCartDetails(new FetchCartProductsCallback(cartDetailLiveD));
        } else {
            cartRepo.getAllCartProducts(new RoomOperationCallback());
        }
    }

    public void addToCart(boolean isLoggedInUser, long ecomId, Product product, int quantity, String variant) {
        // Copies the product's catalogue fields into a cart row tied to ecomId, with the chosen
        // variant and quantity.
        CartProductDetail cartProductDetail = new CartProductDetail(ecomId, product.getProductId(), product.getBrand(), product.getTitle(),
                variant, quantity, product.getPrice(), product.getDiscount(), product.getDiscountPer(), product.getFinalPrice(),
                product.getStatus(), product.getVariants(), product.getThumbnailImg()
        );

        // Verify max quantity order
        int previousQuantity = verifyQuantityLimit(cartProductDetail);
        // previousQuantity is the amount of this product and variant already in the cart. With 7
        // already held, adding 3 gives 10 and is allowed, while adding 4 gives 11 and is refused.
        if ((previousQuantity + quantity) <= MAX_CART_QTY) {
            if (isLoggedInUser) {
                repository.addToCart(new AddToCartCallback(cartDetailLiveD, addToCartResultLiveD, appContext), cartProductDetail);
            } else {
                cartRepo.insertCartProduct(cartProductDetail, new RoomOperationCallback());
            }
        } else {
            String maxQuantityErrMsg = "Maximum quantity allowed to be added to the cart is %d. You can only add %d more";
            // No request is sent on this branch, so NortavanVolley's progress display is dismissed
            // here.
            NortavanVolley.getInstance().dismissProgress();
            // Continuing the example, the message says that at most 10 is allowed and only 3 more
            // (10 minus 7) can be added.
            Toast.makeText(appContext, String.format(Locale.US, maxQuantityErrMsg, MAX_CART_QTY, (MAX_CART_QTY - previousQuantity)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the quantity of the first cart row with the same product id and a variant that
     * matches ignoring case, or 0 when there is no cart, no list or no match. For example, a held
     * row for product 5, variant "M", quantity 4 yields 4 for an add of product 5, variant "m".
     */
    private int verifyQuantityLimit(CartProductDetail cartProductDetail) {
        int quantity = 0;
        CartDetail cartDetail = cartDetailLiveD.getValue();
        if (cartDetail != null) {
            List<CartProductDetail> cartProductDetailList = cartDetail.getCartProduct();
            if (cartProductDetailList != null) {
                for (CartProductDetail cartPDetail : cartProductDetailList) {
                    if (cartPDetail.getProdId() == cartProductDetail.getProdId() &&
                            cartPDetail.getVariant().compareToIgnoreCase(cartProductDetail.getVariant()) == 0) {
                        quantity = cartPDetail.getQty();
                        break;
                    }
                }
            }
        }
        return quantity;
    }

    /**
     * n indexes the current cart's product list in the order the LiveData last published it. A
     * logged-in user removes the row by its server order-cart id; otherwise the local row is
     * deleted. Nothing happens while no cart is loaded.
     */
    public void removeFromCart(boolean isLoggedInUser, int n) {
        CartDetail cartDetail = cartDetailLiveD.getValue();

        if (cartDetail != null) {
            CartProductDetail cartProductDetail = cartDetail.getCartProduct().get(n);
            if (isLoggedInUser) {
                repository.removeFromCart(new RemoveFromCart(cartDetailLiveD, appContext), cartProductDetail.getEcomOrdCartId());
            } else {
                cartRepo.deleteCartProduct(cartProductDetail, new RoomOperationCallback());
            }
        }
    }

    /**
     * The server update resends the row's ids and current variant with the new quantity, and the
     * reply replaces the whole cart; the local path updates the row and then reloads.
     */
    public void updateQuantity(boolean isLoggedInUser, int pos, int quantity) {
        CartDetail cartDetail = cartDetailLiveD.getValue();

        if (cartDetail != null) {
            CartProductDetail cartProductDetail = cartDetail.getCartProduct().get(pos);

            if (isLoggedInUser) {
                repository.updateCart(new UpdateCartCallback(cartDetailLiveD, appContext),
                        cartProductDetail.getEcomOrdCartId(), quantity, cartProductDetail.getVariant(),
                        cartProductDetail.getProdId(), cartProductDetail.getEcomCartId());
            } else {
                cartRepo.updateQuantityCartProduct(cartProductDetail, quantity, new RoomOperationCallback());
            }
        }
    }

    /**
     * Mirrors updateQuantity: the row keeps its current quantity and only the variant changes.
     */
    public void updateVariant(boolean isLoggedInUser, int pos, String variant) {
        CartDetail cartDetail = cartDetailLiveD.getValue();

        if (cartDetail != null) {
            CartProductDetail cartProductDetail = cartDetail.getCartProduct().get(pos);

            if (isLoggedInUser) {
                repository.updateCart(new UpdateCartCallback(cartDetailLiveD, appContext),
                        cartProductDetail.getEcomOrdCartId(), cartProductDetail.getQty(), variant,
                        cartProductDetail.getProdId(), cartProductDetail.getEcomCartId());
            } else {
                cartRepo.updateVariantCartProduct(cartProductDetail, variant, new RoomOperationCallback());
            }
        }
    }

    /**
     * Sends the favourite value the product currently carries; the outcome arrives through
     * getUpdateOperationStatus.
     */
    public void updateFavoriteStatus(Product product) {
        repository.updateFavoriteStatus(new UpdateFavoriteCallback(isUpdateSuccessful, product), product.getProductId(), product.getFavourite());
    }

    public void cancelAllRequests() {
        if (repository != null) {
            // Does nothing before setRepository has been called.
            repository.cancelRequests("4", "5", "7");
        }
    }

    /**
     * Exposed as read-only LiveData so that only this class sets the cart.
     */
    public LiveData<CartDetail> getCartDetailLiveData() {
        return cartDetailLiveD;
    }

    public LiveData<Event<Boolean>> getAddToCartResult() {
        return addToCartResultLiveD;
    }

    public LiveData<Event<ValueOperationResult>> getUpdateOperationStatus() {
        return isUpdateSuccessful;
    }

    /**
     * Inner rather than static, so it reaches cartRepo and the view model's LiveData directly.
     * Every insert, update or delete starts a full reload, and each reload ends in
     * onCartProductsFetched.
     */
    private class RoomOperationCallback implements CartRepo.DbOperationCallback {
        @Override
        public void onInsertCartProduct() {
            cartRepo.getAllCartProducts(new RoomOperationCallback());
            // Only the insert path posts an add-to-cart Event, matching the true Event
            // AddToCartCallback posts on the server path.
            addToCartResultLiveD.setValue(new Event<Boolean>(true));
        }

        @Override
        public void onUpdateQuantityCartProduct() {
            cartRepo.getAllCartProducts(new RoomOperationCallback());
        }

        @Override
        public void onUpdateVariantCartProduct() {
            cartRepo.getAllCartProducts(new RoomOperationCallback());
        }

        @Override
        public void onDeleteCartProduct() {
            cartRepo.getAllCartProducts(new RoomOperationCallback());
        }

        @Override
        public void onCartProductsFetched(List<CartProductDetail> cartProductsList) {
            // A null list leaves the current cart unchanged.
            if (cartProductsList != null) {
                if (cartProductsList != null) {
                    int totalQuantity = 0;
                    double totalDiscount = 0.0;

                    double totalPrice = 0.0;

                    // Totals are summed row by row. For one row with amount 100, final amount 80,
                    // quantity 2 and another with amount 50, final amount 50, quantity 1, the
                    // price is 160 + 50 = 210, the discount 40 + 0 = 40 and the quantity 3; the
                    // price is used for both price fields.
                    for (CartProductDetail cartProductDetail : cartProductsList) {
                        totalPrice = totalPrice + (cartProductDetail.getFinalAmount() * cartProductDetail.getQty());
                        totalQuantity = totalQuantity + cartProductDetail.getQty();
                        totalDiscount = totalDiscount + ((cartProductDetail.getAmount() - cartProductDetail.getFinalAmount()) * cartProductDetail.getQty());
                    }

                    // Local cart has no server ids or shipping charges, so those are -1
                    CartDetail cartDetail = new CartDetail(-1L, -1,
                            totalQuantity, -1.0,
                            totalDiscount, totalPrice,
                            -1.0, totalPrice, cartProductsList
                    );

                    cartDetailLiveD.setValue(cartDetail);
                }
            }
        }

        @Override
        public void onDeleteAllCartProducts() {
            // Reloads after the delete, like the other write callbacks.
            cartRepo.getAllCartProducts(new RoomOperationCallback());
        }
    }
}
