/*
 * Runs a foreground service with two background loops. One uploads unsynced ride locations from
 * the local database, one request per ride, every Constants.THREE_HUNDRED seconds. The other polls
 * rider details at an interval chosen from the POLL_TIME preference. Each upload's row ids are
 * kept in pendingIds under the request URL. When the server answers that URL with code 2000, those
 * rows are marked synced and deleteClosedRide may clear the stored ride's rows. Both loops run
 * while keepRunning is true; onDestroy clears it and interrupts them.
 */
package in.nortavan.mobycy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.dto.TrackRideResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.manager.DbManager;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SyncService extends Service implements VolleyResultCallBack {


    /**
     * Follows the same pattern as RideCommunicationService: set in onCreate and cleared in
     * onDestroy only while it still refers to this instance.
     */
    private static SyncService syncService;

    public SyncService() {

    }

    /**
     * The service starts asynchronously, so this can still return null right after the start
     * request.
     */
    public static SyncService getInstance() {
        if (syncService == null) {
            MobycyApplication.getInstance().startSyncService();
        }
        return syncService;
    }

    /**
     * Holds the ids of the latest upload only and is overwritten each time. pendingIds keeps each
     * request's own list.
     */
    private List<Long> ids;
    /**
     * Written on the sync thread and read in the Volley result callback. The key includes
     * clientTime in milliseconds, so uploads made at different moments get different keys.
     */
    private final Map<String, List<Long>> pendingIds = new ConcurrentHashMap<>();
    private Thread locationSyncThread;
    private Thread userStatusThread;
    /**
     * volatile so both loop threads see the false value written by onDestroy.
     */
    private volatile boolean keepRunning = true;

    public class LocalBinder extends Binder {
    }

    private final IBinder mBinder = new LocalBinder();


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        String channelId = "mobycy_service";
        String channelName = "Cyclio Background Service";
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (service != null) {
            service.createNotificationChannel(chan);
        }
        return channelId;
    }

    @Override
    public void onCreate() {
        syncService = SyncService.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = createNotificationChannel();
            Notification notification = new NotificationCompat.Builder(this, channel)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(101, notification);
        } else {
            startForeground(101, new Notification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command also asks the application to start its other service.
        MobycyApplication.getInstance().startService();
        // A thread is started only if none exists or the old one has ended, so repeated start
        // commands do not create duplicate loops.
        if (userStatusThread == null || !userStatusThread.isAlive())
            initUserStatusThread();
        if (locationSyncThread == null || !locationSyncThread.isAlive())
            initLocationSyncThread();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        keepRunning = false;
        // Interrupting wakes a sleeping loop. The catch swallows the exception, but keepRunning is
        // already false, so the loop exits at its next check.
        if (userStatusThread != null)
            userStatusThread.interrupt();
        if (locationSyncThread != null)
            locationSyncThread.interrupt();
        if (syncService == this) {
            syncService = null;
        }
        super.onDestroy();
    }

    private void syncAllRide(Context context) {
        // Without an access token nothing is uploaded in this cycle.
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(context, "ACCESS_TOKEN")))
            getAllRidesForSync();
    }

    private void getAllRidesForSync() {
        // Each entry supplies one ride id. That ride's unsynced locations are fetched and uploaded
        // in their own request.
        List<RideLocation> rides = DbManager.getInstance(getApplicationContext()).getUnSyncRideId();
        if (rides != null) {
            for (RideLocation rid : rides) {
                if (rid.getRideId() != null) {
                    List<RideLocation> rideLocations = DbManager.getInstance(getApplicationContext()).getUnSyncRideLocationByRideId(rid.getRideId());
                    boolean isOnGoingRide = false;
                    String checkRideIdInSharedPreferenceString = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "RIDE_ID");
                    String checkRideStatusInSharedPreferenceString = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "RIDE_STATUS");
                    try {
                        // Tracking ends unless this ride is the one currently in progress or on hold
                        if (TextUtils.isEmpty(checkRideIdInSharedPreferenceString) || Long.parseLong(checkRideIdInSharedPreferenceString) != rid.getRideId() || TextUtils.isEmpty(checkRideStatusInSharedPreferenceString) || !(checkRideStatusInSharedPreferenceString.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || checkRideStatusInSharedPreferenceString.equals("RIDE_ON_HOLD$RIDE_PROGRESS")))
                            isOnGoingRide = true;
                        updateLocationToServer(rideLocations, isOnGoingRide);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the service, so building an upload and registering its ids happen as one
     * step. An empty or null list goes to deleteClosedRide instead of the network.
     */
    private synchronized void updateLocationToServer(List<RideLocation> rideLocations, boolean isOnGoingRide) {
        if (rideLocations != null && !rideLocations.isEmpty()) {
            TrackRideResponse trackRideResponse = new TrackRideResponse();
            trackRideResponse.setTrackRides(rideLocations);
            ids = getIds(rideLocations);
            // The ride id and IMEI come from the first location in the list. Example:
            // TRACK_RIDE_URL/42?imei=…&source=1&endTrack=false&clientTime=….
            Uri baseUri = Uri.parse(Constants.TRACK_RIDE_URL + "/" + rideLocations.get(0).getRideId());
            Uri.Builder uriBuilder = baseUri.buildUpon();
            uriBuilder.appendQueryParameter("imei", rideLocations.get(0).getImei());
            uriBuilder.appendQueryParameter("source", "1");
            uriBuilder.appendQueryParameter("endTrack", isOnGoingRide + "");
            uriBuilder.appendQueryParameter("clientTime", System.currentTimeMillis() + "");
            String trackRideUrl = uriBuilder.build().toString();
            // The ids are registered before the request is sent, so the result callback for this
            // URL can find them.
            pendingIds.put(trackRideUrl, ids);
            NortavanVolley.getInstance().makingJsonRequest(SyncService.this, CommonResponse.class, 1, trackRideUrl, trackRideResponse);
        }else {
            deleteClosedRide();
        }
    }

    /**
     * Returns the row ids in the same order as the locations.
     */
    private List<Long> getIds(List<RideLocation> rideLocations) {
        List<Long> ids = new ArrayList<>();
        for (RideLocation ride : rideLocations) {
            ids.add(ride.getId());
        }
        return ids;
    }


    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requestUrl) {
        if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            // Only code 2000 counts as success. A null URL marks nothing synced, but
            // deleteClosedRide still runs.
            if (commonResponse.getCode() == 2000) {
                List<Long> syncedIds = requestUrl != null ? pendingIds.remove(requestUrl) : null;
                if (syncedIds != null)
                    DbManager.getInstance(getApplicationContext()).updateRideLocationsToSynced(syncedIds);
                deleteClosedRide();
            }
        }
    }

    private void deleteClosedRide() {
        RideDetail rideDetail = Utils.getRideDetailObject(getApplicationContext());
        // When the stored detail's code is 20000 or 20001 and it carries a ride id, every local
        // location row of that ride is deleted, synced or not.
        if (rideDetail != null && (rideDetail.getCode() == 20000 || rideDetail.getCode() == 20001)) {
            if(rideDetail.getData()!=null && rideDetail.getData().getRide()!=null && rideDetail.getData().getRide().getRideId()!=null){
                DbManager.getInstance(getApplicationContext()).deleteRideLocationsByRideId(rideDetail.getData().getRide().getRideId());
            }
        }
    }

    /**
     * A thread is created and started only when none exists. An existing thread is returned even
     * if it has already ended.
     */
    public Thread getLocationSyncThread() {
        if (locationSyncThread == null) {
            initLocationSyncThread();
        }
        return locationSyncThread;
    }

    private void initLocationSyncThread() {
        locationSyncThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (keepRunning) {
                    try {
                        // The loop syncs before sleeping, so an upload runs as soon as the thread
                        // starts. Each pause is Constants.THREE_HUNDRED seconds, converted to
                        // milliseconds.
                        syncAllRide(SyncService.this.getApplication());
                        Thread.sleep(Constants.THREE_HUNDRED * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        locationSyncThread.start();
    }

    private void initUserStatusThread() {
        userStatusThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (keepRunning) {
                    // POLL_TIME is read again on every pass, so a change takes effect after the
                    // current sleep. A missing value is saved as FIVE_MIN.
                    String checkPollTime = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "POLL_TIME");
                    if (TextUtils.isEmpty(checkPollTime)) {
                        checkPollTime = "FIVE_MIN";
                        NortavanUtils.getInstance().saveToSharedPreference(getApplicationContext(), "POLL_TIME", checkPollTime);
                    }
                    int sleepTime;
                    // FIVE_MIN maps to THREE_HUNDRED, FIFTEEN_SEC to TEN, THIRTY_SEC to FIFTEEN,
                    // and any other value falls back to THREE_HUNDRED, all in seconds.
                    switch (checkPollTime) {
                        case "FIVE_MIN":
                            sleepTime = Constants.THREE_HUNDRED;
                            break;
                        case "FIFTEEN_SEC":
                            sleepTime = Constants.TEN;
                            break;
                        case "THIRTY_SEC":
                            sleepTime = Constants.FIFTEEN;
                            break;
                        default:
                            sleepTime = Constants.THREE_HUNDRED;
                            break;
                    }
                    try {
                        // Unlike the location loop, this one sleeps before its first poll. It
                        // polls only when an access token is present.
                        Thread.sleep(sleepTime * 1000);
                        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "ACCESS_TOKEN"))) {
                            Utils.getRiderDetail(getApplicationContext());
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        userStatusThread.start();
    }

    /**
     * A thread is created and started only when none exists. An existing thread is returned even
     * if it has already ended.
     */
    public Thread getUserStatusThread() {
        if (userStatusThread == null) {
            initUserStatusThread();
        }
        return userStatusThread;
    }
}
