/*
 * Stands in for the shop API's account routes that CustomerRoutes does not answer: register, log
 * out, account details and password, one address and adding or changing addresses, one order and reorder,
 * removing from the wishlist, and common/getNotifications. Every reply is computed from the shop's state (customers
 * and orders of the catalogue, Shop.accounts) and the request. Part of the stand-in server in
 * stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

/**
 * Answers the shop's account requests. register puts twelve route names into the given map, with
 * addAddress and editAddress both handled by saveAddress. Each handler turns a Request into a JSON
 * reply built by ShopServer.result, with status 0 for success or 1 and a message. Every handler
 * except addCustomer, logout and notifications first looks up the session's customer and gives the
 * log-in reply when there is none. Register and account edit both use checkDetails, which returns
 * the first failing rule's message or null; an e-mail counts as taken only when another customer
 * holds it, compared without case. New customer and address ids are one above the largest id
 * already in use, and most writes happen inside a synchronized block on the customers list, the
 * customer or the session.
 */
final class AccountRoutes {
    private AccountRoutes() {}

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(Map<String, Handler> routes) {
        routes.put("customer/addCustomer", AccountRoutes::addCustomer);
        routes.put("customer/logout", AccountRoutes::logout);
        routes.put("customer/getAccountInfo", AccountRoutes::accountInfo);
        routes.put("customer/editAccountInfo", AccountRoutes::editAccountInfo);
        routes.put("customer/editPassword", AccountRoutes::editPassword);
        routes.put("customer/getAddressInfo", AccountRoutes::address);
        routes.put("customer/addAddress", AccountRoutes::saveAddress);
        routes.put("customer/editAddress", AccountRoutes::saveAddress);
        routes.put("customer/getOrderInfo", AccountRoutes::orderInfo);
        routes.put("customer/reorder", AccountRoutes::reorder);
        routes.put("customer/removeFromWishlist", AccountRoutes::removeFromWishlist);
        routes.put("common/getNotifications", AccountRoutes::notifications);
    }

    private static JsonObject guest() {
        return ShopServer.result(1, "Please log in to your account.");
    }

    private static String blank(Request r, String... names) {
        for (String name : names) if (r.field(name, "").trim().isEmpty()) return name;
        return null;
    }

