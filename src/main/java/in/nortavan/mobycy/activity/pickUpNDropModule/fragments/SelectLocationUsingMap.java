/*
 * Lets the user pick a pickup or drop point, either by panning a map under a fixed marker or by
 * choosing a result from the Places autocomplete overlay, which opens as soon as the view is
 * built. The "message" argument chooses the marker icon, the label and the location type that is
 * reported. Each time the camera stops, the map centre is reverse-geocoded into the editable
 * address field and kept in selectedLatLng; an autocomplete pick fetches the place's coordinates
 * and animates the camera there. The select button checks the address, saves the point through the
 * activity-scoped view model, posts a LocationResult on the default EventBus and goes back.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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

import in.nortavan.R;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.viewmodel.PickUpNDropViewModel;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectLocationUsingMap extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, GoogleMap.OnCameraIdleListener, OnSuccessListener<Location>, GoogleMap.OnInfoWindowCloseListener {

    /**
     * Tags the autocomplete launch so that onActivityResult can tell its result apart from others.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 742;

    MyTextViewMedium destNameTV;
    /**
     * Limits the permission prompt to one request for each fragment instance.
     */
    private boolean isPermissionDenied = false;
    private GoogleMap mGoogleMap;
    private Location lastKnownLocation;
    private MyButton selectLocation;
    private RelativeLayout backButton;
    private EditText addressEditText;
    private FusedLocationProviderClient mFusedLocationClient;
    private ImageView dest_marker, currentLocationImageView;
    private TextView labelSelectLocation;
    private LatLng requestLatLng;
    private PickUpNDropViewModel pickUpNDropViewModel;
    private int locationType = -1;

    private PlacesClient placesClient;

    // message - key
    private String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty argument leaves message null, so neither branch in initView or
        // onClick matches it.
        if (getArguments() != null && getArguments().getString("message") != null && !getArguments().getString("message").isEmpty()) {
            message = getArguments().getString("message");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        pickUpNDropViewModel = new ViewModelProvider(requireActivity()).get(PickUpNDropViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before setUpPlacesApi, which adds a click listener to destNameTV, and
        // the fused client must be assigned before getLastLocation reads it.
        View view = inflater.inflate(R.layout.selectlocationusingmap, container, false);
        // init view
        initView(view);

        // google api initialization
        initGoogleObject();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        getLastLocation();

        setUpPlacesApi();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so location services are checked again when the user comes back to
        // this screen.
        NortavanUtils.getInstance().isLocationServiceOn(requireActivity(), false);
    }

    private void setUpPlacesApi() {
        // init Places api
        placesClient = Places.createClient(requireActivity());
        // Tapping the destination text reopens the same autocomplete overlay.
        destNameTV.setOnClickListener(v -> showPlacesSearchBar());

        showPlacesSearchBar();

    }

    private void showPlacesSearchBar() {
        // Only the ID and name are requested here; onActivityResult fetches the coordinates for
        // that ID in a second request.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(requireActivity());
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // Fine or coarse permission must already be granted, otherwise no last location is
        // read.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // get current location
            mFusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), this);
        } else {
            // Request code 592 is not checked anywhere in this class.
            if (!isPermissionDenied) {
                ActivityCompat.requestPermissions(requireActivity(), NortavanUtils.PERMISSIONS_LOCATION, 592);
            }
            // Set on every path without permission, so later calls skip the prompt and read no
            // location.
            isPermissionDenied = true;
        }
    }

    private void initGoogleObject() {
        // The map is looked up in the child fragment manager; if it is absent, mGoogleMap stays
        // null and every camera step below does nothing.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(SelectLocationUsingMap.this);
        }
        new GoogleApiClient.Builder(requireActivity()).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(LocationServices.API).
                build();
    }

    private void initView(View view) {
        destNameTV = view.findViewById(R.id.destination_name);
        selectLocation = view.findViewById(R.id.select_location);
        selectLocation.setOnClickListener(this);
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        addressEditText = view.findViewById(R.id.editTextCompleteAddress);
        addressEditText.setSelectAllOnFocus(true);
        currentLocationImageView = view.findViewById(R.id.imageViewLocation);
        currentLocationImageView.setOnClickListener(this);
        dest_marker = view.findViewById(R.id.dest_marker);
        labelSelectLocation = view.findViewById(R.id.labelSelectLocation);

        // Only these two exact texts, compared without regard to case, change the icon and label;
        // any other value keeps the layout's defaults.
        if ("Search PickUp Location".equalsIgnoreCase(message)) {
            dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(
                    R.drawable.map_src_icon));
            labelSelectLocation.setText("PickUp Location");
        } else if ("Search Drop Location".equalsIgnoreCase(message)) {
            dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(
                    R.drawable.map_dest_icon));
            labelSelectLocation.setText("Drop Location");
        }
    }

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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                requireActivity().onBackPressed();
                break;
            case R.id.currentLocationButton:
            case R.id.imageViewLocation:
                moveToCurrentLocation();
                break;
            case R.id.select_location:
                // selectedLatLng stays null until the camera first stops, a searched place
                // resolves or a search is cancelled, so taps before then do nothing and show no
                // message.
                if (selectedLatLng != null && verifyInfo()){

                    LocationResult locationResult=new LocationResult();
                    locationResult.setLatitude(selectedLatLng.latitude);
                    locationResult.setLongitude(selectedLatLng.longitude);
                    // Reads the field's current text, so any address the user typed over the
                    // geocoded one is kept.
                    locationResult.setAddress(addressEditText.getText().toString());
                    // If message matches neither text, the location type is left unset on the
                    // posted result.
                    if ("Search PickUp Location".equalsIgnoreCase(message)) {
                        locationResult.setLocationType("Search PickUp Location");
                    } else if ("Search Drop Location".equalsIgnoreCase(message)) {
                        locationResult.setLocationType("Search Drop Location");
                    }
                    // Saved before posting and going back, so the history entry is written even if
                    // nothing handles the event.
                    insertLocationIntoDatabase(locationResult);

                    EventBus.getDefault().post(locationResult);
                    requireActivity().onBackPressed();
                }
                break;
        }
    }

    private void insertLocationIntoDatabase(LocationResult locationResult) {
        SearchedLocation searchedLocation = new SearchedLocation();
        searchedLocation.setLatitude(String.valueOf(locationResult.getLatitude()));
        searchedLocation.setLongitude(String.valueOf(locationResult.getLongitude()));
        // The ID joins the two coordinate strings, so 12.5 and 77.25 give "12.577.25"; picking the
        // same point again produces the same ID.
        searchedLocation.setId(String.valueOf(locationResult.getLatitude()) + String.valueOf(locationResult.getLongitude()));
        // Falls back to reverse-geocoding the coordinates when no address text was given.
        if (locationResult.getAddress() != null && !locationResult.getAddress().isEmpty()) {
            searchedLocation.setAddress(locationResult.getAddress());
        } else {
            searchedLocation.setAddress(Utils.getAddress(requireActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
        }
        pickUpNDropViewModel.insert(searchedLocation);
    }


    private boolean verifyInfo() {
        // Only a zero-length text fails; an address made of spaces passes.
        if (TextUtils.isEmpty(addressEditText.getText().toString())){
            NortavanUtils.showSnackBar(requireActivity(), "Address field cannot be left empty");
            return false;
        }
        return true;
    }

    private void moveToCurrentLocation() {
        // Does nothing until a last known location has arrived.
        if (lastKnownLocation != null) {
            moveCameraTo(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        }
    }

    /**
     * Written by onCameraIdle, by a successful place fetch and by a cancelled search; read when
     * the select button is pressed.
     */
    LatLng selectedLatLng;

    @Override
    public void onCameraIdle() {
        // Runs after every camera stop, including the end of an animation started by moveCameraTo,
        // so a searched place's name is then replaced by the geocoded address of the centre.
        // selectedLatLng is set before geocoding, so if the lookup throws, the new centre is kept
        // while the text stays as it was.
        try {
            if (mGoogleMap != null) {
                selectedLatLng = mGoogleMap.getCameraPosition().target;
                String addressStr = Utils.getAddress(requireActivity(), selectedLatLng.latitude, selectedLatLng.longitude);
                addressEditText.setText(addressStr);
                addressEditText.selectAll();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // The built-in button is off because imageViewLocation recentres the camera through
        // moveToCurrentLocation.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // Registering here means no address lookup can happen before the map exists.
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
    }

    @Override
    public void onInfoWindowClose(@NonNull Marker marker) {

    }

    @Override
    public void onSuccess(Location location) {
        // The provider may report null when no fix is known; setInitialLocation checks for this.
        lastKnownLocation = location;
        // The camera is moved only if the map is already ready; otherwise the location is just
        // stored for the locate button.
        if (mGoogleMap != null) {
            setInitialLocation();
        }
    }

    private void setInitialLocation() {
        if (lastKnownLocation != null) {
            requestLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            moveCameraTo(requestLatLng);
        }
    }

    private void moveCameraTo(LatLng latLng) {
        // Does nothing until the map is ready or when no target is given.
        if (latLng != null && mGoogleMap != null) {
            try {
                // Centres on the point at zoom 17 and animates over 1000 ms; the idle callback
                // then fills in the address.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)             // Sets the center of the map to LatLng when map is loaded.
                        .zoom(17)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK goes to the fallback branch below, and only when it belongs to
        // the autocomplete request.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
                try {
                    // The autocomplete result holds only an ID and a name, so a second request
                    // fetches the coordinates.
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    // Define a Place ID.

                    final String placeId = place.getId();

                    // Specify the fields to return.
                    final List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

                    // Construct a request object, passing the place ID and fields array.
                    FetchPlaceRequest request = FetchPlaceRequest
                            .builder(placeId, placeFields)
                            .build();

                    // Add a listener to handle the response.
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {

                            Place place1 = fetchPlaceResponse.getPlace();
                            // Overwritten even when the fetched place has no coordinates, which
                            // leaves selectedLatLng null and disables selecting until the camera
                            // stops again.
                            selectedLatLng = place1.getLatLng();

                            if (selectedLatLng != null) {
                                // The name comes from the autocomplete result, since the fetch
                                // asked only for LAT_LNG.
                                addressEditText.setText(place.getName());
                                addressEditText.selectAll();
                                moveCameraTo(place1.getLatLng());
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed fetch only prints the stack trace; selectedLatLng, the
                            // field and the camera are left unchanged.
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                apiException.printStackTrace();
                                int statusCode = apiException.getStatusCode();
                            }
                        }
                    });
                } catch (Exception ignored) {
                }

            }
        } else if (requestCode == AUTOCOMPLETE_REQUEST_CODE && mGoogleMap != null) {
            // A non-OK autocomplete result, such as a cancelled search, falls back to the current
            // map centre. It is skipped while the map is not ready yet.
            selectedLatLng = mGoogleMap.getCameraPosition().target;
            // Here the address is rebuilt from the current map centre, so cancelling a search
            // keeps whatever point was already shown.
            if (selectedLatLng != null) {
                String addressStr = Utils.getAddress(requireActivity(), selectedLatLng.latitude, selectedLatLng.longitude);
                addressEditText.setText(addressStr);
                addressEditText.selectAll();

                moveCameraTo(selectedLatLng);
            }
        }
    }
}
