/*
 * Lets the user choose the drop point of an order on a map, with the delivery zones drawn as
 * polygons, and then creates the order for the plan passed in the fragment arguments. The drop
 * point is held in one shared dropLocationResult, which is filled from several sources. These are
 * the map centre when the camera stops, the last known device location, a Places autocomplete
 * pick, a saved address and the contact picker. Confirming sends two requests in a fixed order:
 * first a location-validation request, then a create-order request. The second is sent only from
 * the callback of the first. A create-order reply with the expected code is parsed and handed back
 * to DedicatedRiderPlanActivity together with the adapter position.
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
import com.google.android.gms.maps.CameraUpdate;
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
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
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
 * Lets the user pick the drop location of an MG plan order on the map, shows the delivery zones
 * as polygons and creates the order once the location is validated.
 */

public class DropAtLocationSelectFragMGPlan extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, VolleyResultCallBack,
        SavedAddressFragmentDialog.FragmentListener {


    /**
     * Null until onMapReady runs; every method here that draws zones or moves the camera checks it
     * first.
     */
    private GoogleMap mGoogleMap;
    /**
     * Filled from the contact picker result and cleared each time the contact image is tapped, so
     * a name from an earlier pick cannot pair with a new contact's number.
     */
    private String dropName = "", dropNumber = "";
    
    /**
     * One-shot guard for the observer registered in onViewCreated: after the first non-null
     * location is applied, later emissions are ignored so they do not override a point the user
     * has since chosen.
     */
    private boolean stopObserverToShowDropCurrentLocation = false;
    /**
     * Guard for the observers added by setCurrentLocation; it is reset to false on each tap so
     * exactly the next location received is applied.
     */
    private boolean stopTempObserverToShowDropCurrentLocation = false;
    /**
     * Shared drop point written by every location source; it starts as an empty object so the
     * setters never need a null check, and confirm treats a latitude or longitude that is not
     * above 0 as unset.
     */
    private LocationResult dropLocationResult = new LocationResult(); // Default LocationResult
    /**
     * Activity-scoped view model assigned in onViewCreated; setCurrentLocation uses it, so the
     * current-location button must not run before the view is created.
     */
    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    /**
     * Created in setUpPlacesApi and used in onActivityResult to fetch the coordinates of an
     * autocomplete pick.
     */
    private PlacesClient placesClient;
    @BindView(R.id.currentLocationImage)
    ImageView currentLocationImage;
    @BindView(R.id.addressTextInputLayout)
    TextInputLayout addressTextInputLayout;
    @BindView(R.id.addressTextInputEditText)
    TextInputEditText addressTextInputEditText;
    @BindView(R.id.destination_name)
    MyTextViewMedium destNameTV;
    @BindView(R.id.dest_marker)
    ImageView dest_marker;
    @BindView(R.id.confirmAddressButton)
    MaterialButton confirmAddressButton;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.savedaddressbutton)
    MaterialButton savedaddressbutton;
    @BindView(R.id.houseorbuildingTextInputEditText)
    TextInputEditText houseorbuildingTextInputEditText;
    @BindView(R.id.houseorbuildingTextInputLayout)
    TextInputLayout houseorbuildingTextInputLayout;
    @BindView(R.id.landmarkTextInputEditText)
    TextInputEditText landmarkTextInputEditText;
    @BindView(R.id.landmarkTextInputLayout)
    TextInputLayout landmarkTextInputLayout;
    @BindView(R.id.contactImage)
    RelativeLayout contactImage;
    @BindView(R.id.contactTextInputEditText)
    TextInputEditText contactTextInputEditText;
    @BindView(R.id.contactTextInputLayout)
    TextInputLayout contactTextInputLayout;
    /**
     * The view IDs carry pickup names, but these two fields hold the drop contact's name and
     * number that confirm copies into dropLocationResult.
     */
    @BindView(R.id.pickupcontactNameTextInputEditText)
    TextInputEditText dropcontactNameTextInputEditText;
    @BindView(R.id.pickupcontactNumberTextInputEditText)
    TextInputEditText dropcontactNumberTextInputEditText;
    @BindView(R.id.contactCL)
    ConstraintLayout contactCL;
    @BindView(R.id.meonlycheckbox)
    CheckBox meonlycheckbox;
    @BindView(R.id.saveaddresscheckbox)
    CheckBox saveaddresscheckbox;
    /**
     * A new dialog is created on every tap of the saved-address button; it reports its choice back
     * through onLocationSelected.
     */
    SavedAddressFragmentDialog savedAddressDialog;

    /**
     * Request code for the contact picker, matched by the first case in onActivityResult.
     */
    private static final int PICK_CONTACT = 100;

    /**
     * Latest delivery zones from the view model, kept so that onMapReady can draw zones that
     * arrived before the map existed.
     */
    private List<DeliveryZones> mDeliveryZonesList = new ArrayList<>();
    /**
     * Looked up by zone key in addDeliveryZones; when an entry is found for a zone, that marker is
     * moved to the zone's position instead of drawing a polygon.
     */
    private Map<String, Marker> markers = new HashMap<>();
    /**
     * Polygons drawn, keyed like markers; a key already present stops the zone being drawn twice,
     * and onMapReady clears the map.
     */
    private Map<String, MapShape> mapshapes = new HashMap<>();
    Polygon mPolygon;
    /**
     * Stays -1 unless the arguments supply it; checkPickUpAndDropLocation and the create-order
     * reply both refuse to continue while it is -1.
     */
    private int AdapterPosition = -1;
    /**
     * Supplies driverId and shopId for the create-order request; set only from the arguments in
     * onCreate.
     */
    private MGPlan mgPlan;
    /**
     * Source point of the order, read from the arguments; createOrder takes srcLat, srcLng and
     * srcAddress from it.
     */
    private LocationResult pickUpLocationResult;

    /**
     * Bound by ButterKnife to the current-location icon.
     */
    @OnClick({R.id.currentLocationImage})
    void onCurrentLocationClicked() {
        setCurrentLocation();
    }

    /**
     * Each call registers one more observer on the last known location. Every observer checks the
     * same flag, so after the reset only the first one to receive a non-null value applies it.
     * That observer reverse-geocodes the value into dropLocationResult and moves the camera there.
     * The observers stay registered for this fragment's lifecycle but skip every value while the
     * flag is true.
     */
    private void setCurrentLocation() {
        stopTempObserverToShowDropCurrentLocation = false;
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null && !stopTempObserverToShowDropCurrentLocation) {
                stopTempObserverToShowDropCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationFetched();
            }
        });
    }

    /**
     * The cast requires the host activity to be DedicatedRiderPlanActivity; any other host throws
     * ClassCastException.
     */
    @OnClick({R.id.imageViewBack})
    void onBackButtonClicked() {
        ((DedicatedRiderPlanActivity) requireActivity()).onBackPressed();
    }

    /**
     * Both coordinates must be strictly greater than 0, so a point at latitude 0 or with a
     * negative latitude counts as not chosen and only shows the toast. Empty name or number fields
     * are stored as empty strings instead of keeping older values.
     */
    @OnClick(R.id.confirmAddressButton)
    void onConfirmPickUpAddressButtonClicked() {
        if (dropLocationResult != null && dropLocationResult.getLatitude() > 0 && dropLocationResult.getLongitude() > 0) {
            if (!dropcontactNameTextInputEditText.getText().toString().isEmpty() && dropcontactNameTextInputEditText.getText().toString() != null) {
                dropLocationResult.setContactName(dropcontactNameTextInputEditText.getText().toString());
            } else {
                dropLocationResult.setContactName("");
            }
            if (!dropcontactNumberTextInputEditText.getText().toString().isEmpty() && dropcontactNumberTextInputEditText.getText().toString() != null) {
                dropLocationResult.setContactNumber(dropcontactNumberTextInputEditText.getText().toString());
            } else {
                dropLocationResult.setContactNumber("");
            }
            // Example: house "12B" and landmark "Park" give the additional info " H.No 12B
            // Landmark Park"; with both fields empty it is "".
            String houseNO = "";
            if (houseorbuildingTextInputEditText != null && houseorbuildingTextInputEditText.getText() != null && houseorbuildingTextInputEditText.getText().toString() != null && !houseorbuildingTextInputEditText.getText().toString().isEmpty()) {
                houseNO = " H.No " + houseorbuildingTextInputEditText.getText().toString();
            }
            String landMark = "";
            if (landmarkTextInputEditText != null && landmarkTextInputEditText.getText() != null && landmarkTextInputEditText.getText().toString() != null && !landmarkTextInputEditText.getText().toString().isEmpty()) {
                landMark = " Landmark " + landmarkTextInputEditText.getText().toString();
            }
            dropLocationResult.setAdditionalInfo(houseNO + landMark);
            // Confirm only starts validation; the order itself is created later, from the
            // validation response in onVolleyResultListener.
            if (checkPickUpAndDropLocation()) {
                validateLocation();
            }
        } else {
            ((DedicatedRiderPlanActivity) requireActivity()).showShortToast("Please fill all the details");
        }
    }

    /**
     * Sends the drop coordinates with delType 3 to the validation endpoint. With no network it
     * returns without a request or a message. The reply comes back through onVolleyResultListener,
     * which tells the two requests apart by checking whether requestType contains the endpoint
     * constant.
     */
    private void validateLocation() {
        if (!NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            return;
        }
        Uri.Builder builder = Uri.parse(Constants.VALIDATE_PICKUP_LOCATION).buildUpon();
        builder.appendQueryParameter("lat", String.valueOf(dropLocationResult.getLatitude()));
        builder.appendQueryParameter("lng", String.valueOf(dropLocationResult.getLongitude()));
        builder.appendQueryParameter("delType", "3");
        NortavanVolley.getInstance().showProgress(getActivity());
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                0, builder.build().toString());
    }

    /**
     * The dialog is given this fragment as its listener, so a chosen address arrives in
     * onLocationSelected.
     */
    @OnClick(R.id.savedaddressbutton)
    void onSavedAddressButtonClicked() {
        FragmentManager fm = getFragmentManager();
        savedAddressDialog = new SavedAddressFragmentDialog();
        savedAddressDialog.setFragmentListener(this);
        savedAddressDialog.show(fm, "mydialog");
    }

    /**
     * Builds the create-order URL from both points, both addresses and the plan's driver and shop
     * IDs. It is called only from the validation reply, after checkPickUpAndDropLocation has
     * passed, so pickUpLocationResult and mgPlan are non-null here. Like validateLocation, it does
     * nothing without a network.
     */
    private void createOrder() {
        if (!NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            return;
        }
        NortavanVolley.getInstance().showProgress(requireActivity());
        Uri.Builder builder = Uri.parse(Constants.MGPLAN_CREATE_ORDER).buildUpon();
        builder.appendQueryParameter("srcLat", String.valueOf(pickUpLocationResult.getLatitude()));
        builder.appendQueryParameter("srcLng", String.valueOf(pickUpLocationResult.getLongitude()));
        builder.appendQueryParameter("destLat", String.valueOf(dropLocationResult.getLatitude()));
        builder.appendQueryParameter("destLng", String.valueOf(dropLocationResult.getLongitude()));
        // The helper adds a leading space and the stored info also starts with one, so an address
        // "MG Road" with info " H.No 12B" is sent as "MG Road  H.No 12B".
        builder.appendQueryParameter("srcAddress", pickUpLocationResult.getAddress() + getAdditionalInfoOfPickLocation());
        builder.appendQueryParameter("destAddress", dropLocationResult.getAddress() + getAdditionalInfoOfDropAtLocation());
        builder.appendQueryParameter("driverId", String.valueOf(mgPlan.getDriverId()));
        builder.appendQueryParameter("shopId", String.valueOf(mgPlan.getShopId()));
        NortavanVolley.getInstance().showProgress(getActivity());
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                0, builder.build().toString());
    }

    /**
     * Returns "" when there is no drop info; otherwise it returns a space followed by the stored
     * info.
     */
    private String getAdditionalInfoOfDropAtLocation() {
        String additionalInfo = "";
        if (dropLocationResult != null && dropLocationResult.getAdditionalInfo() != null && !dropLocationResult.getAdditionalInfo().isEmpty()) {
            additionalInfo += " " + dropLocationResult.getAdditionalInfo();
        }
        return additionalInfo;
    }

    /**
     * Same as the drop helper, but it reads the pickup location from the arguments and tolerates
     * it being null.
     */
    private String getAdditionalInfoOfPickLocation() {
        String additionalInfo = "";
        if (pickUpLocationResult != null && pickUpLocationResult.getAdditionalInfo() != null && !pickUpLocationResult.getAdditionalInfo().isEmpty()) {
            additionalInfo += " " + pickUpLocationResult.getAdditionalInfo();
        }
        return additionalInfo;
    }

    /**
     * Shows the snackbar and returns false when any argument-supplied value is missing, for
     * example when onCreate found an incomplete arguments bundle.
     */
    private boolean checkPickUpAndDropLocation() {
        if (pickUpLocationResult == null || dropLocationResult == null || AdapterPosition == -1 || mgPlan == null) {
            NortavanUtils.showSnackBar(requireActivity(), "Please provide PickUp and Drop Location ");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Arguments are read as a group: if any key is missing or any serialized value is null, none
     * of the three fields is set and confirm later stops in checkPickUpAndDropLocation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("AdapterPosition") && getArguments().containsKey("mgplan") && getArguments().getSerializable("mgplan") != null && getArguments().containsKey("pickUpLocationResult") && getArguments().getSerializable("pickUpLocationResult") != null) {
            pickUpLocationResult = (LocationResult) getArguments().getSerializable("pickUpLocationResult");
            AdapterPosition = getArguments().getInt("AdapterPosition");
            mgPlan = (MGPlan) getArguments().getSerializable("mgplan");
        }
    }

    /**
     * ButterKnife must bind before anything touches the views. A failure in the UI, map or Places
     * setup is shown as a long toast instead of crashing, and the remaining setup after the try
     * still runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pickupndroplocationselectfrag, container, false);
        ButterKnife.bind(this, view);
        try {
            changeUICorrospondingToDropAt();
            initGoogleObject();
            setUpPlacesApi();
            // Clears the previous pick before asking for permission, so the picker result starts
            // from empty name and number.
            contactImage.setOnClickListener(v -> {
                dropName = "";
                dropNumber = "";
                checkPermissionsForContact();
            });
        } catch (Exception e) {
            Toast.makeText(requireActivity(), "Proceed Order Frag:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        checkIfLocationIsEnabled();
        // Tapping the address field opens the autocomplete overlay instead of the keyboard;
        // returning true consumes the ACTION_DOWN so the field does not take focus.
        addressTextInputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPlacesSearchBar();
                return true;
            } else {
                return false;
            }
        });
        // Checked: the stored login data fills the contact, for example name "A" and mobile "9"
        // show as "A (9)". When there is no stored login data, nothing changes. Unchecked: the
        // contact is cleared to empty strings and the combined field shows " ()".
        meonlycheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(requireActivity(), Constants.LOGIN_DATA, LoginData.class);
                if (loginData != null) {
                    dropLocationResult.setContactName(loginData.getName());
                    dropLocationResult.setContactNumber(loginData.getMobile());
                    String name = dropLocationResult.getContactName() + " " + "(" + dropLocationResult.getContactNumber() + ")";
                    contactTextInputEditText.setText(name);
                    dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                    dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());
                }
            } else {
                dropLocationResult.setContactName("");
                dropLocationResult.setContactNumber("");
                String name = dropLocationResult.getContactName() + " " + "(" + dropLocationResult.getContactNumber() + ")";
                contactTextInputEditText.setText(name);
                dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());
            }
        });
        return view;
    }


    /**
     * An exception from isProviderEnabled counts as that provider being off. The dialog appears
     * only when both GPS and network providers are off. Returning from settings under request code
     * 9654 makes onActivityResult fetch the current location again.
     */
    private void checkIfLocationIsEnabled() {
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false, network_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled && !network_enabled) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Please enable your device location, which uses Google's location service ")
                    .setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9654);
                        }
                    }).setNegativeButton("Cancel", null).show();
        }
    }


    /**
     * The destination name view opens the same place search as a tap on the address field.
     */
    private void setUpPlacesApi() {
        placesClient = Places.createClient(requireActivity());
        destNameTV.setOnClickListener(v -> showPlacesSearchBar());
    }

    /**
     * The overlay is limited to country code "in" and returns only the place ID and name; the
     * coordinates come from a second fetch in onActivityResult under request code 742.
     */
    private void showPlacesSearchBar() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry("in").build(requireActivity());
        startActivityForResult(intent, 742);
    }

    /**
     * first to check contact permisssions on runtime
     */
    private void checkPermissionsForContact() {
        // Granted: opens the contact picker. Denied: reacts only when the denial is permanent.
        // Rationale: the request continues without any explanation shown.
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
                            // check for permanent denial of any permission
                            // open Settings Dialog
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
     * Showing Alert Dialog with Settings option
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Velocart needs permission to select contacts from phone. You can grant them in app settings.");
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
        // Request code 101 has no case in onActivityResult, so returning from app settings falls
        // to the default branch and does nothing.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Opening contact List to select from mobile
     */
    private void openContactList() {
        // The picked contact URI is read in the PICK_CONTACT case of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    /**
     * Sets the fixed centre marker icon, the confirm button text and the red tint used for the
     * drop step.
     */
    private void changeUICorrospondingToDropAt() {
        dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_dest_icon));
        confirmAddressButton.setText(requireActivity().getResources().getString(R.string.confirmDropAtAddress));
        confirmAddressButton.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.red_color));
    }

    /**
     * The map is looked up in the child fragment manager; getMapAsync later calls onMapReady. If
     * the map fragment is absent, the map is never set and no zones or camera moves appear. The
     * API client is built with this fragment's connection callbacks.
     */
    private void initGoogleObject() {
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            fragment.getMapAsync(this);
        }
        new GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * The view model is scoped to the activity, so its location and zone LiveData are shared with
     * the host. Each non-empty zone list replaces the held list and is drawn. A null or empty list
     * leaves the previous zones as they are.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(this, location -> {
            if (location != null && !stopObserverToShowDropCurrentLocation) {
                stopObserverToShowDropCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationFetched();
            }
        });
        dedicatedRiderPlanViewModel.getDeliveryZones();
        dedicatedRiderPlanViewModel.getDeliveryZonesLiveData().observe(this, deliveryZonesList -> {
            if (deliveryZonesList != null && deliveryZonesList.size() > 0) {
                if (mDeliveryZonesList.size() > 0){
                    mDeliveryZonesList.clear();
                }
                mDeliveryZonesList.addAll(deliveryZonesList);
                addDeliveryZones(mDeliveryZonesList);
                Log.e("sdsd", "sdsd");
            }
        });
    }

    /**
     * Zones with a null latitude or longitude are skipped even if they have boundary points. Keys
     * are "111001" + zone id. The same key is used to look up markers and to store polygons in
     * mapshapes; a zone already drawn is not drawn again. Does nothing until onMapReady has set
     * mGoogleMap, which calls this again with the zones already held.
     */
    private void addDeliveryZones(List<DeliveryZones> deliveryZonesList) {
        if (mGoogleMap == null) {
            return;
        }
        for (DeliveryZones deliveryZones : deliveryZonesList) {
            if (deliveryZones.getLatitude() != null && deliveryZones.getLongitude() != null) {
                Marker nameMarker = markers.get("111001" + deliveryZones.getId());
                LatLng markerPosition = new LatLng(deliveryZones.getLatitude(), deliveryZones.getLongitude());
                if (nameMarker != null) {
                    nameMarker.setPosition(markerPosition);
                } else if (!mapshapes.containsKey("111001" + deliveryZones.getId())) {
                    // The outline comes from the zone's delPoints; the zone's latitude and
                    // longitude only decide whether it is drawn and where a marker is placed.
                    mPolygon = mGoogleMap.addPolygon(new PolygonOptions().addAll(Utils.convertMarkersToLatlng(deliveryZones.getDelPoints())).strokeWidth(4)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                    mapshapes.put("111001" + deliveryZones.getId(), new MapShape(mPolygon));
                }
            }
        }
    }


    /**
     * The header is set again on every resume, and the "me only" checkbox is made visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Active/Used Plan", false, false);
        meonlycheckbox.setVisibility(View.VISIBLE);
    }

    /**
     * if the current location is fetched then move the camera to that current location
     */
    private void onLocationFetched() {
        // Uses the stored drop point instead of a parameter, so the same call works from
        // onMapReady after a location that arrived before the map was ready.
        if (this.mGoogleMap != null && dropLocationResult != null) {
            moveCameraTo(new LatLng(dropLocationResult.getLatitude(), dropLocationResult.getLongitude()));
        }
    }

    /**
     * move the camera to the current lat and lon
     *
     * @param latLng
     */
    private void moveCameraTo(LatLng latLng) {
        // Animates to zoom 17 over 1000 ms. When the animation ends, onCameraIdle reverse-geocodes
        // the new centre back into dropLocationResult. A NullPointerException is only printed.
        try {
            if (latLng != null && mGoogleMap != null) {
                final CameraPosition position =
                        new CameraPosition.Builder().target(
                                latLng)
                                .zoom(17).build();
                final CameraUpdate update =
                        CameraUpdateFactory.newCameraPosition(position);
                this.mGoogleMap.animateCamera(update, 1000, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * based on latlong fill the drop location and show its address
     *
     * @param latLng
     */
    private void makeLocationResultObject(LatLng latLng) {
        // Overwrites only the coordinates and address; the contact and additional info already in
        // dropLocationResult are kept. When reverse geocoding returns null, the address field
        // keeps its old text.
        dropLocationResult.setLatitude(latLng.latitude);
        dropLocationResult.setLongitude(latLng.longitude);
        dropLocationResult.setAddress(Utils.getAddress(getActivity(), latLng.latitude, latLng.longitude));
        setAddressField(dropLocationResult.getAddress());
    }

    /**
     * set the address to the  address field
     */
    private void setAddressField(String address) {
        if (address != null) {
            addressTextInputEditText.setText(address);
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Clearing mapshapes before drawing makes sure zone keys recorded against an earlier map
        // do not stop the zones being drawn on this new one. The camera is then moved to any
        // location already fetched.
        this.mGoogleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        this.mGoogleMap.setBuildingsEnabled(false);
        this.mGoogleMap.setIndoorEnabled(false);
        this.mGoogleMap.setTrafficEnabled(false);
        this.mGoogleMap.setOnCameraIdleListener(this);
        this.mGoogleMap.setOnInfoWindowCloseListener(this);
        this.mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style));
        // Draws zones that arrived before the map became available, on this new map.
        mapshapes.clear();
        addDeliveryZones(mDeliveryZonesList);
        onLocationFetched();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The connection callbacks only log; no state here depends on them.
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
     * Panning sets the drop point: whenever the camera stops, its centre becomes the drop
     * location. A centre with latitude or longitude exactly 0 is ignored. Programmatic moves end
     * here too, so the address is always re-derived from the centre. Exceptions are only logged.
     */
    @Override
    public void onCameraIdle() {
        try {
            if (mGoogleMap != null && mGoogleMap.getCameraPosition().target.latitude != 0 && mGoogleMap.getCameraPosition().target.longitude != 0) {
                makeLocationResultObject(new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude));
            }
        } catch (Exception e) {
            Log.e("sdsd", "sdsd");
        }
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        // Only logs; no info windows are opened by this code.
        Log.e("sdsd", "sdsd");
    }

    /**
     * Dispatches on request code: PICK_CONTACT for the contact picker, 742 for place search, and
     * 9654 for the return from location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Uri contactData = data.getData();
                        // The first row of the picked contact gives its display name and ID. When
                        // HAS_PHONE_NUMBER is "1", the phone table is queried for that contact ID
                        // and the first number is taken.
                        Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
                        if (c.moveToFirst()) {
                            String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            if (name != null && !name.isEmpty()) {
                                dropName = name;
                            }
                            String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            String num = "";
                            if (hasNumber.equalsIgnoreCase("1")) {
                                Cursor numbers = requireActivity().getContentResolver().
                                        query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                if (numbers != null) {
                                    numbers.moveToFirst();
                                    num = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    if (num != null && !num.isEmpty()) {
                                        dropNumber = num;
                                        // Both must be non-empty before anything is applied. A
                                        // contact with a number but an empty display name leaves
                                        // dropName "" from the tap and changes nothing.
                                        if (!dropName.isEmpty() && !dropNumber.isEmpty()) {
                                            dropLocationResult.setContactName(dropName);
                                            dropLocationResult.setContactNumber(dropNumber);
                                            String name1 = dropLocationResult.getContactName() + " " + "(" + dropLocationResult.getContactNumber() + ")";
                                            contactTextInputEditText.setText(name1);
                                            dropcontactNameTextInputEditText.setText(dropLocationResult.getContactName());
                                            dropcontactNumberTextInputEditText.setText(dropLocationResult.getContactNumber());
                                        }
                                    }
                                    System.out.println("number is:" + num);
                                    numbers.close();
                                }
                            }
                        }
                    }
                }
                break;
            case 742:
                try {
                    // Any exception while reading the autocomplete result or building the fetch
                    // request is caught and ignored, leaving the drop point unchanged.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);
                    FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields).build();
                    // The fetch asks only for LAT_LNG. On success the point is reverse-geocoded
                    // into the drop location and the camera is moved there.
                    placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                        Place place2 = response.getPlace();
                        makeLocationResultObject(place2.getLatLng());
                        moveCameraTo(place2.getLatLng());
                    }).addOnFailureListener((exception) -> {
                        // A failed fetch only prints the stack trace; the user sees no message.
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                            apiException.printStackTrace();
                            int statusCode = apiException.getStatusCode();
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case 9654:
                // Runs whatever the result code is, so leaving location settings without enabling
                // anything still registers another location observer.
                setCurrentLocation();
                break;
            default:
                break;
        }
    }


    /**
     * A create-order reply continues only when its code equals 40006. In that case the
     * "mgPurchasedPlan" data entry is read as a JSON string, parsed with Gson and passed to the
     * activity with AdapterPosition. Any other code does nothing. A parse or cast failure shows a
     * toast with the exception message.
     */
    @Override
    public void onVolleyResultListener(Object response, String requestType) {
        // Response of the create order request
        if (requestType.contains(Constants.MGPLAN_CREATE_ORDER)) {
            if (response instanceof CommonResponse) {
                try {
                    CommonResponse commonResponse = (CommonResponse) response;
                    if (commonResponse != null && commonResponse.getCode() == 40006) {
                        String mgPlanObject = (String) commonResponse.getData().get("mgPurchasedPlan");
                        MGPlan mgPlan = new Gson().fromJson(mgPlanObject, MGPlan.class);
                        if (mgPlan != null && AdapterPosition != -1) {
                            ((DedicatedRiderPlanActivity) requireActivity()).backFunctionalityAfterCreatingNewOrder(mgPlan, AdapterPosition);
                        } else {
                            Toast.makeText(requireActivity(), "Unable to parse MGPLan", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(requireActivity(), "PickUpNDropFragmnet" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestType.contains(Constants.VALIDATE_PICKUP_LOCATION)) {
            // For a validation reply, the drop location is first saved to the local database when
            // the save-address box is ticked, and then the create-order request is sent.
            // Exceptions in this step are ignored.
            if (response instanceof CommonResponse) {
                try {
                    if (saveaddresscheckbox.isChecked()) {
                        ((DedicatedRiderPlanActivity) requireActivity()).insertLocationIntoDatabase(dropLocationResult, "Search Drop Location");
                    }
                    createOrder();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A String error is shown as a snackbar. A CommonResponse error is logged and passed back in
     * with its message, which reaches the String branch. A null message matches neither branch, so
     * nothing is shown.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            Log.e("Error Message", commonResponse.getMessage());
            onVolleyErrorListener(commonResponse.getMessage());
        }
    }


    @Override
    public void onLocationSelected(LocationResult locationResult) {
        Log.e("Location from SavedAddress Fragment", String.valueOf(locationResult.getLatitude()) + " " + String.valueOf(locationResult.getLongitude()));
        makeLocationResultObject(new LatLng(locationResult.getLatitude(), locationResult.getLongitude()));
        onLocationFetched();
    }
}
