package in.nortavan.backend;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * A ride in progress: the ride's vehicle and detail, SOS, and upgrading (extending) the ride's
 * plan: a plan bought during a ride becomes the ride's, its price less that of the ride's plan so
 * far leaves the wallet, and the ride's plan end moves to the new plan's.
 */
class RideUpgradeRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        RideStore rides = store.rideStore;
        // GET_CYCLE_OBJECT_V3: a vehicle by its code, also while it is in use (the ride screens' own)
        backend.route("GET", "/api/v3/cycle", call -> {
            Store.Vehicle vehicle = RideStartRoutes.vehicle(store, call.param("search"));
            if (vehicle == null) {
                return Backend.failure(404, "Invalid QR code: no vehicle has this code.");
            }
            Map<String, Object> cycle = new LinkedHashMap<>(Backend.JSON.convertValue(vehicle, Map.class));
            cycle.put("status", 1);
            return Backend.success("OK", Map.of("cycle", cycle));
        });
        // GET_MY_RIDE_DETAIL_URL_V1: the user's ride in progress with its vehicle's commands
        backend.route("GET", "/api/secure/get/user/ride/detailsV1", call -> {
            Store.Ride ride = activeRide(store, call.user);
            return ride == null ? Backend.ok(Map.of("code", 20000, "message", "No ride in progress."))
                    : RideStartRoutes.rideDetail(ride.onHold ? RideStartRoutes.RIDE_ON_HOLD : RideStartRoutes.RIDE_STARTED,
                    ride, RideStartRoutes.vehicle(store, ride.qrCode));
        });
        // HELP_DURING_RIDE (SOS): a support ticket for a call back, with the ride and where the rider is
        backend.route("POST", "/api/secure/create/ticketoncall", call -> {
            List<Map<String, Object>> tickets = SupportRoutes.of(backend).tickets;
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("title", "SOS during a ride");
            ticket.put("rideId", call.param("rideId"));
            ticket.put("latitude", call.param("latitude"));
            ticket.put("longitude", call.param("longitude"));
            ticket.put("userId", call.user.id);
            ticket.put("ticketNumber", tickets.size() + 1);
            tickets.add(ticket);
            return Backend.success("Ticket #" + ticket.get("ticketNumber") + " raised: our team will call you.", null);
        });
        // GET_UPGRADE_PACKAGES_URL: the plans of the ride's vehicle, each priced at what the upgrade costs
        backend.route("GET", "/api/secure/get/runtime/extension/plans", call -> {
            Store.Ride ride = activeRide(store, call.user);
            if (ride == null || ride.rideId != Long.parseLong(call.param("rideId"))) {
                return Backend.failure(404, "No such ride in progress.");
            }
            Map<String, Object> reply = rides.plansResponse(call.user, ride.cycleType, PaymentRoutes.of(backend).account(call.user.id).deposit.currentBalance);
            for (String group : new String[]{"subscriptionPackageResponses", "passPackgeResponse", "longridePackageResponse"}) {
                for (Map<String, Object> plan : (List<Map<String, Object>>) reply.get(group)) {
                    plan.put("finalPrice", Math.max(0, (double) plan.get("finalPrice") - paid(rides, ride)));
                }
            }
            return Backend.ok(reply);
        });
        // PURCHASE_SUBSCRIPTION_URL during a ride: a plan for the ride's vehicle upgrades the ride; other purchases are RideStartRoutes'
        backend.route("POST", "/api/secure/purchase/(-?\\d+)/(-?\\d+)/?", call -> {
            Store.Ride ride = activeRide(store, call.user);
            RideStore.Plan plan = rides.plan(Integer.parseInt(call.pathParts.get(0)), Long.parseLong(call.pathParts.get(1)));
            if (ride == null || plan == null || plan.vehicleType != ride.cycleType) {
                return null;
            }
            Backend.Reply refused = upgrade(store, call.user, ride, plan.idType, plan.id);
            return refused != null ? refused : Backend.common(200, RideStartRoutes.PLAN_BOUGHT, "Your ride's plan is extended.", null);
        });
        // PURCHASE_UPGRADE_SUBSCRIPTION_URL + PARAM: the same upgrade of the ride rideId, answered with the ride's detail
        backend.route("GET", "/api/secure/purchase/extension/(-?\\d+)/(-?\\d+)", call -> {
            Store.Ride ride = activeRide(store, call.user);
            if (ride == null || ride.rideId != Long.parseLong(call.param("rideId"))) {
                return Backend.failure(404, "No such ride in progress.");
            }
            Backend.Reply refused = upgrade(store, call.user, ride, Integer.parseInt(call.pathParts.get(0)), Long.parseLong(call.pathParts.get(1)));
            if (refused != null) {
                return refused;
            }
            Backend.Reply detail = RideStartRoutes.rideDetail(RideStartRoutes.PLAN_BOUGHT, ride, RideStartRoutes.vehicle(store, ride.qrCode));
            ((Map<String, Object>) detail.body).put("message", "Your ride's plan is extended.");
            return detail;
        });
    }

    static Store.Ride activeRide(Store store, Store.User user) {
        for (Store.Ride ride : store.ridesOf(user)) {
            if (ride.active) {
                return ride;
            }
        }
        return null;
    }

    /** What the ride's plan so far cost (pay per ride: nothing). */
    private static double paid(RideStore rides, Store.Ride ride) {
        RideStore.Plan current = rides.plan(ride.planType, ride.planId);
        return current == null ? 0 : current.finalPrice;
    }

    /** Puts the ride on the plan (bought now unless the user holds it, for the difference); null when done, else the refusal. */
    static Backend.Reply upgrade(Store store, Store.User user, Store.Ride ride, int idType, long id) throws Exception {
        RideStore rides = store.rideStore;
        RideStore.Plan plan = rides.plan(idType, id);
        if (plan == null || plan.vehicleType != ride.cycleType) {
            return Backend.failure(404, "This plan is not for your vehicle.");
        }
        if (ride.planType == idType && ride.planId == id) {
            return Backend.failure(409, "Your ride is already on this plan.");
        }
        RideStore.Subscription s = rides.activeSubscription(user, plan.id);
        if (s == null) {
            double due = Math.max(0, plan.finalPrice - paid(rides, ride));
            if (user.walletBalance < due) {
                return Backend.common(200, RideStartRoutes.LOW_BALANCE, "Your wallet balance is too low for this plan. Please add money.", null);
            }
            store.debit(user, due, 2, plan.id);
            s = new RideStore.Subscription();
            s.userId = user.id;
            s.planId = plan.id;
            s.idType = plan.idType;
            s.purchasedAt = System.currentTimeMillis();
            s.expiresAt = s.purchasedAt + TimeUnit.DAYS.toMillis(plan.validity);
            s.ridesLeft = plan.availableRides;
            rides.subscriptions.add(s);
        }
        if (s.ridesLeft != null) {
            s.ridesLeft--;
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long end = plan.rideDurationLimit != null ? utc.parse(ride.startTime).getTime() + TimeUnit.MINUTES.toMillis(plan.rideDurationLimit) : s.expiresAt;
        ride.planEndTime = ride.planEndTime == null ? end : Math.max(ride.planEndTime, end);
        ride.planType = plan.idType;
        ride.planId = plan.id;
        return null;
    }
}
