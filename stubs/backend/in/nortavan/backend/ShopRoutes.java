package in.nortavan.backend;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's endpoints (EcomConstants.NetworkRequestUrls): catalogue, deals and banners,
 * favourites, carts, pin-code service areas, delivery addresses, checkout and orders, with their
 * state in the Store's ShopStore. Paths under /api/ecom/secure/ check the caller's token here.
 */
class ShopRoutes {
    static void register(Backend backend) {
        ShopStore shop = backend.store.shop;
        String secure = "/api/ecom/secure";

        backend.route("GET", "/api/ecom/products", call -> Backend.ok(products(shop, null, false)));
        backend.route("GET", secure + "/products", call -> call.user == null ? signIn()
                : Backend.ok(products(shop, call.user, "true".equals(call.param("fav")))));
        backend.route("GET", "/api/ecom/deals", call -> {
            List<Map<String, Object>> deals = active(shop.deals);
            deals.sort(Comparator.comparingInt(deal -> ((Number) deal.get("priority")).intValue()));
            return Backend.ok(deals);
        });
        backend.route("GET", "/api/ecom/banners", call -> Backend.ok(active(shop.banners)));
        backend.route("GET", "/api/ecom/checkPinCode", call -> shop.servicePincodes.contains(call.param("pincode"))
                ? Backend.success("Delivery is available at this pin code", null) : notServiced());

        backend.route("POST", secure + "/updateFav", call -> {
            if (call.user == null) {
                return signIn();
            }
            long productId = Long.parseLong(call.param("productId"));
            if (shop.product(productId) == null) {
                return Backend.failure(404, "No such product");
            }
            if ("1".equals(call.param("status"))) {
                shop.favouritesOf(call.user.id).add(productId);
            } else {
                shop.favouritesOf(call.user.id).remove(productId);
            }
            return Backend.success("Favourites updated", null);
        });
        backend.route("POST", secure + "/user/fav", call -> {
            ShopStore.Product product = shop.product(Long.parseLong(call.param("productId")));
            return call.user == null ? signIn() : product == null ? Backend.failure(404, "No such product")
                    : Backend.ok(product(shop, product, call.user));
        });

        backend.route("GET", secure + "/cart/details", call -> call.user == null ? signIn() : Backend.ok(cart(shop, call.user)));
        backend.route("POST", secure + "/cart/addToCart", call -> {
            if (call.user == null) {
                return signIn();
            }
            Map<String, Object> line = Backend.JSON.readValue(call.body, new TypeReference<Map<String, Object>>() { });
            String refusal = add(shop, shop.cartOf(call.user.id), ((Number) line.get("prodId")).longValue(),
                    (String) line.get("variant"), ((Number) line.get("qty")).intValue(), false);
            return refusal != null ? Backend.failure(400, refusal) : Backend.ok(cart(shop, call.user));
        });
        backend.route("POST", secure + "/cart/sync", call -> {
            if (call.user == null) {
                return signIn();
            }
            List<Map<String, Object>> lines = Backend.JSON.readValue(call.body, new TypeReference<List<Map<String, Object>>>() { });
            for (Map<String, Object> line : lines) {
                add(shop, shop.cartOf(call.user.id), ((Number) line.get("prodId")).longValue(),
                        (String) line.get("variant"), ((Number) line.get("qty")).intValue(), true);
            }
            return Backend.ok(cart(shop, call.user));
        });
        backend.route("POST", secure + "/cart/updateCart", call -> {
            if (call.user == null) {
                return signIn();
            }
            ShopStore.Cart cart = shop.cartOf(call.user.id);
            ShopStore.CartLine line = line(cart, Long.parseLong(call.param("ecomOrdCartId")));
            int qty = Integer.parseInt(call.param("qty"));
            String variant = call.param("variant") != null ? call.param("variant") : line == null ? null : line.variant;
            if (line == null) {
                return Backend.failure(404, "This product is no longer in your cart");
            }
            ShopStore.Product product = shop.product(line.prodId);
            if (product == null || !product.stock.containsKey(variant)) {
                return Backend.failure(400, "This size is not available");
            }
            ShopStore.CartLine same = null;
            for (ShopStore.CartLine other : cart.lines) {
                if (other != line && other.prodId == line.prodId && other.variant.equals(variant)) {
                    same = other;
                }
            }
            int total = qty + (same == null ? 0 : same.qty);
            if (qty < 1 || total > product.stock.get(variant)) {
                return Backend.failure(400, outOfStock(product.stock.get(variant)));
            }
            // a line changed to a size the cart already holds joins that line
            if (same != null) {
                cart.lines.remove(line);
                line = same;
            }
            line.variant = variant;
            line.qty = total;
            return Backend.ok(cart(shop, call.user));
        });
        backend.route("POST", secure + "/cart/delete", call -> {
            if (call.user == null) {
                return signIn();
            }
            ShopStore.CartLine line = line(shop.cartOf(call.user.id), Long.parseLong(call.param("ecomOrdCartId")));
            shop.cartOf(call.user.id).lines.remove(line);
            return Backend.ok(cart(shop, call.user));
        });

        backend.route("GET", secure + "/deliverydetail", call -> {
            if (call.user == null) {
                return signIn();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShopStore.Address address : shop.addresses) {
                if (address.userId == call.user.id && !address.deleted) {
                    list.add(address.detail);
                }
            }
            return Backend.ok(list);
        });
        backend.route("POST", secure + "/user/delivery/(add|update)", call -> {
            if (call.user == null) {
                return signIn();
            }
            Map<String, Object> detail = Backend.JSON.readValue(call.body, new TypeReference<Map<String, Object>>() { });
            ShopStore.Address address = new ShopStore.Address();
            if (call.pathParts.get(0).equals("update")) {
                address = address(shop, call.user, ((Number) detail.get("addrId")).longValue());
                if (address == null) {
                    return Backend.failure(404, "No such address");
                }
            }
            if (!shop.servicePincodes.contains(String.valueOf(detail.get("pincode")))) {
                return notServiced();
            }
            if (address.detail == null) {
                address.addrId = shop.nextId++;
                address.userId = call.user.id;
                shop.addresses.add(address);
            }
            detail.put("addrId", address.addrId);
            detail.put("status", 1);
            address.detail = detail;
            return Backend.success("Address saved", Collections.singletonMap("addrId", String.valueOf(address.addrId)));
        });
        backend.route("POST", secure + "/user/delivery/delete", call -> {
            ShopStore.Address address = call.user == null ? null : address(shop, call.user, Long.parseLong(call.param("addrId")));
            if (address == null) {
                return call.user == null ? signIn() : Backend.failure(404, "No such address");
            }
            address.deleted = true;
            return Backend.success("Address deleted", null);
        });

        backend.route("GET", "/api/secure/get/other/payment/modes", call -> Backend.ok(active(shop.paymentOptions)));
        backend.route("POST", secure + "/user/cart/checkout", call -> checkout(shop, call));
        // The payment page the app opens in a WebView: this stand-in takes no payment, marks the
        // order's payment failed and sends the page to the app's payment-failure address.
        backend.route("GET", secure + "/payment", call -> {
            ShopStore.Order order = call.user == null ? null : order(shop, call.user, Long.parseLong(call.param("ecomOrdId")));
            if (order == null) {
                return call.user == null ? signIn() : Backend.failure(404, "No such order");
            }
            order.paymentStatusText = "Failed";
            call.exchange.getResponseHeaders().set("Location", "/app/pay/upi/failure?ecomOrdId=" + order.ecomOrdId);
            return new Backend.Reply(302, "");
        });

        backend.route("GET", secure + "/user/orders", call -> {
            if (call.user == null) {
                return signIn();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShopStore.Order order : shop.ordersOf(call.user.id)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ecomOrdId", order.ecomOrdId);
                item.put("qty", order.totals.get("totalQty"));
                item.put("orderStatusText", order.orderStatusText);
                item.put("address", order.address);
                item.put("finalAmount", order.totals.get("totalFinalAmount"));
                item.put("paymentStatusText", order.paymentStatusText);
                list.add(item);
            }
            return Backend.ok(list);
        });
        backend.route("POST", secure + "/user/order/details", call -> {
            ShopStore.Order order = call.user == null ? null : order(shop, call.user, Long.parseLong(call.param("ecomOrdId")));
            if (order == null) {
                return call.user == null ? signIn() : Backend.failure(404, "No such order");
            }
            return Backend.ok(order.lines);
        });
    }

