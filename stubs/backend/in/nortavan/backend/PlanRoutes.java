package in.nortavan.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Plans, passes, VIP and assets outside the start of a ride: all plans, the plans of each vehicle
 * type with its rate card, the asset packages, an asset's availability, subscribing to an asset,
 * returning it with a photo, and the user's asset history. Plans are bought through
 * RideStartRoutes' purchase endpoint.
 */
class PlanRoutes {
    static final String[] FLEET_NAMES = {"Cycle", "E-bike", "Scooter"};

    static void register(Backend backend) {
        RideStore rides = backend.store.rideStore;
        // GET_ALL_PACKAGES_URL: PlansResponse (vehicleType -1: every type)
        backend.route("GET", "/api/secure/get/plans", call ->
                Backend.ok(rides.plansResponse(call.user, Integer.parseInt(call.param("vehicleType")),
                        PaymentRoutes.of(backend).account(call.user.id).deposit.currentBalance)));
        // GET_ALL_VEHICLE_PACKAGES_URL: VehiclePricing per vehicle type, with its rate card and plans
        backend.route("GET", "/api/secure/get/v2/plans", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 0; type < FLEET_NAMES.length; type++) {
                Map<String, Object> pricing = new LinkedHashMap<>();
                pricing.put("fleetName", FLEET_NAMES[type]);
                pricing.put("fleetType", type);
                for (Map<String, Object> card : rides.rateCards) {
                    if (((Number) card.get("vehicleType")).intValue() == type) {
                        pricing.put("rateCard", card);
                    }
                }
                pricing.put("planResponse", rides.plansResponse(call.user, type, PaymentRoutes.of(backend).account(call.user.id).deposit.currentBalance));
                list.add(pricing);
            }
            return Backend.ok(list);
        });
        // GET_RUNTIME_ASSETS_URL: the asset packages; a held one (status 2) carries its tracker
        backend.route("GET", "/api/secure/get/v2/assets", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> pack : rides.assetPackages) {
                Map<String, Object> p = new LinkedHashMap<>(pack);
                RideStore.Tracker held = held(rides, call.user, ((Number) pack.get("id")).longValue());
                if (held != null) {
                    p.put("status", 2);
                    p.put("txnType", 2);
                    p.put("trackerId", held.trackerId);
                    p.put("subscribedDescription", "You hold " + held.qrCode + " until " + held.expiryDate + ".");
                }
                list.add(p);
            }
            return Backend.ok(list);
        });
        // CHECK_ASSETS_AVAILABILITY_URL: ScanAssetResponse (status 1: free to subscribe)
        backend.route("GET", "/api/asset", call -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            for (RideStore.Asset asset : rides.assets) {
                if (asset.qrCode.equalsIgnoreCase(call.param("search")) && String.valueOf(asset.assetType).equals(call.param("assetType"))) {
                    reply.put("status", asset.trackerId == null ? 1 : 0);
                    reply.put("assetId", asset.assetId);
                    reply.put("assetPricingId", pack(rides, asset.assetType).get("id"));
                }
            }
            return reply.isEmpty() ? Backend.failure(404, "No asset has this code.") : Backend.ok(reply);
        });
        // PURCHASE_ASSETS_URL + assetId: the price leaves the wallet; the asset is the user's until returned
        backend.route("POST", "/api/secure/subscribe/assets/(\\d+)", call -> {
            RideStore.Asset asset = null;
            for (RideStore.Asset a : rides.assets) {
                asset = a.assetId == Long.parseLong(call.pathParts.get(0)) ? a : asset;
            }
            if (asset == null || asset.trackerId != null) {
                return Backend.failure(409, "This asset is not available.");
            }
            Map<String, Object> pack = pack(rides, asset.assetType);
            double price = ((Number) pack.get("price")).doubleValue();
            if (call.user.walletBalance < price) {
                return Backend.common(200, RideStartRoutes.LOW_BALANCE, "Your wallet balance is too low for this asset. Please add money.", null);
            }
            backend.store.debit(call.user, price, 2, asset.assetId);
            RideStore.Tracker tracker = new RideStore.Tracker();
            tracker.trackerId = rides.trackers.size() + 1;
            tracker.userId = call.user.id;
            tracker.packageId = ((Number) pack.get("id")).longValue();
            tracker.assetId = asset.assetId;
            tracker.qrCode = asset.qrCode;
            tracker.price = price;
            long now = System.currentTimeMillis();
            tracker.createdTime = RideStore.time(now);
            tracker.expiryDate = RideStore.time(now + TimeUnit.DAYS.toMillis(((Number) pack.get("validity")).intValue()));
            rides.trackers.add(tracker);
            asset.trackerId = tracker.trackerId;
            return Backend.common(200, RideStartRoutes.PLAN_BOUGHT, pack.get("title") + " subscribed.", null);
        });
        // ASSET_SUBMIT_PHOTO_URL: the asset is returned with a photo and is free again
        backend.route("POST", "/api/secure/assets/submit", call -> {
            for (RideStore.Tracker tracker : rides.trackers) {
                if (tracker.trackerId == Long.parseLong(call.param("trackerId")) && tracker.userId == call.user.id && tracker.receivedDate == null) {
                    tracker.submitPicId = Long.parseLong(call.param("submitPhotoId"));
                    tracker.receivedDate = RideStore.time(System.currentTimeMillis());
                    for (RideStore.Asset asset : rides.assets) {
                        asset.trackerId = asset.assetId == tracker.assetId ? null : asset.trackerId;
                    }
                    return Backend.success("Thank you for returning " + tracker.qrCode + ".", null);
                }
            }
            return Backend.failure(404, "You hold no such asset.");
        });
        // GET_ASSET_HISTORY_URL: AssetPurchaseHistory of the user, newest first
        backend.route("GET", "/api/secure/get/assets/tracker", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (RideStore.Tracker t : rides.trackers) {
                if (t.userId == call.user.id) {
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("trackerId", t.trackerId);
                    h.put("price", t.price);
                    h.put("txnType", t.receivedDate == null ? 2 : 1);
                    h.put("qrCode", t.qrCode);
                    h.put("assetRemark", t.receivedDate == null ? "In use until " + t.expiryDate : "Returned " + t.receivedDate);
                    h.put("expiryDate", t.expiryDate);
                    h.put("createdTime", t.createdTime);
                    h.put("modifiedTime", t.receivedDate == null ? t.createdTime : t.receivedDate);
                    h.put("submitPicId", t.submitPicId);
                    h.put("receivedDate", t.receivedDate);
                    list.add(0, h);
                }
            }
            return Backend.ok(list);
        });
    }

    static Map<String, Object> pack(RideStore rides, int assetType) {
        for (Map<String, Object> pack : rides.assetPackages) {
            if (((Number) pack.get("assetType")).intValue() == assetType) {
                return pack;
            }
        }
        throw new IllegalStateException("no package for asset type " + assetType);
    }

    static RideStore.Tracker held(RideStore rides, Store.User user, long packageId) {
        for (RideStore.Tracker t : rides.trackers) {
            if (t.userId == user.id && t.packageId == packageId && t.receivedDate == null) {
                return t;
            }
        }
        return null;
    }
}
