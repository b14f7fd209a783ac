/*
 * Each onResume registers taskReceiver and requests the task list, and onPause unregisters the
 * receiver, so updates arrive only while the screen is in front. The list reply and the task
 * broadcasts end in updateUI. updateUI stores the detail and places the markers. From the task's
 * code it fills the rider card, the message, the cancel button and the four progress steps. The
 * map, the markers and rideDetail are shared across these callbacks: markers are created only
 * after onMapReady has set googleMap, and onMapReady replays the last stored detail when an update
 * came first.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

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
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tracks one pick-up-and-drop task (extra "rideId"): its rider, route markers and progress steps.
 * The task is fetched from GET_DELIVERY_TASKS and refreshed by UPDATE_DELIVERY_TASK_DETAIL
 * broadcasts; the rider's position comes from LOCATION_UPDATES. A cancelled task returns
 * RESULT_OK without "rideId"; a task waiting for its review returns RESULT_OK with "rideId".
 */
public class DeliveryDetailsActivity extends BaseActivity implements OnMapReadyCallback, VolleyResultCallBack {

    /**
     * Bound by ButterKnife.bind in onCreate, so these are null before that call.
     */
    @BindView(R.id.buttonSource) Button sourceButton;
    @BindView(R.id.buttonDestination) Button destinationButton;
    @BindView(R.id.imageViewTaxi) ImageView taxiImageView;
    @BindView(R.id.textViewTaxiName) TextView taxiNameTextView;
    @BindView(R.id.textViewTaxiNumber) TextView taxiNumberTextView;
    @BindView(R.id.textViewDriverName) TextView driverNameTextView;
    @BindView(R.id.textViewDriverNumber) TextView driverNumberTextView;
    @BindView(R.id.imageViewDriver) ImageView driverImageView;
    @BindView(R.id.textViewFare) TextView fareTextView;
    @BindView(R.id.imageViewPayment) ImageView paymentImageView;
    @BindView(R.id.textViewNumber) TextView paymentModeTextView;
    @BindView(R.id.textViewMessage) TextView messageTextView;
    @BindView(R.id.buttonCancel) Button cancelButton;
    @BindView(R.id.textViewSOS) TextView sosTextView;
    @BindView(R.id.searchingforridertext) TextView searchingforridertext;
    @BindView(R.id.orderconfirmedtext) TextView orderconfirmedtext;
    @BindView(R.id.orderpickeduptext) TextView orderpickeduptext;
    @BindView(R.id.orderdeliveredtext) TextView orderdeliveredtext;
    @BindView(R.id.searchingforriderimage) ImageView searchingforriderimage;
    @BindView(R.id.searchingforriderimagetext) TextView searchingforriderimagetext;
    @BindView(R.id.orderconfirmedimage) ImageView orderconfirmedimage;
    @BindView(R.id.orderconfirmedimagetext) TextView orderconfirmedimagetext;
    @BindView(R.id.orderpickedupimage) ImageView orderpickedupimage;
    @BindView(R.id.orderpickedupimagetext) TextView orderpickedupimagetext;
    @BindView(R.id.orderdeliveredimage) ImageView orderdeliveredimage;
    @BindView(R.id.orderdeliveredimagetext) TextView orderdeliveredimagetext;

    /**
     * Stays -1 when the intent has no "rideId"; the value is sent as-is in both requests and
     * compared against every task and broadcast.
     */
    private long rideId = -1;
    /**
     * Last detail passed to updateUI, kept so onMapReady can draw it when the map arrives after
     * the data.
     */
    private RideDetail rideDetail;
    private GoogleMap googleMap;
    /**
     * Each stays null while the map is not ready, because setMarker then returns null; the next
     * update tries again.
     */
    private Marker srcMarker, destMarker, riderMarker;

    @OnClick(R.id.buttonSource)
    void onSourceClick() {
        if (srcMarker != null) moveCameraTo(srcMarker.getPosition(), 16.0F);
    }

    @OnClick(R.id.buttonDestination)
    void onDestClick() {
        if (destMarker != null) moveCameraTo(destMarker.getPosition(), 16.0F);
    }

