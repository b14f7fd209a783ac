package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's state, in memory, seeded from seed.json beside this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Store {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public long id;
        public String mobile;
        public String password;
        public String token;
        public String name;
        public String email;
        /** Wallet balance in rupees. */
        public double walletBalance;
        public Integer gender;
        public String dob;
        public Long profilePicId;
        /** ROLE_USER, ROLE_B2B or ROLE_CORP. */
        public String authority = "ROLE_USER";
        public String imei;
        public String pushRegId;
        /** Where the user was when the profile was completed, and who referred them. */
        public Double latitude;
        public Double longitude;
        public String referrer;
        /** The legacy subscription package the user is on (seeded from places.json), or null. */
        public Long subscriptionPackageId;
        public String aadharNo;
        /** Who referred the user (the Branch link's UserId at sign-up). */
        public String referrerId;
        /** The last lead the user sent from the lead screen (B2B or B2C). */
        public String leadType;
    }

    /** A vehicle (field names as the app's Cycle reads them); cycleType 0 bicycle, 1 e-bike, 2 scooter. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Vehicle {
        public long cycleId;
        public String cycleNo;
        public String qrCode;
        public int cycleType;
        public String imei;
        public String bleMac;
        public String batteryLevel;
        public double lastLatitude;
        public double lastLongitude;
        /** false while a ride uses it. */
        public boolean available = true;
        /** How often its rider has made it buzz ("buzz me"). */
        @com.fasterxml.jackson.annotation.JsonIgnore
        public int buzzes;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ride {
        public long rideId;
        public long userId;
        /** true from the ride's start until it has ended and is settled. */
        public boolean active;
        /** Metres ridden (the leaderboard and milestones add up finished rides). */
        public double distance;
        public String qrCode;
        public int cycleType;
        /** UTC, yyyy-MM-dd HH:mm:ss. */
        public String startTime;
        public double startLatitude;
        public double startLongitude;
        /** The plan the ride runs on (idType -1: pay per ride) and when it ends (epoch ms, null without one). */
        public int planType;
        public long planId;
        public Long planEndTime;
        public boolean onHold;
        /** The vehicle's number and IMEI, as the app's Ride reads them. */
        public String cycleNo;
        public String imei;
        /** 1 while riding, 2 ended; rideMode 0 rentals (the app's history reads both). */
        public Integer status;
        public int rideMode;
        /** Set when the ride ends: UTC end time, where, minutes ridden, fare, what is left to pay (rupees). */
        public String endTime;
        public Double endLatitude;
        public Double endLongitude;
        public Double duration;
        public Double price;
        public Double pendingAmount;
        public String priceSummary;
        /** The rider's rating (RIDE_RATING) and review (RIDE_REVIEW_URL). */
        public Integer rating;
        public String review;
        /** The ride's tracked points (TRACK_RIDE_URL) by the app's point id: latitude, longitude. */
        @com.fasterxml.jackson.annotation.JsonIgnore
        public java.util.TreeMap<Long, double[]> track = new java.util.TreeMap<>();
        /** Set when the ride ends (RideEndRoutes) until the rider has reviewed its summary (RIDE_REVIEW_URL). */
        public boolean reviewPending;
    }

    /** The latest app version code, and whether updating to it is mandatory. */
    public int latestAndroidVersion;
    public boolean androidUpdateMandatory;
    public List<User> users = new ArrayList<>();
    public List<Ride> rides = new ArrayList<>();
    public List<Vehicle> vehicles = new ArrayList<>();
    /** Uploaded files (UPLOAD_FILE_URL) by file id. */
    public Map<Long, byte[]> files = new LinkedHashMap<>();
    /** A push the backend sends to a user's device: its data, as Firebase Cloud Messaging hands it to the app. */
    public static class Push {
        public final long userId;
        public final Map<String, String> data;

        Push(long userId, Map<String, String> data) {
            this.userId = userId;
            this.data = data;
        }
    }

    /**
     * The pushes sent, oldest first, until a device takes them (Firebase Cloud Messaging cannot be
     * had here: the harness that plays the device hands them to the app).
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public final java.util.Queue<Push> pushes = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** The payments users made through the stand-in, oldest first, as the app's PaymentHistory (GET_PAYMENTS_HISTORY_URL). */
    public List<Map<String, Object>> payments = new ArrayList<>();
    /** Each user's last KYC submission (the app's KYCDocument fields) by user id. */
    public Map<Long, Map<String, Object>> kyc = new LinkedHashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            Backend.JSON.readerForUpdating(this).readValue(in);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public void push(long userId, Map<String, String> data) {
        pushes.add(new Push(userId, data));
    }

    /** Takes the amount from the user's wallet and records the payment (see {@link #paid}). */
    public void debit(User user, double amount, int referenceType, long referenceId) {
        user.walletBalance -= amount;
        paid(user, amount, referenceType, referenceId);
    }

    /** Records a payment of the user; referenceType as the app's history reads it: 1 ride, 2 subscription, 3 security deposit, other. */
    public void paid(User user, double amount, int referenceType, long referenceId) {
        Map<String, Object> payment = new LinkedHashMap<>();
        long id = payments.size() + 1;
        payment.put("id", id);
        payment.put("userId", user.id);
        payment.put("amount", amount);
        payment.put("referenceType", referenceType);
        payment.put("referenceId", referenceId);
        payment.put("orderIdDisp", "ORD-" + id);
        payment.put("orderId", id);
        payment.put("createdTime", RideStore.time(System.currentTimeMillis()));
        payments.add(payment);
    }

    public List<Ride> ridesOf(User user) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides) {
            if (ride.userId == user.id) {
                list.add(ride);
            }
        }
        return list;
    }

    /** Dedicated-rider plans (set by MgPlanRoutes). */
    @com.fasterxml.jackson.annotation.JsonIgnore public MgPlanRoutes mg;
    public ShopStore shop = new ShopStore();
    /** The stand-in SMS channel: the texts "sent" to each mobile number, oldest first. */
    public java.util.Map<String, List<String>> smsSent = new java.util.HashMap<>();

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }
    /** Plans, passes, assets and the users' subscriptions (RideStartRoutes, PlanRoutes). */
    public RideStore rideStore = RideStore.load();
    /** The home data: parkings, stores, swapping stations with their charged batteries (set by HomeRoutes). */
    @com.fasterxml.jackson.annotation.JsonIgnore public HomeRoutes.Places places;
}
