/*
 * Shows the driver, vehicle and progress of the current ride on a map, reading the ride from
 * shared preferences under LAST_KNOWN_RIDE_DETAIL. updateUI loads that record into
 * savedRideDetails and fills the views, while onMapReady and the location receiver read it, so the
 * map callback and broadcasts depend on updateUI having run. The source and destination markers
 * are created by whichever of updateUI and onMapReady first finds the map ready. A
 * LOCATION_UPDATES broadcast, received only between onResume and onPause, moves the live marker
 * when it names this ride. Cancelling sends a request whose reply is saved back under the same
 * key.
 */
package in.nortavan.mobycy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DriverDetailsActivity extends BaseActivity implements OnMapReadyCallback, VolleyResultCallBack {

    private final static String TAG = "DriverDetailsActivity";

    @BindView(R.id.imageViewDriver)
    ImageView driverImageView;
    @BindView(R.id.textViewDriverName)
    TextView driverNameTextView;
    @BindView(R.id.textViewDriverNumber)
    TextView driverNumberTextView;
    @BindView(R.id.buttonDestination)
    Button destinationButton;
    @BindView(R.id.buttonSource)
    Button sourceButton;
    @BindView(R.id.imageViewTaxi)
    ImageView taxiImageView;
    @BindView(R.id.textViewTaxiName)
    TextView taxiNameTextView;
    @BindView(R.id.textViewTaxiNumber)
    TextView taxiNumberTextView;
    @BindView(R.id.textViewSOS)
    TextView sosTextView;
    @BindView(R.id.textViewFare)
    TextView fareTextView;
    @BindView(R.id.textViewMessage)
    TextView messageTextView;
    @BindView(R.id.textViewNumber)
    TextView paymentModeTextView;
    @BindView(R.id.imageViewPayment)
    ImageView paymentImageView;
    @BindView(R.id.buttonCancel)
    Button cancelButton;

    /**
     * googleMap stays null until onMapReady, and setMarker returns null until then, which is why
     * each marker field is checked for null before it is created.
     */
    private GoogleMap googleMap;
    private LatLng currentLocation;

    private RideDetail savedRideDetails;

    /**
     * Each marker is created once and then reused; onBoundsClick and the camera buttons skip any
     * marker that is still null.
     */
    private Marker currentLocationMarker;
    private Marker srcMarker;
    private Marker destMarker;

    /**
     * Cleared by onNewIntent, which Android calls before the following onResume, so that onResume
     * skips a second fetch; onResume then sets it back to true.
     */
    private boolean fetchRideDetail = true;

    @OnClick(2131364024)
    void onCallDriverClick() {

    }

    @OnClick(R.id.buttonCancel)
    void onCancelClick() {

        // Without a network the tap does nothing; otherwise a progress indicator is shown and the
        // reply is matched by URL in onVolleyResultListener.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, 0, Constants.CANCEL_TAXI_REQUEST, null);
        }
    }

    @OnClick(R.id.back_button)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.textViewSOS)
    void onSOSClick() {
        showSOSDialog();
    }

    @OnClick(R.id.button_location)
    void onLocationClick() {
        if (googleMap != null && currentLocationMarker != null) {
            moveCameraTo(currentLocationMarker.getPosition(), 16.0F);
        }
    }

    @OnClick(R.id.button_bounds)
    void onBoundsClick() {
        if (googleMap != null) {
            // Points are added in source, live, destination order; with one point the bounds
            // collapse to it, and with none moveCameraToRoute returns early.
            List<LatLng> lstLatLngRoute = new ArrayList<>();
            if (srcMarker != null)
                lstLatLngRoute.add(srcMarker.getPosition());
            if (currentLocationMarker != null)
                lstLatLngRoute.add(currentLocationMarker.getPosition());
            if (destMarker != null)
                lstLatLngRoute.add(destMarker.getPosition());

            moveCameraToRoute(lstLatLngRoute);
        }
    }

    @OnClick(R.id.buttonSource)
    void onSourceClick() {
        if (googleMap != null) {
            if (srcMarker != null) {
                moveCameraTo(srcMarker.getPosition(), 16.0F);
            }
        }
    }

    @OnClick(R.id.buttonDestination)
    void onDestClick() {
        if (googleMap != null) {
            if (destMarker != null) {
                moveCameraTo(destMarker.getPosition(), 16.0F);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_details);
        ButterKnife.bind(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("DriverDetailsScreen");
        registerLocationReceiver();

        // On a normal resume the ride detail is fetched again through Utils.getRiderDetail, and
        // updateUI then redraws from the record currently saved in preferences.
        if (fetchRideDetail) {
            Utils.getRiderDetail(getApplicationContext());
            updateUI();
        }
        fetchRideDetail = true;
    }

    private void registerLocationReceiver() {
        IntentFilter intentFilter = new IntentFilter("LOCATION_UPDATES");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the matching
        // unregister happens in onPause.
        ContextCompat.registerReceiver(this, locationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Turns off the built-in location button and toolbar, along with the buildings, indoor and
        // traffic layers.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setBuildingsEnabled(false);
        googleMap.setIndoorEnabled(false);
        googleMap.setTrafficEnabled(false);

        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }


        // This repeats the marker setup in updateUI; when updateUI ran before the map was ready
        // its setMarker calls returned null, so the markers are placed here instead.
        Ride currentRide = savedRideDetails.getData().getRide();

        if (currentRide != null) {
            if (srcMarker == null && currentRide.getStartLatitude() != null && currentRide.getStartLongitude() != null) {
                // Mark Source

                srcMarker = setMarker(new LatLng(currentRide.getStartLatitude(), currentRide.getStartLongitude()), false, Utils.getMapMarkerBitmap(this, -4, -1));
            }
            if (destMarker == null && currentRide.getEndLatitude() != null && currentRide.getEndLongitude() != null) {
                // Mark Destination
                destMarker = setMarker(new LatLng(currentRide.getEndLatitude(), currentRide.getEndLongitude()), false, Utils.getMapMarkerBitmap(this, -5, -1));
            }
        }
        // The first camera move goes to the pickup point only when no live location marker exists
        // yet; otherwise the receiver has already centred on the live position.
        if (currentLocationMarker == null && srcMarker != null) {
            moveCameraTo(srcMarker.getPosition(), 16.0F);
        }
    }

    private Marker setMarker(LatLng location, boolean shouldPan, BitmapDescriptor icon) {
        if (googleMap != null) {

            // shouldPan moves the camera at zoom 16 before the marker is added; the new marker is
            // returned, or null when the map is not ready.
            if (shouldPan)
                moveCameraTo(new LatLng(location.latitude, location.longitude), 16.0F);

            return googleMap.addMarker(new MarkerOptions().position(location).icon(icon));
        }
        return null;
    }

    private void moveCameraTo(LatLng location, float zoomLevel) {
        try {
            // Jumps to the target and then animates to the same position over 1000 ms; a null map
            // raises NullPointerException, which is caught and printed, so a camera request made
            // before onMapReady is dropped.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(location).zoom(zoomLevel).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void moveCameraToRoute(List<LatLng> lstLatLngRoute) {
        if (lstLatLngRoute.isEmpty()) return;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng lstLatLng : lstLatLngRoute)
            boundsBuilder.include(lstLatLng);

        // A padding of 300 pixels keeps the markers away from the edges of the map view.
        int routePadding = 300;
        LatLngBounds latLngBounds = boundsBuilder.build();

        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
    }

    @Override
    public void onVolleyResultListener(Object result, String calledServer) {
        // The reply is matched by checking that the called URL contains the cancel endpoint; other
        // URLs and non-RideDetail results are ignored.
        if (calledServer.contains(Constants.CANCEL_TAXI_REQUEST)) {
            if (result instanceof RideDetail) {
                RideDetail rideDetail = (RideDetail) result;
                // Saving under the key that updateUI reads means the next updateUI draws from this
                // reply; notifyRideDetail receives the reply code.
                NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
                Utils.notifyRideDetail(getApplicationContext(), rideDetail.getCode());
            }
        }
    }


    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        // Strings go to a snackbar; a CommonResponse is unwrapped to its message and passed back
        // through this method, and a null message shows nothing.
        if (errorResponse instanceof String) {
            NortavanUtils.showSnackBar(this, errorResponse.toString());
        } else if (errorResponse instanceof CommonResponse) {
            CommonResponse errorResponseDTO = (CommonResponse) errorResponse;
            onVolleyErrorListener(errorResponseDTO.getMessage());
        }
    }

    @Override
    protected void onPause() {
        // Paired with the register in onResume, so updates are received only while the screen is
        // in front.
        if (locationReceiver != null) unregisterReceiver(locationReceiver);
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Redraws from the saved preferences without a fetch and stops the following onResume from
        // fetching.
        fetchRideDetail = false;
        updateUI();
    }

    private void updateUI() {

        // Reads the record saved in preferences; the rest of this method and the map code assume
        // that it and its data are present.
        savedRideDetails = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);

        // The response code picks the message and whether cancel is shown; any code other than the
        // four handled below leaves both unchanged.
        int currentRideProgress = savedRideDetails.getCode();

        DriverDetail driver = savedRideDetails.getData().getDriverDetail();
        Ride currentRide = savedRideDetails.getData().getRide();

        if (currentRide != null) {
            // Markers are created only once; if the map is not ready yet, setMarker returns null
            // and onMapReady places them later.
            if (srcMarker == null && currentRide.getStartLatitude() != null && currentRide.getStartLongitude() != null) {
                // Mark Source

                srcMarker = setMarker(new LatLng(currentRide.getStartLatitude(), currentRide.getStartLongitude()), false, Utils.getMapMarkerBitmap(this, -4, -1));
            }
            if (destMarker == null && currentRide.getEndLatitude() != null && currentRide.getEndLongitude() != null) {
                // Mark Destination
                destMarker = setMarker(new LatLng(currentRide.getEndLatitude(), currentRide.getEndLongitude()), false, Utils.getMapMarkerBitmap(this, -5, -1));
            }
        }


        if (driver != null) {
            // The image URL is FILE_URL followed by the driver's image id; profilepic is shown
            // while loading and if loading fails.
            Glide.with(getApplicationContext())
                    .load(Constants.FILE_URL + driver.getDriverImageId())
                    .placeholder(R.drawable.profilepic).error(R.drawable.profilepic)
                    .into(driverImageView);
            sourceButton.setText(driver.getSrcAddress());
            destinationButton.setText(driver.getDestAddress());
            destinationButton.setText(driver.getDestAddress());
            taxiNameTextView.setText(Utils.getFleetTitle(this, driver.getFleetType(), -1));
            taxiNumberTextView.setText(driver.getFleetQrCode());
            taxiImageView.setImageResource(Utils.getFleetImage(this, driver.getFleetType(), -1));
            driverNameTextView.setText(driver.getDriverName());
            driverNumberTextView.setText(driver.getDriverMobile());

            if (currentRideProgress == 40003) {
                // The estimated pickup time is parsed as UTC in "yyyy-MM-dd HH:mm:ss" and shown in
                // device time as "hh:mm a". For example, 14:30 UTC on a device at UTC+05:30 shows
                // 08:00 PM. A parse failure leaves the previous message in place.
                DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
                DateFormat DESTFORMAT = new SimpleDateFormat("hh:mm a", Locale.US);
                DESTFORMAT.setTimeZone(TimeZone.getDefault());
                try {
                    Date date = FORMAT.parse(driver.getEstimatedPickupTime());
                    messageTextView.setText(String.format(Locale.US, "%s will reach your location at %s", driver.getDriverName(), DESTFORMAT.format(date)));

                } catch (Exception e) {
                }
                cancelButton.setVisibility(View.VISIBLE);
            } else if (currentRideProgress == 40004) {
                messageTextView.setText(String.format(Locale.US, "%s has reached your location", driver.getDriverName()));

                cancelButton.setVisibility(View.VISIBLE);
            } else if (currentRideProgress == 40006) {
                messageTextView.setText("Your ride is in progress");

                cancelButton.setVisibility(View.GONE);
            } else if (currentRideProgress == 40007) {

                // Math.round makes the pending amount a whole number; 149.5 becomes 150, so the
                // text reads "Please pay" followed by the rupee symbol string, 150 and "to the
                // driver".
                if (currentRide != null)
                    messageTextView.setText(String.format(Locale.US, "Please pay %s%d to the driver", getResources().getString(R.string.symbol_rupee), Math.round(currentRide.getPendingAmount())));

                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles LOCATION_UPDATES broadcasts carrying latitude, longitude and a comma-separated
     * rideIds list; any exception, including one from a missing rideIds extra or a non-numeric id,
     * is printed and the update is dropped.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("LOCATION_UPDATES")) {
                try {
                    // An empty extra parses as 0 and "12.97" as 12.97.
                    // Anything that cannot be parsed throws, and the catch below drops the update.
                    double latitude = Utils.parseCoordinate(intent.getStringExtra("latitude"));
                    double longitude = Utils.parseCoordinate(intent.getStringExtra("longitude"));

                    // For rideIds "12,57", each id is parsed with Long.valueOf and compared with
                    // the current ride id; the first match updates the marker and the loop stops.
                    for (String rideId : intent.getStringExtra("rideIds").split(",")) {
                        if (savedRideDetails.getData().getRide().getRideId().equals(Long.valueOf(rideId))) {
                            // This Code Block Executes Only if the rideIds contains the current RideID
                            currentLocation = new LatLng(latitude, longitude);
                            // The first matching update creates the marker and pans at zoom 16;
                            // later ones move it and recentre at the map's current zoom, so a zoom
                            // the rider chose is kept.
                            if (currentLocationMarker == null)
                                currentLocationMarker = setMarker(currentLocation, true, Utils.getMapMarkerBitmap(context.getApplicationContext(), -1, 1));
                            else {
                                currentLocationMarker.setPosition(currentLocation);
                                moveCameraTo(currentLocationMarker.getPosition(), googleMap.getCameraPosition().zoom);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void showSOSDialog() {
        try {
            final String msg = "In case it's absolutely necessary, you can speak to Northwind team for instant help.";

            // Builds a dialog with a Call action whose onSuccessClick places a call through
            // callANumber; any exception thrown here is swallowed.
            new Utils.AlertDialog(this, msg, "Call", null, false, "") {
                @Override
                public void onSuccessClick(View view) {
                    NortavanUtils.getInstance().callANumber(DriverDetailsActivity.this);
                }
            };
        } catch (Exception e) {
        }
    }
}
