/*
 * Registers the profile and KYC routes on a Backend, which read and write the users, files and KYC
 * documents of its Store. An upload keeps only the bytes of the first multipart part and stores
 * them under the file map's size plus one. Profile updates and KYC submissions accept a file id
 * only if that id is already in the file map. The profile update checks the name and email before
 * it changes the user. The KYC status route answers the stored submission, or, when there is none,
 * a document whose three statuses are -1. A submission records status 0 and sets the user's
 * authority.
 */
package in.nortavan.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile and KYC endpoints: file upload, the profile update of primary KYC, device info, the
 * rental merchants and companies, the personal and corporate KYC submissions and the KYC status,
 * which is answered from what the user submitted (status -1 not submitted, 0 pending).
 */
class KycRoutes {
    static final String[] ROLES = {"ROLE_USER", "ROLE_B2B", "ROLE_CORP"};
    /** Rental merchants: id, name. */
    static final Object[][] MERCHANTS = {{1, "Gurugram Rentals"}, {2, "Delhi Fleet Hub"}};
    /** B2B and corporate companies: name, code, type (1 B2B, 2 corporate), ID documents required. */
    static final Object[][] COMPANIES = {{"Quickdrop Logistics", "QDL", 1, false}, {"Acme Corp", "ACME", 2, false},
            {"Globex", "GLBX", 2, true}};

