/*
 * Lets the user pick a point on a map and returns it to the caller with an address and contact
 * details. onCreate binds the views, fills name and number from the stored login data for a source
 * pick, starts loading the map, asks for the last known fix and opens the Places search overlay at
 * once. The map and the fix arrive in either order, and whichever comes second centres the camera.
 * Each time the camera stops, the centre is turned into an address that fills the address field
 * and becomes the selected point. The select button packs that point and the typed fields into a
 * LocationResult and finishes with RESULT_OK.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.utils.NortavanUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for the map, location, camera, click and Places callbacks, so every
 * callback reads and writes the fields below.
 */
public class SelectLocationActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, GoogleMap.OnCameraIdleListener, OnSuccessListener<Location>, GoogleMap.OnInfoWindowCloseListener {

    /**
     * The same key reads the requested type from the launch intent and carries it back in the
     * result intent, so the caller can tell which kind of pick a result belongs to.
     */
    public static final String BUNDLE_KEY_LOCATION_TYPE = "location_type";
    /**
     * Only a source pick fills the contact name and number from the login data; a destination pick
     * starts with them empty.
     */
    public static final int TYPE_LOCATION_SOURCE = 0;
    public static final int TYPE_LOCATION_DESTINATION = 1;
    @BindView(R.id.imageViewLocation)
    ImageView currentLocationImageView;
    @BindView(R.id.select_location)
    MyButton selectLocation;
    @BindView(R.id.back_button)
    RelativeLayout backButton;
    @BindView(R.id.editTextCompleteAddress)
    EditText addressEditText;
    @BindView(R.id.editTextContactNumber)
    EditText numberEditText;
    @BindView(R.id.editTextContactName)
    EditText nameEditText;
    @BindView(R.id.editTextLandmark)
    EditText landmarkEditText;
    /**
     * The point that gets returned, written by camera idle, by a fetched place and by the non-OK
     * result path; while it is null the select button does nothing.
     */
    LatLng selectedLatLng;
    MyTextViewMedium destNameTV;
    private Activity mActivity = this;
    /**
     * Set on the first failed permission check, so the system dialog is requested at most once
     * until something clears it again.
     */
    private boolean isPermissionDenied = false;
    private Location lastKnownLocation;
    private LatLng requestLatLng;
    private GoogleMap mGoogleMap;
    private PlacesClient placesClient;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Stays -1 when the launch intent has no type extra, which matches neither type, so nothing is
     * filled in and -1 is sent back.
     */
    private int locationType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(SelectLocationActivity.this);

        selectLocation.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addressEditText.setSelectAllOnFocus(true);
        nameEditText.setSelectAllOnFocus(true);
        numberEditText.setSelectAllOnFocus(true);
        currentLocationImageView.setOnClickListener(this);

        locationType = getIntent().getIntExtra(BUNDLE_KEY_LOCATION_TYPE, -1);

        // Null when nothing is stored, and then the contact fields stay empty.
        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        if (loginData != null && locationType == TYPE_LOCATION_SOURCE) {
            nameEditText.setText(loginData.getName());
            numberEditText.setText(loginData.getMobile());
        }

        // Starts the asynchronous map load before asking for the fix; their callbacks share
        // setInitialLocation and may arrive in either order.
        initGoogleObject();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        getLastLocation();

