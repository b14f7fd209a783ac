package in.nortavan.commons.db.notification;

import android.content.Context;

import androidx.lifecycle.LiveData;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.dto.Notification;

/**
 * Writes go to MobycyDatabase's write executor; reads come back as LiveData.
 */
public class NotificationRepo {
    private NotificationDao notificationDao;

    public NotificationRepo(Context context) {
        notificationDao = MobycyDatabase.getDatabase(context).notificationDao();
    }

    public void insert(Notification notification) {
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.insert(notification));
    }

    public void deleteAll() {
        MobycyDatabase.databaseWriteExecutor.execute(() -> notificationDao.deleteAll());
    }

    public LiveData<Integer> getUnreadNotification() {
        return notificationDao.getUnreadNotification();
    }
}
