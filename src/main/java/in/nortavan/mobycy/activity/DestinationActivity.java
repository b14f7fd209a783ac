/*
 * Map screen for choosing a location. On creation it opens a place-search overlay. A chosen place
 * is fetched again for its coordinates and the camera moves there, while a cancelled search shows
 * the address at the current camera centre. Each time the camera stops, onCameraIdle records its
 * centre in selectedLatLng and reverse-geocodes it into destNameTV on a worker thread. The select
 * button returns that centre's address, latitude and longitude along with the location type the
 * screen was started with.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.utils.NortavanUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DestinationActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, GoogleMap.OnCameraIdleListener, OnSuccessListener<Location>,
        GoogleMap.OnInfoWindowCloseListener {

    /**
     * Values a caller may pass under BUNDLE_KEY_LOCATION_TYPE. This class does not branch on them;
     * it only echoes the received value back in its result.
     */
    public static final int TYPE_LOCATION_SOURCE        = 0;
    public static final int TYPE_LOCATION_DESTINATION   = 1;
    public static final String BUNDLE_KEY_LOCATION_TYPE = "location_type";

    private Activity mActivity = this;
    private GoogleMap mGoogleMap;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Centre of the map when the camera last stopped. It is null until the first camera idle, and
     * the select button does nothing while it is null.
     */
    LatLng selectedLatLng;
    private LatLng requestLatLng;
    /**
     * Result of the fused client's last-location call. It may stay null, in which case initial
     * centring and the current-location buttons do nothing.
     */
    private Location lastKnownLocation;

    @BindView(R.id.back_button)
    RelativeLayout backButton;
    /**
     * Not bound by annotation; setUpPlacesApi finds it, so it is null until onCreate reaches that
     * call.
     */
    MyTextViewMedium destNameTV;
    @BindView(R.id.imageViewLocation) ImageView currentLocationImageView;
    @BindView(R.id.select_location)
    MyButton selectLocation;

    private PlacesClient placesClient;
    /**
     * Set once location permission has been requested, so later resumes without permission do not
     * ask again; only the request-code-3 branch of onRequestPermissionsResult resets it.
     */
    private boolean isPermissionDenied  = false;
    /**
     * Stays -1 when the starting intent carries no location type.
     */
    private int locationType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        ButterKnife.bind(this);
        findViewById(R.id.currentLocationButton).setOnClickListener(this);

        selectLocation.setOnClickListener(this);
        backButton.setOnClickListener(this);
        currentLocationImageView.setOnClickListener(this);
        locationType = getIntent().getIntExtra(BUNDLE_KEY_LOCATION_TYPE, -1);

        // Map and Places setup use the content view and the bound views, so they come after
        // setContentView and ButterKnife.bind; setUpPlacesApi also opens the search overlay
        // straight away.
        initGoogleObject();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        setUpPlacesApi();
    }

    private void setUpPlacesApi() {
        destNameTV = findViewById(R.id.destination_name);
        // Create a new PlacesClient instance
        placesClient = Places.createClient(this);
        destNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlacesSearchBar();
            }
        });
        showPlacesSearchBar();
    }

    private void showPlacesSearchBar(){
        // Autocomplete returns only the ID and NAME, so onActivityResult needs a separate fetch
        // for the coordinates.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        // Overlay mode shows the search over this screen rather than full screen; results are
        // restricted to the country code "in".
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields).setCountry("in")
                .build(mActivity);
        // 742 is the request code that onActivityResult matches for this search.
        startActivityForResult(intent, 742);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //check location service is on or not
        NortavanUtils.getInstance().isLocationServiceOn(this,false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("DestinationScreen");
        // Both fine and coarse location must be granted. If either is missing, the request is made
        // at most once until isPermissionDenied is reset. Otherwise the last location is requested
        // with this activity as the lifecycle owner, so its listener is removed when the activity
        // stops.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!isPermissionDenied)
                ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
            isPermissionDenied = true;
        } else {
            //get last known location
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, this);
        }
    }

    private void initGoogleObject() {

        // The map is set up only if the fragment exists in the layout; otherwise mGoogleMap stays
        // null and every map-dependent method returns without acting.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {


        mGoogleMap = googleMap;

        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // The camera-idle listener keeps selectedLatLng and the address text in step with the map.
        // onMapReady does not centre on lastKnownLocation, so if the location arrived first the
        // map stays where it is until a recentring button is tapped.
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
    }

    @Override
    public void onSuccess(Location location) {
        //got location
        lastKnownLocation = location;
        // The map may not be ready yet; the location is still stored for the recentring buttons.
        if (mGoogleMap != null) {
            setInitialLocation();
        }
    }


    private void setInitialLocation() {

        if (lastKnownLocation != null) {
            requestLatLng = new LatLng(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude());
            moveCameraTo(requestLatLng);
        }
    }

    private void moveCameraTo(LatLng latLng) {
        // Does nothing until the map is ready. A place search moves the camera without a last
        // known location too.
        if (latLng != null && mGoogleMap != null) {
            try {
                // Zoom 17 with a 1000 ms animation. Each move ends in a camera idle, which then
                // updates selectedLatLng and the address.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng).zoom(17.0f)
                        .build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result goes through the search branch; a non-OK result for any request
        // code takes the else branch.
        if(resultCode == RESULT_OK){
            if(requestCode == 742) {
                try {
                    // If getPlaceFromIntent or the request builder throws, for example on missing
                    // data, the catch below swallows it and the screen stays unchanged.
                    final Place place = Autocomplete.getPlaceFromIntent(data);
                    // Specify the fields to return.
                    final List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

                    // Construct a request object, passing the place ID and fields array.
                    final FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields)
                            .build();

                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                            Place fetchedPlace = fetchPlaceResponse.getPlace();
                            // The name is shown only when coordinates came back, so the text and
                            // the camera move together. The name comes from the autocomplete
                            // result captured above.
                            if (fetchedPlace.getLatLng() != null) {
                                destNameTV.setText(place.getName());
                                moveCameraTo(fetchedPlace.getLatLng());
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // Failures are only printed; the camera and the text stay as they
                            // were.
                            if (exception instanceof ApiException) {
                                final ApiException apiException = (ApiException) exception;
                                apiException.printStackTrace();
                                apiException.getStatusCode();
                            }
                        }
                    });
                } catch (Exception e) {
                    // place lookup failures are ignored
                }
            }
        }else {
            // Any result other than RESULT_OK, such as a cancelled search, shows the address at
            // the current camera centre, once the map is ready.
            LatLng latLng = mGoogleMap == null ? null : mGoogleMap.getCameraPosition().target;
            // getAddress runs here on the main thread. When the map is not ready nothing changes;
            // otherwise the camera animates to its own centre at zoom 17.
            if (latLng != null) {
                destNameTV.setText(getAddress(this, latLng.latitude, latLng.longitude));
                moveCameraTo(latLng);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; ids not listed below are not handled here.
        switch (v.getId()) {
            case R.id.currentLocationButton:
            case R.id.imageViewLocation:
                moveToCurrentLocation();
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.select_location:
                // The result extras hold the location type as received, the reverse-geocoded
                // address (an empty string if there is none), and the coordinates as doubles under
                // "lat" and "lng". The address is looked up again on the main thread rather than
                // read from the text view.
                if (selectedLatLng != null) {
                    Intent intent = new Intent();
                    intent.putExtra(BUNDLE_KEY_LOCATION_TYPE,locationType);
                    intent.putExtra("address", getAddress(mActivity, selectedLatLng.latitude, selectedLatLng.longitude));
                    intent.putExtra("lat", selectedLatLng.latitude);
                    intent.putExtra("lng", selectedLatLng.longitude);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
        }
    }

    private void moveToCurrentLocation() {
        if(lastKnownLocation != null){
            moveCameraTo(new LatLng(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude()));
        }
    }
    /**
     * Returns the first address line of at most one geocoder match for the point, or an empty
     * string when there is no match or the lookup throws IOException. It blocks while the geocoder
     * works.
     */
    public String getAddress(Context context, double latitude, double longitude) {
        String result = "";
        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                result = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }


    @Override
    public void onCameraIdle() {
        try {
            if (mGoogleMap != null) {
                // The centre is copied into a final local so that the worker thread geocodes the
                // position of this idle even if selectedLatLng changes before the thread runs; the
                // text is then set back on the UI thread.
                selectedLatLng = mGoogleMap.getCameraPosition().target;
                final LatLng idleLatLng = selectedLatLng;
                // The geocoder may go to the network, so it runs off the main thread.
                new Thread(() -> {
                    String address = getAddress(mActivity, idleLatLng.latitude, idleLatLng.longitude);
                    runOnUiThread(() -> destNameTV.setText(address));
                }).start();
            }
        }catch (Exception e){
            // address lookup failures are ignored
        }
    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED; the fade matches the one used
        // after a selection.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 592:
                // Checked only when there are at least as many results as permissions requested;
                // an empty array from an interrupted request skips the checks.
                if (grantResults.length >= NortavanUtils.PERMISSIONS_LOCATION.length) {
                    boolean neverAgain = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    neverAgain = neverAgain && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (neverAgain && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    }
                }
                break;
            case 3:
                if (grantResults.length >= NortavanUtils.READ_PHONE_STATE.length) {
                    // When READ_PHONE_STATE is granted and no rationale is to be shown, the flag
                    // is cleared and onResume runs again, which rechecks location permission and
                    // may request it.
                    boolean neverAgain = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
                    if (neverAgain && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = false;
                        onResume();
                    }
                }

                break;
        }
    }

    /**
     * These client callbacks take no action, so connection events leave the screen unchanged.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
