package in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A location the user picked, keyed by its joined coordinate strings. Address and point start
 * empty, since several screens store only the coordinates and every column is NOT NULL.
 */
@Entity(tableName = "searchedlocation_table")
public class SearchedLocation {

    @PrimaryKey
    @NonNull
    private String id;
    @NonNull
    private String latitude;
    @NonNull
    private String longitude;
    @NonNull
    private String address = "";
    @NonNull
    private String point = "";

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(@NonNull String latitude) {
        this.latitude = latitude;
    }

    @NonNull
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(@NonNull String longitude) {
        this.longitude = longitude;
    }

    @NonNull
    public String getAddress() {
        return address;
    }

    public void setAddress(@NonNull String address) {
        this.address = address;
    }

    @NonNull
    public String getPoint() {
        return point;
    }

    public void setPoint(@NonNull String point) {
        this.point = point;
    }
}
