package in.nortavan.backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (Constants.BASE_URL and BASE_RIDE_URL): an HTTP server on
 * 127.0.0.1 that does the real work of each endpoint the app's jobs call, with its state in memory
 * (seeded from the data files beside it). Replies use the app's shapes: CommonResponse
 * {code, message, data (map of strings)} or the typed bodies the dto classes read.
 * Start it in-process with {@link #start()}, or as a program with {@link #main}.
 */
public class Backend {
    public static final ObjectMapper JSON = new ObjectMapper();

    /** One request: its matched path parts, query and body, and the signed-in user if any. */
    public static class Call {
        public final HttpExchange exchange;
        public final List<String> pathParts;
        public final Map<String, String> query;
        public final String body;
        public final Store.User user;
        /** The request body's bytes (a file upload's), of which body is the UTF-8 text. */
        public byte[] bytes;

        Call(HttpExchange exchange, List<String> pathParts, Map<String, String> query, String body, Store.User user) {
            this.exchange = exchange;
            this.pathParts = pathParts;
            this.query = query;
            this.body = body;
            this.user = user;
        }

        public String param(String name) {
            return query.get(name);
        }
    }

    /** What a handler returns: an HTTP status and a body serialized as JSON (a String as is). */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /**
     * path is a regex over the path after the base ("/app"); groups become pathParts. A handler that
     * returns null leaves the request to the routes after it.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** Great-circle distance in km between two points. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** A CommonResponse; data values that are not strings are sent as their JSON text. */
    public static Reply common(int status, int code, String message, Map<String, ?> data) throws IOException {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("message", message);
        if (data != null) {
            Map<String, String> strings = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                Object value = entry.getValue();
                strings.put(entry.getKey(), value == null || value instanceof String ? (String) value : JSON.writeValueAsString(value));
            }
            response.put("data", strings);
        }
        return new Reply(status, response);
    }

    public static Reply success(String message, Map<String, ?> data) throws IOException {
        return common(200, 2000, message, data);
    }

    public static Reply failure(int status, String message) throws IOException {
        return common(status, status, message, null);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app";
    }

    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        AppRoutes.register(backend);
        KycRoutes.register(backend);
        SupportRoutes.register(backend);
        InvestRoutes.register(backend);
        HomeRoutes.register(backend);
        MgPlanRoutes.register(backend);
        ShopRoutes.register(backend);
        // DeliveryRoutes' ride detail (an open taxi ride) comes before AuthRoutes' (a rental ride)
        DeliveryRoutes.register(backend);
        RideEndRoutes.register(backend); // before AuthRoutes: the ride detail is an ended ride's while it waits for review or payment
        AuthRoutes.register(backend);
        PaymentRoutes.register(backend);
        RideUpgradeRoutes.register(backend); // before RideStartRoutes: a plan bought during a ride upgrades the ride
        SwapRoutes.register(backend);
        RideStartRoutes.register(backend);
        RentToOwnRoutes.register(backend);
        RideCashRoutes.register(backend);
        CouponRoutes.register(backend);
        RideRoutes.register(backend);
        RideHistoryRoutes.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/app", backend::serve);
        backend.server.setExecutor(Executors.newFixedThreadPool(4));
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = failure(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = (reply.body instanceof String ? (String) reply.body : JSON.writeValueAsString(reply.body))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().substring("/app".length());
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        boolean basic = token != null && token.startsWith("Basic ");
        Store.User user = token == null ? null : basic ? AuthRoutes.signIn(store, token.substring(6)) : store.userByToken(token.replaceFirst("^Bearer ", ""));
        if (path.startsWith("/api/secure/") && user == null) {
            return failure(401, basic ? "Wrong mobile number or password." : "Please log in again.");
        }
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                List<String> parts = new ArrayList<>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    parts.add(matcher.group(i));
                }
                Call call = new Call(exchange, parts, query(exchange.getRequestURI().getRawQuery()), new String(bytes, StandardCharsets.UTF_8), user);
                call.bytes = bytes;
                synchronized (store) {
                    Reply reply = route.handler.handle(call);
                    if (reply != null) {
                        return reply;
                    }
                }
            }
        }
        return failure(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
