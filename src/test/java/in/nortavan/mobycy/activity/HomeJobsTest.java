/*
 * Drives the app's home hub and rental map through Robolectric. It covers the path from start to
 * the map, the hub's figures, banners, pop-up and tiles, both side menus, map markers built from
 * the store's vehicles and stores, and the drawer's rate card, subscriptions and payment history.
 * Each test seeds or changes the backend store and opens a screen through AppRun. It then checks
 * either the screens that were started, drained from the app's started-activity queue by started
 * and startedBy, or what the screens show. Server replies arrive asynchronously, so await polls a
 * condition while the app runs, and frames draws the window so drawer and pager animations move
 * forward.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

/** The home hub, the rental map with its drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Created fresh for each test and stopped after it, so changes to the store do not carry over.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Every activity the app started since the last call. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // Drains the queue, so a second call returns only the starts made after the first.
        for (Intent i; (i = shadowOf(run.app).getNextStartedActivity()) != null; ) intents.add(i);
        return intents;
    }

    private Intent startedBy(Activity screen, int viewId) throws Exception {
        // Discards earlier starts so that only the click's starts are counted; exactly one must
        // follow within 300 ms of app time.
        started();
        screen.findViewById(viewId).performClick();
        run.idle(300);
        List<Intent> intents = started();
        assertEquals(1, intents.size());
        return intents.get(0);
    }

    /** Lets the app run until the server's answer shows (at most 8 s). */
    private void await(java.util.function.BooleanSupplier shown) throws InterruptedException {
        // Stops as soon as the condition holds, or after 8 s of wall-clock time, without failing
        // itself; the caller's assertion then reports the value actually shown.
        for (long end = System.currentTimeMillis() + 8000; !shown.getAsBoolean() && System.currentTimeMillis() < end; ) run.idle(100);
    }

    /** Draws the screen frame by frame for a while, as the device does (the drawer slides while it is drawn). */
    private static void frames(Activity screen, long ms) {
        // An off-screen 320x480 canvas to draw into. Each 16 ms step, about 60 frames a second,
        // advances the looper and then draws, so 100 ms gives 7 frames and 600 ms gives 38.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void locatedAt(double latitude, double longitude) {
        // Permissions are granted before the fix is sent so the app can read it; the fix is
        // stamped with the current time.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(run.app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    private void assertMarkers(Activity map, List<String> expected) throws Exception {
        // A one-element array lets the callback store the map from inside the lambda, since
        // getMapAsync may deliver the map only later.
        GoogleMap[] googleMap = new GoogleMap[1];
        for (androidx.fragment.app.Fragment f : ((HomeActivity) map).getSupportFragmentManager().getFragments())
            if (f instanceof SupportMapFragment) ((SupportMapFragment) f).getMapAsync(m -> googleMap[0] = m);
        List<String> titles = new ArrayList<>();
        await(() -> {
            // Titles are gathered afresh on each poll, and the list comparison is ordered, so it
            // checks the nearest-first order as well.
            titles.clear();
            if (googleMap[0] != null) for (Marker marker : googleMap[0].getMarkers()) titles.add(marker.getTitle());
            return titles.equals(expected);
        });
        assertEquals(expected, titles);
    }

    @Test
    public void theStartReachesTheRentalMapAndItsBottomNavigationTheHub() throws Exception {
        // The launcher intent goes to the splash screen; the intro follows, then the map, which
        // opens in Rental mode.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity intro = run.next(8000);
        assertEquals(HowToActivity.class, intro.getClass());
        intro.findViewById(R.id.skipButton).performClick();
        Activity map = run.next(3000);
        assertEquals(HomeActivity.class, map.getClass());
        assertEquals("Rental", map.getIntent().getStringExtra("onClick"));

        ((BottomNavigationView) map.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bn_delivery);
        Activity hub = run.next(3000);
        assertEquals(HomeScreenActivity.class, hub.getClass());
        ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bn_rental);
        assertEquals(HomeActivity.class, run.next(3000).getClass());
    }

    @Test
    public void theHubStoresTheSetUpShowsBannersCarbonAndThePopUpAndItsTilesOpenTheirScreens() throws Exception {
        run.signedIn();
        for (long user : new long[]{3, 3, 4}) { // the rider's two finished rides (30 km in all: 83 g a km) and another rider's
            Store.Ride ride = new Store.Ride();
            ride.userId = user;
            ride.distance = 15000;
            run.backend.store.rides.add(ride);
        }
        Activity hub = run.open(new Intent(run.app, HomeScreenActivity.class));
        TextView carbon = hub.findViewById(R.id.savedcarbontext);
        // Waits for both the carbon figure and banner 24. Rider 3's two rides of 15000 m make 30
        // km, and at 83 g a km that is 2490 g, shown as 2.49 Kg; rider 4's ride is not counted.
        await(() -> "2.49 Kg".contentEquals(carbon.getText()) && Utils.getBanner(run.app, 24) != null);
        run.idle(500);
        assertEquals(2, Utils.getBanner(run.app, 24).length);
        assertEquals("2.49 Kg", ((TextView) hub.findViewById(R.id.savedcarbontext)).getText().toString());
        assertEquals("24", ((TextView) hub.findViewById(R.id.earnedcarboncointext)).getText().toString());
        assertTrue(hub.findViewById(R.id.matericalCardViewAppCard).isShown());
        Intent popUp = null;
        // The hub starts the pop-up itself; the last such start found is opened here by hand.
        for (Intent intent : started()) if (target(intent).equals(HomeEveryTimePopUpActivity.class.getName())) popUp = intent;
        Activity popUpScreen = run.open(popUp);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) popUpScreen.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Draws a few frames so the pager lays out its page before its image is clicked.
        frames(popUpScreen, 100);
        assertEquals(AllPlansActivity.class.getName(), target(startedBy(popUpScreen, R.id.homePopUpIV))); // its banner's caption "Plans"

        // Each tile click must start exactly one screen. The rental and hyperlocal tiles both open
        // the map and are told apart only by the onClick extra.
        Intent rental = startedBy(hub, R.id.rental);
        assertEquals(HomeActivity.class.getName(), target(rental));
        assertEquals("Rental", rental.getStringExtra("onClick"));
        assertEquals("Hyperlocal", startedBy(hub, R.id.hyperlocal).getStringExtra("onClick"));
        assertEquals(HomeDeliveryIntroActivity.class.getName(), target(startedBy(hub, R.id.homedelivery)));
        assertEquals(InvestEarnActivity.class.getName(), target(startedBy(hub, R.id.investandearn)));
        assertEquals(in.nortavan.ecom.ui.SplashActivity.class.getName(), target(startedBy(hub, R.id.zyppmart)));
        // The premium tile's intent carries a web address as its data instead of naming a class.
        assertEquals("https://delivery.example/premium", startedBy(hub, R.id.premiumdeliverybutton).getDataString());
    }

    @Test
    public void theHubSideMenuShowsTheRiderAndOpensItsItemsAndAsksAGuestToLogIn() throws Exception {
        run.signedIn();
        Activity hub = run.open(new Intent(run.app, HomeScreenActivity.class));
        run.idle(1000);
        started();
        hub.findViewById(R.id.menuButton).performClick();
        // The drawer reports itself open only after frames have been drawn for its slide.
        frames(hub, 600);
        assertTrue(((DrawerLayout) hub.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Rider", ((TextView) hub.findViewById(R.id.drNameTV)).getText().toString());
        hub.findViewById(R.id.faq).performClick();
        frames(hub, 600);
        List<String> opened = new ArrayList<>();
        for (Intent intent : started()) opened.add(target(intent));
        assertEquals(List.of(FaqActivity.class.getName()), opened);

        // Clearing the saved token makes the rider a guest. The rental tile then starts nothing
        // and shows a dialog, and its button leads to login.
        NortavanUtils.getInstance().saveToSharedPreference(run.app, "ACCESS_TOKEN", null);
        hub.findViewById(R.id.rental).performClick();
        run.idle(300);
        assertTrue(started().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        run.idle(300);
        assertEquals(LoginActivity.class.getName(), target(started().get(0)));
    }

    @Test
    public void theMapShowsTheServersFreeVehiclesAroundTheDeviceNearestFirst() throws Exception {
        run.signedIn();
        run.backend.store.vehicles.removeIf(vehicle -> vehicle.cycleId > 103); // the three of seed.json
        // The vehicle at index 1 is unavailable, so the first marker list leaves it out: C-101,
        // then S-103.
        run.backend.store.vehicles.get(1).available = false;
        locatedAt(28.4595, 77.0266);
        Activity map = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        assertMarkers(map, List.of("C-101", "S-103"));

        // Moving this vehicle to latitude 28.60 takes it out of the list, and index 1 is free
        // again, so after the refresh the markers are C-101, then E-102.
        Store.Vehicle far = run.backend.store.vehicles.get(2);
        far.lastLatitude = 28.60;
        run.backend.store.vehicles.get(1).available = true;
        map.findViewById(R.id.selfRideCL).performClick();
        assertMarkers(map, List.of("C-101", "E-102"));

        // With the camera permission granted, the scan button starts the QR reader.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(ReadQRCodeActivity.class.getName(), target(startedBy(map, R.id.scanCL)));
    }

    @Test
    public void hyperlocalStoresAreThoseWithinTheRadiusNearestFirst() throws Exception {
        run.signedIn();
        // From this point only the two listed stores fall within the radius, and they come nearest
        // first.
        locatedAt(28.4560, 77.0480);
        Activity map = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Hyperlocal"));
        assertMarkers(map, List.of("Care Pharmacy", "Green Grocer"));
    }

    @Test
    public void drawerItemsOpenTheRateCardPaymentsAndSubscriptionsFromTheServer() throws Exception {
        run.signedIn();
        Activity map = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(1000);
        assertEquals(FaqActivity.class.getName(), target(startedBy(map, R.id.faqLL)));
        assertEquals(BlogActivity.class.getName(), target(startedBy(map, R.id.blogLL)));
        assertEquals(DepositActivity.class.getName(), target(startedBy(map, R.id.depositLL)));
        assertEquals(RentToOwnIntroActivity.class.getName(), target(startedBy(map, R.id.rentToOwnCL)));
        // Clears the queue before the bottom-navigation selection. The selection is not a click on
        // a view, so its start is read with started() instead of startedBy.
        started();
        ((BottomNavigationView) map.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bn_store);
        assertEquals(in.nortavan.ecom.ui.SplashActivity.class.getName(), target(started().get(0)));

        ListView rates = run.open(startedBy(map, R.id.rateCardLL)).findViewById(R.id.listView);
        // The rate list fills only when the server answers, so the test waits for a non-zero count
        // first.
        await(() -> rates.getAdapter().getCount() > 0);
        assertEquals(3, rates.getAdapter().getCount());
        View scooter = rates.getAdapter().getView(2, null, rates); // the rate card rides are priced with
        assertEquals("45.00", text(scooter, R.id.priceTV));
        assertEquals("Scooter", text(scooter, R.id.titleTV));
        assertEquals("For first 30 minutes\nRs. 1.00 for every 1 minute thereafter", text(scooter, R.id.descriptionTV));

        // the legacy subscription list: a subscription bought from the wallet, or the top-up when it holds too little
        Activity subscriptions = run.open(startedBy(map, R.id.priceLL));
        ListView packages = subscriptions.findViewById(R.id.listView);
        await(() -> packages.getAdapter().getCount() > 0);
        assertEquals(2, packages.getAdapter().getCount());
        assertEquals("Get 1 rides daily for 7 days", text(packages.getAdapter().getView(1, null, packages), R.id.descriptionTV));
        assertEquals("each ride of maximum 30 minutes", text(packages.getAdapter().getView(1, null, packages), R.id.durationTV));
        Store.User user = run.backend.store.users.get(0);
        user.walletBalance = 50;
        // With 50 in the wallet the package costs too much: after the confirm dialog the top-up
        // screen opens, and the package id stays 1.
        packages.getAdapter().getView(1, null, packages).findViewById(R.id.rideNowButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        assertEquals(AddBalanceActivity.class, run.next(3000).getClass());
        assertEquals(Long.valueOf(1), user.subscriptionPackageId);
        // With 500 the purchase goes through: package 2 is set and 99 is taken, leaving 401.
        user.walletBalance = 500;
        packages.getAdapter().getView(1, null, packages).findViewById(R.id.rideNowButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        await(() -> Long.valueOf(2).equals(user.subscriptionPackageId));
        assertEquals(Long.valueOf(2), user.subscriptionPackageId);
        assertEquals(401, user.walletBalance, 0.001);

        // the payments made show in the history, newest first
        run.backend.store.paid(user, 200, 3, 1);
        ListView paymentList = run.open(startedBy(map, R.id.paymentsLL)).findViewById(R.id.listView);
        await(() -> paymentList.getAdapter().getCount() > 0);
        assertEquals(2, paymentList.getAdapter().getCount());
        assertEquals("Rs. 200.00 for Security deposit", text(paymentList.getAdapter().getView(0, null, paymentList), R.id.requestTypeTV));
        assertEquals("Rs. 99.00 for Subscription", text(paymentList.getAdapter().getView(1, null, paymentList), R.id.requestTypeTV));

        // Buying the package the rider already holds again, and confirming, leaves the rider with
        // no package at all.
        packages.getAdapter().getView(1, null, packages).findViewById(R.id.rideNowButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        await(() -> run.backend.store.users.get(0).subscriptionPackageId == null);
        assertNull(run.backend.store.users.get(0).subscriptionPackageId);
    }
}
