/*
 * A screen-level holder for notification data. Because it extends AndroidViewModel, it outlives
 * configuration changes. It builds its own NotificationRepo from the Application.
 */
package in.nortavan.commons.db.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import in.nortavan.mobycy.dto.Notification;

import java.util.List;

public class NotificationViewModel extends AndroidViewModel {
    private NotificationRepo notificationRepo;
    private LiveData<Integer> unreadNotification;

    public NotificationViewModel(Application application) {
        super(application);
        notificationRepo = new NotificationRepo(application);
        // The unread count is fetched once here, and the same LiveData is returned on every call.
        // getAllNotifications, by contrast, asks the repo for a new LiveData each time.
        unreadNotification = notificationRepo.getUnreadNotification();
    }

    public LiveData<Integer> getUnreadNotification() {
        return unreadNotification;
    }

    public LiveData<List<Notification>> getAllNotifications() {
        return notificationRepo.getAllNotifications();
    }

    public void markAllRead() {
        notificationRepo.markAllRead();
    }

    public void delete(Notification notification) {
        notificationRepo.delete(notification);
    }
}
