package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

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
        /** Security deposit held, in rupees, and whether its refund is requested (no ride starts then). */
        public double securityDeposit;
        public boolean depositRefundRequested;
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
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ride {
        public long rideId;
        public long userId;
        /** true from the ride's start until it has ended and is settled. */
        public boolean active;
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
    }

    /** The latest app version code, and whether updating to it is mandatory. */
    public int latestAndroidVersion;
    public boolean androidUpdateMandatory;
    public List<User> users = new ArrayList<>();
    public List<Ride> rides = new ArrayList<>();
    public List<Vehicle> vehicles = new ArrayList<>();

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

    public List<Ride> ridesOf(User user) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides) {
            if (ride.userId == user.id) {
                list.add(ride);
            }
        }
        return list;
    }

    /** Plans, passes, assets and the users' subscriptions (RideStartRoutes, PlanRoutes). */
    public RideStore rideStore = RideStore.load();
}