    @OnClick(R.id.textViewDriverNumber)
    void onCallDriverClick() {
        // Opens the dialer with the rider's number; nothing is dialled by itself.
        String number = driverNumberTextView.getText().toString();
        if (!TextUtils.isEmpty(number))
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @OnClick(R.id.buttonCancel)
    void onCancelClick() {
        // Offline, nothing is sent and nothing is shown. The reply is parsed as a single
        // RideDetail and handled in the CANCEL_PICK_DROP_TASK branch of onVolleyResultListener.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.CANCEL_PICK_DROP_TASK).buildUpon();
            builder.appendQueryParameter("rideId", String.valueOf(rideId));
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, 0, builder.build().toString(), null);
        }
    }

    @OnClick(R.id.textViewSOS)
    void onSOSClick() {
        try {
            // Any exception while building the dialog is caught and dropped, so the tap then does
            // nothing. The dialog's success click hands this activity to callANumber.
            new Utils.AlertDialog(this, "In case it's absolutely necessary, you can speak to Northwind team for instant help.", "Call", null, false, "") {
                @Override
                public void onSuccessClick(View view) {
                    NortavanUtils.getInstance().callANumber(DeliveryDetailsActivity.this);
                }
            };
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.imageViewBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewLocation)
    void onLocationClick() {
        if (riderMarker != null) moveCameraTo(riderMarker.getPosition(), 16.0F);
    }

    /** Fits whichever of the pick-up, rider and drop markers exist. */
    @OnClick(R.id.imageViewBounds)
    void onBoundsClick() {
        // LatLngBounds.Builder.build throws when nothing was included, hence the early return when
        // no marker exists. With only pick-up and drop present, the camera fits those two points
        // with 300 px padding.
        if (googleMap == null || (srcMarker == null && riderMarker == null && destMarker == null)) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : new Marker[]{srcMarker, riderMarker, destMarker})
            if (marker != null) builder.include(marker.getPosition());
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_details);
        ButterKnife.bind(this);
        // The map is requested asynchronously below, so data can reach updateUI before googleMap
        // is set.
        rideId = getIntent().getLongExtra("rideId", -1);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        if (mapFragment != null) mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(Constants.INTENT_FILTER_DELIVERY_DETAIL);
        intentFilter.addAction("LOCATION_UPDATES");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        // Registering here and unregistering in onPause keeps the pair balanced on every resume.
        ContextCompat.registerReceiver(this, taskReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            // The list is fetched again on every resume, so the screen catches up on changes
            // missed while it was in the background.
            Uri.Builder builder = Uri.parse(Constants.GET_DELIVERY_TASKS).buildUpon();
            builder.appendQueryParameter("rideId", String.valueOf(rideId));
            builder.appendQueryParameter("rideMode", String.valueOf(5));
            NortavanVolley.getInstance().makingJsonArrayRequest(this, RideDetail[].class, 0, builder.build().toString(), null);
        }
    }

    @Override
    protected void onPause() {
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(taskReceiver);
        super.onPause();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Replays a detail that arrived before the map; markers can only be created from this
        // point on.
        if (rideDetail != null) updateUI(rideDetail);
    }

    @Override
    public void onVolleyResultListener(Object result, String calledServer) {
        // Matched with contains because the called URL carries query parameters after the base
        // constant. The first task whose ride id equals rideId is shown; when none matches, the
        // not-found message appears.
        if (calledServer.contains(Constants.GET_DELIVERY_TASKS)) {
            for (RideDetail task : (List<RideDetail>) result) {
                if (task.getData() != null && task.getData().getRide() != null && task.getData().getRide().getRideId() == rideId) {
                    updateUI(task);
                    return;
                }
            }
            messageTextView.setText(R.string.b2_task_not_found);
        } else if (calledServer.contains(Constants.CANCEL_PICK_DROP_TASK) && result instanceof RideDetail) {
            RideDetail cancelled = (RideDetail) result;
            // Only the cancelled code closes the screen. Any other reply keeps it open and shows
            // the server's message through the error listener.
            if (cancelled.getCode() == Constants.TASK_ACCEPTED$TASK_CANCELLED_CODE) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                onVolleyErrorListener(cancelled.getMessage());
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        if (errorResponse instanceof String) {
            NortavanUtils.showSnackBar(this, errorResponse.toString());
        } else if (errorResponse instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) errorResponse).getMessage());
        }
    }

    private void updateUI(RideDetail detail) {
        // Stored before the code check, so even a task that closes the screen is kept as the
        // latest detail.
        rideDetail = detail;
        int code = detail.getCode();
        // A delivered task waiting for its review is handed back, so the caller opens the summary.
        if (code == 20001) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("rideId", rideId));
            finish();
            return;
        }
        // Assumes data and ride are present; a missing one throws here, and on the broadcast path
        // that exception is caught by taskReceiver.
        Ride ride = detail.getData().getRide();
        DriverDetail driver = detail.getData().getDriverDetail();

        // Read before setMarker, so only the update that first creates the pick-up marker moves
        // the camera, and later updates leave the user's view alone.
        boolean noSource = srcMarker == null;
        if (ride.getStartLatitude() != null && ride.getStartLongitude() != null)
            srcMarker = setMarker(srcMarker, new LatLng(ride.getStartLatitude(), ride.getStartLongitude()), Utils.getMapMarkerBitmap(this, -4, -1));
        if (ride.getEndLatitude() != null && ride.getEndLongitude() != null)
            destMarker = setMarker(destMarker, new LatLng(ride.getEndLatitude(), ride.getEndLongitude()), Utils.getMapMarkerBitmap(this, -5, -1));
        // Until the rider's position is known, the camera starts on the pick-up point.
        if (noSource && riderMarker == null && srcMarker != null) moveCameraTo(srcMarker.getPosition(), 16.0F);
        if (ride.getPrice() != null)
            fareTextView.setText(String.format(Locale.US, "%s%d", getString(R.string.symbol_rupee), Math.round(ride.getPrice())));

        String message = "";
        if (driver != null) {
            sourceButton.setText(driver.getSrcAddress());
            destinationButton.setText(driver.getDestAddress());
            // Code 40000 means no rider is assigned yet, so the rider card keeps its old contents
            // while the addresses are still filled.
            if (code != 40000) {
                Glide.with(getApplicationContext()).load(Constants.FILE_URL + driver.getDriverImageId())
                        .placeholder(R.drawable.profilepic).error(R.drawable.profilepic).into(driverImageView);
                taxiNameTextView.setText(Utils.getFleetTitle(this, driver.getFleetType(), -1));
                taxiNumberTextView.setText(driver.getFleetQrCode());
                taxiImageView.setImageResource(Utils.getFleetImage(this, driver.getFleetType(), -1));
                driverNameTextView.setText(driver.getDriverName());
                driverNumberTextView.setText(driver.getDriverMobile());
            }
            if (code == 40003) {
                // With code 40003 and a rider en route, the pick-up estimate is shown as local
                // time. For example, a UTC time of 10:30:00 on a device at UTC+5:30 reads "04:00
                // PM".
                message = driver.getTaskStatus() == DriverDetail.TASK_ACCEPTED_HERO_ENROUTE
                        ? String.format(Locale.US, "%s will reach the pick-up location at %s", driver.getDriverName(), localTime(driver.getEstimatedPickupTime()))
                        : "Rider Assigned";
            }
        }
        // These codes set the message outright. Code 40003 keeps the text built above, and any
        // other code leaves the message empty, as does 40007 without a pending amount.
        if (code == 40000) message = "Searching For Rider";
        else if (code == 40004) message = "Reached Pickup Location";
        else if (code == 40005) message = "Order Picked Up";
        else if (code == 40006) message = "Task In Progress";
        else if (code == 40007 && ride.getPendingAmount() != null)
            message = String.format(Locale.US, "Please pay %s%d to the rider", getString(R.string.symbol_rupee), Math.round(ride.getPendingAmount()));
        else if (code == Constants.TASK_ACCEPTED$TASK_CANCELLED_CODE) message = "Task Cancelled";
        messageTextView.setText(message);
        // The task can be cancelled until the order is picked up.
        cancelButton.setVisibility(code == 40000 || code == 40003 || code == 40004 ? View.VISIBLE : View.GONE);

        // Steps: searching, confirmed (rider assigned or at pick-up), picked up (or on the way), delivered.
        int step = code == 40000 ? 0 : code == 40003 || code == 40004 ? 1 : code == 40005 || code == 40006 ? 2
                : code == 40007 || code == Constants.TASK_ACCEPTED$TASK_COMPLETED_CODE ? 3 : -1;
        // Codes outside the mapping give step -1, which greys all four steps. For example, 40005
        // gives step 2: the first three get ticks and the fourth shows a grey "4".
        setStep(0, step, searchingforriderimage, searchingforriderimagetext, searchingforridertext);
        setStep(1, step, orderconfirmedimage, orderconfirmedimagetext, orderconfirmedtext);
        setStep(2, step, orderpickedupimage, orderpickedupimagetext, orderpickeduptext);
        setStep(3, step, orderdeliveredimage, orderdeliveredimagetext, orderdeliveredtext);
    }

    /** A reached step shows the tick; a later one its grey circle with its number. */
    private void setStep(int index, int currentStep, ImageView image, TextView imageText, TextView text) {
        // Every step up to and including the current one counts as reached, so earlier steps stay
        // ticked.
        boolean reached = index <= currentStep;
        image.setImageResource(reached ? R.drawable.ic_success : R.drawable.ic_success_gray);
        // The number is always set but is visible only on steps not yet reached.
        imageText.setText(String.valueOf(index + 1));
        imageText.setVisibility(reached ? View.GONE : View.VISIBLE);
        text.setTextColor(ContextCompat.getColor(this, reached ? R.color.colorPrimary : R.color.gray));
    }

    /** UTC "yyyy-MM-dd HH:mm:ss" as local "hh:mm a"; the raw text when it does not parse. */
    private String localTime(String utc) {
        try {
            // The input is parsed as UTC; the output format keeps the device's default time zone,
            // so the conversion to local time happens here.
            DateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new SimpleDateFormat("hh:mm a", Locale.US).format(in.parse(utc));
        } catch (Exception e) {
            // Any parse failure falls back to the raw server text, so the message still shows
            // something.
            return utc;
        }
    }

    /** Moves an existing marker, or adds one once the map is ready (null before). */
    private Marker setMarker(Marker marker, LatLng position, BitmapDescriptor icon) {
        if (marker != null) {
            marker.setPosition(position);
            return marker;
        }
        // When the map is not ready, null is returned and the caller's field stays null until a
        // later update.
        return googleMap == null ? null : googleMap.addMarker(new MarkerOptions().position(position).icon(icon));
    }

    private void moveCameraTo(LatLng location, float zoomLevel) {
        // Does nothing before onMapReady, so early button taps are ignored.
        if (googleMap != null) googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel), 1000, null);
    }

    private final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Constants.INTENT_FILTER_DELIVERY_DETAIL.equals(intent.getAction())) {
                    RideDetail update = (RideDetail) intent.getSerializableExtra("rideDetail");
                    // Updates for other tasks are ignored; an update without data throws here and
                    // is caught below.
                    if (update != null && update.getData().getRide().getRideId() == rideId) updateUI(update);
                } else if ("LOCATION_UPDATES".equals(intent.getAction())) {
                    // rideIds is comma-separated; the rider marker follows when it names this task.
                    for (String id : intent.getStringExtra("rideIds").split(",")) {
                        // Ids are trimmed, so "12, 34" matches task 34. A non-numeric id throws,
                        // which ends the handling of the whole broadcast.
                        if (Long.parseLong(id.trim()) == rideId) {
                            LatLng position = new LatLng(Double.parseDouble(intent.getStringExtra("latitude")), Double.parseDouble(intent.getStringExtra("longitude")));
                            // Read before setMarker, so the camera jumps to the rider only on the
                            // first fix. While the map is not ready the marker stays null, and the
                            // next fix counts as first again.
                            boolean first = riderMarker == null;
                            riderMarker = setMarker(riderMarker, position, Utils.getMapMarkerBitmap(getApplicationContext(), -1, 1));
                            if (first) moveCameraTo(position, 16.0F);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A missing extra, a bad number or missing task data is logged, and that broadcast
                // is skipped.
                e.printStackTrace();
            }
        }
    };
}
