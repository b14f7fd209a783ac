/*
 * Gives UI code LiveData views of stored ride locations by forwarding each call to a
 * RideLocationRepo built from the Application rather than an Activity context. Every getter call
 * runs a new query and returns a new LiveData.
 */
package in.nortavan.commons.db.locations;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import in.nortavan.mobycy.dto.RideLocation;

import java.util.List;

public class RideLocationViewModel extends AndroidViewModel {

    private RideLocationRepo mRepository;

    public RideLocationViewModel(Application application) {
        super(application);
        mRepository = new RideLocationRepo(application);
    }

    public LiveData<RideLocation> getLastLocation(Long rideid) {
        return mRepository.getLastLocation(rideid);
    }

    public LiveData<RideLocation> getLastLocationWithAccuracy(Long rideid, int accuracy) {
        return mRepository.getLastLocationWithAccuracy(rideid, accuracy);
    }

    public LiveData<List<RideLocation>> getShortedRideLocation(boolean isAscending, Long rideid) {
        return mRepository.getShortedRideLocation(isAscending, rideid);
    }

}
