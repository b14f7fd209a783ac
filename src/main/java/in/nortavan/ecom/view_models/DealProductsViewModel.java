/*
 * Loads the deal product list from Repository into a LiveData and lets the screen toggle a
 * product's favourite flag through the same Repository. Two getters return that one LiveData, and
 * setList can replace its value directly. A favourite change reports success or failure as an
 * Event. On failure, the callback also flips the product's flag back in a copy of the current list
 * and republishes it. setRepository must run before getProducts, updateFavoriteStatus or
 * cancelAllRequests.
 */
package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.Event;
import in.nortavan.ecom.utils.ValueOperationResult;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DealProductsViewModel extends ViewModel {

    private static final String TAG = "DealProducts";

    private MutableLiveData<List<Product>> productMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = new MutableLiveData<>();

    private Repository repository;

    /**
     * Turns a Product array reply into a fixed-size list and publishes it; other replies and
     * String errors change nothing.
     */
    private static class FetchProductListCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<Product>>> weakProductListLiveD;

        FetchProductListCallback(MutableLiveData<List<Product>> productListLiveD) {
            weakProductListLiveD = new WeakReference<>(productListLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof Product[]) {
                List<Product> productList = Arrays.asList((Product[]) response);
                MutableLiveData<List<Product>> productListLiveD = weakProductListLiveD.get();
                if (productListLiveD != null) {
                    productListLiveD.setValue(productList);
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            if (!(volleyError instanceof String)) {
                if (volleyError instanceof CommonResponse)  {
                    onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
                }
            }
        }
    }

    /**
     * Keeps the product as it was sent, so a failure can be reversed in the list.
     */
    private static class UpdateFavoriteCallbackJsonObject implements VolleyResultCallBack {

        private WeakReference<MutableLiveData<List<Product>>> weakProductListLiveD;
        private WeakReference<MutableLiveData<Event<ValueOperationResult>>> weakIsUpdateSuccessful;
        private Product product;
        private ArrayList<Product> fullProductList;

        public UpdateFavoriteCallbackJsonObject(MutableLiveData<List<Product>> productListLiveD, MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful, Product product) {
            weakProductListLiveD = new WeakReference<>(productListLiveD);
            weakIsUpdateSuccessful = new WeakReference<>(isUpdateSuccessful);
            this.product = product;
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) response;
                // Code 2000 is success. Any other code is turned into a String through
                // String.valueOf, so it always takes the failure branch below.
                if (commonResponse.getCode() == 2000) {
                    MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = weakIsUpdateSuccessful.get();
                    if (isUpdateSuccessful != null) {
                        isUpdateSuccessful.setValue(new Event<>(new ValueOperationResult<>(true, product)));
                    }
                } else {
                    onVolleyErrorListener(String.valueOf(commonResponse.getMessage()));
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            if (volleyError instanceof String) {
                MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful = weakIsUpdateSuccessful.get();

                MutableLiveData<List<Product>> productListLiveD = weakProductListLiveD.get();
                List<Product> currentList = productListLiveD != null ? productListLiveD.getValue() : null;

                // Works on a copy, so the list the LiveData currently holds is not changed in
                // place and observers receive a new list.
                fullProductList = currentList != null ? new ArrayList<>(currentList) : new ArrayList<Product>();
                if (isUpdateSuccessful != null) {
                    isUpdateSuccessful.setValue(new Event<>(new ValueOperationResult<>(false, product)));
                }

                // Revert the favourite state of the product in the list
                Product modifiedProduct = new Product(product);

                for (int i=0; i<fullProductList.size(); i++) {
                    if (modifiedProduct.getProductId() == fullProductList.get(i).getProductId()) {

                        // The flag is flipped between 0 and 1 on a copy of the product, and any
                        // other value is kept. For a product sent with favourite 1, the list entry
                        // becomes a copy with 0.
                        int currState = modifiedProduct.getFavourite();

                        if (currState == 0) {
                            modifiedProduct.setFavourite(1);
                        } else if (currState == 1) {
                            modifiedProduct.setFavourite(0);
                        }

                        fullProductList.set(i, modifiedProduct);

                        break;
                    }
                }

                // The reverted list is published only when a list had been loaded, so a failure
                // before any products arrive does not publish an empty list.
                if (productListLiveD != null && currentList != null) {
                    productListLiveD.setValue(fullProductList);
                }
            } else {
                if (volleyError instanceof CommonResponse) {
                    onVolleyErrorListener(((CommonResponse)volleyError).getMessage());
                }
            }
        }
    }

    public DealProductsViewModel() {

    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void setList(List<Product> productList) {
        productMutableLiveData.setValue(productList);
    }

    public void getProducts() {
        repository.getDeals(new FetchProductListCallback(productMutableLiveData));
    }

    public LiveData<Event<ValueOperationResult>> getUpdateOperationStatus() {
        return isUpdateSuccessful;
    }

    public void updateFavoriteStatus(Product product) {
        repository.updateFavoriteStatus(new UpdateFavoriteCallbackJsonObject(productMutableLiveData, isUpdateSuccessful, product), product.getProductId(), product.getFavourite());
    }

    /**
     * Returns the same LiveData as getProductsLiveD.
     */
    public LiveData<List<Product>> getFavoritesLiveD() {
        return productMutableLiveData;
    }

    public void cancelAllRequests() {
        repository.cancelRequests("12");
    }

    public LiveData<List<Product>> getProductsLiveD() {
        return productMutableLiveData;
    }
}