        setUpPlacesApi();

    }

    /**
     * The lint warning is suppressed because the method returns before the location call unless
     * both location permissions are granted.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {


        // Both fine and coarse permission must be granted; if either is missing, the dialog is
        // shown only on the first call and later calls just return.
        if (ActivityCompat.checkSelfPermission(SelectLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                SelectLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (!isPermissionDenied) {
                ActivityCompat.requestPermissions(SelectLocationActivity.this, NortavanUtils.PERMISSIONS_LOCATION, 592);
            }
            isPermissionDenied = true;
            return;
        }

        // Passing the activity ties the listener to its lifecycle; the result, which can be null
        // when no fix is cached, goes to onSuccess.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(SelectLocationActivity.this, this);
    }

    private void setUpPlacesApi() {

        // This view is looked up by hand rather than bound, and tapping it reopens the search
        // overlay.
        destNameTV = findViewById(R.id.destination_name);
        placesClient = Places.createClient(SelectLocationActivity.this);
        destNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlacesSearchBar();
            }
        });

        // The search overlay opens at once on create, before the user has touched the map.
        showPlacesSearchBar();

    }

    private void showPlacesSearchBar() {
        // Set the fields to specify which types of place data to
// return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

// Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(mActivity);
        // Request code 742 is what onActivityResult matches to recognise a search result.
        startActivityForResult(intent, 742);
    }

    @Override
    protected void onStart() {
        super.onStart();
        NortavanUtils.getInstance().isLocationServiceOn(this, false);


    }


    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SelectLocationActivityScreen");
    }

    /**
     * If the map fragment is missing, onMapReady never runs, so the camera never moves and
     * onCameraIdle never fills the address.
     */
    private void initGoogleObject() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(SelectLocationActivity.this);
        }

        new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

    }

    /**
     * Manipulates the map once available.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stored first because setInitialLocation, moveCameraTo and the other callbacks all test
        // this field for null.
        mGoogleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false); //Disable Navigation,share button
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // Registering the idle listener means every pan, zoom or animation that ends sets the
        // selected point and address.
        mGoogleMap.setOnCameraIdleListener(SelectLocationActivity.this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
        // Handles the case where the fix arrived before the map; if it has not arrived yet,
        // onSuccess does this later.
        setInitialLocation();

    }

    @Override
    public void onSuccess(Location location) {
        // Stored even when null; setInitialLocation and moveToCurrentLocation then do nothing.
        lastKnownLocation = location;
        if (mGoogleMap != null) {
            setInitialLocation();
        }
    }

    private void setInitialLocation() {

        if (lastKnownLocation != null) {
            // This is the only place requestLatLng is written.
            requestLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            moveCameraTo(requestLatLng);
        }
    }

    /**
     * Animates over 1000 ms to zoom 17; when the animation ends, onCameraIdle runs and replaces
     * the address text with the geocoded address of the new centre.
     */
    private void moveCameraTo(LatLng latLng) {
        // A null target is skipped.
        if (latLng == null)
            return;
        try {

            if (latLng != null && mGoogleMap != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)      // Sets the center of the map to location user
                        .zoom(17)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }


    /**
     * RESULT_OK with code 742 looks up the chosen place's coordinates; any other result code, for
     * example closing the search overlay, takes the current map centre and geocodes it instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 742) {
                try {
                    // Any exception thrown while reading the place or building the request is
                    // swallowed, and the selection stays unchanged.
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    // Define a Place ID.
                    String placeId = place.getId();
                    List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

// Construct a request object, passing the place ID and fields array.
                    final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
                    // Runs asynchronously; the place name comes from the overlay result captured
                    // here, while the coordinates come from the fetched place.
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                            Place fetchedPlace = fetchPlaceResponse.getPlace();
                            selectedLatLng = fetchedPlace.getLatLng();

                            // A place with no coordinates leaves the address field and camera
                            // untouched, although selectedLatLng has already been set to null.
                            if (selectedLatLng != null) {
                                addressEditText.setText(place.getName());
                                addressEditText.selectAll();
                                // The place name shown here lasts only until the camera stops,
                                // when onCameraIdle overwrites it with the geocoded address.
                                moveCameraTo(fetchedPlace.getLatLng());

                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed fetch is only printed; the selected point and address keep
                            // their previous values.
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                apiException.printStackTrace();

                                int statusCode = apiException.getStatusCode();
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

        } else {
            // Before the map is ready, a cancelled search changes nothing.
            if (mGoogleMap == null)
                return;
            selectedLatLng = mGoogleMap.getCameraPosition().target;
            if (selectedLatLng != null) {
                String address = getAddress(mActivity, selectedLatLng.latitude, selectedLatLng.longitude);
                addressEditText.setText(address);
                addressEditText.selectAll();
                moveCameraTo(selectedLatLng);
            }
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.currentLocationButton:
            // Both ids centre the camera on the last known fix, which is a no-op when no fix has
            // arrived.
            case R.id.imageViewLocation:
                moveToCurrentLocation();

                break;
            case R.id.select_location:

                // Short-circuits: with no selected point nothing happens and no message is shown;
                // with a point but an empty address, verifyInfo shows a snackbar and the screen
                // stays open.
                if (selectedLatLng != null && verifyInfo()) {
                    LocationResult result = new LocationResult();
                    result.setLatitude(selectedLatLng.latitude);
                    result.setLongitude(selectedLatLng.longitude);
                    String additionalInfo = landmarkEditText.getText().toString();
                    result.setAdditionalInfo(additionalInfo);
                    result.setAddress(addressEditText.getText().toString());
                    result.setContactNumber(numberEditText.getText().toString());
                    result.setContactName(nameEditText.getText().toString());
                    Intent data = new Intent();
                    data.putExtra(BUNDLE_KEY_LOCATION_TYPE, locationType);
                    // putExtra only accepts the result this way because LocationResult is
                    // Parcelable or Serializable.
                    data.putExtra("locationResult", result);
                    setResult(RESULT_OK, data);
                    finish();
                    // Called after finish so the closing transition fades instead of using the
                    // default animation.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                break;

        }
    }

    /**
     * Only the address is checked; name, number and landmark may be empty.
     */
    private boolean verifyInfo() {

        if (TextUtils.isEmpty(addressEditText.getText().toString())) {
            NortavanUtils.showSnackBar(this, "Address field cannot be left empty");
            return false;
        }


        return true;
    }


    private void moveToCurrentLocation() {
        if (lastKnownLocation != null) {
            LatLng currentLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            moveCameraTo(currentLatLng);
        }
    }

    /**
     * Geocoder runs synchronously on the calling thread, which is the UI thread for every caller
     * here; it returns the first line of the first match, or an empty string when there is no
     * match or an IOException occurs.
     */
    public String getAddress(Context context, double LATITUDE, double LONGITUDE) {
        //Set Address
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for at most one result, so only addresses.get(0) is ever read.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fires after every camera movement, including the ones moveCameraTo starts, so any address
     * the user typed is replaced whenever the map moves.
     */
    @Override
    public void onCameraIdle() {
        try {
            if (mGoogleMap != null) {
                selectedLatLng = mGoogleMap.getCameraPosition().target;
                String address = getAddress(mActivity, selectedLatLng.latitude, selectedLatLng.longitude);
                addressEditText.setText(address);
                addressEditText.selectAll();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does not call super; finish without setResult makes the caller receive RESULT_CANCELED with
     * no data.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Code 592 matches the request made in getLastLocation.
            case 592: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length >= NortavanUtils.PERMISSIONS_LOCATION.length
                        && !ActivityCompat
                        .shouldShowRequestPermissionRationale(SelectLocationActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat
                        .shouldShowRequestPermissionRationale(SelectLocationActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    if (ActivityCompat.checkSelfPermission(
                            SelectLocationActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(SelectLocationActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                    }
                }
            }
            break;
            // Code 3 is not requested anywhere in this class; on a grant of READ_PHONE_STATE it
            // clears the denied flag and runs onResume again.
            case 3: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length >= NortavanUtils.READ_PHONE_STATE.length
                        && !ActivityCompat
                        .shouldShowRequestPermissionRationale(this,
                                Manifest.permission.READ_PHONE_STATE)) {

                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Clearing the flag lets the next getLastLocation call show the location
                        // permission dialog again.
                        isPermissionDenied = false;
                        onResume();
                    }
                }
            }
            break;
        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
