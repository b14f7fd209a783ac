package in.nortavan.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starting a ride: the scanned vehicle, its plans, buying a plan from the wallet, the start checks
 * (security deposit, refund request, battery) and the start itself, which marks the vehicle in use
 * and the ride started with its time and place.
 */
class RideStartRoutes {
    static final int PLAN_BOUGHT = 20000, CLEARED = 12012, LOW_BALANCE = 20005, RIDE_STARTED = 20002,
            RIDE_ON_HOLD = 200031, CYCLE_IN_USE = 20009, UNLOCK_FAILED = 20007, DEPOSIT_DUE = 13051, REFUND_PENDING = 13053;

    static void register(Backend backend) {
        Store store = backend.store;
        RideStore rides = store.rideStore;
        PlanRoutes.register(backend);
        store.vehicles.addAll(rides.vehicles);
        // GET_CYCLE_OBJECT: the vehicle of a scanned code; planExists once the user is cleared to start;
        // rentToOwn when it is the user's rent-to-own vehicle
        backend.route("GET", "/api/v2/cycle", call -> {
            if (call.user == null) {
                return Backend.failure(401, "Please log in again.");
            }
            Store.Vehicle vehicle = vehicle(store, call.param("search"));
            if (vehicle == null) {
                return Backend.failure(404, "Invalid QR code: no vehicle has this code.");
            }
            if (!vehicle.available) {
                return Backend.common(409, CYCLE_IN_USE, "This vehicle is already in use. Please scan another one.", null);
            }
            Map<String, Object> cycle = new LinkedHashMap<>(Backend.JSON.convertValue(vehicle, Map.class));
            cycle.put("status", 1);
            cycle.put("planExists", rides.clearedToStart.containsKey(call.user.id));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cycle", cycle);
            data.put("currentBal", String.valueOf(call.user.walletBalance));
            for (Map<String, Object> plan : rides.rentToOwn) {
                if (((Number) plan.get("userId")).longValue() == call.user.id && vehicle.qrCode.equals(plan.get("qrCode"))) {
                    data.put("rentToOwn", plan);
                }
            }
            return Backend.success("OK", data);
        });
        // GET_RUNTIME_PACKAGES_URL: the plans for the scanned vehicle's type
        backend.route("GET", "/api/secure/get/runtime/plans", call ->
                Backend.ok(rides.plansResponse(call.user, Integer.parseInt(call.param("vehicleType")),
                        PaymentRoutes.of(backend).account(call.user.id).deposit.currentBalance)));
        // PURCHASE_SUBSCRIPTION_URL + PARAM: the price leaves the wallet
        backend.route("POST", "/api/secure/purchase/(-?\\d+)/(-?\\d+)/?", call -> {
            RideStore.Plan plan = rides.plan(Integer.parseInt(call.pathParts.get(0)), Long.parseLong(call.pathParts.get(1)));
            if (plan == null) {
                return Backend.failure(404, "No such plan.");
            }
            if (rides.activeSubscription(call.user, plan.id) != null) {
                return Backend.failure(409, "You already have this plan.");
            }
            double price = plan.finalPrice - CouponRoutes.of(backend).purchaseDiscount(call.param("couponId"), plan.idType, plan.id, plan.finalPrice);
            if (call.user.walletBalance < price) {
                return Backend.common(200, LOW_BALANCE, "Your wallet balance is too low for this plan. Please add money.", null);
            }
            store.debit(call.user, price, 2, plan.id);
            RideStore.Subscription s = new RideStore.Subscription();
            s.userId = call.user.id;
            s.planId = plan.id;
            s.idType = plan.idType;
            s.purchasedAt = System.currentTimeMillis();
            s.expiresAt = s.purchasedAt + TimeUnit.DAYS.toMillis(plan.validity);
            s.ridesLeft = plan.availableRides;
            rides.subscriptions.add(s);
            return Backend.common(200, PLAN_BOUGHT, plan.title + " purchased.", null);
        });
        // CHECK_REDIRECTION: may the user start a ride on this plan (idType -1 / 0: pay per ride)?
        backend.route("GET", "/api/secure/user/checkStartRide", call -> {
            PaymentRoutes.Deposit held = PaymentRoutes.of(backend).account(call.user.id).deposit;
            if (held.refundStatus == 1) {
                return Backend.common(200, REFUND_PENDING, "You have a pending security deposit refund request.", null);
            }
            if (held.currentBalance < rides.securityDepositAmount) {
                return Backend.common(200, DEPOSIT_DUE, "Please pay the security deposit to start a ride.", null);
            }
            int idType = Integer.parseInt(call.param("idType"));
            long id = Long.parseLong(call.param("idRef"));
            if (idType > 0) {
                RideStore.Plan plan = rides.plan(idType, id);
                if (plan == null) {
                    return Backend.failure(404, "No such plan.");
                }
                if (rides.activeSubscription(call.user, plan.id) == null) {
                    return Backend.common(200, PLAN_BOUGHT, "The plan can be bought.", null);
                }
            } else if (call.user.walletBalance <= 0) {
                return Backend.common(402, LOW_BALANCE, "Please add money to your wallet to ride.", null);
            }
            rides.clearedToStart.put(call.user.id, new long[]{idType, id});
            return Backend.common(200, CLEARED, "You can start the ride.", null);
        });
        // BATTERY_CHECKING_URL: the vehicle shows its battery; a low one is reported
        backend.route("GET", "/api/secure/([^/]+)/battery/test", call -> {
            Store.Vehicle vehicle = vehicle(store, call.pathParts.get(0));
            if (vehicle == null) {
                return Backend.failure(404, "Invalid QR code: no vehicle has this code.");
            }
            if (lowBattery(rides, vehicle)) {
                return Backend.common(200, 4001, "The battery is low (" + vehicle.batteryLevel + "%). Please choose another vehicle.", null);
            }
            return Backend.success("The vehicle's display shows its battery level.", null);
        });
        // CANCEL_SECURITY_DEPOSIT_REQUEST: cancel a refund request (the deposit is PaymentRoutes')
        backend.route("GET", "/api/secure/user/get/securityDeposit/cancel", call -> {
            PaymentRoutes.of(backend).account(call.user.id).deposit.refundStatus = 2;
            return Backend.success("Your refund request is cancelled.", null);
        });
        // GET_NEAREST_DESTSOURCE_PARKING_URL: Parking[] within 3 km of the source or the destination, nearest the destination first
        backend.route("GET", "/api/parkingsrcdest", call -> {
            double srcLat = Double.parseDouble(call.param("srcLatitude")), srcLng = Double.parseDouble(call.param("srcLongitude"));
            double destLat = Double.parseDouble(call.param("destLatitude")), destLng = Double.parseDouble(call.param("destLongitude"));
            java.util.List<Map<String, Object>> near = new java.util.ArrayList<>();
            for (Map<String, Object> p : rides.parkings) {
                double lat = Double.parseDouble((String) p.get("latitude")), lng = Double.parseDouble((String) p.get("longitude"));
                if (Backend.km(lat, lng, srcLat, srcLng) <= 3 || Backend.km(lat, lng, destLat, destLng) <= 3) {
                    near.add(p);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(p -> Backend.km(Double.parseDouble((String) p.get("latitude")),
                    Double.parseDouble((String) p.get("longitude")), destLat, destLng)));
            return Backend.ok(near);
        });
        // START_RIDE_URL (BASE_RIDE_URL): start with the plan the user was cleared for; pause or resume the user's ride
        backend.route("POST", "/api/secure/start/([^/]+)/ride(?:/bluetooth)?", call -> {
            Store.Vehicle vehicle = vehicle(store, call.pathParts.get(0));
            if (vehicle == null) {
                return Backend.failure(404, "Invalid QR code: no vehicle has this code.");
            }
            Store.Ride current = null;
            for (Store.Ride ride : store.ridesOf(call.user)) {
                current = ride.active ? ride : current;
            }
            // a pause or resume names the ride (rideId); the bicycle hold screen's resume names no plan
            // (idType empty) and resumes the user's ride on this vehicle
            boolean resume = call.param("rideId") != null || "".equals(call.param("idType"));
            if (current != null && resume && (call.param("rideId") != null ? Long.parseLong(call.param("rideId")) == current.rideId
                    : current.qrCode.equalsIgnoreCase(vehicle.qrCode))) {
                current.onHold = "PAUSE".equalsIgnoreCase(call.param("rideStatus"));
                return rideDetail(current.onHold ? RIDE_ON_HOLD : RIDE_STARTED, current, vehicle);
            }
            if (resume) {
                return Backend.common(404, UNLOCK_FAILED, "You have no ride on this vehicle to resume.", null);
            }
            if (current != null) {
                return Backend.common(409, UNLOCK_FAILED, "You already have a ride in progress.", null);
            }
            if (!vehicle.available) {
                return Backend.common(409, CYCLE_IN_USE, "This vehicle is already in use. Please scan another one.", null);
            }
            long[] plan = rides.clearedToStart.get(call.user.id);
            if (plan == null) {
                return Backend.common(400, UNLOCK_FAILED, "Please choose a plan before starting the ride.", null);
            }
            if (lowBattery(rides, vehicle)) {
                return Backend.common(400, UNLOCK_FAILED, "The battery is low (" + vehicle.batteryLevel + "%). Please choose another vehicle.", null);
            }
            RideStore.Plan bought = rides.plan((int) plan[0], plan[1]);
            RideStore.Subscription s = bought == null ? null : rides.activeSubscription(call.user, bought.id);
            if (bought != null && s == null) {
                rides.clearedToStart.remove(call.user.id);
                return Backend.common(400, UNLOCK_FAILED, "Your plan has ended. Please choose another one.", null);
            }
            Store.Ride ride = new Store.Ride();
            for (Store.Ride other : store.rides) {
                ride.rideId = Math.max(ride.rideId, other.rideId);
            }
            ride.rideId++;
            ride.userId = call.user.id;
            ride.active = true;
            ride.qrCode = vehicle.qrCode;
            ride.cycleType = vehicle.cycleType;
            ride.cycleNo = vehicle.cycleNo;
            ride.imei = vehicle.imei;
            ride.status = 1;
            long now = System.currentTimeMillis();
            ride.startTime = RideStore.time(now);
            ride.startLatitude = Double.parseDouble(call.param("latitude"));
            ride.startLongitude = Double.parseDouble(call.param("longitude"));
            ride.planType = (int) plan[0];
            ride.planId = plan[1];
            if (bought != null) {
                if (s.ridesLeft != null) {
                    s.ridesLeft--;
                }
                ride.planEndTime = bought.rideDurationLimit != null ? now + TimeUnit.MINUTES.toMillis(bought.rideDurationLimit) : s.expiresAt;
            }
            store.rides.add(ride);
            vehicle.available = false;
            vehicle.lastLatitude = ride.startLatitude;
            vehicle.lastLongitude = ride.startLongitude;
            rides.clearedToStart.remove(call.user.id);
            return rideDetail(RIDE_STARTED, ride, vehicle);
        });
    }

    static Store.Vehicle vehicle(Store store, String code) {
        for (Store.Vehicle vehicle : store.vehicles) {
            if (code.equalsIgnoreCase(vehicle.qrCode) || code.equalsIgnoreCase(vehicle.cycleNo)) {
                return vehicle;
            }
        }
        return null;
    }

    /** E-bikes and scooters below the lowest battery level may not start. */
    static boolean lowBattery(RideStore rides, Store.Vehicle vehicle) {
        return vehicle.cycleType >= 1 && Double.parseDouble(vehicle.batteryLevel) < rides.minBatteryLevel;
    }

    /**
     * The hex command the vehicle's BLE module takes (the app writes it TEA-encrypted), framed as the app's own
     * address check: 0x2324, the command (01 lock, 02 unlock) and 00, the MAC's bytes reversed, 0x0d0a; none
     * without a BLE module.
     */
    static String bleCommand(Store.Vehicle vehicle, String command) {
        if (vehicle.bleMac == null) {
            return null;
        }
        String[] mac = vehicle.bleMac.toLowerCase().split(":");
        StringBuilder hex = new StringBuilder("2324").append(command).append("00");
        for (int i = mac.length - 1; i >= 0; i--) hex.append(mac[i]);
        return hex.append("0d0a").toString();
    }

    /** The app's RideDetail {code, message, data {ride, cycleType, lockCommand, unlockCommand}}. */
    static Backend.Reply rideDetail(int code, Store.Ride ride, Store.Vehicle vehicle) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rideId", ride.rideId);
        r.put("status", 1);
        r.put("cycleType", ride.cycleType);
        r.put("cycleNo", vehicle.cycleNo);
        r.put("qrCode", ride.qrCode);
        r.put("imei", vehicle.imei);
        r.put("bleMac", vehicle.bleMac);
        r.put("startTime", ride.startTime);
        r.put("startLatitude", ride.startLatitude);
        r.put("startLongitude", ride.startLongitude);
        r.put("planEndTime", ride.planEndTime);
        r.put("serverCurrentTime", System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ride", r);
        data.put("cycleType", ride.cycleType);
        data.put("lockCommand", bleCommand(vehicle, "01"));
        data.put("unlockCommand", bleCommand(vehicle, "02"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("code", code);
        detail.put("message", code == RIDE_STARTED ? "Ride started" : "Ride on hold");
        detail.put("data", data);
        return Backend.ok(detail);
    }
}
