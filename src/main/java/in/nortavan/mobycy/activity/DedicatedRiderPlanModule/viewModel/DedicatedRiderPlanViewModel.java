/*
 * Connects the rider-plan screens to DedicatedRiderPlanRepository. Each request method gives the
 * repository a callback that wraps a fresh MutableLiveData, and the callback later writes the
 * CommonResponse or delivery-zone list into it. All CommonResponse requests share one field, so a
 * caller must read the matching getter after calling its request method. Every one of those
 * getters returns whichever instance the latest request created. Saved searched locations are read
 * once, at construction, from HomeScreenActivityRepository.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.repository.DedicatedRiderPlanRepository;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;
import in.nortavan.mobycy.activity.HomeScreenModule.repository.HomeScreenActivityRepository;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.DeliveryZones;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public class DedicatedRiderPlanViewModel extends AndroidViewModel {
    private DedicatedRiderPlanRepository dedicatedRiderPlanRepository;
    /**
     * Holds the target of the most recent CommonResponse request. It is swapped for a new instance
     * on every request, so an observer attached earlier never sees later results.
     */
    private MutableLiveData<CommonResponse> commonResponseMutableLiveData  = new MutableLiveData<>();
    private MutableLiveData<List<DeliveryZones>> deliveryZonesMutableLiveData = new MutableLiveData<>();
    private LiveData<List<SearchedLocation>> searchedLocationList;

    public DedicatedRiderPlanViewModel(@NonNull Application application) {
        super(application);
        // The rider-plan repository serves every network request and every insert, while the
        // home-screen repository below is used only to read the searched-location list.
        dedicatedRiderPlanRepository = new DedicatedRiderPlanRepository(application);
        HomeScreenActivityRepository repository = new HomeScreenActivityRepository(application);
        searchedLocationList = repository.getAllSearchedLocations();
    }

    public LiveData<Location> getLastKnownLocation(){
        return dedicatedRiderPlanRepository.getLastKnownLocation();
    }

    public void getPaymentDetails(RiderPlan riderPlan, String riderDurationStartDate, String riderDurationEndDate, String riderDuration){
        // The field is set at construction and is never assigned null, so this check always passes
        // and a new instance replaces the old one; observers of the old instance get no further
        // updates.
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        // The callback captures this particular instance, so the reply lands only in the LiveData
        // created for this call, even if another request has replaced the field since.
        dedicatedRiderPlanRepository.getPaymentDetails(
                new CommonResponseCallbackJsonObject(commonResponseMutableLiveData), riderPlan, riderDurationStartDate,
                riderDurationEndDate, riderDuration);
    }
    /**
     * Returns the current field, so it must be read after getPaymentDetails; read earlier, it
     * gives the previous request's instance. Any later request, such as getRiderPlans, makes this
     * getter return that request's instance instead.
     */
    public LiveData<CommonResponse> getPaymentDetailsLiveData(){
        return commonResponseMutableLiveData;
    }

    public void getRiderPlans(){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getRiderPlans(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData));
    }
    public LiveData<CommonResponse> getRiderPlanLiveData(){
       return commonResponseMutableLiveData;
    }

    public void getPaymentStatus(){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getPaymentStatus(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData));
    }
    public LiveData<CommonResponse> getPaymentStatusLiveData(){
        return commonResponseMutableLiveData;
    }

    public void proceedWithPayment(RiderPlan riderPlan, String totalAmount, LocationResult locationResult, String unformattedStartDateTime,
                                   String unformattedEndDateTime, String noOfSelectedDuration, String couponCode){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.proceedWithPayment(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData),
                riderPlan, totalAmount, locationResult,
                unformattedStartDateTime, unformattedEndDateTime, noOfSelectedDuration,couponCode);
    }
    public LiveData<CommonResponse> getProceedWithPaymentLiveData(){
        return commonResponseMutableLiveData;
    }

    public void proceedWithPaymentClearDue(Long planId) {
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.proceedWithPaymentClearDue(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData),
                planId);

    }
    public LiveData<CommonResponse> getProceedWithPaymentClearDueLiveData() {
        return commonResponseMutableLiveData;
    }

    public void proceedWithPaymentTotalDue() {
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.proceedWithPaymentTotalDue(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData));

    }
    public LiveData<CommonResponse> getProceedWithPaymentTotalDueLiveData(){
        return commonResponseMutableLiveData;
    }

    public void getActivePlan(String selectedDateString) {
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getActivePLan(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData), selectedDateString);
    }
    public LiveData<CommonResponse> getActivePlanLiveData(){ return commonResponseMutableLiveData; }

    public void onCancelPlan(String walletTransactionId) {
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.onCancelPlan(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData),walletTransactionId);
    }
    public LiveData<CommonResponse> getOnCancelPLan() { return commonResponseMutableLiveData; }

    public void getDeliveryZones() {
        if(deliveryZonesMutableLiveData != null){
            // Delivery zones use a field of their own, so this request and the CommonResponse
            // requests never replace each other's LiveData.
            deliveryZonesMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getDeliveryZones(new DeliveryZonesResponseCallbackJsonObject(deliveryZonesMutableLiveData));
    }
    public LiveData<List<DeliveryZones>> getDeliveryZonesLiveData(){ return  deliveryZonesMutableLiveData; }

    public void getUsedPlan(){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getUsedPlan(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData));
    }
    public LiveData<CommonResponse> getUsedPlanLiveData(){ return commonResponseMutableLiveData; }

    public void getMGPLanDetails(String riderPlanId){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.getMGPLanDetails(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData), riderPlanId);
    }
    public LiveData<CommonResponse> getMGPlanDetailsLiveData() { return commonResponseMutableLiveData; }

    public void releaseRider(String riderId){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.releaseRider(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData), riderId);
    }

    public LiveData<CommonResponse> getReleaseRiderLiveData() {
        return commonResponseMutableLiveData;
    }
    public void cancelRider(String riderId){
        if(commonResponseMutableLiveData != null){
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        dedicatedRiderPlanRepository.cancelRider(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData), riderId);
    }

    public LiveData<CommonResponse> getCancelRiderLiveData(){
        return commonResponseMutableLiveData;
    }

    public void insert(SearchedLocation searchedLocation) {
        dedicatedRiderPlanRepository.insert(searchedLocation);
    }
    public LiveData<List<SearchedLocation>> getAllSearchedLocations(){ return searchedLocationList; }

    /**
     * Adapts the untyped VolleyResultCallBack to a CommonResponse LiveData. Success and error
     * payloads are both cast to CommonResponse and set as the value, so observers can tell them
     * apart only by the response's contents.
     */
    public class CommonResponseCallbackJsonObject implements VolleyResultCallBack {
        /**
         * Weak, so the callback alone does not keep the LiveData alive; once a later request
         * replaces the field and nothing else refers to this instance, it may be collected and the
         * reply is dropped.
         */
        private WeakReference<MutableLiveData<CommonResponse>> weakCommonResponseMutableLiveData;

        public CommonResponseCallbackJsonObject(MutableLiveData<CommonResponse> CommonResponseLiveData) {
            weakCommonResponseMutableLiveData = new WeakReference<>(CommonResponseLiveData);
        }

        @Override
        public void onVolleyResultListener(Object data,String responseType) {
            try {
                // A null payload casts without error and is delivered as a null value, so
                // observers must handle null.
                CommonResponse response = (CommonResponse) data;
                MutableLiveData<CommonResponse> commonResponse = weakCommonResponseMutableLiveData.get();
                if (commonResponse != null) {
                    // LiveData.setValue must run on the main thread, so this callback has to be
                    // invoked there.
                    commonResponse.setValue(response);

                }
            } catch (Exception e) {
                // A payload of another type ends up here. The String passed on fails the same cast
                // in onVolleyErrorListener and is only logged, leaving the LiveData unchanged.
                onVolleyErrorListener("Casting issue");
            }
        }

        @Override
        public void onVolleyErrorListener(Object data) {

            try {
                // Error payloads that are already CommonResponse objects reach observers through
                // the same LiveData as successful ones.
                CommonResponse response = (CommonResponse) data;
                MutableLiveData<CommonResponse> commonResponse = weakCommonResponseMutableLiveData.get();
                if (commonResponse != null) {
                    commonResponse.setValue(response);
                }
            } catch (Exception e) {
                // a non-CommonResponse error cannot be delivered; calling back into this method would recurse forever
                Log.e("Error", "Casting issue");
            }

        }
    }

    /**
     * Delivery-zone counterpart that handles success only: a list payload is set on the LiveData,
     * while errors are logged and never reach observers.
     */
    public class DeliveryZonesResponseCallbackJsonObject implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<List<DeliveryZones>>> weakDeliveryZonesMutableLiveData;

        public DeliveryZonesResponseCallbackJsonObject(MutableLiveData<List<DeliveryZones>> CommonResponseLiveData) {
            weakDeliveryZonesMutableLiveData = new WeakReference<>(CommonResponseLiveData);
        }

        @Override
        public void onVolleyResultListener(Object data,String responseType) {
            try {
                // Generic types are erased, so this cast only checks that data is a List. Element
                // types are not checked here, and a wrong element fails later, where observers
                // read the items.
                List<DeliveryZones> response = (List<DeliveryZones>) data;
                MutableLiveData<List<DeliveryZones>> list = weakDeliveryZonesMutableLiveData.get();
                if (list != null) {
                    list.setValue(response);

                }
            } catch (Exception e) {
                // Reached when data is not a List; the handler below only logs, so observers keep
                // their previous value.
                onVolleyErrorListener("Casting issue");
            }
        }

        @Override
        public void onVolleyErrorListener(Object data) {
            Log.e("Error", "Error");
        }
    }
}
