/*
 * Keeps the form fields and one picked location in the activity, then builds a DeliveryDetail from
 * them and hands it to a new Repository with the activity as callback. The location arrives from
 * DestinationActivity through onActivityResult, and the map arrives later through getMapAsync and
 * onMapReady. Both of these call showLocation, so the marker is drawn by whichever comes last. The
 * server's reply and errors come back to the two VolleyResultCallBack methods.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.nortavan.R;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

/**
 * Adds a delivery address: the form fields and a location picked in DestinationActivity (shown
 * as a marker on the map). Closes with RESULT_OK once the server has saved it.
 */
public class AddAddressActivity extends BaseActivity implements VolleyResultCallBack, OnMapReadyCallback {

    /**
     * Request code checked in onActivityResult, so only DestinationActivity's answer can set the
     * location.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 100;

    private EditText fullNameEditText, mobileNumberEditText, houseNumberEditText, localityEditText,
            cityEditText, stateEditText, pincodeEditText, landmarkEditText;
    /**
     * Set in onMapReady; while it is null, showLocation only switches visibility and draws
     * nothing.
     */
    private GoogleMap googleMap;
    /** null until a location is picked. */
    private LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setBackHeader("Add Address Detail");
        fullNameEditText = findViewById(R.id.editTextFullName);
        mobileNumberEditText = findViewById(R.id.editTextMobileNumber);
        houseNumberEditText = findViewById(R.id.editTextHouseNo);
        localityEditText = findViewById(R.id.editTextLocality);
        cityEditText = findViewById(R.id.editTextCity);
        stateEditText = findViewById(R.id.editTextState);
        pincodeEditText = findViewById(R.id.editTextPincode);
        landmarkEditText = findViewById(R.id.editTextLandmark);
        findViewById(R.id.buttonSelectLocation).setOnClickListener(v -> launchSelectLocationActivity());
        findViewById(R.id.buttonSaveAddress).setOnClickListener(v -> onSaveClick());

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        if (fragment != null) fragment.getMapAsync(this);
        // Runs before the map is ready and while location is still null, so here it only hides the
        // map container and shows the select button.
        showLocation();
    }

    private void onSaveClick() {
        if (validateFields()) {
            // location is non-null here because validateFields fails without it. The text is sent
            // as typed and untrimmed, although a field holding only spaces fails validation.
            new Repository(getApplicationContext()).addDeliveryDetail(this, new DeliveryDetail(0,
                    text(fullNameEditText), text(localityEditText), text(cityEditText), text(stateEditText),
                    text(pincodeEditText), text(landmarkEditText), text(mobileNumberEditText),
                    text(houseNumberEditText), 1, location.latitude, location.longitude));
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString();
    }

    /** Marks every empty required field (all but landmark) and asks for a location if none is set. */
    private boolean validateFields() {
        boolean valid = true;
        // Each field is checked, without stopping at the first failure, so all empty ones are
        // marked at once: with city and pincode blank, both show the error and valid ends false.
        for (EditText field : new EditText[]{fullNameEditText, houseNumberEditText, localityEditText, cityEditText,
                stateEditText, pincodeEditText, mobileNumberEditText}) {
            boolean empty = text(field).trim().isEmpty();
            // Passing null clears an error left by an earlier attempt once the field has been
            // filled.
            field.setError(empty ? "Field cannot be empty" : null);
            valid &= !empty;
        }
        if (location == null) {
            valid = false;
            NortavanUtils.showSnackBar(this, "Please set your location on map");
        }
        return valid;
    }

    /** The map with its marker once a location is set; the select button before. */
    private void showLocation() {
        findViewById(R.id.mapContainer).setVisibility(location != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.buttonSelectLocation).setVisibility(location != null ? View.GONE : View.VISIBLE);
        if (location != null && googleMap != null) {
            // clear removes the marker of an earlier pick, so picking again leaves a single
            // marker.
            googleMap.clear();
            // Uses the same icon arguments as the pick-up marker in DeliveryDetailsActivity; zoom
            // 14, animated over 1000 ms.
            googleMap.addMarker(new MarkerOptions().position(location).title("").icon(Utils.getMapMarkerBitmap(this, -4, -1)));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14), 1000, null);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Tapping the map or the marker reopens the picker; the marker listener returns true, so
        // the map's default marker handling does not run.
        googleMap.setOnMapClickListener(latLng -> launchSelectLocationActivity());
        googleMap.setOnMarkerClickListener(marker -> {
            launchSelectLocationActivity();
            return true;
        });
        showLocation();
    }

    private void launchSelectLocationActivity() {
        startActivityForResult(new Intent(this, DestinationActivity.class), REQUEST_CODE_SELECT_LOCATION);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a reply lacking either extra, keeps the previous location, so the
        // 0 defaults below are never used.
        if (requestCode == REQUEST_CODE_SELECT_LOCATION && resultCode == RESULT_OK && data != null
                && data.hasExtra("lat") && data.hasExtra("lng")) {
            location = new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
            showLocation();
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Only CommonResponse replies count. Code 2000 closes the screen with RESULT_OK for the
        // caller; any other code is shown as an unserviced area and the form stays open.
        if (object instanceof CommonResponse) {
            if (((CommonResponse) object).getCode() == 2000) {
                setResult(RESULT_OK);
                finish();
            } else {
                NortavanUtils.showSnackBar(this, "We are currently not servicing this area");
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // A CommonResponse is unwrapped by calling this again with its message; a null message
        // matches neither branch, so nothing is shown.
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
