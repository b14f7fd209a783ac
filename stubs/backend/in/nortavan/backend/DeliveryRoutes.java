/*
 * Serves the bike-taxi, package pick-up-and-drop and home-delivery-scooter endpoints from
 * per-Backend state, kept in a weak map keyed by the Backend and seeded from delivery.json when
 * register runs. A booking summary checks that the pick-up point lies in a zone (a circle by
 * great-circle distance, or a polygon by ray casting), prices the trip as base fare plus per-km
 * and per-minute charges, and stores the task as estimated. Requesting or paying moves a task to
 * searching, cancelling moves it to cancelled, and accept moves it to accepted and pushes the
 * rider. Task ids and home-delivery order ids share one counter that starts at 9001. Route
 * handlers run under the Store lock that Backend.dispatch takes, while accept and heroAt take no
 * lock themselves.
 */
package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bike taxi, pick-up-and-drop packages and home delivery of a scooter: service zones (circles or
 * polygons) that pick-up points must lie in, fares priced from the trip's distance, tasks booked,
 * paid (wallet or cash) and cancelled, and home-delivery plans and orders. Seeded from
 * delivery.json beside this class; state lives per Backend instance.
 */
public class DeliveryRoutes {
    private static final Map<Backend, DeliveryRoutes> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());
    static final int RIDE_MODE_TAXI = 1, RIDE_MODE_DELIVERY = 5;
    // Task states as the app's DriverDetail names them (estimated = booked, not yet requested).
    public static final int ESTIMATED = 0, SEARCHING = 10, ACCEPTED = 12, CANCELLED = 30;
    // Ride-state codes as the app's Constants name them.
    static final int NO_ACTION = 20000, SEARCHING_FOR_RIDER = 40000, RIDER_EN_ROUTE = 40003, TASK_CANCELLED = 40008;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Zone {
        public String name;
        public double latitude, longitude, radiusKm;
        /** Corners as [lat, lng]; when present the zone is this polygon, else the circle. */
        public double[][] polygon;

        boolean contains(double lat, double lng) {
            if (polygon == null) return Backend.km(latitude, longitude, lat, lng) <= radiusKm;
            boolean inside = false;
            for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
                double[] a = polygon[i], b = polygon[j];
                if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) inside = !inside;
            }
            return inside;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Fare {
        public double baseFare, perKm, perMin, speedKmph;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Fleet {
        public String fleetName, fleetSpeed, fleetDistance;
        public int fleetType;
        public double deliveryCharge;
        public List<Map<String, Object>> plans = new ArrayList<>();
    }

    /** A rider (hero) who takes tasks, as the app's DriverDetail names the fields. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Hero {
        public String driverName, driverMobile, fleetQrCode;
        public int fleetType;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Seed {
        public List<Zone> zones = new ArrayList<>();
        public Map<String, Fare> fares = new LinkedHashMap<>();
        public List<Hero> heroes = new ArrayList<>();
        public List<Fleet> homeDeliveryFleets = new ArrayList<>();
    }

    /** A booked trip: a taxi ride or a package's pick-up and drop. */
    public static class Task {
        public long rideId, userId;
        public int rideMode, taskStatus;
        public double srcLat, srcLng, destLat, destLng, distanceKm, durationMin, amount, pendingAmount;
        public String srcAddress, destAddress, pickupName, pickupNumber, dropName, dropNumber;
        public String paymentMode, descType, taskDescription;
        public Long scheduledTime;
        public Hero hero;
        public long pickupAt;

        boolean open() {
            return taskStatus == SEARCHING || taskStatus == ACCEPTED;
        }

        int code() {
            return taskStatus == CANCELLED ? TASK_CANCELLED : taskStatus == ACCEPTED ? RIDER_EN_ROUTE : SEARCHING_FOR_RIDER;
        }
    }

    /** A home-delivery order, waiting for its payment. */
    public static class HomeDeliveryOrder {
        public long orderId, userId, packageId, addrId;
        public double finalAmount;
        public String deliveryDate, deliveryTime, paymentOption, status;
    }

    final Seed seed;
    /** Where the pushes to the riders go. */
    private Store store;
    public final List<Task> tasks = new ArrayList<>();
    public final List<HomeDeliveryOrder> homeDeliveryOrders = new ArrayList<>();
    private long nextId = 9001;

    DeliveryRoutes() {
        try (InputStream in = DeliveryRoutes.class.getResourceAsStream("delivery.json")) {
            seed = Backend.JSON.readValue(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("delivery.json", e);
        }
    }

    /** The delivery state of a running backend. */
    public static DeliveryRoutes of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        DeliveryRoutes routes = new DeliveryRoutes();
        BY_BACKEND.put(backend, routes);
        routes.store = backend.store;
        // VALIDATE_PICKUP_LOCATION: lat, lng (delType from the plan screens): a point inside a zone
        backend.route("GET", "/api/secure/delivery/validate/pickup", call -> {
            Zone zone = routes.zoneOf(num(call, "lat"), num(call, "lng"));
            return zone == null ? Backend.failure(400, "We do not serve this location yet.")
                    : Backend.success("Location serviceable", Collections.singletonMap("zone", zone.name));
        });
        // GET_BOOKING_SUMMARY / GET_DELIVERY_SUMMARY: a priced task (TaxiBookingSummary)
        backend.route("GET", "/api/secure/delivery/(taxi|pickupndrop)/booking/summary", call -> {
            boolean taxi = "taxi".equals(call.pathParts.get(0));
            Task task = new Task();
            task.srcLat = num(call, "srcLat");
            task.srcLng = num(call, "srcLng");
            task.destLat = num(call, "destLat");
            task.destLng = num(call, "destLng");
            if (routes.zoneOf(task.srcLat, task.srcLng) == null)
                return Backend.failure(400, "We do not serve this pick-up location yet.");
            task.rideId = routes.nextId++;
            task.userId = call.user.id;
            task.rideMode = taxi ? RIDE_MODE_TAXI : RIDE_MODE_DELIVERY;
            task.srcAddress = call.param("srcAddress");
            task.destAddress = call.param("destAddress");
            task.pickupName = call.param("pickupName");
            task.pickupNumber = call.param("pickupNumber");
            task.dropName = call.param("dropName");
            task.dropNumber = call.param("dropNumber");
            Fare fare = routes.seed.fares.get(taxi ? "taxi" : "package");
            task.distanceKm = Backend.km(task.srcLat, task.srcLng, task.destLat, task.destLng);
            task.durationMin = task.distanceKm / fare.speedKmph * 60;
            task.amount = Math.round((fare.baseFare + fare.perKm * task.distanceKm + fare.perMin * task.durationMin) * 100) / 100.0;
            routes.tasks.add(task);
            Map<String, Object> estimation = new LinkedHashMap<>();
            estimation.put("baseFare", fare.baseFare);
            estimation.put("distancePricing", fare.perKm);
            estimation.put("durationPricing", fare.perMin);
            estimation.put("amount", task.amount);
            estimation.put("message", String.format(java.util.Locale.US, "%.1f km, about %d min", task.distanceKm, Math.round(task.durationMin)));
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("taskId", task.rideId);
            summary.put("fareEstimation", estimation);
            summary.put("defaultPaymentMode", walletMode());
            return Backend.ok(summary);
        });
        // REQUEST_RIDE_TAXI: taskId, paymentMode: the estimated ride starts searching for a rider
        backend.route("GET", "/api/secure/delivery/request/taxi", call -> {
            Task task = routes.task(call, Long.parseLong(call.param("taskId")));
            if (task == null || task.taskStatus != ESTIMATED) return Backend.failure(400, "This booking is no longer valid.");
            task.paymentMode = call.param("paymentMode");
            task.taskStatus = SEARCHING;
            return Backend.ok(rideDetail(task, SEARCHING_FOR_RIDER, "Searching for a rider"));
        });
        // CONFIRM_DELIVERY_URL: taskId, paymentMode, descType, taskDescription, time: pays and books
        backend.route("GET", "/api/secure/delivery/pickupndrop/pay", call -> {
            Task task = routes.task(call, Long.parseLong(call.param("taskId")));
            if (task == null || task.taskStatus != ESTIMATED) return Backend.failure(400, "This booking is no longer valid.");
            String mode = call.param("paymentMode");
            double amount = task.amount - CouponRoutes.of(backend).purchaseDiscount(call.param("id"), 6, -1, task.amount);
            if ("wallet".equals(mode)) {
                if (call.user.walletBalance < amount)
                    return Backend.common(200, 20005, "Your wallet balance is low, please add money.", null);
                backend.store.debit(call.user, amount, 1, task.rideId);
            } else if ("cash".equals(mode)) {
                task.pendingAmount = amount;
            } else {
                return Backend.common(200, 20006, "You need to link payment option first.", null);
            }
            task.amount = amount;
            task.paymentMode = mode;
            task.descType = call.param("descType");
            task.taskDescription = call.param("taskDescription");
            task.scheduledTime = call.param("time") == null ? null : Long.valueOf(call.param("time"));
            task.taskStatus = SEARCHING;
            List<Object> booked = Collections.singletonList(rideDetail(task, SEARCHING_FOR_RIDER, "Order placed"));
            return Backend.common(200, 20000, "Order placed", Collections.singletonMap("pickUpTasks", booked));
        });
        // CANCEL_TAXI_REQUEST (no rideId: the caller's open taxi ride) / CANCEL_PICK_DROP_TASK (rideId)
        backend.route("GET", "/api/secure/delivery/task/cancelled", call -> {
            Task found = null;
            for (Task task : routes.tasks)
                if (task.userId == call.user.id && task.open() && (call.param("rideId") == null
                        ? task.rideMode == RIDE_MODE_TAXI : task.rideId == Long.parseLong(call.param("rideId"))))
                    found = task;
            if (found == null) return Backend.failure(400, "There is no request to cancel.");
            found.taskStatus = CANCELLED;
            if ("wallet".equals(found.paymentMode) && found.rideMode == RIDE_MODE_DELIVERY) call.user.walletBalance += found.amount;
            return Backend.ok(rideDetail(found, call.param("rideId") == null ? NO_ACTION : TASK_CANCELLED, "Cancelled"));
        });
        // GET_DELIVERY_TASKS: rideId (-1: every open task), rideMode: RideDetail[]
        backend.route("GET", "/api/secure/delivery/get/tasks", call -> {
            long rideId = Long.parseLong(call.param("rideId"));
            int rideMode = Integer.parseInt(call.param("rideMode"));
            List<Object> list = new ArrayList<>();
            for (Task task : routes.tasks)
                if (task.userId == call.user.id && task.rideMode == rideMode && task.taskStatus != ESTIMATED
                        && (rideId == -1 ? task.taskStatus != CANCELLED : task.rideId == rideId))
                    list.add(rideDetail(task, task.code(), null));
            return Backend.ok(list);
        });
        // GET_MY_RIDE_DETAIL_URL: the state of an open taxi ride; without one, the routes after this one answer
        backend.route("GET", "/api/secure/get/user/ride/details", call -> {
            for (Task task : routes.tasks)
                if (task.userId == call.user.id && task.rideMode == RIDE_MODE_TAXI && task.open())
                    return Backend.ok(rideDetail(task, task.code(), null));
            return null;
        });
        // GET_HOME_DELIVERY_PALNS: VehiclePricing[] with their plans
        backend.route("GET", "/api/secure/get/homedelivery/plans", call -> {
            List<Object> list = new ArrayList<>();
            for (Fleet fleet : routes.seed.homeDeliveryFleets) {
                Map<String, Object> pricing = new LinkedHashMap<>();
                pricing.put("fleetName", fleet.fleetName);
                pricing.put("fleetType", fleet.fleetType);
                pricing.put("fleetSpeed", fleet.fleetSpeed);
                pricing.put("fleetDistance", fleet.fleetDistance);
                pricing.put("deliveryCharge", fleet.deliveryCharge);
                List<Object> plans = new ArrayList<>();
                for (Map<String, Object> plan : fleet.plans) {
                    Map<String, Object> priced = new LinkedHashMap<>(plan);
                    priced.put("finalPrice", finalPrice(plan));
                    plans.add(priced);
                }
                pricing.put("planResponse", Collections.singletonMap("subscriptionPackageResponses", plans));
                list.add(pricing);
            }
            return Backend.ok(list);
        });
        // PROCESS_PAYMENT_HOME_DELIVERY: the payment page (opened in the app's browser) for an order
        // priced here; the payment provider is a billing stand-in, so the order stays unpaid.
        backend.route("GET", "/api/secure/user/purchase/homeDeliveryScooter", call -> {
            long packageId = Long.parseLong(call.param("packageId"));
            for (Fleet fleet : routes.seed.homeDeliveryFleets)
                for (Map<String, Object> plan : fleet.plans)
                    if (((Number) plan.get("id")).longValue() == packageId) {
                        HomeDeliveryOrder order = new HomeDeliveryOrder();
                        order.orderId = routes.nextId++;
                        order.userId = call.user.id;
                        order.packageId = packageId;
                        order.addrId = Long.parseLong(call.param("addrId"));
                        order.finalAmount = finalPrice(plan) + fleet.deliveryCharge;
                        order.deliveryDate = call.param("deliveryDate");
                        order.deliveryTime = call.param("deliveryTime");
                        order.paymentOption = call.param("paymentOption");
                        order.status = "PAYMENT_PENDING";
                        routes.homeDeliveryOrders.add(order);
                        return Backend.ok("<html><body>Order " + order.orderId + ": pay " + order.finalAmount
                                + ". The payment provider is not available.</body></html>");
                    }
            return Backend.failure(400, "No such plan.");
        });
    }

    /**
     * A hero's app accepting a searching task (the hero side, which this app is not): the task is
     * assigned to the first hero and the backend sends the rider the push (type 3).
     */
    public void accept(long rideId) throws IOException {
        for (Task task : tasks)
            if (task.rideId == rideId && task.taskStatus == SEARCHING) {
                task.hero = seed.heroes.get(0);
                task.taskStatus = ACCEPTED;
                task.pickupAt = System.currentTimeMillis() + 5 * 60000;
                Map<String, String> push = new LinkedHashMap<>();
                push.put("type", "3");
                push.put("rideId", String.valueOf(rideId));
                push.put("statusCode", String.valueOf(task.code()));
                push.put("userRideDetails", Backend.JSON.writeValueAsString(rideDetail(task, task.code(), "Rider on the way")));
                store.push(task.userId, push);
                return;
            }
        throw new IllegalStateException("no searching task " + rideId);
    }

    /** A hero's position report: the backend sends the task's rider the push (type 70). */
    public void heroAt(Task task, double lat, double lng) {
        Map<String, String> push = new LinkedHashMap<>();
        push.put("type", "70");
        push.put("lat", String.valueOf(lat));
        push.put("lng", String.valueOf(lng));
        push.put("rideIds", String.valueOf(task.rideId));
        store.push(task.userId, push);
    }

    Zone zoneOf(double lat, double lng) {
        for (Zone zone : seed.zones)
            if (zone.contains(lat, lng)) return zone;
        return null;
    }

    private Task task(Backend.Call call, long rideId) {
        for (Task task : tasks)
            if (task.rideId == rideId && task.userId == call.user.id) return task;
        return null;
    }

    private static double finalPrice(Map<String, Object> plan) {
        return ((Number) plan.get("price")).doubleValue() - ((Number) plan.get("discountAmount")).doubleValue();
    }

    private static Map<String, Object> walletMode() {
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("paymentMode", "wallet");
        mode.put("paymentOptionTitle", "Wallet");
        mode.put("linkedStatus", true);
        mode.put("defaultStatus", true);
        return mode;
    }

    /** The app's RideDetail: {code, message, data: {ride, driverDetail}}. */
    static Map<String, Object> rideDetail(Task task, int code, String message) {
        Map<String, Object> ride = new LinkedHashMap<>();
        ride.put("rideId", task.rideId);
        ride.put("rideMode", task.rideMode);
        ride.put("status", task.taskStatus);
        ride.put("startLatitude", task.srcLat);
        ride.put("startLongitude", task.srcLng);
        ride.put("endLatitude", task.destLat);
        ride.put("endLongitude", task.destLng);
        ride.put("distance", task.distanceKm);
        ride.put("duration", task.durationMin);
        ride.put("price", task.amount);
        ride.put("pendingAmount", task.pendingAmount);
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("srcAddress", task.srcAddress);
        driver.put("destAddress", task.destAddress);
        driver.put("taskStatus", task.taskStatus);
        if (task.hero != null) {
            driver.put("driverName", task.hero.driverName);
            driver.put("driverMobile", task.hero.driverMobile);
            driver.put("fleetType", task.hero.fleetType);
            driver.put("fleetQrCode", task.hero.fleetQrCode);
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            driver.put("estimatedPickupTime", utc.format(new java.util.Date(task.pickupAt)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ride", ride);
        data.put("driverDetail", driver);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("code", code);
        detail.put("message", message);
        detail.put("data", data);
        return detail;
    }

    private static double num(Backend.Call call, String name) {
        return Double.parseDouble(call.param(name));
    }
}
