package in.nortavan.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Help, invite and earn endpoints: support tickets (FEEDBACK_URL), help videos, the leaderboard
 * and milestones computed from the riders' finished rides, delivery hero registrations, and
 * hyperlocal store listings with their call leads. State is kept per Backend instance.
 */
public class SupportRoutes {
    private static final Map<Backend, SupportRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** Help videos: id, title, appType, vidCode. */
    static final Object[][] VIDEOS = {{1, "How to start a ride", 1, "start01"}, {2, "How to end a ride", 1, "end02"},
            {3, "How to swap a battery", 2, "swap03"}};
    static final String[] HERO_LOCATIONS = {"Gurugram", "Delhi", "Noida"};

    /** Support tickets in the order they were raised; a ticket's number is its position + 1. */
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    public final List<Map<String, Object>> heroes = new ArrayList<>();
    /** Store listing leads (the Merchant body with listStore and userId). */
    public final List<Map<String, Object>> listings = new ArrayList<>();
    /** Calls made to each store, by its mobile number. */
    public final Map<String, Integer> storeCalls = new LinkedHashMap<>();
    final String started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    static SupportRoutes register(Backend backend) {
        SupportRoutes support = new SupportRoutes();
        Store store = backend.store;
        OF.put(backend, support);
        // FEEDBACK_URL: Feedback {title, description, fileId}; the ticket number is in data.ticketNumber
        backend.route("POST", "/api/secure/v2/feedback/create", call -> {
            Map<String, Object> ticket = Backend.JSON.readValue(call.body, Map.class);
            Object fileId = ticket.get("fileId");
            if (ticket.get("title") == null || ticket.get("title").toString().trim().isEmpty()) {
                return Backend.failure(400, "Please select an issue");
            }
            if (fileId != null && !store.files.containsKey(((Number) fileId).longValue())) {
                return Backend.failure(400, "The attached file was not uploaded");
            }
            // A vehicle report's description is JSON naming the vehicle's QR code
            String description = String.valueOf(ticket.get("description"));
            if (description.startsWith("{")) {
                Object qrCode = Backend.JSON.readValue(description, Map.class).get("qrcode");
                boolean known = false;
                for (Store.Vehicle vehicle : store.vehicles) {
                    known |= vehicle.qrCode.equals(qrCode);
                }
                if (!known) {
                    return Backend.failure(400, "No vehicle has this QR code");
                }
            }
            ticket.put("userId", call.user.id);
            ticket.put("ticketNumber", support.tickets.size() + 1);
            support.tickets.add(ticket);
            return Backend.success("Ticket #" + ticket.get("ticketNumber") + " raised",
                    java.util.Collections.singletonMap("ticketNumber", String.valueOf(ticket.get("ticketNumber"))));
        });
        // GET_HELP_VIDEOS?appType: a list of HelpVideos of that app type
        backend.route("GET", "/api/helpvideos", call -> {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Object[] video : VIDEOS) {
                if (String.valueOf(video[2]).equals(call.param("appType"))) {
                    videos.add(KycRoutes.map("id", video[0], "title", video[1], "appType", video[2], "vidCode", video[3],
                            "vidURL", "https://www.youtube.com/watch?v=" + video[3], "createdTime", support.started));
                }
            }
            return Backend.ok(videos);
        });
        // GET_LEADER_BOARD_URL?userId: TopRider of the user, with topUser ranked by finished ride distance
        backend.route("GET", "/api/v2/leaderboard", call -> {
            List<Map<String, Object>> ranked = ranked(store);
            Map<String, Object> me = null;
            for (Map<String, Object> rider : ranked) {
                if (rider.get("userId").equals(call.param("userId"))) {
                    me = new LinkedHashMap<>(rider);
                }
            }
            if (me == null) {
                // A rider with no finished ride has no rank yet
                me = KycRoutes.map("userId", call.param("userId"), "name", call.user == null ? null : call.user.name, "rankWords", "-");
            }
            me.put("topUser", ranked);
            me.put("prevTopUsers", new ArrayList<>());
            me.put("previousMonth", false);
            return Backend.ok(me);
        });
        // GET_MILE_STONE_URL?userId: the user's and all riders' finished ride distance in metres
        backend.route("GET", "/api/milestone", call -> {
            double all = 0, mine = 0;
            for (Store.Ride ride : store.rides) {
                if (!ride.active) {
                    all += ride.distance;
                    mine += String.valueOf(ride.userId).equals(call.param("userId")) ? ride.distance : 0;
                }
            }
            return Backend.ok(KycRoutes.map("allUsersTotalDistance", all, "totalDistance", mine, "createdTime", support.started));
        });
        // REQUEST_HERO_REGISTRATION?name&contactNumber&location
        backend.route("GET", "/api/delivery/become/hero", call -> {
            String mobile = call.param("contactNumber");
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}") || !java.util.Arrays.asList(HERO_LOCATIONS).contains(call.param("location"))) {
                return Backend.failure(400, "Invalid registration details");
            }
            for (Map<String, Object> hero : support.heroes) {
                if (mobile.equals(hero.get("contactNumber"))) {
                    return Backend.failure(409, "This number is already registered");
                }
            }
            support.heroes.add(KycRoutes.map("name", call.param("name"), "contactNumber", mobile, "location", call.param("location")));
            return Backend.success("Registration received", null);
        });
        // REQUEST_HYPERLOCAL_LISTING?listStore: a Merchant body
        backend.route("POST", "/api/merchant/lead/add", call -> {
            Map<String, Object> listing = Backend.JSON.readValue(call.body, Map.class);
            for (String field : new String[]{"merchantName", "shopMobile", "shopName", "shopCity", "shopArea", "categoryName"}) {
                if (listing.get(field) == null || listing.get(field).toString().trim().isEmpty()) {
                    return Backend.failure(400, field + " is required");
                }
            }
            listing.put("listStore", Boolean.valueOf(call.param("listStore")));
            listing.put("userId", call.user == null ? null : call.user.id);
            support.listings.add(listing);
            return Backend.success("Listing received", null);
        });
        // MERCHANT_CALL_ANALYTIC?shopMobile
        backend.route("GET", "/api/merchant/lead/call", call -> {
            support.storeCalls.merge(call.param("shopMobile"), 1, Integer::sum);
            return Backend.success("Call logged", null);
        });
        return support;
    }

    /** The state of the given backend's routes. */
    public static SupportRoutes of(Backend backend) {
        return OF.get(backend);
    }

    /** Riders with finished rides, by total distance, longest first, as TopRider entries. */
    static List<Map<String, Object>> ranked(Store store) {
        List<Map<String, Object>> riders = new ArrayList<>();
        for (Store.User user : store.users) {
            double distance = 0;
            int rides = 0;
            for (Store.Ride ride : store.ridesOf(user)) {
                if (!ride.active) {
                    distance += ride.distance;
                    rides++;
                }
            }
            if (rides > 0) {
                riders.add(KycRoutes.map("userId", String.valueOf(user.id), "name", user.name, "totalDistance", String.valueOf(distance),
                        "totalRides", String.valueOf(rides), "profilePicId", user.profilePicId == null ? null : String.valueOf(user.profilePicId)));
            }
        }
        riders.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("totalDistance")), Double.parseDouble((String) a.get("totalDistance"))));
        for (int i = 0; i < riders.size(); i++) {
            int rank = i + 1;
            String suffix = rank % 100 / 10 == 1 ? "th" : rank % 10 == 1 ? "st" : rank % 10 == 2 ? "nd" : rank % 10 == 3 ? "rd" : "th";
            riders.get(i).put("rank", String.valueOf(rank));
            riders.get(i).put("rankWords", rank + suffix);
        }
        return riders;
    }
}
