/*
 * Starts a ride from background work. doWork passes the QR code, insurance flag and package fields
 * from its input data to startRide, which stores them, marks the state START_RIDE and asks the
 * fused location client for the last known location. The callback onSuccess reads those fields,
 * broadcasts START_RIDE, posts a start request carrying the coordinates and stored IMEI, and then
 * clears the QR code and state. A server reply goes to onVolleyResultListener, which saves and
 * notifies the ride detail. Errors go to onVolleyErrorListener. doWork returns success as soon as
 * the location request is issued, without waiting for these callbacks.
 */
package in.nortavan.mobycy.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class RideCommunicationWorker extends Worker implements OnSuccessListener<Location>, VolleyResultCallBack {
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Defaults to false and is overwritten by every startRide call.
     */
    private boolean isInsured =false;
    /**
     * Set only by startRide in this class and cleared after each location callback; while null or
     * empty, onSuccess sends nothing and reports no missing-location error.
     */
    private String currentRideState;
    private String qrCode;
    private String packageid;
    private String packageType;
    Context context;

    public RideCommunicationWorker(@NonNull Context context,
                                   @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public void onSuccess(Location location) {
        // A mock location, when the check is enabled, is reported through the error path. It
        // returns before the clearing below, so qrCode and currentRideState keep their values.
        if(Constants.MOCK_GPS_CHECK && Utils.isMockLocation(location)){
            onVolleyErrorListener("We have noticed that you are using Fake GPS app. Please turn it off to continue using Scootly.");
            return;
        }

        // When no location is cached the callback gets null, nothing is sent to the server and an
        // error is reported, but the state is still cleared below.
        if (!TextUtils.isEmpty(currentRideState) && location != null ) {
            switch (currentRideState) {
                case "START_RIDE":
                    // The broadcast goes out before the request, so receivers hear of the start
                    // whatever the server answers.
                    context.sendBroadcast(new Intent("START_RIDE"));
                    // Example: with qrCode "Q1" the path is BASE_RIDE_URL +
                    // /api/secure/start/Q1/ride. Each parameter is appended as text, so a null
                    // package id becomes the literal "null".
                    Uri.Builder builder = Uri.parse(Constants.BASE_RIDE_URL+ "/api/secure/start/"+qrCode+"/ride").buildUpon();
                    builder.appendQueryParameter("isInsured", isInsured+"");
                    builder.appendQueryParameter("idType", packageType+"");
                    builder.appendQueryParameter("id", packageid+"");
                    builder.appendQueryParameter("latitude", location.getLatitude()+"");
                    builder.appendQueryParameter("longitude", location.getLongitude()+"");
                    builder.appendQueryParameter("imei", NortavanUtils.getInstance().getFromSharedPreference(getApplicationContext(), "IMEI"));
                    String qrUrl = builder.build().toString();
                    // Posts with no body; the reply comes back as a RideDetail through this
                    // class's VolleyResultCallBack methods.
                    NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, Request.Method.POST, qrUrl, null);

                    break;
                case "STOP_RIDE":
                    context.sendBroadcast(new Intent("STOP_RIDE"));
                    break;
            }
        } else if (!TextUtils.isEmpty(currentRideState)) {
            onVolleyErrorListener("Unable to get your location. Please turn on location and try again.");
        }
        // Clearing here means a second callback for the same request finds no state and sends
        // nothing.
        qrCode=null;
        currentRideState=null;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Data data = getInputData();
            startRide(data.getString("qr"),data.getBoolean("isInsured",false),data.getString("packageId"),data.getString("packageType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }

    public void startRide(String qrCode, boolean isInsured,String packageId, String packageType){
        this.isInsured = isInsured;
        this.qrCode= qrCode;
        this.packageid= packageId;
        this.packageType= packageType;
        currentRideState= "START_RIDE";
        getLastKnownLocation();
    }

    private void initLocationClient() {
        if (mFusedLocationClient == null)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    private void getLastKnownLocation() {
        // Both fine and coarse permission must be granted. Otherwise no location is requested and
        // onSuccess never runs, so the ride is neither broadcast nor sent and no error is shown.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        }
    }

    @Override
    public void onVolleyResultListener(Object resultObject, String type) {
        // Only replies whose type contains START_RIDE_URL are handled; others are ignored.
        if (type.contains(Constants.START_RIDE_URL)) {
            RideDetail rideDetail =(RideDetail)resultObject;
            // The detail is saved under LAST_KNOWN_RIDE_DETAIL before the ride code is notified.
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
            Utils.notifyRideDetail(getApplicationContext(),rideDetail.getCode());
        }
    }


    @Override
    public void onVolleyErrorListener(Object error) {
        // Every error, including the location and mock-GPS messages from onSuccess, first
        // broadcasts CHECK_FOR_REQUEST_PROGRESS with DATA false.
        Intent flagIntent = new Intent("CHECK_FOR_REQUEST_PROGRESS");
        flagIntent.putExtra("DATA", false);
        context.sendBroadcast(flagIntent);
        // A String is shown as is and a CommonResponse by its message; any other error type gets
        // only the broadcast.
        if (error instanceof String) {
            Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            Toast.makeText(context, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
