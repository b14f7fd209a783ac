/*
 * Declares the Room access for searched locations: an insert that replaces a conflicting row
 * instead of failing, and a live query returning at most ten stored rows.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchedLocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchedLocation searchedLocation);

    @Query("SELECT * from searchedlocation_table LIMIT 10")
    LiveData<List<SearchedLocation>> getAllSearchedLocations();
}
