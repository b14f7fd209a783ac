/*
 * Holds home-screen state for an activity and forwards each request to
 * HomeScreenActivityRepository, which it creates with the application. Location and
 * searched-location calls pass straight through. Ride details, carbon info and plan status all
 * follow one pattern. A fetch method replaces its MutableLiveData with a new instance, wraps that
 * instance in an inner callback and hands the callback to the repository. The callback keeps only
 * a weak reference to the LiveData and sets the parsed result on it when the response arrives.
 * Because the field is replaced on every fetch, call the matching getter after the fetch method to
 * observe that fetch's result.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.viewmodel;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.nortavan.mobycy.activity.HomeScreenModule.UserCarbonInfo;
import in.nortavan.mobycy.activity.HomeScreenModule.repository.HomeScreenActivityRepository;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeScreenActivityViewModel extends AndroidViewModel {
    private LiveData<List<SearchedLocation>> searchedLocationList;
    private HomeScreenActivityRepository homeScreenActivityRepository;
    /**
     * The three MutableLiveData fields below are swapped for fresh instances by their fetch
     * methods, and each getter returns whichever instance is current at the time of the call.
     */
    private MutableLiveData<List<RideDetail>> listRideDetailMutable = new MutableLiveData<>();
    private MutableLiveData<UserCarbonInfo> userCarbonInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CommonResponse> commonResponseMutableLiveData =  new MutableLiveData<>();

    public HomeScreenActivityViewModel(@NonNull Application application) {
        super(application);
        homeScreenActivityRepository = new HomeScreenActivityRepository(application);
        searchedLocationList = homeScreenActivityRepository.getAllSearchedLocations();
    }

    public LiveData<Location> getLastKnownLocation() {
        return homeScreenActivityRepository.getLastKnownLocation();
    }

    public void insert(SearchedLocation searchedLocation) {
        homeScreenActivityRepository.insert(searchedLocation);
    }

    public LiveData<List<SearchedLocation>> getAllSearchedLocations() {
        return searchedLocationList;
    }

    public void getTaskDetails() {
        if (listRideDetailMutable != null) {
            // With a new instance per fetch, a value from an earlier fetch is not replayed to
            // observers of this one. An observer still attached to the old instance gets no update
            // from this fetch.
            listRideDetailMutable = new MutableLiveData<>();
        }
        // If the device is offline the repository never calls back, so this LiveData stays without
        // a value.
        homeScreenActivityRepository.getTaskDetails(new FetchListOfRideDetailsCallbackJsonObject(listRideDetailMutable));
    }


    public LiveData<List<RideDetail>> getRideTailsListLiveData() {
        return listRideDetailMutable;
    }

    public LiveData<UserCarbonInfo> getCarbonInfoLiveData() {
        return userCarbonInfoMutableLiveData;
    }

    public void getCarbonInfo() {
        if (userCarbonInfoMutableLiveData != null) {
            userCarbonInfoMutableLiveData = new MutableLiveData<>();
        }
        homeScreenActivityRepository.getCarbonInfo(new FetchCarbonInfoCallbackJsonObject(userCarbonInfoMutableLiveData));
    }


    public class FetchListOfRideDetailsCallbackJsonObject implements VolleyResultCallBack {
        /**
         * The reference is weak, so the pending request does not keep the LiveData alive by
         * itself. The view model field holds it strongly until the next getTaskDetails replaces
         * it. After that, a late response may find the reference cleared and be dropped.
         */
        private WeakReference<MutableLiveData<List<RideDetail>>> weaklistRideDetailMutable;

        public FetchListOfRideDetailsCallbackJsonObject(MutableLiveData<List<RideDetail>> listRideDetailMutable) {
            weaklistRideDetailMutable = new WeakReference<>(listRideDetailMutable);
        }

        @Override
        public void onVolleyResultListener(Object result, String tag) {
            try {
                // Generic types are erased, so this cast only checks that the result is a List.
                // Any other type throws ClassCastException into the catch below, while wrong
                // element types would only surface later, in the observer.
                List<RideDetail> fetchedRideDetailsList = (List<RideDetail>) result;
                MutableLiveData<List<RideDetail>> listMutableLiveData = weaklistRideDetailMutable.get();
                if (listMutableLiveData != null) {
                    // setValue must run on the main thread, so this relies on the response being
                    // delivered there.
                    listMutableLiveData.setValue(fetchedRideDetailsList);
                }
            } catch (Exception e) {
                // Cast failures go to the same error path as request errors, which logs and posts null.
                onVolleyErrorListener("Casting issue");
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            Log.e("HomeScreenViewModel", "Failed to fetch ride details: " + error);
            MutableLiveData<List<RideDetail>> listMutableLiveData = weaklistRideDetailMutable.get();
            if (listMutableLiveData != null) {
                // A null value tells observers that the fetch failed.
                listMutableLiveData.setValue(null);
            }
        }
    }

    public class FetchCarbonInfoCallbackJsonObject implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<UserCarbonInfo>> weakUserCarbonInfo;

        public FetchCarbonInfoCallbackJsonObject(MutableLiveData<UserCarbonInfo> userCarbonInfoMutableLiveData) {
            weakUserCarbonInfo = new WeakReference<>(userCarbonInfoMutableLiveData);
        }

        @Override
        public void onVolleyResultListener(Object result, String tag) {
            try {
                UserCarbonInfo userCarbonInfo = (UserCarbonInfo) result;
                MutableLiveData<UserCarbonInfo> listMutableLiveData = weakUserCarbonInfo.get();
                if (listMutableLiveData != null) {
                    listMutableLiveData.setValue(userCarbonInfo);
                }
            } catch (Exception e) {
                onVolleyErrorListener("Casting issue");
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            // Failures, including a result that is not a UserCarbonInfo, are only logged. The
            // LiveData keeps its previous value, unlike the ride-details callback, which sets
            // null.
            Log.e("dssd", "sdsd");
        }
    }

    public void getExistingRiderPlanStatus() {
        if (commonResponseMutableLiveData != null) {
            // Same replace-then-request sequence as getTaskDetails, so observe
            // getExistingRiderPlanLiveData after calling this.
            commonResponseMutableLiveData = new MutableLiveData<>();
        }
        homeScreenActivityRepository.getExistingRiderPlanStatus(new CommonResponseCallbackJsonObject(commonResponseMutableLiveData));
    }

    public class CommonResponseCallbackJsonObject implements VolleyResultCallBack {
        private WeakReference<MutableLiveData<CommonResponse>> weakCommonResponseMutableLiveData;

        public CommonResponseCallbackJsonObject(MutableLiveData<CommonResponse> commonResponseMutableLiveData) {
            weakCommonResponseMutableLiveData = new WeakReference<>(commonResponseMutableLiveData);
        }

        @Override
        public void onVolleyResultListener(Object result, String tag) {
            try {
                CommonResponse commonResponse= (CommonResponse) result;
                MutableLiveData<CommonResponse> listMutableLiveData = weakCommonResponseMutableLiveData.get();
                if (listMutableLiveData != null) {
                    listMutableLiveData.setValue(commonResponse);
                }
            } catch (Exception e) {
                onVolleyErrorListener("Casting issue");
            }
        }

        @Override
        public void onVolleyErrorListener(Object error) {
            // Errors are only logged and leave the plan-status LiveData untouched, so observers
            // cannot tell a failed request from one that is still pending.
            Log.e("dssd", "sdsd");
        }
    }
    public LiveData<CommonResponse> getExistingRiderPlanLiveData() {
        return commonResponseMutableLiveData;
    }
}
