/*
 * Holds the user's favourite products for a screen and lets the screen unmark a product through
 * the repository. getFavorites fetches products with Repository.getAllProducts, and a callback
 * posts the returned array into productMutableLiveData. updateFavoriteStatus sends the product's
 * current favourite flag, and its callback either removes the product from that same list or
 * restores its flag, while also posting a result event to isUpdateSuccessful. Both callbacks reach
 * the LiveData objects only through weak references, and setRepository has to be called before any
 * method that talks to the repository.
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

public class FavoritesViewModel extends ViewModel {

    private static final String TAG = "FavoritesViewModel";
    /**
     * Shared by the fetch callback, setList and the update callback, which reads its current value
     * to build the next list.
     */
    private MutableLiveData<List<Product>> productMutableLiveData ;
    private Repository repository ;
    /**
     * Gets one Event per finished update: true with the product after a code-2000 reply, false
     * with it after an error.
     */
    private MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful ;

    public FavoritesViewModel() {
        productMutableLiveData = new MutableLiveData<>();
        isUpdateSuccessful = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /**
     * setValue needs the main thread; the list set here is what the next update callback copies
     * and edits.
     */
    public void setList(List<Product> productList) {
        this.productMutableLiveData.setValue(productList);
    }

    public void getFavorites() {
        FetchProductListCallback productListCallback = new FetchProductListCallback(productMutableLiveData);
        repository.getAllProducts(productListCallback, true, true);
    }

    public LiveData<Event<ValueOperationResult>> getUpdateOperationStatus() {
        return isUpdateSuccessful;
    }

    public void updateFavoriteStatus(Product product) {
        UpdateFavoriteCallbackJsonObject callback = new UpdateFavoriteCallbackJsonObject(productMutableLiveData,isUpdateSuccessful, product);
        // The favourite value is read from the product as passed in; on error the callback flips
        // that value to rebuild the list entry.
        repository.updateFavoriteStatus(callback, product.getProductId(), product.getFavourite());
    }
    public void cancelAllRequests() {
        repository.cancelRequests("11");
    }
    public LiveData<List<Product>> getFavoritesLiveD() {
        return productMutableLiveData;
    }


    /**
     * If a weak reference has been cleared, get() returns null: the status event is then skipped,
     * and a cleared list reference leaves an empty copy that is never published.
     */
    private static class UpdateFavoriteCallbackJsonObject implements VolleyResultCallBack {
        private ArrayList<Product> fullProductList;
        private WeakReference<MutableLiveData<List<Product>>> weakProductListLiveD;
        private WeakReference<MutableLiveData<Event<ValueOperationResult>>> weakIsUpdateSuccessful ;
        private Product product ;

        public UpdateFavoriteCallbackJsonObject(MutableLiveData<List<Product>> productListLiveD, MutableLiveData<Event<ValueOperationResult>> isUpdateSuccessful, Product product) {
            this.weakProductListLiveD = new WeakReference<>(productListLiveD);
            this.weakIsUpdateSuccessful = new WeakReference<>(isUpdateSuccessful);
            this.product = product ;
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            MutableLiveData<Event<ValueOperationResult>> updateStatusLiveD = null ;
            MutableLiveData<List<Product>> productListLiveD = null ;
            //update the favorites list on successful response
            //remove the corresponding product from the list for that particular id .
            if(response instanceof CommonResponse){
                CommonResponse commonResponse = (CommonResponse) response ;
                if(commonResponse.getCode()== 2000){
                    updateStatusLiveD = weakIsUpdateSuccessful.get() ;
                    productListLiveD = weakProductListLiveD.get();

                    //update the status here ,then also remove locally .
                    fullProductList = new ArrayList<>(productListLiveD != null && productListLiveD.getValue() != null ? productListLiveD.getValue() : new ArrayList<Product>());
                    if (updateStatusLiveD != null) {
                        updateStatusLiveD.setValue(new Event<>(new ValueOperationResult<>(true, product)));
                    }
                    //remove the corresponding product from the list .
                    for (int i = 0 ; i < fullProductList.size() ;i++){
                        if(product.getProductId() == fullProductList.get(i).getProductId()){
                            fullProductList.remove(i);
                            break;
                        }
                    }
                    // Skipped when the list never had a value, so an empty copy never stands in
                    // for a missing list.
                    if(productListLiveD!=null && productListLiveD.getValue()!=null){
                        productListLiveD.setValue(fullProductList);
                    }
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object errorString) {
            //update the failure status to the view
            if(errorString instanceof String){
                MutableLiveData<Event<ValueOperationResult>> updateStatusLiveD = weakIsUpdateSuccessful.get() ;
                MutableLiveData<List<Product>> productListLiveD = weakProductListLiveD.get();
                fullProductList = new ArrayList<>(productListLiveD != null && productListLiveD.getValue() != null ? productListLiveD.getValue() : new ArrayList<Product>());

                if (updateStatusLiveD != null) {
                    updateStatusLiveD.setValue(new Event<>(new ValueOperationResult<>(false, product)));
                }
                // here reset the correct value of the favorite back to what it was
                Product copyFavoriteProduct = new Product(product) ;
                for(int i = 0 ; i<fullProductList.size() ;i++){
                    if(copyFavoriteProduct.getProductId() == fullProductList.get(i).getProductId()){
                        int favoriteStatus = copyFavoriteProduct.getFavourite() ;
                        if(favoriteStatus==0){
                            copyFavoriteProduct.setFavourite(1);
                        }else if(favoriteStatus==1){
                            copyFavoriteProduct.setFavourite(0);
                        }
                        fullProductList.set(i , copyFavoriteProduct) ;
                        break;
                    }
                }
                if(productListLiveD!=null && productListLiveD.getValue()!=null){
                    productListLiveD.setValue(fullProductList);
                }
            }else if(errorString instanceof CommonResponse){
                // A CommonResponse error is reduced to its message and handled by the String
                // branch; a null message is not a String, so nothing happens.
                onVolleyErrorListener(((CommonResponse)errorString).getMessage());
            }
        }
    }

    private static class FetchProductListCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<Product>>> weakProductListLiveD;

        FetchProductListCallback(MutableLiveData<List<Product>> productListLiveD) {
            this.weakProductListLiveD = new WeakReference<>(productListLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {

            // Any response that is not a Product array is ignored, and the list stays as it was.
            if (response instanceof Product[]) {
                Product[] productArray = (Product[]) response;
                List<Product> products = Arrays.asList(productArray);
                MutableLiveData<List<Product>> productListLiveD = weakProductListLiveD.get();
                if (productListLiveD != null) {
                    productListLiveD.setValue(products);
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object errorString) {
            if(errorString instanceof String){

            }else if(errorString instanceof CommonResponse){
                onVolleyErrorListener(((CommonResponse)errorString).getMessage());
            }

        }
    }
}
