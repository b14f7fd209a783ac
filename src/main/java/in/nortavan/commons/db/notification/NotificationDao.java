package in.nortavan.commons.db.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import in.nortavan.mobycy.dto.Notification;

@Dao
public interface NotificationDao {

    @Insert
    long insert(Notification notification);

    @Query("DELETE FROM notification_table")
    void deleteAll();

    /**
     * Counts the notifications still unread (status 0); refreshed after every table change.
     */
    @Query("SELECT COUNT(notiId) FROM notification_table WHERE status = 0")
    LiveData<Integer> getUnreadNotification();
}
