package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rent to own (a vehicle paid off in daily or monthly installments) and its Zypp wallet: the plans
 * offered, a user's order (one plan at a time, delivered to one of the user's shop addresses, paid
 * on the payment provider's page, a billing stand-in, so the order stays unpaid and holds no plan), its cancellation
 * and history, the wallet's two balances (rental: the user's wallet; EMI: the installments' wallet)
 * with their transactions, and the refund of the rental balance. The users' plans are
 * RideStore.rentToOwn, which the ride start reads; the offers and the EMI wallets come from
 * renttoown.json beside this class.
 */
public class RentToOwnRoutes {
    private static final Map<Backend, RentToOwnRoutes> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());
    /** Wallet types and transaction types as the app's ZyppWalletHistory names them. */
    static final int RENTAL = 1, EMI = 0, ADDED = 1, REFUNDED = 2, DEBITED = 3;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Seed {
        public List<Map<String, Object>> plans = new ArrayList<>();
        public Map<Long, Double> emiBalances = new HashMap<>();
        /** Wallet transactions; an installment names its plan (planhistoryId). */
        public List<Map<String, Object>> transactions = new ArrayList<>();
    }

    public final Seed seed;
    private final Backend backend;
    private long nextId = 8001;

    private RentToOwnRoutes(Backend backend) {
        this.backend = backend;
        try (InputStream in = RentToOwnRoutes.class.getResourceAsStream("renttoown.json")) {
            seed = Backend.JSON.readValue(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("renttoown.json", e);
        }
    }

    public static RentToOwnRoutes of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    /** The user's rent-to-own plan (paid for and running), or null: an unpaid order holds none. */
    public Map<String, Object> planOf(Store.User user) {
        for (Map<String, Object> plan : backend.store.rideStore.rentToOwn)
            if (((Number) plan.get("userId")).longValue() == user.id && Boolean.TRUE.equals(plan.get("active"))) return plan;
        return null;
    }

    static void register(Backend backend) {
        RentToOwnRoutes routes = new RentToOwnRoutes(backend);
        BY_BACKEND.put(backend, routes);
        // GET_RENT_TO_OWN_LIST: the plans offered (VehiclePricingR2OWN), active when the user holds it
        backend.route("GET", "/api/secure/user/get/renttoown", call -> {
            Map<String, Object> held = routes.planOf(call.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> offer : routes.seed.plans) {
                Map<String, Object> item = new LinkedHashMap<>(offer);
                item.put("active", held != null && held.get("planId").equals(offer.get("planId")));
                list.add(item);
            }
            return Backend.ok(list);
        });
        // PROCESS_RENT_TO_OWN_PURCHASE: paymentOption, planId, addrId: the order, then the payment page
        backend.route("GET", "/api/secure/user/purchase/renttoown", call -> {
            Map<String, Object> offer = null;
            for (Map<String, Object> plan : routes.seed.plans)
                if (String.valueOf(plan.get("planId")).equals(call.param("planId"))) offer = plan;
            if (offer == null) return Backend.failure(404, "No such plan.");
            boolean ownAddress = false;
            for (ShopStore.Address address : backend.store.shop.addresses)
                ownAddress |= address.userId == call.user.id && !address.deleted && String.valueOf(address.addrId).equals(call.param("addrId"));
            if (!ownAddress) return Backend.failure(400, "Please choose one of your saved addresses.");
            if (routes.planOf(call.user) != null) return Backend.failure(409, "You already have a rent-to-own plan.");
            Map<String, Object> order = new LinkedHashMap<>(offer);
            order.remove("termsConditionHtml");
            order.put("userId", call.user.id);
            order.put("planhistoryId", routes.nextId++);
            order.put("addrId", Long.parseLong(call.param("addrId")));
            order.put("active", false); // held once paid: the provider's page (a stand-in) takes no payment
            order.put("installmentPending", offer.get("timePeriod"));
            order.put("purchaseCreatedTime", RideStore.time(System.currentTimeMillis()));
            backend.store.rideStore.rentToOwn.add(order);
            return Backend.ok("<html><body>Order " + order.get("planhistoryId") + ": pay " + dueNow(offer)
                    + ". The payment provider is not available.</body></html>");
        });
        // RENT_TO_OWN_CANCEL: the user's plan ends
        backend.route("GET", "/api/secure/user/cancel/renttoown", call -> {
            Map<String, Object> plan = routes.planOf(call.user);
            if (plan == null) return Backend.failure(404, "You have no rent-to-own plan to cancel.");
            backend.store.rideStore.rentToOwn.remove(plan);
            return Backend.success("Your rent-to-own plan " + plan.get("title") + " has been cancelled.", null);
        });
        // RENT_TO_OWN_HISTORY: the user's plan, its installments and the wallet's transactions
        backend.route("GET", "/api/secure/user/renttoown/details", call -> {
            Map<String, Object> plan = routes.planOf(call.user);
            List<Map<String, Object>> installments = new ArrayList<>();
            double paid = 0;
            for (Map<String, Object> t : routes.transactions(call.user))
                if (plan != null && plan.get("planhistoryId").equals(t.get("planhistoryId")) && ((Number) t.get("transactionType")).intValue() == DEBITED) {
                    Map<String, Object> installment = new LinkedHashMap<>();
                    installment.put("planTxnId", t.get("id"));
                    installment.put("planHistoryId", t.get("planhistoryId"));
                    installment.put("debitAmount", t.get("amount"));
                    installment.put("status", true);
                    installment.put("remark", t.get("transDescription"));
                    installment.put("txnCreatedTime", t.get("createdTime"));
                    installments.add(installment);
                    paid += ((Number) t.get("amount")).doubleValue();
                }
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("totalPaidAmount", paid);
            history.put("rentToOwnPlansHistory", plan);
            history.put("rentToOwnUser", installments);
            history.put("zyppWalletHistory", routes.transactions(call.user));
            return Backend.ok(history);
        });
        // GET_ZYPP_WALLET: the rental and EMI balances and the transactions
        backend.route("GET", "/api/secure/renttoown/zyppwalletHistory", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("zyppWallet", List.of(wallet(RENTAL, call.user.walletBalance),
                    wallet(EMI, routes.seed.emiBalances.getOrDefault(call.user.id, 0.0))));
            data.put("zyppWalletHistory", routes.transactions(call.user));
            return Backend.success("OK", data);
        });
        // REFUND_REQUEST: the rental balance goes back to the user's bank account
        backend.route("GET", "/api/secure/rental/refundRequest", call -> {
            double balance = call.user.walletBalance;
            if (balance <= 0) return Backend.failure(400, "There is no balance to refund.");
            call.user.walletBalance = 0;
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("userId", call.user.id);
            refund.put("id", routes.nextId++);
            refund.put("type", RENTAL);
            refund.put("transactionType", REFUNDED);
            refund.put("amount", balance);
            refund.put("transDescription", "Refund to bank");
            refund.put("createdTime", RideStore.time(System.currentTimeMillis()));
            routes.seed.transactions.add(refund);
            return Backend.success("Refund requested.", Collections.singletonMap("msg",
                    String.format("Your refund of \u20B9%.2f reaches your bank account in 5-7 working days.", balance)));
        });
    }

    /** The user's wallet transactions, newest first, with the paid PayU top-ups of the rental wallet. */
    List<Map<String, Object>> transactions(Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (PaymentRoutes.Payment payment : PaymentRoutes.of(backend).payments)
            if (payment.userId == user.id && payment.txnId.startsWith("TXN") && payment.status.equals("paid")) {
                Map<String, Object> topUp = new LinkedHashMap<>();
                topUp.put("id", payment.id);
                topUp.put("type", RENTAL);
                topUp.put("transactionType", ADDED);
                topUp.put("amount", Double.parseDouble(payment.amount));
                topUp.put("transDescription", "Added to wallet");
                list.add(topUp);
            }
        for (Map<String, Object> t : seed.transactions)
            if (((Number) t.get("userId")).longValue() == user.id) list.add(0, t);
        return list;
    }

    private static Map<String, Object> wallet(int type, double balance) {
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("type", type);
        wallet.put("currentBalance", balance);
        return wallet;
    }

    /** What the order costs now: the first installment, the down payment and the wallet's minimum balance. */
    private static double dueNow(Map<String, Object> offer) {
        double sum = 0;
        for (String key : new String[]{"downPayment", "edi", "oneTimeAmount", "monthlyAmount", "minWalletBal"})
            if (offer.get(key) != null) sum += ((Number) offer.get(key)).doubleValue();
        return sum;
    }
}
