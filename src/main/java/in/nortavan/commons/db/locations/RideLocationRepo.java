/*
 * Stores and reads ride location fixes through the RideLocationDao of the shared MobycyDatabase.
 * addRideLocation fetches the newest fix of the same ride whose accuracy is within
 * Constants.ACCURACY. It drops the new fix if it lies 10 m or less away or beyond the speed cap;
 * otherwise it adds the step to the running distance, stamps the time and the saved IMEI, stores
 * the fix and broadcasts accurate ones for the map. Writes run on AsyncTasks, while the list reads
 * return Room results on the caller's thread. For upload, updateRideLocationsToSynced flags rows
 * by id and deleteSyncedRide then removes only flagged rows.
 */
package in.nortavan.commons.db.locations;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RideLocationRepo {
    private RideLocationDao rideLocationDao;
    private Context context;

    public RideLocationRepo(Context context) {
        this.context = context;
        MobycyDatabase db = MobycyDatabase.getDatabase(this.context);
        rideLocationDao = db.rideLocationDao();
    }

    public void addRideLocation(RideLocation rideLocation) {
        try {

            // The lookup runs on the io scheduler and the callbacks on the main thread, so insert
            // hands the write to an AsyncTask. Room's Single signals an error when no row matches,
            // so a ride's first fix goes through onError unfiltered.
            getLastLocationWithAccuracyBackground(rideLocation.getRideId(), Constants.ACCURACY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<RideLocation>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NonNull RideLocation lastLocation) {
                            float accuracyDifference = 0;

                            if (lastLocation != null) {
                                accuracyDifference = calculateLocationDifference(lastLocation, rideLocation);

                                // Only a fix more than 10 m from the last accurate one continues;
                                // nearer fixes are not stored.
                                if (accuracyDifference > 10) {

                                } else {
                                    return;
                                }
                            }

                            // only for 25km/h speed;
                            if (lastLocation != null && accuracyDifference > (((float) (System.currentTimeMillis() - lastLocation.getTrackTime())) / 1000) * 6.944) {
                                // 6.944 m/s times the elapsed seconds is the farthest allowed
                                // jump: 20 s after the last fix allows 138.9 m, so a fix 150 m
                                // away returns here unstored.
                                return;
                            }

                            if (rideLocation.getRideId() != null) {
                                rideLocation.setRideId(rideLocation.getRideId());
                            }

                            // A last distance of 500 m and a 40 m step give 540 m, the step coming
                            // from calculateLocationDifference above.
                            if (lastLocation != null) {
                                // with accuracy of 100 or more, keep the previous distance
                                float tempDistance = rideLocation.getAccuracy() >= 100 ? lastLocation.getDistance() : (lastLocation.getDistance() + accuracyDifference);
                                rideLocation.setDistance(tempDistance);
                            }

                            // trackTime is the current time rather than the fix's own time, and
                            // the speed check above measures elapsed time from this stored value.
                            rideLocation.setTrackTime(System.currentTimeMillis());

                            // Each stored row carries whatever value is saved in shared
                            // preferences under the key IMEI.
                            rideLocation.setImei(NortavanUtils.getInstance().getFromSharedPreference(context, "IMEI"));

                            insert(rideLocation);


                            // Only accuracy strictly below Constants.ACCURACY is broadcast, while
                            // the lookup above also accepts values equal to it.
                            if (rideLocation.getAccuracy() < Constants.ACCURACY) {
                                // show location point on path map.
                                Intent intent = new Intent("REFRESH_MAP_PATH");
                                intent.putExtra("DATA", rideLocation);
                                context.sendBroadcast(intent);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                            // Any lookup error, including the no-row case, stores the fix without
                            // the distance and speed checks and with its distance left as given.
                            if (rideLocation.getRideId() != null) {
                                rideLocation.setRideId(rideLocation.getRideId());
                            }

                            rideLocation.setTrackTime(System.currentTimeMillis());

                            rideLocation.setImei(NortavanUtils.getInstance().getFromSharedPreference(context, "IMEI"));
                            insert(rideLocation);


                            if (rideLocation.getAccuracy() < Constants.ACCURACY) {
                                // show location point on path map.
                                Intent intent = new Intent("REFRESH_MAP_PATH");
                                intent.putExtra("DATA", rideLocation);
                                context.sendBroadcast(intent);
                            }
                        }
                    });
        } catch (Exception ex) {
            // Exceptions raised while building the chain are printed here; errors from the async
            // lookup go to onError instead.
            ex.printStackTrace();
        }
    }

    public void insert(RideLocation rideLocation) {
        // Each call starts a new AsyncTask, so the row may not be written yet when this returns.
        new insertAsyncTask(rideLocationDao).execute(rideLocation);
    }

    /**
     * This and the next read run on the calling thread.
     */
    public List<RideLocation> getUnSyncRideId() {
        return rideLocationDao.getUnSyncRideId();
    }

    public List<RideLocation> getUnSyncRideLocationByRideId(long rideId) {
        return rideLocationDao.getUnSyncRideLocationByRideId(rideId);
    }

    public LiveData<RideLocation> getLastLocationWithAccuracy(Long rideId, int accuracy) {
        return rideLocationDao.getLastLocationWithAccuracy(rideId, accuracy);
    }

    public Single<RideLocation> getLastLocationWithAccuracyBackground(Long rideId, int accuracy) {
        return rideLocationDao.getLastLocationWithAccuracyBackground(rideId, accuracy);
    }

    /**
     * Both branches filter by Constants.ACCURACY; only the trackTime order differs.
     */
    public LiveData<List<RideLocation>> getShortedRideLocation(boolean isAscending, Long rideId) {
        if (isAscending) {
            return rideLocationDao.getShortedRideLocationASC(rideId, Constants.ACCURACY);
        } else {
            return rideLocationDao.getShortedRideLocationDESC(rideId, Constants.ACCURACY);
        }
    }

    public LiveData<RideLocation> getLastLocation(Long rideId) {
        return rideLocationDao.getLastLocation(rideId);
    }

    /**
     * The ids are ridelocation_table row ids. Those rows get synced = 1 and are later removed by
     * deleteSyncedRide.
     */
    public void updateRideLocationsToSynced(List<Long> ids) {
        try {
            // The AsyncTask receives the list as params[0].
            new updateAsyncTask(rideLocationDao).execute(ids);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deleteSyncedRide() {
        new deleteAsyncTask(rideLocationDao).execute();
    }

    /* Async Task */
    private static class insertAsyncTask extends AsyncTask<RideLocation, Void, Void> {

        private RideLocationDao mAsyncTaskDao;

        insertAsyncTask(RideLocationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final RideLocation... params) {
            try {
                // Exceptions from the write are caught and discarded, so the caller gets no signal
                // of failure.
                mAsyncTaskDao.insert(params[0]);
            } catch (Exception ex) {
            }

            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Void, Void, Void> {

        private RideLocationDao mAsyncTaskDao;

        deleteAsyncTask(RideLocationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            try {
                mAsyncTaskDao.deleteSyncedRide();
            } catch (Exception ex) {
            }

            return null;
        }
    }

    private static class updateAsyncTask extends AsyncTask<List<Long>, Void, Void> {

        private RideLocationDao mAsyncTaskDao;

        updateAsyncTask(RideLocationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<Long>... params) {
            try {
                mAsyncTaskDao.updateRideLocationsToSynced(params[0]);
            } catch (Exception ex) {
            }

            return null;
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0], which
     * addRideLocation compares with its 10 m and speed limits.
     */
    private float calculateLocationDifference(RideLocation lastLocation, RideLocation rideLocation) {
        float[] results = new float[1];
        Location.distanceBetween(
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                rideLocation.getLatitude(),
                rideLocation.getLongitude(),
                results);
        return results[0];
    }
}
