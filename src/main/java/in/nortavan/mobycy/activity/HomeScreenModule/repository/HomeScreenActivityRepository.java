/*
 * Fetches home-screen data from two local sources, the searched-location database and device
 * location, and from three network endpoints. The database, its DAO and the searched-location
 * LiveData are obtained once in the constructor and then reused. The location LiveData is created
 * the first time it is requested. Each network method checks connectivity first. When offline it
 * returns without sending a request or calling the callback, so the caller's LiveData keeps
 * whatever value it had. Results reach the caller only through the passed callback, which
 * NortavanVolley receives along with the class to parse the response into.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.repository;

import android.app.Application;
import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.android.volley.Request.Method;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.activity.HomeScreenModule.UserCarbonInfo;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.pickUpNDropModule.LocationLiveData;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class HomeScreenActivityRepository {
    private SearchedLocationDao searchedLocationDao;
    private LiveData<List<SearchedLocation>> searchedLocationList;
    private LiveData<Location> liveLocation;
    private Application application;

    public HomeScreenActivityRepository(Application application) {
        this.application = application;
        MobycyDatabase db = MobycyDatabase.getDatabase(application);
        searchedLocationDao = db.searchedLocationDao();
        searchedLocationList = searchedLocationDao.getAllSearchedLocations();
    }

    public LiveData<Location> getLastKnownLocation() {
        // Created once and cached, so every caller after the first gets the same LocationLiveData
        // instance.
        if (liveLocation==null)
            liveLocation = new LocationLiveData(application);
        return liveLocation;
    }

    public void insert(SearchedLocation searchedLocation) {
        // The write is queued on the database write executor, so the caller never waits for it.
        // The method returns before the row is stored, and nothing reports completion or failure
        // back.
        MobycyDatabase.databaseWriteExecutor.execute(() -> {
            searchedLocationDao.insert(searchedLocation);
        });
    }

    public LiveData<List<SearchedLocation>> getAllSearchedLocations(){
        return searchedLocationList;
    }

    public void getTaskDetails(HomeScreenActivityViewModel.FetchListOfRideDetailsCallbackJsonObject responseCallback) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            Uri.Builder builder =
                    Uri.parse(Constants.GET_DELIVERY_TASKS).buildUpon();
            // Yields the GET_DELIVERY_TASKS URL with rideId=-1 and rideMode=5 added as query
            // parameters. The response is parsed as a RideDetail array.
            builder.appendQueryParameter("rideId", String.valueOf(-1));
            builder.appendQueryParameter("rideMode", String.valueOf(5));
            NortavanVolley.getInstance().makingJsonArrayRequest(responseCallback, RideDetail[].class, Method.GET, builder.build().toString(), null);
        }
    }

    public void getCarbonInfo(HomeScreenActivityViewModel.FetchCarbonInfoCallbackJsonObject responseCallback) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            Uri.Builder builder =
                    Uri.parse(Constants.GET_CARBON_INFO).buildUpon();
            // No query parameters are added, so the request goes to GET_CARBON_INFO as it stands,
            // and the JSON object is parsed into UserCarbonInfo.
            NortavanVolley.getInstance().makingJsonRequest(responseCallback, UserCarbonInfo.class, Method.GET, builder.build().toString(), null);
        }
    }
   public void getExistingRiderPlanStatus(HomeScreenActivityViewModel.CommonResponseCallbackJsonObject responseCallback) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            Uri.Builder builder = Uri.parse(Constants.GET_MYPLANHISTORY).buildUpon();
            // Unlike the other two calls, this uses a string request parsed into CommonResponse
            // and passes no request body argument.
            NortavanVolley.getInstance().makingStringRequest(responseCallback, CommonResponse.class, Method.GET, builder.build().toString());
        }
   }
}
