package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Home endpoints: what is near the rider (vehicles from Store.vehicles; parkings, stores and
 * swapping stations from places.json beside this class), the home categories, the set-up with its
 * banners, carbon figures from the user's finished rides, the rate card that prices the rides
 * (RideStore), the payments the user made (Store.payments) and the legacy subscription list.
 */
class HomeRoutes {
    static final double CARBON_GRAMS_PER_KM = 83;

    /** The home data of one Backend, seeded from places.json. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Places {
        public double radiusKm;
        public List<Map<String, Object>> parkings, stores, stations, subscriptionPackages;
        public Map<String, Object> homeCategories, setup;
        /** userId → subscribed package id (onto Store.User). */
        public Map<String, Long> subscriptions;
    }

    static void register(Backend backend) throws IOException {
        Places places;
        try (InputStream in = HomeRoutes.class.getResourceAsStream("places.json")) {
            places = Backend.JSON.readValue(in, Places.class);
        }
        Store store = backend.store;
        store.places = places;
        for (Store.User user : store.users) {
            user.subscriptionPackageId = places.subscriptions.get(String.valueOf(user.id));
        }
        // GET_NEAREST_CYCLE_URL: free vehicles near the point, nearest first
        backend.route("GET", "/api/cycles", call -> {
            List<Store.Vehicle> free = new ArrayList<>();
            for (Store.Vehicle vehicle : store.vehicles) {
                if (vehicle.available) free.add(vehicle);
            }
            return Backend.ok(nearest(call, places, free, v -> new double[]{v.lastLatitude, v.lastLongitude}, null));
        });
        // GET_NEAREST_PARKING_URL, GET_NEAREST_STORES_URL, GET_NEAREST_SWAPPING_STATION_URL
        backend.route("GET", "/api/parkings", call -> Backend.ok(nearest(call, places, places.parkings, at("latitude", "longitude"), null)));
        backend.route("GET", "/api/stores", call -> Backend.ok(nearest(call, places, places.stores, at("shopLat", "shopLon"), "distance")));
        backend.route("GET", "/api/secure/chargingstations", call -> Backend.ok(nearest(call, places, places.stations, at("latitude", "longitude"), null)));
        // FETCH_HOME_CATEGORIES: HomeCategories; GET_SETUP_URL: SetUpResponse (banners by kind)
        backend.route("GET", "/api/home/categories", call -> Backend.ok(places.homeCategories));
        backend.route("GET", "/api/setup", call -> Backend.ok(places.setup));
        // GET_CARBON_INFO: UserCarbonInfo of the caller: grams saved over the finished rides' kilometres
        // (83 g a kilometre, as the hub tells), a carbon coin for every 100 g
        backend.route("GET", "/api/secure/get/user/carboninfo", call -> {
            double metres = 0;
            for (Store.Ride ride : store.ridesOf(call.user)) {
                metres += ride.active ? 0 : ride.distance;
            }
            double saved = metres / 1000 * CARBON_GRAMS_PER_KM;
            return Backend.ok(Map.of("carbonSaved", saved, "carbonCoins", Math.floor(saved / 100)));
        });
        // GET_RATE_CARD_URL: PricingResponseBean, from the rate cards the rides are priced with
        backend.route("GET", "/api/v2/get/rate/cards", call -> Backend.ok(Map.of("rateCards", store.rideStore.rateCards,
                "unlockCharges", store.rideStore.unlockCharges, "additionalRate", store.rideStore.additionalRate)));
        // GET_PAYMENTS_HISTORY_URL: the caller's payments, newest first, a page (from 1) at a time
        backend.route("GET", "/api/secure/user/payments/history", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> payment : store.payments) {
                if (((Number) payment.get("userId")).longValue() == call.user.id) mine.add(0, payment);
            }
            int size = Integer.parseInt(call.query.getOrDefault("pageSize", "80"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.query.getOrDefault("page", "1")) - 1) * size);
            return Backend.ok(mine.subList(from, Math.min(mine.size(), from + size)));
        });
        // GET_SUBSCRIPTION_PACKAGES_URL: SubscriptionPackage[], the caller's own one marked active/autoRenew
        backend.route("GET", "/api/secure/get/subscription/packages", call -> {
            Long subscribed = call.user.subscriptionPackageId;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : places.subscriptionPackages) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                boolean mine = subscribed != null && subscribed == ((Number) item.get("id")).longValue();
                copy.put("active", mine);
                copy.put("autoRenew", mine);
                list.add(copy);
            }
            return Backend.ok(list);
        });
        // PURCHASE_SUBSCRIPTION_URL + id: the package becomes the caller's, paid from the wallet (20005: too little in it)
        backend.route("POST", "/api/secure/purchase/(\\d+)", call -> {
            for (Map<String, Object> item : places.subscriptionPackages) {
                if (String.valueOf(item.get("id")).equals(call.pathParts.get(0))) {
                    double price = ((Number) item.get("finalPrice")).doubleValue();
                    if (call.user.walletBalance < price) {
                        return Backend.common(200, RideStartRoutes.LOW_BALANCE, "Your wallet balance is too low for this subscription. Please add money.", null);
                    }
                    store.debit(call.user, price, 2, ((Number) item.get("id")).longValue());
                    call.user.subscriptionPackageId = ((Number) item.get("id")).longValue();
                    return Backend.common(200, RideStartRoutes.PLAN_BOUGHT, item.get("title") + " subscribed.", null);
                }
            }
            return Backend.failure(404, "No such subscription.");
        });
        // UN_SUBSCRIBE_URL: ends the caller's subscription (code 20000, as the app checks)
        backend.route("POST", "/api/secure/v2/user/unsubscribe", call -> {
            if (call.user.subscriptionPackageId == null) {
                return Backend.common(200, 4004, "You have no subscription.", null);
            }
            call.user.subscriptionPackageId = null;
            return Backend.common(200, 20000, "Unsubscribed.", null);
        });
    }

    private static Function<Map<String, Object>, double[]> at(String latKey, String lonKey) {
        return item -> new double[]{Double.parseDouble(String.valueOf(item.get(latKey))), Double.parseDouble(String.valueOf(item.get(lonKey)))};
    }

    /**
     * The items within the radius (query "radius" in km, else the data's default) of the query's
     * latitude/longitude, nearest first; distanceKey, if given, receives the distance in km.
     */
    static <T> List<Object> nearest(Backend.Call call, Places places, List<T> items, Function<T, double[]> position, String distanceKey) {
        double lat = Double.parseDouble(call.param("latitude")), lon = Double.parseDouble(call.param("longitude"));
        double radius = call.param("radius") == null ? places.radiusKm : Double.parseDouble(call.param("radius"));
        List<Object[]> found = new ArrayList<>();
        for (T item : items) {
            double[] p = position.apply(item);
            double km = Backend.km(lat, lon, p[0], p[1]);
            if (km <= radius) found.add(new Object[]{km, item});
        }
        found.sort(Comparator.comparingDouble(pair -> (double) pair[0]));
        List<Object> result = new ArrayList<>();
        for (Object[] pair : found) {
            if (distanceKey != null) {
                @SuppressWarnings("unchecked") Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) pair[1]);
                copy.put(distanceKey, pair[0]);
                result.add(copy);
            } else {
                result.add(pair[1]);
            }
        }
        return result;
    }
}
