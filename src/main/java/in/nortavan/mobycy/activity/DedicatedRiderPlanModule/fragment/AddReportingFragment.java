/*
 * Lets the user choose a reporting location on a map, together with a contact name and number, and
 * hands it to the host DedicatedRiderPlanActivity once a server check accepts it. Every way of
 * choosing a location ends in makeLocationResultObject, which writes the coordinates and a
 * geocoded address into the one shared reportingLocationResult and shows that address. Those ways
 * are the camera coming to rest, the current-location button, a Places autocomplete pick and a
 * saved-address dialog. Delivery zones come from an activity-scoped view model and are drawn as
 * polygons, but only once onMapReady has supplied a map; zones that arrive earlier are kept and
 * drawn then. Confirming sends the coordinates to a validation URL, and a CommonResponse reply
 * passes the result to the activity and closes the screen.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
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
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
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
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.dto.DeliveryZones;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.MapShape;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives map readiness, camera idle, saved-address selection and network result callbacks; the
 * Google API client connection callbacks and the info-window close callback have empty bodies.
 */
public class AddReportingFragment extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnInfoWindowCloseListener, SavedAddressFragmentDialog.FragmentListener, VolleyResultCallBack {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.pickupcontactNumberTextInputEditText)
    TextInputEditText pickupcontactNumberTextInputEditText;
    @BindView(R.id.pickupcontactNameTextInputEditText)
    TextInputEditText pickupcontactNameTextInputEditText;
    @BindView(R.id.contactImage)
    RelativeLayout contactImage;
    @BindView(R.id.destination_name)
    MyTextViewMedium destNameTV;
    @BindView(R.id.dest_marker)
    ImageView dest_marker;
    @BindView(R.id.landmarkTextInputEditText)
    TextInputEditText landmarkTextInputEditText;
    @BindView(R.id.landmarkTextInputLayout)
    TextInputLayout landmarkTextInputLayout;
    @BindView(R.id.addressTextInputEditText)
    TextInputEditText addressTextInputEditText;
    @BindView(R.id.addressTextInputLayout)
    TextInputLayout addressTextInputLayout;
    @BindView(R.id.confirmAddressButton)
    MaterialButton confirmAddressButton;
    @BindView(R.id.saveaddresscheckbox)
    CheckBox saveaddresscheckbox;
    @BindView(R.id.meonlycheckbox)
    CheckBox meonlycheckbox;
    @BindView(R.id.currentLocationImage)
    ImageView currentLocationImage;

    @BindView(R.id.savedaddressbutton)
    MaterialButton savedaddressbutton;

    /**
     * Null until onMapReady runs; every method here that draws on or moves the map checks it
     * first.
     */
    private GoogleMap mGoogleMap;
    /**
     * Looked up with the same key as mapshapes; a hit makes addDeliveryZones move that marker
     * instead of drawing a polygon.
     */
    private Map<String, Marker> markers = new HashMap<>();
    /**
     * Holds the latest non-empty zone list so onMapReady can draw zones that arrived before the
     * map existed.
     */
    private List<DeliveryZones> mDeliveryZonesList = new ArrayList<>();
    /**
     * Records the polygons already drawn, so repeated zone emissions for the same id do not stack
     * duplicate polygons.
     */
    private Map<String, MapShape> mapshapes = new HashMap<>();
    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    Polygon mPolygon;
    SavedAddressFragmentDialog savedAddressDialog;
    /**
     * Reset to empty before each contact pick, so the contact fields are replaced only if both the
     * name and the number come from the newly picked contact.
     */
    private String pickupName = "";
    private String pickupNumber = "";
    /**
     * Makes the observer in onViewCreated act only on the first non-null location; later location
     * updates never move the camera by themselves.
     */
    private boolean stopObserverToShowCurrentLocation = false;
    /**
     * Cleared on each current-location click, so that click's observer applies one location and
     * then ignores further updates.
     */
    private boolean stopTempObserverToShowCurrentLocation = false;
    /**
     * The single selection object that all location paths and the contact picker write into; its
     * state at confirm time is what gets validated and returned.
     */
    private LocationResult reportingLocationResult = new LocationResult();
    private PlacesClient placesClient;
    /**
     * Request code matched by the first case in onActivityResult to recognise the contact picker's
     * result.
     */
    private static final int PICK_CONTACT = 100;

    //region Google Map
    private void initGoogleObject() {
        // The map is a child fragment of this fragment's layout, so it is looked up through the
        // child fragment manager; onMapReady is called later and asynchronously.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

    }

    /**
     * Shows the dialog only when the GPS and network providers are both off; either one being
     * enabled is enough to skip it.
     */
    private void checkIfLocationIsEnabled() {
        LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // If isProviderEnabled throws, the flag keeps its default of false, so that provider is
        // treated as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            //do nothing
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            //do nothing
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Please enable your device location, which uses Google's location service ")
                    .setPositiveButton("Open Location Setting",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 9654 is handled in onActivityResult by calling
                                    // setCurrentLocation whatever the result code is, so returning
                                    // from settings always asks for the current location again.
                                    startActivityForResult(intent, 9654);
                                }
                            })
                    .setNegativeButton("Cancel", null)
                    .show();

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
    public void onInfoWindowClose(Marker marker) {

    }

    @Override
    public void onCameraIdle() {
        // Runs every time the camera stops, including after moveCameraTo animations, so the map
        // centre always becomes the selected point and the address is geocoded again; any
        // exception from geocoding is swallowed.
        try {
            if (mGoogleMap != null)
                makeLocationResultObject(new LatLng(mGoogleMap.getCameraPosition().target.latitude,
                        mGoogleMap.getCameraPosition().target.longitude));
        } catch (Exception e) {

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Turns off the built-in location button and toolbar; the current-location image and the
        // camera-idle selection take their place.
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style));
        // Moves the camera to coordinates already stored, for example a last known location that
        // arrived before the map was ready.
        onLocationFetched();
        // Zones delivered before the map was ready are drawn now on the new map.
        mapshapes.clear();
        addDeliveryZones(mDeliveryZonesList);
    }
    //endregion

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before anything below reads a view field, because the login
        // prefill and the listeners all use bound views.
        View view = inflater.inflate(R.layout.addreportingfrag, container, false);
        ButterKnife.bind(this, view);
        checkIfLocationIsEnabled();
        initGoogleObject();
        setUpPlacesApi();
        // Prefills the contact fields from the login data kept in shared preferences; when none is
        // stored, the fields start empty.
        LoginData data = (LoginData) NortavanUtils.getInstance().
                getObjectFromSharedPreference(requireActivity(), Constants.LOGIN_DATA, LoginData.class);
        if (data != null) {
            reportingLocationResult.setContactName(data.getName());
            reportingLocationResult.setContactNumber(data.getMobile());
            String loginusername = reportingLocationResult.getContactName();
            String loginphonenum = reportingLocationResult.getContactNumber();
            pickupcontactNameTextInputEditText.setText(reportingLocationResult.getContactName());
            pickupcontactNumberTextInputEditText.setText(reportingLocationResult.getContactNumber());
        }
        // Clears any half-picked contact before the permission check, so that a stale name from an
        // earlier pick cannot pair with a new number.
        contactImage.setOnClickListener(view1 -> {
            pickupName = "";
            pickupNumber = "";
            checkPermissionsForContact();
        });
        // Returning true consumes ACTION_DOWN, so touching the address field opens the
        // autocomplete overlay instead of focusing the field for typing.
        addressTextInputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPlacesSearchBar();
                return true;
            }
            return false;
        });
        return view;
    }

    private void checkPermissionsForContact() {
        // If permission is granted, the contact picker opens. A permanent denial opens the
        // settings dialog, while an ordinary denial does nothing. When a rationale would be shown,
        // the request simply continues without one.
        Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openContactList();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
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

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        // Request code 101 has no case in onActivityResult, so coming back from app settings has
        // no effect until the user taps the contact icon again.
        startActivityForResult(intent, 101);
    }

    private void openContactList() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    private void setUpPlacesApi() {
        // The Places client is used only in onActivityResult to fetch coordinates for an
        // autocomplete pick.
        placesClient = Places.createClient(requireActivity());
        destNameTV.setOnClickListener(view -> showPlacesSearchBar());
    }

    private void showPlacesSearchBar() {
        // Asks only for the ID and name; coordinates are fetched separately with FetchPlaceRequest
        // when the result comes back under request code 742.
        List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(
                Place.Field.ID,
                Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(requireActivity());
        startActivityForResult(intent, 742);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares the same view model instance, location
        // and zones with the other screens of DedicatedRiderPlanActivity.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null) {
                if (!stopObserverToShowCurrentLocation) {
                    stopObserverToShowCurrentLocation = true;
                    makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                    onLocationFetched();
                }
            }
        });
        // Starts loading the zones; the results come back through the LiveData observed next, not
        // as a return value.
        dedicatedRiderPlanViewModel.getDeliveryZones();
        dedicatedRiderPlanViewModel.getDeliveryZonesLiveData().observe(this, deliveryZones -> {
            // Null or empty emissions are ignored, which keeps the previous list and its polygons.
            if (deliveryZones != null && deliveryZones.size() > 0) {
                if (mDeliveryZonesList.size() > 0)
                    mDeliveryZonesList.clear();
                // The stored list is replaced as a whole, but polygons already drawn stay, because
                // addDeliveryZones only adds zones whose key is not yet in mapshapes.
                mDeliveryZonesList.addAll(deliveryZones);
                addDeliveryZones(mDeliveryZonesList);
                Log.e("sdsd", "sdsd");
            }
        });
    }

    private void onLocationFetched() {
        // Does nothing without a map; onMapReady calls this again once the map exists.
        if (mGoogleMap != null)
            if (reportingLocationResult != null) {
                moveCameraTo(new LatLng(reportingLocationResult.getLatitude(), reportingLocationResult.getLongitude()));
            }
    }

    private void moveCameraTo(LatLng latLng) {
        if (latLng != null && mGoogleMap != null) {
            try {
                // Zoom 17 with a 1000 ms animation; when the animation ends, onCameraIdle
                // recomputes the selection and address from the camera target.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick(R.id.currentLocationImage)
    void onCurrentLocationClicked() {
        setCurrentLocation();
    }

    private void setCurrentLocation() {
        stopTempObserverToShowCurrentLocation = false;
        // LiveData gives its current value to a newly active observer, so an already known
        // location is applied at once; the flag then blocks any later updates for this click.
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null) {
                if (!stopTempObserverToShowCurrentLocation) {
                    stopTempObserverToShowCurrentLocation = true;
                    makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                    onLocationFetched();
                }
            }
        });
    }

    private void makeLocationResultObject(LatLng latLng) {
        reportingLocationResult.setLatitude(latLng.latitude);
        reportingLocationResult.setLongitude(latLng.longitude);
        // The address is stored even when null; setAddressField then leaves the text field showing
        // the previous address.
        reportingLocationResult.setAddress(Utils.getAddressRecursive(getActivity(), latLng.latitude, latLng.longitude, 3));
        setAddressField(reportingLocationResult.getAddress());
    }

    private void setAddressField(String address) {
        if (address != null)
            addressTextInputEditText.setText(address);
    }

    /**
     * Entries are keyed "111001" plus the zone id. A zone with an existing marker only moves it;
     * otherwise its delivery points are drawn as a polygon unless already drawn. Zones missing
     * either coordinate are skipped.
     */
    private void addDeliveryZones(List<DeliveryZones> mDeliveryZonesList) {
        // Returning early is safe because onMapReady calls this again with the stored list.
        if (mGoogleMap == null)
            return;
        Marker _marker;
        for (DeliveryZones mDeliveryZone : mDeliveryZonesList) {
            if (mDeliveryZone.getLatitude() != null && mDeliveryZone.getLongitude() != null) {
                // Both maps use the key formed from the "111001" prefix and the zone id; a zone
                // with id 7 is stored under "1110017".
                _marker = markers.get("111001" + mDeliveryZone.getId());
                LatLng pos = new LatLng(mDeliveryZone.getLatitude(), mDeliveryZone.getLongitude());
                if (_marker != null) {
                    _marker.setPosition(pos);
                } else if (!mapshapes.containsKey("111001" + mDeliveryZone.getId())) {
                    // The zone's delivery points become the polygon vertices, drawn with a 4-pixel
                    // stroke and the geo-range colours; the polygon is saved under the same key so
                    // later emissions skip it.
                    mPolygon = mGoogleMap.addPolygon(new PolygonOptions()
                            .addAll(Utils.convertMarkersToLatlng(mDeliveryZone.getDelPoints()))
                            .strokeWidth(4)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                    mapshapes.put("111001" + mDeliveryZone.getId(), new MapShape(mPolygon));
                }
            }
        }
    }

    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((DedicatedRiderPlanActivity) requireActivity()).onBackPressed();
    }

    @OnClick(R.id.confirmAddressButton)
    void onConfirmAddress() {
        // Validation goes through the server; the result continues in onVolleyResultListener or
        // onVolleyErrorListener.
        if (reportingLocationResult != null)
            validatePickupLocation(reportingLocationResult);
    }

    @OnClick(R.id.savedaddressbutton)
    void onSavedAddressButtonClicked() {
        // The fragment registers itself as the listener, so the dialog's choice comes back through
        // onLocationSelected.
        FragmentManager fm = getFragmentManager();
        savedAddressDialog = new SavedAddressFragmentDialog();
        savedAddressDialog.setFragmentListener(this);
        savedAddressDialog.show(fm, "mydialog");
    }

    @Override
    public void onLocationSelected(LocationResult locationResult) {
        Log.e("Location from SavedAddress Fragment", String.valueOf(locationResult.getLatitude()) + " " + String.valueOf(locationResult.getLongitude()));
        // Only the coordinates of the saved entry are used; the address is geocoded again and the
        // current contact name and number are kept.
        makeLocationResultObject(new LatLng(locationResult.getLatitude(), locationResult.getLongitude()));
        onLocationFetched();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Choose Rider Plan",
                false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request codes started in this fragment; any code without a case, such
        // as 101, is ignored.
        switch (requestCode) {
            case PICK_CONTACT:

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Uri contactData = data.getData();
                        Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
                        // Only the first row of the picked contact is read.
                        if (c.moveToFirst()) {
                            String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                            // An empty or missing name leaves pickupName empty, which later blocks
                            // the update of both contact fields.
                            if (name != null && !name.isEmpty()) {
                                pickupName = name;
                            }

                            String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // The phone table is queried only when HAS_PHONE_NUMBER is the string
                            // "1".
                            if (hasPhone.equalsIgnoreCase("1")) {
                                Cursor phones = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                                if (phones != null) {
                                    phones.moveToFirst();
                                    // Reads the first phone row for the contact; "data1" is the
                                    // column that CommonDataKinds.Phone.NUMBER names.
                                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                                    if (cNumber != null && !cNumber.isEmpty()) {
                                        pickupNumber = cNumber;
                                        // Both values are needed. If the contact has a number but
                                        // no display name, nothing is written and the earlier
                                        // contact stays on screen.
                                        if (!pickupName.isEmpty() && !pickupNumber.isEmpty()) {
                                            reportingLocationResult.setContactName(pickupName);
                                            reportingLocationResult.setContactNumber(pickupNumber);
                                            String cuname = reportingLocationResult.getContactName();
                                            String cuphno = reportingLocationResult.getContactNumber();
                                            pickupcontactNameTextInputEditText.setText(reportingLocationResult.getContactName());
                                            pickupcontactNumberTextInputEditText.setText(reportingLocationResult.getContactNumber());
                                        }
                                    }
                                    System.out.println("number is:" + cNumber);
                                    phones.close();
                                }
                            }
                        }
                    }
                    // Both breaks end the PICK_CONTACT case; a cancelled pick falls to the second
                    // one without changing anything.
                    break;
                }
                break;
            case 9654: {
                setCurrentLocation();
                break;
            }
            case 742:
                try {
                    // Any exception thrown while reading the autocomplete result or building the
                    // fetch request is swallowed, and the selection stays as it was.
                    com.google.android.libraries.places.api.model.Place mPlace = Autocomplete.getPlaceFromIntent(data);
                    final List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG);
                    FetchPlaceRequest request = FetchPlaceRequest.builder(mPlace.getId(), fields)
                            .build();
                    // Runs asynchronously. On success the selection is set and the camera moves,
                    // and the camera's next idle sets the selection again from the map centre. On
                    // failure the stack trace is printed and the selection is left unchanged.
                    placesClient.fetchPlace(request).addOnSuccessListener(fetchPlaceResponse -> {
                        com.google.android.libraries.places.api.model.Place place = fetchPlaceResponse.getPlace();
                        makeLocationResultObject(place.getLatLng());
                        moveCameraTo(place.getLatLng());
                    }).addOnFailureListener(e -> {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.printStackTrace();
                            int statusCode = apiException.getStatusCode();
                        }
                    });
                } catch (Exception e) {

                }
                break;
        }
    }

    private void validatePickupLocation(LocationResult locationResult) {
        // Without a network connection nothing happens at all: no request and no message.
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            Uri.Builder builder = Uri.parse(Constants.VALIDATE_PICKUP_LOCATION).
                    buildUpon();
            builder.appendQueryParameter("lat", String.valueOf(locationResult.getLatitude()));
            builder.appendQueryParameter("lng", String.valueOf(locationResult.getLongitude()));
            // The request carries the selected coordinates plus delType 3 as query parameters; the
            // reply is routed back to this fragment with the request URL.
            builder.appendQueryParameter("delType", String.valueOf(3));
            NortavanVolley.getInstance().showProgress(getActivity());
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, builder.build().toString());
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requests) {
        // Matching on the base URL lets this callback tell the validation reply apart from other
        // requests made through the same interface.
        if (requests.contains(Constants.VALIDATE_PICKUP_LOCATION)) {
            // Any CommonResponse is treated as acceptance; none of its fields are read here.
            if (object instanceof CommonResponse) {
                try {
                    // Saves the location only when the checkbox is ticked, then hands the same
                    // object to the plan-selection screen and goes back. Exceptions in these
                    // activity calls are ignored.
                    if (saveaddresscheckbox.isChecked()) {
                        ((DedicatedRiderPlanActivity) requireActivity()).insertLocationIntoDatabase(reportingLocationResult, "Search PickUp Location");
                    }
                    ((DedicatedRiderPlanActivity) requireActivity()).setLocationToSelectPlanFrag(reportingLocationResult);
                    ((DedicatedRiderPlanActivity) requireActivity()).onBackPressed();
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object volleyError) {
        // A String error is shown as a snackbar. A CommonResponse is unwrapped by calling this
        // method again with its message. If that message is null, neither branch matches and
        // nothing is shown.
        if (volleyError instanceof String)
            NortavanUtils.showSnackBar(requireActivity(), volleyError.toString());
        else if (volleyError instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) volleyError;
            onVolleyErrorListener(commonResponse.getMessage());
        }
    }
}
