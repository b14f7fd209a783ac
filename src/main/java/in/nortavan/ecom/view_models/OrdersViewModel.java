/*
 * Fetches the user's orders through Repository.fetchOrders and exposes them as a LiveData list.
 * getAllOrders builds a callback that keeps only a weak reference to orderListLiveD. When an Order
 * array arrives, it is wrapped and posted, and any other response is ignored. setRepository must
 * be called before getAllOrders.
 */
package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.nortavan.ecom.model.Order;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class OrdersViewModel extends ViewModel {

    private Repository repository;
    private MutableLiveData<List<Order>> orderListLiveD;

    public OrdersViewModel() {
        orderListLiveD = new MutableLiveData<>();
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new request. Results are posted with setValue, which LiveData allows only
     * on the main thread, so the repository must deliver callbacks there.
     */
    public void getAllOrders(){
        FetchOrderListCallback orderListCallback = new FetchOrderListCallback(orderListLiveD);
        repository.fetchOrders(orderListCallback);
    }

    public LiveData<List<Order>> getOrderLiveD(){
        return this.orderListLiveD ;
    }

    private static class FetchOrderListCallback implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<Order>>> weakOrderListLiveD ;

        public FetchOrderListCallback(MutableLiveData<List<Order>> orderListLiveD) {
            this.weakOrderListLiveD = new WeakReference<>(orderListLiveD);
        }

        @Override
        public void onVolleyResultListener(Object response, String requestType) {
            if(response instanceof Order[]){
                Order[] orders = (Order[]) response ;
                // Fixed-size view over the response array.
                List<Order> orderList = Arrays.asList(orders) ;
                MutableLiveData<List<Order>> orderListLiveD = weakOrderListLiveD.get();
                if(orderListLiveD!=null){
                    orderListLiveD.setValue(orderList);
                }

            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {

        }
    }
}
