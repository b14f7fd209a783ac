/*
 * Lets the user edit or delete a saved delivery address. onCreate fills the form from the
 * DeliveryDetail passed in the intent and requests the map. onResume chooses between showing the
 * map with a single marker and showing the select-location button; onMapReady and onActivityResult
 * call it again to redraw. Map taps, marker taps and the button all open DestinationActivity,
 * whose returned coordinates replace lat and lng. Save validates the form and sends an update
 * through Repository, and delete sends the address id; both replies arrive at the same Volley
 * callbacks, which close the screen with RESULT_OK on success.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

public class EditAddressActivity extends BaseActivity implements VolleyResultCallBack, OnMapReadyCallback,
    GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

  @BindView(R.id.editTextFullName)
  EditText fullNameEditText;
  @BindView(R.id.editTextMobileNumber)
  EditText mobileNumberEditText;
  @BindView(R.id.editTextHouseNo)
  EditText houseNumberEditText;
  @BindView(R.id.editTextLocality)
  EditText localityEditText;
  @BindView(R.id.editTextCity)
  EditText cityEditText;
  @BindView(R.id.editTextState)
  EditText stateEditText;
  @BindView(R.id.editTextPincode)
  EditText pincodeEditText;
  @BindView(R.id.editTextLandmark)
  EditText landmarkEditText;
  @BindView(R.id.buttonSaveAddress)
  Button saveAddressButton;
  @BindView(R.id.buttonDeleteAddress)
  Button deleteAddressButton;
  @BindView(R.id.buttonSelectLocation)
  Button selectLocationButton;
  @BindView(R.id.mapContainer)
  FrameLayout mapContainer;

  /**
   * Null until onMapReady runs, so a redraw before then only toggles visibility.
   */
  private GoogleMap googleMap;
  private DeliveryDetail deliveryDetail;
  /**
   * Set only when onResume draws on a ready map with valid coordinates. validateFields requires it
   * before saving.
   */
  private Marker locationMarker;
  /**
   * Boxed so that null can mean no coordinates yet. onResume also treats -1 as unset, so a lat of
   * null or -1 keeps the map hidden and the button visible.
   */
  private Double lat;
  private Double lng;

  /**
   * Intent extra key under which callers pass the DeliveryDetail to edit.
   */
  public static final String BUNDLE_KEY_DELIVERY_DETAIL = "BUNDLE_KEY_DELIVERY_DETAIL";
  /**
   * Request code that onActivityResult matches to read the chosen coordinates.
   */
  public static final int REQUEST_CODE_SELECT_LOCATION = 100;

  @OnClick(R.id.buttonSaveAddress)
  void onSaveClick() {
    // The repository is called only when validation passes. Its reply comes back through
    // onVolleyResultListener or onVolleyErrorListener on this activity.
    if (validateFields()) {
      new Repository(getApplicationContext())
          .updateDeliveryDetail(this, getUpdatedValues());
    }
  }

  @OnClick(R.id.buttonSelectLocation)
  void onLocationClick() {
    launchSelectLocationActivity();
  }

  /**
   * Builds the payload from the form, keeping the address id and status from the DeliveryDetail
   * read in onCreate, so that detail must be present. Coordinates come from the marker, or -1 when
   * there is none; onSaveClick only calls this after validateFields has confirmed a marker.
   */
  private DeliveryDetail getUpdatedValues() {
    return new DeliveryDetail(
        deliveryDetail.getAddrId(),
        fullNameEditText.getText().toString(),
        localityEditText.getText().toString(),
        cityEditText.getText().toString(),
        stateEditText.getText().toString(),
        pincodeEditText.getText().toString(),
        landmarkEditText.getText().toString(),
        mobileNumberEditText.getText().toString(),
        houseNumberEditText.getText().toString(),
        deliveryDetail.getStatus(),
        locationMarker != null ? locationMarker.getPosition().latitude : -1,
        locationMarker != null ? locationMarker.getPosition().longitude : -1
    );
  }

  @OnClick(R.id.buttonDeleteAddress)
  void onDeleteClick() {
    // Deletes by the original address id. A success reply (code 2000) closes the screen the same
    // way a save does.
    new Repository(getApplicationContext())
        .deleteDeliveryDetail(this, deliveryDetail.getAddrId());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_address);
    ButterKnife.bind(this);
    setBackHeader("Edit Address Detail");

    // When the extra is absent, deliveryDetail stays null, the form stays empty and lat and lng
    // stay null, so the map is hidden.
    if (getIntent() != null && getIntent().hasExtra(BUNDLE_KEY_DELIVERY_DETAIL)) {
      deliveryDetail = getIntent().getParcelableExtra(BUNDLE_KEY_DELIVERY_DETAIL);
    }

    if (deliveryDetail != null) {
      fullNameEditText.setText(deliveryDetail.getName());
      mobileNumberEditText.setText(deliveryDetail.getMobile());
      houseNumberEditText.setText(deliveryDetail.getAddr());
      localityEditText.setText(deliveryDetail.getArea());
      cityEditText.setText(deliveryDetail.getCity());
      stateEditText.setText(deliveryDetail.getState());
      pincodeEditText.setText(deliveryDetail.getPincode());
      landmarkEditText.setText(deliveryDetail.getLandmark());
      lat = deliveryDetail.getLat();
      lng = deliveryDetail.getLng();
    }

    // getMapAsync returns at once and the map arrives later in onMapReady, which is why onResume
    // checks googleMap for null.
    SupportMapFragment fragment =
        (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);

    if (fragment != null) {
      fragment.getMapAsync(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    FirebaseCrashlytics.getInstance().log("EditAddressScreen");
    // Also called from onMapReady and onActivityResult to redraw. The map is shown only when both
    // coordinates are set and neither is -1.
    if (lat != null && lng != null && lat != -1 && lng != -1) {
      mapContainer.setVisibility(View.VISIBLE);
      selectLocationButton.setVisibility(View.GONE);
      // The map may not be ready on the first onResume, so only visibility changes then;
      // onMapReady repeats this call to add the marker.
      if (googleMap != null) {
        LatLng latLng = new LatLng(lat, lng);
        // Clearing first keeps at most one marker after repeated redraws from onResume, onMapReady
        // and onActivityResult.
        googleMap.clear();
        locationMarker = googleMap.addMarker(
            new MarkerOptions()
                .position(latLng)
                .title("")
                .icon(Utils.getMapMarkerBitmap(this, -4, -1))
        );
        // Zoom 14 is used here rather than the default of 17 in the one-argument moveCameraTo.
        moveCameraTo(latLng, 14);
      }
    } else {
      mapContainer.setVisibility(View.GONE);
      selectLocationButton.setVisibility(View.VISIBLE);
    }
  }

  private boolean validateFields() {
    boolean allFieldsAreValid = true;
    // Each field is checked even after an earlier one fails, so every empty field shows its error
    // at once. trim makes whitespace-only input count as empty. Landmark is not checked and may be
    // blank.
    if (fullNameEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      fullNameEditText.setError("Field cannot be empty");
    } else {
      fullNameEditText.setError(null);
    }
    if (houseNumberEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      houseNumberEditText.setError("Field cannot be empty");
    } else {
      houseNumberEditText.setError(null);
    }
    if (localityEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      localityEditText.setError("Field cannot be empty");
    } else {
      localityEditText.setError(null);
    }
    if (cityEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      cityEditText.setError("Field cannot be empty");
    } else {
      cityEditText.setError(null);
    }
    if (stateEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      stateEditText.setError("Field cannot be empty");
    } else {
      stateEditText.setError(null);
    }
    if (pincodeEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      pincodeEditText.setError("Field cannot be empty");
    } else {
      pincodeEditText.setError(null);
    }
    if (mobileNumberEditText.getText().toString().trim().isEmpty()) {
      allFieldsAreValid = false;
      mobileNumberEditText.setError("Field cannot be empty");
    } else {
      mobileNumberEditText.setError(null);
    }
    // A missing marker also blocks saving, since getUpdatedValues would otherwise send -1
    // coordinates.
    if (locationMarker == null) {
      allFieldsAreValid = false;
      NortavanUtils.showSnackBar(this, "Please set your location on map");
    }
    return allFieldsAreValid;
  }

  @Override
  public void onVolleyResultListener(Object object, String requestType) {
    if (object instanceof CommonResponse) {
      CommonResponse commonResponse = (CommonResponse) object;
      // Only code 2000 counts as success. Any other code, from either save or delete, shows the
      // same not-servicing message and keeps the screen open.
      if (commonResponse.getCode() == 2000) {
        setResult(RESULT_OK);
        finish();
      } else {
        NortavanUtils.showSnackBar(this, "We are currently not servicing this area");
      }
    }
  }

  @Override
  public void onVolleyErrorListener(Object object) {
    if (object instanceof String) {
      NortavanUtils.showSnackBar(this, object.toString());
    } else if (object instanceof CommonResponse) {
      CommonResponse commonResponse = (CommonResponse) object;
      // Recurses with the message so it is shown as a String. A null message fails the instanceof
      // check, and nothing is shown.
      onVolleyErrorListener(commonResponse.getMessage());
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    try {
      // The field is assigned before onResume is called so the redraw can place the marker and
      // move the camera.
      this.googleMap = googleMap;
      googleMap.getUiSettings().setMyLocationButtonEnabled(false);
      googleMap.getUiSettings().setMapToolbarEnabled(false);
      googleMap.setBuildingsEnabled(false);
      googleMap.setIndoorEnabled(false);
      googleMap.setTrafficEnabled(false);
      googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
      googleMap.setOnMapClickListener(this);
      googleMap.setOnMarkerClickListener(this);
      onResume();
    } catch (Exception e) {
    }
  }

  private void moveCameraTo(LatLng latLng) {
    // Default zoom of 17 for callers that give no level.
    moveCameraTo(latLng, 17);
  }

  private void moveCameraTo(LatLng latLng, float zoomLevel) {
    // Does nothing while the map is not ready or when no position is given. Otherwise the camera
    // animates over 1000 ms.
    if (latLng != null && googleMap != null) {
      try {
        CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(latLng)
            .zoom(zoomLevel)
            .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, such as a cancelled picker, leave the previous coordinates
    // unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_SELECT_LOCATION:
          if (data == null) break;
          try {
            // Missing extras become -1, which onResume treats as unset, so the map is hidden
            // again.
            lat = data.getDoubleExtra("lat", -1);
            lng = data.getDoubleExtra("lng", -1);
            // Redraws at once with the new coordinates, replacing the old marker.
            onResume();
          } catch (Exception e) {
          }
          break;
      }
    }
  }

  @Override
  public void onMapClick(LatLng latLng) {
    launchSelectLocationActivity();
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    launchSelectLocationActivity();
    // Returning true consumes the click, so the map does not also run its default marker
    // behaviour.
    return true;
  }

  private void launchSelectLocationActivity() {
    // The picker's result returns to onActivityResult under REQUEST_CODE_SELECT_LOCATION.
    startActivityForResult(
        new Intent(this, DestinationActivity.class),
        REQUEST_CODE_SELECT_LOCATION);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
