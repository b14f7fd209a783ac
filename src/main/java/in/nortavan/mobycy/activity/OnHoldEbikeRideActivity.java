/*
 * Drives the ride screen for one e-bike or scooter ride from one of two sources: a stored
 * RideDetail for a ride already under way, or a Cycle passed in for a ride not yet started.
 * onCreate loads that state and registers a non-exported receiver for Bluetooth found/lost and
 * request-progress broadcasts. showRide then renders it, and for a started ride the cycle is
 * fetched and the Bluetooth scan service started. Clicks go through onClick, mostly behind a
 * yes/no dialog, either to a BLE write followed by a server status update or straight to
 * LocationUpdateService. Network replies return to onVolleyResultListener, which picks a branch by
 * the endpoint the URL contains. While resumed, a main-thread ticker refreshes the clock each
 * second, and every resume fetches the last location that help, parking and end ride need.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jimi.teandk.TeaEncryptionUtil;

import in.nortavan.R;
import in.nortavan.alarm.NortavanAlarm;
import in.nortavan.mobycy.activity.SwapBatteryModule.SwapBatteryActivity;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.Parking;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.receiver.PlanEndNotifyAlarm;
import in.nortavan.mobycy.service.BluetoothUpdateService;
import in.nortavan.mobycy.service.LocationUpdateService;
import in.nortavan.mobycy.utils.BluetoothUtils;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.TypeConvert;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The ride screen of e-bikes and scooters (cycle type 2 and up): ride state, plan time left and
 * battery; pause and resume (over Bluetooth when the vehicle is connected, otherwise through the
 * server), battery swap, plan extension, SOS, help, nearest parking and end ride.
 * Extras: "isHold" (ride on hold), and from StartRideActivity "isRideStart" false with the Cycle
 * under "ridedetails" for a ride that is still to be started.
 */
public class OnHoldEbikeRideActivity extends UpiBaseActivity implements VolleyResultCallBack, OnSuccessListener<Location> {
    /** The vehicle's BLE module: a UART-style service with a write and a notify characteristic. */
    public static final String UUID_DEVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String UUID_WRITE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String UUID_NOTIFY = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * This is the lead time for both the plan-end alarm and the on-screen warning in showTime: 15
     * minutes, or 900000 ms.
     */
    private static final long PLAN_END_WARNING = TimeUnit.MINUTES.toMillis(15);

    TextView batteryPercent;
    TextView qrCode;
    ConstraintLayout qrCl;
    ImageView batteryImageView;
    ImageView rideStatusImageView;
    TextView rideStatusTextView;
    ImageView sosBt;
    ImageView licenseImageView;
    TextView timeTv;
    TextView timeLabel;
    TextView planEndTv;
    TextView upgradePlanTextView;
    ImageView swapButton;
    ImageView backButton;
    ImageView retryImageView;
    ImageView findParkingImageView;
    TextView findParkingLabel;
    ImageView endRideImageView;
    ImageView helpImageView;
    Group rideStatusGroup;
    ConstraintLayout bottomLayoutContainer;
    ConstraintLayout fakeGpsContainer;
    TextView contactUsImageView;
    FloatingActionButton bl_resume;
    FloatingActionButton bl_pause;
    ConstraintLayout fabCL;
    FloatingActionButton add_fab_red;
    FloatingActionButton add_fab_green;

    /**
     * It is bound to the main looper, so the ticker's view updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RideDetail rideDetail;
    private Ride ride;
    private Cycle cycle;
    /**
     * Set once from the intent, this chooses the paused or in-progress status and whether pause or
     * resume shows.
     */
    private boolean isHold;
    /**
     * Holds the ride start in epoch milliseconds, used for the elapsed clock when the ride has no
     * plan.
     */
    private long startTime;
    /**
     * Stays null until the first non-null fix arrives; help, parking and end ride all refuse to
     * run without it.
     */
    private Location lastKnownLocation;
    private FusedLocationProviderClient locationClient;

