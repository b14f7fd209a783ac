/*
 * Runs a foreground service that takes ride parameters from the start intent, requests
 * high-accuracy fused location updates and arms a 60-second timeout. The location callback waits
 * for a fix whose accuracy radius is within a remotely configured limit, falling back to 5000
 * metres. It then stops updates and the service and posts a start-ride request with that fix's
 * coordinates, using the bluetooth endpoint when the passed type is "3". Volley results save the
 * returned ride detail and notify its code; errors broadcast a progress update and show a toast.
 * startRide must fill the ride fields before the first location result arrives, because the
 * callback and request builders read them.
 */
package in.nortavan.mobycy.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import in.nortavan.R;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

/**
 * Acts as its own Volley callback, so the requests it sends report back to onVolleyResultListener
 * or onVolleyErrorListener on this instance.
 */
public class LocationUpdateService extends Service implements VolleyResultCallBack {

    public static final String CHANNEL_ID = "LocationUpdateChannel";
    private FusedLocationProviderClient mFusedLocationClient;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 3000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1500;
    /**
     * One callback instance is both registered and removed, so removeLocationUpdates unregisters
     * exactly what startLocationUpdates registered.
     */
    private CurrentLocationCallback currentLocationCallback = new CurrentLocationCallback();
    private LocationRequest locationRequest;
    private Location lastKnownLocation;
    private boolean isInsured = false;
    private String packageid;
    private String packageType;
    private String currentRideState;
    private String qrCode;
    /**
     * Set true when the callback settles, either with a good fix or after giving up; onDestroy
     * reads it to decide whether to show the failure toast.
     */
    private boolean accurateLocationFound = false;
    /**
     * Accuracy ceiling in metres, used when remote config returns null; a fix whose getAccuracy()
     * exceeds the active limit is ignored.
     */
    private static final long MINIMUM_LOCATION_ACCURACY = 5000;
    private long minLocationAccuracy;
    private Handler handler = new Handler(Looper.getMainLooper());
    private RemoveLocationRunnable removeLocationRunnable = new RemoveLocationRunnable();
    /**
     * Extras of the latest start intent, kept because the bluetooth request reads rideStatus and
     * rideId from it and onVolleyResultListener matches URIs against its qr value.
     */
    private Bundle data;
    /**
     * Flow selector: "3" routes to the bluetooth endpoint, and "1" or "2" suppress the error
     * broadcast. It stays "0" unless the intent passes a type.
     */
    private String type = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        counter = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel has to exist before the notification is built on Android O and later;
        // startForeground then promotes the service before any work starts.
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Location Service Running")
                .setContentText("Fetching location accurately for your zypp ride")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher).build();
        startForeground(9876, notification);
        // Extras are read directly, so the start intent has to carry a bundle holding the ride
        // fields read below.
        data = intent.getExtras();

        String qr = data.getString("qr");
        boolean isInsured = data.getBoolean("isInsured", false);
        String packageId = data.getString("packageId");
        String packageType = data.getString("packageType");
        String passedType = data.getString("type");
        // startRide stores these values in fields that the location callback and the request
        // builders read later.
        startRide(qr, isInsured, packageId, packageType, passedType);

        Long remoteMinimumLocationAccuracy = NortavanRemoteConfig.getInstance().getMinLocationAccuracyStartRide();
        // Example: if remote config returns 50, only fixes with an accuracy radius of 50 metres or
        // less are accepted; if it returns null, the limit is 5000.
        minLocationAccuracy = remoteMinimumLocationAccuracy != null ? remoteMinimumLocationAccuracy : MINIMUM_LOCATION_ACCURACY;
        // Reset before updateServer so that an earlier run's success does not suppress this run's
        // failure toast.
        accurateLocationFound = false;
        updateServer();
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // onStartCommand does not get a null restart intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    /**
     * Setting the state to START_RIDE is what makes the request builders send a request; a null
     * passedType keeps the previous type.
     */
    public void startRide(String qr, boolean isInsured, String packageId, String packageType, String passedType) {
        this.isInsured = isInsured;
        this.qrCode = qr;
        this.packageid = packageId;
        this.packageType = packageType;
        this.currentRideState = "START_RIDE";
        if (passedType != null) {
            type = passedType;
        }
    }

    public void updateServer() {
        createLocationRequest();
        startLocationUpdates();
        // Timeout: if no result settles within 60 seconds, removeLocationUpdates stops updates and
        // the service, and onDestroy then shows the failure toast.
        handler.postDelayed(removeLocationRunnable, 60000);
    }

    private void startLocationUpdates() {
        // Both permissions must be granted; otherwise no updates are requested and only the
        // 60-second timeout ends the service.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission
                .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.requestLocationUpdates(locationRequest, currentLocationCallback, Looper.getMainLooper());
        }
    }

    int counter;

    private void initLocationClient() {
        // Created once per service instance and reused by later start commands.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(LocationUpdateService.this.getApplicationContext());
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void removeLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(currentLocationCallback);
        }
        // Passing true also removes the ongoing notification; stopSelf then ends the service,
        // which leads to onDestroy.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Sets up a high accuracy location request with a 3 second update interval
     * and a 1.5 second fastest interval.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    @Override
    public void onVolleyResultListener(Object object, String uri) {
        // The bluetooth URI is recognised by embedding the qr extra. A URI built from the QrCode_
        // preference instead still starts with BASE_RIDE_URL, so it falls to the second branch,
        // which handles it the same way.
        if (uri.contains("/api/secure/start/" + data.getString("qr") + "/ride/bluetooth")) {
            RideDetail rideDetail = (RideDetail) object;
            // Stored under LAST_KNOWN_RIDE_DETAIL, after which the ride code goes to
            // Utils.notifyRideDetail.
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
            Utils.notifyRideDetail(getApplicationContext(), rideDetail.getCode());
        } else if (uri.contains(Constants.BASE_RIDE_URL)) {
            RideDetail rideDetail = (RideDetail) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
            Utils.notifyRideDetail(getApplicationContext(), rideDetail.getCode());
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Types "1" and "2" skip the broadcast. Every other type, including the default "0" and
        // "3", sends CHECK_FOR_REQUEST_PROGRESS with DATA false and LOW_NETWORK_REQUEST true.
        if (!type.equalsIgnoreCase("1") && !type.equalsIgnoreCase("2")) {
            Intent intent = new Intent("CHECK_FOR_REQUEST_PROGRESS");
            intent.putExtra("DATA", false);
            intent.putExtra("LOW_NETWORK_REQUEST", true);
            getApplicationContext().sendBroadcast(intent);
        }

        // String errors are shown as they are; the mock-location message from the callback reaches
        // the user this way.
        if (error instanceof String) {
            Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
        } else if (error instanceof CommonResponse) {
            CommonResponse errorResponse = (CommonResponse) error;
            Toast.makeText(getApplicationContext(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
            if (errorResponse.getCode() == 20007 || errorResponse.getCode() == 6054 || errorResponse.getCode() == 2001) {
                if (type.equalsIgnoreCase("1")) {

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timeout so it cannot run removeLocationUpdates after destruction.
        handler.removeCallbacks(removeLocationRunnable);
        // The toast appears when neither a good fix nor the give-up path was reached, for example
        // after the 60-second timeout or when the task is removed.
        if (!accurateLocationFound)
            Toast.makeText(getApplicationContext(), "Unable to fetch your location accurately", Toast.LENGTH_SHORT).show();
        super.onDestroy();
    }


    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on earlier versions the builder's channel
        // id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID,
                    "Location Updates",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops location updates and ends the service, together with its
        // notification.
        removeLocationUpdates();
        super.onTaskRemoved(rootIntent);
    }

    private void callStartRideBluetoothApi(Double latitude, Double longitude) {
        // START_RIDE broadcasts locally and then posts the request; STOP_RIDE only broadcasts.
        switch (currentRideState) {
            case "START_RIDE":
                getApplication().sendBroadcast(new Intent("START_RIDE"));
                String startRide = null;
                // When qrCode is null, for example after an earlier result cleared it, the QR
                // stored under the QrCode_ preference is used.
                if (qrCode == null) {
                    startRide = Constants.BASE_RIDE_URL + "/api/secure/start/" + NortavanUtils.getInstance().getFromSharedPreference(this, "QrCode_") + "/ride/bluetooth";
                } else {
                    startRide = Constants.BASE_RIDE_URL + "/api/secure/start/" + qrCode + "/ride/bluetooth";
                }

                Uri.Builder builderUri = Uri.parse(startRide).buildUpon();
                // Values are joined with "" so a null becomes the text "null"; for example, a null
                // packageType yields idType=null.
                builderUri.appendQueryParameter("isInsured", "" + isInsured);
                builderUri.appendQueryParameter("idType", "" + packageType);
                builderUri.appendQueryParameter("id", "" + packageid);
                builderUri.appendQueryParameter("latitude", "" + latitude);
                builderUri.appendQueryParameter("longitude", "" + longitude);
                String imei = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "IMEI");

                // An absent or empty IMEI is still sent, as an empty parameter.
                if (imei == null || imei.isEmpty()) {
                    builderUri.appendQueryParameter("imei", "");
                } else {
                    builderUri.appendQueryParameter("imei", imei);
                }

                // rideStatus and rideId come from the start extras; rideId is added only when it
                // is greater than zero.
                if (data != null && data.containsKey("rideStatus")) {
                    builderUri.appendQueryParameter("rideStatus", data.getString("rideStatus"));
                }
                if (data != null && data.containsKey("rideId") && data.getLong("rideId") > 0) {
                    builderUri.appendQueryParameter("rideId", data.getLong("rideId") + "");
                }
                startRide = builderUri.build().toString();
                // POST with no body, parsed as RideDetail, with this service as the callback.
                NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, Request.Method.POST, startRide, null);
                break;
            case "STOP_RIDE":
                getApplicationContext().sendBroadcast(new Intent("STOP_RIDE"));
                break;
        }
    }

    private void callStartRideApi(Double latitude, Double longitude) {
        switch (currentRideState) {
            case "START_RIDE":
                getApplication().sendBroadcast(new Intent("START_RIDE"));
                // The plain endpoint ends in /ride and uses qrCode directly, with no preference
                // fallback and no rideStatus or rideId.
                String startRide = Constants.BASE_RIDE_URL + "/api/secure/start/" + qrCode + "/ride";


                Uri.Builder builderUri = Uri.parse(startRide).buildUpon();
                builderUri.appendQueryParameter("isInsured", "" + isInsured);
                builderUri.appendQueryParameter("idType", "" + packageType);
                builderUri.appendQueryParameter("id", "" + packageid);
                builderUri.appendQueryParameter("latitude", "" + latitude);
                builderUri.appendQueryParameter("longitude", "" + longitude);
                String imei = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "IMEI");
                builderUri.appendQueryParameter("imei", imei == null ? "" : imei);
                startRide = builderUri.build().toString();
                NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, Request.Method.POST, startRide, null);
                break;
            case "STOP_RIDE":
                getApplicationContext().sendBroadcast(new Intent("STOP_RIDE"));
                break;
        }
    }


    /**
     * Posted by updateServer as the 60-second timeout.
     */
    private class RemoveLocationRunnable implements Runnable {
        @Override
        public void run() {
            removeLocationUpdates();
        }
    }

    private class CurrentLocationCallback extends LocationCallback {

        @Override
        public synchronized void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            lastKnownLocation = locationResult.getLastLocation();
            if (lastKnownLocation != null && lastKnownLocation.getAccuracy() > minLocationAccuracy) {
                // A fix coarser than the minimum accuracy is skipped; updates continue until the timeout.
                return;
            }

            if (lastKnownLocation != null) {
                // A fix within the minimum accuracy sets the flag.
                accurateLocationFound = true;
                // Updates are removed before the request is built, so a later fix cannot send a
                // second request.
                removeLocationUpdates();
                if (lastKnownLocation != null) {
                    // When MOCK_GPS_CHECK is on, a mock fix ends the flow through
                    // onVolleyErrorListener with a String message; no ride request is made and
                    // currentRideState keeps START_RIDE.
                    if (Constants.MOCK_GPS_CHECK) {
                        boolean isMock = Utils.isMockLocation(lastKnownLocation);
                        if (isMock) {
                            onVolleyErrorListener("We have noticed that you are using Fake GPS app. Please turn it off to continue using Zypp.");
                            return;
                        }
                    }
                }
                if (!TextUtils.isEmpty(currentRideState)) {
                    if (lastKnownLocation != null) {
                        // Type "3" selects the bluetooth endpoint; any other type uses the plain
                        // ride endpoint.
                        if (type != null && type.equalsIgnoreCase("3")) {
                            callStartRideBluetoothApi(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                        } else {
                            callStartRideApi(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                        }
                    }
                }
                // With the state cleared, a later call skips the request; with qrCode cleared, a
                // later bluetooth request uses the QrCode_ preference.
                qrCode = null;
                currentRideState = null;
            } else {
                // Results without a location are counted; since counter starts at zero, the 11th
                // such result gives up.
                counter++;
                if (counter > 10) {
                    accurateLocationFound = true;
                    removeLocationUpdates();
                    // No location after repeated attempts: start the ride with placeholder coordinates
                    if (type != null && type.equalsIgnoreCase("3")) {
                        // Both coordinates are sent as -2, which goes directly into the latitude
                        // and longitude query parameters.
                        callStartRideBluetoothApi(-2d, -2d);
                    } else {
                        callStartRideApi(-2d, -2d);
                    }
                    qrCode = null;
                    currentRideState = null;
                }
            }
        }
    }
}