    static void register(Backend backend) {
        Store store = backend.store;
        // UPLOAD_FILE_URL: one multipart part "file"; replies AppFile {fileId}
        backend.route("POST", "/api/media/file/upload", call -> {
            String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
            String text = new String(call.bytes, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            if (start < 4 || end < 0 || end == start) {
                return Backend.failure(400, "No file");
            }
            long id = store.files.size() + 1;
            store.files.put(id, Arrays.copyOfRange(call.bytes, start, end));
            return Backend.ok(java.util.Collections.singletonMap("fileId", id));
        });
        // UPDATE_PROFILE_URL_V2: LoginData body; userType 0/1/2 sets the authority; replies data.loginData
        backend.route("POST", "/api/secure/v2/user/profile/update", call -> {
            Map<String, Object> body = Backend.JSON.readValue(call.body, Map.class);
            String problem = updateProfile(store, call.user, body);
            if (problem != null) {
                return Backend.failure(400, problem);
            }
            String userType = call.param("userType");
            if (userType != null) {
                call.user.authority = ROLES[Integer.parseInt(userType)];
            }
            if (call.param("latitude") != null) {
                call.user.latitude = Double.valueOf(call.param("latitude"));
                call.user.longitude = Double.valueOf(call.param("longitude"));
                call.user.referrer = call.param("referrer");
            }
            return Backend.success("Profile updated", java.util.Collections.singletonMap("loginData", loginData(store, call.user)));
        });
        // GET_PROFILE_URL: LoginData
        backend.route("GET", "/api/secure/get/user/profile", call -> Backend.ok(loginData(store, call.user)));
        // UPDATE_PROFILE_URL: LoginData body; replies LoginData
        backend.route("POST", "/api/secure/user/profile/update", call -> {
            String problem = updateProfile(store, call.user, Backend.JSON.readValue(call.body, Map.class));
            return problem != null ? Backend.failure(400, problem) : Backend.ok(loginData(store, call.user));
        });
        // POST_DEVICE_INFO: UserDevice body
        backend.route("POST", "/api/secure/user/device", call -> {
            Map<String, Object> device = Backend.JSON.readValue(call.body, Map.class);
            call.user.imei = (String) device.get("imei");
            call.user.pushRegId = (String) device.get("pushRegId");
            return Backend.success("Device saved", null);
        });
        // RENTAL_MERCHANTS: RentalMerchantModel {code, data: {RentalMerchant: [{id, merchantName}]}}
        backend.route("GET", "/api/secure/get/rental/merchants", call -> {
            List<Map<String, Object>> merchants = new java.util.ArrayList<>();
            for (Object[] merchant : MERCHANTS) {
                merchants.add(map("id", merchant[0], "merchantName", merchant[1]));
            }
            return Backend.ok(map("code", 2000, "data", map("RentalMerchant", merchants)));
        });
        // GET_COMPANIES_URL: a list of B2BCorp
        backend.route("GET", "/api/b2b_corp", call -> {
            List<Map<String, Object>> companies = new java.util.ArrayList<>();
            for (Object[] company : COMPANIES) {
                companies.add(map("companyName", company[0], "companyCode", company[1], "type", company[2], "optionalRequired", company[3]));
            }
            return Backend.ok(companies);
        });
        // CHECK_KYC_STATUS: the user's KYCDocument; 8001 while the primary profile is incomplete
        backend.route("GET", "/api/secure/get/kyc", call -> {
            if (call.user.name == null || call.user.email == null) {
                return Backend.common(400, 8001, "Please complete your profile first", null);
            }
            Map<String, Object> document = store.kyc.get(call.user.id);
            return Backend.ok(document != null ? document : map("status", -1, "panStatus", -1, "bankStatus", -1,
                    "profilePicId", call.user.profilePicId, "authority", call.user.authority));
        });
        // UPDATE_KYC_V2_NEW (personal, with a rental merchant) and UPDATE_KYC_V2 (B2B/corporate, with a company)
        backend.route("POST", "/api/secure/update/rental/new/kyc", call -> submit(store, call, true));
        backend.route("POST", "/api/secure/update/kyc/V2", call -> submit(store, call, false));
    }

    private static Backend.Reply submit(Store store, Backend.Call call, boolean personal) throws Exception {
        Map<String, Object> document = Backend.JSON.readValue(call.body, Map.class);
        String authority = call.param("authority");
        int role = Arrays.asList(ROLES).indexOf(authority);
        if (role < 0 || personal != (role == 0)) {
            return Backend.failure(400, "Wrong authority");
        }
        String[] files = personal ? new String[]{"documentFront", "documentBack", "bankDoc", "panDoc"} : new String[]{"optionalDoc"};
        if (personal) {
            Object merchant = document.get("merchantId");
            if (Arrays.stream(MERCHANTS).noneMatch(m -> m[0].equals(merchant))) {
                return Backend.failure(400, "Please select merchant name");
            }
        } else {
            Object[] company = Arrays.stream(COMPANIES).filter(c -> c[1].equals(document.get("companyCode"))).findFirst().orElse(null);
            if (company == null || (int) company[2] != role) {
                return Backend.failure(400, "Please select your company");
            }
            if (document.get("empId") == null || document.get("empId").toString().trim().isEmpty()) {
                return Backend.failure(400, "Please enter your Employee ID");
            }
            if ((boolean) company[3]) {
                files = new String[]{"optionalDoc", "documentFront", "documentBack"};
            }
        }
        for (String file : files) {
            Object id = document.get(file);
            if (!(id instanceof Number) || !store.files.containsKey(((Number) id).longValue())) {
                return Backend.failure(400, "Please upload documents first");
            }
        }
        Object picture = document.get("profilePicId");
        if (picture instanceof Number && !store.files.containsKey(((Number) picture).longValue())) {
            return Backend.failure(400, "Please upload your profile picture");
        }
        document.put("documentId", call.user.id);
        document.put("authority", authority);
        document.put("status", 0);
        document.put("panStatus", personal ? 0 : -1);
        document.put("bankStatus", personal ? 0 : -1);
        call.user.authority = authority;
        store.kyc.put(call.user.id, document);
        return Backend.ok(document);
    }

    /** Applies a LoginData body to the user; returns what is wrong with it, or null. */
    private static String updateProfile(Store store, Store.User user, Map<String, Object> body) {
        String name = (String) body.get("name");
        String email = (String) body.get("email");
        if (name == null || name.trim().isEmpty()) {
            return "Please enter your name";
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "Please enter a valid email";
        }
        Object picture = body.get("profilePicId");
        // without an uploaded picture's id the profile keeps the one it has
        if (picture instanceof Number && ((Number) picture).longValue() > 0) {
            if (!store.files.containsKey(((Number) picture).longValue())) {
                return "Unknown profile picture";
            }
            user.profilePicId = ((Number) picture).longValue();
        }
        user.name = name.trim();
        user.email = email.trim();
        if (body.get("gender") != null) {
            user.gender = ((Number) body.get("gender")).intValue();
        }
        if (body.get("dob") != null) {
            user.dob = (String) body.get("dob");
        }
        if (body.get("aadharNo") != null) {
            user.aadharNo = (String) body.get("aadharNo");
        }
        return null;
    }

    /** The user as the app's LoginData reads it. */
    static Map<String, Object> loginData(Store store, Store.User user) {
        boolean rideExist = false;
        for (Store.Ride ride : store.ridesOf(user)) {
            rideExist |= ride.active;
        }
        return map("userId", user.id, "name", user.name, "email", user.email, "mobile", user.mobile,
                "user", map("mobile", user.mobile), "accessToken", user.token, "authority", user.authority,
                "gender", user.gender, "dob", user.dob, "profilePicId", user.profilePicId, "rideExist", rideExist,
                "aadharNo", user.aadharNo, "totalRides", store.ridesOf(user).size());
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
