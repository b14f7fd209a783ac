/*
 * Lets the user choose a delivery drop point on a map, attach a contact and house or landmark
 * details, and then ask the server for a delivery summary of the pickup-to-drop trip. The drop
 * point is one LocationResult object that is never replaced, only rewritten through
 * makeLocationResultObject. It is rewritten from the last known device location, from camera stops
 * on the map, from a Places search result and from a saved address. The pickup point comes in as a
 * fragment argument. Confirming copies the form into the drop point and sends a GET request; a
 * matching reply opens the next fragment with both points and the summary.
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
import androidx.core.content.ContextCompat;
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
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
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
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.TaxiBookingSummary;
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
 * The fragment is itself the map, API-client, Volley and saved-address callback, so every one of
 * these routes reports into the same drop and pickup fields below.
 */
public class DropAtLocationSelectFrag extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, VolleyResultCallBack, SavedAddressFragment.FragmentListener {

    /**
     * Request code for the contact picker; onActivityResult matches the same value as the literal
     * 100.
     */
    private static final int PICK_CONTACT = 100;
    /**
     * Created in the constructor and never reassigned, so code after construction can rely on it
     * being non-null; all drop-point sources overwrite its fields in place.
     */
    private LocationResult dropLocationResult;
    /**
     * Read from the "pickUpLocationResult" argument in onCreateView; stays null when no arguments
     * were given, which checkPickUpAndDropLocation then reports.
     */
    private LocationResult pickUpLocationResult;
    private HomeScreenActivityViewModel homeScreenActivityViewModel;

    @BindView(R.id.addressTextInputEditText)
    TextInputEditText addressTextInputEditText;

    @BindView(R.id.dest_marker)
    ImageView dest_marker;

    @BindView(R.id.contactImage)
    RelativeLayout contactImage;

    @BindView(R.id.contactCL)
    ConstraintLayout contactCL;

    @BindView(R.id.contactTextInputEditText)
    TextInputEditText contactTextInputEditText;

    @BindView(R.id.confirmAddressButton)
    MaterialButton confirmAddressButton;

    @BindView(R.id.houseorbuildingTextInputEditText)
    TextInputEditText houseorbuildingTextInputEditText;

    @BindView(R.id.landmarkTextInputEditText)
    TextInputEditText landmarkTextInputEditText;

    /**
     * Drop contact name and number inputs; at confirm time their text, not the picker or checkbox
     * state, is what ends up on the drop point.
     */
    @BindView(R.id.pickupcontactNameTextInputEditText)
    TextInputEditText dropcontactNameTextInputEditText;

    @BindView(R.id.pickupcontactNumberTextInputEditText)
    TextInputEditText dropcontactNumberTextInputEditText;

    @BindView(R.id.currentLocationImage)
    ImageView currentLocationImage;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @BindView(R.id.houseorbuildingTextInputLayout)
    TextInputLayout houseorbuildingTextInputLayout;

    @BindView(R.id.landmarkTextInputLayout)
    TextInputLayout landmarkTextInputLayout;

    @BindView(R.id.addressTextInputLayout)
    TextInputLayout addressTextInputLayout;

    @BindView(R.id.contactTextInputLayout)
    TextInputLayout contactTextInputLayout;

    @BindView(R.id.saveaddresscheckbox)
    CheckBox saveaddresscheckbox;

    @BindView(R.id.meonlycheckbox)
    CheckBox meonlycheckbox;

    @BindView(R.id.destination_name)
    MyTextViewMedium destNameTV;

    @BindView(R.id.savedaddressbutton)
    MaterialButton savedaddressbutton;

    private GoogleMap mGoogleMap;
    /**
     * Scratch values for one contact pick, cleared before each picker launch so a contact from an
     * earlier pick cannot fill the fields.
     */
    private String dropName = "";
    private String dropNumber = "";
    /**
     * Lets the onViewCreated observer centre the map only on its first non-null location, so later
     * location updates do not drag the drop point away from where the user moved it.
     */
    private boolean stopObserverToShowDropCurrentLocation = false ;
    /**
     * Same one-shot guard for the observer added by setCurrentLocation; it is reset to false on
     * each call so that exactly one further location is taken.
     */
    private boolean stopTempObserverToShowDropCurrentLocation = false ;
    private PlacesClient placesClient;

