package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.Deals;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the shop's product list (the secure one, with favourites, for a logged-in user) and the
 * deals. setRepository must be called before either request.
 */
public class ProductViewModel extends ViewModel {

    private final MutableLiveData<List<Product>> productLiveD = new MutableLiveData<>();
    private final MutableLiveData<List<Deals>> dealsLiveD = new MutableLiveData<>();
    private Repository repository;

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void getAllProducts(boolean isLoggedInUser) {
        repository.getAllProducts(new FetchListCallback<>(productLiveD, Product[].class), isLoggedInUser);
    }

    public void getDeals() {
        repository.getDeals(new FetchListCallback<>(dealsLiveD, Deals[].class));
    }

    public LiveData<List<Product>> getProductLiveData() {
        return productLiveD;
    }

    public LiveData<List<Deals>> getDealsLiveData() {
        return dealsLiveD;
    }

    /**
     * Publishes an array reply of the expected type as a list; other replies and errors are
     * dropped. Holds the LiveData weakly, like the other shop callbacks.
     */
    private static class FetchListCallback<T> implements VolleyResultCallBack {
        private final WeakReference<MutableLiveData<List<T>>> weakLiveD;
        private final Class<T[]> arrayType;

        FetchListCallback(MutableLiveData<List<T>> liveD, Class<T[]> arrayType) {
            this.weakLiveD = new WeakReference<>(liveD);
            this.arrayType = arrayType;
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            MutableLiveData<List<T>> liveD = weakLiveD.get();
            if (arrayType.isInstance(response) && liveD != null) {
                liveD.setValue(Arrays.asList(arrayType.cast(response)));
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
        }
    }
}
