/*
 * Declares the Room queries over ridelocation_table, which holds location fixes keyed by ride.
 * Unsynced rows (synced = 0) are read per ride, flagged synced by row id, then removed. The
 * accuracy queries keep only fixes whose accuracy value is at or below the given limit, newest or
 * oldest first.
 */
package in.nortavan.commons.db.locations;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.nortavan.mobycy.dto.RideLocation;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface RideLocationDao {
    /**
     * REPLACE overwrites a row that clashes on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RideLocation location);

    /**
     * GROUP BY rideId returns one row per ride that still has unsynced points; the other columns
     * come from one of that ride's rows.
     */
    @Query("SELECT * from ridelocation_table where synced = 0 GROUP BY rideId")
    List<RideLocation> getUnSyncRideId();

    /**
     * Removes only rows already marked synced = 1 by updateRideLocationsToSynced.
     */
    @Query("DELETE FROM ridelocation_table WHERE synced = 1")
    void deleteSyncedRide();

    @Query("SELECT * from ridelocation_table where rideId is :rideId AND synced = 0")
    List<RideLocation> getUnSyncRideLocationByRideId(long rideId);

    @Query("SELECT * from ridelocation_table where rideId = :rideId AND accuracy <= :accuracy ORDER BY trackTime DESC LIMIT 1")
    LiveData<RideLocation> getLastLocationWithAccuracy(Long rideId, int accuracy);

    @Query("SELECT * from ridelocation_table where rideId = :rideId AND accuracy <= :accuracy ORDER BY trackTime DESC LIMIT 1")
    Single<RideLocation> getLastLocationWithAccuracyBackground(Long rideId, int accuracy);

    @Query("SELECT * from ridelocation_table where rideId = :rideId AND accuracy <= :accuracy ORDER BY trackTime ASC")
    LiveData<List<RideLocation>> getShortedRideLocationASC(Long rideId, int accuracy);

    @Query("SELECT * from ridelocation_table where rideId = :rideId AND accuracy <= :accuracy ORDER BY trackTime DESC")
    LiveData<List<RideLocation>> getShortedRideLocationDESC(Long rideId, int accuracy);

    // DANGER ZONE this will delete all records from table.
    @Query("DELETE FROM ridelocation_table")
    void deleteAll();

    @Delete
    void delete(RideLocation deleteItem);

    @Query("SELECT * from ridelocation_table where rideId = :rideId ORDER BY trackTime DESC LIMIT 1")
    LiveData<RideLocation> getLastLocation(Long rideId);

    /**
     * An empty id list matches no rows.
     */
    @Query("UPDATE ridelocation_table SET synced=1 WHERE id IN (:rideIds)")
    void updateRideLocationsToSynced(List<Long> rideIds);
}
