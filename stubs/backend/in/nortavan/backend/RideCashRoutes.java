package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Ride cash (MobyCoins): the coin packs for sale, bought from the user's wallet as a voucher of the
 * pack's coins, and the user's vouchers, whose coins a redeem credits to the ride-cash balance
 * (PaymentRoutes' Account.mobyCoins) once. Seeded from ridecash.json beside this class.
 */
class RideCashRoutes {
    static final int VOUCHER_ADDED = 20000, LOW_BALANCE = 20005;

    /** A voucher of a user, in the fields the app's Voucher reads; status true once redeemed. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Voucher {
        public long userId;
        public String voucherCode;
        public int mobyCoins;
        public boolean status;
        public String validTo;
        public String createdTime;
        public String redeemTime;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public List<Map<String, Object>> packages = new ArrayList<>();
        public List<Voucher> vouchers = new ArrayList<>();
    }

    static void register(Backend backend) throws IOException {
        Data data;
        try (InputStream in = RideCashRoutes.class.getResourceAsStream("ridecash.json")) {
            data = Backend.JSON.readValue(in, Data.class);
        }
        // GET_MOBYCOINS_PACKAGES_URL: MobyCoinsPackage[]
        backend.route("GET", "/api/secure/get/mobycoins/packages", call -> Backend.ok(data.packages));
        // PURCHASE_MOBYCOINS_URL + packageId: the pack's price leaves the wallet, its coins come as a voucher
        backend.route("POST", "/api/secure/purchase/mobycoins/(\\d+)", call -> {
            for (Map<String, Object> pack : data.packages) {
                if (String.valueOf(pack.get("packageId")).equals(call.pathParts.get(0))) {
                    double price = ((Number) pack.get("amountPay")).doubleValue();
                    if (call.user.walletBalance < price) {
                        return Backend.common(200, LOW_BALANCE, "Your wallet balance is too low for this pack. Please add money.", null);
                    }
                    backend.store.debit(call.user, price, 0, ((Number) pack.get("packageId")).longValue());
                    Voucher voucher = new Voucher();
                    voucher.userId = call.user.id;
                    voucher.voucherCode = "MC" + call.user.id + "X" + (data.vouchers.size() + 1);
                    voucher.mobyCoins = ((Number) pack.get("mobyCoins")).intValue();
                    voucher.createdTime = RideStore.time(System.currentTimeMillis());
                    voucher.validTo = day(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(((Number) pack.get("validity")).intValue()));
                    data.vouchers.add(voucher);
                    return Backend.common(200, VOUCHER_ADDED, "Voucher " + voucher.voucherCode + " added.", null);
                }
            }
            return Backend.failure(404, "No such pack.");
        });
        // GET_VOUCHER_URL (sent as POST): the user's vouchers, newest first
        backend.route("POST", "/api/secure/voucher/getAllVouchers", call -> {
            List<Voucher> mine = new ArrayList<>();
            for (Voucher voucher : data.vouchers) {
                if (voucher.userId == call.user.id) {
                    mine.add(0, voucher);
                }
            }
            return Backend.ok(mine);
        });
        // REDEEM_VOUCHER_URL + code + "/voucher": the voucher's coins join the ride-cash balance, once
        backend.route("POST", "/api/secure/apply/([^/]+)/voucher", call -> {
            for (Voucher voucher : data.vouchers) {
                if (voucher.userId == call.user.id && voucher.voucherCode.equalsIgnoreCase(call.pathParts.get(0))) {
                    if (voucher.status) {
                        return Backend.failure(400, "This voucher has already been redeemed.");
                    }
                    if (voucher.validTo.compareTo(day(System.currentTimeMillis())) < 0) {
                        return Backend.failure(400, "This voucher expired on " + voucher.validTo + ".");
                    }
                    voucher.status = true;
                    voucher.redeemTime = RideStore.time(System.currentTimeMillis());
                    PaymentRoutes.of(backend).account(call.user.id).mobyCoins += voucher.mobyCoins;
                    return Backend.success(voucher.mobyCoins + " MobyCoins added to your ride cash.", null);
                }
            }
            return Backend.failure(404, "Invalid voucher code.");
        });
    }

    /** The UTC day of an instant, as yyyy-MM-dd. */
    static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(millis);
    }
}
