package in.nortavan.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invest and earn: the products, the investor's digital signature and bank account, and the
 * purchase, which records the order and sends the app to its payment page. That page stands in for
 * the payment provider and answers unpaid (the order stays pending) unless a test sets answerPaid.
 * Also the payment options offered for a purchase (FETCH_PAYMENT_OPTIONS).
 */
public class InvestRoutes {
    private static final Map<Backend, InvestRoutes> OF = Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** Products: id, title, investment, monthly return, months, residual, IRR. */
    static final Object[][] PRODUCTS = {{1L, "Electric scooter lease", 60000.0, 2500.0, 36, 6000.0, 18.5},
            {2L, "E-bike lease", 35000.0, 1400.0, 36, 3500.0, 16.0}};
    /** Payment options for purchases: option, name, title. */
    static final Object[][] PAYMENT_OPTIONS = {{101, "PAYTM_PG", "Paytm"}, {6, "UPI", "UPI"}};

    /** Test hook: true makes the payment page answer paid. */
    public boolean answerPaid;
    /** Each user's digital signature file id and bank account (BankDetail fields), by user id. */
    public final Map<Long, Long> signatures = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> bankDetails = new LinkedHashMap<>();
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
        // GET_BANK_DETAILS: a list of BankDetail (empty until saved)
        backend.route("GET", "/api/secure/get/bank/details", call -> {
            Map<String, Object> detail = invest.bankDetails.get(call.user.id);
            return Backend.ok(detail == null ? Collections.emptyList() : Collections.singletonList(detail));
        });
        // UPDATE_BANK_DETAILS: a BankDetail body
        backend.route("POST", "/api/secure/update/bank/details", call -> {
            Map<String, Object> detail = Backend.JSON.readValue(call.body, Map.class);
            if (!String.valueOf(detail.get("accountNumber")).matches("\\d{9,18}")) {
                return Backend.failure(400, "Invalid account number");
            }
            if (!String.valueOf(detail.get("ifscCode")).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return Backend.failure(400, "Invalid IFSC code");
            }
            detail.put("userId", call.user.id);
            invest.bankDetails.put(call.user.id, detail);
            return Backend.success("Bank details saved", null);
        });
        // FETCH_PAYMENT_OPTIONS?type: a list of PaymentOptions
        backend.route("GET", "/api/secure/get/other/payment/modes", call -> {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Object[] option : PAYMENT_OPTIONS) {
                options.add(KycRoutes.map("paymentOption", option[0], "paymentOptionName", option[1], "paymentOptionTitle", option[2], "status", 1));
            }
            return Backend.ok(options);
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
            if (!invest.signatures.containsKey(call.user.id) || !invest.bankDetails.containsKey(call.user.id)) {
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
