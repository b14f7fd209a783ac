/*
 * Lets the user pick a pickup point by dragging a map, with the point under the fixed centre
 * marker becoming the pickup. The point can also come from the current location, a place search, a
 * saved address or the settings return path, and a contact can be taken from the phone book. Each
 * path writes into the one pickuplocationResult object, reverse-geocodes it into the address field
 * and, where needed, animates the camera. When the camera comes to rest, onCameraIdle reads its
 * target back into that object. On confirm, the object is filled with contact and house/landmark
 * details and checked by a server request, and only a successful reply opens the drop-location
 * screen with it as a serialized argument.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import in.nortavan.R;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenUtils;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own map, API-client, saved-address and network callback, so every asynchronous
 * result comes back into this instance and works on the same shared fields.
 */
public class PickUpLocationSelectFrag extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, SavedAddressFragment.FragmentListener, VolleyResultCallBack {


    /**
     * Null until onMapReady runs, so camera moves requested before then are dropped by the null
     * checks in onLocationFetched and moveCameraTo.
     */
    private GoogleMap mGoogleMap;

    @BindView(R.id.currentLocationImage)
    ImageView currentLocationImage;
    @BindView(R.id.destination_name)
    MyTextViewMedium destNameTV;
    @BindView(R.id.confirmAddressButton)
    MaterialButton confirmAddressButton;
    @BindView(R.id.savedaddressbutton)
    MaterialButton savedaddressbutton;

    @BindView(R.id.addressTextInputLayout)
    TextInputLayout addressTextInputLayout;
    @BindView(R.id.houseorbuildingTextInputLayout)
    TextInputLayout houseorbuildingTextInputLayout;
    @BindView(R.id.landmarkTextInputLayout)
    TextInputLayout landmarkTextInputLayout;

    @BindView(R.id.addressTextInputEditText)
    TextInputEditText addressTextInputEditText;
    @BindView(R.id.houseorbuildingTextInputEditText)
    TextInputEditText houseorbuildingTextInputEditText;
    @BindView(R.id.landmarkTextInputEditText)
    TextInputEditText landmarkTextInputEditText;
    @BindView(R.id.pickupcontactNameTextInputEditText)
    TextInputEditText pickupcontactNameTextInputEditText;
    @BindView(R.id.pickupcontactNumberTextInputEditText)
    TextInputEditText pickupcontactNumberTextInputEditText;
    @BindView(R.id.contactCL)
    ConstraintLayout contactCL;
    @BindView(R.id.contactTextInputLayout)
    TextInputLayout contactTextInputLayout;
    @BindView(R.id.contactTextInputEditText)
    TextInputEditText contactTextInputEditText;

    @BindView(R.id.saveaddresscheckbox)
    CheckBox saveaddresscheckbox;
    @BindView(R.id.meonlycheckbox)
    CheckBox meonlycheckbox;

    @BindView(R.id.dest_marker)
    ImageView dest_marker;
    @BindView(R.id.contactImage)
    RelativeLayout contactImage;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;


    /**
     * Held so the saved-address dialog created on each button press can report back through
     * onLocationSelected.
     */
    SavedAddressFragment savedAddressDialog;

    /**
     * Scratch values for the contact picker, cleared before each pick so a half-read contact from
     * an earlier pick cannot be mixed in.
     */
    private String pickupName="", pickupNumber="";

    private static final int PICK_CONTACT = 100;


    private PlacesClient placesClient;
    /**
     * Lets the observer registered in onViewCreated act on only the first non-null location, so
     * later location updates never drag the map away from where the user moved it.
     */
    private boolean stopObserverToShowCurrentLocation = false;

    /**
     * Shared by every observer that setCurrentLocation registers; resetting it to false lets only
     * the next non-null location through, after which all of them ignore updates.
     */
    private boolean stopTempObserverToShowCurrentLocation = false;


    /**
     * The single pickup record that the camera, search, saved-address and contact paths all
     * change, and that is sent on to the drop screen.
     */
    private LocationResult pickuplocationResult = new LocationResult();

    //HomeScreenViewModel
    private HomeScreenActivityViewModel homeScreenActivityViewModel;

    @OnClick(R.id.currentLocationImage)
    void onCurrentLocationClicked() {
        setCurrentLocation();
    }

