package in.nortavan.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Payment endpoints: payment modes linked per user (UPI by address, wallets by OTP), wallet
 * balances, PayU top-ups (order, hash over the order's fields with the merchant salt, posted
 * result, status) and the security deposit with its refund. The payment providers themselves are
 * not here: their stand-ins answer unpaid, and only a test's call of {@link #paid} marks a
 * provider's payment as paid.
 */
public class PaymentRoutes {
    static final String[] MODES = {"paytmWallet", "mobikwikWallet", "mobikwikGateway", "paypal", "amazonPay", "upi2", "cash"};
    static final String[] NAMES = {"Paytm Wallet", "MobiKwik Wallet", "Credit/Debit Card", "PayPal", "Amazon Pay", "UPI", "Cash"};
    private static final Map<Backend, PaymentRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** A payment mode of a user, in the fields the app's PaymentMode reads. */
    public static class Mode {
        public String paymentMode;
        public String paymentOptionName;
        public String cardType = "";
        public String cardToken = "";
        public String offerText = "";
        public boolean linkedStatus;
        public boolean defaultStatus;
    }

    /** The security deposit, in the fields the app's SecurityDeposit reads; refundStatus 1 = refund requested. */
    public static class Deposit {
        public double currentBalance;
        public Long orderId;
        public int refundStatus;
        public String refundStatusText;
        public String remark;
    }

    /** A payment record: a PayU top-up or shop order, a deposit payment or a UPI mandate. status: pending, paid or failed. */
    public static class Payment {
        public long id;
        public long userId;
        public String txnId;
        public String purpose;
        public String amount;
        public String status = "pending";
        public String hash;
        /** The UPI address a mandate links once paid; the shop order a PayU payment is for (else a top-up). */
        public String vpa;
        public Long ecomOrdId;
    }

    public static class Account {
        public final Map<String, Mode> modes = new LinkedHashMap<>();
        public final Deposit deposit = new Deposit();
        public final List<Map<String, Object>> bankDetails = new ArrayList<>();
        public double mobyCoins;
        /** The last wallet-linking OTP sent, and for which wallet. */
        public String otp;
        public String otpWallet;

        Account() {
            for (int i = 0; i < MODES.length; i++) {
                Mode mode = new Mode();
                mode.paymentMode = MODES[i];
                mode.paymentOptionName = NAMES[i];
                modes.put(MODES[i], mode);
            }
        }
    }

    final String merchantKey = "mkey";
    final String salt = "msalt-" + new Random().nextInt(1_000_000);
    public final Map<Long, Account> accounts = new HashMap<>();
    public final List<Payment> payments = new ArrayList<>();
    private final Random random = new Random();
    private final Backend backend;

    private PaymentRoutes(Backend backend) {
        this.backend = backend;
    }

    public static PaymentRoutes of(Backend backend) {
        return ALL.get(backend);
    }

