/*
 * Checks that notifications inserted through NotificationRepo raise the unread count
 * NotificationViewModel exposes, that their fields land in the matching notification_table
 * columns, and that deleteAll brings the count back to zero. awaitValue pumps the main looper
 * until the LiveData shows the expected count.
 */
package in.nortavan.commons.db.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.dto.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notifications stored the way FCM and the plan-end alerts store them, counted by the home bell. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRepoTest {

    @Test
    public void storedNotificationsAreCountedUnreadUntilDeletedAtLogout() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationRepo repo = new NotificationRepo(app);
        // Clears rows that earlier tests on the same database may have left, so the count starts
        // at 0.
        repo.deleteAll();
        LiveData<Integer> unread = new NotificationViewModel(app).getUnreadNotification();
        // LiveData only updates while it has an active observer; this no-op observer keeps
        // getValue current.
        Observer<Integer> observer = count -> { };
        unread.observeForever(observer);
        awaitValue(unread, 0);

        repo.insert(new Notification("Ridora Alert", 7, "", "Your plan is about to expire."));
        Notification withImage = new Notification("Offer", 3, "2000", "Ride free today");
        withImage.setImageURL("http://127.0.0.1/offer.png");
        repo.insert(withImage);
        awaitValue(unread, 2);
        try (Cursor c = MobycyDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT title, imageURL, type, statusCode, message, createdDate FROM notification_table WHERE title = 'Offer'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Offer", c.getString(0));
            assertEquals("http://127.0.0.1/offer.png", c.getString(1));
            assertEquals(3, c.getInt(2));
            assertEquals("2000", c.getString(3));
            assertEquals("Ride free today", c.getString(4));
            // createdDate is filled in on insert, so it is expected to be positive.
            assertTrue(c.getLong(5) > 0);
        }

        repo.deleteAll();
        awaitValue(unread, 0);
        unread.removeObserver(observer);
    }

    private static void awaitValue(LiveData<Integer> live, int expected) {
        long end = System.currentTimeMillis() + 5000;
        // The null check comes first because unboxing a null value in the comparison would throw.
        while (live.getValue() == null || live.getValue() != expected) {
            // Once 5 s pass, this assertion fails and reports the expected count against the last
            // value seen.
            if (System.currentTimeMillis() > end) assertEquals(Integer.valueOf(expected), live.getValue());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