    private static Backend.Reply signIn() throws Exception {
        return Backend.failure(401, "Please log in again.");
    }

    /** Answered with HTTP 200: the app reads any code other than 2000 as "not serviced". */
    private static Backend.Reply notServiced() throws Exception {
        return Backend.common(200, 4004, "We are currently not servicing this area", null);
    }

    private static String outOfStock(int stock) {
        return stock == 0 ? "This product is out of stock" : "Only " + stock + " left in stock";
    }

    private static List<Map<String, Object>> active(List<Map<String, Object>> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (Integer.valueOf(1).equals(item.get("status"))) {
                list.add(item);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> products(ShopStore shop, Store.User user, boolean favouritesOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopStore.Product product : shop.products) {
            if (product.status == 1 && (!favouritesOnly || shop.favouritesOf(user.id).contains(product.productId))) {
                list.add(product(shop, product, user));
            }
        }
        return list;
    }

    /** A product in the app's Product shape; favourite is the caller's (0 for a guest). */
    private static Map<String, Object> product(ShopStore shop, ShopStore.Product product, Store.User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("productId", product.productId);
        item.put("brand", product.brand);
        item.put("title", product.title);
        item.put("price", product.price);
        item.put("discount", product.discount);
        item.put("discountPer", (int) Math.round(product.discount * 100 / product.price));
        item.put("finalPrice", product.finalPrice());
        item.put("status", product.status);
        item.put("variants", product.variants().isEmpty() ? null : json(product.variants()));
        item.put("thumbnailImg", product.thumbnailImg);
        item.put("favourite", user != null && shop.favouritesOf(user.id).contains(product.productId) ? 1 : 0);
        item.put("description", product.description);
        return item;
    }

    private static String json(Object value) {
        try {
            return Backend.JSON.writeValueAsString(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static ShopStore.CartLine line(ShopStore.Cart cart, long ecomOrdCartId) {
        for (ShopStore.CartLine line : cart.lines) {
            if (line.ecomOrdCartId == ecomOrdCartId) {
                return line;
            }
        }
        return null;
    }

    /**
     * Adds qty of a product's variant to the cart, onto its line if there is one. Beyond the
     * stock it is refused (the refusal is returned), or with capToStock the line is filled to the
     * stock.
     */
    private static String add(ShopStore shop, ShopStore.Cart cart, long prodId, String variant, int qty, boolean capToStock) {
        ShopStore.Product product = shop.product(prodId);
        variant = variant == null ? "" : variant;
        if (product == null || !product.stock.containsKey(variant)) {
            return product == null ? "This product is not available" : "Choose one of the sizes";
        }
        ShopStore.CartLine line = null;
        for (ShopStore.CartLine each : cart.lines) {
            if (each.prodId == prodId && each.variant.equals(variant)) {
                line = each;
            }
        }
        int stock = product.stock.get(variant);
        int total = (line == null ? 0 : line.qty) + qty;
        if (qty < 1 || total > stock && !capToStock) {
            return outOfStock(stock);
        }
        if (line == null) {
            line = new ShopStore.CartLine();
            line.ecomOrdCartId = shop.nextId++;
            line.prodId = prodId;
            line.variant = variant;
            cart.lines.add(line);
        }
        line.qty = Math.min(total, stock);
        if (line.qty == 0) {
            cart.lines.remove(line);
        }
        return null;
    }

    /** The user's cart in the app's CartDetail shape, with its totals computed from the catalogue. */
    static Map<String, Object> cart(ShopStore shop, Store.User user) {
        ShopStore.Cart cart = shop.cartOf(user.id);
        List<Map<String, Object>> lines = new ArrayList<>();
        int totalQty = 0;
        double totalAmount = 0;
        double afterDiscount = 0;
        for (ShopStore.CartLine line : cart.lines) {
            ShopStore.Product product = shop.product(line.prodId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ecomOrdCartId", line.ecomOrdCartId);
            item.put("ecomCartId", cart.ecomCartId);
            item.put("prodId", line.prodId);
            item.put("brand", product.brand);
            item.put("title", product.title);
            item.put("variant", line.variant);
            item.put("qty", line.qty);
            item.put("amount", product.price);
            item.put("discount", product.discount);
            item.put("discountPer", (int) Math.round(product.discount * 100 / product.price));
            item.put("finalAmount", product.finalPrice());
            item.put("status", product.status);
            item.put("variants", product.variants().isEmpty() ? null : json(product.variants()));
            item.put("thumbnailImg", product.thumbnailImg);
            lines.add(item);
            totalQty += line.qty;
            totalAmount += product.price * line.qty;
            afterDiscount += product.finalPrice() * line.qty;
        }
        double shipping = lines.isEmpty() || afterDiscount >= shop.freeShippingAbove ? 0 : shop.shippingCharge;
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("ecomCartId", cart.ecomCartId);
        detail.put("status", 1);
        detail.put("totalQty", totalQty);
        detail.put("totalAmount", totalAmount);
        detail.put("totalDiscount", totalAmount - afterDiscount);
        detail.put("totalAmountAfterDiscount", afterDiscount);
        detail.put("shippingCharge", shipping);
        detail.put("totalFinalAmount", afterDiscount + shipping);
        detail.put("cartProduct", lines);
        return detail;
    }

    private static ShopStore.Address address(ShopStore shop, Store.User user, long addrId) {
        for (ShopStore.Address address : shop.addresses) {
            if (address.addrId == addrId && address.userId == user.id && !address.deleted) {
                return address;
            }
        }
        return null;
    }

    private static ShopStore.Order order(ShopStore shop, Store.User user, long ecomOrdId) {
        for (ShopStore.Order order : shop.ordersOf(user.id)) {
            if (order.ecomOrdId == ecomOrdId) {
                return order;
            }
        }
        return null;
    }

    /**
     * VERIFY_CART: the cart the app shows must be the user's cart on the server (same lines and
     * quantities), in stock, for one of the user's addresses in the service area and a payment
     * option offered. The order is made from the server's cart, with totals it computes itself.
     */
    private static Backend.Reply checkout(ShopStore shop, Backend.Call call) throws Exception {
        if (call.user == null) {
            return signIn();
        }
        ShopStore.Address address = address(shop, call.user, Long.parseLong(call.param("addrId")));
        if (address == null || !shop.servicePincodes.contains(String.valueOf(address.detail.get("pincode")))) {
            return Backend.failure(400, "Please choose an address in our service area");
        }
        boolean offered = false;
        for (Map<String, Object> option : active(shop.paymentOptions)) {
            offered |= String.valueOf(option.get("paymentOption")).equals(call.param("paymentOption"));
        }
        if (!offered) {
            return Backend.failure(400, "Please choose a payment option");
        }
        Map<String, Object> shown = Backend.JSON.readValue(call.body, new TypeReference<Map<String, Object>>() { });
        List<?> shownLines = (List<?>) shown.get("cartProduct");
        ShopStore.Cart cart = shop.cartOf(call.user.id);
        boolean same = shownLines != null && shownLines.size() == cart.lines.size() && !cart.lines.isEmpty();
        for (Iterator<?> it = same ? shownLines.iterator() : Collections.emptyIterator(); it.hasNext(); ) {
            Map<?, ?> shownLine = (Map<?, ?>) it.next();
            ShopStore.CartLine line = line(cart, ((Number) shownLine.get("ecomOrdCartId")).longValue());
            same &= line != null && line.qty == ((Number) shownLine.get("qty")).intValue();
        }
        if (!same) {
            return Backend.failure(409, "Your cart has changed, please check it again");
        }
        for (ShopStore.CartLine line : cart.lines) {
            int stock = shop.product(line.prodId).stock.get(line.variant);
            if (line.qty > stock) {
                return Backend.failure(400, outOfStock(stock));
            }
        }
        Map<String, Object> totals = cart(shop, call.user);
        ShopStore.Order order = new ShopStore.Order();
        order.ecomOrdId = shop.nextId++;
        order.userId = call.user.id;
        order.paymentOption = Long.parseLong(call.param("paymentOption"));
        Map<String, Object> detail = address.detail;
        order.address = detail.get("name") + ", " + detail.get("addr") + ", " + detail.get("area") + ", "
                + detail.get("city") + ", " + detail.get("state") + " - " + detail.get("pincode");
        for (Object item : (List<?>) totals.get("cartProduct")) {
            Map<?, ?> line = (Map<?, ?>) item;
            Map<String, Object> orderLine = new LinkedHashMap<>();
            for (String key : new String[]{"brand", "title", "variant", "qty", "finalAmount", "thumbnailImg"}) {
                orderLine.put(key, line.get(key));
            }
            order.lines.add(orderLine);
        }
        totals.remove("cartProduct");
        order.totals = totals;
        shop.orders.add(order);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ecomOrdId", order.ecomOrdId);
        reply.put("finalAmount", totals.get("totalFinalAmount"));
        return Backend.ok(reply);
    }
}
