package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.RideStore;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

/**
 * A ride started from the app's start is ended from its ride screen; the
 * router opens its summary with the server's fare and duration, where it is rated and its invoice
 * shown. Then the fare's rules, paying what is pending, the hold screen's end outside a parking and
 * a refused end.
 */
@RunWith(RobolectricTestRunner.class)
public class RideEndJobsTest {
    private final RideJobsTest rides = new RideJobsTest();
    private RideStartJobsTest starts;
    private AppRun run;
    private Store.Vehicle bicycle;

    @Before
    public void start() throws Exception {
        rides.start();
        starts = rides.starts;
        run = rides.run;
        bicycle = rides.bicycle;
    }

    @After
    public void stop() {
        rides.stop();
    }

    private Store.Ride ride() {
        return rides.ride();
    }

    private Store.User user() {
        return run.backend.store.userByToken("token-3");
    }

    /** From the scan to the bicycle's ride screen at the Sector 29 parking, on the day pass or paying per ride. */
    private Activity rideTheBicycle(boolean pass) throws Exception {
        Activity riding = rides.rideTheBicycle(pass);
        starts.setLocation(RideStartJobsTest.fix(28.4601, 77.0271));
        run.idle(500);
        return riding;
    }

    /** The ride began this many minutes (less half a minute) ago. */
    private void startedMinutesAgo(int minutes) {
        ride().startTime = RideStore.time(System.currentTimeMillis() - minutes * 60000L + 30000);
    }

    /** A 40-minute pay-per-ride bicycle ride ended from its ride screen, on the summary the router opens. */
    private Activity endedRideSummary() throws Exception {
        Activity riding = rideTheBicycle(false);
        startedMinutesAgo(40);
        riding.findViewById(R.id.end_ride_ll).performClick();
        Activity summary = run.next(5000);
        assertEquals(RideSummary.class, summary.getClass());
        run.idle(1000);
        assertFalse(summary.isFinishing()); // the state the summary replays on resume is its own
        return summary;
    }

    @Test
    public void aRideEndedFromItsScreenOpensTheSummaryWithTheServersFareAndDuration() throws Exception {
        Activity summary = endedRideSummary();
        // unlock ₹5, the first 30 minutes ₹10, then ₹1 a minute for 10 minutes
        assertEquals(25, ride().price, 0.001);
        assertEquals(475, user().walletBalance, 0.001);
        assertEquals(2, (int) ride().status);
        assertEquals(28.4601, ride().endLatitude, 1e-9);
        assertTrue(bicycle.available);
        assertTrue(run.shows(summary, "₹25.00"));
        assertTrue(run.shows(summary, "0hr 39mins"));
    }

    /** The rider's stars on the summary's share pop-up (read when the finger lifts). */
    private void rate(int stars) throws InterruptedException {
        RatingBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.ride_rating_bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        bar.setRating(stars);
        run.idle(1500);
    }

