/*
 * Declares the app's Room database with four DAOs, and getDatabase hands out one process-wide
 * instance, built lazily with double-checked locking on the class. A fixed pool of four threads is
 * exposed for database writes. The open callback queues a task on that pool each time the database
 * opens.
 */
package in.nortavan.commons.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import in.nortavan.commons.db.ecom.CartDao;
import in.nortavan.commons.db.locations.RideLocationDao;
import in.nortavan.commons.db.notification.NotificationDao;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MobycyDatabase extends RoomDatabase {

    public abstract RideLocationDao rideLocationDao();

    public abstract NotificationDao notificationDao();

    public abstract SearchedLocationDao searchedLocationDao();

    public abstract CartDao cartDao();

    /**
     * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
     * database.
     */
    private static volatile MobycyDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static RoomDatabase.Callback sRoomDatabaseCallback = new RoomDatabase.Callback() {

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);

            databaseWriteExecutor.execute(() -> {
                MobycyDatabase.INSTANCE.searchedLocationDao();
            });
        }
    };

    public static MobycyDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (MobycyDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding a shorter-lived
                    // context. With destructive migration, a version change that has no migration
                    // drops and recreates the tables, so stored rows are lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MobycyDatabase.class, "mobycyDb")
                            .addCallback(sRoomDatabaseCallback)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
