/*
 * Shows the summary of one ride and lets the rider pay what is still owed or share a screenshot.
 * The ride comes from the intent extra DATA. Without it (rideId -1), the last ride saved in
 * preferences is shown at once and a POST goes to the ride review URL; otherwise a GET loads that
 * ride's details. Responses land in onVolleyResultListener, which stores the RideDetail, saves it
 * to preferences in the -1 case and redraws through setData. Paying posts to the pending payment
 * URL and branches on the response code, possibly going through AddBalanceActivity and back via
 * onActivityResult.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.manager.DbManager;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ReviewPendingActivity extends BaseActivity implements VolleyResultCallBack {

    private Button payButton, shareButton;

    private RideDetail rideDetail;
    private RideLocation currentLocation;
    /**
     * Set by setData from the displayed balance, and sent to AddBalanceActivity when more balance
     * is needed.
     */
    private double balanceDue;
    /**
     * Holds -1 when the intent has no DATA extra; this value decides both the request URL and its
     * HTTP method.
     */
    private long rideId;

    private void makeRequest(){
        // The review request takes the ride id from the stored ride detail, and it is skipped
        // without notice when any link in that chain is null.
        if(rideId == -1){
            RideDetail rideDetail = Utils.getRideDetailObject(this);
            if(rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() !=null && rideDetail.getData().getRide().getRideId() != null){
                request(Constants.RIDE_REVIEW_URL + rideDetail.getData().getRide().getRideId() +"/review");
            }
        }else{
            // Unregistering a receiver that is not registered throws, so the exception is caught
            // and printed and the detail request still goes out.
            try {
                unregisterReceiver(baseReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            request(Constants.GET_RIDE_DETAIL_URL + rideId + "/details");
        }
    }

    private void request(String url){
        // POST is chosen only for the review request and GET for the detail request; both
        // responses are parsed into RideDetail.
        NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class,
                rideId == -1 ? Request.Method.POST : Request.Method.GET, url, null);
    }

    private void setData(){
        // Nothing is drawn until a ride is present, so a call with no cached detail leaves the
        // layout as inflated.
        if(rideDetail == null || rideDetail.getData() == null || rideDetail.getData().getRide() == null){
            return;
        }
        Ride ride = rideDetail.getData().getRide();

        String distance;
        if(ride.getDistance() != null){
            // For a ride that has just finished, a larger positive distance recorded locally
            // replaces the server distance, and the ride object itself is changed.
            if(rideId == -1 && currentLocation != null && currentLocation.getDistance() > 0 && currentLocation.getDistance() > ride.getDistance()){
                ride.setDistance((double)currentLocation.getDistance());
            }

            // Distances are in metres: 2500 becomes 2500/1000 = 2.5 and is shown in km, while
            // exactly 1000 stays in metres.
            if(ride.getDistance() > 1000){
                distance = NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getDistance()/1000)+ " km";
            }
            else{
                distance = NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getDistance()) + " m";
            }
        }
        else{
            distance = "0 m";
        }

        long milliSeconds = 0;
        if(ride.getDuration() != null){
            // Duration is taken as minutes: 125.0 gives 7,500,000 ms, which splits into 2 hours
            // and 125 - 120 = 5 minutes, shown as "2 hrs 5 mins".
            milliSeconds = (long) (ride.getDuration() * 60 * 1000);
        }
        long hour = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        long min = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds));

        String duration;

        // The plural is used only above one, so 0 and 1 both take the singular form, as in "0 hr 1
        // min".
        if(hour > 1)
            duration = hour +" hrs";
        else
            duration = hour +" hr";

        if(min > 1)
            duration = duration +" "+min +" mins";
        else
            duration = duration +" "+min +" min";

        ((TextView)findViewById(R.id.totalDurationTV)).setText("Total duration "+duration);

        ((TextView)findViewById(R.id.totalAmountTV)).setText(
                ride.getPrice() != null? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getPrice())+ "": "0.00");

        ((TextView)findViewById(R.id.balanceDueTV)).setText(
                ride.getPendingAmount() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getPendingAmount())+ "" : "0.00");
        ((TextView)findViewById(R.id.distanceTV)).setText(distance);
        ((TextView)findViewById(R.id.carbonTV)).setText(ride.getCarbon() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getCarbon())+" g" : "0 g");
        ((TextView)findViewById(R.id.caloriesTVTV)).setText(ride.getCalories() != null? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getCalories())+" cal" : "0 cal");

        ((TextView)findViewById(R.id.rideIdTV)).setText(getString(R.string.ride_id)+ " "+ ride.getRideId());

        // The summary view is only ever made visible here; an empty summary leaves it as it was.
        if(!TextUtils.isEmpty(ride.getPriceSummary())){
            findViewById(R.id.priceSummaryTV).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.priceSummaryTV)).setText(ride.getPriceSummary());
        }

        // Both amounts are parsed back from the displayed text, so they carry the formatted values
        // shown, and the "0.00" fallback reads as zero.
        balanceDue = Double.parseDouble(((TextView)findViewById(R.id.balanceDueTV)).getText().toString());
        double totalAmount = Double.parseDouble(((TextView)findViewById(R.id.totalAmountTV)).getText().toString());

        // Example: a total of 50.00 and a balance of 20.00 give 30.00. The result is shown with
        // two-decimal formatting.
        double moneyPaid = totalAmount - balanceDue;
        ((TextView)findViewById(R.id.moneyPaidTV)).setText(NortavanUtils.getInstance().getTwoDiditAfterPoint(moneyPaid)+"");

        // The pay button is only ever revealed here, never hidden, and only when a balance is due.
        if(balanceDue > 0){
            payButton.setVisibility(View.VISIBLE);
        }

        // Random suffix keeps the image loader from serving a cached map
        Random random = new Random();
        // nextInt(50) gives 0 to 49 and "1" is appended, so a draw of 7 yields the suffix "&71".
        ImageLoader.getInstance().displayImage(ride.getRideMap() + "&"+random.nextInt(50)+"1", (ImageView)findViewById(R.id.pathIV),
                NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.track_default));

        // A start time that cannot be converted leaves the start time view unchanged.
        try{
            String date = DateTime.getDateFromUTC((ride.getStartTime()), "yyyy-MM-dd HH:mm:ss", "hh:mm a, dd MMM yyyy");
            ((TextView)findViewById(R.id.startTimeTV)).setText(date);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }


        // Cycle types 1 and above hide the calories row and choose an icon (2 or more the scooter,
        // 1 the ebycy drawable); any lower value shows calories with the distance icon.
        if(rideDetail.getData().getRide().getCycleType()>=2){
            findViewById(R.id.calories_ll).setVisibility(View.GONE);
            ((ImageView)findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.scooter);

        }else if(rideDetail.getData().getRide().getCycleType()==1){
            findViewById(R.id.calories_ll).setVisibility(View.GONE);
            ((ImageView)findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.ebycy);
        }else{
            findViewById(R.id.calories_ll).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.cycle_type_iv)).setImageResource(R.drawable.ic_distance);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1003 is the AddBalanceActivity launch made below; on success the payment is
        // tried again by clicking pay.
        if(resultCode == RESULT_OK && requestCode == 1003){
            payButton.performClick();
        }
    }

    @Override
    public void onClick(View view) {
        // The superclass handles its shared views first; this switch adds only the pay and share
        // buttons.
        super.onClick(view);
        switch (view.getId()){

            case R.id.payButton:
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.make_payment), Constants.BUTTON_ID, 24);

                // No request is made while offline, and no message is shown.
                if(NortavanUtils.getInstance().isNetworkAvailable(this)){
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class,
                            Request.Method.POST, Constants.PAYMENT_PENDING_URL, null);
                }
                break;

            case R.id.shareButton:
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);

                // Sharing runs only when the permission check passes, and any exception thrown
                // while sharing is swallowed.
                if(NortavanImage.getInstance().verifyCameraStoragePermissions(this)){
                    try{
                        Utils.shareScreenShotToOtherApp(this, getString(R.string.title_activity_leader_board), "", null);
                    }catch (Exception exception){

                    }
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_pending);
        setBackHeader(getString(R.string.ride_summary));
        rideId = getIntent().getLongExtra("DATA", -1);

        makeRequest();

        payButton = (Button) findViewById(R.id.payButton);
        shareButton = (Button) findViewById(R.id.shareButton);
        payButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // In the review case the cached detail is shown straight away, so the screen is filled
        // before the response arrives.
        if(rideId == -1){
            Object object = NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL",
                    RideDetail.class);

            if(object != null){
                rideDetail = (RideDetail) object;
            }
        }

        // When rideId is set, rideDetail is still null here, so setData returns early until the
        // detail response comes in.
        setData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:{
                // Clicks share again when the result covers every entry in PERMISSIONS_STORAGE
                // and all of them were granted.
                if (grantResults.length >= NortavanImage.PERMISSIONS_STORAGE.length && allGranted(grantResults)) {
                    shareButton.performClick();
                }
            }
        }
    }

    /**
     * Returns true for an empty array, so the length check in the caller is what rejects an empty
     * result.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onVolleyResultListener(Object data, String url) {
        // Both ride URLs share this branch, but a response that is not a RideDetail is ignored.
        if((url.contains(Constants.RIDE_REVIEW_URL) || url.contains(Constants.GET_RIDE_DETAIL_URL)) && data instanceof RideDetail){
            rideDetail = (RideDetail) data;

            // Only a ride that has just finished reads the local last location, updates the cached
            // copy and calls notifyRideDetail with the response code.
            if(rideId == -1){
                if(rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null){
                    currentLocation =  DbManager.getInstance(this).getLastLocation(rideDetail.getData().getRide().getRideId());
                }

                NortavanUtils.getInstance().saveObjectToSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL",
                        rideDetail);

                Utils.notifyRideDetail(this, true, rideDetail.getCode());
            }

            setData();
        }else if(url.contains(Constants.PAYMENT_PENDING_URL)){

            // The code picks the next step: 20005 opens AddBalanceActivity for balanceDue with
            // request 1003, 20006 or 30007 call attachPaymentMode, and 20000 notifies and
            // refreshes the rider detail; any other code does nothing.
            CommonResponse commonResponse = (CommonResponse) data;
            if(commonResponse.getCode() == 20005){
                Intent intent = new Intent(this, AddBalanceActivity.class);
                intent.putExtra("DATA", balanceDue);
                startActivityForResult(intent, 1003);

            }else if(commonResponse.getCode() == 20006 || commonResponse.getCode() == 30007){
                attachPaymentMode();
            }else if(commonResponse.getCode() == 20000){
                Utils.notifyRideDetail(this, commonResponse.getCode());
                Utils.getRiderDetail(this);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A CommonResponse is sent back through this method as its message, and a null message
        // shows no toast.
        if (error instanceof String) {
            Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof CommonResponse) {
            CommonResponse commonError = (CommonResponse) error;
            onVolleyErrorListener(commonError.getMessage());
        }
    }
}
