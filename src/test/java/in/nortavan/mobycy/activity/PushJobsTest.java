/*
 * Robolectric tests of the notifications inbox, of how MyFirebaseMessagingService routes a push by
 * its "type" data key, and of remote config. Each test starts with an empty notification table.
 * Pushes are built as data key/value pairs and handed to a freshly set up service. Effects are
 * read from the database through raw SQL, from shared preferences, from started activities, from
 * sent broadcasts and from posted notifications. started() drains Robolectric's queue of started
 * activities, so calling it before an action throws away the starts that came earlier.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.commons.db.notification.NotificationRepo;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.dto.Notification;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.service.MyFirebaseMessagingService;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.utils.NortavanUtils;

/** The notifications inbox, push messages as MyFirebaseMessagingService routes them, remote config. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // The device plays the push sound (R.raw.noti): Robolectric's player needs to know its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Empties the notification table, then waits until a read shows zero rows.
        new NotificationRepo(run.app).deleteAll();
        inbox(0);
    }

    @After
    public void stop() {
        run.stop();
    }

    private void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("rides@fcm.googleapis.com");
        // Arguments alternate key and value, so their number must be even; for example ("type",
        // "-1") adds one data entry.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    /** The stored notifications' messages, once the writes have brought them to the expected count. */
    private List<String> inbox(int expected) throws InterruptedException {
        List<String> messages = new ArrayList<>();
        // Reads every 50 ms for up to 5 seconds, sleeping only after a read that did not match. If
        // the count never matches, it returns the last read so that the caller's assertion shows
        // what was stored.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            messages.clear();
            // Queries the Room database's open helper directly for the message column, independent
            // of NotificationRepo.
            try (Cursor c = MobycyDatabase.getDatabase(run.app).getOpenHelper().getReadableDatabase()
                    .query("SELECT message FROM notification_table")) {
                while (c.moveToNext()) messages.add(c.getString(0));
            }
            if (messages.size() == expected) break;
        }
        return messages;
    }


    private List<String> started() {
        List<String> names = new ArrayList<>();
        // An implicit intent has no component, so it is recorded by its action instead.
        for (Intent i; (i = shadowOf(run.app).getNextStartedActivity()) != null; )
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        return names;
    }

    @Test
    public void aStoredNotificationAppearsInTheInboxOpenedFromTheBell() throws Exception {
        run.signedIn();
        new NotificationRepo(run.app).insert(new Notification("Ride Alert", 7, "", "Your plan ends in 10 minutes"));
        inbox(1);
        Activity hub = run.open(new Intent(run.app, HomeScreenActivity.class));
        run.idle(500);
        // Drains the activities the hub started on opening, so that only the bell's start remains.
        started();
        hub.findViewById(R.id.imageViewNotification).performClick();
        Activity inbox = run.next(2000);
        assertEquals(NotificationActivity.class, inbox.getClass());
        assertTrue(AppRun.describe(inbox), run.shows(inbox, "Your plan ends in 10 minutes"));
    }

    @Test
    public void aRideUpdatePushStoresTheRideAndReachesTheRideRouter() throws Exception {
        run.signedIn();
        // Stores an earlier ride detail with code 20002, so that the push's 20001 shows it was
        // overwritten.
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, "LAST_KNOWN_RIDE_DETAIL",
                new Gson().fromJson("{'code':20002,'data':{'ride':{'rideId':77,'cycleType':0}}}", RideDetail.class));
        run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(500);
        started();
        push("type", "1", "rideId", "77", "statusCode", "20001",
                "userRideDetails", "{\"code\":20001,\"data\":{\"ride\":{\"rideId\":77,\"cycleType\":0}}}");
        run.idle(500);
        assertEquals(20001, NortavanUtils.getInstance().getObjectFromSharedPreference(run.app, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class).getCode());
        assertTrue(started().contains(RideSummary.class.getName()));
        // A ride update is routed to the ride screens and is never stored in the inbox.
        assertEquals(0, inbox(0).size());
    }

    @Test
    public void aPushOfAnotherTypeIsShownAndLandsInTheInbox() throws Exception {
        run.signedIn();
        push("type", "30", "statusCode", "1", "title", "Offer", "msg", "Hey user your e-bike ride is 20% off");
        assertEquals(List.of("Hey Rider your e-bike ride is 20% off"), inbox(1)); // the rider's name in place of "user"
        List<android.app.Notification> shown = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        // The posted notification's tap intent opens NotificationActivity, which also shows the
        // stored message.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(run.shows(run.open(tap), "Hey Rider your e-bike ride is 20% off"));
    }

    @Test
    public void withoutATokenAPushIsDropped() throws Exception {
        // No signedIn call here, so the app holds no token when the push arrives.
        push("type", "30", "statusCode", "1", "title", "Offer", "msg", "Ride free today");
        Thread.sleep(500);
        assertEquals(0, inbox(0).size());
        assertEquals(0, shadowOf(run.app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void typeMinusOneClearsTheInbox() throws Exception {
        run.signedIn();
        push("type", "30", "statusCode", "1", "msg", "First");
        inbox(1);
        // Type -1 deletes every stored notification.
        push("type", "-1");
        assertEquals(0, inbox(0).size());
    }

    @Test
    public void paymentDriverAndPlanPushesSendTheirBroadcastsAndMinusElevenForcesLogin() throws Exception {
        run.signedIn();
        push("type", "17", "statusCode", "12024");
        push("type", "19", "statusCode", "13001", "amount", "250");
        push("type", "70", "lat", "28.46", "lng", "77.03", "rideIds", "77");
        push("type", "77", "mgPlan", "{}");
        java.util.Map<String, Intent> sent = new java.util.HashMap<>();
        // Keeps the last broadcast for each action, then checks one extra from each of the four
        // push types.
        for (Intent intent : shadowOf(run.app).getBroadcastIntents()) sent.put(intent.getAction(), intent);
        assertEquals(12024, sent.get("UPI_APPROVE_MANDATE_SUCCESS").getIntExtra("refreshType", -1));
        assertEquals("250", sent.get("PAYTM_SUCCESS").getStringExtra("amountPaid"));
        assertEquals("28.46", sent.get("LOCATION_UPDATES").getStringExtra("latitude"));
        assertEquals("{}", sent.get("MGPLAN_PLANUPDATE").getStringExtra("mgPlan"));

        // Drains earlier starts, so the list afterwards holds only what type -11 starts.
        started();
        push("type", "-11");
        assertEquals(List.of(LoginActivity.class.getName()), started());
        // Type -11 also removes the stored access token.
        assertFalse(NortavanUtils.getInstance().getFromSharedPreference(run.app, "ACCESS_TOKEN") != null);
    }

    @Test
    public void aKycPushSavesTheRoleAndItsTapOpensThatRolesKyc() throws Exception {
        run.signedIn();
        push("type", "10", "authority", "ROLE_CORPORATE", "statusCode", "8004", "msg", "Your documents need another look");
        // Type 10 writes the push's authority into the saved LoginData, and that role decides
        // which KYC screen the notification opens.
        assertEquals("ROLE_CORPORATE", NortavanUtils.getInstance().getObjectFromSharedPreference(run.app,
                in.nortavan.mobycy.utils.Constants.LOGIN_DATA, in.nortavan.mobycy.dto.LoginData.class).getAuthority());
        assertEquals(List.of("Your documents need another look"), inbox(1));
        android.app.Notification shown = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(SecondaryKycCorporateActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void remoteConfigReadsBackTheAppsDefaultsAfterAReloadPush() throws Exception {
        run.signedIn();
        push("type", "-10");
        run.idle(300);
        NortavanRemoteConfig config = NortavanRemoteConfig.getInstance();
        // After the reload push, the getters return the app's default values.
        assertEquals(Long.valueOf(720), config.getHomePopupIntervalInMins());
        assertEquals(Long.valueOf(5000), config.getMinLocationAccuracyStartRide());
        assertTrue(config.getEcomRemoteConfig());
        assertFalse(config.getEnableBikeTaxiRemoteConfig());
    }
}
