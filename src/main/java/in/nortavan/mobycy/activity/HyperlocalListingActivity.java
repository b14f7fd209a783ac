/*
 * Collects a merchant's details and an optional store location, checks them, and posts them as a
 * Merchant to the hyperlocal listing endpoint through NortavanVolley, with this activity passed as
 * the result callback. Tapping the pick button, the map or its marker opens DestinationActivity
 * for a result. onActivityResult stores the returned coordinates in storeLat and storeLng and
 * calls onResume, which swaps the pick button for a map with a marker once both are set. The map
 * arrives asynchronously in onMapReady, and onResume draws the marker only if the map is already
 * there. A response code of 2000 opens a confirmation screen and closes this one.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Merchant;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class HyperlocalListingActivity extends BaseActivity implements VolleyResultCallBack,
        OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    /**
     * Ties launchSelectLocationActivity to onActivityResult; results carrying any other request
     * code are ignored there.
     */
    public static final int REQUEST_CODE_SELECT_LOCATION = 100;
    /**
     * Null until onMapReady runs. onResume and moveCameraTo both check it before touching the map.
     */
    private GoogleMap googleMap;

    @BindView(R.id.editTextName)
    EditText nameEditText;
    @BindView(R.id.editTextNumber)
    EditText numberEditText;
    @BindView(R.id.editTextStoreName)
    EditText storeNameEditText;
    @BindView(R.id.editTextCity)
    EditText cityEditText;
    @BindView(R.id.editTextArea)
    EditText areaEditText;
    @BindView(R.id.editTextProducts)
    EditText productsEditText;
    @BindView(R.id.checkBoxListing)
    CheckBox listingCheckBox;
    @BindView(R.id.buttonSelectLocation)
    Button selectLocationButton;
    @BindView(R.id.mapContainer)
    FrameLayout mapContainer;
    /**
     * Null until a location is picked. Both onResume and onSubmitClick treat -1 the same as null,
     * meaning no location.
     */
    private Double storeLat, storeLng;

    @OnClick(R.id.imageViewBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.buttonSelectLocation)
    void onLocationClick() {
        launchSelectLocationActivity();
    }

    /**
     * Builds and sends the request only after verifyDetails passes. The texts are sent as typed,
     * so leading and trailing spaces reach the server even though validation trimmed them. For
     * example, a checked box turns the base URL into the base URL plus "?listStore=true".
     */
    @OnClick(R.id.buttonSubmit)
    void onSubmitClick() {
        if (verifyDetails()) {
            Merchant merchant = new Merchant();
            merchant.setMerchantName(nameEditText.getText().toString());
            merchant.setShopMobile(numberEditText.getText().toString());
            merchant.setShopName(storeNameEditText.getText().toString());
            merchant.setShopCity(cityEditText.getText().toString());
            merchant.setShopArea(areaEditText.getText().toString());
            merchant.setCategoryName(productsEditText.getText().toString());
            // A missing coordinate is sent as -1, the same sentinel onResume reads as unset, so
            // the store can be submitted without a location.
            merchant.setShopLat(storeLat != null ? storeLat : -1);
            merchant.setShopLon(storeLng != null ? storeLng : -1);
            Uri.Builder builder = Uri.parse(Constants.REQUEST_HYPERLOCAL_LISTING).buildUpon();
            // String.valueOf on the boolean yields the literal "true" or "false".
            builder.appendQueryParameter("listStore", String.valueOf(listingCheckBox.isChecked()));
            String URL = builder.build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class,
                    Request.Method.POST, URL, merchant);
        }
    }

    /**
     * Checks the six fields in form order and stops at the first one that is empty after trimming,
     * so only one snackbar shows per tap. A field of only spaces, such as "   ", counts as empty.
     * The number is only checked for presence, not for format.
     */
    private boolean verifyDetails() {
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Name cannot be left empty");
            return false;
        } else if (TextUtils.isEmpty(numberEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Contact number cannot be left empty");
            return false;
        } else if (TextUtils.isEmpty(storeNameEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Store Name cannot be left empty");
            return false;
        } else if (TextUtils.isEmpty(cityEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "City cannot be left empty");
            return false;
        } else if (TextUtils.isEmpty(areaEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Area cannot be left empty");
            return false;
        } else if (TextUtils.isEmpty(productsEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Products cannot be left empty");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyperlocal_listing);
        ButterKnife.bind(this);
        // If the layout has no map fragment, googleMap stays null and onResume never draws a
        // marker, though the map container can still be shown.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Also called directly from onActivityResult so that a newly picked location is shown at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A coordinate of exactly -1 counts as unset. Such a coordinate hides the map and shows
        // the pick button instead.
        if (storeLat == null || storeLng == null || storeLat == -1 || storeLng == -1) {
            mapContainer.setVisibility(View.GONE);
            selectLocationButton.setVisibility(View.VISIBLE);
        } else {
            mapContainer.setVisibility(View.VISIBLE);
            selectLocationButton.setVisibility(View.GONE);
            if (googleMap != null) {
                LatLng latLng = new LatLng(storeLat, storeLng);
                // Removes the previous marker so that picking again leaves only one marker on the
                // map.
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title("")
                        .icon(Utils.getMapMarkerBitmap(this, -4, -1)));
                // Zoom 14 here gives a wider view than the zoom of 17 in the one-argument
                // overload.
                moveCameraTo(latLng, 14);
            }
        }
    }

    /**
     * The request type is matched with contains rather than equality. Any response that is not a
     * CommonResponse with code 2000 is ignored without feedback. finish removes the form, so going
     * back from the confirmation does not return to it.
     */
    @Override
    public void onVolleyResultListener(Object result, String requestType) {
        if (requestType.contains(Constants.REQUEST_HYPERLOCAL_LISTING)) {
            if (result instanceof CommonResponse && ((CommonResponse) result).getCode() == 2000) {
                Intent intent = new Intent(this, ListingConfirmationActivity.class);
                intent.putExtra("display_message",
                        "Details submitted successfully.\n\nOur team will contact you shortly.");
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * A CommonResponse is turned into its message and passed back through this method as a String.
     * If that message is null, neither branch matches and nothing is shown. Other error types are
     * ignored.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, error.toString());
        } else if (error instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) error;
            onVolleyErrorListener(response.getMessage());
        }
    }

    /**
     * googleMap is assigned before any setting is applied, so the reference is kept even if a
     * later step, such as loading the style resource, throws and the exception is swallowed. Map
     * and marker taps are routed to this activity.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setBuildingsEnabled(false);
            googleMap.setIndoorEnabled(false);
            googleMap.setTrafficEnabled(false);
            googleMap.setMapStyle(MapStyleOptions
                    .loadRawResourceStyle(this, R.raw.map_style));
            googleMap.setOnMapClickListener(this);
            googleMap.setOnMarkerClickListener(this);
        } catch (Exception ignore) {
        }
    }

    /**
     * Uses a default zoom of 17.
     */
    private void moveCameraTo(LatLng latLng) {
        moveCameraTo(latLng, 17);
    }

    /**
     * Does nothing if the point or the map is null. Otherwise it animates over 1000 ms with no
     * completion callback.
     */
    private void moveCameraTo(LatLng latLng, float zoomLevel) {
        if (latLng != null && googleMap != null) {
            try {
                CameraPosition position = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(zoomLevel)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only an OK result for the location request is used. A missing "lat" or "lng" extra defaults
     * to -1, which onResume treats as unset. For example, a result with only "lat" keeps the pick
     * button visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_LOCATION) {
            if (data != null) {
                try {
                    storeLat = data.getDoubleExtra("lat", -1);
                    storeLng = data.getDoubleExtra("lng", -1);
                    onResume();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Any tap on the map reopens the picker rather than moving the marker.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        launchSelectLocationActivity();
    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        launchSelectLocationActivity();
        return true;
    }

    /**
     * Both the button and map taps come here. The fade replaces the default activity transition.
     */
    private void launchSelectLocationActivity() {
        Intent intent = new Intent(this, DestinationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
