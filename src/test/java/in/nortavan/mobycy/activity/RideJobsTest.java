/*
 * Tests the ride once it is under way: the router that picks a ride screen from a push, holding
 * and resuming a bicycle ride, the map's stored track and parkings, the buzz, location tracking
 * and its upload, and the plan-end alert. A RideStartJobsTest instance is driven by hand. Its
 * start() and stop() run from this class's setup and teardown, and its AppRun and helpers are
 * shared, so every ride here begins from a real scan, a start dialog and a simulated fix. Before
 * each test, WorkManager is replaced with a fresh instance and the ride-location table is emptied.
 * This lets row counts and worker runs be asserted exactly.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.receiver.PlanEndNotifyAlarm;
import in.nortavan.mobycy.service.MyFirebaseMessagingService;
import in.nortavan.mobycy.service.RideNotificationService;
import in.nortavan.mobycy.service.RideSyncWorker;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

/**
 * The ride router, the bicycle ride in progress (track, parkings, buzz,
 * hold and resume), location tracking and its upload, the plan-end alert. Rides start from the scan
 * as RideStartJobsTest starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {
    /**
     * Its helpers (scan, setLocation, runLocationService, clickDialog) all act on the same run as
     * this class.
     */
    final RideStartJobsTest starts = new RideStartJobsTest();
    AppRun run;
    /** seed.json's bicycle. */
    Store.Vehicle bicycle;

    @Before
    public void start() throws Exception {
        starts.start();
        // The very harness starts.start() created, so stores and screens are shared with the
        // helpers.
        run = starts.run;
        // Storage permissions are granted on top of those starts.start() grants.
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device plays the alert sound (R.raw.noti): Robolectric's player needs to know its length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // WorkManager as its manifest provider sets it up at the app's start (here a fresh one per test)
        androidx.work.Configuration config = new androidx.work.Configuration.Builder().build();
        // setDelegate makes this instance the one that WorkManager.getInstance() returns, both in
        // the app and in sync() below.
        androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(run.app, config,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // The table is emptied so stored() sees only rows written by this test.
        MobycyDatabase.getDatabase(run.app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ridelocation_table");
        bicycle = run.backend.store.vehicles.get(0);
    }

    @After
    public void stop() {
        starts.stop();
    }

    Store.Ride ride() {
        // The ride of the test. It throws if the store has none yet, so it is only called after a
        // ride has started or been seeded.
        return run.backend.store.rides.get(0);
    }

    /** From the scan to the bicycle's ride in progress, on the day pass or paying per ride. */
    Activity rideTheBicycle(boolean pass) throws Exception {
        // MC1011 is the bicycle's code.
        StartRideActivity screen = starts.scanToStartScreen("MC1011");
        Activity preStart;
        if (pass) {
            starts.choosePlan(screen, "Cycle Day Pass");
            starts.paySheet(screen);
            // The pass path buys the "Cycle Day Pass" through the summary sheet before the ride
            // screen opens. The other path keeps the start screen's pay-per-ride default.
            preStart = run.next(5000);
        } else {
            preStart = starts.payPerRideToRideScreen(screen);
        }
        // The start button, its confirm dialog, the location service and one fix are all needed
        // before the ride screen in progress opens.
        preStart.findViewById(R.id.add_fab_green).performClick();
        RideStartJobsTest.clickDialog();
        starts.runLocationService();
        // This fix becomes the ride's start point: the track test expects it as the first point
        // drawn.
        starts.setLocation(RideStartJobsTest.fix(28.4600, 77.0270));
        return run.next(5000);
    }

    /** A fix now (the location manager passes fixes on at the interval the service asks for). */
    private static android.location.Location fix(double latitude) {
        android.location.Location fix = RideStartJobsTest.fix(latitude, 77.0270);
        // RideStartJobsTest.fix sets only wall-clock time. This also stamps the fix with the
        // current elapsed-realtime clock.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The system runs the tracking service the router started. */
    private ServiceController<RideNotificationService> runTrackingService() {
        Intent intent;
        // Drains started-service intents until the tracking service's intent appears. The service
        // must have been started already, or the queue runs out.
        do {
            intent = shadowOf(run.app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(RideNotificationService.class.getName()));
        // Only created, not given a start command, unlike runLocationService.
        return Robolectric.buildService(RideNotificationService.class, intent).create();
    }

    /** A row of the ride-location table as the tracker stores it (an accurate fix of this ride). */
    private void store(long rideId, double latitude) throws Exception {
        RideLocation row = new RideLocation();
        row.setRideId(rideId);
        row.setLatitude(latitude);
        row.setLongitude(77.0270);
        // Accuracy 5 and the current time mark the row as an accurate fix taken now.
        row.setAccuracy(5);
        row.setTrackTime(System.currentTimeMillis());
        // Runs on the database's own write executor. get() blocks until the insert is done, so the
        // row is there before the screen is reopened.
        MobycyDatabase.databaseWriteExecutor.submit(() -> MobycyDatabase.getDatabase(run.app).rideLocationDao().insert(row)).get();
    }

    private List<RideLocation> stored() {
        List<RideLocation> rows = new ArrayList<>();
        // Reads with plain SQL, ordered by id so rows come back in insertion order. Only rideId,
        // latitude and synced are filled in each returned row.
        try (Cursor c = MobycyDatabase.getDatabase(run.app).getOpenHelper().getReadableDatabase()
                .query("SELECT rideId, latitude, synced FROM ridelocation_table ORDER BY id")) {
            while (c.moveToNext()) {
                RideLocation row = new RideLocation();
                row.setRideId(c.getLong(0));
                row.setLatitude(c.getDouble(1));
                // synced is stored as an integer, and 1 means true.
                row.setSynced(c.getInt(2) == 1);
                rows.add(row);
            }
        }
        return rows;
    }

    private Activity launch() throws Exception {
        LoginData loginData = NortavanUtils.getInstance().getObjectFromSharedPreference(run.app, Constants.LOGIN_DATA, LoginData.class);
        loginData.setProfilePicId(1L);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.LOGIN_DATA, loginData);
        // the rider leaves the app: its screens are paused (and stop listening to ride states)
        run.idle(500);
        for (Activity screen : run.screens) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        while (shadowOf(run.app).getNextStartedActivity() != null) ;
        // Relaunches the app the way the launcher does, from the splash screen.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertEquals(HomeActivity.class, run.next(8000).getClass());
        // Home routes on to the ride's screen, which is returned.
        return run.next(5000);
    }

    private void push(String code, int cycleType) {
        // The status code goes in unquoted, so it is read as a number. The ride is always ride 9
        // and has the given cycleType.
        String detail = "{\"code\":" + code + ",\"data\":{\"ride\":{\"rideId\":9,\"cycleType\":" + cycleType + "}}}";
        // The message is handed straight to the messaging service's onMessageReceived, with the
        // status code both as a data field and inside userRideDetails.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("rides@fcm.googleapis.com")
                .addData("type", "1").addData("rideId", "9").addData("statusCode", code).addData("userRideDetails", detail).build());
    }

    @Test
    public void theRouterOpensTheScreenOfTheRidesVehicleTypeAndState() throws Exception {
        // A last-known ride detail for ride 9 is stored before home opens.
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, "LAST_KNOWN_RIDE_DETAIL",
                new com.google.gson.Gson().fromJson("{'code':20000,'data':{'ride':{'rideId':9,'cycleType':0}}}", in.nortavan.mobycy.dto.RideDetail.class));
        run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(500);
        while (shadowOf(run.app).getNextStartedActivity() != null) ;
        // Each case is {status code, cycleType, expected screen, expected isHold extra or null to
        // skip it}. With cycleType 2, both codes open the e-bike hold screen and differ only in
        // isHold. With cycleType 0, 200031 opens the hold screen and 20002 the ride in progress.
        Object[][] cases = {{"200031", 2, OnHoldEbikeRideActivity.class, true}, {"20002", 2, OnHoldEbikeRideActivity.class, false},
                {"200031", 0, OnHoldRideActivity.class, null}, {"20002", 0, OngoingRideActivity.class, null}};
        for (Object[] c : cases) {
            push((String) c[0], (int) c[1]);
            run.idle(300);
            Intent opened = shadowOf(run.app).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), opened.getComponent().getClassName());
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            if (c[3] != null) assertEquals(c[3], opened.getBooleanExtra("isHold", !(boolean) c[3]));
        }
    }

    @Test
    public void aBicycleRideIsHeldByItsLockAndResumedFromTheHoldScreen() throws Exception {
        assertEquals(OngoingRideActivity.class, rideTheBicycle(false).getClass());
        ride().onHold = true; // the rider locks the cycle: its lock tells the server
        Activity held = launch();
        assertEquals(OnHoldRideActivity.class, held.getClass());
        RideStartJobsTest.clickDialog(); // "Ride Paused"
        run.idle(500);
        held.findViewById(R.id.resume_ride_ll).performClick();
        RideStartJobsTest.clickDialog();
        // Resuming repeats the start's last steps: the location service runs again and a new fix
        // lets the ride screen open.
        starts.runLocationService();
        starts.setLocation(RideStartJobsTest.fix(28.4601, 77.0271));
        assertEquals(OngoingRideActivity.class, run.next(5000).getClass());
        // The backend's ride is off hold and active again.
        assertFalse(ride().onHold);
        assertTrue(ride().active);
    }

    @Test
    public void theBicycleScreenShowsTheStoredTrackAndNearestParkingsAndBuzzesTheVehicle() throws Exception {
        rideTheBicycle(false);
        // Three points north of the start are stored while the ride runs, before the screen is
        // reopened.
        double[] track = {28.4602, 28.4604, 28.4606};
        for (double latitude : track) store(ride().rideId, latitude);
        Activity screen = launch(); // the ride screen opened again draws what is stored
        assertEquals(OngoingRideActivity.class, screen.getClass());
        // Time for the reopened screen to read the table and draw the track.
        run.idle(1500);
        GoogleMap map = map(screen);
        // The last polyline is taken because the map can hold more than one.
        List<LatLng> drawn = map.getPolylines().get(map.getPolylines().size() - 1).getPoints();
        assertEquals(new LatLng(28.4600, 77.0270), drawn.get(0)); // the ride's start
        // Checked with contains rather than by index, since the drawn line can hold points besides
        // the stored ones.
        for (double latitude : track) assertTrue(drawn.toString(), drawn.contains(new LatLng(latitude, 77.0270)));
        assertEquals(1, map.getCircles().size()); // Sector 29 Metro, the parking within reach
        screen.findViewById(R.id.buzzmeButton).performClick();
        run.idle(1000);
        // The vehicle's buzz counter in the store rises once per tap.
        assertEquals(1, bicycle.buzzes);
    }

    private static GoogleMap map(Activity screen) throws Exception {
        // Reads the screen's private map field by name, so renaming that field breaks these tests.
        java.lang.reflect.Field field = OngoingRideActivity.class.getDeclaredField("mGoogleMap");
        field.setAccessible(true);
        return (GoogleMap) field.get(screen);
    }

    @Test
    public void trackedPointsReachTheServerAndAreMarkedSynced() throws Exception {
        rideTheBicycle(false);
        ServiceController<RideNotificationService> service = runTrackingService();
        starts.setLocation(fix(28.4601));
        run.idle(500);
        // The main looper is moved on 15 s so the next fix falls after the service's requested
        // interval.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15)); // the service asks for a fix every 15 s
        Thread.sleep(2000); // 12 m on, slow enough for the tracker's speed filter
        // 28.4601 to 28.460208 is 0.000108° of latitude. At about 111 km per degree that is 12 m,
        // which the distance assertion below checks to within 1 m.
        starts.setLocation(fix(28.460208));
        // Polls up to 1 s for the second row to land.
        for (int i = 0; i < 10 && stored().size() < 2; i++) run.idle(100);
        assertEquals(2, stored().size()); // both fixes in the ride-location table
        // five seconds in, the service's sync timer hands the points to RideSyncWorker; synced rows are then cleared
        for (int i = 0; i < 100 && !stored().isEmpty(); i++) run.idle(100);
        assertEquals(0, stored().size());
        // The backend received both points of the track.
        assertEquals(2, ride().track.size());
        assertEquals(12, ride().distance, 1);
        service.destroy();
    }

    @Test
    public void thePlanEndAlertIsSetForTheRidesPlanAndPostsItIntoTheInbox() throws Exception {
        // A pass ride, whose planEndTime the alert is set from.
        rideTheBicycle(true);
        launch(); // the alert is for a ride the app knows to be in progress
        ShadowAlarmManager.ScheduledAlarm alarm = planEndAlarms().get(0);
        // 15 × 60000 ms puts the alarm 15 minutes before the plan ends.
        assertEquals(ride().planEndTime - 15 * 60000, alarm.triggerAtTime);
        // Fires the alarm's PendingIntent by hand instead of waiting for the clock.
        alarm.operation.send();
        run.idle(1000);
        // The alert is posted with notification id 5.
        android.app.Notification shown = shadowOf(run.app.getSystemService(NotificationManager.class)).getNotification(5);
        assertTrue(shadowOf(shown).getBigText().toString().contains("your active plan is about to expire"));
        assertTrue(inbox().get(0).contains("your active plan is about to expire"));
    }

    private List<ShadowAlarmManager.ScheduledAlarm> planEndAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(run.app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Keeps only alarms whose PendingIntent targets PlanEndNotifyAlarm, so other alarms
            // the app sets are ignored.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(PlanEndNotifyAlarm.class.getName())) alarms.add(alarm);
        }
        return alarms;
    }

    private List<String> inbox() throws InterruptedException {
        List<String> messages = new ArrayList<>();
        // Polls up to 50 times, sleeping 100 ms of real time between reads rather than idling the
        // looper, until the table has a message.
        for (int i = 0; i < 50 && messages.isEmpty(); i++, Thread.sleep(100)) {
            try (Cursor c = MobycyDatabase.getDatabase(run.app).getOpenHelper().getReadableDatabase().query("SELECT message FROM notification_table")) {
                while (c.moveToNext()) messages.add(c.getString(0));
            }
        }
        return messages;
    }

    // ---- rules

    @Test
    public void anAlarmCancelledByUtilsCancelAlarmDoesNotFire() throws Exception {
        rideTheBicycle(true);
        // A pass ride sets exactly one plan-end alarm.
        assertEquals(1, planEndAlarms().size());
        // The alarm is cancelled by the ride id, cast to int.
        Utils.cancelAlarm(run.app, (int) ride().rideId);
        assertTrue(planEndAlarms().isEmpty());
    }

    @Test
    public void resumeOfAnUnknownRideIsRefused() throws Exception {
        // The stored detail and the "RIDE_STATUS" string put ride 9 on hold, while the backend has
        // no ride at all.
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, "LAST_KNOWN_RIDE_DETAIL", new com.google.gson.Gson().fromJson(
                "{'code':200031,'data':{'ride':{'rideId':9,'cycleType':0,'qrCode':'MC1011','startTime':'2026-01-01 10:00:00'}}}", in.nortavan.mobycy.dto.RideDetail.class));
        NortavanUtils.getInstance().saveToSharedPreference(run.app, "RIDE_STATUS", "RIDE_ON_HOLD$RIDE_PROGRESS");
        starts.setLocation(RideStartJobsTest.fix(28.4600, 77.0270));
        Activity held = run.open(new Intent(run.app, OnHoldRideActivity.class));
        RideStartJobsTest.clickDialog();
        run.idle(500);
        held.findViewById(R.id.resume_ride_ll).performClick();
        RideStartJobsTest.clickDialog();
        starts.runLocationService();
        starts.setLocation(RideStartJobsTest.fix(28.4601, 77.0271));
        run.idle(1500);
        assertTrue(ShadowToast.showedToast("You have no ride on this vehicle to resume."));
        // The refused resume creates no ride in the backend.
        assertTrue(run.backend.store.rides.isEmpty());
    }

    @Test
    public void syncRetriesUnsyncedPointsOnly() throws Exception {
        rideTheBicycle(false);
        // The next id after the real ride's, which the backend has no ride for.
        long unknown = ride().rideId + 1; // a ride the server does not know (yet)
        store(ride().rideId, 28.4602);
        store(unknown, 28.4700);
        // The first run uploads the known ride's row and clears it. The unknown ride's row stays,
        // still unsynced.
        sync();
        List<RideLocation> left = stored();
        assertEquals(1, left.size());
        assertEquals(unknown, (long) left.get(0).getRideId());
        assertFalse(left.get(0).isSynced());
        Store.Ride later = new Store.Ride();
        later.rideId = unknown;
        later.userId = 3;
        // Once the backend knows the ride (for user 3), the next run can upload that row.
        run.backend.store.rides.add(later);
        sync();
        assertEquals(0, stored().size());
        assertEquals(1, later.track.size());
        // The known ride still has one point, so its row was not sent again.
        assertEquals(1, ride().track.size());
    }

    /** One run of the upload worker, as the tracking service's timer enqueues it. */
    private void sync() throws Exception {
        // getInstance() returns the delegate installed in start().
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(RideSyncWorker.class).build());
        // Three seconds of idling let the worker run and its database writes finish.
        run.idle(3000);
    }
}