    /**
     * Reposts itself every 1000 ms. onResume starts it and onPause removes it, so it runs only
     * while the screen is in front.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Both found and lost end the scan animation and re-render the buttons, since showControls
     * depends on whether myBleDevice is set.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Constants.BLUETOOTH_FOUND_FALLBACK:
                    // The device lives in a static field shared with StartRideActivity, so both
                    // ride screens see the same connection.
                    StartRideActivity.myBleDevice = intent.getParcelableExtra(Constants.BLE_OBJECT);
                    BluetoothUtils.dismissBluetoothScanAnimation();
                    showControls();
                    break;
                case Constants.BLUETOOTH_LOST_FALLBACK:
                    StartRideActivity.myBleDevice = null;
                    BluetoothUtils.dismissBluetoothScanAnimation();
                    showControls();
                    break;
                case "CHECK_FOR_REQUEST_PROGRESS":
                    // A DATA extra of true maps to RIDE_REQUESTED and anything else to NO_ACTION;
                    // sendRideStatus broadcasts this action with true.
                    checkForRequestProgress(intent.getBooleanExtra("DATA", false) ? Constants.RIDE_REQUESTED : Constants.NO_ACTION);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_hold_ebike_ride);
        ButterKnife.bind(this);
        // This defaults to false, so a launch without the extra shows the ride as in progress.
        isHold = getIntent().getBooleanExtra("isHold", false);
        // A missing extra counts as started, and the ride is read from the saved ride detail. Only
        // an explicit false takes the Cycle from "ridedetails" instead, leaving ride and
        // rideDetail null.
        if (getIntent().getBooleanExtra("isRideStart", true)) {
            rideDetail = Utils.getRideDetailObject(this);
            // If either level is null, ride stays null and the screen renders as not started.
            ride = rideDetail != null && rideDetail.getData() != null ? rideDetail.getData().getRide() : null;
        } else {
            cycle = (Cycle) getIntent().getSerializableExtra("ridedetails");
        }
        // Every listed control shares the single onClick dispatcher below.
        for (View view : new View[]{backButton, sosBt, contactUsImageView, helpImageView, upgradePlanTextView, swapButton,
                retryImageView, findParkingImageView, findParkingLabel, endRideImageView, bl_pause, bl_resume, add_fab_red, add_fab_green}) {
            view.setOnClickListener(this);
        }
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        IntentFilter filter = new IntentFilter(Constants.BLUETOOTH_FOUND_FALLBACK);
        filter.addAction(Constants.BLUETOOTH_LOST_FALLBACK);
        filter.addAction("CHECK_FOR_REQUEST_PROGRESS");
        // The receiver is not exported and is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        showRide();
        // The cycle fetch and Bluetooth scan happen only for a started ride, and a scan service
        // that is already running is not started again.
        if (ride != null) {
            fetchCycle(ride.getQrCode());
            if (!Utils.isMyServiceRunning(BluetoothUpdateService.class, this)) connectBluetooth();
        }
    }

    /**
     * Renders from whichever of ride or cycle is set. onActivityResult calls it again after a plan
     * extension.
     */
    private void showRide() {
        // The QR code falls back from the ride to the cycle, then to an empty string.
        qrCode.setText(ride != null ? ride.getQrCode() : cycle != null ? cycle.getQrCode() : "");
        if (cycle != null) showBattery();
        if (ride == null) {
            rideStatusTextView.setText(R.string.b1_ride_not_started);
            rideStatusImageView.setImageResource(android.R.drawable.ic_lock_lock);
        } else {
            rideStatusTextView.setText(isHold ? R.string.b1_ride_paused : R.string.b1_ride_in_progress);
            rideStatusImageView.setImageResource(isHold ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            // A non-positive parse result falls back to now, so the elapsed clock starts at zero
            // rather than counting from the epoch.
            startTime = Utils.getTimeInMilisecond(ride.getStartTime());
            if (startTime <= 0) startTime = System.currentTimeMillis();
            // The plan-end alert (PlanEndNotifyAlarm), keyed by the ride id as Utils.cancelAlarm expects.
            if (ride.getPlanEndTime() != null && ride.getPlanEndTime() - PLAN_END_WARNING > System.currentTimeMillis()) {
                // The alarm is set only while its warning point is still ahead. For example, a
                // plan ending at 10:30 gets an alarm at 10:15, and none is set if the screen opens
                // at 10:20. The ride id is narrowed to int to serve as the alarm key.
                NortavanAlarm.getInstance().setOneTimeAlarm(getApplicationContext(), (int) ride.getRideId().longValue(),
                        PlanEndNotifyAlarm.class, ride.getPlanEndTime() - PLAN_END_WARNING);
            }
        }
        bottomLayoutContainer.setVisibility(ride != null ? View.VISIBLE : View.GONE);
        // The upgrade link needs both a ride and the remote flag, while swap depends on its flag
        // alone and so can show before the ride starts.
        upgradePlanTextView.setVisibility(ride != null && NortavanRemoteConfig.getInstance().getUpgradePlanRemoteConfig() ? View.VISIBLE : View.GONE);
        swapButton.setVisibility(NortavanRemoteConfig.getInstance().getBatterySwapRemoteConfig() ? View.VISIBLE : View.GONE);
        showControls();
        // Called here so the clock is filled in before the ticker's first run from onResume.
        showTime();
    }

    /** Pause while riding, resume (or start) otherwise; the Bluetooth buttons while the vehicle is connected. */
    private void showControls() {
        // Exactly one of the four buttons shows when ride or cycle is set, and none shows when
        // both are null. The Bluetooth pair also requires a started ride.
        boolean ble = StartRideActivity.myBleDevice != null && ride != null;
        // canPause means an active ride that is not on hold; in every other case the resume/start
        // button is the one shown.
        boolean canPause = ride != null && !isHold;
        bl_pause.setVisibility(ble && canPause ? View.VISIBLE : View.GONE);
        bl_resume.setVisibility(ble && !canPause ? View.VISIBLE : View.GONE);
        add_fab_red.setVisibility(!ble && canPause ? View.VISIBLE : View.GONE);
        add_fab_green.setVisibility(!ble && !canPause && (ride != null || cycle != null) ? View.VISIBLE : View.GONE);
    }

    private void showBattery() {
        // If reading the level throws, the screen shows NA instead.
        try {
            batteryPercent.setText(cycle.getBatteryLevel() + "%");
        } catch (Exception e) {
            batteryPercent.setText("NA");
        }
    }

    /** Time left on the plan (with a warning in its last 15 minutes), or the ride time without a plan. */
    private void showTime() {
        long now = System.currentTimeMillis();
        planEndTv.setVisibility(View.GONE);
        // With a plan, the clock counts down to planEndTime, stops at 0:00:00, and warns from 15
        // minutes before the end. Minutes round up: 14 min 30 s left gives toMinutes 14, plus 1,
        // for 15. At zero or below, the plan-ended text shows.
        if (ride != null && ride.getPlanEndTime() != null) {
            long left = ride.getPlanEndTime() - now;
            timeLabel.setText(R.string.b1_time_left);
            timeTv.setText(formatTime(Math.max(left, 0)));
            if (left <= PLAN_END_WARNING) {
                planEndTv.setText(left <= 0 ? getString(R.string.b1_plan_ended) : getString(R.string.b1_plan_ending, TimeUnit.MILLISECONDS.toMinutes(left) + 1));
                planEndTv.setVisibility(View.VISIBLE);
            }
        } else {
            timeLabel.setText(R.string.b1_ride_time);
            // Without a ride, the clock stays at 0:00:00.
            timeTv.setText(formatTime(ride != null ? now - startTime : 0));
        }
    }

    /**
     * Hours do not wrap: 90061000 ms is 90061 s, which prints as 25:01:01.
     */
    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view before the ids below are matched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.imageViewSOS:
                requestHelp();
                break;
            case R.id.imageViewContactUs:
                NortavanUtils.getInstance().callANumber(this);
                break;
            case R.id.imageViewHelp:
                startActivity(new Intent(this, SupportActivity.class).putExtra("otherHelp", true));
                break;
            case R.id.labelExtendPlan:
                Intent upgrade = new Intent(this, UpgradePlansActivityUpdated.class);
                // This branch assumes a started ride, because showRide hides the link when ride is
                // null. The result returns in onActivityResult under UPGRADE_ALL_PLAN.
                upgrade.putExtra("rideId", ride.getRideId().longValue());
                upgrade.putExtra("ride", ride);
                upgrade.putExtra("isPlanSelected", ride.getPlanEndTime() != null);
                startActivityForResult(upgrade, Constants.UPGRADE_ALL_PLAN);
                break;
            case R.id.imageViewSwapBattery:
                startActivity(new Intent(this, SwapBatteryActivity.class).putExtra("qrCode",
                        ride != null ? ride.getQrCode() : cycle != null ? cycle.getQrCode() : ""));
                break;
            case R.id.imageViewRetry:
                if (ride != null) {
                    // Any running scan service is stopped before a fresh scan starts. This happens
                    // only for a started ride, since connectBluetooth reads ride.
                    stopService(new Intent(this, BluetoothUpdateService.class));
                    BluetoothUtils.showBluetoothScanAnimation(this);
                    connectBluetooth();
                }
                break;
            case R.id.imageViewFindParking:
            case R.id.labelFindParking:
                findParking();
                break;
            case R.id.imageViewEndRide:
                endRide();
                break;
            case R.id.bl_pause:
                // The Bluetooth pause and resume send the lock or unlock command from the ride
                // detail. These buttons show only with a connected device and a ride.
                confirm(R.string.b1_pause_confirm, () -> writeCommand(rideDetail.getData().getLockCommand(), Constants.PAUSE));
                break;
            case R.id.bl_resume:
                confirm(R.string.b1_resume_confirm, () -> writeCommand(rideDetail.getData().getUnlockCommand(), Constants.START));
                break;
            case R.id.add_fab_red:
                // This is the server-only path, used when no device is connected; the green button
                // also starts a ride that has only a cycle.
                confirm(R.string.b1_pause_confirm, () -> sendRideStatus(Constants.PAUSE));
                break;
            case R.id.add_fab_green:
                confirm(ride == null ? R.string.b1_start_confirm : R.string.b1_resume_confirm, () -> sendRideStatus(Constants.START));
                break;
        }
    }

    /**
     * The action runs only from onSuccessClick, so any other answer leaves the ride untouched.
     */
    private void confirm(int message, Runnable action) {
        new Utils.AlertDialog(this, getString(message), getString(R.string.b1_yes), getString(R.string.b1_no), true, "") {
            @Override
            public void onSuccessClick(View view) {
                action.run();
            }
        };
    }

    /**
     * Scans for the vehicle's BLE module; BluetoothUpdateService reports it found or lost, and the
     * device found is kept in StartRideActivity.myBleDevice for the ride screens that follow.
     */
    private void connectBluetooth() {
        // The device is cleared first, so the next showControls treats the vehicle as disconnected
        // until a found broadcast arrives.
        StartRideActivity.myBleDevice = null;
        // Without a BLE MAC there is nothing to scan for, so only the animation closes and the
        // server-side buttons remain in use.
        if (!TextUtils.isEmpty(ride.getBleMac())) {
            Intent intent = new Intent(this, BluetoothUpdateService.class);
            intent.putExtra("ridedetails", rideDetail);
            ContextCompat.startForegroundService(this, intent);
        } else {
            BluetoothUtils.dismissBluetoothScanAnimation();
        }
    }

    /** Locks or unlocks the vehicle over Bluetooth (the ride's command, TEA-encrypted), then tells the server. */
    private void writeCommand(String command, String rideStatus) {
        BleDevice bleDevice = StartRideActivity.myBleDevice;
        // If there is no device or no command, the request falls back to the server alone.
        if (bleDevice == null || TextUtils.isEmpty(command)) {
            sendRideStatus(rideStatus);
            return;
        }
        // The hex command becomes bytes, is encrypted, and is turned back to hex and then bytes
        // before being written to the write characteristic of the service above.
        byte[] data = TypeConvert.hexStringToBytes(TeaEncryptionUtil.encrypting(TypeConvert.hexStringToBytes(command)));
        BleManager.getInstance().write(bleDevice, UUID_DEVICE, UUID_WRITE, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // The server is told only after the vehicle accepts the write. On failure a
                // snackbar shows and no status is sent.
                sendRideStatus(rideStatus);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                NortavanUtils.showSnackBar(OnHoldEbikeRideActivity.this, getString(R.string.b1_ble_write_failed));
            }
        });
    }

    /** Starts, pauses or resumes the ride on the server (LocationUpdateService, Bluetooth ride call). */
    private void sendRideStatus(String rideStatus) {
        // A ride paused by an admin cannot be started or resumed from here, while a pause still
        // goes through.
        if (rideStatus.equals(Constants.START) && rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getPausedByAdmin() == 1) {
            Utils.showAlertDialog(this, getString(R.string.b1_paused_by_admin), null, null);
            return;
        }
        // With no network, the request is dropped here.
        if (!NortavanUtils.getInstance().isNetworkAvailable(this)) return;
        Intent intent = new Intent(this, LocationUpdateService.class);
        // Either ride or cycle must be set; every button path that reaches this point has one of
        // them.
        intent.putExtra("qr", ride != null ? ride.getQrCode() : cycle.getQrCode());
        intent.putExtra("isInsured", ride != null && ride.isInsured());
        // These are fixed values for this screen: package id and type -1, and request type 3.
        intent.putExtra("packageId", "-1");
        intent.putExtra("packageType", "-1");
        intent.putExtra("type", "3");
        intent.putExtra("rideStatus", rideStatus);
        // The ride id is added only for a started ride; a start from a cycle goes out with the QR
        // code alone.
        if (ride != null) intent.putExtra("rideId", ride.getRideId().longValue());
        ContextCompat.startForegroundService(this, intent);
        // Announces the pending request on the action that this activity's own receiver listens
        // for.
        Intent progress = new Intent("CHECK_FOR_REQUEST_PROGRESS");
        progress.putExtra("DATA", true);
        sendBroadcast(progress);
    }

    /**
     * The reply is handled in the GET_CYCLE_OBJECT_V3 branch of onVolleyResultListener, which
     * replaces cycle and refreshes the battery.
     */
    private void fetchCycle(String qr) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET,
                    Uri.parse(Constants.GET_CYCLE_OBJECT_V3).buildUpon().appendQueryParameter("search", qr).build().toString());
        }
    }

    private void requestHelp() {
        // Help can be requested without a ride, with rideId left out, but never without a location
        // fix.
        if (lastKnownLocation == null) {
            NortavanUtils.showSnackBar(this, getString(R.string.b1_location_unavailable));
        } else if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.HELP_DURING_RIDE).buildUpon();
            if (ride != null) builder.appendQueryParameter("rideId", String.valueOf(ride.getRideId()));
            builder.appendQueryParameter("latitude", String.valueOf(lastKnownLocation.getLatitude()));
            builder.appendQueryParameter("longitude", String.valueOf(lastKnownLocation.getLongitude()));
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST, builder.build().toString());
        }
    }

    private void findParking() {
        if (lastKnownLocation == null) {
            NortavanUtils.showSnackBar(this, getString(R.string.b1_location_unavailable));
        } else if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            // The reply is a Parking array, handled in the GET_NEAREST_PARKING_URL branch of
            // onVolleyResultListener.
            Uri.Builder builder = Uri.parse(Constants.GET_NEAREST_PARKING_URL).buildUpon();
            builder.appendQueryParameter("advParking", "true");
            builder.appendQueryParameter("latitude", String.valueOf(lastKnownLocation.getLatitude()));
            builder.appendQueryParameter("longitude", String.valueOf(lastKnownLocation.getLongitude()));
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Parking[].class, Request.Method.GET, builder.build().toString());
        }
    }

    /** Ends the ride with the same request as the scooter ride screen; a plan still running is confirmed first. */
    private void endRide() {
        // This assumes a started ride with rideDetail loaded. A request that is already pending
        // only shows a notice.
        if (rideDetail.getData().getRideEndRequest() == 1) {
            Utils.showAlertDialog(this, getString(R.string.b1_end_ride_requested), null, null);
        } else if (ride.getPlanEndTime() != null && ride.getPlanEndTime() > System.currentTimeMillis()) {
            confirm(R.string.b1_end_ride_confirm, this::requestEndRide);
        } else {
            requestEndRide();
        }
    }

    private void requestEndRide() {
        if (!NortavanUtils.getInstance().isNetworkAvailable(this)) return;
        if (lastKnownLocation == null) {
            // The result of isLocationServiceOn is ignored, and nothing is sent; a later tap
            // succeeds once lastKnownLocation is set.
            NortavanUtils.getInstance().isLocationServiceOn(this);
            NortavanUtils.showSnackBar(this, getString(R.string.b1_location_unavailable));
            return;
        }
        String latitude = String.valueOf(lastKnownLocation.getLatitude()), longitude = String.valueOf(lastKnownLocation.getLongitude());
        Uri.Builder builder = Uri.parse(Constants.REQUEST_END_RIDE_URL).buildUpon();
        builder.appendQueryParameter("vehiclePicId", "0");
        builder.appendQueryParameter("imei", ride.getImei());
        builder.appendQueryParameter("latitude", latitude);
        builder.appendQueryParameter("longitude", longitude);
        // The coordinates are saved before the request goes out, whatever the outcome.
        NortavanUtils.getInstance().saveToSharedPreference(this, Constants.RIDE_LAST_LOCATION_LATITUDE, latitude);
        NortavanUtils.getInstance().saveToSharedPreference(this, Constants.RIDE_LAST_LOCATION_LONGITUDE, longitude);
        NortavanVolley.getInstance().showProgress(this);
        // The response is a raw string that the REQUEST_END_RIDE_URL branch below parses as JSON.
        NortavanVolley.getInstance().requestStringResponse(null, this, Request.Method.GET, builder.build().toString());
    }

    @Override
    public void onVolleyResultListener(Object result, String url) {
        // Branches match by substring of the URL and the first match wins, so no endpoint constant
        // may appear inside another's URL.
        if (url.contains(Constants.REQUEST_END_RIDE_URL)) {
            try {
                int code = new JSONObject((String) result).getInt("code");
                // A code of 2000 counts as success. It refreshes the rider detail, cancels the
                // plan-end alarm under the same int ride id used when it was set, and drops the
                // Bluetooth link.
                if (code == 2000) {
                    Utils.getRiderDetail(getApplicationContext());
                    Utils.cancelAlarm(getApplicationContext(), (int) ride.getRideId().longValue());
                    stopService(new Intent(this, BluetoothUpdateService.class));
                    StartRideActivity.myBleDevice = null;
                    Utils.showAlertDialog(this, getString(R.string.b1_end_ride_received), null, null);
                } else if (code == Constants.INVALID_LOCATION) {
                    Utils.showAlertDialog(this, getString(R.string.b1_invalid_location), null, null);
                } else if (code == Constants.ALREADY_REQUESTED || code == Constants.ALREADY_REQUESTED_EBIKE) {
                    Utils.showAlertDialog(this, getString(R.string.b1_end_ride_requested), null, null);
                } else if (code == Constants.OUT_OF_PARKING_AREA) {
                    Utils.showAlertDialog(this, getString(R.string.b1_outside_parking), null, null);
                } else {
                    NortavanUtils.showSnackBar(this, getString(R.string.b1_end_ride_failed));
                }
            } catch (Exception e) {
                NortavanUtils.showSnackBar(this, getString(R.string.b1_end_ride_failed));
            }
        } else if (url.contains(Constants.GET_NEAREST_PARKING_URL)) {
            // The first parking, in server order, that has coordinates and a type at least the
            // ride's cycle type gets Maps directions. If none matches, the no-parking message
            // shows.
            for (Parking parking : (List<Parking>) result) {
                if (parking.getLatitude() != null && parking.getLongitude() != null && parking.getParkingType() >= ride.getCycleType()) {
                    // The coordinates are inserted as returned, so 12.9 and 77.6 give
                    // daddr=12.9,77.6.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://maps.google.com/maps?daddr=%s,%s",
                            parking.getLatitude(), parking.getLongitude()))));
                    return;
                }
            }
            NortavanUtils.showSnackBar(this, getString(R.string.b1_no_parking));
        } else if (url.contains(Constants.GET_CYCLE_OBJECT_V3)) {
            CommonResponse response = (CommonResponse) result;
            if (response.getCode() == 2000 && response.getData() != null) {
                // The cycle arrives as a JSON element inside data and is parsed with Gson. A null
                // result clears cycle but leaves the old battery text.
                cycle = new Gson().fromJson(response.getData().get("cycle"), Cycle.class);
                if (cycle != null) showBattery();
            }
        } else if (url.contains(Constants.HELP_DURING_RIDE)) {
            // Any reply on the help URL is shown as received.
            Utils.showAlertDialog(this, getString(R.string.b1_help_requested), null, null);
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A CommonResponse error recurses once with its message. If that message is null, neither
        // branch matches and nothing shows.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, (String) error);
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    /** UPI and Paytm results: a payment made during the ride reloads the ride detail. */
    public void onBroadcastReceived(Intent intent) {
        String action = intent.getAction();
        // A success from either payment path reloads the rider detail. Actions not listed here are
        // ignored.
        if (Constants.PAYTM_PG_SUCCESS.equals(action) || "UPI_APPROVE_MANDATE_SUCCESS".equals(action)) {
            Utils.getRiderDetail(getApplicationContext());
        } else if (Constants.PAYTM_PG_FAIL.equals(action) || "UPI_APPROVE_MANDATE_FAIL".equals(action)) {
            NortavanUtils.showSnackBar(this, "Transaction Failed");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.UPGRADE_ALL_PLAN && resultCode == RESULT_OK) {
            // The stored ride detail is read again, keeping the previous ride if the new detail
            // has none. showRide then redraws the plan end, alarm and clock.
            rideDetail = Utils.getRideDetailObject(this);
            if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
                ride = rideDetail.getData().getRide();
            }
            showRide();
            NortavanUtils.showSnackBar(this, getString(R.string.b1_plan_extended));
        }
    }

    @Override
    public void onSuccess(Location location) {
        // Null fixes are dropped so the last good location stays. The fake-GPS banner shows only
        // when the check is on and the fix is a mock.
        if (location != null) {
            lastKnownLocation = location;
            fakeGpsContainer.setVisibility(Constants.MOCK_GPS_CHECK && Utils.isMockLocation(location) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the one-second ticker, which pairs with removeCallbacks in onPause.
        handler.post(ticker);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A one-shot last location tied to this activity's lifecycle; it is read again on
            // every resume rather than tracked continuously.
            locationClient.getLastLocation().addOnSuccessListener(this, this);
        } else {
            // Without the permission, location stays null until a later resume finds it granted.
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(ticker);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This matches the registration in onCreate, and the scan animation is closed so it does
        // not outlive the screen.
        unregisterReceiver(receiver);
        BluetoothUtils.dismissBluetoothScanAnimation();
        super.onDestroy();
    }
}
