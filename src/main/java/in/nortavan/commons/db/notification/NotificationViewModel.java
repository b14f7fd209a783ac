package in.nortavan.commons.db.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class NotificationViewModel extends AndroidViewModel {
    private LiveData<Integer> unreadNotification;

    public NotificationViewModel(Application application) {
        super(application);
        unreadNotification = new NotificationRepo(application).getUnreadNotification();
    }

    public LiveData<Integer> getUnreadNotification() {
        return unreadNotification;
    }
}
