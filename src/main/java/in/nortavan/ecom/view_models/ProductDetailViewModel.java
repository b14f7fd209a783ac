/*
 * Backs a product detail screen with two independent checks: whether the product is in the user's
 * favourites, and whether delivery is possible to a pin code. The favourite flag is fetched
 * through the repository only for logged-in users, and it is posted as an Integer through a
 * callback that holds the LiveData weakly. The pin code result is not stored anywhere. Its
 * callback shows a toast using the application context that this AndroidViewModel keeps.
 */
package in.nortavan.ecom.view_models;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.nortavan.R;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;

public class ProductDetailViewModel extends AndroidViewModel {
    private static final String TAG = "ProductDetail";
    private Repository repository ;
    private Context appContext ;
    private MutableLiveData<Integer> productFavoriteStatusLiveD ;

    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
        // The Application serves as the context for pin code toasts and is handed to each
        // PincodeAvailabilityCallback.
        appContext = application ;
        productFavoriteStatusLiveD = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /**
     * For a logged-out user nothing is requested, and the LiveData keeps its previous value, which
     * is unset on a new instance.
     */
    public void getProductFavoriteStatus(boolean isUserLoggedIn,long productId){
        if(isUserLoggedIn){
            repository.getFavoriteStatus(new FetchFavoriteStatusCallback(productFavoriteStatusLiveD),productId);
        }
    }

    public void checkPincodeAvailability(String pinCode){
        repository.checkPincodeAvailability(new PincodeAvailabilityCallback(appContext),pinCode);
    }
    public LiveData<Integer> getProductFavoriteStatusLiveD(){
        return this.productFavoriteStatusLiveD;
    }
    public void cancelAllRequests(){

    }
    private static class FetchFavoriteStatusCallback implements VolleyResultCallBack{
        private WeakReference<MutableLiveData<Integer>> weakFavoriteStatusLiveD ;

        FetchFavoriteStatusCallback(MutableLiveData<Integer> favoriteStatusLiveD) {
            this.weakFavoriteStatusLiveD = new WeakReference<>(favoriteStatusLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            // Only the favourite field of the returned Product is used; other response types are
            // ignored.
            if(response instanceof Product){
                Product product = (Product) response ;
                int favoriteStatus = product.getFavourite();
                MutableLiveData<Integer> favoriteStatusLiveD = weakFavoriteStatusLiveD.get();
                if(favoriteStatusLiveD!=null){
                    favoriteStatusLiveD.setValue(favoriteStatus);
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

    /**
     * Holds the context strongly, unlike the other callbacks; it writes to no LiveData and uses
     * the context only for toasts.
     */
    private static class PincodeAvailabilityCallback implements VolleyResultCallBack{
        private Context appContext ;

        PincodeAvailabilityCallback(Context context){
            this.appContext = context ;
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            if(response instanceof CommonResponse){
                CommonResponse commonResponse = (CommonResponse) response ;
                // Code 2000 shows the available message and any other code shows the unavailable
                // one; replies that are not a CommonResponse show nothing.
                if(commonResponse.getCode()==2000){
                    Toast.makeText(appContext,appContext.getResources().getString(R.string.pincode_available),Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(appContext,appContext.getResources().getString(R.string.pincode_unavailable),Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object errorString) {
            if(errorString instanceof String){
                Toast.makeText(appContext,(String) errorString,Toast.LENGTH_LONG).show();
            }else if(errorString instanceof CommonResponse){
                // A CommonResponse error is shown as its message through the String branch.
                onVolleyErrorListener(((CommonResponse)errorString).getMessage());
            }

        }
    }
}
