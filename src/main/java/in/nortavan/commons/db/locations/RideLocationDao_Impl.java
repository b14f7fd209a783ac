/*
 * Implements ride-location storage on Room. An insertion adapter, a delete-by-id adapter and two
 * shared delete statements are built once in the constructor and reused for the DAO's whole life.
 * Each write runs in its own transaction. Every read goes through readList, which maps each cursor
 * row into a RideLocation. The LiveData reads wrap a bound query in an invalidation-tracker
 * callable that watches ridelocation_table, while the Single read runs a fresh query once for each
 * subscription.
 */
package in.nortavan.commons.db.locations;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.nortavan.mobycy.dto.RideLocation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RideLocationDao. Rows are read by column name; LiveData queries are
 * re-run by the invalidation tracker whenever ridelocation_table changes.
 */
public final class RideLocationDao_Impl implements RideLocationDao {
    /**
     * This is the only table the LiveData queries observe, so any write to it makes them run
     * again.
     */
    private static final String[] TABLES = new String[]{"ridelocation_table"};

    private final RoomDatabase db;

    /**
     * Built once against db. It binds a RideLocation into the nine placeholders of the INSERT.
     */
    private final EntityInsertionAdapter insertionAdapterOfRideLocation;

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfRideLocation;

    /**
     * A SharedSQLiteStatement is compiled once and lent out with acquire; every acquire must be
     * paired with a release.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteSyncedRide;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public RideLocationDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfRideLocation = new EntityInsertionAdapter<RideLocation>(db) {
            @Override
            public String createQuery() {
                // A null id is stored as NULL, so SQLite generates the key; an existing id is
                // replaced.
                return "INSERT OR REPLACE INTO `ridelocation_table`(`id`,`rideId`,`accuracy`,`latitude`,`longitude`,`distance`,`imei`,`synced`,`trackTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RideLocation value) {
                // The bind indexes must match the column list in createQuery: id, rideId,
                // accuracy, latitude, longitude, distance, imei, synced, trackTime.
                bindNullable(stmt, 1, value.getId());
                bindNullable(stmt, 2, value.getRideId());
                stmt.bindDouble(3, value.getAccuracy());
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getDistance());
                if (value.getImei() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImei());
                }
                // SQLite has no boolean type, so synced is stored as 1 or 0, and readList reads
                // any non-zero value back as true.
                stmt.bindLong(8, value.isSynced() ? 1 : 0);
                bindNullable(stmt, 9, value.getTrackTime());
            }
        };
        this.deletionAdapterOfRideLocation = new EntityDeletionOrUpdateAdapter<RideLocation>(db) {
            @Override
            public String createQuery() {
                // Only the id is bound. An item with a null id binds NULL, and id = NULL matches
                // no row, so nothing is deleted.
                return "DELETE FROM `ridelocation_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RideLocation value) {
                bindNullable(stmt, 1, value.getId());
            }
        };
        this.preparedStmtOfDeleteSyncedRide = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ridelocation_table WHERE synced = 1";
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ridelocation_table";
            }
        };
    }

    /**
     * Used by both adapters' bind methods: a null Long becomes SQL NULL instead of being unboxed,
     * which would throw NullPointerException.
     */
    private static void bindNullable(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    @Override
    public void insert(RideLocation location) {
        // If the adapter throws before setTransactionSuccessful, endTransaction in the finally
        // block rolls the insert back.
        db.beginTransaction();
        try {
            insertionAdapterOfRideLocation.insert(location);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(RideLocation deleteItem) {
        db.beginTransaction();
        try {
            // Deletes the row whose id matches the item's id; an item with no matching row changes
            // nothing.
            deletionAdapterOfRideLocation.handle(deleteItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteSyncedRide() {
        executeUpdateDelete(preparedStmtOfDeleteSyncedRide);
    }

    @Override
    public void deleteAll() {
        executeUpdateDelete(preparedStmtOfDeleteAll);
    }

    /**
     * Runs a shared statement that takes no parameters. The release in finally returns the
     * statement even if execution throws, so the next acquire can reuse it.
     */
    private void executeUpdateDelete(SharedSQLiteStatement shared) {
        final SupportSQLiteStatement _stmt = shared.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(_stmt);
        }
    }

    @Override
    public void updateRideLocationsToSynced(List<Long> rideIds) {
        // One placeholder per id: three ids give "IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE ridelocation_table SET synced=1 WHERE id IN (");
        // A null list still gets one placeholder, bound to NULL below, so the SQL stays valid; IN
        // (NULL) matches no row, so nothing changes.
        final int _inputSize = rideIds == null ? 1 : rideIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Compiled fresh on each call, because the number of placeholders depends on the list
        // size.
        final SupportSQLiteStatement _stmt = db.compileStatement(_stringBuilder.toString());
        if (rideIds == null) {
            _stmt.bindNull(1);
        } else {
            int _argIndex = 1;
            for (Long _item : rideIds) {
                bindNullable(_stmt, _argIndex, _item);
                _argIndex++;
            }
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<RideLocation> getUnSyncRideId() {
        // GROUP BY rideId with SELECT * gives one row for each rideId that still has unsynced
        // rows; its other columns come from one row of that group.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ridelocation_table where synced = 0 GROUP BY rideId", 0);
        try {
            // The release in finally returns the query to Room's pool once the rows have been
            // read.
            return readList(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public List<RideLocation> getUnSyncRideLocationByRideId(long rideId) {
        // Uses "is ?" where the other queries use "= ?"; with a non-null long bound, both match
        // the same rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ridelocation_table where rideId is ? AND synced = 0", 1);
        _statement.bindLong(1, rideId);
        try {
            return readList(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public LiveData<RideLocation> getLastLocationWithAccuracy(Long rideId, int accuracy) {
        // Returns the newest row of the ride whose accuracy is within the limit. The query is
        // bound now and runs again on every table change.
        return liveFirst(rideAccuracyQuery("SELECT * from ridelocation_table where rideId = ? AND accuracy <= ? ORDER BY trackTime DESC LIMIT 1", rideId, accuracy));
    }

    @Override
    public Single<RideLocation> getLastLocationWithAccuracyBackground(Long rideId, int accuracy) {
        // room-rxjava2 is not served: an empty result is an error, as in Room's own Single.
        return Single.fromCallable(new Callable<RideLocation>() {
            @Override
            public RideLocation call() throws Exception {
                // The query is acquired inside call, so each subscription builds, binds and
                // releases its own statement and reads the current data.
                final RoomSQLiteQuery _statement = rideAccuracyQuery("SELECT * from ridelocation_table where rideId = ? AND accuracy <= ? ORDER BY trackTime DESC LIMIT 1", rideId, accuracy);
                try {
                    final List<RideLocation> _list = readList(_statement);
                    // A Single cannot emit null, so finding no row becomes an
                    // IllegalStateException, delivered as onError, with the SQL in its message.
                    if (_list.isEmpty()) {
                        throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _list.get(0);
                } finally {
                    _statement.release();
                }
            }
        });
    }

    @Override
    public LiveData<List<RideLocation>> getShortedRideLocationASC(Long rideId, int accuracy) {
        // Returns every row of the ride within the accuracy limit, oldest trackTime first; the
        // DESC variant below returns them newest first.
        return liveList(rideAccuracyQuery("SELECT * from ridelocation_table where rideId = ? AND accuracy <= ? ORDER BY trackTime ASC", rideId, accuracy));
    }

    @Override
    public LiveData<List<RideLocation>> getShortedRideLocationDESC(Long rideId, int accuracy) {
        return liveList(rideAccuracyQuery("SELECT * from ridelocation_table where rideId = ? AND accuracy <= ? ORDER BY trackTime DESC", rideId, accuracy));
    }

    @Override
    public LiveData<RideLocation> getLastLocation(Long rideId) {
        // A null rideId binds NULL, and rideId = NULL matches no row, so this LiveData gives null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ridelocation_table where rideId = ? ORDER BY trackTime DESC LIMIT 1", 1);
        bindNullable(_statement, 1, rideId);
        return liveFirst(_statement);
    }

    /**
     * Binds rideId to the first placeholder and accuracy to the second, so the SQL passed in must
     * use that order. The size of 2 matches the two placeholders.
     */
    private static RoomSQLiteQuery rideAccuracyQuery(String sql, Long rideId, int accuracy) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        bindNullable(_statement, 1, rideId);
        _statement.bindLong(2, accuracy);
        return _statement;
    }

    /**
     * An overload for RoomSQLiteQuery, which is not a SupportSQLiteStatement; it binds in the same
     * way as the one above.
     */
    private static void bindNullable(RoomSQLiteQuery stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Yields the first row, or null when there is none.
     */
    private LiveData<RideLocation> liveFirst(final RoomSQLiteQuery _statement) {
        // The false argument means the query does not run inside a transaction. The same bound
        // statement is reused on every run, so it stays acquired for as long as the LiveData
        // lives.
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<RideLocation>() {
            @Override
            public RideLocation call() throws Exception {
                final List<RideLocation> _list = readList(_statement);
                return _list.isEmpty() ? null : _list.get(0);
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is garbage-collected, because
                // the LiveData may run it again at any time before then.
                _statement.release();
            }
        });
    }

    private LiveData<List<RideLocation>> liveList(final RoomSQLiteQuery _statement) {
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<List<RideLocation>>() {
            @Override
            public List<RideLocation> call() throws Exception {
                return readList(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Column indexes are looked up by name once per query. getColumnIndexOrThrow throws if a
     * column is missing, which is why every query here selects *.
     */
    private List<RideLocation> readList(RoomSQLiteQuery _statement) {
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRideId = _cursor.getColumnIndexOrThrow("rideId");
            final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
            final int _cursorIndexOfTrackTime = _cursor.getColumnIndexOrThrow("trackTime");
            final List<RideLocation> _result = new ArrayList<RideLocation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RideLocation _item = new RideLocation();
                // Nullable Long columns are checked with isNull first, because getLong would
                // return 0 for NULL instead of null.
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
                _item.setRideId(_cursor.isNull(_cursorIndexOfRideId) ? null : _cursor.getLong(_cursorIndexOfRideId));
                // accuracy and distance are read as floats, and latitude and longitude as doubles.
                _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _item.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
                // getString returns null for a NULL imei, so no isNull check is needed.
                _item.setImei(_cursor.getString(_cursorIndexOfImei));
                _item.setSynced(_cursor.getInt(_cursorIndexOfSynced) != 0);
                _item.setTrackTime(_cursor.isNull(_cursorIndexOfTrackTime) ? null : _cursor.getLong(_cursorIndexOfTrackTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if mapping a row throws.
            _cursor.close();
        }
    }
}
