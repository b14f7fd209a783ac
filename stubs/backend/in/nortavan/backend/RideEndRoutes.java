package in.nortavan.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Ending a ride and its summary: the end itself (only the user's own ride in progress, at a
 * parking, or outside one for a convenience fee), its duration and fare (the vehicle's rate card
 * paying per ride; a plan's ride is covered until the plan ends and charged by the additional rate
 * beyond), settled from the wallet or left pending, the ride's state for the app's router (review
 * or payment pending), its detail, review, rating and social shares, paying what is pending, and
 * its invoice.
 */
class RideEndRoutes {
    static final int NO_ACTION = 20000, REVIEW_PENDING = 20001, PAYMENT_PENDING = 20004, OUT_OF_PARKING = 6047, OUT_OF_RANGE = 6050;
    /** Rupees added to a ride ended outside a parking (END_RIDE_FROM_APP_URL's forced end). */
    static final int CONVENIENCE_FEE = 50;

    static void register(Backend backend) {
        Store store = backend.store;
        // the social shares recorded (SOCIAL_SHARE's SocialTracker bodies), oldest first
        List<JsonNode> shares = new ArrayList<>();
        // GET_MY_RIDE_DETAIL_URL: without a ride in progress, an ended ride still to review
        // (20001) or pay (20004); otherwise the later routes answer
        backend.route("GET", "/api/secure/get/user/ride/details", call -> {
            if (RideUpgradeRoutes.activeRide(store, call.user) != null) {
                return null;
            }
            Store.Ride due = null;
            for (Store.Ride ride : store.ridesOf(call.user)) {
                if (ride.reviewPending || (due == null || !due.reviewPending) && ride.pendingAmount != null && ride.pendingAmount > 0) {
                    due = ride;
                }
            }
            return due == null ? null : detail(store, call.user, due, "Your last ride has ended.");
        });
        // REQUEST_END_RIDE_URL: the ride ends where the rider stands, which must be a parking
        backend.route("GET", "/api/request/advance/cycle/on/hold", call -> {
            Store.Ride ride = riding(store, call);
            if (ride == null) {
                return refusal(store, call);
            }
            double latitude = Double.parseDouble(call.param("latitude")), longitude = Double.parseDouble(call.param("longitude"));
            if (!atParking(store, ride, latitude, longitude)) {
                return Backend.common(200, OUT_OF_PARKING, "You are outside a parking.", null);
            }
            end(store, call.user, ride, latitude, longitude, 0);
            return Backend.success("Your ride has ended.", null);
        });
        // END_RIDE_FROM_APP_URL: outside a parking the answer is range false with the fee, which a
        // forced end (forceEndRide, no location: the vehicle stays where it was last reported) adds
        backend.route("GET", "/api/end/ride", call -> {
            Store.Ride ride = riding(store, call);
            if (ride == null) {
                return refusal(store, call);
            }
            Store.Vehicle vehicle = RideStartRoutes.vehicle(store, ride.qrCode);
            if (call.param("lat") != null) {
                vehicle.lastLatitude = Double.parseDouble(call.param("lat"));
                vehicle.lastLongitude = Double.parseDouble(call.param("lng"));
            }
            boolean inRange = atParking(store, ride, vehicle.lastLatitude, vehicle.lastLongitude);
            if (!inRange && !Boolean.parseBoolean(call.param("forceEndRide"))) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("code", OUT_OF_RANGE);
                reply.put("message", "You are outside a parking.");
                reply.put("range", false);
                reply.put("amount", CONVENIENCE_FEE);
                return Backend.ok(reply);
            }
            end(store, call.user, ride, vehicle.lastLatitude, vehicle.lastLongitude, inRange ? 0 : CONVENIENCE_FEE);
            return Backend.success("Your ride has ended.", null);
        });
        // GET_RIDE_DETAIL_URL + rideId + "/details": one of the user's rides
        backend.route("GET", "/api/secure/get/ride/(\\d+)/details", call -> {
            Store.Ride ride = ride(store, call);
            return ride == null ? Backend.failure(404, "No such ride.") : detail(store, call.user, ride, "OK");
        });
        // RIDE_REVIEW_URL + rideId + "/review": the summary has been seen; answered with the user's next state
        backend.route("POST", "/api/secure/user/add/ride/(\\d+)/review", call -> {
            Store.Ride ride = ride(store, call);
            if (ride == null) {
                return Backend.failure(404, "No such ride.");
            }
            ride.reviewPending = false;
            return detail(store, call.user, ride, "Thank you for your review.");
        });
        // SOCIAL_SHARE: a share of one of the user's rides is recorded; socialMedia 4 is the rider's
        // rating ("Rating: 4.0 | PlayStore: false"), kept on the ride with its text as the review
        backend.route("POST", "/api/secure/social/create", call -> {
            JsonNode share = Backend.JSON.readTree(call.body);
            Store.Ride ride = null;
            for (Store.Ride r : store.ridesOf(call.user)) {
                ride = r.rideId == share.path("rideId").asLong() ? r : ride;
            }
            if (ride == null) {
                return Backend.failure(404, "No such ride.");
            }
            shares.add(share);
            if (share.path("socialMedia").asInt() == 4) {
                String text = share.path("postText").asText();
                ride.rating = (int) Math.round(Double.parseDouble(text.replaceAll("^Rating: ([0-9.]+).*", "$1")));
                ride.review = text;
                return Backend.success("Thank you for rating your ride.", null);
            }
            return Backend.success("Thank you for sharing your ride.", null);
        });
        // PAYMENT_PENDING_URL: all the user has left to pay leaves the wallet, or 20005 when it holds too little
        backend.route("POST", "/api/secure/pay/pending/amount", call -> {
            double due = 0;
            for (Store.Ride ride : store.ridesOf(call.user)) {
                due += ride.pendingAmount == null ? 0 : ride.pendingAmount;
            }
            if (call.user.walletBalance < due) {
                return Backend.common(200, RideStartRoutes.LOW_BALANCE, "Your wallet balance is too low. Please add money.", null);
            }
            store.debit(call.user, due, 1, 0);
            for (Store.Ride ride : store.ridesOf(call.user)) {
                ride.pendingAmount = ride.pendingAmount == null ? null : 0.0;
            }
            return Backend.common(200, NO_ACTION, String.format("₹%.2f paid from your wallet.", due), null);
        });
        // GENERATE_INVOICE_URL + rideId: the ride's invoice as a plain page
        backend.route("GET", "/api/secure/ride/invoice/(\\d+)", call -> {
            Store.Ride ride = ride(store, call);
            if (ride == null || ride.endTime == null) {
                return Backend.failure(404, "No such ride.");
            }
            return Backend.ok(String.format("<html><body><h1>Invoice for ride #%d</h1><p>%s (%s)</p><p>%s to %s UTC: %.1f min, %.2f km</p>"
                            + "<p>%s</p><p>Fare: ₹%.2f</p><p>%s</p></body></html>", ride.rideId, ride.cycleNo, ride.qrCode, ride.startTime,
                    ride.endTime, ride.duration, ride.distance / 1000, ride.priceSummary, ride.price,
                    ride.pendingAmount != null && ride.pendingAmount > 0 ? String.format("Due: ₹%.2f", ride.pendingAmount) : "Paid"));
        });
    }

    /** The user's ride in progress on the vehicle of the request's IMEI, or null; another user's ride is not the caller's. */
    private static Store.Ride riding(Store store, Backend.Call call) {
        Store.Ride ride = call.user == null ? null : RideUpgradeRoutes.activeRide(store, call.user);
        return ride != null && ride.imei != null && ride.imei.equals(call.param("imei")) ? ride : null;
    }

    /** Why there is no ride to end: the vehicle's ride is another user's, or the user rides none on it. */
    private static Backend.Reply refusal(Store store, Backend.Call call) throws Exception {
        for (Store.Ride ride : store.rides) {
            if (ride.active && ride.imei != null && ride.imei.equals(call.param("imei"))) {
                return Backend.failure(403, "This ride is not yours to end.");
            }
        }
        return Backend.failure(404, "You have no ride in progress on this vehicle.");
    }

    private static Store.Ride ride(Store store, Backend.Call call) {
        for (Store.Ride ride : store.ridesOf(call.user)) {
            if (ride.rideId == Long.parseLong(call.pathParts.get(0))) {
                return ride;
            }
        }
        return null;
    }

    /** Within the green zone of a parking that takes the ride's vehicle type (as the ride screens draw them). */
    private static boolean atParking(Store store, Store.Ride ride, double latitude, double longitude) {
        for (Map<String, Object> p : store.places.parkings) {
            if (((Number) p.get("parkingType")).intValue() >= ride.cycleType
                    && Backend.km(Double.parseDouble((String) p.get("latitude")), Double.parseDouble((String) p.get("longitude")), latitude, longitude) * 1000
                    <= Double.parseDouble((String) p.get("greenZoneRadius"))) {
                return true;
            }
        }
        return false;
    }

    /** 20001 while an ended ride waits for its review, 20004 while an amount is pending, else 20000. */
    private static int state(Store store, Store.User user) {
        int state = NO_ACTION;
        for (Store.Ride ride : store.ridesOf(user)) {
            state = ride.reviewPending ? REVIEW_PENDING : state != REVIEW_PENDING && ride.pendingAmount != null && ride.pendingAmount > 0 ? PAYMENT_PENDING : state;
        }
        return state;
    }

    /** The app's RideDetail of the ride, with the user's state as its code. */
    private static Backend.Reply detail(Store store, Store.User user, Store.Ride ride, String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ride", ride);
        data.put("cycleType", ride.cycleType);
        data.put("serviceName", PlanRoutes.FLEET_NAMES[ride.cycleType] + " ride");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("code", state(store, user));
        detail.put("message", message);
        detail.put("data", data);
        return Backend.ok(detail);
    }

    private static Map<String, Object> card(List<Map<String, Object>> cards, int vehicleType) {
        for (Map<String, Object> card : cards) {
            if (((Number) card.get("vehicleType")).intValue() == vehicleType) {
                return card;
            }
        }
        throw new IllegalStateException("no rate for vehicle type " + vehicleType);
    }

    private static double number(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    /** Ends the ride now at the point given, prices it and settles it from the wallet (or leaves it pending), and frees the vehicle. */
    private static void end(Store store, Store.User user, Store.Ride ride, double latitude, double longitude, int fee) throws Exception {
        RideStore rides = store.rideStore;
        long now = System.currentTimeMillis();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        ride.duration = (now - utc.parse(ride.startTime).getTime()) / 60000.0;
        // whole minutes started are charged: the additional rate per its time beyond what is covered
        Map<String, Object> additional = rides.additionalRate;
        double perMinutes = number(additional, "time"), rate = number(additional, "amount");
        RideStore.Plan plan = rides.plan(ride.planType, ride.planId);
        double price;
        String summary;
        if (plan == null) {
            Map<String, Object> card = card(rides.rateCards, ride.cycleType);
            double unlock = number(card(rides.unlockCharges, ride.cycleType), "amount");
            long beyond = Math.max(0, (long) Math.ceil(ride.duration) - (long) number(card, "time"));
            double extra = Math.ceil(beyond / perMinutes) * rate;
            price = unlock + number(card, "finalAmount") + extra;
            summary = String.format("Unlock ₹%.2f + first %d min ₹%.2f + %d min more ₹%.2f", unlock, (long) number(card, "time"),
                    number(card, "finalAmount"), beyond, extra);
        } else {
            long beyond = ride.planEndTime == null ? 0 : (long) Math.ceil(Math.max(0, now - ride.planEndTime) / 60000.0);
            price = Math.ceil(beyond / perMinutes) * rate;
            summary = beyond == 0 ? plan.title + " covers the ride" : String.format("%s covers the ride until it ends + %d min more ₹%.2f", plan.title, beyond, price);
        }
        if (fee > 0) {
            price += fee;
            summary += String.format(" + convenience fee ₹%d (ended outside a parking)", fee);
        }
        ride.active = false;
        ride.onHold = false;
        ride.status = 2;
        ride.endTime = RideStore.time(now);
        ride.endLatitude = latitude;
        ride.endLongitude = longitude;
        ride.price = price;
        ride.priceSummary = summary;
        ride.reviewPending = true;
        if (user.walletBalance >= price) {
            store.debit(user, price, 1, ride.rideId);
            ride.pendingAmount = 0.0;
        } else {
            ride.pendingAmount = price;
        }
        Store.Vehicle vehicle = RideStartRoutes.vehicle(store, ride.qrCode);
        vehicle.available = true;
        vehicle.lastLatitude = latitude;
        vehicle.lastLongitude = longitude;
        // the ride push (a ride-detail type) the server sends the rider's device with the ended ride's detail
        Map<String, Object> detail = (Map<String, Object>) detail(store, user, ride, "Your ride has ended.").body;
        store.push(user.id, Map.of("type", "1", "rideId", String.valueOf(ride.rideId), "statusCode", String.valueOf(detail.get("code")),
                "userRideDetails", Backend.JSON.writeValueAsString(detail)));
    }
}
