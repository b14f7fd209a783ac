/*
 * Shows a rider's ongoing ride. It reads the last saved ride detail, follows the phone with fused
 * location updates, draws the travelled track and nearby parking zones on a Google map, and lets
 * the rider buzz the vehicle or ask to end the ride. A background thread broadcasts a refresh
 * action once a second. The receiver registered in onCreate then recomputes elapsed time,
 * distance, carbon and calories from the newest stored location row. Map drawing waits for
 * onMapReady to set mGoogleMap. Every Volley reply and the image compression result return through
 * onVolleyResultListener, which dispatches on the flag string. Directions to a parking or a tapped
 * marker are fetched by FetchUrl and decoded by DataParser.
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
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;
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

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OngoingRideActivity extends BaseActivity implements NortavanImageListener,
        OnSuccessListener<Location>, GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, VolleyResultCallBack {


    /**
     * Context used for dialogs, snackbars, marker bitmaps and network requests.
     */
    private Activity mActivity = OngoingRideActivity.this;
    /**
     * Null until onMapReady runs; the drawing methods either check it or run only from paths
     * reached after the map is ready.
     */
    GoogleMap mGoogleMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private RideDetail rideDetail;
    private Ride ride;
    /**
     * Newest fix from the location callback or getLastLocation. It is cleared in onPause, so the
     * first fix after a resume recenters the camera, and an end request waits for a fresh fix.
     */
    private Location lastKnownLocation;
    /**
     * The rider's own marker, created lazily by refreshMyCurrentLocation. clearAndReDeployMap adds
     * it again because GoogleMap.clear removes it.
     */
    private Marker marker;
    /**
     * Parkings kept from the last nearest-parking reply after filtering; the first entry is the
     * Find Parking target in the outside-parking dialog.
     */
    private List<Parking> parkings = new ArrayList<>();
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    public static int REQUEST_EXTERNAL_LOCATION = 592;
    /**
     * Ticker thread started in onCreate and interrupted in onDestroy.
     */
    private Thread secondThread;
    private BroadcastReceiver receiver;
    GifImageView bikeIV;
    /**
     * Ride start in epoch milliseconds, parsed from the ride's UTC start time, or the moment
     * getRideDetail ran when that time is missing or unparsable.
     */
    private long startTime;
    /**
     * Zero means the ride is still running and the timer counts up to now; a non-zero value
     * freezes the displayed duration.
     */
    private long endTime = 0;
    /**
     * Action shared by the ticker thread's broadcasts and the receiver's filter; both must use the
     * same string.
     */
    private final String REFRESH_ONGOING_DETAIL = "REFRESH_ONGOING_DETAIL";
    private TextView caloriesValue;
    private TextView distanceValue;
    private TextView carbonValue;

    private TextView applyCouponTV;
    @BindView(R.id.coupon_ll)
    LinearLayout couponLl;
    private Dialog endRideDialog;
    /**
     * Latest stored location row for this ride that passes the accuracy filter, pushed in by
     * LiveData; its distance feeds the distance, carbon and calorie figures.
     */
    private RideLocation currentLocation;

    /**
     * Track of the ride in progress; null until initPolyLines runs from onMapReady, and the path
     * receiver ignores points until then.
     */
    private PolylineOptions lineOptions;
    private Polyline polyline;
    private RideLocationViewModel rideLocationViewModel;
    /**
     * Row whose distance was last displayed. getCalories and getCarbon reuse the current text
     * while the distance hasn't changed.
     */
    private RideLocation lastLocation;
    /**
     * Whether the bottom control panel is slid up; each map tap flips it.
     */
    private boolean isControlVisible = true;
    /**
     * getRideDetail runs on every resume and can run from the once-a-second refresh; this flag
     * keeps the cycle-type controls from being set up more than once.
     */
    private boolean controlSet = false;

    /**
     * Set when the last permission request came back with no grant, which stops onResume from
     * asking again.
     */
    private boolean isPermissionDenied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before startSecondThread, so the first ticks are not
        // broadcast with nobody listening.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ongoing_ride);
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.ongoing_ride));
        registerReceiver();
        // View model bound to this activity; getRideDetail and getPoints observe its LiveData with
        // this activity as lifecycle owner.
        rideLocationViewModel = ViewModelProviders.of(OngoingRideActivity.this).get(RideLocationViewModel.class);
        applyCouponTV = findViewById(R.id.applyCouponTV);
        bikeIV = findViewById(R.id.gif_icon);
        findViewById(R.id.buzzmeButton).setOnClickListener(this);
        findViewById(R.id.refreshButton).setOnClickListener(this);
        findViewById(R.id.currentLocationButton).setOnClickListener(this);
        findViewById(R.id.end_ride_ll).setOnClickListener(this);
        ((TextView) findViewById(R.id.titleTV)).setText(getString(R.string.app_name));
        distanceValue = findViewById(R.id.distanceValueTV);
        carbonValue = findViewById(R.id.carbonValueTV);
        caloriesValue = findViewById(R.id.caloriesValueTV);
        // Starts the asynchronous map load; onMapReady fires later and draws the first marker and
        // the track.
        initGoogleObject();
        // Created here because onResume, which runs after onCreate, uses it to request the last
        // location and updates.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Starts the once-a-second refresh broadcasts that drive setRideDetail.
        startSecondThread();

        Utils.setTextToView(this, (TextView) findViewById(R.id.detailTV), 7);
    }

    /**
     * get ride detail from shared preferences
     */
    private void getRideDetail() {
        // Loads the ride saved under LAST_KNOWN_RIDE_DETAIL; when the detail, its data or its ride
        // is missing, nothing below runs and the fields keep their old values.
        rideDetail = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(OngoingRideActivity.this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
            ride = rideDetail.getData().getRide();
            TextView cycleNoTV = findViewById(R.id.cycleNoTV);
            cycleNoTV.setText(TextUtils.isEmpty(ride.getCycleNo()) ? "" : ride.getCycleNo());
            // Defaults to now, so a missing or unparsable start time shows the duration counting
            // from when the detail was read.
            startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(ride.getStartTime())) {
                try {
                    startTime = DateTime.getInMilliesFromUTC(ride.getStartTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // An end time is read only for cycle types 2 and above; for lower types endTime stays
            // 0 unless a successful end request sets it.
            if (!TextUtils.isEmpty(ride.getEndTime()) && ride.getCycleType() >= 2) {
                try {
                    endTime = DateTime.getInMilliesFromUTC(ride.getEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The observer is added only when the LiveData returned for this ride has no active
            // observer, so repeated resumes don't stack observers on it.
            if (!rideLocationViewModel.getLastLocationWithAccuracy(ride.getRideId(), Constants.ACCURACY).hasActiveObservers())
                rideLocationViewModel.getLastLocationWithAccuracy(ride.getRideId(), Constants.ACCURACY).observe(OngoingRideActivity.this,
                        new Observer<RideLocation>() {
                            @Override
                            public void onChanged(@Nullable RideLocation rideLocation) {
                                currentLocation = rideLocation;
                            }
                        });
            // Cycle types 2 and above show the scooter image and hide the buzz button.
            if (ride.getCycleType() >= 2) {
                try {
                    bikeIV.setImageResource(R.drawable.hand_over_scooter_icon);
                    findViewById(R.id.buzzmeButton).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sets up the layout once per activity, chosen by cycle type: 2 and above gets the
            // scooter lock text and the end-ride row, 1 hides both calories and end ride, and any
            // other type shows calories.
            if (!controlSet) {
                if (ride.getCycleType() >= 2) {
                    ((TextView) findViewById(R.id.manualLockTV)).setText(R.string.scooter_lock_manually);
                    ((ImageView) findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.scooter);
                    findViewById(R.id.calories_ll).setVisibility(View.GONE);
                    findViewById(R.id.end_ride_ll).setVisibility(View.VISIBLE);
                    // With ride status 3 the end-ride row stays visible but dimmed to half alpha,
                    // and its click listener is removed so it can't send another request.
                    if (rideDetail.getData().getRide().getStatus() == 3) {
                        findViewById(R.id.end_ride_ll).setOnClickListener(null);
                        findViewById(R.id.end_ride_ll).setAlpha(0.5f);
                    }
                } else {
                    // Type 1 hides calories, and so does the scooter branch; only the remaining
                    // types show the calories row.
                    if (ride.getCycleType() == 1) {
                        ((TextView) findViewById(R.id.manualLockTV)).setText(R.string.cycle_lock_manually);
                        ((ImageView) findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.ebycy);
                        findViewById(R.id.calories_ll).setVisibility(View.GONE);
                        findViewById(R.id.end_ride_ll).setVisibility(View.GONE);
                    } else {
                        ((TextView) findViewById(R.id.manualLockTV)).setText(R.string.cycle_lock_manually);
                        ((ImageView) findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.ic_distance);
                        findViewById(R.id.calories_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.end_ride_ll).setVisibility(View.GONE);
                    }
                }
                controlSet = true;
            }
        }
    }

    /**
     * to initiate google object
     */
    private void initGoogleObject() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(OngoingRideActivity.this);
        // Builds a GoogleApiClient with this activity as its connection and failure listener; the
        // empty callbacks below satisfy those interfaces.
        new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onClick(View v) {
        // The base activity handles its own clicks (such as the back header) before the switch
        // below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.end_ride_ll:
                // When a ride plan end time lies in the future, the rider confirms first; with no
                // plan time or a past one, the request goes out at once.
                if (ride.getPlanEndTime() != null && ride.getPlanEndTime() > System.currentTimeMillis())
                    showEndRideDialog();
                else requestEndRide();
                break;
            case R.id.buzzmeButton:
                if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
                    // The buzz endpoint is keyed by the ride's QR code, and the reply returns
                    // through the Volley callbacks.
                    String url = Constants.BASE_URL + "/api/secure/" + rideDetail.getData().getRide().getQrCode() + "/buzzme";
                    NortavanVolley.getInstance().makingStringRequest(OngoingRideActivity.this, RideDetail.class, 0, url);
                }
                break;
            case R.id.currentLocationButton:
                // Recenters on the rider's marker; does nothing before the marker exists.
                if (marker != null) {
                    moveCameraTo(marker.getPosition());
                }
                break;
            case R.id.refreshButton:
                // Asks for parkings around the last fix; the reply redraws the map through
                // onVolleyResultListener.
                if (lastKnownLocation != null) {
                    getParkingNearMe(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
                }
                // Hides any route prompt and redraws the map right away with the current parkings,
                // before the new reply arrives.
                hideNavigator();
            default:
        }
    }

    private void showEndRideDialog() {
        // A new dialog on each call, kept in a field so onEvent can dismiss it after a photo is
        // taken.
        endRideDialog = new Dialog(OngoingRideActivity.this);
        endRideDialog.setContentView(R.layout.dialog_end_ride);
        endRideDialog.setCanceledOnTouchOutside(false);
        MyButton neutralButton = endRideDialog.findViewById(R.id.neutralButton);
        MyButton successButton = endRideDialog.findViewById(R.id.successButton);
        ((MyTextViewMedium) endRideDialog.findViewById(R.id.title_tv)).setText("You are on Ride plan. Are you sure you want to end now?");

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endRideDialog.dismiss();
            }
        });
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endRideDialog.dismiss();
                requestEndRide();
            }
        });
        // Dialog width is the display width minus 40 pixels, and its height wraps its content.
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40;
        Window window = endRideDialog.getWindow();
        // The dialog is shown only when it has a window to style.
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            endRideDialog.show();
        }
    }

    /**
     * send end ride request to server
     */
    private void requestEndRide() {
        // Does nothing when offline or when no ride detail is loaded.
        if (rideDetail != null && NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            // The server needs the rider's position, so without a fix the request isn't sent and
            // the rider is asked to retry.
            if (lastKnownLocation != null) {
                NortavanVolley.getInstance().showProgress(mActivity);
                android.net.Uri.Builder builder = Uri.parse(Constants.REQUEST_END_RIDE_URL).buildUpon();
                // endRidePicID is 0 until an uploaded end-ride photo's id comes back, so 0 is sent
                // when no photo was uploaded.
                builder.appendQueryParameter("vehiclePicId", endRidePicID + "");
                builder.appendQueryParameter("imei", rideDetail.getData().getRide().getImei());
                builder.appendQueryParameter("latitude", String.valueOf(lastKnownLocation.getLatitude()));
                builder.appendQueryParameter("longitude", String.valueOf(lastKnownLocation.getLongitude()));
                // The coordinates sent are also saved as strings under RIDE_LATITUDE and
                // RIDE_LONGITUDE.
                saveLatLonSharedPreferences(String.valueOf(lastKnownLocation.getLatitude()), String.valueOf(lastKnownLocation.getLongitude()));
                // The reply's flag contains REQUEST_END_RIDE_URL, which selects the end-ride
                // branch in onVolleyResultListener.
                NortavanVolley.getInstance().requestStringResponse(null, OngoingRideActivity.this, 0, builder.build().toString());
            } else {
                // Prompts about the location service before telling the rider the position is
                // missing.
                NortavanUtils.getInstance().isLocationServiceOn(OngoingRideActivity.this);
                NortavanUtils.showSnackBar(mActivity, "Unable to find your location, please try again.");
            }

        }
    }

    private void saveLatLonSharedPreferences(String latitude, String longitude) {
        NortavanUtils.getInstance().saveToSharedPreference(OngoingRideActivity.this, "RIDE_LATITUDE", latitude);
        NortavanUtils.getInstance().saveToSharedPreference(OngoingRideActivity.this, "RIDE_LONGITUDE", longitude);
    }

    @Override
    public void onEvent(int requestCode) {
    }

    Object endRideImageOb;
    String endRideImagePath;

    @Override
    public void onEvent(int requestCode, Object imagePath) {
        // A camera result keeps the picture object and closes the end-ride dialog; every request
        // code goes on to compression.
        if (requestCode == NortavanImage.TAKE_PICTURE) {
            endRideImageOb = imagePath;
            endRideDialog.dismiss();
        }
        // Resolves the file path for the result, then compresses it with the flag "Add Kyc";
        // onVolleyResultListener picks up that flag and starts the upload.
        String endRideImagePath = NortavanImage.getActualImagePath(requestCode, imagePath, this);
        MyTaskCompress taskCompreese = new MyTaskCompress(this, this, endRideImagePath, "Add Kyc");
        taskCompreese.execute();
    }

    @Override
    protected void onPause() {
        // Clearing the fix makes the first update after resume recenter the camera, and makes an
        // end request made before then wait for a new fix.
        lastKnownLocation = null;
        // Stops location updates while paused; onResume requests them again.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks whether the location service is on each time the screen comes back.
        NortavanUtils.getInstance().isLocationServiceOn(OngoingRideActivity.this);
        // Reloads the saved ride detail on every resume, so changes saved while the screen was
        // away are picked up.
        getRideDetail();
        // The request is made only when both fine and coarse permission are missing and the rider
        // has not already denied it. Location updates and the status check then wait for the next
        // resume.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!isPermissionDenied)
                ActivityCompat.requestPermissions(OngoingRideActivity.this, PERMISSIONS_LOCATION,
                        REQUEST_EXTERNAL_LOCATION);
            return;
        }
        // The cached last location goes to onSuccess, which can place the marker before the first
        // live update.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, OngoingRideActivity.this);
        // Updates come every 15 s and at most every 10 s at high accuracy. With a null looper the
        // callback runs on the calling thread's looper, here the main thread.
        mFusedLocationClient.requestLocationUpdates(createLocationRequest(), mLocationCallback, null);
        // Replays any ride status saved while the screen was away.
        checkLastStatus();
    }

    private void checkLastStatus() {
        // A saved status other than NO_ACTION is turned into a code and passed to the ride
        // notification helper; a missing value does nothing.
        String lastKnownRideStatus = NortavanUtils.getInstance().getFromSharedPreference(OngoingRideActivity.this, "RIDE_STATUS");
        if (lastKnownRideStatus != null && !lastKnownRideStatus.equals("NO_ACTION")) {
            Utils.notifyRideDetail(OngoingRideActivity.this, Utils.getCodeFromAction(lastKnownRideStatus));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_LOCATION) {
            // The result counts as denied unless some entry is granted. An empty result array, as
            // when the request is interrupted, also leaves it denied, so onResume won't ask again.
            isPermissionDenied = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) isPermissionDenied = false;
            }
        }
    }

    /**
     * Both fine and coarse location are requested together; onResume asks only when neither is
     * granted.
     */
    public static String[] PERMISSIONS_LOCATION = {

            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Updates every 15000 ms when available.
        mLocationRequest.setInterval(15000);
        // Caps delivery at one update per 10000 ms, even when other apps get fixes more often.
        mLocationRequest.setFastestInterval(10000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    protected LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            try {
                // A result can carry several fixes; each one moves the marker and becomes the new
                // lastKnownLocation in order.
                for (Location location : locationResult.getLocations()) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The first fix after a resume, when lastKnownLocation was cleared, recenters
                    // the camera.
                    if (lastKnownLocation == null) moveCameraTo(latLng);

                    refreshMyCurrentLocation(latLng);
                    // A later jump of more than 100 m from the previous fix also recenters;
                    // smaller moves only move the marker.
                    if (lastKnownLocation != null && location.distanceTo(lastKnownLocation) > 100) {
                        moveCameraTo(latLng);
                    }
                    lastKnownLocation = location;
                }
            } catch (Exception ex) {
                // An exception ends processing of the rest of this batch, and later results are
                // still delivered.
                ex.printStackTrace();
            }
        }
    };

    private void refreshMyCurrentLocation(LatLng latLng) {
        // Moves the existing marker. Otherwise it creates the marker with the cycle-type icon, but
        // only once the map is ready; before that, nothing is drawn.
        if (marker != null) {
            marker.setPosition(latLng);
        } else if (mGoogleMap != null) {
            marker = mGoogleMap.addMarker(new MarkerOptions().
                    flat(true).anchor(0.5f, 1.0f).position(latLng).icon(Utils.getMapMarkerBitmap(mActivity, ride.getCycleType(), -1)));
        }
    }

    /**
     * Adjust for zooming while you have center to point
     */
    private void moveCameraTo(LatLng latLng) {
        // Without a marker, no camera move happens. Otherwise the camera jumps to the marker at
        // zoom 18, then animates over 1000 ms to the given point at zoom 18.
        if (marker != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 18));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)// Center mGoogleMap
                    .zoom(18f)
                    .build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
        }
    }

    public void moveCameraToRoute(List<LatLng> lstLatLngRoute) {

        // An empty route returns early, because LatLngBounds.Builder.build fails when no point was
        // included.
        if (lstLatLngRoute.isEmpty()) return;

        //Build camera position

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLngPoint : lstLatLngRoute)
            builder.include(latLngPoint);


        LatLngBounds bounds = builder.build();
        // Fits every route point in view with 100 pixels of padding.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    private void setInitialLocation() {
        // Needs both a fix and the map. onMapReady and onSuccess each call this, so whichever of
        // the two comes last does the drawing.
        if (lastKnownLocation != null) {
            LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            refreshMyCurrentLocation(latLng);
            getParkingNearMe(latLng);
            moveCameraTo(latLng);
        }
    }

    private void getParkingNearMe(LatLng latLng) {
        // Returns at once on a null position, and does nothing when offline.
        if (latLng == null) return;
        if (NortavanUtils.getInstance().isNetworkAvailable(OngoingRideActivity.this)) {
            android.net.Uri.Builder builder = Uri.parse(Constants.GET_NEAREST_PARKING_URL).buildUpon();
            builder.appendQueryParameter("advParking", "true");
            builder.appendQueryParameter("latitude", latLng.latitude + "");
            builder.appendQueryParameter("longitude", latLng.longitude + "");
            String url = builder.build().toString();
            // The reply is parsed as a Parking array, and onVolleyResultListener reads it as a
            // list under the GET_NEAREST_PARKING_URL flag.
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Parking[].class, 0, url);
        }

    }

    private void clearAndReDeployMap() {
        try {
            // clear removes every shape and marker, including the rider marker and track polyline,
            // so both are added again at the end.
            if (mGoogleMap == null) return;
            mGoogleMap.clear();
            for (Parking parking : parkings) {
                // Parking shape 0 is drawn as a circle around the parking's coordinates, using the
                // green-zone radius parsed as metres; any other shape is a polygon through its
                // parking points.
                if (parking.getParkingShape() == 0) {
                    mGoogleMap.addCircle(new CircleOptions()
                            .center(new LatLng(Utils.parseCoordinate(parking.getLatitude()), Utils.parseCoordinate(parking.getLongitude())))
                            .radius(Double.parseDouble(parking.getGreenZoneRadius()))
                            .strokeWidth(4)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                } else {
                    mGoogleMap.addPolygon(new PolygonOptions().addAll(Utils.convertMarkersToLatlng(parking.getParkingPoints()))
                            .strokeWidth(4).strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                }

                // A pin is placed at each parking's coordinates, whatever its shape.
                mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Utils.parseCoordinate(parking.getLatitude()), Utils.parseCoordinate(parking.getLongitude())))
                        .anchor(0.5f, 1.0f).icon(Utils.getMapMarkerBitmap(mActivity, -1, -1)));
            }
            // Adds the rider marker again at its last position and keeps the new Marker, since the
            // old one is gone after clear.
            marker = mGoogleMap.addMarker(new MarkerOptions().flat(true).anchor(0.5f, 1.0f).position(marker.getPosition()).icon(Utils.getMapMarkerBitmap(mActivity, ride.getCycleType(), -1)));
            // Adds the ride track again on top of the parking shapes.
            addPollyLineToMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void blink(View view, boolean start) {
        // Fades from alpha 0 to 1 over 500 ms after a 20 ms offset, then reverses without end;
        // start false removes any running animation.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        if (start) {
            view.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    private void hideNavigator() {
        // Stops the blink before hiding the view, otherwise the running animation would stay on
        // it.
        blink(findViewById(R.id.navigate), false);
        findViewById(R.id.navigate).setVisibility(View.INVISIBLE);
        clearAndReDeployMap();
    }

    @Override
    public void onVolleyResultListener(Object data, String flag) {
        // Replies are matched by whether the flag contains the request URL, so any query
        // parameters appended to it still match.
        if (flag.contains(Constants.GET_NEAREST_PARKING_URL)) {
            List<Parking> tmpParkings = (List<Parking>) data;
            parkings.clear();
            for (Parking parking : tmpParkings) {
                // Keeps only parkings with coordinates whose parking type is at least the ride's
                // cycle type; for cycle type 2, parkings of types 0 and 1 are dropped.
                if (parking.getLatitude() != null && parking.getLongitude() != null && parking.getParkingType() >= ride.getCycleType()) {
                    parkings.add(parking);
                }
            }
            clearAndReDeployMap();
        } else if (flag.contains(Constants.REQUEST_END_RIDE_URL)) {
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                // Code 2000 counts as accepted: endTime is set, which freezes the timer at the
                // next tick.
                if (jsonObject.getInt("code") == 2000) {
                    endTime = System.currentTimeMillis();
                    try {
                        // when end ride request send successfully, get ride detail
                        Utils.getRiderDetail(getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ride id is cast to int to find the alarm that is cancelled.
                    Utils.cancelAlarm(getApplicationContext(), (int) ride.getRideId().longValue());
                    Utils.showAlertDialog(mActivity, "Your End Ride request has been received. Our representative will end ride soon after receiving the keys etc. \nRide Happiness with Cyclix", null, null);
                } else if (jsonObject.getInt("code") == Constants.INVALID_LOCATION) {
                    Utils.showAlertDialog(mActivity, "Your location is invalid. Please ensure your phone location service is on. Kindly switch on your location service and try again.", null, null);
                } else if (jsonObject.getInt("code") == Constants.ALREADY_REQUESTED) {
                    Utils.showAlertDialog(mActivity, "Already requested for end ride. Kindly wait.", null, null);
                } else if (jsonObject.getInt("code") == Constants.OUT_OF_PARKING_AREA) {
                    showOutSideParkingDialog();
                } else {
                    NortavanUtils.showSnackBar(mActivity, "Ride end request failed.");
                }
            } catch (Exception e) {
                NortavanUtils.showSnackBar(mActivity, "Ride end request failed.");
            }
        } else if (flag.contains(Constants.UPLOAD_FILE_URL)) {
            // An upload reply's first element is the picture id. It is saved under END_RIDE_PIC_ID
            // and then sent with the end request.
            endRidePicID = (long) ((List) data).get(0);
            NortavanUtils.getInstance().saveToSharedPreference(this, "END_RIDE_PIC_ID", String.valueOf(endRidePicID));
            // send end ride request to server
            requestEndRide();
        }
        else if(flag.equalsIgnoreCase("Add Kyc")){
            String compressedImage = (String) data;
            List<Object> list = new ArrayList<>();
            list.add(compressedImage);

            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                new UploadFileAsyncTask(this, this, list, "Upload Image Q").execute();
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A String error is shown directly. A CommonResponse is unwrapped and retried with its
        // message, so a null message shows nothing, and other error types are ignored.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    private void showOutSideParkingDialog() {
        // Built fresh on each call with no title bar; the texts are set here instead of in the
        // layout.
        final Dialog commonDialog = new Dialog(mActivity);
        commonDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.dialog_common_2_button_layout);
        commonDialog.setCanceledOnTouchOutside(false);
        ((TextView) commonDialog.findViewById(R.id.dialogTitle)).setText("Outside Parking!");
        ((TextView) commonDialog.findViewById(R.id.titleTV)).setText("Looks like you're outside Cyclix Parking.\nTry one of these:");
        ((TextView) commonDialog.findViewById(R.id.detailTV)).setText("1. Go back, hold a second & try ending again.\n2. Check your phone location accuracy.\n3. Find nearby parking & End Ride when your're there.");
        ((TextView) commonDialog.findViewById(R.id.rateTV)).setText("Leaving bike outside parking can lead to fine!");
        ((TextView) commonDialog.findViewById(R.id.successButton)).setText("Find Parking");
        ((TextView) commonDialog.findViewById(R.id.neutralButton)).setText("Back");
        commonDialog.findViewById(R.id.successButton).setVisibility(View.VISIBLE);
        commonDialog.findViewById(R.id.neutralButton).setVisibility(View.VISIBLE);
        commonDialog.findViewById(R.id.successButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Find Parking asks for a route to the first kept parking; with no parkings kept,
                // it only closes the dialog.
                if (parkings.size() > 0)
                    new FetchUrl(new LatLng(Utils.parseCoordinate(parkings.get(0).getLatitude()), Utils.parseCoordinate(parkings.get(0).getLongitude()))).execute();
                commonDialog.dismiss();
            }
        });
        commonDialog.findViewById(R.id.neutralButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back also finishes this activity.
                commonDialog.dismiss();
                OngoingRideActivity.this.finish();
            }
        });
        // The close control only dismisses the dialog, leaving the ride screen open.
        commonDialog.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });

        commonDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        commonDialog.show();
        // The layout is set after show, with width set to the display width minus 40 pixels.
        commonDialog.getWindow().setLayout(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initPolyLines() {
        // Track style: 8 pixels wide, opaque ARGB colour 0xff09d909.
        lineOptions = new PolylineOptions();
        lineOptions.width(8);
        lineOptions.color(0xff09d909);
        // Adds the start point and starts observing stored locations before the first polyline is
        // drawn.
        getPoints();
        addPollyLineToMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on, the drawing methods can use the map.
        this.mGoogleMap = googleMap;
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // A tap slides the control panel down by its height minus the time row's height, leaving
        // the time row visible; the next tap slides it back to 0 in 200 ms.
        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ((LinearLayout) findViewById(R.id.control_ll)).animate().translationY(isControlVisible ? findViewById(R.id.control_ll).getHeight() - findViewById(R.id.timeDetailLL).getHeight() : 0).setDuration(200l);
                isControlVisible = !isControlVisible;
            }
        });

        // Places the marker and loads parkings if a fix already exists, then draws the track.
        setInitialLocation();
        initPolyLines();
    }

    @Override
    public void onSuccess(Location location) {
        // getLastLocation can report null; setInitialLocation then draws nothing and the live
        // updates fill in later.
        lastKnownLocation = location;
        if (mGoogleMap != null) {
            setInitialLocation();
        }
    }

    /**
     * Empty callbacks required by the GoogleApiClient connection and failure interfaces.
     */
    @Override
    public void onConnectionSuspended(int index) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connResult) {

    }

    public void onEventListener(int requestCode) {

    }

    /**
     * thread that broadcasts a ride detail refresh once a second
     */
    private void startSecondThread() {
        // The ticker thread broadcasts, sleeps one second, and repeats until interrupted.
        secondThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean running = true;
                while (running) {
                    Intent intent = new Intent(REFRESH_ONGOING_DETAIL);
                    sendBroadcast(intent);
                    try {
                        // An interrupt from onDestroy breaks the sleep and ends the loop. An
                        // interrupt that arrives during the broadcast makes the next sleep throw
                        // at once.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        running = false;
                    }

                }

            }
        });
        secondThread.start();
    }

    /**
     * show ride detail on view
     */
    private void setRideDetail() {
        // Distance stays 0 until a location row is available, which keeps carbon and calories at
        // zero.
        double distance = 0f; // in meter's
        long timeDifference;
        if (ride != null && currentLocation != null) {
            distance = currentLocation.getDistance();
            String distanceString;
            // Over 1000 m the distance is shown in km. For 2534 m, 2.534 goes to the two-decimal
            // formatter with " km"; 800 m is shown in metres.
            if (currentLocation.getDistance() > 1000)
                distanceString = NortavanUtils.getInstance().getTwoDiditAfterPoint(currentLocation.getDistance() / 1000) + " km";
            else
                distanceString = NortavanUtils.getInstance().getTwoDiditAfterPoint(currentLocation.getDistance()) + " m";
            distanceValue.setText(distanceString);
        }

        // While endTime is 0 the duration runs up to now; after an end time is set it stays fixed.
        long rideEndTime = endTime == 0 ? System.currentTimeMillis() : endTime;
        timeDifference = rideEndTime - startTime;
        // A negative duration or a missing start shows zero and reloads the ride detail, so this
        // retries every tick until the start time is valid.
        if (timeDifference < 0 || startTime < 1) {
            timeDifference = 0;
            getRideDetail();
        }
        // Formats as h:mm:ss from the total milliseconds; 3725000 ms gives 1:02:05.
        String timeString = String.format("%d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(timeDifference),
                TimeUnit.MILLISECONDS.toMinutes(timeDifference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeDifference)),
                TimeUnit.MILLISECONDS.toSeconds(timeDifference) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeDifference))
        );

        ((TextView) findViewById(R.id.timeTV)).setText(timeString);

        carbonValue.setText(getCarbon(distance));
        // Duration is passed in minutes as a double; 90000 ms becomes 1.5.
        caloriesValue.setText(getCalories((double) timeDifference / (double) 60000, distance));
        // The coupon row is shown once a coupon with a description is present; nothing here hides
        // it again.
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getCoupon() != null
                && !TextUtils.isEmpty(rideDetail.getData().getCoupon().getDescription())) {
            applyCouponTV.setText("Coupon " + rideDetail.getData().getCoupon().getCouponCode() + " Applied");
            couponLl.setVisibility(View.VISIBLE);
        }
        // Updated after the figures are formatted, so the next tick compares its distance with the
        // one shown now.
        if (currentLocation != null && (lastLocation == null || currentLocation.getDistance() != lastLocation.getDistance())) {
            lastLocation = currentLocation;
        }
    }

    /**
     * calories from a MET value picked by average speed (km/h) and the ride duration in minutes
     */
    private String getCalories(double timeDiff, double distance) {
        Double calorie = 0d;
        // Zero duration or zero distance gives "0 cal".
        if (timeDiff == 0 || distance == 0)
            return "0 cal";
        // When the distance hasn't changed since the last display, the shown text is reused
        // instead of recalculated.
        if (lastLocation != null && (lastLocation.getDistance() == distance))
            return caloriesValue.getText().toString();
        // Average speed in km/h. For 5000 m over 20 minutes: 5 * 60 / 20 = 15, which falls in the
        // 3.5 band (up to 15.1) and gives (3.5 / 24) * 1643 * (20 / 60) ≈ 79.87.
        Double avgSpeed = distance / 1000 * 60 / timeDiff;
        if (avgSpeed <= 8.9) {
            calorie = calculateCalories(3, timeDiff);
        } else if (avgSpeed <= 15.1) {
            calorie = calculateCalories(3.5, timeDiff);
        } else if (avgSpeed <= 16.1) {
            calorie = calculateCalories(5.8, timeDiff);
        } else if (avgSpeed <= 19.3) {
            calorie = calculateCalories(6.8, timeDiff);
        } else if (avgSpeed <= 22.5) {
            calorie = calculateCalories(8, timeDiff);
        } else if (avgSpeed <= 25.7) {
            calorie = calculateCalories(10, timeDiff);

        } else if (avgSpeed <= 32.2) {
            calorie = calculateCalories(12, timeDiff);
        } else {
            calorie = calculateCalories(15.8, timeDiff);
        }

        return NortavanUtils.getInstance().getTwoDiditAfterPoint(calorie) + " cal";
    }

    /**
     * converts the distance in metres to saved CO2 in grams
     */
    private String getCarbon(double distanceMetre) {
        // Zero or negative distance gives "0 g".
        if (distanceMetre <= 0)
            return "0 g";
        // Reuses the shown text while the distance matches the last displayed row.
        if (lastLocation != null && (lastLocation.getDistance() == distanceMetre))
            return carbonValue.getText().toString();
        // 270 g per kilometre; 1500 m gives 1500 * 270 / 1000 = 405 g.
        return NortavanUtils.getInstance().getTwoDiditAfterPoint(distanceMetre * 270 / 1000d) + " g";
    }

    /**
     * register broadcastreceiver for get user current ride detail
     */
    private void registerReceiver() {
        // Listens for both the once-a-second refresh and the map path updates that carry a new
        // point.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_ONGOING_DETAIL);
        intentFilter.addAction("REFRESH_MAP_PATH");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The ticker's action recomputes the figures; REFRESH_MAP_PATH carries a
                // RideLocation under the extra DATA.
                switch (intent.getAction()) {
                    case REFRESH_ONGOING_DETAIL:
                        setRideDetail();
                        break;
                    case "REFRESH_MAP_PATH":
                        RideLocation rideLocation = (RideLocation) intent.getSerializableExtra("DATA");
                        // Points with a zero latitude or longitude are skipped, as are points that
                        // arrive before the track exists.
                        if (rideLocation == null || lineOptions == null || rideLocation.getLatitude() == 0 || rideLocation.getLongitude() == 0)
                            return;
                        LatLng fromPosition = new LatLng(rideLocation.getLatitude(), rideLocation.getLongitude());
                        // The point goes into the points list of the existing polyline and then
                        // into lineOptions, and a polyline is added again from lineOptions.
                        List<LatLng> points = lineOptions.getPoints();
                        points.add(fromPosition);
                        if (polyline != null) polyline.setPoints(points);
                        lineOptions.add(fromPosition);
                        addPollyLineToMap();
                        break;
                }
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so refreshes keep arriving while
        // paused.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker before the receiver is removed.
        if (secondThread != null) secondThread.interrupt();
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled; the path falls back to the one saved under
        // the image helper's IMAGE_PATH key when the field is null.
        if (resultCode == RESULT_OK && requestCode == NortavanImage.TAKE_PICTURE) {
            if (endRideImagePath == null)
                endRideImagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
            // The image helper takes the result and calls back into onEvent with the picture.
            NortavanImage.getInstance().saveOnActivityResult(OngoingRideActivity.this, OngoingRideActivity.this,
                    endRideImagePath, requestCode, data);
        }
    }

    /**
     * add polyline in google maps
     */
    private void addPollyLineToMap() {
        // Each call adds another polyline to the map and keeps the newest one in polyline, which
        // the receiver and the observer then update. The map must already be ready.
        if (lineOptions != null) {
            polyline = mGoogleMap.addPolyline(lineOptions);
        } else {
            getPoints();
            polyline = mGoogleMap.addPolyline(lineOptions);
        }
    }

    /**
     * get point of all short bike location
     */
    private void getPoints() {
        // Collects the ride's start point. It is kept only when both coordinates are non-null and
        // non-zero.
        List<LatLng> points = new ArrayList<>();
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
            Ride ride = rideDetail.getData().getRide();
            if (ride.getStartLatitude() != null && ride.getStartLatitude() != 0 && ride.getStartLongitude() != null && ride.getStartLongitude() != 0)
                points.add(new LatLng(ride.getStartLatitude(), ride.getStartLongitude()));
            // Registers the observer only when the stored-location LiveData for this ride has no
            // active observer.
            if (!rideLocationViewModel.getShortedRideLocation(true, ride.getRideId()).hasActiveObservers())
                rideLocationViewModel.getShortedRideLocation(true, ride.getRideId()).observe(
                        OngoingRideActivity.this, new Observer<List<RideLocation>>() {
                            @Override
                            public void onChanged(@Nullable List<RideLocation> rideLocations) {
                                if (rideLocations != null) {
                                    // The rows come after lineOptions took the start point: each delivery (all
                                    // rows so far) redraws the track as the start point and these rows.
                                    List<LatLng> track = new ArrayList<>(points);
                                    for (RideLocation rideLocation1 : rideLocations) {
                                        // Rows with a zero latitude or longitude are left out of
                                        // the track.
                                        if (rideLocation1.getLatitude() != 0 && rideLocation1.getLongitude() != 0) {
                                            LatLng latLngCurrent = new LatLng(rideLocation1.getLatitude(), rideLocation1.getLongitude());
                                            track.add(latLngCurrent);
                                        }
                                    }
                                    // Replaces the stored points with the rebuilt track, so a
                                    // repeated delivery doesn't duplicate points.
                                    lineOptions.getPoints().clear();
                                    lineOptions.addAll(track);
                                    if (polyline != null) polyline.setPoints(track);
                                }
                            }
                        });
        }
        // Adds the start point at once, so the first drawn track already begins at the ride's
        // start.
        lineOptions.addAll(points);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default camera move does not happen; the
        // info window is shown here instead.
        if (marker == null)
            return true;
        marker.showInfoWindow();
        // Requests a route from the last fix to the tapped marker.
        FetchUrl FetchUrl = new FetchUrl(marker.getPosition());
        FetchUrl.execute();
        return true;
    }

    private class FetchUrl extends AsyncTask<String, Void, List<List<LatLng>>> {

        private String url;
        private LatLng destination;


        FetchUrl(LatLng toPosition) {
            destination = toPosition;
            // With no fix or no destination the task is cancelled, the URL stays null, and
            // doInBackground skips the request.
            if (lastKnownLocation == null || toPosition == null)
                cancel(true);
            if (lastKnownLocation != null && toPosition != null) {
                // Directions request in bicycling mode from the last fix to the destination, with
                // the key from the application.
                url = "https://maps.googleapis.com/maps/api/directions/json?mode=Bicycling&origin=" + lastKnownLocation.getLatitude() + "," + lastKnownLocation.getLongitude() + "" +
                        "&destination=" + toPosition.latitude + "," + toPosition.longitude + "&sensor=false&key=" + MobycyApplication.getInstance().getgKey();
            }
        }

        @Override
        protected List<List<LatLng>> doInBackground(String... data) {
            InputStream iStream = null;
            List<List<LatLng>> r = null;
            HttpsURLConnection urlConnection = null;
            try {
                // A cancelled task returns null without connecting.
                if (!isCancelled()) {
                    URL realUrl = new URL(url);
                    urlConnection = (HttpsURLConnection) realUrl.openConnection();

                    // Hostname checks are passed on to the default verifier.
                    urlConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    });

                    urlConnection.connect();
                    iStream = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                    StringBuilder sb = new StringBuilder();
                    String line = "";
                    // Lines are joined without separators, which still gives valid JSON text.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    JSONObject jObject = new JSONObject(sb.toString());
                    DataParser parser = new DataParser();
                    // On any failure the exception is dropped and r stays null, so onPostExecute
                    // draws nothing.
                    r = parser.parse(jObject);
                    br.close();
                }
            } catch (Exception e) {
            } finally {
                // Streams and the connection are closed whether parsing succeeded or not.
                try {
                    if (iStream != null) {
                        iStream.close();
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {

                }
            }
            return r;
        }

        @Override
        protected void onPostExecute(List<List<LatLng>> result) {
            super.onPostExecute(result);
            ArrayList points;
            PolylineOptions lineOptions = null;
            Polyline floatingPolyLine = polyline;

            if (result != null) {
                // A PolylineOptions is built for each route, but only the last one built is kept
                // after the loop: 5 pixels wide, black.
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList();
                    lineOptions = new PolylineOptions();
                    List<LatLng> path = result.get(i);
                    points.addAll(path);
                    lineOptions.addAll(points);
                    lineOptions.width(5);
                    lineOptions.color(Color.BLACK);
                }
                // With at least one route, the map is redrawn first and the route is added after
                // it, so the clear doesn't remove it. A later redraw does remove it.
                if (lineOptions != null) {
                    clearAndReDeployMap();
                    findViewById(R.id.navigate).setVisibility(View.VISIBLE);
                    blink(findViewById(R.id.navigate), true);
                    // Tapping the blinking navigate view hides it and opens a maps URL with the
                    // destination's coordinates.
                    findViewById(R.id.navigate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideNavigator();
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(String.format("https://maps.google.com/maps?daddr=%s,%s", destination.latitude, destination.longitude)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });

                    // Fits the camera to the route's points before drawing it.
                    moveCameraToRoute(lineOptions.getPoints());
                    floatingPolyLine = mGoogleMap.addPolyline(lineOptions);
                }
            }
        }

    }

    /**
     * Turns a directions JSON reply into lists of points, walking routes, then legs, then steps.
     */
    public class DataParser {
        public List<List<LatLng>> parse(JSONObject jObject) {
            List<List<LatLng>> routes = new ArrayList<>();
            JSONArray jRoutes;
            JSONArray jLegs;
            JSONArray jSteps;
            try {
                // A missing key or malformed entry stops parsing; the routes collected so far are
                // returned.
                jRoutes = jObject.getJSONArray("routes");
                /** Traversing all routes */
                for (int i = 0; i < jRoutes.length(); i++) {
                    // One path list is made for each route; every step's decoded points are added
                    // to it in order.
                    jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                    List<LatLng> path = new ArrayList<>();
                    /** Traversing all legs */
                    for (int j = 0; j < jLegs.length(); j++) {
                        jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                        /** Traversing all steps */
                        for (int k = 0; k < jSteps.length(); k++) {
                            String polyline = "";
                            polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                            List<LatLng> list = decodePoly(polyline);
                            /** Traversing all points */
                            path.addAll(list);
                        }
                        // The path is added to the result after each leg, so a route with two legs
                        // adds the same list twice.
                        routes.add(path);
                    }
                }
            } catch (Exception e) {
            }
            return routes;
        }

        /**
         * Method to decode polyline points
         */
        private List<LatLng> decodePoly(String encoded) {
            // Decodes the encoded polyline format used in the directions reply. Each coordinate is
            // a delta stored as a series of 5-bit chunks.
            List<LatLng> poly = new ArrayList<>();
            int index = 0, len = encoded.length();
            int lat = 0, lng = 0;

            while (index < len) {
                int b, shift = 0, result = 0;
                do {
                    // Subtracting 63 gives the chunk value; a value of 0x20 or more means more
                    // chunks follow, and the low 5 bits go in at the current shift.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The lowest bit holds the sign. A result of 4 gives +2, and 3 gives ~1 = -2.
                int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                // Deltas accumulate, so each point is relative to the one before it.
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
                // Whole units are 1e-5 degrees; an accumulated 3850000 becomes 38.5.
                LatLng p = new LatLng((((double) lat / 1E5)),
                        (((double) lng / 1E5)));
                poly.add(p);
            }

            return poly;
        }
    }

    private double calculateCalories(double mets, double timeDiff) {
        // calculateCalories returns (mets / 24) * weight * (minutes / 60) with weight fixed at
        // 1643. For MET 3 over 30 minutes: (3 / 24) * 1643 * 0.5 ≈ 102.69.
        double weight = 1643;
        return ((mets / 24) * weight) * (timeDiff / 60);
    }
    /**
     * Picture id from the last upload reply. It stays 0 until then and is sent as vehiclePicId
     * with the end request.
     */
    long endRidePicID = 0;
}
