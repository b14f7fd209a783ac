/*
 * Tests the way from a scanned code to a started ride, plus buying passes and assets from the
 * all-plans screen, against the in-memory backend. Before each test the user is signed in, account
 * 3's deposit holds 500, and permissions, the camera feature and a stored set-up are in place. The
 * helpers are package-private so RideJobsTest can reuse them in order. The order is
 * scanToStartScreen, then choosePlan and paySheet or payPerRideToRideScreen, then the ride
 * screen's start button and clickDialog, then runLocationService, then setLocation, after which
 * the ride screen in progress opens. The refusal tests follow the same path and assert the toast
 * shown, that no ride exists in the store, and that the vehicle stays available.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.PaymentRoutes;
import in.nortavan.backend.RideStore;
import in.nortavan.backend.Store;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.service.LocationUpdateService;
import in.nortavan.utils.NortavanUtils;

/**
 * Jobs 7 and 8 of the map: a scanned QR code, a plan bought from the wallet, the ride started; a
 * pass and an asset bought from all plans.
 */
@RunWith(RobolectricTestRunner.class)
public class RideStartJobsTest {
    /**
     * Package-private so RideJobsTest can take it over after start().
     */
    AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        // A deposit of 500 lets starts go ahead. The unpaid-deposit test sets it to 0 to be sent
        // to deposit payment instead.
        deposit().currentBalance = 500;
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // the system starts the app's providers: the Facebook SDK's initializes the SDK
        shadowOf(run.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The set-up the home hub stores after GET_SETUP_URL, which the start screen reads.
        SetUpResponse setUp = new SetUpResponse();
        setUp.setSecurityDepositAmount(500);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, "BANNER_MAP", setUp);
    }

    @After
    public void stop() {
        // the ride-request progress dialog's timer stops with the dialog
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are dismissed.
            if (dialog.isShowing()) dialog.dismiss();
        }
        run.stop();
    }

    private PaymentRoutes.Deposit deposit() {
        // Account 3's deposit, the same user id the tests give their seeded rides and trackers.
        return PaymentRoutes.of(run.backend).account(3).deposit;
    }

    private Store.User user() {
        return run.backend.store.userByToken("token-3");
    }

    private Store.Vehicle vehicle(String qr) {
        // Linear search by QR code that returns null when no vehicle has the code.
        for (Store.Vehicle v : run.backend.store.vehicles) if (v.qrCode.equals(qr)) return v;
        return null;
    }

    static Location fix(double lat, double lng) {
        // A GPS fix with 5 m accuracy, stamped with the current wall-clock time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    void setLocation(Location location) {
        // Delivered through Robolectric's location manager shadow. Tests that call it before a
        // screen opens give that screen a position to read.
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** The camera reads a code on the scanner, which hands it back to the screen that opened it. */
    Activity scan(Activity caller, String text) throws Exception {
        // The request is only peeked at, not taken, so it can be matched with the scanner's
        // result. run.next then takes the scanner itself.
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        ReadQRCodeActivity reader = (ReadQRCodeActivity) run.next(3000);
        ((CheckBox) reader.findViewById(R.id.conditionCheck)).setChecked(true);
        ((CheckBox) reader.findViewById(R.id.penaltyCheck)).setChecked(true);
        // Hands the code to the scanner as if the camera had decoded it. The scanner must finish
        // with a result.
        reader.onQRCodeRead(text, null);
        assertTrue(reader.isFinishing());
        // The result is passed back to the caller by hand.
        shadowOf(caller).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // The screen the caller opens next, or null when nothing opens, as with a refused code.
        return run.next(4000);
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080×1920 layout, so lists get laid-out children that the helpers can find and
        // click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void clickDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the most recent dialog is still showing. Then it presses that dialog's
        // success button.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.successButton).performClick();
    }

    /** From the home screen's scan button to the start screen of the scanned vehicle. */
    StartRideActivity scanToStartScreen(String text) throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(500);
        home.findViewById(R.id.scanCL).performClick();
        Activity next = scan(home, text);
        // Returns null when the scan leads anywhere other than the start screen.
        return next instanceof StartRideActivity ? (StartRideActivity) next : null;
    }

    /** Picks the plan with this title in the start screen's grid and confirms the purchase dialog. */
    void choosePlan(StartRideActivity screen, String title) throws Exception {
        // Waits for the plans to load, then lays the screen out so the grid has child views.
        run.idle(1500);
        layout(screen);
        RecyclerView grid = screen.findViewById(R.id.subs_recycler_view);
        // Only laid-out children are searched, and every one whose texts include the title is
        // tapped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (AppRun.texts(item).contains(title)) item.findViewById(R.id.subscription_ll).performClick();
        }
        screen.findViewById(R.id.confirmButton).performClick();
        clickDialog();
        run.idle(1500);
    }

    /** The plan summary sheet: terms ticked, then its pay / start button. */
    void paySheet(StartRideActivity screen) throws Exception {
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SCOOTERDETAILSBOTTOMSHEET");
        // The sheet's views live in its dialog's window, so they are looked up from that window's
        // root.
        View view = sheet.getDialog().findViewById(R.id.payButton).getRootView();
        ((CheckBox) view.findViewById(R.id.checkBox)).setChecked(true);
        // The terms box must be ticked before the pay button is used.
        view.findViewById(R.id.payButton).performClick();
        run.idle(2000);
    }

    /** The system runs the service the app started (a foreground service). */
    org.robolectric.android.controller.ServiceController<LocationUpdateService> runLocationService() {
        Intent intent;
        do {
            intent = shadowOf(run.app).getNextStartedService();
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(LocationUpdateService.class.getName()));
        // Creates the service and gives it one start command, with flags 0 and start id 1.
        return Robolectric.buildService(LocationUpdateService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void scanBuyAPassFromTheWalletAndStartTheRide() throws Exception {
        // The scanned text is a link, yet the start screen still shows the bare code ME1044.
        StartRideActivity screen = scanToStartScreen("https://www.rideapp.example/qrcode/ME1044");
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("ME1044"));
        choosePlan(screen, "E-bike Day Pass");
        paySheet(screen);
        // The balance goes from 500 to 351, so the e-bike day pass cost 149.
        assertEquals(351, user().walletBalance, 0.001);
        assertEquals(1, run.backend.store.rideStore.subscriptions.size());

        Activity rideScreen = run.next(5000);
        // Before the start, an e-bike's ride screen is the e-bike hold screen.
        assertTrue(rideScreen instanceof OnHoldEbikeRideActivity);
        rideScreen.findViewById(R.id.add_fab_green).performClick();
        clickDialog();
        runLocationService();
        setLocation(fix(28.4621, 77.0291));
        Activity started = run.next(5000);

        Store.Ride ride = run.backend.store.rides.get(0);
        assertTrue(ride.active);
        assertEquals("ME1044", ride.qrCode);
        assertEquals(28.4621, ride.startLatitude, 1e-9);
        // The ride's start time is within a minute of now.
        assertTrue(Math.abs(in.nortavan.utils.DateTime.getInMilliesFromUTC(ride.startTime) - System.currentTimeMillis()) < 60000);
        // Plan 3 is the e-bike day pass just bought.
        assertEquals(3, ride.planId);
        // A started ride marks its vehicle unavailable.
        assertFalse(vehicle("ME1044").available);
        assertTrue(started.getClass().getName(), started instanceof OngoingRideActivity);
    }

    /** The start screen's default pay-per-ride choice, cleared by the server, leads to the ride screen. */
    Activity payPerRideToRideScreen(StartRideActivity screen) throws Exception {
        run.idle(1500);
        // Confirming with no plan picked keeps the default pay-per-ride choice.
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        return run.next(4000);
    }

    @Test
    public void unknownOrBusyCodesAreRefusedWithTheServersMessage() throws Exception {
        // An unknown code and a busy vehicle each leave the scanner with no start screen, and each
        // shows the server's own message.
        assertEquals(null, scanToStartScreen("ZZ99999"));
        assertTrue(ShadowToast.showedToast("Invalid QR code: no vehicle has this code."));
        vehicle("ME1044").available = false;
        assertEquals(null, scanToStartScreen("ME1044"));
        assertTrue(ShadowToast.showedToast("This vehicle is already in use. Please scan another one."));
    }

    @Test
    public void aShortBalanceSendsTheUserToTopUpAndBuysNothing() throws Exception {
        StartRideActivity screen = scanToStartScreen("ME1044");
        choosePlan(screen, "E-bike VIP Monthly");
        paySheet(screen);
        assertTrue(run.next(3000) instanceof AddBalanceActivity);
        // The balance stays at 500 and no subscription is recorded.
        assertEquals(500, user().walletBalance, 0.001);
        assertTrue(run.backend.store.rideStore.subscriptions.isEmpty());
    }

    @Test
    public void withoutALocationFixNoRideStarts() throws Exception {
        Activity rideScreen = payPerRideToRideScreen(scanToStartScreen("ME1044"));
        rideScreen.findViewById(R.id.add_fab_green).performClick();
        clickDialog();
        org.robolectric.android.controller.ServiceController<LocationUpdateService> service = runLocationService();
        // Advances the main looper 61 seconds without delivering any fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertTrue(ShadowToast.showedToast("Unable to fetch your location accurately"));
        assertTrue(run.backend.store.rides.isEmpty());
        // The vehicle stays free for others.
        assertTrue(vehicle("ME1044").available);
    }

    @Test
    public void aLowBatteryIsReportedAndBlocksTheStart() throws Exception {
        // The position is set before the scan, so the start screen has one when the battery check
        // runs.
        setLocation(fix(28.4711, 77.0411));
        StartRideActivity screen = scanToStartScreen("MS1055");
        run.idle(1000);
        screen.findViewById(R.id.batteryTestButton).performClick();
        run.idle(1500);
        // refused: no battery dialog, so no check time that holds the start back
        assertEquals(null, NortavanUtils.getInstance().getFromSharedPreference(run.app, "BattCheck_MS1055"));
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        clickDialog(); // a scooter: the key from the representative
        Activity rideScreen = run.next(4000);
        rideScreen.findViewById(R.id.add_fab_green).performClick();
        clickDialog();
        runLocationService();
        setLocation(fix(28.4711, 77.0411));
        run.idle(1500);
        // The low level, 15%, is only reported when the start is attempted.
        assertTrue(ShadowToast.showedToast("The battery is low (15%). Please choose another vehicle."));
        assertTrue(run.backend.store.rides.isEmpty());
        assertTrue(vehicle("MS1055").available);
    }

    @Test
    public void anUnpaidDepositOpensTheDepositPaymentInsteadOfStarting() throws Exception {
        // With the deposit at zero, the start screen sends the user to pay it, and nothing is
        // cleared to start.
        deposit().currentBalance = 0;
        Activity next = payPerRideToRideScreen(scanToStartScreen("ME1044"));
        assertTrue(next instanceof SecurityDepositPaymentSelectionActivity);
        assertTrue(run.backend.store.rideStore.clearedToStart.isEmpty());
    }

    /** The row of a list that shows this text, scrolled to and laid out. */
    static View row(Activity screen, int listId, String text) {
        return row(screen, (RecyclerView) screen.findViewById(listId), text);
    }

    static View row(Activity screen, RecyclerView list, String text) {
        // Each position is scrolled to and laid out before its view holder is read, since only
        // laid-out items have one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(screen);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppRun.texts(item).contains(text)) return item;
        }
        // When no item matches, the error lists every text of the list.
        throw new AssertionError(text + " not in " + AppRun.texts(list));
    }

    @Test
    public void aPassBoughtFromAllPlansShowsAsTheUsersPlan() throws Exception {
        Activity plans = run.open(new Intent(run.app, AllPlansActivity.class));
        run.idle(1500);
        user().walletBalance = 100; // too little: the top-up opens and nothing is bought
        row(plans, R.id.passes_recycler_view, "E-bike Day Pass").findViewById(R.id.subscription_ll).performClick();
        clickDialog();
        assertTrue(run.next(3000) instanceof AddBalanceActivity);
        assertTrue(run.backend.store.rideStore.subscriptions.isEmpty());
        user().walletBalance = 500;
        // After the wallet is topped up, the same row buys the pass.
        row(plans, R.id.passes_recycler_view, "E-bike Day Pass").findViewById(R.id.subscription_ll).performClick();
        clickDialog();
        run.idle(2000);
        // From 500 to 351: the same 149 as the pass bought on the start screen.
        assertEquals(351, user().walletBalance, 0.001);
        assertEquals(3, run.backend.store.rideStore.subscriptions.get(0).planId);
        View pass = row(plans, R.id.passes_recycler_view, "E-bike Day Pass");
        assertEquals(View.VISIBLE, pass.findViewById(R.id.bought_tv).getVisibility());
        // The bought pass shows its badge and its rides left.
        assertTrue(AppRun.texts(pass).contains("3 ride left"));
    }

    @Test
    public void anAssetBoughtShowsInTheAssetHistory() throws Exception {
        setLocation(fix(28.4595, 77.0266));
        Activity plans = run.open(new Intent(run.app, AllPlansActivity.class));
        run.idle(1500);
        row(plans, R.id.assets_recycler_view, "Helmet").findViewById(R.id.subscribeButton).performClick();
        // The request is peeked at so the info screen's result can be passed back to the plans
        // screen below.
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        Activity info = run.next(3000);
        run.idle(500);
        info.findViewById(R.id.actionButton).performClick();
        // Scanning the helmet's code opens no screen; payment continues in a dialog.
        assertEquals(null, scan(info, "HLM501"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.payButton).performClick();
        run.idle(2000);
        assertTrue(info.isFinishing());
        // From 500 to 200, so the helmet cost 300.
        assertEquals(200, user().walletBalance, 0.001);
        // The info screen's result is handed to the plans screen, which then refreshes the helmet
        // row.
        shadowOf(plans).receiveResult(request, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        run.idle(1500);
        assertTrue(AppRun.texts(row(plans, R.id.assets_recycler_view, "Helmet")).contains("How to Return?"));

        Activity history = run.open(new Intent(run.app, AssetHistoryActivity.class));
        run.idle(1500);
        layout(history);
        assertTrue(AppRun.texts(history.getWindow().getDecorView()).contains("HLM501"));
    }

    @Test
    public void aHeldAssetIsReturnedWithAPhoto() throws Exception {
        // Tracker 1 holds asset 501 (HLM501) for user 3, and the first asset is linked to it, so
        // the helmet counts as held.
        RideStore.Tracker held = new RideStore.Tracker();
        held.trackerId = 1;
        held.userId = 3;
        held.packageId = 21;
        held.assetId = 501;
        held.qrCode = "HLM501";
        run.backend.store.rideStore.trackers.add(held);
        run.backend.store.rideStore.assets.get(0).trackerId = 1L;
        setLocation(fix(28.4595, 77.0266));
        Activity plans = run.open(new Intent(run.app, AllPlansActivity.class));
        run.idle(1500);
        row(plans, R.id.assets_recycler_view, "Helmet").findViewById(R.id.subscribeButton).performClick();
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        Activity info = run.next(3000);
        run.idle(500);
        info.findViewById(R.id.actionButton).performClick();
        // The action opens a camera request for a result.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // Writes a real 64×64 JPEG at the path the app saved under IMAGE_PATH, so the returned
        // photo exists on disk.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(NortavanUtils.getInstance().getFromSharedPreference(info, NortavanImage.IMAGE_PATH))) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // Polls up to 5 s for the upload and return to finish the screen.
        for (int i = 0; i < 50 && !info.isFinishing(); i++) {
            run.idle(100);
        }
        // The photo was stored as file 1 and linked to the tracker, and the asset is no longer
        // held.
        assertEquals(Long.valueOf(1), held.submitPicId);
        assertTrue(run.backend.store.files.get(1L).length > 0);
        assertEquals(null, run.backend.store.rideStore.assets.get(0).trackerId);
        assertTrue(info.isFinishing());
        shadowOf(plans).receiveResult(request, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertTrue(run.next(3000) instanceof AssetHistoryActivity);
    }

    @Test
    public void theRidePlansScreenScansAVehicleToItsStartScreen() throws Exception {
        Activity start = ridePlansToStartScreen("ME1044");
        assertTrue(start instanceof StartRideActivity);
        assertTrue(AppRun.texts(start.getWindow().getDecorView()).contains("ME1044"));
    }

    /** From the ride plans' e-bike long ride to the start screen of the scanned vehicle. */
    Activity ridePlansToStartScreen(String text) throws Exception {
        android.provider.Settings.Secure.putString(run.app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        Activity plans = run.open(new Intent(run.app, in.nortavan.mobycy.activity.RidePlansModule.RidePlanActivity.class));
        run.idle(1500);
        androidx.viewpager.widget.ViewPager pager = plans.findViewById(R.id.viewPager);
        // Switching to page 1 makes that page's list available for the lookup below.
        pager.setCurrentItem(1); // swiped to the e-bike page
        run.idle(300);
        layout(plans);
        // The e-bike page is the pager's fragment at position 1; its view holds the long-ride
        // list.
        View page = ((in.nortavan.mobycy.adapter.RidePlanAdapter) pager.getAdapter()).getItem(1).getView();
        row(plans, (RecyclerView) page.findViewById(R.id.recyclerViewLongRide), "E-bike Long Ride").findViewById(R.id.cardView).performClick();
        // Ride Now in the plan's dialog opens the scanner, whose result is sent back to the plans
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonRideNow).performClick();
        return scan(plans, text);
    }

    @Test
    public void aRentToOwnRiderStartsFromTheDcoDialog() throws Exception {
        Activity screen = ridePlansToStartScreen("ME1066");
        run.idle(1500);
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        View dco = ShadowDialog.getLatestDialog().findViewById(R.id.everyDayInstallmentTV).getRootView();
        // The rent-to-own dialog shows a daily instalment of 150.0 and a low-wallet warning.
        assertTrue(AppRun.texts(dco).contains("\u20B9 150.0"));
        assertTrue(AppRun.texts(dco).contains("Please recharge your Zypp wallet. Your wallet is running low"));
        clickDialog();
        runLocationService();
        setLocation(fix(28.4631, 77.0301));
        run.idle(1500);
        Store.Ride ride = run.backend.store.rides.get(0);
        assertEquals("ME1066", ride.qrCode);
        // The rent-to-own ride is recorded with plan type -1.
        assertEquals(-1, ride.planType);
    }

    @Test
    public void aPassBoughtThroughAllPlansFromTheStartScreenStartsTheRide() throws Exception {
        StartRideActivity screen = scanToStartScreen("ME1044");
        run.idle(1000);
        screen.findViewById(R.id.explore_plans_ll).performClick();
        // Peeked at so the plans screen's result can be forwarded to the start screen.
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        Activity plans = run.next(3000);
        run.idle(1500);
        row(plans, R.id.passes_recycler_view, "E-bike Day Pass").findViewById(R.id.subscription_ll).performClick();
        clickDialog();
        run.idle(1500);
        // Buying the pass closes the plans screen, and its result is passed back by hand.
        assertTrue(plans.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        run.idle(1500);
        // the pass bought is the plan chosen: the start goes on without another purchase
        screen.findViewById(R.id.confirmButton).performClick();
        clickDialog();
        assertTrue(run.next(4000) instanceof OnHoldEbikeRideActivity);
        assertEquals(351, user().walletBalance, 0.001);
        // The clearance entry under key 3 holds plan 3 as its second element: the pass just
        // bought.
        assertEquals(3, run.backend.store.rideStore.clearedToStart.get(3L)[1]);
    }

    @Test
    public void aPendingDepositRefundIsCancelledBeforeTheStart() throws Exception {
        // A refund status of 1 is a pending refund here; after the start it has some other value.
        deposit().refundStatus = 1;
        StartRideActivity screen = scanToStartScreen("ME1044");
        run.idle(1500);
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        clickDialog();
        assertTrue(run.next(4000) instanceof OnHoldEbikeRideActivity);
        assertFalse(deposit().refundStatus == 1);
    }

    @Test
    public void aFakeGpsFixStartsNoRideWhenTheSetUpChecksForIt() throws Exception {
        in.nortavan.mobycy.utils.Constants.MOCK_GPS_CHECK = true; // the home set-up's fakeLocationCheck
        try {
            Activity rideScreen = payPerRideToRideScreen(scanToStartScreen("ME1044"));
            rideScreen.findViewById(R.id.add_fab_green).performClick();
            clickDialog();
            runLocationService();
            Location mock = fix(28.4621, 77.0291);
            mock.setMock(true);
            setLocation(mock);
            run.idle(1500);
            assertTrue(ShadowToast.showedToast("We have noticed that you are using Fake GPS app. Please turn it off to continue using Zypp."));
            assertTrue(run.backend.store.rides.isEmpty());
        } finally {
            // MOCK_GPS_CHECK is static, so it is reset even on failure to keep other tests in this
            // JVM unaffected.
            in.nortavan.mobycy.utils.Constants.MOCK_GPS_CHECK = false;
        }
    }

    @Test
    public void aBatteryCheckHoldsTheStartBackForTenSeconds() throws Exception {
        setLocation(fix(28.4626, 77.0296));
        StartRideActivity screen = scanToStartScreen("ME1044");
        run.idle(1000);
        screen.findViewById(R.id.batteryTestButton).performClick();
        run.idle(1000);
        // Having a close button is what shows the battery checker dialog opened.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.close) != null); // the battery checker dialog
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.confirmButton).performClick();
        // No screen opens within 2 s of confirming, and the server clears nothing to start.
        assertEquals(null, run.next(2000));
        assertTrue(run.backend.store.rideStore.clearedToStart.isEmpty());
    }
}
