package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Plans, passes, assets and the users' subscriptions and asset trackers (the state behind
 * RideStartRoutes and PlanRoutes), seeded from rides.json beside this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RideStore {
    /** A ride plan: idType 1 subscription (VIP), 2 long ride, 3 pass; validity in days, rideDurationLimit in minutes. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Plan {
        public long id;
        public int idType;
        public int vehicleType;
        public String title;
        public String description;
        public String descriptionHtml;
        public double price;
        public double finalPrice;
        public int validity;
        public Long rideDurationLimit;
        public Integer availableRides;
    }

    /** A plan bought by a user; ridesLeft null means unlimited rides until expiry. */
    public static class Subscription {
        public long userId;
        public long planId;
        public int idType;
        public long purchasedAt;
        public long expiresAt;
        public Integer ridesLeft;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Asset {
        public long assetId;
        public String qrCode;
        public int assetType;
        public Long trackerId;
    }

    /** An asset a user holds (or held): its purchase and, once returned, the photo submitted. */
    public static class Tracker {
        public long trackerId;
        public long userId;
        public long packageId;
        public long assetId;
        public String qrCode;
        public double price;
        public String createdTime;
        public String expiryDate;
        public Long submitPicId;
        public String receivedDate;
    }

    /** The deposit a user must hold to ride (PaymentRoutes holds each user's) and the lowest battery to start. */
    public double securityDepositAmount;
    public int minBatteryLevel;
    /** More vehicles, added to Store.vehicles. */
    public List<Store.Vehicle> vehicles = new ArrayList<>();
    public List<Plan> plans = new ArrayList<>();
    public List<Map<String, Object>> parkings = new ArrayList<>();
    /** The users' rent-to-own (DCO) plans, each on one vehicle (qrCode), as the app's RentToOwnPlansHistory. */
    public List<Map<String, Object>> rentToOwn = new ArrayList<>();
    public List<Map<String, Object>> rateCards = new ArrayList<>();
    public List<Map<String, Object>> unlockCharges = new ArrayList<>();
    public Map<String, Object> additionalRate;
    public List<Map<String, Object>> assetPackages = new ArrayList<>();
    public List<Asset> assets = new ArrayList<>();
    public List<Subscription> subscriptions = new ArrayList<>();
    public List<Tracker> trackers = new ArrayList<>();
    /** The plan (idType, id) each user was cleared to start a ride with, by user id. */
    public Map<Long, long[]> clearedToStart = new HashMap<>();

    static RideStore load() {
        try (InputStream in = RideStore.class.getResourceAsStream("rides.json")) {
            return Backend.JSON.readValue(in, RideStore.class);
        } catch (IOException e) {
            throw new IllegalStateException("rides.json", e);
        }
    }

    public static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(millis);
    }

    public Plan plan(int idType, long id) {
        for (Plan plan : plans) {
            if (plan.idType == idType && plan.id == id) {
                return plan;
            }
        }
        return null;
    }

    /** The user's unexpired subscription of a plan with rides left, or null. */
    public Subscription activeSubscription(Store.User user, long planId) {
        for (Subscription s : subscriptions) {
            if (s.userId == user.id && s.planId == planId && s.expiresAt > System.currentTimeMillis()
                    && (s.ridesLeft == null || s.ridesLeft > 0)) {
                return s;
            }
        }
        return null;
    }

    /** The plans of one type (for a vehicle type, or all with -1) as the app's SubscriptionPackage. */
    public List<Map<String, Object>> packages(Store.User user, int idType, int vehicleType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plan plan : plans) {
            if (plan.idType == idType && (vehicleType == -1 || plan.vehicleType == vehicleType)) {
                Map<String, Object> p = new LinkedHashMap<>(Backend.JSON.convertValue(plan, Map.class));
                Subscription s = activeSubscription(user, plan.id);
                p.put("discountAmount", 0d);
                p.put("gst", 0d);
                p.put("active", s != null);
                if (s != null) {
                    p.put("availableRides", s.ridesLeft);
                    p.put("expiryDate", time(s.expiresAt));
                }
                list.add(p);
            }
        }
        return list;
    }

    /** The app's PlansResponse: subscriptions, passes and long rides, with the deposit still due and the wallet. */
    public Map<String, Object> plansResponse(Store.User user, int vehicleType, double depositHeld) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("subscriptionPackageResponses", packages(user, 1, vehicleType));
        reply.put("passPackgeResponse", packages(user, 3, vehicleType));
        reply.put("longridePackageResponse", packages(user, 2, vehicleType));
        reply.put("securityDeposit", Math.max(0, securityDepositAmount - depositHeld));
        reply.put("walletBalance", user.walletBalance);
        reply.put("penaltyAmount", 0d);
        reply.put("isPenalty", 0);
        reply.put("showPayPerRide", true);
        return reply;
    }
}
