package in.nortavan.backend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop's state in the backend stand-in: the catalogue, deals, banners, service pin codes and
 * payment options seeded from shop.json beside this class, and per user the favourites, cart,
 * delivery addresses and orders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopStore {
    /** A product; stock holds each variant's units in stock ("" for a product without variants). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        public long productId;
        public String brand;
        public String title;
        public double price;
        public double discount;
        public int status;
        public long thumbnailImg;
        public String description;
        public Map<String, Integer> stock = new LinkedHashMap<>();

        double finalPrice() {
            return price - discount;
        }

        List<String> variants() {
            List<String> variants = new ArrayList<>(stock.keySet());
            variants.remove("");
            return variants;
        }
    }

    public static class CartLine {
        public long ecomOrdCartId;
        public long prodId;
        public String variant;
        public int qty;
    }

    public static class Cart {
        public long ecomCartId;
        public List<CartLine> lines = new ArrayList<>();
    }

    public static class Address {
        public long addrId;
        public long userId;
        public boolean deleted;
        public Map<String, Object> detail;
    }

    public static class Order {
        public long ecomOrdId;
        public long userId;
        public String address;
        public long paymentOption;
        public String orderStatusText = "Placed";
        public String paymentStatusText = "Pending";
        public List<Map<String, Object>> lines = new ArrayList<>();
        public Map<String, Object> totals;
    }

    public List<Product> products = new ArrayList<>();
    public List<Map<String, Object>> deals = new ArrayList<>();
    public List<Map<String, Object>> banners = new ArrayList<>();
    public Set<String> servicePincodes = new LinkedHashSet<>();
    public double shippingCharge;
    /** Orders whose amount after discount reaches this ship free. */
    public double freeShippingAbove;
    public List<Map<String, Object>> paymentOptions = new ArrayList<>();

    public final Map<Long, Set<Long>> favourites = new HashMap<>();
    public final Map<Long, Cart> carts = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    long nextId = 1000;

    ShopStore() {
        try (InputStream in = ShopStore.class.getResourceAsStream("shop.json")) {
            Backend.JSON.readerForUpdating(this).readValue(in);
        } catch (IOException e) {
            throw new IllegalStateException("shop.json", e);
        }
    }

    public Product product(long productId) {
        for (Product product : products) {
            if (product.productId == productId && product.status == 1) {
                return product;
            }
        }
        return null;
    }

    public Cart cartOf(long userId) {
        return carts.computeIfAbsent(userId, id -> {
            Cart cart = new Cart();
            cart.ecomCartId = nextId++;
            return cart;
        });
    }

    public Set<Long> favouritesOf(long userId) {
        return favourites.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    public List<Order> ordersOf(long userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == userId) {
                list.add(0, order);
            }
        }
        return list;
    }
}
