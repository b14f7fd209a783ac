package in.nortavan.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invest and earn: the products, the investor's digital signature, and the purchase, which needs the
 * signature and the bank account (PaymentRoutes), records the order and sends the app to its payment
 * page. That page stands in for the payment provider and answers unpaid (the order is failed)
 * unless a test sets answerPaid.
 */
public class InvestRoutes {
    private static final Map<Backend, InvestRoutes> OF = Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** Products: id, title, investment, monthly return, months, residual, IRR. */
    static final Object[][] PRODUCTS = {{1L, "Electric scooter lease", 60000.0, 2500.0, 36, 6000.0, 18.5},
            {2L, "E-bike lease", 35000.0, 1400.0, 36, 3500.0, 16.0}};

    /** Test hook: true makes the payment page answer paid. */
    public boolean answerPaid;
    /** Each user's digital signature file id, by user id. */
    public final Map<Long, Long> signatures = new LinkedHashMap<>();
    /** Orders: id, userId, planId, qty, baseAmount, finalAmount, paymentOption, status (pending, paid, failed). */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    public static InvestRoutes of(Backend backend) {
        return OF.get(backend);
    }

    static void register(Backend backend) {
        InvestRoutes invest = new InvestRoutes();
        OF.put(backend, invest);
        Store store = backend.store;
        // GET_INVEST_AND_EARN_PRODUCTS: a list of InvestEarnProduct
        backend.route("GET", "/api/secure/user/get/investearn", call -> {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Object[] p : PRODUCTS) {
                double monthly = (Double) p[3];
                int months = (Integer) p[4];
                products.add(KycRoutes.map("id", p[0], "title", p[1], "description", months + " months, paid monthly",
                        "descriptionHtml", backend.baseUrl() + "/investearn/agreement/" + p[0], "investmentAmount", p[2],
                        "monthlyReturn", monthly, "timePeriod", months, "totalReturn", monthly * months, "residalAmount", p[5], "irr", p[6]));
            }
            return Backend.ok(products);
        });
        // The agreement page a product's descriptionHtml points at
        backend.route("GET", "/investearn/agreement/(\\d+)", call -> Backend.ok("<html><body>Lease agreement for plan "
                + call.pathParts.get(0) + ": the investment is returned monthly over the plan's period.</body></html>"));
        // UPDATE_DIGITAL_SIGN?digitalSignatureId: an uploaded file becomes the user's signature
        backend.route("GET", "/api/secure/user/update/digitalSign", call -> {
            String id = call.param("digitalSignatureId");
            if (id == null || !id.matches("\\d+") || !store.files.containsKey(Long.valueOf(id))) {
                return Backend.failure(400, "Signature not uploaded");
            }
            invest.signatures.put(call.user.id, Long.valueOf(id));
            return Backend.success("Signature saved", Collections.singletonMap("digitalSignatureId", id));
        });
        // PROCESS_PAYMENT_INVEST_AND_EARN?paymentOption&qty&planId&baseAmount[&finalAmount][&vpa]: the payment page
        backend.route("GET", "/api/secure/user/purchase/investearn", call -> {
            Object[] product = null;
            for (Object[] p : PRODUCTS) {
                product = String.valueOf(p[0]).equals(call.param("planId")) ? p : product;
            }
            int qty = call.param("qty") == null ? 0 : Integer.parseInt(call.param("qty"));
            if (product == null || qty < 1) {
                return Backend.failure(400, "Invalid order");
            }
            if (!invest.signatures.containsKey(call.user.id) || PaymentRoutes.of(backend).account(call.user.id).bankDetails.isEmpty()) {
                return Backend.failure(400, "Signature and bank details are required");
            }
            double amount = (Double) product[2] * qty;
            if (call.param("finalAmount") != null && Double.parseDouble(call.param("finalAmount")) != amount) {
                return Backend.failure(400, "Amount does not match the order");
            }
            Map<String, Object> order = KycRoutes.map("id", invest.orders.size() + 1L, "userId", call.user.id, "planId", product[0],
                    "qty", qty, "baseAmount", product[2], "finalAmount", amount, "paymentOption", call.param("paymentOption"),
                    "status", invest.answerPaid ? "paid" : "failed");
            invest.orders.add(order);
            String next = backend.baseUrl() + "/pg/payment/" + (invest.answerPaid ? "success" : "failure") + "?orderId=" + order.get("id");
            return Backend.ok("<html><body><a href=\"" + next + "\">Continue</a><script>location.href='" + next + "'</script></body></html>");
        });
    }
}
