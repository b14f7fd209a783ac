package in.nortavan.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Battery swaps: a rider on a ride, at a swapping station (HomeRoutes' stations, whose batteryCount
 * is the charged batteries they hold), scans a charged battery; the swap puts it into the ride's
 * vehicle (full charge), leaves the vehicle's old battery at the station to charge, and takes the
 * swap's price from the wallet.
 */
class SwapRoutes {
    static final double SWAP_PRICE = 30, REACH_KM = 0.2;
    static final int SWAPPED = 20000, LOW_BALANCE = 20005;

    static void register(Backend backend) {
        Store store = backend.store;
        // GET_BATTERY_OBJECT: the battery scanned at the station the rider stands at, with the swap's price
        backend.route("GET", "/api/secure/battery", call -> {
            Map<String, Object> station = station(store, call);
            String refusal = refusal(store, call, station);
            if (refusal != null) {
                return Backend.failure(409, refusal);
            }
            Map<String, Object> battery = new LinkedHashMap<>();
            battery.put("cId", station.get("id"));
            battery.put("qrCode", call.param("search"));
            battery.put("price", SWAP_PRICE);
            return Backend.ok(battery);
        });
        // PURCHASE_SWAP_BATTERY: the swap at station cId, paid from the wallet
        backend.route("GET", "/api/secure/purchase/batteryswap", call -> {
            Map<String, Object> station = station(store, call);
            String refusal = station != null && !String.valueOf(station.get("id")).equals(call.param("cId"))
                    ? "Please scan a battery at the station you are at." : refusal(store, call, station);
            if (refusal != null) {
                return Backend.common(200, 409, refusal, null);
            }
            if (call.user.walletBalance < SWAP_PRICE) {
                return Backend.common(200, LOW_BALANCE, "Your wallet balance is too low for the swap. Please add money.", null);
            }
            store.debit(call.user, SWAP_PRICE, 0, ((Number) station.get("id")).longValue());
            station.put("batteryCount", ((Number) station.get("batteryCount")).intValue() - 1);
            RideStartRoutes.vehicle(store, call.param("fleetQrCode")).batteryLevel = "100";
            return Backend.common(200, SWAPPED, "Battery " + call.param("qrCode") + " is in your vehicle.", null);
        });
    }

    /** The swapping station within reach of the query's latitude/longitude, or null. */
    static Map<String, Object> station(Store store, Backend.Call call) {
        double lat = Double.parseDouble(call.param("latitude")), lng = Double.parseDouble(call.param("longitude"));
        for (Map<String, Object> station : store.places.stations) {
            if (Backend.km(lat, lng, ((Number) station.get("latitude")).doubleValue(), ((Number) station.get("longitude")).doubleValue()) <= REACH_KM) {
                return station;
            }
        }
        return null;
    }

    /** Why the swap of the ride's vehicle (fleetQrCode) cannot happen at the station, or null. */
    static String refusal(Store store, Backend.Call call, Map<String, Object> station) {
        Store.Ride ride = RideUpgradeRoutes.activeRide(store, call.user);
        if (ride == null || !ride.qrCode.equalsIgnoreCase(String.valueOf(call.param("fleetQrCode")))) {
            return "You have no ride on this vehicle.";
        }
        if (station == null) {
            return "You are not at a swapping station.";
        }
        if (((Number) station.get("batteryCount")).intValue() <= 0) {
            return "This station has no charged battery. Please try another station.";
        }
        return null;
    }
}
