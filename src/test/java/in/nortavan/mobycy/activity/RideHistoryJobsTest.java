/*
 * Drives the rider's ride-history screen under Robolectric against the in-memory backend store.
 * Each test seeds ended rides into run.backend.store.rides, then history() opens the hub, slides
 * its side menu open, taps "Your rides" and waits for the list's adapter to fill. The tests check
 * which rides are listed and in what order, the texts of a row, the ride id handed to the summary
 * screen, and the loading of a second page. A fresh signed-in AppRun is made before each test and
 * stopped after it, so no state carries between tests.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.dto.Ride;

/** The rider's ride history, from the hub's side menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** A ride of the user as it stands once ended: 2.5 km in 25 minutes on bicycle C-101, ₹20. */
    private void ended(long rideId, long userId, String startTime) {
        // Every seeded ride gets the same bicycle, spot, price and length, so the tests can only
        // tell rides apart by id, user and start time.
        Store.Ride ride = new Store.Ride();
        ride.rideId = rideId;
        ride.userId = userId;
        ride.status = 2;
        ride.qrCode = "MC1011";
        ride.cycleNo = "C-101";
        ride.imei = "860000000000101";
        ride.startTime = startTime;
        // startTime must have the form "yyyy-MM-dd HH:mm:ss": the first 14 characters keep the
        // date, hour and colon, and the minutes become "25". A start at 08:00:00 therefore ends at
        // 08:25:00, which matches the 25-minute duration.
        ride.endTime = startTime.substring(0, 14) + "25" + startTime.substring(16);
        ride.startLatitude = ride.endLatitude = 28.4595;
        ride.startLongitude = ride.endLongitude = 77.0266;
        // 2500 is the distance that a row shows as "2.50 KM".
        ride.distance = 2500;
        ride.duration = 25.0;
        ride.price = 20.0;
        ride.pendingAmount = 0.0;
        ride.priceSummary = "25 min at ₹0.80";
        run.backend.store.rides.add(ride);
    }

    /** The hub (HomeJobsTest follows the app's start to it): its side menu's "Your rides" opens the history. */
    private ListView history() throws Exception {
        Activity hub = run.open(new Intent(run.app, HomeScreenActivity.class));
        // Gives the hub time to finish starting before its menu button is used.
        run.idle(1000);
        hub.findViewById(R.id.menuButton).performClick();
        // The drawer only moves while it is drawn, so frames are drawn until it is open. Without
        // this, the "Your rides" entry is not reached by the click.
        frames(hub, 600);
        hub.findViewById(R.id.ridesLL).performClick();
        frames(hub, 600);
        Activity history = run.next(3000);
        assertEquals(RidesHistoryActivity.class, history.getClass());
        ListView list = history.findViewById(R.id.listView);
        // Polls at most 80 times at 100 ms, about 8 s, until rows arrive. An empty history comes
        // back as an empty list once the wait runs out.
        for (int i = 0; i < 80 && list.getAdapter().getCount() == 0; i++) run.idle(100);
        return list;
    }

    /** Draws the screen frame by frame for a while, as the device does (the drawer slides while it is drawn). */
    private static void frames(Activity screen, long ms) {
        // Any bitmap is enough as a drawing target. Its size only has to let the view tree draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // Steps are 16 ms, roughly one frame at 60 fps. For 600 ms that is 38 frames: t = 0, 16,
        // …, 592.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    private static List<Long> rideIds(ListView list) {
        List<Long> ids = new ArrayList<>();
        // Assumes every adapter item is a Ride dto.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((Ride) list.getAdapter().getItem(i)).getRideId());
        return ids;
    }

    private static String text(View row, int id) {
        // The row must contain a TextView with this id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHistoryListsTheRidersRidesNewestFirstAndOpensARidesSummary() throws Exception {
        ended(1, 3, "2026-12-01 08:00:00");
        ended(2, 3, "2026-12-03 09:00:00");
        // Ride 3 belongs to user 4. Its absence from the expected list shows that only user 3's
        // rides are listed.
        ended(3, 4, "2026-12-04 10:00:00");
        ended(4, 3, "2026-12-02 07:30:00");
        ListView list = history();
        // Newest start first: ride 2 (the 3rd), then 4 (the 2nd), then 1 (the 1st).
        assertEquals(List.of(2L, 4L, 1L), rideIds(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("C-101", text(row, R.id.cycleNoTV));
        // A price of 20.0 is shown with two decimals and the "Rs." prefix.
        assertEquals("Rs.20.00", text(row, R.id.totalAmountTV));
        assertEquals("2.50 KM", text(row, R.id.distanceTV));

        // Position 1 is ride 4. The summary must get 4 as its "DATA" extra. The default of -1
        // makes a missing extra fail.
        list.performItemClick(row, 1, 1);
        Activity summary = run.next(3000);
        assertEquals(RideSummary.class, summary.getClass());
        assertEquals(4L, summary.getIntent().getLongExtra("DATA", -1));
    }

    @Test
    public void scrollingToTheEndOfAFullPageAppendsTheNextPage() throws Exception {
        List<Long> newestFirst = new ArrayList<>();
        for (long id = 41; id >= 1; id--) {
            // Start times grow with the id: the day is 1 + id/24 and the hour is id % 24. For
            // example, id 23 starts on day 01 at 23:00, id 24 on day 02 at 00:00, and id 41 on day
            // 02 at 17:00. Adding from 41 down to 1 therefore fills newestFirst in the expected
            // list order.
            ended(id, 3, String.format("2026-11-%02d %02d:00:00", 1 + id / 24, id % 24));
            newestFirst.add(id);
        }
        ListView list = history();
        // The first page holds 40 rows, so ride 1 is left for the next page.
        assertEquals(newestFirst.subList(0, 40), rideIds(list));
        // Selecting the last row of the page scrolls the list to its end.
        list.setSelection(39);
        // Waits up to 8 s for the count to move past 40.
        for (int i = 0; i < 80 && list.getAdapter().getCount() == 40; i++) run.idle(100);
        assertEquals(newestFirst, rideIds(list));
    }
}
