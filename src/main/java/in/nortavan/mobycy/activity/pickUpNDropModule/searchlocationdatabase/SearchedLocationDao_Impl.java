/*
 * Implements the searched-location DAO on a RoomDatabase. Inserts go through one INSERT OR REPLACE
 * statement whose five placeholders are filled from the entity's string getters, inside a
 * transaction. The list query returns a LiveData that computes on the database query executor. Its
 * first computation registers an observer for the table, so any later write to
 * searchedlocation_table triggers a fresh read that maps each cursor row back into a
 * SearchedLocation.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchedLocationDao_Impl implements SearchedLocationDao {
  private final RoomDatabase db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfSearchedLocation;

  public SearchedLocationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSearchedLocation = new EntityInsertionAdapter<SearchedLocation>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchedlocation_table`(`id`,`latitude`,`longitude`,`address`,`point`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchedLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getPoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPoint());
        }
      }
    };
  }

  @Override
  public void insert(SearchedLocation searchedLocation) {
    // setTransactionSuccessful must run before endTransaction for the write to commit. If the
    // insert throws, the finally block ends the transaction without it and the change is rolled
    // back.
    db.beginTransaction();
    try {
      __insertionAdapterOfSearchedLocation.insert(searchedLocation);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SearchedLocation>> getAllSearchedLocations() {
    final String _sql = "SELECT * from searchedlocation_table LIMIT 10";
    // The query has no bound arguments, hence zero; the statement is released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SearchedLocation>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SearchedLocation> compute() {
        // Created on the first compute and kept in this field because the tracker holds it only
        // weakly. Without the field the observer could be collected, and table changes would stop
        // refreshing the list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("searchedlocation_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the cached result stale, so the LiveData recomputes and posts a new list.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfPoint = _cursor.getColumnIndexOrThrow("point");
          final List<SearchedLocation> _result = new ArrayList<SearchedLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchedLocation _item;
            _item = new SearchedLocation();
            final String _tmpId;
            // Each column is read as a string, with SQL NULL mapped back to a null field,
            // mirroring the binding in the insert adapter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpPoint;
            if (_cursor.isNull(_cursorIndexOfPoint)) {
              _tmpPoint = null;
            } else {
              _tmpPoint = _cursor.getString(_cursorIndexOfPoint);
            }
            _item.setPoint(_tmpPoint);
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
    }.getLiveData();
  }
}
