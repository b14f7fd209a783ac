package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dedicated-rider (MG) plans: plan products and prices, purchases (packages) paid from the wallet,
 * one duty per rider and day under a package, riders assigned (by operations, {@link #assignRider})
 * and released, orders created under a duty, dues for use beyond the plan, cancellations.
 * Products, zones and riders are seeded from mg.json beside this class; the rest lives in memory.
 * Duty status: 0 waiting for a rider, 2 rider on duty, 3 done, 4 cancelled, 5 done with dues.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MgPlanRoutes {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        public long id;
        public long noOfOrder;
        public String noOfHour;
        public long noOfKm;
        public long price;
        public double gst;
        public double inclGstPrice;
        public long status;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Zone {
        public long id;
        public double latitude;
        public double longitude;
        public String delPoints;
        public String delAreaName;
        public String cityName;
        public int delType;
        public boolean status = true;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rider {
        public long id;
        public String name;
        public String mobile;
        public boolean busy;
    }

    /** A package (a purchase) or one duty under it, in the fields the app's MGPlan reads. */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Plan {
        public Long id;
        public Long userId;
        public Long shopId;
        public Long planId;
        public Long planRefId;
        public int noOfDays;
        public int noOfRider;
        public String address;
        public String reportingTime;
        public String reportingDate;
        public Double reportingLat;
        public Double reportingLong;
        public Long driverId;
        public String driverName;
        public String driverMobile;
        public String driverReportTime;
        public Integer noOfOrder;
        public Integer noOfHour;
        public Integer noOfKm;
        public Integer usedOrder;
        public Double usedKm;
        public String usedHour;
        public Double extraAmount;
        public Integer status;
        public String planStatus;
        public Double price;
        public Double gst;
        public Double inclGstPrice;
        public Double cancellationCharge;
        public Boolean cancellable;
        public String startDate;
        public String endDate;
        public Double totalAmount;
    }

    /** An order under a duty (the app's RiderTask). */
    public static class Order {
        public Long id;
        public String estimatedPickupTime;
        public String srcAddress;
        public String destAddress;
        public Double estimatedDistance;
        public Double estimatedDuration;
    }

    public int startDateGap;
    public int endDateRange;
    public int dateRangeFrom;
    public double extraPerHour;
    public double extraPerOrder;
    public double extraPerKm;
    public double cancellationCharge;
    public List<Product> plans = new ArrayList<>();
    public List<Zone> zones = new ArrayList<>();
    public List<Rider> riders = new ArrayList<>();
    /** Packages bought, and the duties under them. */
    public final List<Plan> packages = new ArrayList<>();
    public final List<Plan> duties = new ArrayList<>();
    /** Orders by duty id. */
    public final Map<Long, List<Order>> orders = new HashMap<>();
    /** Whether each user's latest plan payment went through. */
    public final Map<Long, Boolean> lastPaymentPaid = new HashMap<>();
    /** Where wallet payments are recorded. */
    private Store store;
    private long nextId = 1;
    private long nextRefId = 5001;

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    MgPlanRoutes() {
        try (InputStream in = MgPlanRoutes.class.getResourceAsStream("mg.json")) {
            Backend.JSON.readerForUpdating(this).readValue(in);
        } catch (IOException e) {
            throw new IllegalStateException("mg.json", e);
        }
    }

    static void register(Backend backend) {
        MgPlanRoutes mg = new MgPlanRoutes();
        backend.store.mg = mg;
        mg.store = backend.store;
        String mgPath = "/api/secure/mg/";
        // GET_MYPLANHISTORY: the home tile opens the plan screens with these lists
        backend.route("GET", mgPath + "mgplanHistory", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("runningPlans", mg.duties(call.user, 2, 2));
            data.put("activePlans", mg.duties(call.user, 0, 2));
            data.put("usedPlans", mg.duties(call.user, 3, 5));
            return Backend.success("OK", data);
        });
        // GET_MG_PRODUCT_RIDER_PLAN
        backend.route("GET", mgPath + "mgplans", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDateGap", String.valueOf(mg.startDateGap));
            data.put("endDateRange", String.valueOf(mg.endDateRange));
            data.put("dateRangeFrom", String.valueOf(mg.dateRangeFrom));
            data.put("extraPerHour", String.valueOf(mg.extraPerHour));
            data.put("extraPerOrder", String.valueOf(mg.extraPerOrder));
            data.put("extraPerKm", String.valueOf(mg.extraPerKm));
            data.put("planList", mg.plans);
            return Backend.success("OK", data);
        });
        // GET_MG_PRODUCT_PLAN_PAYMENTDETAILS
        backend.route("GET", mgPath + "calculatemgplan", call -> {
            Backend.Reply refused = mg.checkPurchase(call);
            if (refused != null) {
                return refused;
            }
            double total = mg.priceOf(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("planAmount", String.valueOf(total));
            data.put("discount", "0.0");
            data.put("totalAmount", String.valueOf(total));
            data.put("zyppCoinBalance", String.valueOf(call.user.walletBalance));
            data.put("paymentMode", WALLET_MODE);
            return Backend.success("OK", data);
        });
        // PURCHASE_MG_PLAN: the payment page the app opens in its web view
        backend.route("GET", mgPath + "purchasemgplanv2", call -> {
            boolean paid = mg.checkPurchase(call) == null && mg.pay(call.user, mg.priceOf(call) - CouponRoutes.of(backend).purchaseDiscount(call.param("couponId"), 9, -1, mg.priceOf(call)));
            if (paid) {
                mg.buy(call);
            }
            mg.lastPaymentPaid.put(call.user.id, paid);
            return mg.page(backend, call, paid);
        });
        // MG_PRODUCT_PURCHASE_PLAN: the same purchase answered as JSON; 20005 when the wallet is short
        backend.route("GET", mgPath + "purchasemgplan", call -> {
            Backend.Reply refused = mg.checkPurchase(call);
            if (refused != null) {
                return refused;
            }
            if (!mg.pay(call.user, mg.priceOf(call) - CouponRoutes.of(backend).purchaseDiscount(call.param("couponId"), 9, -1, mg.priceOf(call)))) {
                return Backend.common(400, 20005, "Insufficient wallet balance.", null);
            }
            return Backend.success("Success", Map.of("mgPurchasedPlan", mg.buy(call)));
        });
        // GET_PAYMENT_STATUS: the user's latest plan payment
        backend.route("GET", mgPath + "checkPaymentStatus", call ->
                Boolean.TRUE.equals(mg.lastPaymentPaid.get(call.user.id)) ? Backend.success("Success", null)
                        : Backend.common(200, 2001, "Payment not received.", null));
        // GET_ACTIVE_PLAN
        backend.route("GET", mgPath + "mgallactiveplans", call -> Backend.success("OK", mg.activeLists(call.user)));
        // GET_USED_PLAN
        backend.route("GET", mgPath + "mgallusedplans", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("usedPlans", mg.duties(call.user, 3, 5));
            data.put("paymentMode", WALLET_MODE);
            data.put("zyppCoinBalance", String.valueOf(call.user.walletBalance));
            data.put("totalDues", String.valueOf(mg.totalDues(call.user)));
            return Backend.success("OK", data);
        });
        // GET_MGPLAN_DETAILS: a duty with its orders
        backend.route("GET", mgPath + "getplanpurchasedetail", call -> {
            Plan duty = mg.duty(call.user, call.param("purchaseId"));
            if (duty == null) {
                return Backend.failure(404, "No such plan.");
            }
            return Backend.success("OK", Map.of("planPurchaseDetail", duty,
                    "riderOrders", mg.orders.getOrDefault(duty.id, new ArrayList<>())));
        });
        // MGPLAN_ON_CANCEL_PACKAGE (planRefId) and MGPLANS_CANCEL_RIDER (purchaseId) share this path
        backend.route("GET", mgPath + "cancelmgplan", call -> call.param("planRefId") != null
                ? mg.cancelPackage(call) : mg.cancelDuty(call));
        // MGPLANS_RELEASE_RIDER: the rider's duty ends; time and use beyond the plan become dues
        backend.route("GET", mgPath + "releaseRider", call -> {
            Plan duty = mg.duty(call.user, call.param("purchaseId"));
            if (duty == null || duty.status != 2) {
                return Backend.failure(400, "No rider on duty under this plan.");
            }
            double hours = ChronoUnit.MINUTES.between(LocalDateTime.parse(duty.driverReportTime, STAMP), LocalDateTime.now()) / 60.0;
            duty.usedHour = String.format(java.util.Locale.US, "%.2f", hours);
            mg.computeDues(duty);
            duty.status = duty.extraAmount > 0 ? 5 : 3;
            duty.planStatus = "PLAN USED";
            for (Rider rider : mg.riders) {
                rider.busy &= rider.id != duty.driverId;
            }
            return Backend.success("Rider released.", null);
        });
        // GET_MGPLAN_DELIVERY_ZONES
        backend.route("GET", "/api/mg/mgdeliveryzones", call -> Backend.ok(mg.zones));
        // MGPLAN_CREATE_ORDER: an order for the rider on duty; both points inside the plan's zones
        backend.route("GET", mgPath + "delivery/merchant/add/order", call -> {
            Plan duty = null;
            for (Plan candidate : mg.duties) {
                if (candidate.userId == call.user.id && candidate.status == 2 && String.valueOf(candidate.driverId).equals(call.param("driverId"))) {
                    duty = candidate;
                }
            }
            if (duty == null) {
                return Backend.failure(400, "No rider on duty for this order.");
            }
            double srcLat = Double.parseDouble(call.param("srcLat")), srcLng = Double.parseDouble(call.param("srcLng"));
            double destLat = Double.parseDouble(call.param("destLat")), destLng = Double.parseDouble(call.param("destLng"));
            if (!mg.serves(srcLat, srcLng) || !mg.serves(destLat, destLng)) {
                return Backend.failure(400, "Pickup and drop must lie within the plan's delivery zones.");
            }
            Order order = new Order();
            order.id = mg.nextId++;
            order.srcAddress = call.param("srcAddress");
            order.destAddress = call.param("destAddress");
            order.estimatedDistance = Math.round(Backend.km(srcLat, srcLng, destLat, destLng) * 100) / 100.0;
            order.estimatedDuration = (double) Math.round(order.estimatedDistance * 3 + 10);
            order.estimatedPickupTime = LocalDateTime.now(java.time.ZoneOffset.UTC).plusMinutes(15).format(STAMP);
            mg.orders.computeIfAbsent(duty.id, id -> new ArrayList<>()).add(order);
            duty.usedOrder++;
            duty.usedKm += order.estimatedDistance;
            mg.computeDues(duty);
            return Backend.common(200, 40006, "Order created.", Map.of("mgPurchasedPlan", duty));
        });
        // MGPLAN_CLEAR_DUE / MGPLAN_CLEAR_TOTAL_DUE: payment pages; MGPLAN_CLEARDUE / MGPLAN_TOTALDUE: JSON
        backend.route("GET", mgPath + "clearmgplanduev2", call -> mg.page(backend, call, mg.clear(call.user, call.param("purchaseId"))));
        backend.route("GET", mgPath + "cleartotalmgplanduev2", call -> mg.page(backend, call, mg.clear(call.user, null)));
        backend.route("GET", mgPath + "clearmgplandue", call -> mg.clearReply(call, call.param("purchaseId")));
        backend.route("GET", mgPath + "cleartotalmgplandue", call -> mg.clearReply(call, null));
        // Where the payment pages land (the app's web view closes on these addresses)
        backend.route("GET", "/pay/upi/(success|failure)", call -> Backend.ok("\"Payment " + call.pathParts.get(0) + "\""));
        // VALIDATE_PICKUP_LOCATION for the MG screens (delType 3); other delivery types go to the routes after this one
        backend.route("GET", "/api/secure/delivery/validate/pickup", call -> !"3".equals(call.param("delType")) ? null
                : validatePickup(mg, call));
    }

    private static final Map<String, Object> WALLET_MODE = Map.of("paymentMode", "wallet", "paymentOptionName", "wallet",
            "paymentOptionTitle", "Wallet", "linkedStatus", true, "defaultStatus", true);

    /** Whether a point lies in one of the MG delivery zones. */
    static Backend.Reply validatePickup(MgPlanRoutes mg, Backend.Call call) throws IOException {
        return mg.serves(Double.parseDouble(call.param("lat")), Double.parseDouble(call.param("lng")))
                ? Backend.success("Location is serviceable.", null)
                : Backend.failure(400, "We do not serve this location yet.");
    }

    boolean serves(double lat, double lng) throws IOException {
        for (Zone zone : zones) {
            List<Map<String, Double>> points = Backend.JSON.readValue(zone.delPoints, new TypeReference<List<Map<String, Double>>>() {
            });
            boolean inside = false;
            for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                double yi = points.get(i).get("lat"), xi = points.get(i).get("lng");
                double yj = points.get(j).get("lat"), xj = points.get(j).get("lng");
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            if (zone.status && inside) {
                return true;
            }
        }
        return false;
    }

    private Product product(String id) {
        for (Product product : plans) {
            if (String.valueOf(product.id).equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** Null when the purchase may go ahead, else the refusal. */
    private Backend.Reply checkPurchase(Backend.Call call) throws IOException {
        if (product(call.param("planId")) == null) {
            return Backend.failure(400, "Please select a plan.");
        }
        if (totalDues(call.user) > 0) {
            return Backend.common(400, 15010, "Please clear your dues first.", null);
        }
        int riders = Integer.parseInt(call.param("noOfRider"));
        LocalDate start = LocalDate.parse(call.param("startDate"), APP_DATE);
        LocalDate end = LocalDate.parse(call.param("endDate"), APP_DATE);
        LocalDate earliest = LocalDate.now().plusDays(startDateGap);
        if (riders < 1 || start.isBefore(earliest) || start.isAfter(earliest.plusDays(dateRangeFrom))
                || end.isBefore(start) || end.isAfter(earliest.plusDays(endDateRange))) {
            return Backend.failure(400, "Please choose riders and dates within the plan's limits.");
        }
        if (call.param("reportingLat") != null
                && !serves(Double.parseDouble(call.param("reportingLat")), Double.parseDouble(call.param("reportingLong")))) {
            return Backend.failure(400, "We do not serve this reporting point yet.");
        }
        return null;
    }

    private double priceOf(Backend.Call call) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(call.param("startDate"), APP_DATE), LocalDate.parse(call.param("endDate"), APP_DATE)) + 1;
        return product(call.param("planId")).inclGstPrice * Integer.parseInt(call.param("noOfRider")) * days;
    }

    /** Pays from the wallet; with too little in it the payment provider (a stand-in) answers unpaid. */
    private boolean pay(Store.User user, double amount) {
        boolean paid = amount > 0 && user.walletBalance >= amount;
        if (paid) {
            store.debit(user, amount, 2, 0);
        }
        lastPaymentPaid.put(user.id, paid);
        return paid;
    }

    /** Records a paid package and a duty for each rider and day. */
    private Plan buy(Backend.Call call) {
        Product product = product(call.param("planId"));
        LocalDate start = LocalDate.parse(call.param("startDate"), APP_DATE);
        LocalDate end = LocalDate.parse(call.param("endDate"), APP_DATE);
        Plan pack = plan(call, product);
        pack.id = nextId++;
        pack.planRefId = nextRefId++;
        pack.noOfDays = (int) ChronoUnit.DAYS.between(start, end) + 1;
        pack.startDate = call.param("startDate");
        pack.endDate = call.param("endDate");
        pack.totalAmount = priceOf(call);
        pack.cancellable = true;
        pack.cancellationCharge = cancellationCharge;
        packages.add(pack);
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            for (int rider = 0; rider < pack.noOfRider; rider++) {
                Plan duty = plan(call, product);
                duty.id = nextId++;
                duty.planRefId = pack.planRefId;
                duty.noOfDays = pack.noOfDays;
                duty.reportingDate = day.toString();
                duty.usedOrder = 0;
                duty.usedKm = 0.0;
                duty.usedHour = "0.00";
                duty.extraAmount = 0.0;
                duty.totalAmount = product.inclGstPrice;
                duties.add(duty);
            }
        }
        return pack;
    }

    private Plan plan(Backend.Call call, Product product) {
        Plan plan = new Plan();
        plan.userId = call.user.id;
        plan.shopId = call.user.id;
        plan.planId = product.id;
        plan.noOfRider = Integer.parseInt(call.param("noOfRider"));
        plan.address = call.param("address");
        plan.reportingTime = call.param("reportingTime");
        plan.reportingLat = Double.valueOf(call.param("reportingLat"));
        plan.reportingLong = Double.valueOf(call.param("reportingLong"));
        plan.noOfOrder = (int) product.noOfOrder;
        plan.noOfHour = Integer.valueOf(product.noOfHour);
        plan.noOfKm = (int) product.noOfKm;
        plan.price = (double) product.price;
        plan.gst = product.gst;
        plan.inclGstPrice = product.inclGstPrice;
        plan.status = 0;
        plan.planStatus = "PLAN ACTIVE";
        return plan;
    }

    /** The user's duties with status in [from, to], by date. */
    List<Plan> duties(Store.User user, int from, int to) {
        List<Plan> list = new ArrayList<>();
        for (Plan duty : duties) {
            if (duty.userId == user.id && duty.status >= from && duty.status <= to) {
                list.add(duty);
            }
        }
        list.sort((a, b) -> a.reportingDate.compareTo(b.reportingDate));
        return list;
    }

    private Plan duty(Store.User user, String id) {
        for (Plan duty : duties) {
            if (duty.userId == user.id && String.valueOf(duty.id).equals(id)) {
                return duty;
            }
        }
        return null;
    }

    private Map<String, Object> activeLists(Store.User user) {
        List<Plan> current = new ArrayList<>();
        for (Plan pack : packages) {
            if (pack.userId == user.id && pack.status == 0) {
                current.add(pack);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activePlans", duties(user, 0, 2));
        data.put("currentPlans", current);
        return data;
    }

    public double totalDues(Store.User user) {
        double dues = 0;
        for (Plan duty : duties) {
            dues += duty.userId == user.id ? duty.extraAmount : 0;
        }
        return dues;
    }

    /** Dues: whole hours, orders and kilometres beyond the plan, at the extra rates. */
    private void computeDues(Plan duty) {
        double hours = Math.max(0, Double.parseDouble(duty.usedHour) - duty.noOfHour);
        duty.extraAmount = Math.round((Math.floor(hours) * extraPerHour + Math.max(0, duty.usedOrder - duty.noOfOrder) * extraPerOrder
                + Math.max(0, duty.usedKm - duty.noOfKm) * extraPerKm) * 100) / 100.0;
    }

    /** Clears one duty's dues (or all, id null) from the wallet; refused when nothing is due. */
    private boolean clear(Store.User user, String id) {
        List<Plan> owing = new ArrayList<>();
        double due = 0;
        for (Plan duty : duties) {
            if (duty.userId == user.id && duty.extraAmount > 0 && (id == null || String.valueOf(duty.id).equals(id))) {
                owing.add(duty);
                due += duty.extraAmount;
            }
        }
        if (due <= 0) {
            lastPaymentPaid.put(user.id, false);
            return false;
        }
        if (!pay(user, due)) {
            return false;
        }
        for (Plan duty : owing) {
            duty.extraAmount = 0.0;
            duty.status = duty.status == 5 ? 3 : duty.status;
        }
        return true;
    }

    private Backend.Reply clearReply(Backend.Call call, String id) throws IOException {
        Plan duty = duty(call.user, id);
        if ((id == null ? totalDues(call.user) : duty == null ? 0 : duty.extraAmount) <= 0) {
            return Backend.failure(400, "Nothing is due.");
        }
        if (!clear(call.user, id)) {
            return Backend.common(400, 20005, "Insufficient wallet balance.", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalDues", String.valueOf(totalDues(call.user)));
        if (duty != null) {
            data.put("mgPurchasedPlan", duty);
        }
        return Backend.common(200, 20000, "Dues cleared.", data);
    }

    private Backend.Reply cancelPackage(Backend.Call call) throws IOException {
        Plan pack = null;
        for (Plan candidate : packages) {
            if (candidate.userId == call.user.id && String.valueOf(candidate.planRefId).equals(call.param("planRefId")) && candidate.status == 0) {
                pack = candidate;
            }
        }
        if (pack == null || !pack.cancellable) {
            return Backend.failure(400, "This plan cannot be cancelled.");
        }
        double refund = 0;
        for (Plan duty : duties) {
            if (duty.planRefId.equals(pack.planRefId) && duty.status == 0) {
                duty.status = 4;
                duty.planStatus = "PLAN CANCELLED";
                refund += duty.totalAmount;
            }
        }
        pack.status = 4;
        pack.planStatus = "PLAN CANCELLED";
        call.user.walletBalance += Math.max(0, refund - pack.cancellationCharge);
        return Backend.success("Plan cancelled.", activeLists(call.user));
    }

    /** Cancels the rider of a duty that has not started; the duty's price goes back to the wallet. */
    private Backend.Reply cancelDuty(Backend.Call call) throws IOException {
        Plan duty = duty(call.user, call.param("purchaseId"));
        if (duty == null || duty.status != 0) {
            return Backend.failure(400, "Only a rider who has not started can be cancelled.");
        }
        duty.status = 4;
        duty.planStatus = "PLAN CANCELLED";
        call.user.walletBalance += duty.totalAmount;
        return Backend.success("Rider cancelled.", null);
    }

    /** A payment page's answer: a redirect to the address the app's web view closes on. */
    private Backend.Reply page(Backend backend, Backend.Call call, boolean paid) {
        call.exchange.getResponseHeaders().set("Location", backend.baseUrl() + (paid ? "/pay/upi/success" : "/pay/upi/failure"));
        return new Backend.Reply(302, "");
    }

    /** Operations: assigns a free rider to a duty, on duty since reportedAt (the rider's punch-in). */
    public Plan assignRider(long dutyId, LocalDateTime reportedAt) {
        for (Plan duty : duties) {
            for (Rider rider : riders) {
                if (duty.id == dutyId && duty.status == 0 && !rider.busy) {
                    rider.busy = true;
                    duty.driverId = rider.id;
                    duty.driverName = rider.name;
                    duty.driverMobile = rider.mobile;
                    duty.driverReportTime = reportedAt.format(STAMP);
                    duty.status = 2;
                    pack(duty).cancellable = false;
                    return duty;
                }
            }
        }
        return null;
    }

    private Plan pack(Plan duty) {
        for (Plan pack : packages) {
            if (pack.planRefId.equals(duty.planRefId)) {
                return pack;
            }
        }
        return null;
    }
}
