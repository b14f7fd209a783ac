/*
 * Implements the abstract database for Room. createOpenHelper supplies the callbacks that create,
 * drop and validate the four tables of schema version 14. The invalidation tracker watches the
 * same four tables, and clearAllTables empties them. On open, RoomOpenHelper calls into the
 * delegate, which forwards onCreate and onOpen to registered callbacks such as the one added in
 * getDatabase. Each DAO getter builds its implementation on first use under a lock on this
 * instance, then caches it in a volatile field.
 */
package in.nortavan.commons.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.nortavan.commons.db.ecom.CartDao;
import in.nortavan.commons.db.ecom.CartDao_Impl;
import in.nortavan.commons.db.locations.RideLocationDao;
import in.nortavan.commons.db.locations.RideLocationDao_Impl;
import in.nortavan.commons.db.notification.NotificationDao;
import in.nortavan.commons.db.notification.NotificationDao_Impl;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class MobycyDatabase_Impl extends MobycyDatabase {
  /**
   * Each DAO field stays null until its getter first runs. It is volatile so that the unlocked
   * read at the start of each getter sees a fully constructed object.
   */
  private volatile RideLocationDao _rideLocationDao;

  private volatile NotificationDao _notificationDao;

  private volatile SearchedLocationDao _searchedLocationDao;

  private volatile CartDao _cartDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed after the delegate are compared by RoomOpenHelper with the value
    // stored in room_master_table, to decide whether the on-disk schema matches this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only accuracy, latitude, longitude, distance and synced are NOT NULL here. A row
        // inserted with a null id gets its id from AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ridelocation_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rideId` INTEGER, `accuracy` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` REAL NOT NULL, `imei` TEXT, `synced` INTEGER NOT NULL, `trackTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`notiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `imageURL` TEXT, `type` INTEGER NOT NULL, `statusCode` TEXT, `message` TEXT, `createdDate` INTEGER NOT NULL, `readDate` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_product_detail` (`ecomOrdCartId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ecomCartId` INTEGER NOT NULL, `prodId` INTEGER NOT NULL, `brand` TEXT, `title` TEXT, `variant` TEXT, `qty` INTEGER NOT NULL, `amount` REAL NOT NULL, `discount` REAL NOT NULL, `discountPer` INTEGER NOT NULL, `finalAmount` REAL NOT NULL, `status` INTEGER NOT NULL, `variants` TEXT, `thumbnailImg` INTEGER NOT NULL)");
        // This table uses a text primary key, and every column is NOT NULL TEXT, coordinates
        // included. An insert therefore needs non-null strings for all five fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchedlocation_table` (`id` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `address` TEXT NOT NULL, `point` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id keeps room_master_table at a single row, even if
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9cd688c68ad3d4837e17776a770895c6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped. room_master_table remains and is rewritten when
        // createAllTables runs afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `ridelocation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_product_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `searchedlocation_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the builder, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run. Callback
        // code that uses the database, such as the task queued in getDatabase, therefore finds it
        // ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, an expected TableInfo is built from name, type, not-null flag and
        // primary-key position, then compared with what TableInfo.read finds on disk. For example,
        // ridelocation_table's id is expected as INTEGER, nullable, primary-key position 1. Any
        // difference in columns, foreign keys or indices throws an IllegalStateException that
        // prints both versions.
        final HashMap<String, TableInfo.Column> _columnsRideLocation = new HashMap<String, TableInfo.Column>(9);
        _columnsRideLocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsRideLocation.put("rideId", new TableInfo.Column("rideId", "INTEGER", false, 0));
        _columnsRideLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0));
        _columnsRideLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsRideLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsRideLocation.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsRideLocation.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
        _columnsRideLocation.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
        _columnsRideLocation.put("trackTime", new TableInfo.Column("trackTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideLocation = new TableInfo("ridelocation_table", _columnsRideLocation, _foreignKeysRideLocation, _indicesRideLocation);
        final TableInfo _existingRideLocation = TableInfo.read(_db, "ridelocation_table");
        if (! _infoRideLocation.equals(_existingRideLocation)) {
          throw new IllegalStateException("Migration didn't properly handle ridelocation_table(in.nortavan.mobycy.dto.RideLocation).\n"
                  + " Expected:\n" + _infoRideLocation + "\n"
                  + " Found:\n" + _existingRideLocation);
        }
        // notification_table is checked the same way. notiId is expected NOT NULL with primary-key
        // position 1, and the three integer status and date columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsNotification.put("notiId", new TableInfo.Column("notiId", "INTEGER", true, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotification.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0));
        _columnsNotification.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsNotification.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotification.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0));
        _columnsNotification.put("readDate", new TableInfo.Column("readDate", "INTEGER", true, 0));
        _columnsNotification.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification_table", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification_table");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification_table(in.nortavan.mobycy.dto.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // The capacity of 14 matches the fourteen columns of cart_product_detail. The numeric
        // columns are expected NOT NULL, while brand, title, variant and variants may be null.
        final HashMap<String, TableInfo.Column> _columnsCartProductDetail = new HashMap<String, TableInfo.Column>(14);
        _columnsCartProductDetail.put("ecomOrdCartId", new TableInfo.Column("ecomOrdCartId", "INTEGER", true, 1));
        _columnsCartProductDetail.put("ecomCartId", new TableInfo.Column("ecomCartId", "INTEGER", true, 0));
        _columnsCartProductDetail.put("prodId", new TableInfo.Column("prodId", "INTEGER", true, 0));
        _columnsCartProductDetail.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsCartProductDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCartProductDetail.put("variant", new TableInfo.Column("variant", "TEXT", false, 0));
        _columnsCartProductDetail.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
        _columnsCartProductDetail.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnsCartProductDetail.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
        _columnsCartProductDetail.put("discountPer", new TableInfo.Column("discountPer", "INTEGER", true, 0));
        _columnsCartProductDetail.put("finalAmount", new TableInfo.Column("finalAmount", "REAL", true, 0));
        _columnsCartProductDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsCartProductDetail.put("variants", new TableInfo.Column("variants", "TEXT", false, 0));
        _columnsCartProductDetail.put("thumbnailImg", new TableInfo.Column("thumbnailImg", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartProductDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartProductDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartProductDetail = new TableInfo("cart_product_detail", _columnsCartProductDetail, _foreignKeysCartProductDetail, _indicesCartProductDetail);
        final TableInfo _existingCartProductDetail = TableInfo.read(_db, "cart_product_detail");
        if (! _infoCartProductDetail.equals(_existingCartProductDetail)) {
          throw new IllegalStateException("Migration didn't properly handle cart_product_detail(in.nortavan.ecom.model.CartProductDetail).\n"
                  + " Expected:\n" + _infoCartProductDetail + "\n"
                  + " Found:\n" + _existingCartProductDetail);
        }
        // Here the primary key is the TEXT id column, and all five columns are expected NOT NULL,
        // matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsSearchedlocationTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchedlocationTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSearchedlocationTable.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
        _columnsSearchedlocationTable.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
        _columnsSearchedlocationTable.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsSearchedlocationTable.put("point", new TableInfo.Column("point", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedlocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchedlocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchedlocationTable = new TableInfo("searchedlocation_table", _columnsSearchedlocationTable, _foreignKeysSearchedlocationTable, _indicesSearchedlocationTable);
        final TableInfo _existingSearchedlocationTable = TableInfo.read(_db, "searchedlocation_table");
        if (! _infoSearchedlocationTable.equals(_existingSearchedlocationTable)) {
          throw new IllegalStateException("Migration didn't properly handle searchedlocation_table(in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation).\n"
                  + " Expected:\n" + _infoSearchedlocationTable + "\n"
                  + " Found:\n" + _existingSearchedlocationTable);
        }
      }
    }, "9cd688c68ad3d4837e17776a770895c6", "600b52873b0733aef0694b69f798f5dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the database configuration builds the actual helper around the named file
    // and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly. Writes to them are reported to observers
    // that query these tables.
    return new InvalidationTracker(this, "ridelocation_table","notification_table","cart_product_detail","searchedlocation_table");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calling it on the main thread throws before anything is
    // deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction. If one fails, setTransactionSuccessful is skipped
      // and endTransaction rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ridelocation_table`");
      _db.execSQL("DELETE FROM `notification_table`");
      _db.execSQL("DELETE FROM `cart_product_detail`");
      _db.execSQL("DELETE FROM `searchedlocation_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back to the main file.
      // VACUUM is then run only when no outer transaction is open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RideLocationDao rideLocationDao() {
    // The first check skips the lock once the DAO exists. The second check, inside the lock, stops
    // two threads that both saw null from building two instances.
    if (_rideLocationDao != null) {
      return _rideLocationDao;
    } else {
      synchronized(this) {
        if(_rideLocationDao == null) {
          _rideLocationDao = new RideLocationDao_Impl(this);
        }
        return _rideLocationDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same lazy, locked creation as rideLocationDao, caching one NotificationDao_Impl per database
    // instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public SearchedLocationDao searchedLocationDao() {
    // Same pattern again. This is the getter that the open callback in MobycyDatabase calls on the
    // write pool.
    if (_searchedLocationDao != null) {
      return _searchedLocationDao;
    } else {
      synchronized(this) {
        if(_searchedLocationDao == null) {
          _searchedLocationDao = new SearchedLocationDao_Impl(this);
        }
        return _searchedLocationDao;
      }
    }
  }

  @Override
  public CartDao cartDao() {
    // Same lazy, locked creation, so every caller of cartDao on this database shares one
    // CartDao_Impl.
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }
}
