package in.nortavan.backend;

import java.util.List;
import java.util.Map;

/**
 * The ride in progress: "buzz me" (the vehicle of the user's ride sounds its buzzer) and the
 * ride's track (TRACK_RIDE_URL), kept per ride, whose length is the ride's distance.
 */
class RideRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        // BASE_URL/api/secure/{qr}/buzzme: only the vehicle of the user's ride in progress
        backend.route("GET", "/api/secure/([^/]+)/buzzme", call -> {
            for (Store.Ride ride : store.ridesOf(call.user)) {
                if (ride.active && ride.qrCode.equalsIgnoreCase(call.pathParts.get(0))) {
                    RideStartRoutes.vehicle(store, ride.qrCode).buzzes++;
                    return Backend.success("Your vehicle is buzzing.", null);
                }
            }
            return Backend.failure(404, "You have no ride on this vehicle.");
        });
        // TRACK_RIDE_URL/{rideId}: the points of one of the user's rides, each kept once (by the app's
        // point id); the ride's distance (metres) is the length of its track in point order
        backend.route("POST", "/api/secure/track/ride/(\\d+)", call -> {
            Store.Ride ride = null;
            for (Store.Ride r : store.ridesOf(call.user)) {
                ride = r.rideId == Long.parseLong(call.pathParts.get(0)) ? r : ride;
            }
            if (ride == null) {
                return Backend.failure(404, "No such ride.");
            }
            for (Object o : (List<?>) Backend.JSON.readValue(call.body, Map.class).get("trackRides")) {
                Map<?, ?> point = (Map<?, ?>) o;
                ride.track.put(((Number) point.get("id")).longValue(), new double[]{
                        ((Number) point.get("latitude")).doubleValue(), ((Number) point.get("longitude")).doubleValue()});
            }
            double km = 0;
            double[] last = null;
            for (double[] point : ride.track.values()) {
                km += last == null ? 0 : Backend.km(last[0], last[1], point[0], point[1]);
                last = point;
            }
            ride.distance = km * 1000;
            return Backend.success("Track saved.", null);
        });
    }
}
