package in.nortavan.commons.db.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import in.nortavan.mobycy.dto.Notification;

import java.util.List;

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

    /**
     * Every notification, newest first.
     */
    @Query("SELECT * FROM notification_table ORDER BY createdDate DESC")
    LiveData<List<Notification>> getAllNotifications();

    /**
     * Marks every unread notification read (status 1) at readDate.
     */
    @Query("UPDATE notification_table SET status = 1, readDate = :readDate WHERE status = 0")
    void markAllRead(long readDate);

    @Delete
    void delete(Notification notification);
}
