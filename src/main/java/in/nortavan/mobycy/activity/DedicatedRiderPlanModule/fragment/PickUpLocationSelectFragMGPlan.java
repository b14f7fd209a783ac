/*
 * Lets the user pick a pickup point for a plan on a map, then validates it with the server and
 * opens the drop-location screen. The pickup point can come from several places: the shared view
 * model's last known location, the map centre each time the camera stops, a place-search result, a
 * saved-address dialog, or the current-location button. Every one of these goes through
 * makeLocationResultObject, which writes coordinates and a looked-up address into the single
 * pickuplocationResult and the address field. Confirming adds the contact and house/landmark text,
 * then sends a validation request. Only its success callback saves the address (optionally) and
 * passes the result, adapter position and plan to the drop fragment. Delivery zones from the view
 * model are drawn as polygons once the map exists, and onMapReady redraws zones that arrived
 * earlier.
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
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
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

public class PickUpLocationSelectFragMGPlan extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener,SavedAddressFragmentDialog.FragmentListener, VolleyResultCallBack {

    /**
     * Request code for the contact picker, matched by the PICK_CONTACT case in onActivityResult.
     */
    private static final int PICK_CONTACT = 100 ;
    private GoogleMap mGoogleMap;
    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    private PlacesClient placesClient;
    /**
     * Looked up by addDeliveryZones with the same key as mapshapes; when an entry exists, that
     * marker is moved to the zone's point and no polygon is drawn.
     */
    private Map<String, Marker> markers = new HashMap<>();
    /**
     * Local copy of the latest non-empty zone list, kept so onMapReady can draw zones that arrived
     * before the map was ready.
     */
    private List<DeliveryZones> mDeliveryZonesList = new ArrayList<>();
    /**
     * Polygons already drawn on the current map, keyed by a fixed prefix plus the zone id, so a
     * repeated zone update does not draw the same zone twice.
     */
    private Map<String, MapShape> mapshapes = new HashMap<>();

    @BindView(R.id.destination_name)
    MyTextViewMedium destNameTV;

    @BindView(R.id.meonlycheckbox)
    CheckBox meonlycheckbox;

    @BindView(R.id.saveaddresscheckbox)
    CheckBox saveaddresscheckbox;

    @BindView(R.id.contactImage)
    RelativeLayout contactImage;

    @BindView(R.id.contactTextInputLayout)
    TextInputLayout contactTextInputLayout;
    @BindView(R.id.contactTextInputEditText)
    TextInputEditText contactTextInputEditText;

    @BindView(R.id.houseorbuildingTextInputLayout)
    TextInputLayout houseorbuildingTextInputLayout;
    @BindView(R.id.houseorbuildingTextInputEditText)
    TextInputEditText houseorbuildingTextInputEditText;

    @BindView(R.id.landmarkTextInputLayout)
    TextInputLayout landmarkTextInputLayout;
    @BindView(R.id.landmarkTextInputEditText)
    TextInputEditText landmarkTextInputEditText;

    @BindView(R.id.pickupcontactNameTextInputEditText)
    TextInputEditText pickupcontactNameTextInputEditText;
    @BindView(R.id.pickupcontactNumberTextInputEditText)
    TextInputEditText pickupcontactNumberTextInputEditText;

    @BindView(R.id.addressTextInputLayout)
    TextInputLayout addressTextInputLayout;
    @BindView(R.id.addressTextInputEditText)
    TextInputEditText addressTextInputEditText;

    @BindView(R.id.currentLocationImage)
    ImageView currentLocationImage;

    /**
     * Created anew on each button press; this fragment is registered as its listener, so a chosen
     * address arrives through onLocationSelected.
     */
    SavedAddressFragmentDialog savedAddressDialog;

    @BindView(R.id.savedaddressbutton)
    MaterialButton savedaddressbutton;

    @BindView(R.id.contactCL)
    ConstraintLayout contactCL;

    @OnClick(R.id.currentLocationImage)
    void onCurrentLocationClicked() {
        setCurrentLocation();
    }

    /**
     * Clears the flag so the observer below applies the next non-null location once and then
     * ignores later updates. Each call registers another observer, but all of them read the same
     * flag, so only one location is applied per call.
     */
    private void setCurrentLocation() {
        stopTempObserverToShowCurrentLocation=false;
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(PickUpLocationSelectFragMGPlan.this,location -> {
            if (location != null && !stopTempObserverToShowCurrentLocation) {
                stopTempObserverToShowCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(),location.getLongitude()));
                onLocationFetched();
            }
        });
    }

    @OnClick(R.id.savedaddressbutton)
    void onSavedAddressButtonClicked() {
        FragmentManager fm = getFragmentManager();
        savedAddressDialog = new SavedAddressFragmentDialog();
        savedAddressDialog.setFragmentListener(this);
        savedAddressDialog.show(fm, "mydialog");
    }


    @BindView(R.id.confirmAddressButton)
    MaterialButton confirmAddressButton;

    @BindView(R.id.dest_marker)
    ImageView dest_marker;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((DedicatedRiderPlanActivity)requireActivity()).onBackPressed();
    }

    /**
     * Scratch values for the contact picker, cleared on each tap of the contact image so a name
     * from an earlier pick is not paired with a new number.
     */
    private String pickupName="";
    private String pickupNumber="";
    /**
     * Guards the observer registered in onViewCreated, so the map is auto-centred on the device
     * location only the first time it is known.
     */
    private boolean stopObserverToShowCurrentLocation = false;
    /**
     * Separate flag for explicit current-location requests, reset by setCurrentLocation so those
     * requests work after the first auto-centring.
     */
    private boolean stopTempObserverToShowCurrentLocation = false;
    private LocationResult pickuplocationResult;
    /**
     * -1 means onCreate found no usable arguments; openDropLocationFragment then logs an error
     * instead of navigating.
     */
    private int AdapterPosition=-1;
    private MGPlan mgPlan;
    Polygon mPolygon;

    /**
     * Creating the result here means every setter called from onCreateView, the observers and the
     * map callbacks has an object to write into.
     */
    public PickUpLocationSelectFragMGPlan(){
        pickuplocationResult = new LocationResult();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity)requireActivity()).setBackHeader("Active/Used Plan",false,false);
        meonlycheckbox.setVisibility(View.GONE);
    }

    @OnClick(R.id.confirmAddressButton)
    void onConfirmPickUpAddressButtonClicked() {
        // Both coordinates must be strictly greater than zero; otherwise only a toast is shown and
        // no request is sent.
        if (pickuplocationResult != null
                && pickuplocationResult.getLatitude() >0
                && pickuplocationResult.getLongitude() >0) {

            //saving contact details
            if (pickupcontactNameTextInputEditText.getText().toString() != null
                    && !pickupcontactNameTextInputEditText.getText().toString().isEmpty()) {
                pickuplocationResult.setContactName(pickupcontactNameTextInputEditText.getText().toString());
            } else {
                pickuplocationResult.setContactName("");
            }
            if (pickupcontactNumberTextInputEditText.getText().toString() != null
                    && !pickupcontactNumberTextInputEditText.getText().toString().isEmpty()) {
                pickuplocationResult.setContactNumber(pickupcontactNumberTextInputEditText.getText().toString());
            } else {
                pickuplocationResult.setContactNumber("");
            }

            //additional info
            String houseno = "";
            String landmark = "";
            if (houseorbuildingTextInputEditText != null && houseorbuildingTextInputEditText.getText() != null
                    && houseorbuildingTextInputEditText.getText().toString() != null
                    && !houseorbuildingTextInputEditText.getText().toString().isEmpty()) {
                houseno = " H.No or Building No " + houseorbuildingTextInputEditText.getText().toString();
            }
            if (landmarkTextInputEditText != null && landmarkTextInputEditText.getText() != null
                    && landmarkTextInputEditText.getText().toString() != null
                    && !landmarkTextInputEditText.getText().toString().isEmpty()
            ) {
                landmark = " Landmark " + landmarkTextInputEditText.getText().toString();
            }
            pickuplocationResult.setAdditionalInfo(houseno + landmark);

            // Navigation is not done here; it waits for the server's answer in
            // onVolleyResultListener.
            validatePickupLocation(pickuplocationResult);
        } else {
            ((DedicatedRiderPlanActivity)requireActivity()).showShortToast("Please fill all the details");
        }
    }

    private void openDropLocationFragment() {
        // Both values come from onCreate. Without them the drop screen cannot be opened, so the
        // confirm flow ends here.
        if(AdapterPosition!=-1&&mgPlan!=null) {
            DropAtLocationSelectFragMGPlan dropAtLocationSelectFragMGPlan =
                    new DropAtLocationSelectFragMGPlan();
            Bundle args = new Bundle();
            // Hands the drop screen the finished pickup result together with the same position and
            // plan this fragment received.
            args.putSerializable("pickUpLocationResult", pickuplocationResult);
            args.putInt("AdapterPosition",AdapterPosition);
            args.putSerializable("mgplan",mgPlan);
            dropAtLocationSelectFragMGPlan.setArguments(args);
            ((DedicatedRiderPlanActivity)requireActivity()).openFragment(dropAtLocationSelectFragMGPlan, "frag_dropatscreen");
        }else{
            Log.e("PickUpLocationSelectMGPLanFrag Error","Adapter or mgplan is null");
        }
    }

    private void validatePickupLocation(LocationResult mPickupLocationResult) {
        // When no network is available the method returns without sending a request or showing any
        // message.
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())){
            String url = Constants.VALIDATE_PICKUP_LOCATION;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Example: latitude 12.97 and longitude 77.59 give the query
            // "lat=12.97&lng=77.59&delType=3".
            builder.appendQueryParameter("lat",String.valueOf(mPickupLocationResult.getLatitude()));
            builder.appendQueryParameter("lng",String.valueOf(mPickupLocationResult.getLongitude()));
            builder.appendQueryParameter("delType","3");
            NortavanVolley.getInstance().showProgress(getActivity());
            // This fragment is the callback target; the success handler acts only on tags
            // containing the same URL constant.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, builder.build().toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three conditions must hold: both keys present and a non-null plan. Otherwise
        // AdapterPosition stays -1 and mgPlan stays null.
        if(getArguments()!=null&&getArguments().containsKey("AdapterPosition")
                &&getArguments().containsKey("mgplan")&&getArguments().getSerializable("mgplan")!=null){
            AdapterPosition =getArguments().getInt("AdapterPosition");
            mgPlan=(MGPlan)getArguments().getSerializable("mgplan");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pickupndroplocationselectfrag,container, false);
        // Must run before any of the steps below, because they all touch views bound here.
        ButterKnife.bind(this,view);
        changeUICorrospondingToPickUp();
        checkIfLocationIsEnabled();
        initGoogleObject();
        setUpPlacesApi();

        // Prefills the pickup contact with the logged-in user's name and mobile. If nothing is
        // stored, the contact fields start empty.
        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(requireActivity(),
                Constants.LOGIN_DATA,LoginData.class);
        if(loginData!=null){
            pickuplocationResult.setContactName(loginData.getName());
            pickuplocationResult.setContactNumber(loginData.getMobile());
            String displayContactName=pickuplocationResult.getContactName()+" ("+pickuplocationResult.getContactNumber()+")";
            contactTextInputEditText.setText(displayContactName);
            pickupcontactNameTextInputEditText.setText(pickuplocationResult.getContactName());
            pickupcontactNumberTextInputEditText.setText(pickuplocationResult.getContactNumber());
        }

        contactImage.setOnClickListener(view1 -> {
            pickupName="";
            pickupNumber="";
            checkPermissionsForContact();
        });

        // A touch on the address field opens place search instead of the keyboard. Returning true
        // on ACTION_DOWN consumes the touch so the field does not take focus.
        addressTextInputEditText.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPlacesSearchBar();
                return true;
            }
            return false;
        });
        return view;
    }

    private void checkIfLocationIsEnabled() {
        // An exception from either provider check leaves that provider counted as disabled. The
        // dialog appears only when both are off, and returning from settings with request code
        // 9654 triggers setCurrentLocation.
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
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
            dialog.setMessage("Please enable your device location, which uses Google's location service ");
            dialog.setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    //open location setting
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(myIntent,9654);
                }
            });
            dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the last known location and zone data are shared with other
        // fragments of the same activity.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);
        dedicatedRiderPlanViewModel.getLastKnownLocation().observe(PickUpLocationSelectFragMGPlan.this,location -> {
            // Only the first non-null location is applied, so later location updates do not pull
            // the map away from a point the user has chosen.
            if (location != null && !stopObserverToShowCurrentLocation) {
                stopObserverToShowCurrentLocation = true;
                makeLocationResultObject(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationFetched();
            }
        });

        // Starts the zone fetch; the observer below receives the result.
        dedicatedRiderPlanViewModel.getDeliveryZones();
        dedicatedRiderPlanViewModel.getDeliveryZonesLiveData().observe(PickUpLocationSelectFragMGPlan.this, deliveryZones -> {
            // Null or empty updates are ignored, so the zones already drawn stay on the map.
            if (deliveryZones != null && deliveryZones.size() > 0) {
                if (mDeliveryZonesList.size() > 0) {
                    mDeliveryZonesList.clear();
                }
                mDeliveryZonesList.addAll(deliveryZones);
                addDeliveryZones(mDeliveryZonesList);
                Log.e("sdsd", "sdsd");
            }
        });
    }

    /**
     * Does nothing until onMapReady has set mGoogleMap, because polygons are added to it
     * directly. onMapReady calls this again with the zones already held.
     */
    private void addDeliveryZones(List<DeliveryZones> mDeliveryZonesList) {
        if (mGoogleMap == null) {
            return;
        }
        for (DeliveryZones mDZone : mDeliveryZonesList) {
            if (mDZone.getLatitude() != null && mDZone.getLongitude() != null) {
                // Every lookup uses the same fixed prefix plus zone id as mapshapes, so a zone is
                // matched the same way in both maps.
                Marker mMarker = markers.get("111001" + mDZone.getId());
                LatLng latLng = new LatLng(mDZone.getLatitude(), mDZone.getLongitude());
                if (mMarker != null) {
                    mMarker.setPosition(latLng);
                } else if (!mapshapes.containsKey("111001" + mDZone.getId())) {
                    // The polygon outline comes from the zone's delPoints, not from its single
                    // latitude/longitude, which is only used for the null check and the marker.
                    mPolygon = mGoogleMap.addPolygon(new PolygonOptions()
                            .addAll(Utils.convertMarkersToLatlng(mDZone.getDelPoints()))
                            .strokeWidth(4)
                            .strokeColor(getResources().getColor(R.color.ep_geo_range_boundary))
                            .fillColor(getResources().getColor(R.color.ep_geo_range)));
                    mapshapes.put("111001" + mDZone.getId(), new MapShape(mPolygon));
                }
            }
        }
    }

    private void onLocationFetched(){
        // Centres on the stored pickup result rather than the raw location. Before the map exists
        // this does nothing, and onMapReady calls it again.
        if (mGoogleMap != null) {
            if(pickuplocationResult!=null)
                moveCameraTo(new LatLng(pickuplocationResult.getLatitude(),pickuplocationResult.getLongitude()));
        }
    }

    private void moveCameraTo(LatLng latLng) {
        if(latLng==null||mGoogleMap==null){
            return ;
        }

        try {
            // Zoom 17 with a 1000 ms animation; when the animation ends, onCameraIdle recomputes
            // the pickup point from the new centre.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    private void makeLocationResultObject(LatLng latLng){
        // Only coordinates and address are overwritten; contact name, number and additional info
        // stay as they were.
        pickuplocationResult.setLatitude(latLng.latitude);
        pickuplocationResult.setLongitude(latLng.longitude);
        pickuplocationResult.setAddress(Utils.getAddress(getActivity(),latLng.latitude,latLng.longitude));
        setAddressField(pickuplocationResult.getAddress());
    }

    private void setAddressField(String pickUpAddress) {
        // A null address from the lookup leaves the field showing the previous text, while the
        // coordinates have already changed.
        if(pickUpAddress!=null) {
            addressTextInputEditText.setText(pickUpAddress);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.setTrafficEnabled(false);
        // Registering the idle listener makes every camera stop, whether dragged by the user or
        // animated, update the pickup point.
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnInfoWindowCloseListener(this);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(),R.raw.map_style));

        // Draws zones that arrived before the map became available, on this new map.
        mapshapes.clear();
        // Without the clear just above, keys left from an earlier map would make addDeliveryZones
        // skip every zone on this one.
        addDeliveryZones(mDeliveryZonesList);
        // Centres on a location that may have been fetched before the map was ready.
        onLocationFetched();
    }

    private void initGoogleObject(){
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            // The map arrives later in onMapReady; until then mGoogleMap is null, and each method
            // that uses it returns early.
            supportMapFragment.getMapAsync(this);
        }
        // The client is built with this fragment as both connection listeners, and all of those
        // callbacks are empty.
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(requireActivity());
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.addOnConnectionFailedListener(this);
        googleApiClientBuilder.addApi(LocationServices.API);
        googleApiClientBuilder.build();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private boolean onClickSearch(final View v, final MotionEvent ev) {
        ev.setAction(MotionEvent.ACTION_CANCEL);
        ((HomeScreenActivity) requireActivity()).showShortToast("Right Drawable Touch");
        return false;
    }

    private void setUpPlacesApi() {
        // Kept in a field because onActivityResult uses it to fetch coordinates for the chosen
        // place.
        placesClient = Places.createClient(requireActivity());

        destNameTV.setOnClickListener(view -> showPlacesSearchBar());
    }

    private void showPlacesSearchBar() {
        // Search asks only for id and name, limited to country "in". Coordinates are fetched in a
        // second request when the result arrives with request code 742.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(requireActivity());
        startActivityForResult(intent, 742);
    }


    private void checkPermissionsForContact(){
        // If granted, the contact picker opens. If permanently denied, a dialog points to app
        // settings. A plain denial does nothing, and a rationale request simply continues the
        // request.
        Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        openContactList();
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void openContactList() {
        Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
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
            }});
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
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        // Request code 101 has no case in onActivityResult, so nothing happens on return from
        // settings.
        startActivityForResult(intent, 101);
    }

    private void changeUICorrospondingToPickUp() {
        // Sets the pickup icon and button text on the inflated layout for the pickup step.
        dest_marker.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_src_icon));
        confirmAddressButton.setText(requireActivity().getResources().getString(R.string.confirmPickupAddress));
    }

    @Override
    public void onCameraIdle() {
        try {
            // The map centre becomes the pickup point and is reverse-geocoded into the address
            // field. Any exception thrown here is caught and ignored.
            if (mGoogleMap != null)
                makeLocationResultObject(new LatLng(mGoogleMap.getCameraPosition().target.latitude,mGoogleMap.getCameraPosition().target.longitude));
        } catch (Exception exception) {

        }
    }

    private void insertLocationIntoDatabase(LocationResult locationResult){
        SearchedLocation place = new SearchedLocation();
        place.setLatitude(String.valueOf(locationResult.getLatitude()));
        place.setLongitude(String.valueOf(locationResult.getLongitude()));
        // The id is the two coordinate strings joined, for example 12.97 and 77.59 give
        // "12.9777.59".
        place.setId(String.valueOf(locationResult.getLatitude())+String.valueOf(locationResult.getLongitude()));
        dedicatedRiderPlanViewModel.insert(place);
    }

    @Override
    public void onInfoWindowClose(Marker marker) {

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

    private void showShortToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case is keyed by the request code passed when the matching screen was started.
        switch (requestCode) {
            case 742:
                try {
                    // resultCode is not checked here; any exception while reading the place or
                    // building the request is caught and ignored.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

                    // Construct a request object, passing the place ID and fields array.
                    FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields)
                            .build();

                    // Runs asynchronously: on success the pickup point and address are updated and
                    // the camera animates to the place. The failure listener only prints the
                    // error.
                    placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                        Place place1 = response.getPlace();
                        makeLocationResultObject(place1.getLatLng());
                        moveCameraTo(place1.getLatLng());
                    }).addOnFailureListener((exception) -> {
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                            apiException.printStackTrace();
                            apiException.getStatusCode();
                        }
                    });
                } catch (Exception ignore) {
                }
                break;
            case PICK_CONTACT:
                // Only a successful pick carrying a contact URI is processed.
                if (resultCode == Activity.RESULT_OK && data!=null && data.getData()!=null) {
                    Uri contactData = data.getData();
                    Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // An empty display name leaves pickupName empty, which later blocks the
                        // update.
                        if(name!=null&&!name.isEmpty())
                            pickupName=name;

                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // The phone lookup runs only when the contact's HAS_PHONE_NUMBER column
                        // reads "1".
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = requireActivity().getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);
                            if(phones!=null) {
                                // Only the first phone row is read; "data1" is the column holding
                                // the number.
                                phones.moveToFirst();
                                String cNumber = phones.getString(phones.getColumnIndex("data1"));
                                if(cNumber!=null&&!cNumber.isEmpty()) {
                                    pickupNumber=cNumber;
                                    // The result and all three contact fields change only when
                                    // both name and number are non-empty. Otherwise the previous
                                    // contact stays.
                                    if(!pickupName.isEmpty()
                                            && !pickupNumber.isEmpty()){
                                        pickuplocationResult.setContactName(pickupName);
                                        pickuplocationResult.setContactNumber(pickupNumber);
                                        String displayContactName=pickuplocationResult.getContactName()+" ("+pickuplocationResult.getContactNumber()+")";
                                        contactTextInputEditText.setText(displayContactName);
                                        pickupcontactNameTextInputEditText.setText(pickuplocationResult.getContactName());
                                        pickupcontactNumberTextInputEditText.setText(pickuplocationResult.getContactNumber());
                                    }
                                }
                                System.out.println("number is:" + cNumber);
                                phones.close();
                            }
                        }

                    }
                }
                break;
            case 9654 :
                // Back from location settings, the current location is requested again.
                setCurrentLocation();
            break;
        }
    }

    @Override
    public void onLocationSelected(LocationResult info) {
        Log.e("Location from SavedAddress Fragment", String.valueOf(info.getLatitude())+" "+String.valueOf(info.getLongitude()));
        // A saved address is re-geocoded from its coordinates, so its stored address text is
        // replaced by a fresh lookup.
        makeLocationResultObject(new LatLng(info.getLatitude(),info.getLongitude()));
        onLocationFetched();
    }

    @Override
    public void onVolleyResultListener(Object toValidate, String tag) {
        // Any CommonResponse for the validation URL counts as accepted; the response content is
        // not inspected. Exceptions from saving or navigating are caught and ignored.
        if(tag.contains(Constants.VALIDATE_PICKUP_LOCATION)) {
            if (toValidate instanceof CommonResponse) {
                try{
                    // The address is stored only when the save checkbox is ticked, and always
                    // before the drop screen opens.
                    if (saveaddresscheckbox.isChecked()){
                        ((DedicatedRiderPlanActivity)requireActivity()).insertLocationIntoDatabase(pickuplocationResult,"Search PickUp Location");
                    }
                openDropLocationFragment();
                }catch(Exception e){

                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A String error is shown in a snackbar. For a CommonResponse the method calls itself with
        // the response's message, which is then shown the same way.
        if(error instanceof String){
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        }else if(error instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse)error).getMessage());
        }
    }
}
