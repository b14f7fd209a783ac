/*
 * Wraps the fused location provider as a lifecycle-aware value. Activation asks for the cached fix
 * and starts high-accuracy updates, and deactivation removes them through the same callback
 * object.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * The device location: the last known fix first, then each new fix, while it has an active
 * observer. Updates stop when the last observer goes inactive.
 */
public class LocationLiveData extends LiveData<Location> {

    private final FusedLocationProviderClient fusedLocationClient;

    /**
     * One callback instance is kept so that onInactive can unregister exactly what onActive
     * registered; each result publishes only its most recent fix.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null && locationResult.getLastLocation() != null)
                setValue(locationResult.getLastLocation());
        }
    };

    public LocationLiveData(Context context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Location permission must be granted before an observer becomes active, because nothing here
     * checks it.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onActive() {
        super.onActive();
        // The cached fix may be null, and then observers wait for the first live update.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) setValue(location);
        });
        LocationRequest locationRequest = new LocationRequest();
        // Asks for a fix about every 10 s, and accepts one as often as every 5 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Delivery on the main looper lets the callback call setValue, which must run on the main
        // thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }
}
