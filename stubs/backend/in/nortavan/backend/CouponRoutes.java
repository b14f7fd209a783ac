package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Coupons, seeded from coupons.json beside this class: the list offered for a plan or service, and
 * the check of one code against its rules (valid dates, the service it is for as couponType = the
 * caller's idType or 0 for all, the plans it names, and a minimum amount), which
 * computes the discount: discountPerTxn percent of the amount, at most maxDiscount. A plan bought
 * with a couponId is charged less that discount.
 */
public class CouponRoutes {
    private static final Map<Backend, CouponRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** A coupon, in the fields the app's Coupon reads. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Coupon {
        public long couponId;
        public String couponCode;
        public int couponType;
        public String couponSpecificIds;
        public String description;
        public String validFrom;
        public String validTo;
        public double discountPerTxn;
        public double minTxnAmount;
        public double maxDiscount;
        public boolean publicVisible;
        public String discountAmount;
        public String displayMessage;
    }

    public final List<Coupon> coupons;
    private final Backend backend;

    private CouponRoutes(Backend backend, List<Coupon> coupons) {
        this.backend = backend;
        this.coupons = coupons;
    }

    public static CouponRoutes of(Backend backend) {
        return ALL.get(backend);
    }

    static void register(Backend backend) throws IOException {
        List<Coupon> coupons;
        try (InputStream in = CouponRoutes.class.getResourceAsStream("coupons.json")) {
            coupons = Backend.JSON.readValue(in, new TypeReference<List<Coupon>>() { });
        }
        CouponRoutes routes = new CouponRoutes(backend, coupons);
        ALL.put(backend, routes);
        // GET_COUPONS_URL: the public coupons the plan or service (id, idType) may use today (taxi ones with showTaxi)
        backend.route("GET", "/api/secure/coupons/?", call -> {
            List<Coupon> list = new ArrayList<>();
            for (Coupon coupon : coupons) {
                boolean taxi = coupon.couponType == 5 && "true".equals(call.param("showTaxi"));
                if (coupon.publicVisible && (taxi || routes.refusal(coupon, call.param("idType"), call.param("id"), null) == null)) {
                    list.add(coupon);
                }
            }
            return Backend.ok(list);
        });
        // APPLY_COUPON_V2_URL / APPLY_COUPON_V3_URL (with the amount): CouponResponse, data.coupon with its discount
        backend.route("GET", "/api/secure/check/(?:v3/)?([^/]+)/coupon/(-?\\d+)/?", call -> {
            Coupon coupon = routes.coupon(call.pathParts.get(0));
            String amount = call.param("amount");
            Double value = amount != null ? Double.valueOf(amount) : routes.price(call.param("idType"), call.param("id"));
            String refused = coupon == null ? "Invalid coupon code." : routes.refusal(coupon, call.param("idType"), call.param("id"), value);
            if (refused != null) {
                return Backend.failure(400, refused);
            }
            Coupon applied = Backend.JSON.convertValue(coupon, Coupon.class);
            double discount = discount(coupon, value);
            applied.discountAmount = String.valueOf(discount);
            applied.displayMessage = value == null ? "You save up to ₹ " + discount + "."
                    : String.format(java.util.Locale.ENGLISH, "You save ₹ %.2f and pay ₹ %.2f.", discount, value - discount);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 2000);
            reply.put("message", coupon.couponCode + " applied.");
            reply.put("data", Collections.singletonMap("coupon", applied));
            return Backend.ok(reply);
        });
    }

    /** The coupon with this code (any case), or null. */
    Coupon coupon(String code) {
        for (Coupon coupon : coupons) {
            if (coupon.couponCode.equalsIgnoreCase(code)) {
                return coupon;
            }
        }
        return null;
    }

    /** The price of a ride plan (idType 1-3), or null for other services. */
    private Double price(String idType, String id) {
        RideStore.Plan plan = backend.store.rideStore.plan(Integer.parseInt(idType), Long.parseLong(id));
        return plan == null ? null : plan.finalPrice;
    }

    /** Why the coupon may not be used on (idType, id) for this amount (null: not known), or null when it may. */
    String refusal(Coupon coupon, String idType, String id, Double amount) {
        String today = RideCashRoutes.day(System.currentTimeMillis());
        if (today.compareTo(coupon.validFrom) < 0) {
            return "This coupon is valid from " + coupon.validFrom + ".";
        }
        if (today.compareTo(coupon.validTo) > 0) {
            return "This coupon has expired.";
        }
        if (coupon.couponType != 0 && !String.valueOf(coupon.couponType).equals(idType)
                || !coupon.couponSpecificIds.isEmpty() && !Arrays.asList(coupon.couponSpecificIds.split(",")).contains(id)) {
            return "This coupon is not valid for this plan.";
        }
        if (amount != null && amount < coupon.minTxnAmount) {
            return String.format(java.util.Locale.ENGLISH, "This coupon needs a minimum amount of ₹ %.0f.", coupon.minTxnAmount);
        }
        return null;
    }

    /** discountPerTxn percent of the amount, at most maxDiscount (that much when the amount is not known). */
    static double discount(Coupon coupon, Double amount) {
        return amount == null ? coupon.maxDiscount : Math.min(Math.round(amount * coupon.discountPerTxn) / 100.0, coupon.maxDiscount);
    }

    /** The discount a purchase of a plan gets from the coupon with this id; 0 without one, or when its rules refuse it. */
    public double purchaseDiscount(String couponId, int idType, long id, double amount) {
        for (Coupon coupon : coupons) {
            if (String.valueOf(coupon.couponId).equals(couponId)
                    && refusal(coupon, String.valueOf(idType), String.valueOf(id), amount) == null) {
                return discount(coupon, amount);
            }
        }
        return 0;
    }
}
