/*
 * Shows a paused ride: an elapsed-time display, a map with the rider's position and nearby parking
 * zones, and buttons to resume, buzz the bike, route to parking or end the ride. onCreate loads
 * the cached ride detail and starts a one-second ticker thread whose broadcasts drive
 * setRideDetail. onResume starts fused location updates, which feed lastKnownLocation, the
 * position marker and the camera. Parking lists, end-ride replies, upload replies and
 * compressed-image paths all return through onVolleyResultListener, which picks a branch by
 * matching the request URL or tag. Ending a ride needs a known location, and a refused end can
 * open dialogs that offer a route to parking (fetched from the Directions web service and decoded
 * in DataParser) or a forced end.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.commons.db.locations.RideLocationViewModel;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.Parking;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for image events, the last-location task, map readiness, marker
 * clicks, API client callbacks and network results, so each of these reaches it through the
 * overrides below; several of those bodies are empty.
 */
public class OnHoldRideActivity extends BaseActivity implements NortavanImageListener , OnSuccessListener<Location>, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
        , VolleyResultCallBack {

    /**
     * Holds the same object as this, so code inside the anonymous classes below can reach the
     * activity rather than the inner object.
     */
    private Activity mActivity = this;
    /**
     * Read from shared preferences by getRideDetail in onCreate and onResume, and again on any
     * timer tick that finds no usable start time; ride is taken from it only when the data and
     * ride parts are non-null.
     */
    private RideDetail rideDetail;
    private Ride ride;
    private RideLocationViewModel rideLocationViewModel;
    /**
     * Runs the one-second ticker; onDestroy interrupts it to end its loop.
     */
    private Thread secondThread;
    private TextView applyCouponTV;
    /**
     * Holds the parkings from the last parking reply that passed the cycle-type filter; the first
     * entry is the target of every find-parking action, and an empty list makes those actions do
     * nothing.
     */
    private List<Parking> parkings = new ArrayList<>();
    private Dialog endRideDialog;
    /**
     * Set by the LiveData observer registered in getRideDetail; setRideDetail copies it into
     * lastLocation when its distance value changes.
     */
    private RideLocation currentLocation;
    private RideLocation lastLocation;
    /**
     * Epoch milliseconds of the ride start, used as the base of the elapsed-time display.
     */
    private long startTime;
    /**
     * Zero while the timer runs; requestEndRide sets it to the request time so the display
     * freezes, and any failed end reply puts it back to zero so counting resumes.
     */
    private long endTime = 0;
    /**
     * One string serves as the action the ticker sends and the action the receiver filters on, so
     * both sides stay in step.
     */
    private final String REFRESH_ONGOING_DETAIL = "REFRESH_ONGOING_DETAIL";
    /**
     * Tracks whether the bottom control panel is slid up (true) or down; flipped on every map tap.
     */
    private boolean isControlVisible = true;
    public static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION };
    public static int REQUEST_EXTERNAL_LOCATION = 592;
    /**
     * Stays 0 until an upload reply supplies an image id; requestEndRide sends it as vehiclePicId
     * either way.
     */
    long endRidePicID = 0;
    /**
     * Set by the location callback and the last-location task, and cleared in onPause; ending the
     * ride, resuming and fetching routes all need it non-null.
     */
    private Location lastKnownLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    GoogleMap mGoogleMap;
    private Marker marker;
    private Polyline polyline;
    /**
     * Receives fused location updates requested in onResume and removed in onPause.
     */
    protected LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            try{
                // A result may batch several fixes; each is handled in order, so the marker ends
                // at the newest one.
                for (Location location : locationResult.getLocations()) {
                    LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // A null previous fix means this is the first fix since the activity resumed,
                    // so the camera is recentred; moveCameraTo does nothing while no marker exists
                    // yet.
                    if(lastKnownLocation == null){
                        moveCameraTo(currentLatLng);
                    }
                    refreshMyCurrentLocation(currentLatLng);
                    if(lastKnownLocation != null){
                        // Later fixes recentre the camera only after a move of more than 100
                        // metres from the previous fix, so small GPS jitter does not keep pulling
                        // the view back.
                        if(location.distanceTo(lastKnownLocation)>100){
                            moveCameraTo(currentLatLng);
                        }
                    }
                    // Saved after the distance check, since the check needs the previous fix.
                    lastKnownLocation = location;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };
    /**
     * Path of the end-ride photo; when null at result time it is read back from shared preferences
     * under NortavanImage.IMAGE_PATH.
     */
    String endRideImagePath;
    Object endRideImageOb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onhold_ride);
        setBackHeader(getString(R.string.on_hold_ride));
        // The ticker receiver is registered before startSecondThread runs, so the first broadcasts
        // already have a listener.
        registerReceiver();
        rideLocationViewModel = ViewModelProviders.of(this).get(RideLocationViewModel.class);
        applyCouponTV = findViewById(R.id.applyCouponTV);
        // Clicks from these views arrive in onClick below; find_nearest_parking_ll later gets its
        // own listener from toggleNavigator.
        findViewById(R.id.refreshButton).setOnClickListener(this);
        findViewById(R.id.buzzmeButton).setOnClickListener(this);
        findViewById(R.id.currentLocationButton).setOnClickListener(this);
        findViewById(R.id.resume_ride_ll).setOnClickListener(this);
        findViewById(R.id.find_nearest_parking_ll).setOnClickListener(this);
        findViewById(R.id.end_ride_ll).setOnClickListener(this);

        ((TextView) findViewById(R.id.titleTV)).setText(getString(R.string.app_name));
        initGoogleObject();

        // Created here and used in onResume and onPause; onResume always runs after onCreate, so
        // the client exists by then.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        startSecondThread();
        Utils.setTextToView(this, (TextView) findViewById(R.id.detailTV), 8);

        // Must run before the null check below, since it is what sets ride.
        getRideDetail();
        registerProgressReceiver();
        // With no cached ride the screen stays up but skips the one-time paused-ride popup.
        if (ride == null) {
            return;
        }
        // The preference key ends with the ride id, so the popup is shown once for each ride
        // rather than once per install.
        String flag = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "ride_hold_popup_shown"+rideDetail.getData().getRide().getRideId());
        // A missing, empty or non-true flag counts as not yet shown.
        if (flag == null || flag.length() <= 0 || !Boolean.parseBoolean(flag)) {
            // Vibrates for 800 ms when the device reports a vibrator service.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(800);
            }
            Utils.showAlertDialog(mActivity, "Your Bike is now reserved for you. Tap \"Resume\" to unlock again. \n" +
                            "Park at Mobycy Parking Points only to avoid Extra Convenience Fee.\n" +
                            "Tap on \"End Ride\" to finish."
                    , null, "Ride Paused");
            NortavanUtils.getInstance().saveToSharedPreference(mActivity, "ride_hold_popup_shown" + rideDetail.getData().getRide().getRideId(), true);
        }
    }

    private void getRideDetail(){
        // Reads the ride detail cached in shared preferences under LAST_KNOWN_RIDE_DETAIL; a
        // missing entry leaves rideDetail null and the method does nothing more.
        rideDetail = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
            ride = rideDetail.getData().getRide();
            ((TextView) findViewById(R.id.cycleNoTV)).setText(TextUtils.isEmpty(ride.getCycleNo()) ? "" : ride.getCycleNo());
            // Defaults to now, so an empty or unparsable start time makes the timer count from
            // this call.
            startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(ride.getStartTime())) {
                try {
                    // Converts the server's UTC start string in yyyy-MM-dd HH:mm:ss form to local
                    // time and then to milliseconds; a ParseException keeps the default.
                    startTime = DateTime.getInMillies(DateTime.getDateFromUTC(ride.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                }
            }

            // This method runs on create, on resume and from timer ticks, so registration is
            // skipped when the LiveData returned already has active observers; the observer is
            // tied to this activity's lifecycle.
            if (!rideLocationViewModel.getLastLocationWithAccuracy(ride.getRideId(), Constants.ACCURACY).hasActiveObservers()) {
                rideLocationViewModel.getLastLocationWithAccuracy(ride.getRideId(), Constants.ACCURACY).observe(this, new Observer<RideLocation>() {
                    @Override
                    public void onChanged(RideLocation rideLocation) {
                        currentLocation = rideLocation;
                    }
                });
            }
        }
    }

    private void initGoogleObject() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Built with this activity as its callbacks and kept only in a local variable; the
        // callback overrides at the end of the class are empty.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.refreshButton:
                // Parkings are fetched again only when a fix is known; the map is redrawn and the
                // find-parking button is reset either way.
                if(lastKnownLocation != null){
                    getParkingNearMe(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
                }
                clearAndReDeployMap();
                // Sets the button back to find-parking mode, which also redraws the map and
                // removes any route line.
                toggleNavigator(false,null);
                break;
            case R.id.buzzmeButton:
                if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
                    // Buzz request path is the base URL, /api/secure/, the bike's QR code and
                    // /buzzme.
                    String buzzMeUrl = Constants.BASE_URL + "/api/secure/" + rideDetail.getData().getRide().getQrCode() + "/buzzme";
                    NortavanVolley.getInstance().makingStringRequest(this, RideDetail.class, Request.Method.GET, buzzMeUrl);
                }
                break;
            case R.id.currentLocationButton:
                // Recentres on the rider's marker; nothing happens before the first marker is
                // placed.
                if(marker != null)
                    moveCameraTo(marker.getPosition());
                break;
            case R.id.resume_ride_ll:
                // Resuming is confirmed in a dialog first; the actual work runs in onSuccessClick.
                new Utils.AlertDialog(mActivity, "Do your really want to resume ride?", null, null, false, "") {
                    @Override
                    public void onSuccessClick(View view) {
                        // Proceeds only when an access token is stored and both the camera and the
                        // storage permission checks pass.
                        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(mActivity, "ACCESS_TOKEN"))
                                && NortavanImage.getInstance().verifyCameraStoragePermissions(mActivity)
                                && NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {


                            String lastStatus = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "RIDE_STATUS");
                            // Analytics logs back-to-ride with button id 5 when the stored status
                            // is RIDE_ON_HOLD$RIDE_PROGRESS, otherwise unlock with id 1.
                            NortavanAnalytic.getInstance(mActivity).logEvent((!TextUtils.isEmpty(lastStatus) && lastStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS") ?
                                            getString(R.string.back_to_ride) : getString(R.string.unlock)), Constants.BUTTON_ID,
                                    (!TextUtils.isEmpty(lastStatus) && lastStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS") ? 5 : 1));


                            // Nothing more happens unless the stored status is
                            // RIDE_ON_HOLD$RIDE_PROGRESS, the network is up and the ride has a QR
                            // code.
                            if (!TextUtils.isEmpty(lastStatus) && lastStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS")) {
                                if (rideDetail != null && NortavanUtils.getInstance().isNetworkAvailable(mActivity) && !TextUtils.isEmpty(rideDetail.getData().getRide().getQrCode())) {
                                    if (lastKnownLocation != null){
                                        // Starts the ride service with the QR code and insured
                                        // flag, passing empty strings for the last two arguments.
                                        Utils.startRideService(getApplicationContext(), rideDetail.getData().getRide().getQrCode(), rideDetail.getData().getRide().isInsured(), "", "");
                                        // This broadcast, with DATA set to true, reaches
                                        // progressBroadcastReceiver in this activity, which passes
                                        // RIDE_REQUESTED to checkForRequestProgress.
                                        Intent broadcastIntent = new Intent("CHECK_FOR_REQUEST_PROGRESS");
                                        broadcastIntent.putExtra("DATA", true);
                                        mActivity.sendBroadcast(broadcastIntent);
                                    }else {
                                        // With no fix yet, the location service check runs and the
                                        // rider is asked to try again.
                                        NortavanUtils.getInstance().isLocationServiceOn(mActivity);
                                        NortavanUtils.showSnackBar(mActivity, "Unable to find your location, please try again.");
                                    }
                                }
                            }
                        }
                    }
                };
                break;
            case R.id.end_ride_ll:
                // When the planned end time is still in the future, the rider must confirm in a
                // dialog first; a null or past plan end sends the end request straight away.
                if (ride.getPlanEndTime() != null && ride.getPlanEndTime() > System.currentTimeMillis()) {
                    showEndRideDialog();
                } else {
                    requestEndRide();
                }
                break;
            case R.id.find_nearest_parking_ll:
                // Routes to the first stored parking; with an empty list the button does nothing.
                if (parkings.size() > 0) {
                    new FetchUrl(new LatLng(Utils.parseCoordinate(parkings.get(0).getLatitude()), Utils.parseCoordinate(parkings.get(0).getLongitude()))).execute();
                }
                break;
        }
    }

    /**
     * Builds the confirm-end dialog; Keep only dismisses it, while the success button dismisses it
     * and calls requestEndRide.
     */
    private void showEndRideDialog() {
        endRideDialog = new Dialog(this);
        endRideDialog.setContentView(R.layout.dialog_end_ride);
        endRideDialog.setCanceledOnTouchOutside(false);
        MyButton neutralButton = endRideDialog.findViewById(R.id.neutralButton);
        MyButton successButton = endRideDialog.findViewById(R.id.successButton);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endRideDialog.dismiss();
            }
        });
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endRideDialog.dismiss();
                requestEndRide();
            }
        });

        // Dialog width is the display width minus 40 px; on a 1080 px wide screen it is 1040 px.
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40;

        Window window = endRideDialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The dialog is shown only when it has a window to style.
            endRideDialog.show();
        }
    }

    private void requestEndRide() {
        // Needs a cached ride detail and a working network; otherwise the call returns without any
        // message.
        if (rideDetail != null && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            if (lastKnownLocation != null) {
                // Freezing endTime here stops the elapsed-time display at the request moment while
                // the reply is pending.
                endTime = System.currentTimeMillis();
                NortavanVolley.getInstance().showProgress(mActivity);

                Uri.Builder builder = Uri.parse(Constants.END_RIDE_FROM_APP_URL).buildUpon();
                // The photo id is 0 when no end-ride photo was uploaded.
                builder.appendQueryParameter("vehiclePicId", ""+endRidePicID);
                builder.appendQueryParameter("imei", rideDetail.getData().getRide().getImei());
                // A normal end sends forceEndRide=false with the current fix and its accuracy in
                // metres; the forced path in onVolleyResultListener sends only imei and
                // forceEndRide=true.
                builder.appendQueryParameter("forceEndRide", String.valueOf(false));
                builder.appendQueryParameter("lat", String.valueOf(lastKnownLocation.getLatitude()));
                builder.appendQueryParameter("lng", String.valueOf(lastKnownLocation.getLongitude()));
                builder.appendQueryParameter("acc", String.valueOf(lastKnownLocation.getAccuracy()));

                // The sent coordinates are also stored as RIDE_LATITUDE and RIDE_LONGITUDE in
                // shared preferences.
                saveLatLonSharedPreferences(String.valueOf(lastKnownLocation.getLatitude()), String.valueOf(lastKnownLocation.getLongitude()));

                // The reply returns through onVolleyResultListener, which finds it by the
                // END_RIDE_FROM_APP_URL prefix of the request URL.
                NortavanVolley.getInstance().requestStringResponse(null, this, Request.Method.GET, builder.build().toString());
            } else {
                NortavanUtils.getInstance().isLocationServiceOn(mActivity);
                NortavanUtils.showSnackBar(mActivity, "Unable to find your location, please try again.");
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored; only a successful TAKE_PICTURE result is
        // passed on.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NortavanImage.TAKE_PICTURE) {
                // The path field is empty after the activity is recreated, so it is reloaded from
                // the preference NortavanImage stores.
                if (endRideImagePath == null) {
                    endRideImagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                // Hands the captured image to NortavanImage with this activity as listener, so the
                // result comes back through onEvent.
                NortavanImage.getInstance().saveOnActivityResult(this, this, endRideImagePath, requestCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        // Clearing the fix makes the first fix after resume recentre the camera, and blocks ending
        // or routing until a fresh fix arrives.
        lastKnownLocation = null;
        if(mFusedLocationClient!= null){
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("OnHoldRideActivity");
        NortavanUtils.getInstance().isLocationServiceOn(this);
        // Reloads the cached ride, since another screen may have changed it while this one was
        // paused.
        getRideDetail();

        // Checking the location service permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Raising location permission request dialog
            ActivityCompat.requestPermissions(this,PERMISSIONS_LOCATION,REQUEST_EXTERNAL_LOCATION);
            // Location updates start only on a resume where a location permission is already held;
            // onRequestPermissionsResult is empty and does not start them.
            return;
        }

        // A cached fix, if any, arrives in onSuccess and can place the marker before the first
        // live update.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, this);

        // Auto refresh
        mFusedLocationClient.requestLocationUpdates(createLocationRequest(),mLocationCallback,null);

        // Re-notify the last ride action, if any
        checkLastStatus();


    }
    /**
     * Shows the ride notification again for the stored ride status, unless the status is missing
     * or NO_ACTION.
     */
    private void checkLastStatus() {
        String lastStatus = NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS");
        if (lastStatus != null && !lastStatus.equals("NO_ACTION")) {
            Utils.notifyRideDetail(this, Utils.getCodeFromAction(lastStatus));
        }
    }

    // Initializing the LocationRequest based on the 15 sec
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for a fix every 15 s, accepts fixes as often as every 10 s, and uses high accuracy.
        mLocationRequest.setInterval(15000);
        mLocationRequest.setFastestInterval(10000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    private void refreshMyCurrentLocation(LatLng latLng) {
        // The first call adds a flat marker anchored at its bottom centre, drawn for the ride's
        // cycle type; later calls just move it. mGoogleMap must already be set.
        if(marker == null){
            marker = mGoogleMap.addMarker(new MarkerOptions().flat(true).anchor(0.5f,1f).position(latLng).icon(Utils.getMapMarkerBitmap(mActivity, ride.getCycleType(), -1)));
        }else {
            marker.setPosition(latLng);
        }
    }

    private void moveCameraTo(LatLng latLng){
        if(marker != null){
            // The camera jumps to the marker at zoom 18, then animates over 1000 ms to the given
            // point, also at zoom 18.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 18f));
            CameraPosition googlePlex = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(18f)
                    .build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex), 1000, null);
        }
    }

    public void moveCameraToRoute(List<LatLng> lstLatLngRoute) {
        // An empty list returns early because LatLngBounds.Builder.build throws when no point was
        // included.
        if (lstLatLngRoute.isEmpty()) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLngPoint : lstLatLngRoute) {
            boundsBuilder.include(latLngPoint);
        }
        // The route's bounding box is fitted to the map with 100 px padding on each side.
        int routePadding = 100;
        LatLngBounds latLngBounds = boundsBuilder.build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
    }

    private void setInitialLocation() {
        // Runs from both onMapReady and onSuccess and does nothing without a fix, so the marker,
        // the parking fetch and the camera move happen once both the map and a fix are present, in
        // either order.
        if(lastKnownLocation != null){
            LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            refreshMyCurrentLocation(latLng);
            getParkingNearMe(latLng);
            moveCameraTo(latLng);
        }
    }

    private void getParkingNearMe(LatLng latLng) {
        // A null point or no network skips the request, leaving the current parkings in place.
        if(latLng == null) return;

        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.GET_NEAREST_PARKING_URL).buildUpon();
            // Sends advParking=true with the point's latitude and longitude; the reply is handled
            // in the GET_NEAREST_PARKING_URL branch of onVolleyResultListener.
            builder.appendQueryParameter("advParking", "true");
            builder.appendQueryParameter("latitude", ""+latLng.latitude);
            builder.appendQueryParameter("longitude", ""+latLng.longitude);

            String url = builder.build().toString();
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Parking[].class, Request.Method.GET, url);
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String methodType) {
        // Replies are matched by checking whether the request URL or tag contains a known value,
        // so the branch order decides which one wins.
        if (methodType.contains(Constants.GET_NEAREST_PARKING_URL)) {
            List<Parking> parkingList = ((List<Parking>) result);
            parkings.clear();
            for (Parking parking : parkingList) {
                // Parkings without coordinates are dropped, as are those whose type is below the
                // ride's cycle type; with cycle type 1, types 1 and 2 are kept and type 0 is
                // dropped.
                if (parking.getLatitude() != null && parking.getLongitude() != null && parking.getParkingType() >= ride.getCycleType()) {
                    parkings.add(parking);
                }
            }
            // Redraws so the map shows exactly the filtered list.
            clearAndReDeployMap();
        } else if (methodType.contains(Constants.END_RIDE_FROM_APP_URL)) {
            try {
                JSONObject rideEndJsonObject = new JSONObject((String) result);
                // Only code 2000 counts as success; any other code, or an exception while parsing,
                // goes to a failure path.
                boolean isError = !(rideEndJsonObject.getInt("code") == 2000);
                if (!isError) {
                    NortavanUtils.showSnackBar(mActivity, "Ride end request send successfully.");
                    // On success the ride's alarm is cancelled, using the ride id cast to int as
                    // the alarm id.
                    Utils.cancelAlarm(getApplicationContext(), (int) ride.getRideId().longValue());
                } else {
                    // Resets endTime on failure so the elapsed-time display starts counting again.
                    endTime = 0;
                    // The out-of-parking code gets the two-button help dialog; otherwise a reply
                    // with range set to false gets the fee dialog below.
                    if (rideEndJsonObject.getInt("code") == Constants.OUT_OF_PARKING_AREA) {
                        showOutSideParkingDialog();
                    } else if (rideEndJsonObject.has("range") && !rideEndJsonObject.getBoolean("range")) {
                        final Dialog outSideParkingDialog = new Dialog(mActivity);
                        outSideParkingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        outSideParkingDialog.setContentView(R.layout.dialog_common_3_button_layout);
                        outSideParkingDialog.setCanceledOnTouchOutside(false);
                        ((TextView) outSideParkingDialog.findViewById(R.id.dialogTitle)).setText("Warning!");

                        // The fee amount comes from the reply's amount field and appears both in
                        // the message and in the pay button text.
                        String message = "Oops, you are out of Parking range. If you End Ride here, extra convenience fee of ₹" + rideEndJsonObject.getString("amount") + " will be levied. To avoid, reach nearby Parking, wait for a few seconds & End ride there. #RideHappiness";

                        SpannableString spannableString = new SpannableString(message);
                        // The span starts at the rupee sign and covers the sign plus the amount;
                        // for amount "25" it covers three characters, "₹25", which are made bold
                        // and red.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf("₹"), message.indexOf("₹") + rideEndJsonObject.getString("amount").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), message.indexOf("₹"), message.indexOf("₹") + rideEndJsonObject.getString("amount").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) outSideParkingDialog.findViewById(R.id.detailTV)).setText(spannableString);

                        ((TextView) outSideParkingDialog.findViewById(R.id.successButton)).setText("Find Nearby Parking");
                        ((TextView) outSideParkingDialog.findViewById(R.id.neutralButton)).setText("Pay ₹" + rideEndJsonObject.getString("amount") + " and End Ride");
                        ((TextView) outSideParkingDialog.findViewById(R.id.failButton)).setText("Continue");

                        outSideParkingDialog.findViewById(R.id.successButton).setVisibility(View.VISIBLE);
                        outSideParkingDialog.findViewById(R.id.neutralButton).setVisibility(View.VISIBLE);
                        outSideParkingDialog.findViewById(R.id.failButton).setVisibility(View.VISIBLE);

                        outSideParkingDialog.findViewById(R.id.successButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs the find-parking button's current click listener, so it
                                // either fetches a route or navigates, depending on the mode
                                // toggleNavigator last set.
                                findViewById(R.id.find_nearest_parking_ll).performClick();
                                outSideParkingDialog.dismiss();
                            }
                        });

                        outSideParkingDialog.findViewById(R.id.neutralButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pay-and-end resends the end request with forceEndRide=true and
                                // only the imei; the reply comes back through this same branch.
                                if (rideDetail != null && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                                    NortavanVolley.getInstance().showProgress(mActivity);

                                    Uri.Builder builder = Uri.parse(Constants.END_RIDE_FROM_APP_URL).buildUpon();
                                    builder.appendQueryParameter("imei", rideDetail.getData().getRide().getImei());
                                    builder.appendQueryParameter("forceEndRide", String.valueOf(true));

                                    NortavanVolley.getInstance().requestStringResponse(null, OnHoldRideActivity.this, Request.Method.GET, builder.build().toString());
                                }
                                outSideParkingDialog.dismiss();
                            }
                        });

                        // Continue only closes the dialog and leaves the ride on hold.
                        outSideParkingDialog.findViewById(R.id.failButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                outSideParkingDialog.dismiss();
                            }
                        });

                        outSideParkingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        outSideParkingDialog.show();

                        Display display = mActivity.getWindowManager().getDefaultDisplay();
                        // The dialog is sized after show to the display width minus 40 px; height
                        // is read but not used.
                        int width = display.getWidth() - 40;
                        int height = display.getHeight();
                        Window window = outSideParkingDialog.getWindow();
                        window.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);

                    } else {
                        // Any other failure code gets a generic message asking the rider to check
                        // the lock.
                        NortavanUtils.showSnackBar(mActivity, "Ride end failed. Please ensure if your cycle is locked or not.");
                    }
                }
            } catch (Exception e) {
                // A parse failure, such as a missing code field, is treated as a failed end and
                // the timer resumes.
                endTime = 0;
                NortavanUtils.showSnackBar(mActivity, "Ride end failed. Please ensure if your cycle is locked or not.");
            }
        } else if (methodType.contains(Constants.UPLOAD_FILE_URL)) {
            // The first id in the upload reply becomes the photo id, is saved as END_RIDE_PIC_ID,
            // and the end request is sent again carrying it.
            endRidePicID = ((List<Long>) result).get(0);
            NortavanUtils.getInstance().saveToSharedPreference(this, "END_RIDE_PIC_ID", String.valueOf(endRidePicID));
            requestEndRide();
        } else if (methodType.equalsIgnoreCase("Add Kyc")) {
            // This branch receives the compressed image path from MyTaskCompress's Add Kyc tag and
            // starts the upload, whose reply returns through the UPLOAD_FILE_URL branch.
            String pathInput = (String) result;
            List<Object> list = new ArrayList<>();
            list.add(pathInput);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                // Without a network the compressed image is not uploaded and no message is shown.
                new UploadFileAsyncTask(this, this, list, "Upload Image Q").execute();
            }

        }
    }

    /**
     * Explains the out-of-parking refusal and offers to route to the first stored parking.
     */
    private void showOutSideParkingDialog() {
        final Dialog outSideParkingDialog = new Dialog(mActivity);
        outSideParkingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        outSideParkingDialog.setContentView(R.layout.dialog_common_2_button_layout);
        outSideParkingDialog.setCanceledOnTouchOutside(false);

        ((TextView) outSideParkingDialog.findViewById(R.id.dialogTitle)).setText("Outside Parking!");
        ((TextView) outSideParkingDialog.findViewById(R.id.titleTV)).setText("Looks like you're outside Mobycy Parking.\nTry one of these:");
        ((TextView) outSideParkingDialog.findViewById(R.id.detailTV)).setText("1. Go back, hold a second & try ending again." +
                "\n\n2. Check your phone location accuracy." +
                "\n\n3. Find nearby parking & End Ride when your're there.");
        ((TextView) outSideParkingDialog.findViewById(R.id.rateTV)).setText("Leaving bike outside parking can lead to fine!");
        ((TextView) outSideParkingDialog.findViewById(R.id.successButton)).setText("Find Parking");
        ((TextView) outSideParkingDialog.findViewById(R.id.neutralButton)).setText("Back");
        ((LottieAnimationView) outSideParkingDialog.findViewById(R.id.animation_view)).setAnimation("outside_parking_cycle.json");

        outSideParkingDialog.findViewById(R.id.successButton).setVisibility(View.VISIBLE);
        outSideParkingDialog.findViewById(R.id.neutralButton).setVisibility(View.VISIBLE);

        outSideParkingDialog.findViewById(R.id.successButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored parkings, Find Parking only closes the dialog.
                if (parkings.size() > 0) {
                    new FetchUrl(new LatLng(Utils.parseCoordinate(parkings.get(0).getLatitude()), Utils.parseCoordinate(parkings.get(0).getLongitude()))).execute();
                }
                outSideParkingDialog.dismiss();
            }
        });

        outSideParkingDialog.findViewById(R.id.neutralButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outSideParkingDialog.dismiss();
                // Back also closes this activity, while the close control only dismisses the
                // dialog.
                mActivity.finish();
            }
        });

        outSideParkingDialog.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outSideParkingDialog.dismiss();
            }
        });
        outSideParkingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        outSideParkingDialog.show();

        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40;

        Window window = outSideParkingDialog.getWindow();
        window.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Saves the coordinates sent with the last normal end request.
     */
    private void saveLatLonSharedPreferences(String latitude, String longitude) {
        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_LATITUDE", latitude);
        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_LONGITUDE", longitude);
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // String errors are shown in a snackbar; a CommonResponse is unwrapped and its message
        // passed back in, so a null message shows nothing.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if(error instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    @Override
    public void onEvent(int type, Object path) {

        // After a capture, the photo object is kept and the confirm dialog is closed;
        // endRideDialog is set only in showEndRideDialog.
        if (type == NortavanImage.TAKE_PICTURE) {
            endRideImageOb = path;
            endRideDialog.dismiss();
        }

        // Every event, capture or not, is turned into a file path and compressed, with results
        // tagged Add Kyc.
        String pathInput = NortavanImage.getActualImagePath(type, path, this);

        new MyTaskCompress(this, this, pathInput, "Add Kyc").execute();
    }

    public void onEventListener(int type) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored here and used by every map method; they rely on this having run.
        mGoogleMap = googleMap;

        // Marker clicks go to onMarkerClick, which fetches a route to the tapped marker.
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);

        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map slides the control panel down by its height minus the time
                // strip's height, leaving the time strip showing, or back to 0; a 400 px panel
                // with a 120 px strip slides 280 px over 200 ms.
                findViewById(R.id.control_ll).animate().translationY(isControlVisible ? findViewById(R.id.control_ll).getHeight() - findViewById(R.id.timeDetailLL).getHeight() : 0).setDuration(200);
                isControlVisible = !isControlVisible;
            }
        });


        // Places the marker now if onSuccess already delivered a fix before the map was ready.
        setInitialLocation();
    }

    private void startSecondThread() {
        // Sends the tick broadcast about once a second; the receiver handles it on the main
        // thread, where views can be updated.
        secondThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isRunning = true;
                while (isRunning) {
                    Intent secondIntent = new Intent(REFRESH_ONGOING_DETAIL);
                    sendBroadcast(secondIntent);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt during sleep ends the loop; an interrupt that lands during
                        // sendBroadcast leaves the flag set, so the next sleep throws at once.
                        isRunning = false;
                    }
                }
            }
        });
        secondThread.start();
    }

    private void setRideDetail() {
        // Uses endTime when set, so the display freezes after an end request; for example
        // 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as
        // 1:02:05.
        long millis = (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
        // A start time in the future or not yet set (below 1) shows 0 instead. The ride detail is
        // reloaded so a later tick can compute a proper value.
        if (millis < 0 || startTime < 1) {
            millis = 0;
            getRideDetail();
        }
        String timer = String.format("%d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        ((TextView) findViewById(R.id.timeTV)).setText(String.valueOf(timer));
        // The coupon row is shown only when the ride has a coupon with a non-empty description; it
        // is not hidden again on later ticks.
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getCoupon() != null && !TextUtils.isEmpty(rideDetail.getData().getCoupon().getDescription())) {
            applyCouponTV.setText("Coupon " + rideDetail.getData().getCoupon().getCouponCode() + " Applied");
            findViewById(R.id.coupon_ll).setVisibility(View.VISIBLE);
        }

        // lastLocation follows currentLocation only when the first value arrives or the distance
        // changes.
        if (currentLocation != null && (lastLocation == null || currentLocation.getDistance() != lastLocation.getDistance())) {
            lastLocation = currentLocation;
        }
    }

    /************************************* Receiver ****************************************/

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the ticker action is handled; other actions fall through the switch.
            switch (intent.getAction()) {
                case REFRESH_ONGOING_DETAIL:
                    setRideDetail();

                    break;
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so ticks reach setRideDetail for the
     * whole life of the activity, paused or not.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(REFRESH_ONGOING_DETAIL);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onSuccess(Location location) {
        // The cached fix may be null, in which case setInitialLocation does nothing; before the
        // map is ready, onMapReady calls it later.
        lastKnownLocation = location;
        if (mGoogleMap != null) {
            setInitialLocation();
        }
    }


    @Override
    protected void onDestroy() {
        // Interrupting ends the ticker loop so no more ticks are sent after the activity is gone.
        if (secondThread != null) {
            secondThread.interrupt();
        }
        if (receiver != null) {
            // Both receivers are registered in onCreate, so both are unregistered here.
            unregisterReceiver(receiver);
        }
        if (progressBroadcastReceiver != null) {
            unregisterReceiver(progressBroadcastReceiver);
        }
        super.onDestroy();
    }

    private void clearAndReDeployMap() {
        // Redraws from the parkings list; map.clear also removes the rider marker and any route
        // line, so the rider marker is added again after the parkings. With no rider marker yet,
        // the call on marker throws, the catch ends the method and marker stays null.
        try{
            if(mGoogleMap == null)return;
            mGoogleMap.clear();
            for (Parking parking : parkings) {
                // Shape 0 is drawn as a circle around the parking point with the green-zone radius
                // in metres; any other shape is drawn as a polygon from the parking's points.
                if (parking.getParkingShape() == 0) {
                    mGoogleMap.addCircle(new CircleOptions()
                            .center(new LatLng(Utils.parseCoordinate(parking.getLatitude()), Utils.parseCoordinate(parking.getLongitude())))
                            .radius(Double.parseDouble(parking.getGreenZoneRadius()))
                            .strokeWidth(4f)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                } else {
                    mGoogleMap.addPolygon(new PolygonOptions().addAll(Utils.convertMarkersToLatlng(parking.getParkingPoints()))
                            .strokeWidth(4f)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                }
                // Each parking also gets a pin at its centre point; tapping it routes there
                // through onMarkerClick.
                mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Utils.parseCoordinate(parking.getLatitude()), Utils.parseCoordinate(parking.getLongitude()))).anchor(0.5f, 1).icon(Utils.getMapMarkerBitmap(mActivity, -1, -1)));
            }

            // Re-add the current location marker after the parkings
            marker = mGoogleMap.addMarker(new MarkerOptions().flat(true).anchor(0.5f, 1).position(marker.getPosition()).icon(Utils.getMapMarkerBitmap(mActivity, ride.getCycleType(), -1)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sets the parking button's icon and text for navigate or find mode, then replaces its click
     * listener, so after the first call onClick's find_nearest_parking_ll case no longer runs.
     */
    private void toggleNavigator(final boolean isNavigate, final LatLng latLng){
        ((ImageView)findViewById(R.id.find_nearest_parking_iv)).setImageResource(isNavigate ? R.drawable.parking_navigate : R.drawable.find_parking );
        ((TextView)findViewById(R.id.find_nearest_parking_tv)).setText(isNavigate ? "Navigate" : "Find Parking");
        clearAndReDeployMap();
        findViewById(R.id.find_nearest_parking_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In navigate mode the button first returns to find mode, then opens a maps URL
                // with the route target as the destination.
                if (isNavigate) {
                    toggleNavigator(false,null);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(String.format("https://maps.google.com/maps?daddr=%s,%s",latLng.latitude,latLng.longitude)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (parkings.size() > 0) {
                    new FetchUrl(new LatLng(Utils.parseCoordinate(parkings.get(0).getLatitude()), Utils.parseCoordinate(parkings.get(0).getLongitude()))).execute();
                }
            }
        });
    }

    /**
     * Fetches a cycling route from the rider's fix to the given point in the background and draws
     * it on the map when done.
     */
    private class FetchUrl extends AsyncTask<String, Void, List<List<LatLng>>> {

        private String url;
        private LatLng marker;

        FetchUrl(LatLng marker) {
            this.marker = marker;
             // Without a fix or a target the task is cancelled at once; doInBackground then
             // returns null and no line is drawn.
             if(lastKnownLocation == null || marker == null) {
                cancel(true);
            }
            if(lastKnownLocation !=null && marker != null){
                // Directions request in bicycling mode from the current fix to the target, using
                // the application's maps key.
                url = "https://maps.googleapis.com/maps/api/directions/json" +
                        "?mode=Bicycling" +
                        "&origin=" + lastKnownLocation.getLatitude() + "," + lastKnownLocation.getLongitude() +
                        "&destination=" + marker.latitude + "," + marker.longitude +
                        "&sensor=false&key=" + MobycyApplication.getInstance().getgKey();
            }
        }

        @Override
        protected List<List<LatLng>> doInBackground(String... voids) {
            List<List<LatLng>> routes = null;
            BufferedReader reader = null;
            HttpsURLConnection conn = null;
            InputStream in = null;
            try {
                // Checked here because cancel in the constructor runs before execute, and the task
                // still reaches this method.
                if(!isCancelled()) {
                    URL urlObject = new URL(url);
                    conn = (HttpsURLConnection) urlObject.openConnection();
                    conn.connect();

                    in = conn.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder data = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which is fine for JSON.
                    while ((line = reader.readLine()) != null) {
                        data.append(line);
                    }
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Any network or parse error leaves routes null, so onPostExecute draws
                    // nothing and shows no message.
                    routes = new DataParser().parse(jsonObject);
                    reader.close();
                }
            } catch (final Exception e) {
            } finally {
                // The stream and connection are released whether the read worked or failed.
                try {
                    if(in != null) {
                        in.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }catch (final Exception e){}
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<LatLng>> result) {
            super.onPostExecute(result);
            Polyline polyline = OnHoldRideActivity.this.polyline;
            if (result != null) {
                PolylineOptions lineOptions = null;
                // lineOptions is rebuilt on every pass, so the line drawn is made from the last
                // path in the list, black and 5 px wide.
                for (int i = 0; i < result.size(); i++) {
                    List<LatLng> points = new ArrayList<>();
                    lineOptions = new PolylineOptions();
                    List<LatLng> path = result.get(i);
                    points.addAll(path);
                    lineOptions.addAll(points);
                    lineOptions.width(5f);
                    lineOptions.color(Color.BLACK);
                }
                // Nothing changes on the map when no path was parsed.
                if (lineOptions != null) {
                    // The map is cleared and the button set to navigate mode with this target
                    // before the new line is added, so only one route line shows.
                    clearAndReDeployMap();
                    toggleNavigator(true,marker);
                    moveCameraToRoute(lineOptions.getPoints());
                    // The new line is saved in the activity field, not in the local polyline read
                    // at the start.
                    OnHoldRideActivity.this.polyline = mGoogleMap.addPolyline(lineOptions);
                }
            }
        }
    }

    public class DataParser {
        /**
         * Walks routes, then legs, then steps, decoding each step's encoded polyline and appending
         * the points to one list per route; that list is added to the result at the end of each
         * leg.
         */
        public List<List<LatLng>> parse(JSONObject jObject) {
            List<List<LatLng>> routes = new ArrayList<>();
            JSONArray jRoutes;
            JSONArray jLegs;
            JSONArray jSteps;

            try {
                jRoutes = jObject.getJSONArray("routes");
                for (int i = 0; i < jRoutes.length(); i++) {
                    jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                    List<LatLng> path = new ArrayList<>();
                    for (int j = 0; j < jLegs.length(); j++) {
                        jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                        for (int k = 0; k < jSteps.length(); k++) {
                            String polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                            List<LatLng> list = decodePoly(polyline);
                            path.addAll(list);
                        }
                        routes.add(path);
                    }
                }
            } catch (Exception e) {
            }
            return routes;
        }

        /**
         * Decodes Google's encoded polyline format into points, each built from running latitude
         * and longitude sums.
         */
        private List<LatLng> decodePoly(String encoded) {
            List<LatLng> poly = new ArrayList<>();
            int index = 0, len = encoded.length();
            int lat = 0, lng = 0;
            // Each pass reads one latitude delta and then one longitude delta.
            while (index < len) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 gives a 6-bit chunk; its low 5 bits are added to
                    // result, and bit 0x20 means another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The lowest bit holds the sign: result 4 gives +2, and result 3 gives ~(1) = -2.
                int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                // Deltas add to running totals, so each point is relative to the one before it.
                lat += dLat;
                shift = 0;
                result = 0;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                lng += dLng;

                // Totals are in units of 1e-5 degrees; a total of 2,850,000 gives 28.5 degrees.
                LatLng p = new LatLng((((double) lat / 1E5)),
                        (((double) lng / 1E5)));
                poly.add(p);
            }
            return poly;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true stops the map's default marker handling, so the info window is shown here
        // and the camera is not moved by the map.
        if (marker == null) {
            return true;
        }
        marker.showInfoWindow();
        // Any tapped marker, parking pin or the rider's own, becomes the route target.
        new FetchUrl(marker.getPosition()).execute();
        return true;
    }

    /**
     * Listens for the broadcast the resume flow sends after starting the ride service.
     */
    private void registerProgressReceiver() {
        IntentFilter filter = new IntentFilter("CHECK_FOR_REQUEST_PROGRESS");
        registerReceiver(progressBroadcastReceiver, filter);
    }

    private BroadcastReceiver progressBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CHECK_FOR_REQUEST_PROGRESS")) {
                // DATA true maps to RIDE_REQUESTED; false or missing maps to NO_ACTION.
                checkForRequestProgress(intent.getBooleanExtra("DATA", false) ? "RIDE_REQUESTED" : "NO_ACTION");
            }
        }
    };

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onEvent(int type) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

}
