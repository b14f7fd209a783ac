/*
 * Collects a name, contact number and city and sends them as query parameters of a GET request
 * through the shared Volley wrapper, which reports back via onVolleyResultListener or
 * onVolleyErrorListener. The city comes from a spinner whose first entry is a placeholder, so
 * selectedLocation stays null until a real city is picked, and validation blocks submission until
 * then. A styled map is shown; tapping the map or a marker opens DestinationActivity for a result,
 * and the returned coordinates only move the camera. A successful response opens
 * ListingConfirmationActivity with a message and closes this screen.
 */
package in.nortavan.mobycy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.HeroRegistrationRequest;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class HeroRegistrationActivity extends BaseActivity
        implements VolleyResultCallBack,
        OnMapReadyCallback,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Request code tying the DestinationActivity launch to its result in onActivityResult; both
     * places must use this value.
     */
    public static final int REQUEST_CODE_SELECT_LOCATION = 100;

    @BindView(R.id.editTextName)
    EditText nameEditText;
    @BindView(R.id.editTextNumber)
    EditText numberEditText;
    @BindView(R.id.spinner)
    Spinner locationSpinner;
    @BindView(R.id.buttonSelectLocation)
    Button selectLocationButton;
    @BindView(R.id.mapContainer)
    FrameLayout mapContainer;

    /**
     * Null until onMapReady runs, which happens asynchronously, so camera moves requested before
     * then are skipped.
     */
    private GoogleMap googleMap;
    /**
     * Set from the location result, with -1 when an extra is missing; not sent in the registration
     * request.
     */
    private Double lat;
    private Double lng;

    /**
     * Null while the spinner placeholder is selected; validation uses this to reject submission.
     */
    private String selectedLocation;

    private List<String> locationList = new ArrayList<>();

    @OnClick(R.id.imageViewBack)
    void onBackClick(){
        onBackPressed();
    }

    @OnClick(R.id.buttonSelectLocation)
    void onLocationClick() {
        launchSelectLocationActivity();
    }

    @OnClick(R.id.buttonSubmit)
    void onSubmitClick() {
        // Validation shows its own snack bar on failure, so nothing more is needed here. The
        // untrimmed texts are sent, each encoded as a query parameter, e.g. name "A B" becomes
        // name=A%20B.
        if (!verifyDetails()) {
            return;
        } else {
            HeroRegistrationRequest request = new HeroRegistrationRequest();
            request.setName(nameEditText.getText().toString());
            request.setContactNumber(numberEditText.getText().toString());
            request.setLocation(selectedLocation);

            Uri.Builder uriBuilder = Uri.parse(Constants.REQUEST_HERO_REGISTRATION).buildUpon();
            uriBuilder.appendQueryParameter("name", request.getName());
            uriBuilder.appendQueryParameter("contactNumber", request.getContactNumber());
            uriBuilder.appendQueryParameter("location", request.getLocation());

            String requestURL = uriBuilder.build().toString();

            // The result arrives later through onVolleyResultListener with this activity as
            // callback, parsed as CommonResponse.
            NortavanVolley.getInstance().makingStringRequest(
                    this,
                    CommonResponse.class,
                    Request.Method.GET,
                    requestURL);
        }
    }

    @OnClick(R.id.buttonGetApp)
    void onGetAppClick() {
        // Opens the store app's listing; if no activity handles the market scheme, the same
        // listing opens as a web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.example.courier")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.courier")));
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows at a time.
     * Empty checks use trimmed text, so "   " counts as empty, while the mobile check gets the
     * untrimmed text.
     */
    private boolean verifyDetails() {

        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Name cannot be left empty");
            return false;
        }

        if (TextUtils.isEmpty(numberEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Contact number cannot be left empty");
            return false;
        }

        if (!NortavanUtils.getInstance().isValidMobile(numberEditText.getText().toString())) {
            NortavanUtils.showSnackBar(this, "Invalid Mobile Number");
            return false;
        }

        // Only the spinner sets selectedLocation; a point picked on the map does not satisfy this
        // check.
        if (TextUtils.isEmpty(selectedLocation)) {
            NortavanUtils.showSnackBar(this, "Location cannot be left empty");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_registration);
        ButterKnife.bind(this);

        // Must follow binding, since locationSpinner is null until ButterKnife.bind assigns it.
        locationSpinner.setOnItemSelectedListener(this);
        loadLocationSpinner();

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        // If the layout has no map fragment, no map callbacks are registered and googleMap stays
        // null.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("HeroRegistrationScreen");
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Matched with contains, so any requestType that includes the registration constant is
        // accepted.
        if (requestType.contains(Constants.REQUEST_HERO_REGISTRATION)) {
            if (object instanceof CommonResponse) {
                CommonResponse response = (CommonResponse) object;

                // Only a code of 2000 moves on; any other code, or an object that isn't a
                // CommonResponse, is ignored here without a message.
                if (response.getCode() == 2000) {
                    startActivity(new Intent(this, ListingConfirmationActivity.class)
                            .putExtra("display_message",
                                    "Details submitted successfully.\n\nOur team will contact you shortly."));
                    finish();
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // A CommonResponse is reduced to its message and passed back through this method, so it is
        // shown by the String branch; a null message shows nothing.
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) object;
            onVolleyErrorListener(response.getMessage());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Stored before styling so moveCameraTo can use it even if a later step throws.
            this.googleMap = googleMap;

            googleMap.getUiSettings()
                    .setMyLocationButtonEnabled(false);
            googleMap.getUiSettings()
                    .setMapToolbarEnabled(false);

            googleMap.setBuildingsEnabled(false);
            googleMap.setIndoorEnabled(false);
            googleMap.setTrafficEnabled(false);

            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
            // Map and marker taps both route to the location picker rather than placing markers.
            googleMap.setOnMapClickListener(this);
            googleMap.setOnMarkerClickListener(this);
        } catch (Exception e) {
        }
    }

    private void moveCameraTo(LatLng latLng) {
        // Uses a fixed zoom of 17.
        moveCameraTo(latLng, 17);
    }

    private void moveCameraTo(LatLng latLng, float zoom) {
        // Returns silently when the map isn't ready or no point is given.
        if (latLng == null || googleMap == null) return;
        CameraPosition cameraPosition;

        try {
            cameraPosition = new CameraPosition.Builder()
                    .target(latLng)      // Sets the center of the map to location user
                    .zoom(zoom)          // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            // Animates over 1000 ms with no completion callback.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three checks are needed: a cancelled or unrelated result, or a null intent, leaves
        // the camera where it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_LOCATION && intent != null) {
            try {
                // A missing extra yields -1, so a result without coordinates moves the camera to
                // (-1, -1).
                lat = intent.getDoubleExtra("lat", -1);
                lng = intent.getDoubleExtra("lng", -1);
                moveCameraTo(new LatLng(lat, lng));
            } catch (Exception e) {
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
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    private void launchSelectLocationActivity() {
        Intent intent = new Intent(this, DestinationActivity.class);

        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        // Must come right after startActivityForResult to replace the default transition with a
        // fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void loadLocationSpinner() {
        // Cleared first so repeated calls don't duplicate entries. Index 0 is the placeholder that
        // onItemSelected maps to null.
        locationList.clear();
        locationList.add("Please select your location");
        locationList.add("Gurugram");
        locationList.add("Delhi");
        locationList.add("Noida");

        // Creating adapter for spinner
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, locationList);
        // Drop down layout style - list view with radio button
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        locationSpinner.setAdapter(typeAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the placeholder; e.g. position 2 stores "Delhi", the list entry at that
        // index.
        if (position == 0) {
            selectedLocation = null;
        } else {
            selectedLocation = locationList.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows a dialog that closes only through its close icon.
     */
    private void showOnboardingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_hero_onboarding);

        ImageView closeImageView = dialog.findViewById(R.id.close);

        closeImageView.setOnClickListener(view -> dialog.dismiss());

        // Swallow key events so the dialog cannot be dismissed with the back key
        dialog.setOnKeyListener((d, keyCode, keyEvent) -> true);

        Display display = getWindowManager().getDefaultDisplay();

        // Size in pixels: e.g. a 1080 x 1920 display gives a 1000 x 1536 dialog. The transparent
        // background lets the layout's own shape show instead of the default window background.
        int width = display.getWidth() - 80;
        int height = (int) (display.getHeight() * 0.8);

        Window window = dialog.getWindow();
        window.setLayout(width, height);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
    }
}
