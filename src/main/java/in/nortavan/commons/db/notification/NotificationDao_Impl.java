/*
 * Implements NotificationDao against a RoomDatabase. Each write first acquires a prepared
 * statement or adapter, then runs between beginTransaction and endTransaction, and calls
 * setTransactionSuccessful only after the statement completes, so a failing statement is rolled
 * back. Each read returns LiveData from the database's invalidation tracker. The tracker runs the
 * query's Callable while the LiveData is observed and runs it again after any write to
 * notification_table. This includes writes made through this class.
 */
package in.nortavan.commons.db.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.nortavan.mobycy.dto.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of NotificationDao.
 */
public final class NotificationDao_Impl implements NotificationDao {
    /**
     * The database that runs every statement and transaction; the invalidation tracker of the two
     * LiveData reads also comes from it.
     */
    private final RoomDatabase db;

    /**
     * Builds the INSERT for one Notification and binds its fields; insert reuses it on every call.
     */
    private final EntityInsertionAdapter<Notification> insertionAdapterOfNotification;

    /**
     * Deletes by notiId alone, so the other fields of the Notification passed in play no part in
     * which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<Notification> deletionAdapterOfNotification;

    /**
     * Shared statements are reused across calls, so each use acquires one and releases it again in
     * a finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement preparedStmtOfMarkAllRead;

    public NotificationDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(db) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL, so SQLite assigns the next key.
                return "INSERT OR ABORT INTO `notification_table`(`notiId`,`title`,`imageURL`,`type`,`statusCode`,`message`,`createdDate`,`readDate`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notification value) {
                // Bind indexes follow the column list in createQuery, from 1 notiId to 9 status;
                // changing the order on one side only would write values into the wrong columns.
                stmt.bindLong(1, value.getNotiId());
                // bindString does not take null, so a null text field is bound as SQL NULL through
                // bindNull instead.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getImageURL() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageURL());
                }
                // type, createdDate, readDate and status go straight to bindLong with no null
                // branch.
                stmt.bindLong(4, value.getType());
                if (value.getStatusCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStatusCode());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMessage());
                }
                stmt.bindLong(7, value.getCreatedDate());
                stmt.bindLong(8, value.getReadDate());
                stmt.bindLong(9, value.getStatus());
            }
        };
        this.deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(db) {
            @Override
            public String createQuery() {
                // A Notification whose notiId matches no row deletes nothing and raises no error.
                return "DELETE FROM `notification_table` WHERE `notiId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notification value) {
                stmt.bindLong(1, value.getNotiId());
            }
        };
        this.preparedStmtOfMarkAllRead = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The readDate placeholder is the statement's only parameter; markAllRead binds it
                // at index 1 on every call.
                return "UPDATE notification_table SET status = 1, readDate = ? WHERE status = 0";
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification_table";
            }
        };
    }

    @Override
    public long insert(Notification notification) {
        db.beginTransaction();
        try {
            // Returns the rowid of the new row, which is the key SQLite picked when notiId was 0.
            long _result = insertionAdapterOfNotification.insertAndReturnId(notification);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it is returned to the shared holder even if execute throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            // Removes every row; after commit both LiveData reads run again, so observers get a
            // count of 0 and an empty list.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> getUnreadNotification() {
        final String _sql = "SELECT COUNT(notiId) FROM notification_table WHERE status = 0";
        // The 0 is the number of bind arguments, since this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the query executor while observed, and again after each change to the table.
        return db.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    final Integer _result;
                    // With unread statuses 0, 1, 0 the count is 2. If there is no first row or the
                    // value is NULL, null is returned, so observers must handle null as well as a
                    // number.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally even if reading it throws; the statement
                    // itself stays open for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same _statement serves every re-run of this LiveData; it goes back to the
                // RoomSQLiteQuery pool only when the Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public void markAllRead(long readDate) {
        final SupportSQLiteStatement _stmt = preparedStmtOfMarkAllRead.acquire();
        // The value is bound on each call because the shared statement is reused; the binding
        // happens before the transaction starts.
        _stmt.bindLong(1, readDate);
        db.beginTransaction();
        try {
            // Only rows with status 0 change: given rows (status 0, readDate 0) and (status 1,
            // readDate 500), markAllRead(900) gives the first row status 1 and readDate 900, and
            // the second keeps readDate 500.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfMarkAllRead.release(_stmt);
        }
    }

    @Override
    public void delete(Notification notification) {
        db.beginTransaction();
        try {
            // handle binds the notiId and runs the DELETE, inside a transaction like insert.
            deletionAdapterOfNotification.handle(notification);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Notification>> getAllNotifications() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_table ORDER BY createdDate DESC", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    // The list is sized from the cursor's row count; an empty table yields an
                    // empty list, never null.
                    final List<Notification> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once,
                    // newest createdDate first.
                    while (_cursor.moveToNext()) {
                        // The constructor takes title, type, statusCode and message, and setters
                        // fill the other columns. Each index is looked up by name for every row,
                        // and a missing column throws IllegalArgumentException.
                        final Notification _item = new Notification(
                                _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("type")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("statusCode")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("message")));
                        // notiId is read back so that a later delete of this object matches its
                        // row.
                        _item.setNotiId(_cursor.getLong(_cursor.getColumnIndexOrThrow("notiId")));
                        _item.setImageURL(_cursor.getString(_cursor.getColumnIndexOrThrow("imageURL")));
                        _item.setCreatedDate(_cursor.getLong(_cursor.getColumnIndexOrThrow("createdDate")));
                        _item.setReadDate(_cursor.getLong(_cursor.getColumnIndexOrThrow("readDate")));
                        _item.setStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("status")));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
