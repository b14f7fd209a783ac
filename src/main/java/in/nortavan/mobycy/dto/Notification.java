/*
 * Room row for one notification. The four-argument constructor is the only one, so Room rebuilds
 * rows through it plus the setters. Title, type, statusCode and message have no setter and reach
 * the object only through that constructor.
 */
package in.nortavan.mobycy.dto;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A received notification as kept in notification_table. It starts unread (status 0, readDate 0)
 * and carries its creation time in epoch milliseconds.
 */
@Entity(tableName = "notification_table")
public class Notification {

    /**
     * With autoGenerate, leave notiId at 0 before inserting and Room assigns the next id. A
     * nonzero value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long notiId;
    private String title;
    private String imageURL;
    private int type;
    private String statusCode;
    private String message;
    private long createdDate;
    private long readDate;
    private int status;

    public Notification(String title, int type, String statusCode, String message) {
        this.title = title;
        this.type = type;
        this.statusCode = statusCode;
        this.message = message;
        // When Room reads a row back, it calls this constructor first. setCreatedDate then puts
        // the stored time back over this fresh stamp.
        this.createdDate = System.currentTimeMillis();
    }

    public long getNotiId() {
        return notiId;
    }

    public void setNotiId(long notiId) {
        this.notiId = notiId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getType() {
        return type;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getReadDate() {
        return readDate;
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
