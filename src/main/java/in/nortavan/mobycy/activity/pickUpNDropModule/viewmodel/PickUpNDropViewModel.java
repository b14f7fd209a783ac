/*
 * Gives screens a lifecycle-aware entry to the pick-up and drop data by passing every call to one
 * repository created with the application. The searched-location LiveData is fetched once in the
 * constructor, so all observers share it across configuration changes, while each
 * getLastKnownLocation call returns a new LocationLiveData.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import in.nortavan.mobycy.activity.pickUpNDropModule.LocationLiveData;
import in.nortavan.mobycy.activity.pickUpNDropModule.repository.PickUpNDropRepository;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PickUpNDropViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private PickUpNDropRepository pickUpNDropRepository;
    private LiveData<List<SearchedLocation>> searchedLocationList;


    public PickUpNDropViewModel(Application application) {
        super(application);
        pickUpNDropRepository = new PickUpNDropRepository(application);
        searchedLocationList = pickUpNDropRepository.getAllSearchedLocations();
    }

    public LocationLiveData getLastKnownLocation(){
        return pickUpNDropRepository.computeLastKnownLocation();
    }

    public void insert(SearchedLocation searchedLocation){
        // Returns at once; the repository performs the write on the database write executor.
        pickUpNDropRepository.insert(searchedLocation);
    }

    public LiveData<List<SearchedLocation>> getAllSearchedLocations(){
        return searchedLocationList;
    }
}