    public Account account(long userId) {
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    /**
     * The provider's answer "paid" for a deposit payment or a UPI mandate (a test's call only): the
     * deposit grows by its amount, the mandate links its UPI address.
     */
    public void paid(long paymentId) {
        synchronized (backend.store) {
            for (Payment payment : payments) {
                if (payment.id == paymentId && payment.status.equals("pending") && payment.vpa != null) {
                    payment.status = "paid";
                    Mode mode = account(payment.userId).modes.get("upi2");
                    mode.linkedStatus = true;
                    mode.cardToken = payment.vpa;
                } else if (payment.id == paymentId && payment.status.equals("pending")) {
                    payment.status = "paid";
                    Deposit deposit = account(payment.userId).deposit;
                    deposit.currentBalance += Double.parseDouble(payment.amount);
                    backend.store.paid(userOf(payment), Double.parseDouble(payment.amount), 3, payment.id);
                    deposit.orderId = null;
                    deposit.refundStatus = 0;
                    deposit.remark = "Refundable once your ride is over.";
                }
            }
        }
    }

    static void register(Backend backend) {
        PaymentRoutes routes = new PaymentRoutes(backend);
        ALL.put(backend, routes);
        routes.registerModes(backend);
        routes.registerPayU(backend);
        routes.registerDeposit(backend);
    }

    private void registerModes(Backend backend) {
        // GET_AVAILABLE_PAYMENT_MODES: PaymentMode[]
        backend.route("GET", "/api/secure/get/v4/payment/modes", call -> Backend.ok(account(call.user.id).modes.values()));
        // SWITCH_PAYMENT_MODE: only a linked mode becomes the default
        backend.route("POST", "/api/secure/switch/payment/mode", call -> {
            Account account = account(call.user.id);
            Mode mode = account.modes.get(call.param("selectedMode"));
            if (mode == null || !mode.linkedStatus) {
                return Backend.failure(400, "Link this payment mode before making it the default.");
            }
            for (Mode other : account.modes.values()) {
                other.defaultStatus = other == mode;
            }
            return Backend.success("Payment mode switched.", null);
        });
        // DELINK_PAYMENT_MODES
        backend.route("POST", "/api/secure/delink/payment/mode", call -> {
            Mode mode = account(call.user.id).modes.get(call.param("selectedMode"));
            if (mode == null || !mode.linkedStatus) {
                return Backend.failure(400, "This payment mode is not linked.");
            }
            mode.linkedStatus = false;
            mode.defaultStatus = false;
            mode.cardToken = "";
            return Backend.success("Payment mode delinked.", null);
        });
        // AUTHENTICATE_UPI_ID: a well-formed address gets a mandate payment, linked once paid; the reply 12009 carries its page
        backend.route("GET", "/api/secure/user/upi/checkVpa", call -> {
            String vpa = call.param("vpa");
            if (vpa == null || !vpa.matches("[A-Za-z0-9._-]{2,256}@[A-Za-z][A-Za-z0-9]{1,63}")) {
                return Backend.failure(400, "Please enter a valid UPI ID.");
            }
            Payment mandate = newPayment(call.user, "UPI mandate", "0");
            mandate.vpa = vpa;
            return Backend.common(200, 12009, backend.baseUrl() + "/pay/upi/mandate?orderId=" + mandate.id, null);
        });
        // SEND_WALLET_LINKING_OTP / VERIFY_WALLET_LINKING_OTP: the OTP goes by SMS to the user's mobile
        backend.route("POST", "/api/secure/user/pay/wallet/send/otp", call -> {
            Account account = account(call.user.id);
            if (!account.modes.containsKey(call.param("selectedWallet"))) {
                return Backend.failure(400, "Unknown wallet.");
            }
            account.otp = String.format("%06d", random.nextInt(1_000_000));
            account.otpWallet = call.param("selectedWallet");
            return Backend.success("OTP sent to " + call.user.mobile, null);
        });
        backend.route("POST", "/api/secure/user/pay/wallet/validate/otp", call -> {
            Account account = account(call.user.id);
            String wallet = call.param("selectedWallet");
            if (account.otp == null || !account.otp.equals(call.param("otp")) || !account.otpWallet.equals(wallet)) {
                return Backend.failure(400, "Invalid OTP.");
            }
            account.otp = null;
            account.modes.get(wallet).linkedStatus = true;
            return Backend.success("Wallet linked.", null);
        });
        // GET_WALLET_BALANCE_URL (the wallet rides are paid from) and GET_MOBYCY_WALLET_BALANCE_URL (ride cash)
        backend.route("GET", "/api/secure/user/pay/get/wallet/balance",
                call -> Backend.ok(Collections.singletonMap("paytmWalletBalance", call.user.walletBalance)));
        backend.route("GET", "/api/secure/user/get/mobycy/wallet/balance",
                call -> Backend.ok(Collections.singletonMap("paytmWalletBalance", account(call.user.id).mobyCoins)));
        // GET_BANK_DETAILS / UPDATE_BANK_DETAILS: the user's bank account for refunds and payouts
        backend.route("GET", "/api/secure/get/bank/details", call -> Backend.ok(account(call.user.id).bankDetails));
        backend.route("POST", "/api/secure/update/bank/details", call -> {
            Map<String, Object> detail = Backend.JSON.readValue(call.body, Map.class);
            if (String.valueOf(detail.get("accountNumber")).isEmpty() || !String.valueOf(detail.get("ifscCode")).matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) {
                return Backend.failure(400, "Please enter a valid account number and IFSC code.");
            }
            detail.put("userId", call.user.id);
            account(call.user.id).bankDetails.clear();
            account(call.user.id).bankDetails.add(detail);
            return Backend.success("Bank details saved.", null);
        });
        // PRE_AUTH_CARDS, AUTH_PAYPAL, AUTH_AMAZONPAY and the UPI mandate: the providers' pages (stand-ins) answer failure
        backend.route("GET", "/api/secure/(pg/pre/auth|paypal/agreement/setup|amazonpay/setup)",
                call -> Backend.ok(page(backend.baseUrl() + "/paywallet/add/money/failure")));
        backend.route("GET", "/pay/upi/mandate", call -> Backend.ok(page(backend.baseUrl() + "/pay/upi/failure?orderId=" + call.param("orderId"))));
        // The result pages the providers end on; a failed deposit payment or mandate is recorded as failed
        backend.route("GET", "/(paywallet/add/money|pay/upi|pg/payment)/(success|failure)", call -> {
            for (Payment payment : payments) {
                if (call.pathParts.get(1).equals("failure") && String.valueOf(payment.id).equals(call.param("orderId"))
                        && payment.status.equals("pending")) {
                    payment.status = "failed";
                }
            }
            return Backend.ok("<html><body>Payment " + call.pathParts.get(1) + "</body></html>");
        });
    }

    /** A provider's page stand-in: it goes on to the given result page. */
    private static String page(String next) {
        return "<html><body><a href=\"" + next + "\">Continue</a><script>location.href='" + next + "'</script></body></html>";
    }

    private void registerPayU(Backend backend) {
        // PAY_U_GET_INFO_URL: a top-up order for PayU's checkout (PayUserInfoModel)
        backend.route("GET", "/api/secure/renttoown/zyppwalletAddV2", call -> {
            double amount = Double.parseDouble(call.param("amount"));
            if (amount <= 0) {
                return Backend.failure(400, "Enter a valid amount.");
            }
            Payment payment = newPayment(call.user, "Wallet top-up", call.param("amount"));
            payment.ecomOrdId = call.param("ecomOrdId") == null ? null : Long.valueOf(call.param("ecomOrdId"));
            payment.hash = hash(payment, call.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("key", merchantKey);
            info.put("txnId", payment.txnId);
            info.put("productInfo", payment.purpose);
            info.put("firstName", call.user.name);
            info.put("email", call.user.email);
            info.put("phone", call.user.mobile);
            info.put("surl", backend.baseUrl() + "/sdk/payu/success");
            info.put("furl", backend.baseUrl() + "/sdk/payu/failure");
            return Backend.ok(info);
        });
        // PAY_U_GET_HASH_URL: the hash of the order the checkout's hash string names
        backend.route("GET", "/api/secure/payu/getHash", call -> {
            String[] fields = call.param("hashString").split("\\|", -1);
            Payment payment = fields.length > 1 ? payment(fields[1]) : null;
            if (payment == null || !call.param("hashString").startsWith(fields(payment, call.user))) {
                return Backend.failure(400, "The payment does not match its order.");
            }
            return Backend.ok(Collections.singletonMap("paymentHash", payment.hash));
        });
        // PAY_U_POST_SUCCESS_URL / PAY_U_POST_FAILURE_URL: the checkout's result for an order
        backend.route("POST", "/sdk/payu/(success|failure)", call -> {
            JsonNode result = Backend.JSON.readTree(call.body);
            Payment payment = payment(result.path("txnid").asText());
            if (payment == null || !payment.hash.equals(result.path("hash").asText())) {
                return Backend.failure(400, "Unknown payment.");
            }
            if (!payment.status.equals("pending")) {
                return Backend.failure(400, "This payment has already been settled.");
            }
            if (call.pathParts.get(0).equals("success") && "success".equals(result.path("status").asText())) {
                payment.status = "paid";
                userOf(payment).walletBalance += Double.parseDouble(payment.amount);
                backend.store.paid(userOf(payment), Double.parseDouble(payment.amount), 0, payment.id);
                return Backend.success("Money added to your wallet.", null);
            }
            payment.status = "failed";
            for (ShopStore.Order order : backend.store.shop.orders) {
                if (payment.ecomOrdId != null && order.ecomOrdId == payment.ecomOrdId) {
                    order.paymentStatusText = "Failed";
                }
            }
            return Backend.common(200, 2001, "Payment failed. Your wallet was not charged.", null);
        });
        // CHECK_PAYMENT_STATUS_RENTAL: the status of the user's latest top-up
        backend.route("GET", "/api/secure/renttoown/PaymentStatus", call -> {
            for (int i = payments.size() - 1; i >= 0; i--) {
                Payment payment = payments.get(i);
                if (payment.userId == call.user.id && payment.txnId.startsWith("TXN")) {
                    return payment.status.equals("paid") ? Backend.success("Payment successful.", null)
                            : Backend.common(200, 2001, "Payment " + payment.status + ".", null);
                }
            }
            return Backend.failure(404, "No payment found.");
        });
    }

    private void registerDeposit(Backend backend) {
        // GET_SECURITY_DEPOSIT_AMOUNT
        backend.route("GET", "/api/secure/user/get/securityDeposit", call -> Backend.ok(account(call.user.id).deposit));
        // RELEASE_DEPOSIT: a refund request for the whole deposit, once, and not during a ride
        backend.route("GET", "/api/secure/user/get/securityDeposit/refund", call -> {
            String refused = requestRefund(call.user);
            return refused == null ? Backend.ok(account(call.user.id).deposit) : Backend.failure(400, refused);
        });
        // CANCEL_REFUND_REQUEST
        backend.route("GET", "/api/secure/user/get/securityDeposit/cancelRefund", call -> {
            Deposit deposit = account(call.user.id).deposit;
            if (deposit.refundStatus != 1) {
                return Backend.failure(400, "There is no refund request to cancel.");
            }
            deposit.refundStatus = 2;
            deposit.refundStatusText = "Refund cancelled";
            deposit.remark = "Your deposit stays with us until you ask for a refund.";
            return Backend.ok(deposit);
        });
        // The older deposit screen: USER_DEPOSIT_URL (depositStatus 0 none, 1 held, 2 refund requested),
        // CHECK_REFUND_REQUESTED_URL and DEPOSIT_REFUND_URL (2000 requested, 20019 refused) on the same deposit
        backend.route("GET", "/api/secure/user/deposit/pay", call -> {
            Deposit deposit = account(call.user.id).deposit;
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("profileType", 1);
            meta.put("amount", deposit.currentBalance);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("depositStatus", deposit.currentBalance <= 0 ? 0 : deposit.refundStatus == 1 ? 2 : 1);
            reply.put("depositMeta", meta);
            return Backend.ok(reply);
        });
        backend.route("GET", "/api/secure/user/deposit/checkRefund", call ->
                Backend.ok(Collections.singletonMap("user_refund_request", account(call.user.id).deposit.refundStatus == 1)));
        backend.route("POST", "/api/secure/user/deposit/refund", call -> {
            String refused = requestRefund(call.user);
            return refused == null ? Backend.success("Refund requested.", null) : Backend.common(200, 20019, refused, null);
        });
        // SECURITY_DEPOSIT_INITIATE_PAYMENT: a deposit payment record, then the provider's page (stand-in, answers failure)
        backend.route("GET", "/api/secure/user/securityDeposit", call -> {
            if (Double.parseDouble(call.param("amount")) <= 0) {
                return Backend.failure(400, "Enter a valid amount.");
            }
            Payment payment = newPayment(call.user, "Security deposit", call.param("amount"));
            payment.txnId = "DEP" + payment.id;
            return Backend.ok(page(backend.baseUrl() + "/pg/payment/failure?orderId=" + payment.id));
        });
    }

    /** Requests the refund of the whole deposit: once, and not during a ride; the reason when refused. */
    private String requestRefund(Store.User user) {
        Deposit deposit = account(user.id).deposit;
        if (deposit.currentBalance <= 0) {
            return "There is no security deposit to refund.";
        }
        if (deposit.refundStatus == 1) {
            return "A refund has already been requested.";
        }
        for (Store.Ride ride : backend.store.ridesOf(user)) {
            if (ride.active) {
                return "You can't initiate a refund while your ride is going on.";
            }
        }
        deposit.orderId = (long) payments.size() + 1001;
        deposit.refundStatus = 1;
        deposit.refundStatusText = "Refund requested";
        deposit.remark = "The refund reaches your account in 5-7 working days.";
        return null;
    }

    private Payment newPayment(Store.User user, String purpose, String amount) {
        Payment payment = new Payment();
        payment.id = payments.size() + 1;
        payment.userId = user.id;
        payment.txnId = "TXN" + payment.id + "x" + random.nextInt(100_000);
        payment.purpose = purpose;
        payment.amount = amount;
        payments.add(payment);
        return payment;
    }

    private Payment payment(String txnId) {
        for (Payment payment : payments) {
            if (payment.txnId.equals(txnId)) {
                return payment;
            }
        }
        return null;
    }

    private Store.User userOf(Payment payment) {
        for (Store.User user : backend.store.users) {
            if (user.id == payment.userId) {
                return user;
            }
        }
        throw new IllegalStateException("user " + payment.userId);
    }

    /** PayU's hash fields of an order: key|txnid|amount|productinfo|firstname|email| then five empty udf fields. */
    private String fields(Payment payment, Store.User user) {
        return merchantKey + "|" + payment.txnId + "|" + payment.amount + "|" + payment.purpose + "|" + user.name + "|" + user.email + "|";
    }

    /** SHA-512 over the order's fields and the salt, joined by '|', in hex. */
    private String hash(Payment payment, Store.User user) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-512")
                .digest((fields(payment, user) + "||||||||||" + salt).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
