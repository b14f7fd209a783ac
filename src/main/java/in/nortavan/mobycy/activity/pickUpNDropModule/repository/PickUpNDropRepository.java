/*
 * Supplies the pick-up and drop data. The constructor opens the shared database, keeps its
 * searched-location DAO and asks it once for the live list, and every later call returns that same
 * LiveData. Inserts go onto the database write executor, and each location request builds a new
 * LocationLiveData bound to the application.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.activity.pickUpNDropModule.LocationLiveData;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao;

import java.util.List;

public class PickUpNDropRepository {

    private LiveData<List<SearchedLocation>> searchedLocationList;
    private Application application;
    private SearchedLocationDao searchedLocationDao;

    public PickUpNDropRepository(Application application) {
        this.application = application;
        MobycyDatabase db = MobycyDatabase.getDatabase(application);
        searchedLocationDao = db.searchedLocationDao();
        searchedLocationList = searchedLocationDao.getAllSearchedLocations();
    }

    public LocationLiveData computeLastKnownLocation(){
        LocationLiveData locationLiveData = new LocationLiveData(application);
        return locationLiveData;
    }

    public void insert(SearchedLocation searchedLocation){
        // Runs off the caller's thread, so this method returns before the row is written, and
        // observers of the list see it only after the write completes.
        MobycyDatabase.databaseWriteExecutor.execute(() -> {
            searchedLocationDao.insert(searchedLocation);
        });
    }

    public LiveData<List<SearchedLocation>> getAllSearchedLocations(){
        return searchedLocationList;
    }
}
