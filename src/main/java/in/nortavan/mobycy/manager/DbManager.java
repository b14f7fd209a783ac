/*
 * Keeps GPS ride points in a local RideLocation table through one shared EntityDaoImpl and answers
 * queries on them. addRideLocation checks each new fix against the newest stored accurate point of
 * its ride and adds up travelled distance. It then stamps the time and IMEI, inserts the point,
 * interrupts the sync thread while in the foreground, and broadcasts accurate points for the map.
 * Other methods select points by ride, accuracy or sync flag, or delete them; unsynced rows can be
 * read and later flagged with updateRideLocationsToSynced. getInstance must be called first, since
 * it creates the DAO, and every failure is printed and swallowed, leaving 0 or null.
 */
package in.nortavan.mobycy.manager;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import in.nortavan.commons.db.EntityDaoImpl;
import in.nortavan.commons.db.criteria.Criteria;
import in.nortavan.commons.db.criteria.CriteriaFactory;
import in.nortavan.commons.db.criteria.Restrictions;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.service.SyncService;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.Api;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class DbManager {
    private static DbManager dbManager;
    /**
     * Created on the first getInstance call and shared afterwards; until then it is null, so a
     * method called early fails inside its try and returns its default.
     */
    private static EntityDaoImpl rideLocationDaoImpl;
    /**
     * Replaced by every getInstance call, so broadcasts and preference reads use the latest
     * context while the DAO keeps the one from the first call.
     */
    static Context context;

    private DbManager() {
    }

    /**
     * Location.distanceBetween writes the distance in metres into the first slot of the
     * one-element array.
     */
    private float calculateLocationDifference(RideLocation source, RideLocation destination) {
        float[] results = new float[1];
        Location.distanceBetween(source.getLatitude(), source.getLongitude(), destination.getLatitude(), destination.getLongitude(), results);
        float diff = results[0];
        return diff;
    }

    public static DbManager getInstance(Context pContext) {
        context = pContext;
        if (dbManager == null) {
            dbManager = new DbManager();
            rideLocationDaoImpl = new EntityDaoImpl(context, RideLocation.class);
        }
        return dbManager;
    }

    private boolean isCycleIsStatic(RideLocation currentLocation) {
        long currentLocationReceivedGap = (System.currentTimeMillis() - currentLocation.getTrackTime());
        if (currentLocationReceivedGap > 60000L) {
            return true;
        }
        return false;
    }

    /**
     * Returns the new row id, or 0 when the fix is filtered out or anything throws. The baseline
     * is the newest stored point of the same ride whose accuracy is below Constants.ACCURACY, so
     * an inaccurate stored point never serves as the reference.
     */
    public long addRideLocation(RideLocation location) {
        long id = 0;
        try {
            RideLocation lastLocation = getLastLocationWithAccuracy(location.getRideId(), Constants.ACCURACY);
            boolean lastLocationIsAvailable = false;
            float distance = 0;
            if (lastLocation != null) {
                lastLocationIsAvailable = true;
            }
            // With no accurate baseline, as for a ride's first fix, both filters are skipped and
            // the point is stored with whatever distance it already carries.
            if (lastLocationIsAvailable) {
                distance = calculateLocationDifference(lastLocation, location);
                // ignore points within 10 m of the last accurate one
                if (!(distance > 10)) {
                    return id;
                }
            }
            if (lastLocationIsAvailable) {
                // Whole seconds since the baseline was stored, truncated by integer division. E.g.
                // a 25 m step after 3.9 s gives timeDiff 3 and a limit of 20.832 m, so the fix is
                // rejected. Under one second the limit is 0, so every point that passed the 10 m
                // check is dropped.
                long timeDiff = (System.currentTimeMillis() - lastLocation.getTrackTime()) / 1000;
                // reject jumps faster than 6.944 m/s since the last accurate point
                if (distance > (timeDiff * 6.944)) {
                    return id;
                }
            }

            if (location.getRideId() != null) {
                location.setRideId(location.getRideId());
            }
            // A fix with accuracy of 100 or worse is still stored but carries the baseline's
            // distance forward unchanged; a better one adds the step, e.g. baseline 500 plus a 40
            // m step gives 540.
            if (lastLocationIsAvailable) {
                if (location.getAccuracy() >= 100.0) {
                    distance = lastLocation.getDistance();
                } else {
                    distance = lastLocation.getDistance() + distance;
                }
                location.setDistance(distance);
            }
            // Overwrites any time the fix arrived with; the speed check above measures against
            // these stored insert times.
            location.setTrackTime(System.currentTimeMillis());
            location.setImei(NortavanUtils.getInstance().getFromSharedPreference(context, "IMEI"));
            long addedId = rideLocationDaoImpl.add(location);
            // The null checks skip the interrupt when the SyncService instance or its
            // location-sync thread does not exist.
            if (NortavanUtils.isAppOnForeground(context)) {
                if (SyncService.getInstance() != null) {
                    if (SyncService.getInstance().getLocationSyncThread() != null) {
                        SyncService.getInstance().getLocationSyncThread().interrupt();
                    }
                }
            }
            // Only a stored point with accuracy below Constants.ACCURACY is broadcast as
            // "REFRESH_MAP_PATH", with the point under "DATA"; less accurate rows are saved
            // without a broadcast.
            if (addedId != 0 && (location.getAccuracy() < Constants.ACCURACY)) {
                Intent intent = new Intent("REFRESH_MAP_PATH");
                intent.putExtra("DATA", location);
                context.sendBroadcast(intent);
            }
            id = addedId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Ids are joined into the IN list by Api.toCSV; the method returns 0 whether or not rows were
     * removed.
     */
    public int deleteByRideLocationIds(List<Long> ids) {
        try {
            String sql = "DELETE FROM RideLocation WHERE id IN (" + Api.toCSV(ids) + ")";
            rideLocationDaoImpl.rawQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int deleteRideLocations() {
        int status = 0;
        try {
            status = rideLocationDaoImpl.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public int deleteRideLocationsByRideId(Long rideId) {
        int status = 0;
        try {
            Criteria criteria = CriteriaFactory.create(RideLocation.class);
            criteria.add(Restrictions.eq("rideId", rideId));
            status = rideLocationDaoImpl.delete(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Newest row of the ride by highest id, whatever its accuracy; null when the ride has none or
     * the query throws.
     */
    public RideLocation getLastLocation(Long rideId) {
        RideLocation rideLocation = null;
        try {
            String sql = "SELECT * FROM RideLocation WHERE rideId='" + rideId + "' ORDER BY id DESC LIMIT 1";
            List<RideLocation> rideLocations = (List<RideLocation>) rideLocationDaoImpl.rawQuery(sql);
            if (rideLocations != null && !rideLocations.isEmpty()) {
                rideLocation = rideLocations.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocation;
    }

    public RideLocation getLastLocationWithAccuracy(Long rideId, int accuracy) {
        RideLocation rideLocation = null;
        try {
            String sql = "SELECT * FROM RideLocation WHERE rideId='" + rideId + "' AND accuracy < '" + accuracy + "' ORDER BY id DESC LIMIT 1";
            List<RideLocation> rideLocations = (List<RideLocation>) rideLocationDaoImpl.rawQuery(sql);
            if (rideLocations != null && !rideLocations.isEmpty()) {
                rideLocation = rideLocations.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocation;
    }

    public List<RideLocation> getRideLocation() {
        List<RideLocation> rideLocations = null;
        try {
            rideLocations = (List<RideLocation>) rideLocationDaoImpl.selectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocations;
    }

    public List<RideLocation> getShortedRideLocation(boolean isAsc, Long rideId) {
        List<RideLocation> rideLocations = null;
        try {
            String sql = "SELECT * FROM RideLocation WHERE rideId='" + rideId + "' AND accuracy < '" + Constants.ACCURACY + "' ORDER BY id " + (isAsc ? "ASC" : "DESC");
            rideLocations = (List<RideLocation>) rideLocationDaoImpl.rawQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocations;
    }

    /**
     * GROUP BY leaves one row per rideId among unsynced rows. Which row of each group comes back
     * is left to the database, so only its rideId is meaningful.
     */
    public List<RideLocation> getUnSyncRideId() {
        List<RideLocation> rideLocations = null;
        try {
            Criteria criteria = CriteriaFactory.create(RideLocation.class);
            criteria.add(Restrictions.eq("synced", String.valueOf(false)));
            criteria.addGroupBy("rideId");
            String sql = "SELECT * FROM RideLocation WHERE synced='" + false + "' GROUP BY rideId";
            rideLocations = (List<RideLocation>) rideLocationDaoImpl.rawQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocations;
    }

    /**
     * The synced flag is compared as the text "false", matching the 'true' text written by
     * updateRideLocationsToSynced.
     */
    public List<RideLocation> getUnSyncRideLocation() {
        List<RideLocation> rideLocations = null;
        try {
            Criteria criteria = CriteriaFactory.create(RideLocation.class);
            criteria.add(Restrictions.eq("synced", String.valueOf(false)));
            rideLocations = (List<RideLocation>) rideLocationDaoImpl.select(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocations;
    }

    public List<RideLocation> getUnSyncRideLocationByRideId(long rideId) {
        List<RideLocation> rideLocations = null;
        try {
            Criteria criteria = CriteriaFactory.create(RideLocation.class);
            criteria.add(Restrictions.eq("synced", String.valueOf(false)));
            criteria.add(Restrictions.eq("rideId", rideId));
            rideLocations = (List<RideLocation>) rideLocationDaoImpl.select(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rideLocations;
    }

    public void updateRideLocationsToSynced(List<Long> rideLocationIds) {
        try {
            String sql = "UPDATE RideLocation SET synced = 'true' WHERE id IN (" + Api.toCSV(rideLocationIds) + ")";
            rideLocationDaoImpl.rawQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
