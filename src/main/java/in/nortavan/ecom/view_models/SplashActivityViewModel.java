/*
 * Loads the locally stored cart and turns it into totals, fetches banners, and sends the local
 * cart to the server, publishing each result through its own LiveData. Each request gets a static
 * callback that holds its target LiveData only through a weak reference, so a result that arrives
 * after that LiveData has been collected is dropped. setRepository must be called before
 * getBanners or syncCart, and setDb before getAllCartDetails or syncCart, because those fields
 * start out null. A successful sync empties the local cart and publishes the server's cart, and a
 * failed one publishes null.
 */
package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.ecom.model.Banner;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.CartProductDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.CartRepo;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;

public class SplashActivityViewModel extends ViewModel {

    private Repository repository;
    private MobycyDatabase db;
    private CartRepo cartRepo;

    private MutableLiveData<CartDetail> cartDetailLiveD;
    private MutableLiveData<CartDetail> syncResultLiveD;
    private MutableLiveData<Banner[]> bannerArrayLiveD;

    public SplashActivityViewModel() {

        cartDetailLiveD = new MutableLiveData<>();
        syncResultLiveD = new MutableLiveData<>();
        bannerArrayLiveD = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /**
     * Stores both references and starts a cart load at once, so cartDetailLiveD gets a value
     * without a separate getAllCartDetails call.
     */
    public void setDb(MobycyDatabase db, CartRepo cartRepo) {
        this.db = db;
        this.cartRepo = cartRepo;
        this.cartRepo.getAllCartProducts(new RoomOperationCallback(cartDetailLiveD));
    }

    public void getAllCartDetails() {
        this.cartRepo.getAllCartProducts(new RoomOperationCallback(cartDetailLiveD));
    }

    public void getBanners() {
        repository.getBanners(new FetchBannersCallback(bannerArrayLiveD));
    }

    public LiveData<Banner[]> getBannerLiveD() {
        return bannerArrayLiveD;
    }

    /**
     * A JSONException while building the request is only printed, so on that path syncResultLiveD
     * receives nothing, neither a result nor the null failure signal.
     */
    public void syncCart(List<CartProductDetail> cartProductDetails) {
        try {
            repository.syncCartDetails(new SyncCartCallback(db, syncResultLiveD), cartProductDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no repository has been set.
     */
    public void cancelAllRequests() {
        if (repository != null)
            repository.cancelRequests("4", "5", "7");
    }

    public LiveData<CartDetail> getCartDetailLiveData() {
        return cartDetailLiveD;
    }

    public LiveData<CartDetail> getSyncResultLiveD() {
        return syncResultLiveD;
    }

    /**
     * Only onCartProductsFetched does work, turning cart rows into a CartDetail. The no-argument
     * constructor leaves the weak reference null.
     */
    private static class RoomOperationCallback implements CartRepo.DbOperationCallback {

        private static final String TAG = "RoomOperationCallback";
        private WeakReference<MutableLiveData<CartDetail>> weakCartDetailLiveD;

        public RoomOperationCallback(MutableLiveData<CartDetail> cartDetailLiveD) {
            this.weakCartDetailLiveD = new WeakReference<>(cartDetailLiveD);
        }

        public RoomOperationCallback() {
        }

        @Override
        public void onInsertCartProduct() {

        }

        @Override
        public void onCartProductsFetched(List<CartProductDetail> cartProductsList) {
            // No value is published when the LiveData has been collected or the list is null.
            MutableLiveData<CartDetail> cartDetailLiveD = weakCartDetailLiveD.get();
            if (cartDetailLiveD != null && cartProductsList != null) {
                double finalSubTotal = 0;
                double totalSavings = 0;
                int totalCount = 0;

                double finalPayble;

                // Example: amount 120, final amount 100, quantity 2 adds 200 to the subtotal, 2 to
                // the count and 40 to the savings. An empty list leaves every total at zero and
                // still publishes a CartDetail.
                for (CartProductDetail cartProductDetail : cartProductsList) {
                    finalSubTotal = finalSubTotal + (cartProductDetail.getFinalAmount() * cartProductDetail.getQty());
                    totalCount = totalCount + cartProductDetail.getQty();
                    totalSavings = totalSavings + ((cartProductDetail.getAmount() - cartProductDetail.getFinalAmount()) * cartProductDetail.getQty());
                }
                // Nothing is subtracted, so the payable amount equals the subtotal.
                finalPayble = finalSubTotal - 0;

                // Positions not computed here are filled with -1.
                CartDetail cartDetail = new CartDetail(-1, -1, totalCount, -1, totalSavings, finalPayble, -1, finalSubTotal, cartProductsList);
                // LiveData.setValue must run on the main thread, so this relies on the repository
                // delivering the callback there.
                cartDetailLiveD.setValue(cartDetail);
            }
        }

        @Override
        public void onDeleteCartProduct() {

        }

        @Override
        public void onUpdateQuantityCartProduct() {

        }

        @Override
        public void onUpdateVariantCartProduct() {

        }

        @Override
        public void onDeleteAllCartProducts() {

        }
    }

    private static class FetchBannersCallback implements VolleyResultCallBack {

        private WeakReference<MutableLiveData<Banner[]>> weakBannersLiveD;

        public FetchBannersCallback(MutableLiveData<Banner[]> bannersLiveD) {
            this.weakBannersLiveD = new WeakReference<>(bannersLiveD);
        }

        @Override
        public void onVolleyResultListener(Object obj, String requestCode) {
            // Results of any other type are ignored, and the error callback is empty, so observers
            // get no value when the banner request fails.
            if (obj instanceof Banner[]) {
                Banner[] banners = (Banner[]) obj;
                MutableLiveData<Banner[]> bannersLiveD = weakBannersLiveD.get();
                if (bannersLiveD != null)
                    bannersLiveD.setValue(banners);
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {

        }
    }

    private static class SyncCartCallback implements VolleyResultCallBack {

        private static final String TAG = "AddToCartCallbackJsonOb";
        private MobycyDatabase db;
        private WeakReference<MutableLiveData<CartDetail>> weakSyncResultLiveD;
        private CartProductDetail cartProductDetail;

        public SyncCartCallback(MobycyDatabase db, MutableLiveData<CartDetail> syncResultLiveD) {
            this.db = db;
            this.weakSyncResultLiveD = new WeakReference<>(syncResultLiveD);
        }

        @Override
        public void onVolleyResultListener(Object obj, String requestCode) {
            // A fresh CartRepo clears the local cart with a callback whose deletion handler is
            // empty. The deletion is started before the server's cart is published, and its
            // completion is not awaited.
            if (obj instanceof CartDetail) {
                CartRepo cartRepo = new CartRepo(db);
                cartRepo.deleteAllCartProduct(new RoomOperationCallback());
                MutableLiveData<CartDetail> syncResultLiveD = weakSyncResultLiveD.get();
                if (syncResultLiveD != null)
                syncResultLiveD.setValue((CartDetail) obj);
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            if (error instanceof String) {
                publishFailure();
            } else if (error instanceof CommonResponse) {
                CommonResponse errorBody = (CommonResponse) error;
                // Every branch ends in publishFailure. The message re-enters this method and lands
                // in either the String branch or the fallback branch.
                onVolleyErrorListener(errorBody.getMessage());
            } else {
                publishFailure();
            }
        }

        // A null value tells observers of the sync result that the sync failed.
        private void publishFailure() {
            MutableLiveData<CartDetail> syncResultLiveD = weakSyncResultLiveD.get();
            if (syncResultLiveD != null)
                syncResultLiveD.setValue(null);
        }
    }
}
