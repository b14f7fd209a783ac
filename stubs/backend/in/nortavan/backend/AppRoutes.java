package in.nortavan.backend;

import java.util.Collections;

/**
 * App-level endpoints: the version check and the ride check the splash screen makes.
 */
class AppRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        // GET_VERSION_CHECK_URL / GET_UPDATE_STATUS: VersionModel
        backend.route("GET", "/api/app/version", call -> {
            int current = Integer.parseInt(call.param("currentVersion"));
            VersionReply reply = new VersionReply();
            reply.androidAppVersion = store.latestAndroidVersion;
            reply.update_required = current < store.latestAndroidVersion;
            reply.androidAppMandet = reply.update_required && store.androidUpdateMandatory;
            return Backend.ok(reply);
        });
        // IN_CONTACT_STOCK: whether the caller has a ride in progress, or one whose review or payment is pending
        backend.route("GET", "/api/secure/contactListExists/check", call -> {
            boolean rideExists = false;
            for (Store.Ride ride : store.ridesOf(call.user)) {
                rideExists |= ride.active || ride.reviewPending || ride.pendingAmount != null && ride.pendingAmount > 0;
            }
            return Backend.success("OK", Collections.singletonMap("rideExists", String.valueOf(rideExists)));
        });
    }

    static class VersionReply {
        public double androidAppVersion;
        public boolean androidAppMandet;
        public boolean update_required;
    }
}
