/*
 * Loads the line items of one order into a LiveData for an order detail screen. getOrderDetails
 * passes the order id to Repository.fetchOrderDetail with a callback that holds the LiveData
 * weakly, so a pending request does not keep it reachable. setRepository must be called first, and
 * only an OrderProduct array response updates the list.
 */
package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.OrderProduct;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class OrderDetailViewModel extends ViewModel {

    private Repository repository ;
    private MutableLiveData<List<OrderProduct>> orderDetailMutableLiveD ;

    public OrderDetailViewModel() {
        orderDetailMutableLiveD = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public LiveData<List<OrderProduct>> getOrderDetailLiveD(){
        return this.orderDetailMutableLiveD ;
    }

    public void getOrderDetails(long orderId){
        repository.fetchOrderDetail(new FetchOrderDetailCallback(orderDetailMutableLiveD),orderId);
    }

    /**
     * Drops the result without notice when the weak reference has been cleared, since nothing is
     * left to observe it.
     */
    private static class FetchOrderDetailCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<OrderProduct>>> weakOrderDetailLiveD ;

        public FetchOrderDetailCallback(MutableLiveData<List<OrderProduct>> orderDetailLiveD) {
            this.weakOrderDetailLiveD = new WeakReference<>(orderDetailLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            if(response instanceof OrderProduct[]){
                OrderProduct[] orderProducts = (OrderProduct[]) response ;
                MutableLiveData<List<OrderProduct>> orderDetailLiveD = weakOrderDetailLiveD.get() ;
                if(orderDetailLiveD!=null){
                    // Arrays.asList gives a fixed-size list backed by the response array, so
                    // observers cannot add or remove items.
                    orderDetailLiveD.setValue(Arrays.asList(orderProducts));
                }
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {

        }
    }
}
