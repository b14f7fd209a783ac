/*
 * Fetches the delivery details through Repository and publishes them as a LiveData for the screen
 * to observe. setRepository must be called before getAllDeliveryDetails or cancelAllRequests.
 */
package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class DeliveryDetailsViewModel extends ViewModel {

    private static final String TAG = "DeliveryDetailsViewMode";

    private MutableLiveData<List<DeliveryDetail>> deliveryDetailLiveD = new MutableLiveData<>();

    private Repository repository;

    /**
     * Holds the LiveData weakly and publishes a DeliveryDetail array reply as a fixed-size list;
     * any other reply is ignored.
     */
    private static class FetchDeliveryDetailsListCallbackJsonObject implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<DeliveryDetail>>> weakDeliveryListLiveD;

        public FetchDeliveryDetailsListCallbackJsonObject(MutableLiveData<List<DeliveryDetail>> deliveryListLiveD) {
            weakDeliveryListLiveD = new WeakReference<>(deliveryListLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String reqType) {
            if (response instanceof DeliveryDetail[]) {
                List<DeliveryDetail> deliveryDetailList = Arrays.asList((DeliveryDetail[]) response);
                MutableLiveData<List<DeliveryDetail>> deliveryDetailListLiveD = weakDeliveryListLiveD.get();
                if (deliveryDetailListLiveD != null) {
                    deliveryDetailListLiveD.setValue(deliveryDetailList);
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object volleyError) {
            // Errors are not handled
        }
    }

    public DeliveryDetailsViewModel() {

    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void getAllDeliveryDetails() {
        repository.getAllDeliveryDetails(new FetchDeliveryDetailsListCallbackJsonObject(deliveryDetailLiveD));
    }

    public void cancelAllRequests() {
        repository.cancelRequests("3");
    }

    /**
     * Read-only view that holds no value until a fetch succeeds.
     */
    public LiveData<List<DeliveryDetail>> getDeliveryDetailLiveData() {
        return deliveryDetailLiveD;
    }
}