    @Test
    public void theSummaryStoresTheRatingAndShowsTheInvoice() throws Exception {
        Activity summary = endedRideSummary();
        rate(2);
        RideStartJobsTest.clickDialog(); // "Didn't enjoy as much?": support
        assertEquals(SupportActivity.class, run.next(3000).getClass());
        run.idle(1500);
        assertEquals(2, (int) ride().rating);
        assertFalse(ride().reviewPending);

        summary.findViewById(R.id.buttonInvoice).performClick();
        Activity invoice = run.next(3000);
        WebView page = invoice.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(Constants.GENERATE_INVOICE_URL + ride().rideId, url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        shadowOf(page).getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        String html = new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("ride #" + ride().rideId) && html.contains("Fare: ₹25.00"));
        // a page on another host, such as the rental agreement, gets no access token
        WebView terms = run.open(new Intent(run.app, WebViewActivity.class).putExtra("url", "https://app.example/rental-agreement.html")).findViewById(R.id.webView);
        assertTrue(shadowOf(terms).getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void theEbikeScreensEndControlEndsTheScooterRideIntoItsSummary() throws Exception {
        Store.Vehicle scooter = null;
        for (Store.Vehicle v : run.backend.store.vehicles) if (v.qrCode.equals("MS1055")) scooter = v;
        scooter.batteryLevel = "30";
        starts.setLocation(RideStartJobsTest.fix(28.4600, 77.0270)); // the Sector 29 parking
        StartRideActivity screen = starts.scanToStartScreen("MS1055");
        run.idle(1500);
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        RideStartJobsTest.clickDialog(); // the scooter's key
        run.next(4000).findViewById(R.id.add_fab_green).performClick();
        RideStartJobsTest.clickDialog();
        starts.runLocationService();
        starts.setLocation(RideStartJobsTest.fix(28.4600, 77.0270));
        Activity riding = run.next(5000);
        assertEquals(OnHoldEbikeRideActivity.class, riding.getClass());
        run.idle(500);
        riding.findViewById(R.id.imageViewEndRide).performClick();
        assertEquals(RideSummary.class, run.next(5000).getClass());
        assertEquals(10 + 45, ride().price, 0.001);
        assertTrue(scooter.available);
    }

    @Test
    public void aPhotoSharedFromTheSummaryIsRecordedThenHandedToInstagram() throws Exception {
        Activity summary = endedRideSummary();
        int files = run.backend.store.files.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.instaShareButton).performClick();
        Intent camera = shadowOf(run.app).getNextStartedActivity();
        String path = NortavanUtils.getInstance().getFromSharedPreference(run.app, in.nortavan.image.NortavanImage.IMAGE_PATH);
        try (java.io.OutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(summary).receiveResult(camera, Activity.RESULT_OK, null);
        run.idle(2000);
        assertEquals(files + 1, run.backend.store.files.size()); // the photo, then the share naming it
        Intent instagram = shadowOf(run.app).getNextStartedActivity();
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    // ---- rules

    @Test
    public void aPlanCoversTheRideUntilItEndsAndTheRateCardChargesBeyond() throws Exception {
        Activity riding = rideTheBicycle(true);
        assertEquals(1, planEndAlarms());
        startedMinutesAgo(50);
        ride().planEndTime = System.currentTimeMillis() - 20 * 60000L + 30000; // the pass ran out 20 minutes ago
        riding.findViewById(R.id.end_ride_ll).performClick();
        RideStartJobsTest.clickDialog(); // the app still holds the pass's end: "are you sure?"
        assertEquals(RideSummary.class, run.next(5000).getClass());
        assertEquals(20, ride().price, 0.001); // no unlock or base fare: ₹1 a minute beyond the pass
        assertEquals(500 - 49 - 20, user().walletBalance, 0.001);
        assertEquals(0, planEndAlarms());
    }

    private long planEndAlarms() {
        return shadowOf(run.app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream().filter(alarm ->
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith("PlanEndNotifyAlarm")).count();
    }

    @Test
    public void aPendingAmountLargerThanTheWalletGoesToTopUpAndIsThenPaidFromTheWallet() throws Exception {
        Activity riding = rideTheBicycle(false);
        user().walletBalance = 10;
        riding.findViewById(R.id.end_ride_ll).performClick();
        run.next(5000);
        run.idle(1000);
        assertEquals(15, ride().pendingAmount, 0.001);
        assertEquals(10, user().walletBalance, 0.001);
        rate(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.failButton).performClick(); // "Loved Ridely?": not now
        Activity summary = run.next(3000); // the review answers payment pending: the router opens the summary again
        assertEquals(RideSummary.class, summary.getClass());
        run.idle(1000);
        assertFalse(summary.isFinishing());
        summary.findViewById(R.id.payButton).performClick();
        run.idle(1000);
        Intent topUp = shadowOf(run.app).getNextStartedActivity();
        assertEquals(AddBalanceActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(15, topUp.getDoubleExtra("DATA", 0), 0.001);
        user().walletBalance = 110; // the top-up
        shadowOf(summary).receiveResult(topUp, Activity.RESULT_OK, null);
        run.idle(1000);
        assertEquals(0, ride().pendingAmount, 0.001);
        assertEquals(95, user().walletBalance, 0.001);
    }

    @Test
    public void theHoldScreenEndsOutsideAParkingOnlyWithTheConvenienceFeeIntoTheSummary() throws Exception {
        Activity riding = rideTheBicycle(false);
        ride().onHold = true; // the rider locks the cycle: its lock tells the server
        Utils.getRiderDetail(riding);
        Activity held = run.next(3000);
        assertEquals(OnHoldRideActivity.class, held.getClass());
        RideStartJobsTest.clickDialog(); // "Ride Paused"
        starts.setLocation(RideStartJobsTest.fix(28.4700, 77.0400));
        run.idle(500);
        held.findViewById(R.id.end_ride_ll).performClick();
        run.idle(1000);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(warning.getWindow().getDecorView()).contains("Pay ₹50 and End Ride"));
        assertTrue(ride().active);
        warning.findViewById(R.id.neutralButton).performClick();
        assertTrue(run.shows(held, "Ride end request send successfully."));
        assertFalse(ride().active);
        assertEquals(15 + 50, ride().price, 0.001);
        assertEquals(28.4700, ride().endLatitude, 1e-9);
        assertEquals(RideSummary.class, run.next(5000).getClass()); // through the server's ride push

        // a relaunch while the review is pending goes to the summary too
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertEquals(RideSummary.class, run.next(8000).getClass());
    }

    @Test
    public void endingARideThatIsNotTheUsersIsRefused() throws Exception {
        Store.Ride other = new Store.Ride();
        other.rideId = 7;
        other.userId = 4;
        other.active = true;
        other.status = 1;
        other.qrCode = "MC1011";
        other.imei = bicycle.imei;
        other.startTime = RideStore.time(System.currentTimeMillis());
        run.backend.store.rides.add(other);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, "LAST_KNOWN_RIDE_DETAIL", new com.google.gson.Gson().fromJson(
                "{'code':20002,'data':{'ride':{'rideId':7,'cycleType':0,'qrCode':'MC1011','imei':'860000000000101','startTime':'"
                        + other.startTime + "'}}}", in.nortavan.mobycy.dto.RideDetail.class));
        starts.setLocation(RideStartJobsTest.fix(28.4600, 77.0270));
        Activity riding = run.open(new Intent(run.app, OngoingRideActivity.class));
        starts.setLocation(RideStartJobsTest.fix(28.4601, 77.0271));
        run.idle(500);
        riding.findViewById(R.id.end_ride_ll).performClick();
        assertTrue(run.shows(riding, "This ride is not yours to end."));
        assertTrue(other.active);
        assertEquals(null, other.price);
    }
}
