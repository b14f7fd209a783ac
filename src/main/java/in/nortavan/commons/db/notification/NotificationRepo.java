/*
 * Sits between callers and NotificationDao. The constructor gets the DAO once from MobycyDatabase
 * and every method uses it. Writes are queued on MobycyDatabase.databaseWriteExecutor and return
 * at once. Reads pass the DAO's LiveData through unchanged.
 */
package in.nortavan.commons.db.notification;

import android.content.Context;

import androidx.lifecycle.LiveData;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.dto.Notification;

import java.util.List;

/**
 * Writes go to MobycyDatabase's write executor; reads come back as LiveData.
 */
public class NotificationRepo {
    private NotificationDao notificationDao;

    public NotificationRepo(Context context) {
        notificationDao = MobycyDatabase.getDatabase(context).notificationDao();
    }

    public void insert(Notification notification) {
        // Runs later on the executor; the row id returned by the DAO's insert is not passed back
        // to the caller.
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.insert(notification));
    }

    public void deleteAll() {
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.deleteAll());
    }

    public LiveData<Integer> getUnreadNotification() {
        return notificationDao.getUnreadNotification();
    }

    public LiveData<List<Notification>> getAllNotifications() {
        return notificationDao.getAllNotifications();
    }

    public void markAllRead() {
        // The time is taken on the caller's thread when markAllRead is called, not when the
        // executor runs the update.
        long now = System.currentTimeMillis();
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.markAllRead(now));
    }

    public void delete(Notification notification) {
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.delete(notification));
    }
}
