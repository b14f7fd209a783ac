/*
 * Runs a foreground service that records GPS fixes during a ride and sends start/end ride requests
 * to the server. An internal broadcast receiver turns fused location updates on for the two active
 * ride-state actions and off for all others. Each fix is stored in the local database under the
 * ride id held in shared preferences. startRide records the QR code and a pending state and asks
 * for the last known location. onSuccess then builds the request URL from that location and clears
 * the pending state. Server replies come back through VolleyResultCallBack, where ride-detail
 * responses are saved and re-announced through Utils.notifyRideDetail.
 */
package in.nortavan.mobycy.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.manager.DbManager;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class RideCommunicationService extends Service implements OnSuccessListener<Location>, VolleyResultCallBack {

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance, so a
     * newer instance is not wiped out.
     */
    private static RideCommunicationService rideCommunicationService;
    private String qrCode;
    private RideDetail rideDetail;
    private String currentRideState;

    /**
     * The binder declares no methods, so callers reach the service through getInstance rather than
     * through binding.
     */
    public class LocalBinder extends Binder {
    }

    private final IBinder mBinder = new LocalBinder();

    public RideCommunicationService() {
    }

    /**
     * If no instance exists yet, this asks the application to start the service and returns the
     * current value. Service creation is asynchronous, so that value can still be null.
     */
    public static RideCommunicationService getInstance() {
        if (rideCommunicationService == null) {
            MobycyApplication.getInstance().startService();
        }
        return rideCommunicationService;
    }

    protected void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Requests high-accuracy fixes about every 10 s and accepts them as often as every 5 s.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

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
        rideCommunicationService = RideCommunicationService.this;
        // This registration is paired with the unregisterReceiver call in onDestroy. Which actions
        // arrive depends on the filter Utils.getIntentFilters returns.
        registerReceiver(rideUpdateReceiver, Utils.getIntentFilters());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = createNotificationChannel();
            Notification notification = new NotificationCompat.Builder(this, channel)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            // Foreground notification id 101, the same id SyncService uses.
            startForeground(101, notification);
        } else {
            // Before Android 8 an empty Notification is enough to enter the foreground state.
            startForeground(101, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        if (rideUpdateReceiver != null) {
            unregisterReceiver(rideUpdateReceiver);
        }
        // Removing the callback here means no location fixes are delivered to this service once it
        // is destroyed.
        stopLocationUpdates();
        if (rideCommunicationService == this) {
            rideCommunicationService = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service with a null intent. The intent is
        // never read, so a null intent is harmless here. The code of any stored ride detail is
        // re-announced.
        initLocationClient();
        RideDetail rideDetailObject = Utils.getRideDetailObject(getApplicationContext());
        if (rideDetailObject != null) {
            Utils.notifyRideDetail(getApplicationContext(), rideDetailObject.getCode());
        }
        return START_STICKY;
    }

    private BroadcastReceiver rideUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                // Any action other than the two active-ride states stops updates first. For those
                // two states, registerLocationReceiver decides whether updates start or stop. The
                // other listed cases do nothing beyond the stop.
                if (!intent.getAction().equals("RIDE_IN_PROGRESS$RIDE_STARTED")
                        && !intent.getAction().equals("RIDE_ON_HOLD$RIDE_PROGRESS"))
                    stopLocationUpdates();
                switch (intent.getAction()) {
                    case "RIDE_IN_PROGRESS$RIDE_STARTED":
                        registerLocationReceiver();
                        break;
                    case "RIDE_ON_HOLD$RIDE_PROGRESS":
                        registerLocationReceiver();
                        break;
                    case "LOW$NO_WALLET_BALANCE":
                    case "RIDE_REQUESTED":
                    case "SECURITY_DEPOSIT_PENDING_CODE":
                    case "NO_CARD_ATTACHED":
                    case "NO_WALLET_ATTACHED":
                    case "PAYMENT_PENDING":
                    case "REVIEW_PENDING$RIDE_COMPLETED":
                    case "NO_ACTION":
                    case "UNLOCK$RIDE_REQUEST_FAILED":
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void registerLocationReceiver() {
        // Both permissions are required. Without them nothing changes, so updates that are already
        // running keep running.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            RideDetail rideDetailObject = Utils.getRideDetailObject(getApplicationContext());
            // Updates start only when the stored ride has status 1. Any other status, or a missing
            // part of the stored detail, stops them.
            if (rideDetailObject != null && rideDetailObject.getData() != null
                    && rideDetailObject.getData().getRide() != null && rideDetailObject.getData().getRide().getStatus() == 1) {
                initLocationClient();
                // With a null looper, callbacks arrive on the calling thread's looper, which is
                // the main thread here because the receiver was registered without a handler.
                mFusedLocationClient.requestLocationUpdates(createLocationRequest(), locationCallback, null);
            } else {
                stopLocationUpdates();
            }
        }
    }

    /**
     * Created once by initLocationClient and shared by every location call.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private Location lastKnownLocation;

    private void initLocationClient() {
        if (mFusedLocationClient == null)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    protected LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            // The ride id is read once per batch of fixes. When it is empty, nothing is stored,
            // but lastKnownLocation is still updated.
            String rideId = NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "RIDE_ID");

            for (Location location : locationResult.getLocations()) {
                if (!TextUtils.isEmpty(rideId)) {
                    try {
                        RideLocation rideLocation = new RideLocation();
                        rideLocation.setLatitude(location.getLatitude());
                        rideLocation.setLongitude(location.getLongitude());
                        // A non-numeric ride id throws here, and the catch handles it per fix, so
                        // the loop goes on with the next fix.
                        rideLocation.setRideId(Long.parseLong(rideId));
                        if (location.hasAccuracy()) {
                            rideLocation.setAccuracy(location.getAccuracy());
                        }
                        DbManager.getInstance(getApplicationContext()).addRideLocation(rideLocation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                lastKnownLocation = location;
            }
        }
    };

    private void getLastKnownLocation() {
        // If either permission is missing, no request is made and onSuccess is not called, so the
        // state set by startRide stays pending.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(RideCommunicationService.this);
        }
    }

    /**
     * Only one ride action can be pending: a second call before onSuccess overwrites both qrCode
     * and currentRideState.
     */
    public void startRide(String qrCode) {
        this.qrCode = qrCode;
        currentRideState = "START_RIDE";
        getLastKnownLocation();
    }

    @Override
    public void onSuccess(Location location) {
        lastKnownLocation = location;
        // getLastLocation can return a null location when no fix is cached. In that case, with a
        // state pending, the error path shows a toast instead of sending a request.
        if (!TextUtils.isEmpty(currentRideState) && lastKnownLocation != null) {
            switch (currentRideState) {
                case "START_RIDE":
                    sendBroadcast(new Intent("START_RIDE"));
                    // For QR code "AB12" the request goes to
                    // BASE_URL/api/secure/start/AB12/ride?latitude=…&longitude=…&currentVersion=…&imei=…,
                    // with the IMEI read from shared preferences.
                    Uri baseUri = Uri.parse(Constants.BASE_URL + "/api/secure/start/" + qrCode + "/ride");
                    Uri.Builder uriBuilder = baseUri.buildUpon();
                    uriBuilder.appendQueryParameter("latitude", lastKnownLocation.getLatitude() + "");
                    uriBuilder.appendQueryParameter("longitude", lastKnownLocation.getLongitude() + "");
                    uriBuilder.appendQueryParameter("currentVersion", Constants.CURRENT_VERSION);
                    uriBuilder.appendQueryParameter("imei", NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "IMEI"));
                    String startRideUrl = uriBuilder.build().toString();
                    NortavanVolley.getInstance().makingJsonRequest(RideCommunicationService.this, RideDetail.class, 1, startRideUrl, null);
                    break;
                case "STOP_RIDE":
                    sendBroadcast(new Intent("STOP_RIDE"));
                    Uri endRideUri = Uri.parse(Constants.END_RIDE_URL);
                    Uri.Builder endRideUriBuilder = endRideUri.buildUpon();
                    endRideUriBuilder.appendQueryParameter("latitude", lastKnownLocation.getLatitude() + "");
                    endRideUriBuilder.appendQueryParameter("longitude", lastKnownLocation.getLongitude() + "");
                    String endRideUrl = endRideUriBuilder.build().toString();
                    NortavanVolley.getInstance().makingJsonRequest(RideCommunicationService.this, Ride.class, 2, endRideUrl, null);
                    break;
            }
        } else if (!TextUtils.isEmpty(currentRideState)) {
            onVolleyErrorListener("Unable to get current location. Please try again.");
        }
        // Both fields are cleared on every path, so a later location result sends nothing until
        // startRide is called again.
        qrCode = null;
        currentRideState = null;
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // The broadcast always goes out with DATA=false. A toast follows only when the error is a
        // String or a CommonResponse, and other error types get just the broadcast.
        Intent intent = new Intent("CHECK_FOR_REQUEST_PROGRESS");
        intent.putExtra("DATA", false);
        sendBroadcast(intent);
        if (error instanceof String) {
            Toast.makeText(RideCommunicationService.this, error.toString(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            Toast.makeText(RideCommunicationService.this, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requestUrl) {
        // A result is handled only if its URL contains the start or end ride URL and the object is
        // a RideDetail. It is saved under LAST_KNOWN_RIDE_DETAIL and its code is then announced.
        if ((requestUrl.contains(Constants.START_RIDE_URL) || requestUrl.contains(Constants.END_RIDE_URL))
                && object instanceof RideDetail) {
            RideDetail rideDetailResponse = (RideDetail) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetailResponse);
            Utils.notifyRideDetail(getApplicationContext(), rideDetailResponse.getCode());
        }
    }
}
