/*
 * Drives a checkout screen: it loads the available payment options and sends the cart, address and
 * chosen payment option for verification. Each request gets its own callback that holds a weak
 * reference to the LiveData it fills, so results arriving after that LiveData is gone are dropped.
 * A verified checkout arrives as an OrderDetail wrapped in an Event, while verification errors are
 * shown as toasts rather than posted. setRepository must be called before either request.
 */
package in.nortavan.ecom.view_models;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.OrderDetail;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.Event;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PaymentOptionsViewModel extends ViewModel {
    private MutableLiveData<List<PaymentOptions>> paymentOptionsListLiveD ;
    private MutableLiveData<Event<OrderDetail>> checkoutResponseLiveD ;
    private Repository repository ;
    public PaymentOptionsViewModel() {
        paymentOptionsListLiveD = new MutableLiveData<>();
        checkoutResponseLiveD = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void getAllPaymentOptions(){
        FetchPaymentOptionsCallbackJsonObject callbackJsonObject = new FetchPaymentOptionsCallbackJsonObject(paymentOptionsListLiveD);
        repository.getPaymentOptions(callbackJsonObject);
    }


    /**
     * A JSONException from the repository call is caught and printed here instead of reaching the
     * caller.
     */
    public void verifyCartCheckout(long addressId , CartDetail cartDetail,long paymentOptionId){
        try {
            repository.verifyCartOnCheckout(new VerifyCartOnCheckoutCallback(checkoutResponseLiveD),addressId,cartDetail,paymentOptionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<PaymentOptions>> getPaymentOptionsLiveD() {
        return paymentOptionsListLiveD;
    }

    public LiveData<Event<OrderDetail>> getCheckoutResponseLiveD(){
        return this.checkoutResponseLiveD ;
    }

    /**
     * Turns the verification reply into an Event when it succeeds and into a toast when it fails.
     */
    private static class VerifyCartOnCheckoutCallback implements VolleyResultCallBack{
        private static final String TAG = "VerifyCartOnCheckoutCallback";
        private WeakReference<MutableLiveData<Event<OrderDetail>>> weakCheckoutResponseLiveD ;

        public VerifyCartOnCheckoutCallback(MutableLiveData<Event<OrderDetail>> checkoutResponseLiveD) {
            this.weakCheckoutResponseLiveD = new WeakReference<>(checkoutResponseLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            if(response instanceof OrderDetail){
                OrderDetail orderDetail = (OrderDetail)response ;
                MutableLiveData<Event<OrderDetail>> checkoutResponseLiveD = weakCheckoutResponseLiveD.get();
                if(checkoutResponseLiveD!=null){
                    checkoutResponseLiveD.setValue(new Event<>(orderDetail));
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object errorString) {
            if(errorString instanceof String){
                // The toast uses the application instance rather than any stored context, so it is
                // shown even if the LiveData has been cleared.
                Toast.makeText(MobycyApplication.getInstance(),(String) errorString,Toast.LENGTH_LONG).show();
            }else if(errorString instanceof CommonResponse){
                // A CommonResponse is reduced to its message and shown through the String branch;
                // a null message shows nothing.
                onVolleyErrorListener(((CommonResponse)errorString).getMessage());
            }
        }
    }

    /**
     * Posts the payment options list; responses of any other type are ignored.
     */
    private static class FetchPaymentOptionsCallbackJsonObject implements VolleyResultCallBack{
        private static final String TAG = "FetchPaymentOptionsCall";
        private WeakReference<MutableLiveData<List<PaymentOptions>>> weakPaymentOptionsLiveD ;

        public FetchPaymentOptionsCallbackJsonObject(MutableLiveData<List<PaymentOptions>> paymentOptionsListLiveD) {
            this.weakPaymentOptionsLiveD = new WeakReference<>(paymentOptionsListLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            // instanceof can check only for ArrayList, not its element type, so the cast relies on
            // the repository having filled it with PaymentOptions.
            if(response instanceof ArrayList){
                ArrayList<PaymentOptions> paymentOptions = (ArrayList<PaymentOptions>) response;
                MutableLiveData<List<PaymentOptions>> paymentOptionsLiveD = weakPaymentOptionsLiveD.get();
                if(paymentOptionsLiveD!=null){
                    // The repository's list object itself is posted, not a copy of it.
                    paymentOptionsLiveD.setValue(paymentOptions);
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
