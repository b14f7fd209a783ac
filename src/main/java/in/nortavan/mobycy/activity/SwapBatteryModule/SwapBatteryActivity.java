/*
 * Drives a battery swap from a station map through scanning and payment. SwapBatteryPresenter does
 * the network work and reports back through the View callbacks. Location is read on each resume,
 * and the first fix centres the map and loads the stations. Choosing a station fills the bottom
 * sheet and asks for a route. A scan loads the battery into SwapBatteryBottomSheet, and paying
 * calls purchase. purchase keeps pendingBattery, so the payment can be sent again after adding
 * balance or after a UPI mandate succeeds.
 */
package in.nortavan.mobycy.activity.SwapBatteryModule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ReadQRCodeActivity;
import in.nortavan.mobycy.activity.UpiBaseActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.dto.Battery;
import in.nortavan.mobycy.dto.SwappingStation;
import in.nortavan.mobycy.fragment.SwapBatteryBottomSheet;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swap the ride's battery: shows the swapping stations near the rider on a map with the route to
 * the chosen one; at the station the rider scans the new battery, sees its price and pays (or
 * claims a free swap). Extra "qrCode": the vehicle of the ride (sent as fleetQrCode).
 */
public class SwapBatteryActivity extends UpiBaseActivity implements SwapBatteryContract.View,
        SwapBatteryBottomSheet.OnButtonClick, OnMapReadyCallback, OnSuccessListener<Location> {
    /**
     * These are the activity request codes; the location permission request uses 592.
     */
    private static final int SCAN_BATTERY = 1005, ADD_BALANCE = 1003, UPI = 10007;

    TextView stationNameTextView;
    TextView batteryCountTextView;
    TextView fullAddressTextView;
    TextView inchargeNumberTextView;
    Button scanButton;
    Button navigateButton;
    View bottomSheet;
    Group bottomSheetGroup;
    ImageView locationbutton;
    ImageView refreshButton;
    ImageView swappingStationImageView;
    TextView stationTitle;

    private SwapBatteryPresenter presenter;
    private FusedLocationProviderClient locationClient;
    private Location lastKnownLocation;
    private GoogleMap map;
    /**
     * The list is replaced as a whole on each fetch. It starts empty, so drawing before any fetch
     * places no markers.
     */
    private List<SwappingStation> stations = new ArrayList<>();
    /**
     * The lookup is rebuilt on every draw, because map.clear removes the markers that its keys
     * refer to.
     */
    private final Map<Marker, SwappingStation> stationMarkers = new HashMap<>();
    private SwappingStation selectedStation;
    /**
     * pendingBattery is set by purchase and cleared on success. It is read for retries and for the
     * price sent to the add-balance screen.
     */
    private Battery pendingBattery;
    private SwapBatteryBottomSheet batterySheet;
    private String qrCode;
    /**
     * The permission dialog pauses and resumes the activity, so without this flag a denial would
     * ask again on every resume. After a grant, the next onResume reads the location.
     */
    private boolean locationPermissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_battery);
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.b1_swap_battery));
        qrCode = getIntent().getStringExtra("qrCode");
        presenter = new SwapBatteryPresenter(this, getApplicationContext());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        bottomSheetGroup.setVisibility(View.GONE);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Binding the listener to this activity drops it when the activity stops. A null
            // location is ignored in onSuccess.
            locationClient.getLastLocation().addOnSuccessListener(this, this);
        } else if (!locationPermissionRequested) {
            locationPermissionRequested = true;
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (location == null) return;
        // Only the first fix centres the map and loads stations. Later resumes just update the
        // location.
        boolean first = lastKnownLocation == null;
        lastKnownLocation = location;
        if (first) {
            onLocationClick();
            onRefreshClick();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(marker -> {
            SwappingStation station = stationMarkers.get(marker);
            if (station != null) selectStation(station);
            // Returning true consumes the marker click, so the map does not move or open its own
            // info window.
            return true;
        });
        // Stations can arrive before the map is ready, so they are drawn here as well as on fetch.
        drawStations();
        onLocationClick();
    }

    void onLocationClick() {
        if (map != null && lastKnownLocation != null) {
            // The camera centres on the rider at zoom level 14.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng(), 14f));
        }
    }

    void onRefreshClick() {
        if (lastKnownLocation == null) {
            NortavanUtils.showSnackBar(this, getString(R.string.b1_location_unavailable));
        } else if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            presenter.getSwappingStations(myLatLng());
        }
    }

    void onNavigateClick() {
        if (selectedStation != null) {
            // Any app that handles the maps URL gives directions with the station as the
            // destination.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://maps.google.com/maps?daddr=%s,%s",
                    selectedStation.getLatitude(), selectedStation.getLongitude()))));
        }
    }

    void onScanClick() {
        Intent intent = new Intent(this, ReadQRCodeActivity.class);
        intent.putExtra(ReadQRCodeActivity.BUNDLE_KEY_SHOW_TERMS, ReadQRCodeActivity.HIDE_TERMS);
        startActivityForResult(intent, SCAN_BATTERY);
    }

    @Override
    public void onSwappingStationsFetched(List<SwappingStation> swappingStations) {
        stations = swappingStations;
        // With no stations the title shows a fixed message; otherwise the count chooses the plural
        // form and is also its format argument.
        stationTitle.setText(stations.isEmpty() ? getString(R.string.b1_no_swapping_station)
                : getResources().getQuantityString(R.plurals.b1_swapping_stations, stations.size(), stations.size()));
        drawStations();
        // The first station is chosen at once, so the sheet appears and a route is requested
        // without a tap.
        if (!stations.isEmpty()) selectStation(stations.get(0));
    }

    private void drawStations() {
        if (map == null) return;
        map.clear();
        stationMarkers.clear();
        for (SwappingStation station : stations) {
            Marker marker = map.addMarker(new MarkerOptions().title(station.getName())
                    .position(new LatLng(station.getLatitude(), station.getLongitude())));
            stationMarkers.put(marker, station);
        }
    }

    private void selectStation(SwappingStation station) {
        selectedStation = station;
        stationNameTextView.setText(station.getName());
        // The count is passed twice: once to choose the plural form and once to fill it in.
        batteryCountTextView.setText(getResources().getQuantityString(R.plurals.b1_batteries_available, station.getBatteryCount(), station.getBatteryCount()));
        fullAddressTextView.setText(station.getAddress());
        inchargeNumberTextView.setText(station.getInchargeNumber());
        ImageLoader.getInstance().displayImage(NortavanUtils.getInstance().getImageFullPath(station.getImageId(), Constants.FILE_URL), swappingStationImageView);
        bottomSheetGroup.setVisibility(View.VISIBLE);
        if (lastKnownLocation != null) {
            // Without a known location the sheet is shown with no route.
            presenter.generateRoute(myLatLng(), new LatLng(station.getLatitude(), station.getLongitude()));
        }
    }

    @Override
    public void onRouteGenerated(PolylineOptions polylineOptions) {
        if (map != null && polylineOptions != null) {
            // Redrawing clears any earlier route before the new polyline is added. Because the
            // markers are recreated, stationMarkers is rebuilt too.
            drawStations();
            map.addPolyline(polylineOptions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, including the UPI request; its outcome arrives
        // through onBroadcastReceived instead.
        if (resultCode != RESULT_OK) return;
        if (requestCode == SCAN_BATTERY && data != null) {
            if (lastKnownLocation == null) {
                NortavanUtils.showSnackBar(this, getString(R.string.b1_location_unavailable));
            } else if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                NortavanVolley.getInstance().showProgress(this);
                // The scanned code, the rider's location and the ride's vehicle qrCode go to the
                // battery lookup.
                presenter.getBatteryObject(data.getStringExtra("DATA"), lastKnownLocation, qrCode);
            }
        } else if (requestCode == ADD_BALANCE && pendingBattery != null) {
            purchase(pendingBattery);
        }
    }

    @Override
    public void onBatteryObjectFetched(Battery battery) {
        batterySheet = new SwapBatteryBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", battery);
        batterySheet.setArguments(bundle);
        batterySheet.show(getSupportFragmentManager(), "SWAP_BATTERY");
    }

    @Override
    public void onPayNowClick(Battery battery, boolean freeSwap) {
        batterySheet.dismiss();
        purchase(battery);
    }

    @Override
    public void onCancelClick() {
        batterySheet.dismiss();
    }

    private void purchase(Battery battery) {
        // The battery is stored before the request, so failure handlers and later retries can use
        // it.
        pendingBattery = battery;
        // Without a location or a network, nothing is sent, yet pendingBattery stays set for a
        // later retry.
        if (lastKnownLocation != null && NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            presenter.purchaseBatterySwap(battery, lastKnownLocation, qrCode);
        }
    }

    @Override
    public void onSwapBatteryPaymentExecutedSuccessfully() {
        pendingBattery = null;
        Utils.showAlertDialog(this, getString(R.string.b1_battery_swapped), null, null);
        // Rider details are fetched again after the swap is paid.
        Utils.getRiderDetail(getApplicationContext());
    }

    @Override
    public void redirectToUpi(CommonResponse commonResponse) {
        Intent intent = new Intent(this, UpiChromeCustomWithCallback.class);
        intent.putExtra("title", "Upi Authentication");
        intent.putExtra("DATA", commonResponse.getMessage());
        startActivityForResult(intent, UPI);
    }

    @Override
    public void onSwapBatteryPaymentFailed(CommonResponse commonResponse) {
        // A low or missing balance opens add balance with the battery price. An OK return then
        // retries through onActivityResult.
        if (commonResponse.getCode() == Constants.LOW$NO_WALLET_BALANCE_CODE) {
            Intent intent = new Intent(this, AddBalanceActivity.class);
            intent.putExtra("DATA", pendingBattery.getPrice());
            startActivityForResult(intent, ADD_BALANCE);
        } else {
            onVolleyError(commonResponse.getMessage());
        }
    }

    @Override
    public void onVolleyError(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, (String) error);
        } else if (error instanceof CommonResponse) {
            // A CommonResponse is unwrapped once into its message, which the String branch then
            // shows.
            onVolleyError(((CommonResponse) error).getMessage());
        }
    }

    /** The UPI mandate approved for the swap: the payment is sent again. */
    public void onBroadcastReceived(Intent intent) {
        // The retry happens only while a purchase is pending. A failure shows a message and keeps
        // the battery for another try.
        if ("UPI_APPROVE_MANDATE_SUCCESS".equals(intent.getAction()) && pendingBattery != null) {
            purchase(pendingBattery);
        } else if ("UPI_APPROVE_MANDATE_FAIL".equals(intent.getAction())) {
            onVolleyError("Transaction Failed");
        }
    }

    private LatLng myLatLng() {
        return new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
    }
}