    public DropAtLocationSelectFrag() {
        dropLocationResult = new LocationResult();
    }
    SavedAddressFragment savedAddressDialog;
    /**
     * Opens the saved-address dialog with this fragment as listener; a choice comes back through
     * onLocationSelected.
     */
    @OnClick(R.id.savedaddressbutton)
    void onSavedAddressButtonClicked(){
        FragmentManager fm = getFragmentManager();
        savedAddressDialog = new SavedAddressFragment();
        savedAddressDialog.setFragmentListener(this);
        savedAddressDialog.show(fm, "mydialog");
    }

    @OnClick(R.id.currentLocationImage)
    void onCurrentLocationClicked() {
        setCurrentLocation();
    }

    /**
     * Each call registers another observer, but all of them share one flag. The first observer to
     * see a non-null location sets the flag, and every other one then skips. So one location is
     * applied per call, even after repeated taps.
     */
    private void setCurrentLocation() {
        stopTempObserverToShowDropCurrentLocation = false;
        homeScreenActivityViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null && !stopTempObserverToShowDropCurrentLocation) {
                stopTempObserverToShowDropCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationFetched();
            }
        });
    }

    /**
     * Back is routed through the activity so that its own back-stack handling, enabled in
     * onResume, decides what is shown next.
     */
    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((HomeScreenActivity) requireActivity()).onBackPressed();

    }

    /**
     * Accepts only a drop point whose latitude and longitude are both greater than zero; for
     * example 12.9, 77.6 passes, while a point at 0 latitude or any negative coordinate shows the
     * toast instead.
     */
    @OnClick({R.id.confirmAddressButton})
    void onConfirmPickUpAddressButtonClicked() {

        if (dropLocationResult != null && dropLocationResult.getLatitude() > 0 && dropLocationResult.getLongitude() > 0) {


            // The insert is called before the contact and additional-info fields below are written
            // onto the same object.
            if (saveaddresscheckbox.isChecked()) {
                ((HomeScreenActivity) requireActivity()).insertLocationIntoDatabase(dropLocationResult, "Search Drop Location");
            }

            // Empty inputs are stored as empty strings, so the request later sends "" rather than
            // a missing value.
            if (dropcontactNameTextInputEditText.getText().toString() == null || dropcontactNameTextInputEditText.getText().toString().isEmpty()) {
                dropLocationResult.setContactName("");
            } else {
                dropLocationResult.setContactName(dropcontactNameTextInputEditText.getText().toString());
            }
            if (dropcontactNumberTextInputEditText.getText().toString() == null || dropcontactNumberTextInputEditText.getText().toString().isEmpty()) {
                dropLocationResult.setContactNumber("");
            } else {
                dropLocationResult.setContactNumber(dropcontactNumberTextInputEditText.getText().toString());
            }
            // Each part begins with a space; a house "12" and landmark "Park" give " H.No 12
            // Landmark Park", and with both empty the info stays "".
            String additionalInfo = "";
            if (houseorbuildingTextInputEditText != null && houseorbuildingTextInputEditText.getText() != null
                    && houseorbuildingTextInputEditText.getText().toString() != null
                    && !houseorbuildingTextInputEditText.getText().toString().isEmpty()) {
                additionalInfo += " H.No " + houseorbuildingTextInputEditText.getText().toString();
            }
            if (landmarkTextInputEditText != null && landmarkTextInputEditText.getText() != null
                    && landmarkTextInputEditText.getText().toString() != null
                    && !landmarkTextInputEditText.getText().toString().isEmpty()) {
                additionalInfo += " Landmark " + landmarkTextInputEditText.getText().toString();
            }
            dropLocationResult.setAdditionalInfo(additionalInfo);

            // The request only goes out when both points exist; otherwise a snackbar asks for
            // them.
            if (checkPickUpAndDropLocation())
                makeDeliveryRequest();

        } else {
            ((HomeScreenActivity) requireActivity()).showShortToast("Please fill all the details");
        }
    }


    /**
     * Builds the summary URL from both points and sends it through Volley; the reply arrives in
     * onVolleyResultListener or onVolleyErrorListener. With no network, nothing is sent and no
     * message is shown.
     */
    private void makeDeliveryRequest() {

        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            Uri.Builder uri = Uri.parse(Constants.GET_DELIVERY_SUMMARY).buildUpon();
            uri.appendQueryParameter("srcLat", String.valueOf(pickUpLocationResult.getLatitude()));
            uri.appendQueryParameter("srcLng", String.valueOf(pickUpLocationResult.getLongitude()));
            uri.appendQueryParameter("destLat", String.valueOf(dropLocationResult.getLatitude()));
            uri.appendQueryParameter("destLng", String.valueOf(dropLocationResult.getLongitude()));
            // The address gains a space plus the extra info, so "MG Road" with info " H.No 12"
            // becomes "MG Road  H.No 12", with two spaces.
            uri.appendQueryParameter("srcAddress", pickUpLocationResult.getAddress() + getAdditionalInfoOfPickLocation());
            uri.appendQueryParameter("pickupName", pickUpLocationResult.getContactName() != null ? pickUpLocationResult.getContactName() : "");
            uri.appendQueryParameter("pickupNumber", pickUpLocationResult.getContactNumber() != null ? pickUpLocationResult.getContactNumber() : "");

            uri.appendQueryParameter("destAddress", dropLocationResult.getAddress() + getAdditionalInfoOfDropAtLocation());
            uri.appendQueryParameter("dropName", dropLocationResult.getContactName() != null ? dropLocationResult.getContactName() : "");
            uri.appendQueryParameter("dropNumber", dropLocationResult.getContactNumber() != null ? dropLocationResult.getContactNumber() : "");
            uri.appendQueryParameter("imei", NortavanUtils.getInstance().getFromSharedPreference(requireActivity().getApplicationContext(), "IMEI"));
            NortavanVolley.getInstance().showProgress(getActivity());
            // 0 is the GET request method
            NortavanVolley.getInstance().makingStringRequest(this, TaxiBookingSummary.class, 0,
                    uri.build().toString());


        }
    }

    /**
     * Returns the drop point's extra info with a leading space, or "" when it is null or empty.
     */
    private String getAdditionalInfoOfDropAtLocation() {
        if (dropLocationResult != null && dropLocationResult.getAdditionalInfo() != null && !dropLocationResult.getAdditionalInfo().isEmpty())
            return " " + dropLocationResult.getAdditionalInfo();
        else return "";
    }

    /**
     * Same as the drop version, for the pickup point's extra info.
     */
    private String getAdditionalInfoOfPickLocation() {
        if (pickUpLocationResult != null && pickUpLocationResult.getAdditionalInfo() != null && !pickUpLocationResult.getAdditionalInfo().isEmpty())
            return " " + pickUpLocationResult.getAdditionalInfo();
        else return "";
    }

    /**
     * Shows the snackbar and returns false when either point is missing.
     */
    private boolean checkPickUpAndDropLocation() {
        if (pickUpLocationResult != null && dropLocationResult != null)
            return true;
        else NortavanUtils.showSnackBar(requireActivity(), "Please provide PickUp and Drop Location ");
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Views must be bound before the try block, because every helper called in it touches
        // bound fields.
        View view = inflater.inflate(R.layout.pickupndroplocationselectfrag, container, false);

        ButterKnife.bind(this, view);

        // Any exception during setup is caught and only shown as a long toast. The location check
        // and the listeners below it still run.
        try {

            if (getArguments() != null)
                pickUpLocationResult = (LocationResult) getArguments().getSerializable("pickUpLocationResult");
            else
                Toast.makeText(requireActivity(), "Proceed Order Frag proceed with No exception", Toast.LENGTH_LONG).show();


            changeUICorrospondingToDropAt();
            initGoogleObject();
            setUpPlacesApi();

            contactImage.setOnClickListener(v -> {
                dropName = "";
                dropNumber = "";
                checkPermissionsForContact();
            });

        } catch (Exception e) {
            Toast.makeText(requireActivity(), "Proceed Order Frag:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        checkIfLocationIsEnabled();

        // A press on the address field is consumed and opens the place search instead, so the
        // address cannot be typed directly.
        addressTextInputEditText.setOnTouchListener((v, event) -> {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                showPlacesSearchBar();
                return true;
            }
            return false;
        });

        // Checking fills the contact from the stored login data, when there is any. Unchecking
        // clears name and number, which leaves the combined contact text as " ()".
        meonlycheckbox.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(requireActivity(), Constants.LOGIN_DATA, LoginData.class);
                if (loginData != null) {
                    dropLocationResult.setContactName(loginData.getName());
                    dropLocationResult.setContactNumber(loginData.getMobile());
                    String finaldropaddress = dropLocationResult.getContactName() + " (" + dropLocationResult.getContactNumber() + ")";
                    contactTextInputEditText.setText(finaldropaddress);
                    dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                    dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());

                }

            } else {
                dropLocationResult.setContactName("");
                dropLocationResult.setContactNumber("");
                String finaldropaddress = dropLocationResult.getContactName() + " (" + dropLocationResult.getContactNumber() + ")";
                contactTextInputEditText.setText(finaldropaddress);
                dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());
            }

        });
        return view;
    }

    /**
     * If asking a provider throws, that provider counts as disabled. The dialog appears only when
     * both the GPS and network providers are off.
     */
    private void checkIfLocationIsEnabled() {
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Please enable your device location, which uses Google's location service ")
                    .setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The result returns as request code 9654, which makes
                            // onActivityResult retry the current location.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9654);
                        }
                    }).setNegativeButton("Cancel", null).show();
        }
    }

    /**
     * The client is kept for the second lookup in onActivityResult that fetches the coordinates of
     * the chosen place.
     */
    private void setUpPlacesApi() {
        placesClient = Places.createClient(requireActivity());
        destNameTV.setOnClickListener(v -> showPlacesSearchBar());
    }

    /**
     * Requests only the place ID and name, limited to the country code "in"; coordinates are
     * fetched separately once a place comes back under request code 742.
     */
    private void showPlacesSearchBar() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(requireActivity());
        startActivityForResult(intent, 742);
    }

    /**
     * Granted opens the contact picker. A permanent denial offers the settings dialog, a plain
     * denial does nothing, and the rationale step simply continues the request.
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

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Velora needs permission to select contacts from phone. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();

    }

    /**
     * Opens this app's system settings page; request code 101 has no case in onActivityResult, so
     * the user must tap the contact icon again afterwards.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void openContactList() {
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, PICK_CONTACT);
    }

    /**
     * Switches the shared layout to drop mode, with the destination marker icon, the drop confirm
     * text and a red button tint.
     */
    private void changeUICorrospondingToDropAt() {
        dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_dest_icon));
        confirmAddressButton.setText(requireActivity().getResources().getString(R.string.confirmDropAtAddress));
        confirmAddressButton.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.red_color));
    }

    /**
     * The map reports back asynchronously through onMapReady; the API client is only built here
     * and not connected.
     */
    private void initGoogleObject() {
        SupportMapFragment mapFragment = (SupportMapFragment) (getChildFragmentManager().findFragmentById(R.id.map));
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        new GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so the location comes from the activity's
        // shared instance rather than one made for this fragment.
        homeScreenActivityViewModel = ViewModelProviders.of(requireActivity()).get(HomeScreenActivityViewModel.class);
        // The location and the map can be ready in either order; both this observer and onMapReady
        // call onLocationFetched, and whichever comes second moves the camera.
        homeScreenActivityViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null && !stopObserverToShowDropCurrentLocation) {
                stopObserverToShowDropCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationFetched();
            }
        });
    }

    /**
     * Hides the activity's bottom bar and menu and notification buttons while this screen shows,
     * and turns on its local back stack.
     */
    @Override
    public void onResume() {
        super.onResume();

        meonlycheckbox.setVisibility(View.VISIBLE);
        ((HomeScreenActivity) requireActivity()).hideandShowBottomNavigationBar(false);
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(false);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(false);
        ((HomeScreenActivity) requireActivity()).setMaintainLocalBackStack(true);
    }

    /**
     * Does nothing until both the map and a drop point exist.
     */
    private void onLocationFetched() {
        if (mGoogleMap != null && dropLocationResult != null) {
            moveCameraTo(new LatLng(dropLocationResult.getLatitude(), dropLocationResult.getLongitude()));
        }
    }


    /**
     * Animates to zoom level 17 over 1000 ms. When the animation ends, onCameraIdle reads the map
     * centre again, so the address is recomputed a second time.
     */
    private void moveCameraTo(LatLng lati) {
        if (lati != null && mGoogleMap != null) {
            try {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(lati)
                        .zoom(17).build();
                mGoogleMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraPosition),
                        1000, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every drop source passes through here. It sets the coordinates, then stores whatever
     * Utils.getAddress returns for them and shows it in the address field.
     */
    private void makeLocationResultObject(LatLng latLngFrom) {
        dropLocationResult.setLatitude(latLngFrom.latitude);
        dropLocationResult.setLongitude(latLngFrom.longitude);
        dropLocationResult.setAddress(Utils.getAddress(getActivity(), latLngFrom.latitude, latLngFrom.longitude));
        setAddressField(dropLocationResult.getAddress());
    }

    /**
     * A null address leaves the field showing the previous text.
     */
    private void setAddressField(String address) {
        if (address != null) {
            addressTextInputEditText.setText(address);

        }
    }


    /**
     * Turns off the built-in map controls, buildings, indoor and traffic layers. It registers the
     * idle and info-window listeners and applies the style from a raw resource. It then centres on
     * any drop point that arrived before the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        this.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style));
        onLocationFetched();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("sdsd", "sdsd");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("sdsd", "sdsd");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("sdsd", "sdsd");
    }

    /**
     * Each time the camera stops, the map centre becomes the drop point, unless its latitude or
     * longitude is exactly 0. Exceptions are only logged.
     */
    @Override
    public void onCameraIdle() {
        try {
            if (mGoogleMap != null && mGoogleMap.getCameraPosition().target.latitude != 0 && mGoogleMap.getCameraPosition().target.longitude != 0)
                makeLocationResultObject(new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude));
        } catch (Exception ex) {
            Log.e("sdsd", "sdsd");
        }

    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        Log.e("sdsd", "sdsd");

    }



    /**
     * Dispatches on request code: 100 is the contact picker, 742 the place search and 9654 the
     * return from location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Only handled when the user actually picked a contact and a URI came back.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    Uri contactData = data.getData();
                    Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {

                        // A blank display name leaves dropName at the empty value it was reset to.
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        if (name != null && !name.isEmpty())
                            dropName = name;

                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String num = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // The phone table is queried only when the contact reports a phone number.
                        // The first phone row is used, by matching CONTACT_ID against the picked
                        // contact's _ID.
                        if (num.equalsIgnoreCase("1")) {
                            Cursor numbers = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (numbers != null) {
                                numbers.moveToFirst();
                                String number = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                if (number != null && !number.isEmpty()) {
                                    dropNumber = number;

                                    // The fields are filled only when both a name and a number
                                    // were found; otherwise the form keeps its previous contact.
                                    if (!dropName.isEmpty() && !dropNumber.isEmpty()) {
                                        dropLocationResult.setContactName(dropName);
                                        dropLocationResult.setContactNumber(dropNumber);
                                        String finaldropaddress = dropLocationResult.getContactName() +" ("+ dropLocationResult.getContactNumber()+")";
                                        contactTextInputEditText.setText(finaldropaddress);
                                        dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                                        dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());
                                    }
                                }
                                System.out.println("number is:" + number);
                                numbers.close();
                            }
                        }
                    }
                }
                break;
            case 742:

                try {
                    // The search returned only the ID and name, so a second Places call asks for
                    // the coordinates. On success it updates the drop point and moves the camera
                    // there.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG);
                    FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), fields).build();
                    placesClient.fetchPlace(request).addOnSuccessListener(response -> {
                        Place places = response.getPlace();

                        makeLocationResultObject(places.getLatLng());
                        moveCameraTo(places.getLatLng());
                    }).addOnFailureListener(exception -> {
                        // A failed lookup only prints the stack trace, so the drop point stays as
                        // it was.
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                            apiException.printStackTrace();
                            apiException.getStatusCode();
                        }
                    });

                } catch (Exception e) {
                }
                break;

            case 9654:
                // Runs whatever the result code is, so returning from settings always tries to
                // centre on the device location again.
                setCurrentLocation();
                break;
        }
    }

    @Override
    public void onVolleyResultListener(Object response, String url) {
        // Only a summary reply for the summary URL is acted on; other URLs or response types are
        // ignored.
        if (url.contains(Constants.GET_DELIVERY_SUMMARY) && (response instanceof TaxiBookingSummary)) {
            try {
                TaxiBookingSummary taxiBookingSummary = (TaxiBookingSummary) response;
                ProceedWithOrderFrag proceedWithOrderFrag = new ProceedWithOrderFrag();
                Bundle bundle = new Bundle();
                // Both points are passed on as they are now, including contact and extra info; the
                // keys must match those the next fragment reads.
                bundle.putSerializable("pickUpLocationResult", pickUpLocationResult);
                bundle.putSerializable("droplocationResult", dropLocationResult);
                bundle.putParcelable("pickUpDropSummary", taxiBookingSummary);

                proceedWithOrderFrag.setArguments(bundle);
                ((HomeScreenActivity) requireActivity()).openFragment(proceedWithOrderFrag, HomeScreenUtils.ProceedWithOrderFrag);

            } catch (Exception e) {
                Toast.makeText(requireActivity(), "PickUpNDropFragmnet" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A string error is shown directly. A CommonResponse is unwrapped to its message and passed
     * back in; a null message matches neither branch and shows nothing.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    /**
     * Only the saved coordinates are used; the address is worked out again from them, and the
     * saved contact is not copied.
     */
    @Override
    public void onLocationSelected(LocationResult locationResult) {
        Log.e("Location from SavedAddress Fragment", String.valueOf(locationResult.getLatitude()) + " " + String.valueOf(locationResult.getLongitude()));
        makeLocationResultObject(new LatLng(locationResult.getLatitude(), locationResult.getLongitude()));
        onLocationFetched();
    }
}