    /**
     * Starts a one-shot jump to the device location, used by the location button and on return
     * from the location settings screen.
     */
    private void setCurrentLocation() {

        stopTempObserverToShowCurrentLocation =  false;


        // Each call registers another observer tied to this fragment's lifecycle; if the LiveData
        // already holds a value it is delivered straight away, so the camera moves without waiting
        // for a new fix.
        homeScreenActivityViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null) {
                if (!stopTempObserverToShowCurrentLocation) {
                    stopTempObserverToShowCurrentLocation = true;

                    makeLocationResultObject(new LatLng(location.getLatitude(),location.getLongitude()));
                    onLocationFetched();
                }
            }
        });

    }

    @OnClick(R.id.savedaddressbutton)
    void onSavedAddressButtonClicked() {
        // Builds a new dialog each time and registers this fragment as its listener, so a choice
        // arrives in onLocationSelected.
        FragmentManager fragmentManager = getFragmentManager();
        savedAddressDialog = new SavedAddressFragment();
        savedAddressDialog.setFragmentListener(this);
        savedAddressDialog.show(fragmentManager, "mydialog");


    }

    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    /**
     * Runs on every return to this screen, hiding the host activity's bottom bar, menu and
     * notification buttons and the "me only" box, and telling the host to keep its own back stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        meonlycheckbox.setVisibility(View.GONE);
        ((HomeScreenActivity) requireActivity()).hideandShowBottomNavigationBar(false);
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(false);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(false);
        ((HomeScreenActivity) requireActivity()).setMaintainLocalBackStack(true);
    }

    @OnClick(R.id.confirmAddressButton)
    void onConfirmPickUpAddressButtonClicked() {

        // A location passes only if its latitude and longitude are both strictly greater than
        // zero; otherwise the user gets the "fill all the details" toast and nothing is sent.
        if( (pickuplocationResult != null && pickuplocationResult.getLatitude()>0d && pickuplocationResult.getLongitude()>0d) ){
            // Saving to recent searches happens before the server check, so a checked box stores
            // the point even if validation later fails.
            if (saveaddresscheckbox.isChecked()) {
                ((HomeScreenActivity) requireActivity()).insertLocationIntoDatabase(pickuplocationResult, "Search PickUp Location");
            }

            // Empty contact fields are stored as "" rather than left at their earlier values, so
            // clearing a field also clears it on the record.
            if(pickupcontactNameTextInputEditText.getText().toString() != null &&
                    !pickupcontactNameTextInputEditText.getText().toString().isEmpty()){
                pickuplocationResult.setContactName(pickupcontactNameTextInputEditText.getText().toString());
            }else{
                pickuplocationResult.setContactName("");
            }
            if(pickupcontactNumberTextInputEditText.getText().toString() != null &&
                    !pickupcontactNumberTextInputEditText.getText().toString().isEmpty()){
                pickuplocationResult.setContactNumber(pickupcontactNumberTextInputEditText.getText().toString());
            }else{
                pickuplocationResult.setContactNumber("");
            }

            // Builds the extra-address text by joining labelled parts that each begin with a
            // space; for example house "12" and landmark "Park" give " H.No or Building No 12
            // Landmark Park", and both empty give "".
            String additionalInfo1 ="";
            if(houseorbuildingTextInputEditText != null && houseorbuildingTextInputEditText.getText() != null  && houseorbuildingTextInputEditText.getText().toString() != null  && !houseorbuildingTextInputEditText.getText().toString().isEmpty()){
                additionalInfo1 =  " H.No or Building No "+houseorbuildingTextInputEditText.getText().toString();
            }
            String additionalInfo2 ="";

            if(landmarkTextInputEditText != null && landmarkTextInputEditText.getText() != null && landmarkTextInputEditText.getText().toString() != null && !landmarkTextInputEditText.getText().toString().isEmpty() ){
                additionalInfo2  = " Landmark "+landmarkTextInputEditText.getText().toString();
            }

            pickuplocationResult.setAdditionalInfo(additionalInfo1+additionalInfo2);

            // The drop screen is not opened here; it opens only when the validation reply reaches
            // onVolleyResultListener.
            validatePickupLocation(pickuplocationResult);
        } else {
            ((HomeScreenActivity) requireActivity()).showShortToast("Please fill all the details");

        }

    }

    /**
     * Passes the pickup record under the key "pickUpLocationResult" and asks the host activity to
     * show the drop-location fragment under its HomeScreenUtils tag.
     */
    private void openDropLocationFragment() {
        DropAtLocationSelectFrag dropAtLocationSelectFrag = new DropAtLocationSelectFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pickUpLocationResult", pickuplocationResult);
        dropAtLocationSelectFrag.setArguments(bundle);
        ((HomeScreenActivity) requireActivity()).openFragment(dropAtLocationSelectFrag, HomeScreenUtils.DropAtLocationSelectFrag);


    }


    /**
     * Sends the point's lat and lng as query parameters to the pickup-validation URL and shows a
     * progress indicator; when there is no network, nothing is sent and the user gets no message
     * from this method.
     */
    private void validatePickupLocation(LocationResult locationResult) {



        if(NortavanUtils.getInstance().isNetworkAvailable(requireActivity())){
            Uri parseUri = Uri.parse(Constants.VALIDATE_PICKUP_LOCATION);
            Uri.Builder buildUpon = parseUri.buildUpon();
            buildUpon.appendQueryParameter("lat",String.valueOf(locationResult.getLatitude()));
            buildUpon.appendQueryParameter("lng",String.valueOf(locationResult.getLongitude()));
            NortavanVolley.getInstance().showProgress(getActivity());
            // The reply or error comes back to onVolleyResultListener or onVolleyErrorListener on
            // this fragment, which tell the call apart by the request URL.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, buildUpon.build().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pickupndroplocationselectfrag, container, false);
        // The views must be bound before any helper below touches them, since each of them uses
        // the bound fields.
        ButterKnife.bind(this, view);

        changeUICorrospondingToPickUp();
        checkIfLocationIsEnabled();
        initGoogleObject();
        setUpPlacesApi();

        // Fills the contact with the logged-in user's name and mobile by default, shown as "Name
        // (number)" in the summary field and separately in the two edit fields.
        LoginData loginData = (LoginData)NortavanUtils.getInstance().getObjectFromSharedPreference(requireActivity(),Constants.LOGIN_DATA,LoginData.class);
        if(loginData != null){
            pickuplocationResult.setContactName(loginData.getName());
            pickuplocationResult.setContactNumber(loginData.getMobile());

            String contact = pickuplocationResult.getContactName()+" ("+pickuplocationResult.getContactNumber()+")";

            contactTextInputEditText.setText(contact);
            pickupcontactNameTextInputEditText.setText(pickuplocationResult.getContactName());
            pickupcontactNumberTextInputEditText.setText(pickuplocationResult.getContactNumber());
        }

        // Clicking the contact icon clears the scratch name and number, then asks for the contacts
        // permission before opening the picker.
        contactImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                pickupName="";
                pickupNumber="";

                checkPermissionsForContact();
            }
        });


        // A press on the address field opens the place search instead of the keyboard; returning
        // true on ACTION_DOWN consumes the touch so the field does not handle it.
        addressTextInputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    showPlacesSearchBar();
                    return true;
                }

                return false;
            }
        });


        return view;
    }

    /**
     * Checks the GPS and network location providers; if neither is on, offers a dialog that opens
     * the system location settings.
     */
    private void checkIfLocationIsEnabled() {

        boolean gps_enabled = false;
        boolean network_enabled = false;

        LocationManager lm = ((LocationManager)requireActivity()
                .getSystemService(Context.LOCATION_SERVICE));
        try{
            // Exceptions from the provider check are swallowed and leave the flag false, so an
            // error counts the same as a disabled provider.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if(!gps_enabled && !network_enabled) {
            // No location service is enabled
            new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                    .setMessage("Please enable your device location, which uses Google's location service ")
                    .setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 9654 is handled in onActivityResult by fetching the
                            // current location again once the user returns from settings.
                            startActivityForResult(myIntent,9654);

                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }


    }

    private boolean onClickSearch(View viewedit, MotionEvent event) {

                event.setAction(MotionEvent.ACTION_CANCEL);
                ((HomeScreenActivity) requireActivity()).showShortToast("Right Drawable Touch");

                return false;

    }

    /**
     * Creates the Places client used later to fetch a picked place's coordinates, and makes the
     * destination label open the search as well.
     */
    private void setUpPlacesApi() {

        placesClient = Places.createClient(requireActivity());
        destNameTV.setOnClickListener(view -> showPlacesSearchBar());
    }


    private void showPlacesSearchBar() {
        // The search overlay returns only the place ID and name, limited to country "in";
        // coordinates are fetched separately in onActivityResult under request code 742.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields).setCountry("in").build(requireActivity());
        startActivityForResult(intent, 742);
    }

    /**
     * Asks for READ_CONTACTS through Dexter and opens the picker once it is granted. A plain
     * denial does nothing, a permanent denial offers the app settings, and a rationale request
     * simply continues asking.
     */
    private void checkPermissionsForContact() {

        Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openContactList();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }






    /**
     * The picked contact comes back to onActivityResult under PICK_CONTACT (100).
     */
    private void openContactList() {
        Intent intentPickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intentPickContact, PICK_CONTACT);
    }


    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Rideo needs permission to select contacts from phone. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's own details page in system settings, built from its package name, where
        // the user can grant the permission by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Sets the marker icon and the button label for the pickup variant of the shared pick-up/drop
     * layout.
     */
    private void changeUICorrospondingToPickUp() {
        dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_src_icon));
        confirmAddressButton.setText(requireActivity().getResources().getString(R.string.confirmPickupAddress));

    }

    private void initGoogleObject() {

        // The map fragment is looked up as a child of this fragment's layout; if it is absent the
        // map never becomes ready and camera moves are skipped.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        GoogleApiClient mGoogleAPiClient = new GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so the last known location is shared with the
        // host and other fragments instead of fetched again.
        homeScreenActivityViewModel = ViewModelProviders.of(requireActivity()).get(HomeScreenActivityViewModel.class);

        // One-shot: the first non-null location fills the pickup record and centres the map, and
        // after that the flag blocks further updates.
        homeScreenActivityViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null) {
                if (!stopObserverToShowCurrentLocation) {
                    stopObserverToShowCurrentLocation = true;

                    makeLocationResultObject(new LatLng(location.getLatitude(),location.getLongitude()));
                    onLocationFetched();
                }
            }
        });

    }



    /**
     * Called from both the location observers and onMapReady; whichever of the two arrives second
     * finds both the map and the coordinates ready and moves the camera.
     */
    private void onLocationFetched() {
        if ((mGoogleMap != null) && (pickuplocationResult != null)) {
            moveCameraTo(new LatLng(pickuplocationResult.getLatitude(),pickuplocationResult.getLongitude()));
        }
    }





    /**
     * Animates to the target at zoom 17 over 1000 ms and does nothing when the target or the map
     * is null.
     */
    private void moveCameraTo(@Nullable LatLng location) {

        if ((location != null) && (mGoogleMap != null)) {
            try {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(location)
                        .zoom(17)
                        .build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the coordinates, reverse-geocodes them through Utils.getAddress and shows the result.
     * Every location source comes through here, so the address field always matches the last point
     * chosen.
     */
    private void makeLocationResultObject(LatLng location){
        pickuplocationResult.setLatitude(location.latitude);
        pickuplocationResult.setLongitude(location.longitude);
        pickuplocationResult.setAddress(Utils.getAddress(getActivity(),location.latitude,location.longitude));
        setAddressField(pickuplocationResult.getAddress());


    }

    /**
     * A null geocoding result leaves the field's previous text in place rather than clearing it.
     */
    private void setAddressField(String address) {

        if(address != null)
            addressTextInputEditText.setText(address);


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        //Intializing the google map object
        mGoogleMap = googleMap;


        // Turns off the built-in location button and toolbar because this screen has its own
        // location button and search.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // The idle listener turns every camera stop, whether the user dragged the map or it was
        // animated there, into the new pickup point.
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style));
        // Covers the case where a location arrived before the map was ready.
        onLocationFetched();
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

    /**
     * Reads the map centre, the point under the fixed marker, into the pickup record. Any
     * exception, including one from geocoding, is swallowed and leaves the previous values.
     */
    @Override
    public void onCameraIdle() {

        try {
            if (mGoogleMap != null) {

                makeLocationResultObject(new LatLng(mGoogleMap.getCameraPosition().target.latitude,
                        mGoogleMap.getCameraPosition().target.longitude));
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }


    private void insertLocationIntoDatabase(LocationResult locationResult) {

        SearchedLocation searchedLocation = new SearchedLocation();
        searchedLocation.setLatitude(String.valueOf(locationResult.getLatitude()));
        searchedLocation.setLongitude(String.valueOf(locationResult.getLongitude()));
        searchedLocation.setId(String.valueOf(locationResult.getLatitude()) + String.valueOf(locationResult.getLongitude()));
        homeScreenActivityViewModel.insert(searchedLocation);

    }

    private void showShortToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }



    /**
     * Handles results from place search (742), location settings (9654) and the contact picker
     * (100).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 742:
                // The result code is not checked; any exception from reading the intent or
                // building the request, such as when no place was chosen, is caught and the map
                // stays where it was.
                try {

                    Place place = Autocomplete.getPlaceFromIntent(data);

                    List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

                    FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields)
                            .build();

                    // The coordinates arrive asynchronously; on success the record is filled and
                    // the camera animated, and on failure the pickup is left unchanged.
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {

                            Place fetchedPlace = fetchPlaceResponse.getPlace();
                            makeLocationResultObject(fetchedPlace.getLatLng());
                            moveCameraTo(fetchedPlace.getLatLng());

                        }
                    }).addOnFailureListener(e -> {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.printStackTrace();
                            int statusCode = apiException.getStatusCode();
                        }
                    });
                } catch (Exception ex) {

                }
                break;
            case 9654:
                setCurrentLocation();
                break;
            case 100:
                    // Only a successful pick that carries a contact URI is read; a cancelled pick
                    // leaves the fields as they were.
                    if (resultCode == Activity.RESULT_OK && data!=null && data.getData()!=null) {
                        Uri contactData = data.getData();
                        Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
                        if (c.moveToFirst()) {
                            // A blank display name leaves pickupName empty, which later stops the
                            // fields from updating at all.
                            String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                            if(name!=null && !name.isEmpty()){
                                pickupName = name;
                            }

                            String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // HAS_PHONE_NUMBER is read as a string and compared with "1"; contacts
                            // without a number never change the pickup contact.
                            if (hasPhone.equalsIgnoreCase("1")) {
                                // Selects the phone rows of that contact by its ID and reads only
                                // the first row, so a contact with several numbers gives whichever
                                // row the provider returns first.
                                Cursor phones = requireActivity().getContentResolver().query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                                if(phones != null) {
                                    phones.moveToFirst();
                                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                    if(number!=null && !number.isEmpty()){
                                        pickupNumber = number;

                                        // The record and all three contact fields change only when
                                        // both a name and a number were found, so the record is
                                        // never left with a new name paired with the old number.
                                        if(!pickupName.isEmpty() && !pickupNumber.isEmpty()){
                                            pickuplocationResult.setContactName(pickupName);
                                            pickuplocationResult.setContactNumber(pickupNumber);

                                            String contact = pickuplocationResult.getContactName()+" ("+pickuplocationResult.getContactNumber()+")";

                                            contactTextInputEditText.setText(contact);


                                            pickupcontactNameTextInputEditText.setText(pickuplocationResult.getContactName());
                                            pickupcontactNumberTextInputEditText.setText(pickuplocationResult.getContactNumber());
                                        }
                                    }


                                    System.out.println("number is:" + number);
                                    phones.close();


                                }
                            }
                        }
                    }

                break;

        }
    }

    /**
     * The saved address gives only coordinates here; the address text is geocoded again from them
     * by makeLocationResultObject before the camera moves.
     */
    @Override
    public void onLocationSelected(LocationResult locationResult) {
        Log.e("Location from SavedAddress Fragment", String.valueOf(locationResult.getLatitude()) + " " + String.valueOf(locationResult.getLongitude()));

        makeLocationResultObject(new LatLng(locationResult.getLatitude(),locationResult.getLongitude()));
        onLocationFetched();
    }

    /**
     * Tells this reply apart by checking whether the request string contains the validation URL,
     * and opens the drop screen only for a CommonResponse reply.
     */
    @Override
    public void onVolleyResultListener(Object result, String from) {


        if (from.contains(Constants.VALIDATE_PICKUP_LOCATION)) {
            if (result instanceof CommonResponse) {
                try {

                    openDropLocationFragment();

                } catch (Exception ex) {

                    Log.e("assd", "sdsd");
                }
            }
        }
    }

    /**
     * String errors are shown in a snackbar; a CommonResponse error is re-dispatched with its
     * message, which leads to the snackbar when that message is a String.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }
}
