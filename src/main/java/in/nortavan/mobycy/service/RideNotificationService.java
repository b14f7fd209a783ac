/*
 * Keeps a running ride tracked. onCreate builds the location repository and, on API 26 and above,
 * promotes the service to the foreground with an ongoing ride notification. It then starts
 * high-accuracy location updates and a repeating timer. Each location batch is stored as
 * RideLocation rows tagged with the ride id from shared preferences, and each timer tick enqueues
 * a RideSyncWorker that uploads unsynced rows. onDestroy cancels the timer and removes the
 * location callback, so both live only as long as the service.
 */
package in.nortavan.mobycy.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import in.nortavan.R;
import in.nortavan.commons.db.locations.RideLocationRepo;
import in.nortavan.mobycy.activity.SplashActivity;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.utils.NortavanUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RideNotificationService extends Service {
    private Context context = this;

    private RideLocationRepo rideLocationRepo;
    private  Timer synctimer;
    private TimerTask timerTask;
    private FusedLocationProviderClient mFusedLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before registerLocationReceiver, so the callback already has a repository to
        // write to when locations arrive.
        rideLocationRepo = new RideLocationRepo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(this, SplashActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            // On API 26 and above the channel's importance governs how this shows, so PRIORITY_MIN
            // has little effect here.
            Notification notification = new NotificationCompat.Builder(this, createNotificationChannel())
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(getString(R.string.app_name))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                    .setContentText("Your ride is in Progress. Tap here! to Pause/End ride.")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("Your Ride is in Progress. Tap here! to Pause/End ride."))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .build();

            // Foreground id 101 differs from the plan-end worker's id 5, so the ride notification
            // and plan-end alerts don't replace each other. Below API 26 the service is not
            // promoted and shows no notification.
            startForeground(101, notification);

        }
        registerLocationReceiver();
        initSyncTask();
    }

    private void initSyncTask(){
        synctimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                syncRideJourney();
            }
        };
        // The first sync runs 5 seconds after creation, then every 10 minutes (10*60*1000 =
        // 600,000 ms), on the timer's own background thread.
        synctimer.schedule(timerTask, 5 * 1000, 10*60 * 1000);
    }

    private void initLocationClient(){
        if(mFusedLocationClient == null)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    protected LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // The ride id is read once per batch. An empty id drops the whole batch, and a
            // non-numeric id makes parseLong throw inside the try, so that location is logged and
            // skipped.
            String rideid = NortavanUtils.getInstance().getFromSharedPreference(context, "RIDE_ID");
            for (Location location : locationResult.getLocations()) {
                if (!TextUtils.isEmpty(rideid)) {
                    try {
                        RideLocation rideLocation=new RideLocation();
                        rideLocation.setLatitude(location.getLatitude());
                        rideLocation.setLongitude(location.getLongitude());
                        rideLocation.setRideId(Long.parseLong(rideid));
                        // Accuracy is set only when the fix reports one; otherwise the row keeps
                        // its default.
                        if(location.hasAccuracy())
                            rideLocation.setAccuracy(location.getAccuracy());
                        rideLocationRepo.addRideLocation(rideLocation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    private String createNotificationChannel() {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        // The user-visible name of the channel.
        CharSequence channelName = "Velora";
        // Shares the "mobycy" id with PlanEndNotifyWorker's IMPORTANCE_HIGH channel. Whichever is
        // created first sets the importance for both; a later create can only lower it.
        int importance = NotificationManager.IMPORTANCE_LOW;
        String channelId = "mobycy";

        NotificationChannel notificationChannel = new NotificationChannel(
                channelId, channelName, importance);

        // Configure the notification channel.
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }

    public void unregisterLocationReceiver() {
        // The client is null when permissions were missing at creation, and then there is nothing
        // to remove.
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    public void registerLocationReceiver() {
        // Updates start only with both permissions; without them the service still runs and syncs,
        // but records no new locations.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.requestLocationUpdates(createLocationRequest(), mLocationCallback, null);
        }
    }

    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for a fix about every 15 seconds, but accepts deliveries as often as every 10
        // seconds.
        mLocationRequest.setInterval(15000);
        mLocationRequest.setFastestInterval(10000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    private void syncRideJourney(){
        OneTimeWorkRequest rideSyncRequest = new OneTimeWorkRequest.Builder(RideSyncWorker.class).build();
        // Each tick enqueues a new, independent one-time request rather than a unique one.
        WorkManager.getInstance().enqueue(rideSyncRequest);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further sync enqueues; work already enqueued still runs.
        synctimer.cancel();
        try {
            unregisterLocationReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