    private static Shop.Customer byEmail(Shop shop, String email) {
        for (Shop.Customer c : shop.catalog.customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    /** Name, e-mail and telephone rules shared by register and account edit. */
    private static String checkDetails(Request r, Shop.Customer self) {
        if (r.field("firstname", "").trim().isEmpty() || r.field("firstname", "").trim().length() > 32) return "First Name must be between 1 and 32 characters!";
        if (r.field("lastname", "").trim().isEmpty() || r.field("lastname", "").trim().length() > 32) return "Last Name must be between 1 and 32 characters!";
        String email = r.field("email", "").trim();
        if (!EMAIL.matcher(email).matches()) return "E-Mail Address does not appear to be valid!";
        Shop.Customer other = byEmail(r.shop, email);
        if (other != null && other != self) return "Warning: E-Mail Address is already registered!";
        String telephone = r.field("telephone", "").trim();
        if (telephone.length() < 3 || telephone.length() > 32) return "Telephone must be between 3 and 32 characters!";
        return null;
    }

    /** Creates the customer and logs the session in; the reply is the login's. */
    static JsonObject addCustomer(Request r) {
        Shop.Session session = r.session();
        synchronized (r.shop.catalog.customers) {
            String problem = checkDetails(r, null);
            String password = r.field("password", "");
            if (problem == null && (password.length() < 4 || password.length() > 20)) problem = "Password must be between 4 and 20 characters!";
            if (problem == null && !password.equals(r.field("confirm", password))) problem = "Password confirmation does not match password!";
            boolean seller = "1".equals(r.field("tobecomepartner", "0"));
            if (problem == null && seller && r.field("shoppartner", "").trim().isEmpty()) problem = "Shop name is required to become a seller!";
            if (problem != null) return ShopServer.result(1, problem);
            Shop.Customer c = new Shop.Customer();
            for (Shop.Customer other : r.shop.catalog.customers) c.customer_id = Math.max(c.customer_id, other.customer_id);
            c.customer_id++;
            c.firstname = r.field("firstname", "").trim();
            c.lastname = r.field("lastname", "").trim();
            c.email = r.field("email", "").trim();
            c.telephone = r.field("telephone", "").trim();
            c.password = password;
            c.newsletter = "1".equals(r.field("newsletter", "0"));
            r.shop.catalog.customers.add(c);
            if (seller) {
                Shop.Seller shop = new Shop.Seller();
                shop.seller_id = c.customer_id;
                shop.shop_name = r.field("shoppartner", "").trim();
                synchronized (r.shop.catalog.sellers) {
                    r.shop.catalog.sellers.add(shop);
                }
                c.seller_shop = shop.shop_name;
            }
            session.customerId = c.customer_id;
            JsonObject reply = ShopServer.result(0, "Your Account Has Been Created!");
            reply.addProperty("customer_id", String.valueOf(c.customer_id));
            reply.addProperty("firstname", c.firstname);
            reply.addProperty("lastname", c.lastname);
            reply.addProperty("email", c.email);
            reply.addProperty("cartCount", session.cartCount());
            return reply;
        }
    }

    static JsonObject logout(Request r) {
        Shop.Session session = r.session();
        session.customerId = 0;
        synchronized (session) {
            session.cart.clear();
        }
        return ShopServer.result(0, "You have been logged off your account.");
    }

    static JsonObject accountInfo(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("firstname", c.firstname);
        reply.addProperty("lastname", c.lastname);
        reply.addProperty("email", c.email);
        reply.addProperty("telephone", c.telephone);
        reply.addProperty("fax", c.fax);
        return reply;
    }

    static JsonObject editAccountInfo(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        synchronized (r.shop.catalog.customers) {
            String problem = checkDetails(r, c);
            if (problem != null) return ShopServer.result(1, problem);
            c.firstname = r.field("firstname", "").trim();
            c.lastname = r.field("lastname", "").trim();
            c.email = r.field("email", "").trim();
            c.telephone = r.field("telephone", "").trim();
            c.fax = r.field("fax", "").trim();
        }
        return ShopServer.result(0, "Success: Your account has been successfully updated.");
    }

    /** A new password, given the current one. */
    static JsonObject editPassword(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        String password = r.field("password", "");
        synchronized (r.shop.catalog.customers) {
            if (!c.password.equals(r.field("old_password", ""))) return ShopServer.result(1, "Warning: Your current password is incorrect!");
            if (password.length() < 4 || password.length() > 20) return ShopServer.result(1, "Password must be between 4 and 20 characters!");
            if (!password.equals(r.field("confirm", ""))) return ShopServer.result(1, "Password confirmation does not match password!");
            c.password = password;
        }
        return ShopServer.result(0, "Success: Your password has been successfully updated.");
    }

    private static Shop.Address addressOf(Shop.Customer c, int id) {
        for (Shop.Address a : c.addresses) if (a.address_id == id) return a;
        return null;
    }

    /** One address for the address form, with the countries to choose from. */
    static JsonObject address(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        Shop.Address a = addressOf(c, r.intField("address_id", -1));
        if (a != null) {
            JsonObject o = ShopServer.GSON.toJsonTree(a).getAsJsonObject();
            o.addProperty("default", a.address_id == c.default_address_id);
            reply.add("addressData", o);
        }
        JsonArray countries = new JsonArray();
        for (Shop.Country country : r.shop.catalog.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("country_id", String.valueOf(country.country_id));
            o.addProperty("name", country.name);
            JsonArray zones = new JsonArray();
            for (Shop.Zone z : country.zones) {
                JsonObject zo = new JsonObject();
                zo.addProperty("zone_id", String.valueOf(z.zone_id));
                zo.addProperty("name", z.name);
                zones.add(zo);
            }
            o.add("zone", zones);
            countries.add(o);
        }
        reply.add("countryData", countries);
        return reply;
    }

    /** Adds an address, or changes the one named by address_id. */
    static JsonObject saveAddress(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        String missing = blank(r, "firstname", "lastname", "address_1", "city");
        if (missing != null) return ShopServer.result(1, "Please fill in " + missing.replace('_', ' ') + ".");
        Shop.Country country = r.shop.country(r.intField("country_id", -1));
        if (country == null) return ShopServer.result(1, "Please select a country!");
        int zoneId = r.intField("zone_id", 0);
        if (!country.zones.isEmpty() && country.zones.stream().noneMatch(z -> z.zone_id == zoneId)) return ShopServer.result(1, "Please select a region / state!");
        synchronized (c) {
            boolean edit = !r.field("address_id", "").isEmpty();
            Shop.Address a = edit ? addressOf(c, r.intField("address_id", -1)) : new Shop.Address();
            if (a == null) return ShopServer.result(1, "No such address.");
            if (!edit) {
                for (Shop.Customer other : r.shop.catalog.customers) for (Shop.Address b : other.addresses) a.address_id = Math.max(a.address_id, b.address_id);
                a.address_id++;
            }
            a.firstname = r.field("firstname", "").trim();
            a.lastname = r.field("lastname", "").trim();
            a.company = r.field("company", "").trim();
            a.address_1 = r.field("address_1", "").trim();
            a.address_2 = r.field("address_2", "").trim();
            a.city = r.field("city", "").trim();
            a.postcode = r.field("postcode", "").trim();
            a.country_id = country.country_id;
            a.zone_id = zoneId;
            if (!edit) c.addresses.add(a);
            if ("1".equals(r.field("default", "0")) || c.addresses.size() == 1) c.default_address_id = a.address_id;
            JsonObject reply = ShopServer.result(0, edit ? "Your address has been successfully updated" : "Your address has been successfully added");
            reply.addProperty("address_id", String.valueOf(a.address_id));
            return reply;
        }
    }

    private static double price(Request r, Shop.OrderProduct p) {
        Shop.Product product = r.shop.product(p.product_id);
        return p.price != null ? p.price : product == null ? 0 : product.finalPrice();
    }


    /** One page (page, limit) of the customer's orders, newest first, and how many there are. */

    private static Shop.Order myOrder(Request r, Shop.Customer c) {
        int id = r.intField("order_id", -1);
        for (Shop.Order o : r.shop.catalog.orders) if (o.order_id == id && o.customer_id == c.customer_id) return o;
        return null;
    }

    /** The order (order_id) holding products of the seller the customer runs, or null. */
    private static Shop.Order sellersOrder(Request r, Shop.Customer c) {
        int id = r.intField("order_id", -1);
        for (Shop.Order o : r.shop.catalog.orders) {
            if (o.order_id == id && c.seller_shop != null && o.products.stream().anyMatch(p -> sellersLine(r, c, p))) return o;
        }
        return null;
    }

    private static boolean sellersLine(Request r, Shop.Customer c, Shop.OrderProduct p) {
        Shop.Product product = r.shop.product(p.product_id);
        return product != null && product.seller_id == c.customer_id;
    }

    /** One order of the customer, or (seller=1) an order holding the seller's products, with the seller's lines only. */
    static JsonObject orderInfo(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        boolean seller = "1".equals(r.field("seller", "0"));
        Shop.Order o = seller ? sellersOrder(r, c) : myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("order_id", String.valueOf(o.order_id));
        reply.addProperty("date_added", o.date_added);
        reply.addProperty("status", o.status);
        JsonArray products = new JsonArray();
        double sum = 0;
        for (Shop.OrderProduct p : o.products) {
            if (seller && !sellersLine(r, c, p)) continue;
            sum += price(r, p) * p.quantity;
            Shop.Product product = r.shop.product(p.product_id);
            JsonObject item = new JsonObject();
            item.addProperty("product_id", String.valueOf(p.product_id));
            item.addProperty("name", product == null ? "" : product.name);
            item.addProperty("model", product == null ? "" : product.model);
            item.addProperty("quantity", String.valueOf(p.quantity));
            item.addProperty("price", r.shop.format(price(r, p), session));
            item.addProperty("total", r.shop.format(price(r, p) * p.quantity, session));
            item.addProperty("image", r.image(product == null || product.images.isEmpty() ? null : product.images.get(0)));
            if (product != null) item.add("option", CartRoutes.optionsJson(product, p.options));
            products.add(item);
        }
        reply.add("products", products);
        JsonArray totals = new JsonArray();
        // the customer's: the rows the confirm step showed; a seller's: the sum of its lines
        for (Map.Entry<String, Double> row : (seller || o.totals == null ? Map.of("Total", seller ? sum : r.shop.total(o)) : o.totals).entrySet()) {
            JsonObject total = new JsonObject();
            total.addProperty("title", row.getKey());
            total.addProperty("text", r.shop.format(row.getValue(), session));
            totals.add(total);
        }
        reply.add("totals", totals);
        JsonArray histories = new JsonArray();
        JsonObject history = new JsonObject();
        history.addProperty("dateAdded", o.date_added);
        history.addProperty("status", o.status);
        history.addProperty("comment", "");
        histories.add(history);
        reply.add("histories", histories);
        if (o.payment_address != null) reply.addProperty("payment_address", CustomerRoutes.oneLine(r, o.payment_address));
        if (o.shipping_address != null) reply.addProperty("shipping_address", CustomerRoutes.oneLine(r, o.shipping_address));
        if (o.delivery_boy != null) { // out for delivery: who brings it, and where to (the order's shipping address, else the customer's default one)
            reply.add("delivery_boy", new com.google.gson.Gson().toJsonTree(o.delivery_boy));
            for (Shop.Address a : c.addresses) {
                if (o.shipping_address == null && a.address_id == c.default_address_id) reply.addProperty("shipping_address", a.address_1 + ", " + a.city + ", " + a.postcode);
            }
        }
        return reply;
    }

    /** Puts the order's products (or the one named by product_id) back into the cart. */
    static JsonObject reorder(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        Shop.Order o = myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        int productId = r.intField("product_id", 0);
        int added = 0;
        synchronized (session) {
            for (Shop.OrderProduct p : o.products) {
                if (productId != 0 && p.product_id != productId) continue;
                if (r.shop.product(p.product_id) == null) continue;
                session.cart.add(new Shop.CartLine("reorder-" + o.order_id + "-" + p.product_id + "-" + session.cart.size(), p.product_id, p.quantity, new HashMap<>(p.options)));
                added++;
            }
        }
        if (added == 0) return ShopServer.result(1, "Warning: The product is no longer available.");
        JsonObject reply = ShopServer.result(0, "Success: You have added the order's products to your shopping cart!");
        reply.addProperty("total", session.cartCount());
        return reply;
    }

    static JsonObject removeFromWishlist(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        boolean removed;
        synchronized (c) {
            removed = c.wishlist.remove((Integer) r.intField("product_id", -1));
        }
        if (!removed) return ShopServer.result(1, "Product is not in your wish list!");
        return ShopServer.result(0, "Success: You have modified your wish list!");
    }

    /** What the return form starts with: the customer, the order and product, and the reasons. */

    /** Records the request; the shop approves sellers, so the customer is not a seller yet. */

    static JsonObject notifications(Request r) {
        r.session();
        JsonObject reply = ShopServer.result(0, "");
        reply.add("notificationData", ShopServer.GSON.toJsonTree(r.shop.accounts.notifications));
        return reply;
    }
}
