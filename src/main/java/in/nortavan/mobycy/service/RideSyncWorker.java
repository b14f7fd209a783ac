/*
 * Uploads stored ride locations and prunes those the server has accepted. When an access token is
 * stored, doWork walks each ride id that has unsynced rows and posts that ride's rows to
 * TRACK_RIDE_URL. endTrack is false only for the current ride while it is in progress. The sent
 * row ids are remembered per URL in ids, and a reply with code 2000 marks exactly those rows
 * synced and deletes synced rows. doWork returns success once the requests are issued, so replies
 * arrive through the callback afterwards.
 */
package in.nortavan.mobycy.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;

import in.nortavan.commons.db.locations.RideLocationRepo;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.dto.TrackRideResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RideSyncWorker extends Worker implements VolleyResultCallBack {
    Context context;

    private RideLocationRepo rideLocationRepo;
    /** The row ids sent in each upload, by its URL, until its reply marks them synced. */
    private final Map<String, List<Long>> ids = new ConcurrentHashMap<>();

    public RideSyncWorker(@NonNull Context context,
                          @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Built here rather than in the constructor, so it exists before any upload or reply
            // callback touches it.
            rideLocationRepo = new RideLocationRepo(context);
            syncAllRide(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }

    private void syncAllRide(Context context) {
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(context, "ACCESS_TOKEN")))
            getAllRidesForSync();
    }

    private void getAllRidesForSync(){
        List<RideLocation> list = rideLocationRepo.getUnSyncRideId();
        if(list != null){
            for (RideLocation r : list) {
                // Entries without a ride id are skipped.
                if(r.getRideId() != null) {
                    List<RideLocation> rList = rideLocationRepo.getUnSyncRideLocationByRideId(r.getRideId());
                    String currentRideId = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "RIDE_ID");
                    String rideStaus = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(),"RIDE_STATUS");

                    try {
                        boolean endTrack=true;
                        // Example: stored RIDE_ID 42 with status RIDE_ON_HOLD$RIDE_PROGRESS gives
                        // endTrack false for ride 42 and true for every other ride. A non-numeric
                        // stored id throws, and that ride is skipped.
                        if( !TextUtils.isEmpty(currentRideId) && Long.parseLong(currentRideId) == r.getRideId() && (!TextUtils.isEmpty(rideStaus) && ( rideStaus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || rideStaus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) ){
                            endTrack=false;
                        }
                        updateLocationToServer(rList,endTrack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Synchronized so the map entry and the request for one upload don't interleave with another
     * call on this worker.
     */
    private synchronized void updateLocationToServer(List<RideLocation> rideLocations, boolean endtrack) {
        if (rideLocations != null && !rideLocations.isEmpty()) {
            final TrackRideResponse trackRide = new TrackRideResponse();
            trackRide.setTrackRides(rideLocations);
            // The ride id and IMEI come from the first row; every row in the list was fetched for
            // one ride id.
            String trackUrl = Constants.TRACK_RIDE_URL + "/" + rideLocations.get(0).getRideId();
            Uri.Builder builder = Uri.parse(trackUrl).buildUpon();
            builder.appendQueryParameter("imei", rideLocations.get(0).getImei() );
            builder.appendQueryParameter("source", "1");
            builder.appendQueryParameter("endTrack", endtrack+"");
            // clientTime in milliseconds also varies the URL between uploads for the same ride
            // made at different times, which keeps their keys in ids apart.
            builder.appendQueryParameter("clientTime", System.currentTimeMillis()+"");
            String urlToCall = builder.build().toString();
            ids.put(urlToCall, getIds(rideLocations));
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, urlToCall, trackRide);
        } else {
            // An empty or null list still purges rows already marked synced.
            deleteSyncedRide();
        }
    }

    private List<Long> getIds(List<RideLocation> rideLocations){
        List<Long> ids = new ArrayList<>();
        for(RideLocation r: rideLocations) ids.add(r.getId());
        return ids;
    }

    @Override
    public void onVolleyResultListener(Object resultObject, String type) {
        if (resultObject instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) resultObject;
            // Any other code leaves the rows unsynced, so a later run sends them again.
            if (commonResponse.getCode() == 2000){
                // The lookup uses the reply's type, which has to equal the URL stored in
                // updateLocationToServer for the rows to be marked.
                List<Long> sent = ids.remove(type);
                if(sent != null)
                    rideLocationRepo.updateRideLocationsToSynced(sent);
                deleteSyncedRide();
            }
        }
    }

    private void deleteSyncedRide(){
        rideLocationRepo.deleteSyncedRide();
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {

        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
        }
    }
}
