package in.nortavan.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-up and sign-in (users kept by mobile number, one-time codes sent through the stand-in SMS
 * channel {@link Store#smsSent}, passwords, access tokens), the lead screen, the profile, password
 * change, logout, device info and file upload. Facebook and Google validation are sign-in
 * services: plain stand-ins that refuse (no such session can be had here).
 */
class AuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String HELP_NUMBER = "18001234567";

    static void register(Backend backend) {
        Store store = backend.store;
        // the code each mobile number was last sent; a new request makes the older one stale
        Map<String, String> codes = new HashMap<>();

        // CHECK_MOBILE_NO_URL: UserLoginResponse, status true for a number that has a password
        backend.route("GET", "/api/check/mobile/(\\d+)", call -> {
            Store.User user = store.userByMobile(call.pathParts.get(0));
            return Backend.ok(Collections.singletonMap("status", user != null && user.password != null));
        });
        // GET_OTP_URL: sign-up wants a new number, forgot password a registered one
        backend.route("GET", "/api/user/generate/otp", call -> {
            String mobile = call.param("mobile");
            Store.User user = store.userByMobile(mobile);
            boolean registered = user != null && user.password != null;
            if (Boolean.parseBoolean(call.param("forgotPwdFlag")) != registered) {
                return registered ? Backend.common(400, 4004, "This mobile number is already registered.", null)
                        : Backend.common(400, 4002, "This mobile number is not registered.", null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(mobile, code);
            store.smsSent.computeIfAbsent(mobile, m -> new ArrayList<>()).add(code + " is your OTP to sign in. Do not share it.");
            return Backend.success("OTP sent to " + mobile, null);
        });
        // VERIFY_OTP_URL: body LoginData {mobile, otp}; signs the number in, creating its user
        backend.route("POST", "/api/user/mobile/verify", call -> {
            JsonNode body = Backend.JSON.readTree(call.body);
            String mobile = body.path("mobile").asText();
            if (!codeMatches(codes, mobile, body.path("otp").asText())) {
                return Backend.common(400, 4001, "The OTP is wrong or has expired.", null);
            }
            codes.remove(mobile);
            Store.User user = store.userByMobile(mobile);
            if (user == null) {
                user = new Store.User();
                for (Store.User other : store.users) {
                    user.id = Math.max(user.id, other.id);
                }
                user.id++;
                user.mobile = mobile;
                String referrerId = call.param("referrerId");
                user.referrerId = "-1".equals(referrerId) ? null : referrerId;
                store.users.add(user);
            }
            return Backend.ok(KycRoutes.loginData(store, issueToken(user)));
        });
        // the forgot-password check of the code; FORGOT_PASSWORD_URL uses it up
        backend.route("GET", "/api/user/(\\d+)/verify/forgot/password", call ->
                codeMatches(codes, call.pathParts.get(0), call.param("otp")) ? Backend.success("OTP verified.", null)
                        : Backend.common(400, 4001, "The OTP is wrong or has expired.", null));
        backend.route("GET", "/api/user/forgot/password", call -> {
            String mobile = call.param("username");
            Store.User user = store.userByMobile(mobile);
            if (user == null || !codeMatches(codes, mobile, call.param("otp"))) {
                return Backend.common(400, 4001, "The OTP is wrong or has expired.", null);
            }
            codes.remove(mobile);
            user.password = call.param("newPassword");
            return Backend.success("Password changed.", null);
        });
        // SET_PASSWORD_URL: the signed-in user's first password
        backend.route("POST", "/api/secure/user/password/set", call -> {
            call.user.password = call.param("password");
            return Backend.ok(KycRoutes.loginData(store, call.user));
        });
        // LOGIN_URL: the Basic credentials were checked by Backend (signIn below)
        backend.route("GET", "/api/secure/user/login", call -> Backend.ok(KycRoutes.loginData(store, call.user)));
        backend.route("POST", "/api/user/(fb|google)/validate/accesstoken", call ->
                Backend.failure(401, "This sign-in service is not available."));
        backend.route("POST", "/api/secure/user/password/change", call -> {
            if (!call.param("oldPassword").equals(call.user.password)) {
                return Backend.failure(400, "The old password is wrong.");
            }
            call.user.password = call.param("password");
            return Backend.ok(KycRoutes.loginData(store, call.user));
        });
        backend.route("GET", "/api/secure/user/logout", call -> {
            call.user.token = null;
            return Backend.success("Logged out.", null);
        });
        // GET_MY_RIDE_DETAIL_URL (Utils.getRiderDetail): the state of the user's ride, as the
        // ride-state codes of the app's router (20002 ride in progress, 200031 on hold, 20000 nothing to do)
        backend.route("GET", "/api/secure/get/user/ride/details", call -> {
            for (Store.Ride ride : store.ridesOf(call.user)) {
                if (ride.active) {
                    return Backend.ok(Map.of("code", ride.onHold ? RideStartRoutes.RIDE_ON_HOLD : 20002, "message", "Ride in progress.", "data", Map.of("ride", ride)));
                }
            }
            return Backend.ok(Map.of("code", 20000, "message", "No ride in progress."));
        });
        // RENTEL_LEAD_MESSAGE: the lead screen's texts and help number
        backend.route("GET", "/api/secure/get/static/message", call -> {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("staticMessage1", "Hi " + (call.user.name == null ? "there" : call.user.name)
                    + ", ride with us or deliver with us.");
            data.put("staticMessage2", "Delivery partners get a vehicle, a plan and orders every day.");
            data.put("helpNumber", HELP_NUMBER);
            return Backend.success("OK", data);
        });
        // RENTEL_LEADING_DATA: records the user's lead; a profile without name or email
        // is sent to primary KYC (8001)
        backend.route("GET", "/api/secure/get/lead", call -> {
            Store.User user = call.user;
            if (user.name == null || user.email == null) {
                return Backend.common(400, 8001, "Please complete your profile first.", null);
            }
            user.leadType = call.param("leadType");
            return Backend.success("Thank you, our team will call you.", Collections.singletonMap("leadType", user.leadType));
        });
    }

    private static boolean codeMatches(Map<String, String> codes, String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    /** The user of Basic credentials "mobile:password", or null. */
    static Store.User signIn(Store store, String credentials) {
        String[] parts = new String(Base64.getDecoder().decode(credentials), StandardCharsets.UTF_8).split(":", 2);
        synchronized (store) {
            Store.User user = store.userByMobile(parts[0]);
            return user != null && parts.length == 2 && parts[1].equals(user.password) ? issueToken(user) : null;
        }
    }

    private static Store.User issueToken(Store.User user) {
        if (user.token == null) {
            user.token = "token-" + UUID.randomUUID();
        }
        return user;
    }
}
