package in.nortavan.backend;

import java.util.Comparator;
import java.util.List;

/**
 * The user's ride history (GET_RIDE_HISTORY_URL): the signed-in user's rides, newest first (by
 * start time, then ride id), one page of pageSize rides, pages counted from 1.
 */
class RideHistoryRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("GET", "/api/secure/get/user/ride/history", call -> {
            List<Store.Ride> rides = store.ridesOf(call.user);
            rides.sort(Comparator.comparing((Store.Ride ride) -> ride.startTime).thenComparingLong(ride -> ride.rideId).reversed());
            int pageSize = Integer.parseInt(call.param("pageSize"));
            int from = Math.min(rides.size(), (Integer.parseInt(call.param("page")) - 1) * pageSize);
            return Backend.ok(rides.subList(from, Math.min(rides.size(), from + pageSize)));
        });
    }
}
