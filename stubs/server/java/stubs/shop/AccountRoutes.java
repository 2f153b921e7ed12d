/*
 * Stands in for the shop API's customer/* routes (log in, register, log out, account details,
 * address book, orders and reorder, wishlist, returns, reward points, transactions, downloads,
 * newsletter, seller request) and common/contactUs, common/getStoreLocation and
 * common/getNotifications. Every reply is computed from the shop's state (Shop.accounts) and the
 * request. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.shop.Accounts.Address;
import stubs.shop.Accounts.Customer;
import stubs.shop.Accounts.Order;
import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class AccountRoutes {
    private AccountRoutes() {}

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(Map<String, Handler> routes) {
        routes.put("customer/login", AccountRoutes::login);
        routes.put("customer/logout", AccountRoutes::logout);
        routes.put("customer/getRegisterData", AccountRoutes::registerData);
        routes.put("customer/addCustomer", AccountRoutes::addCustomer);
        routes.put("customer/getAccountInfo", AccountRoutes::accountInfo);
        routes.put("customer/editAccountInfo", AccountRoutes::editAccountInfo);
        routes.put("customer/getAddress", AccountRoutes::addresses);
        routes.put("customer/getAddressInfo", AccountRoutes::address);
        routes.put("customer/addAddress", AccountRoutes::saveAddress);
        routes.put("customer/editAddress", AccountRoutes::saveAddress);
        routes.put("customer/deleteAddress", AccountRoutes::deleteAddress);
        routes.put("customer/getOrders", AccountRoutes::orders);
        routes.put("customer/getOrderInfo", AccountRoutes::orderInfo);
        routes.put("customer/reorder", AccountRoutes::reorder);
        routes.put("customer/getWishlist", AccountRoutes::wishlist);
        routes.put("customer/addToWishlist", AccountRoutes::addToWishlist);
        routes.put("customer/removeFromWishlist", AccountRoutes::removeFromWishlist);
        routes.put("customer/getReturns", AccountRoutes::returns);
        routes.put("customer/getReturnInfo", AccountRoutes::returnInfo);
        routes.put("customer/getReturnRequest", AccountRoutes::returnRequest);
        routes.put("customer/addReturn", AccountRoutes::addReturn);
        routes.put("customer/getRewardPoints", AccountRoutes::rewardPoints);
        routes.put("customer/getTransactions", AccountRoutes::transactions);
        routes.put("customer/getDownloads", AccountRoutes::downloads);
        routes.put("customer/getNewsletter", AccountRoutes::getNewsletter);
        routes.put("customer/setNewsletter", AccountRoutes::setNewsletter);
        routes.put("customer/becomeSeller", AccountRoutes::becomeSeller);
        routes.put("common/contactUs", AccountRoutes::contactUs);
        routes.put("common/getStoreLocation", AccountRoutes::storeLocation);
        routes.put("common/getNotifications", AccountRoutes::notifications);
    }

    /** The logged-in customer of the session, or null for a guest. */
    private static Customer customer(Request r) {
        return r.shop.accounts.customer(r.session().customerId);
    }

    private static JsonObject guest() {
        return ShopServer.result(1, "Please log in to continue.");
    }

    private static String blank(Request r, String... names) {
        for (String name : names) if (r.field(name, "").trim().isEmpty()) return name;
        return null;
    }

    /** What the app keeps of the customer after logging in or registering. */
    private static JsonObject loggedIn(Request r, Shop.Session session, Customer c, String message) {
        JsonObject reply = ShopServer.result(0, message);
        reply.addProperty("wk_token", session.token);
        reply.addProperty("customer_id", c.customer_id);
        reply.addProperty("firstname", c.firstname);
        reply.addProperty("lastname", c.lastname);
        reply.addProperty("email", c.email);
        reply.addProperty("telephone", c.telephone);
        reply.addProperty("partner", c.seller == 1 ? 1 : 0);
        reply.addProperty("cart_total", session.cartCount());
        return reply;
    }

    static JsonObject login(Request r) {
        Shop.Session session = r.session();
        String email = r.field("username", r.field("email", "")).trim();
        String password = r.field("password", "");
        if (email.isEmpty() || password.isEmpty()) return ShopServer.result(1, "Warning: E-Mail Address and Password are required.");
        Customer c = r.shop.accounts.customerByEmail(email);
        if (c == null || !c.password.equals(password)) return ShopServer.result(1, "Warning: No match for E-Mail Address and/or Password.");
        session.customerId = c.customer_id;
        return loggedIn(r, session, c, "You are now logged in.");
    }

    static JsonObject logout(Request r) {
        Shop.Session session = r.session();
        session.customerId = 0;
        synchronized (session) {
            session.cart.clear();
        }
        return ShopServer.result(0, "You have been logged off your account.");
    }

    static JsonObject registerData(Request r) {
        r.session();
        Accounts a = r.shop.accounts;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("becomeSeller", a.become_seller);
        reply.addProperty("storeCountryId", String.valueOf(a.store_country_id));
        JsonObject data = new JsonObject();
        data.addProperty("title", "Privacy Policy");
        data.addProperty("description", a.agree_text);
        JsonObject agree = new JsonObject();
        agree.add("data", data);
        reply.add("agreeInfo", agree);
        reply.add("countryData", countries(a));
        return reply;
    }

    static JsonArray countries(Accounts a) {
        JsonArray list = new JsonArray();
        for (Accounts.Country country : a.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("country_id", String.valueOf(country.country_id));
            o.addProperty("name", country.name);
            JsonArray zones = new JsonArray();
            for (Accounts.Zone z : country.zones) {
                JsonObject zo = new JsonObject();
                zo.addProperty("zone_id", String.valueOf(z.zone_id));
                zo.addProperty("name", z.name);
                zones.add(zo);
            }
            o.add("zone", zones);
            list.add(o);
        }
        return list;
    }

    /** Name, email, telephone and password rules shared by register and account edit. */
    private static String checkDetails(Request r, Customer self) {
        if (r.field("firstname", "").trim().isEmpty() || r.field("firstname", "").trim().length() > 32) return "First Name must be between 1 and 32 characters!";
        if (r.field("lastname", "").trim().isEmpty() || r.field("lastname", "").trim().length() > 32) return "Last Name must be between 1 and 32 characters!";
        String email = r.field("email", "").trim();
        if (!EMAIL.matcher(email).matches()) return "E-Mail Address does not appear to be valid!";
        Customer other = r.shop.accounts.customerByEmail(email);
        if (other != null && other != self) return "Warning: E-Mail Address is already registered!";
        String telephone = r.field("telephone", "").trim();
        if (telephone.length() < 3 || telephone.length() > 32) return "Telephone must be between 3 and 32 characters!";
        return null;
    }

    static JsonObject addCustomer(Request r) {
        Shop.Session session = r.session();
        Accounts a = r.shop.accounts;
        synchronized (a) {
            String problem = checkDetails(r, null);
            String password = r.field("password", "");
            if (problem == null && (password.length() < 4 || password.length() > 20)) problem = "Password must be between 4 and 20 characters!";
            if (problem == null && !password.equals(r.field("confirm", password))) problem = "Password confirmation does not match password!";
            boolean seller = "1".equals(r.field("tobecomepartner", "0"));
            if (problem == null && seller && r.field("shoppartner", "").trim().isEmpty()) problem = "Shop name is required to become a seller!";
            if (problem != null) return ShopServer.result(1, problem);
            Customer c = new Customer();
            c.customer_id = a.nextCustomerId();
            c.firstname = r.field("firstname", "").trim();
            c.lastname = r.field("lastname", "").trim();
            c.email = r.field("email", "").trim();
            c.telephone = r.field("telephone", "").trim();
            c.password = password;
            c.newsletter = "1".equals(r.field("newsletter", "0")) ? 1 : 0;
            c.seller = seller ? 2 : 0;
            c.shop_name = seller ? r.field("shoppartner", "").trim() : null;
            a.customers.add(c);
            session.customerId = c.customer_id;
            return loggedIn(r, session, c, "Your Account Has Been Created!");
        }
    }

    static JsonObject accountInfo(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("firstname", c.firstname);
        reply.addProperty("lastname", c.lastname);
        reply.addProperty("email", c.email);
        reply.addProperty("telephone", c.telephone);
        return reply;
    }

    static JsonObject editAccountInfo(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        synchronized (r.shop.accounts) {
            String problem = checkDetails(r, c);
            if (problem != null) return ShopServer.result(1, problem);
            c.firstname = r.field("firstname", "").trim();
            c.lastname = r.field("lastname", "").trim();
            c.email = r.field("email", "").trim();
            c.telephone = r.field("telephone", "").trim();
        }
        return ShopServer.result(0, "Success: Your account has been successfully updated.");
    }

    static JsonObject addresses(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        JsonArray list = new JsonArray();
        for (Address a : c.addresses) {
            JsonObject o = new JsonObject();
            o.addProperty("addressId", String.valueOf(a.address_id));
            o.addProperty("value", r.shop.accounts.format(a));
            list.add(o);
        }
        reply.add("addressData", list);
        reply.addProperty("default", String.valueOf(c.default_address_id));
        return reply;
    }

    static JsonObject address(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        Address a = c.address(r.intField("address_id", -1));
        if (a != null) {
            JsonObject o = ShopServer.GSON.toJsonTree(a).getAsJsonObject();
            o.addProperty("default", a.address_id == c.default_address_id);
            reply.add("addressData", o);
        }
        reply.addProperty("storeCountryId", String.valueOf(r.shop.accounts.store_country_id));
        reply.add("countryData", countries(r.shop.accounts));
        return reply;
    }

    /** Adds an address, or changes the one named by address_id. */
    static JsonObject saveAddress(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        Accounts accounts = r.shop.accounts;
        String missing = blank(r, "firstname", "lastname", "address_1", "city");
        if (missing != null) return ShopServer.result(1, "Please fill in " + missing.replace('_', ' ') + ".");
        Accounts.Country country = accounts.country(r.intField("country_id", -1));
        if (country == null) return ShopServer.result(1, "Please select a country!");
        int zoneId = r.intField("zone_id", 0);
        if (!country.zones.isEmpty() && country.zones.stream().noneMatch(z -> z.zone_id == zoneId)) return ShopServer.result(1, "Please select a region / state!");
        synchronized (accounts) {
            boolean edit = r.fields.containsKey("address_id") && !r.field("address_id", "").isEmpty();
            Address a = edit ? c.address(r.intField("address_id", -1)) : new Address();
            if (a == null) return ShopServer.result(1, "Address not found!");
            if (!edit) a.address_id = accounts.nextAddressId();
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

    static JsonObject deleteAddress(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        Address a = c.address(r.intField("address_id", -1));
        if (a == null) return ShopServer.result(1, "Address not found!");
        if (a.address_id == c.default_address_id) return ShopServer.result(1, "Warning: You can not delete your default address!");
        c.addresses.remove(a);
        return ShopServer.result(0, "Your address has been successfully deleted");
    }

    static JsonObject orders(Request r) {
        Shop.Session session = r.session();
        Customer c = customer(r);
        if (c == null) return guest();
        List<Order> mine = new ArrayList<>();
        for (Order o : r.shop.accounts.orders) if (o.customer_id == c.customer_id) mine.add(0, o);
        int limit = Math.max(1, r.intField("limit", 5));
        int page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            Order o = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("order_id", String.valueOf(o.order_id));
            item.addProperty("name", o.firstname + " " + o.lastname);
            item.addProperty("status", r.shop.accounts.status(o.order_status_id));
            item.addProperty("date_added", o.date_added);
            int count = 0;
            for (Accounts.OrderProduct p : o.products) count += p.quantity;
            item.addProperty("products", count);
            item.addProperty("total", r.shop.format(o.total(), session));
            list.add(item);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("orderData", list);
        reply.addProperty("orderTotals", mine.size());
        return reply;
    }

    private static Order myOrder(Request r, Customer c) {
        Order o = r.shop.accounts.order(r.intField("order_id", -1));
        return o != null && o.customer_id == c.customer_id ? o : null;
    }

    static JsonObject orderInfo(Request r) {
        Shop.Session session = r.session();
        Customer c = customer(r);
        if (c == null) return guest();
        Order o = myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("order_id", String.valueOf(o.order_id));
        reply.addProperty("date_added", o.date_added);
        reply.addProperty("status", r.shop.accounts.status(o.order_status_id));
        reply.addProperty("payment_method", o.payment_method);
        reply.addProperty("shipping_method", o.shipping_method);
        reply.addProperty("payment_address", o.payment_address);
        reply.addProperty("shipping_address", o.shipping_address);
        JsonArray products = new JsonArray();
        for (Accounts.OrderProduct p : o.products) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", String.valueOf(p.product_id));
            item.addProperty("name", p.name);
            item.addProperty("model", p.model);
            item.addProperty("quantity", String.valueOf(p.quantity));
            item.addProperty("price", r.shop.format(p.price, session));
            item.addProperty("total", r.shop.format(p.price * p.quantity, session));
            JsonArray options = new JsonArray();
            for (Map<String, String> option : p.options) options.add(ShopServer.GSON.toJsonTree(option));
            item.add("option", options);
            products.add(item);
        }
        reply.add("products", products);
        JsonArray totals = new JsonArray();
        totals.add(total("Sub-Total", r.shop.format(o.subTotal(), session)));
        totals.add(total(o.shipping_method, r.shop.format(o.shipping, session)));
        totals.add(total("Total", r.shop.format(o.total(), session)));
        reply.add("totals", totals);
        reply.add("histories", histories(r, o.history));
        return reply;
    }

    private static JsonObject total(String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("text", text);
        return o;
    }

    private static JsonArray histories(Request r, List<Accounts.History> history) {
        JsonArray list = new JsonArray();
        for (Accounts.History h : history) {
            JsonObject o = new JsonObject();
            o.addProperty("date_added", h.date_added);
            o.addProperty("status", r.shop.accounts.status(h.order_status_id));
            o.addProperty("comment", h.comment);
            list.add(o);
        }
        return list;
    }

    /** Puts the order's products (or the one named by product_id) back into the cart. */
    static JsonObject reorder(Request r) {
        Shop.Session session = r.session();
        Customer c = customer(r);
        if (c == null) return guest();
        Order o = myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        int productId = r.intField("product_id", 0);
        int added = 0;
        synchronized (session) {
            for (Accounts.OrderProduct p : o.products) {
                if (productId != 0 && p.product_id != productId) continue;
                if (r.shop.product(p.product_id) == null) continue;
                session.cart.add(new Shop.CartLine("reorder-" + o.order_id + "-" + p.product_id + "-" + session.cart.size(), p.product_id, p.quantity, new HashMap<>()));
                added++;
            }
        }
        if (added == 0) return ShopServer.result(1, "Warning: The product is no longer available.");
        JsonObject reply = ShopServer.result(0, "Success: You have added the order's products to your shopping cart!");
        reply.addProperty("total", session.cartCount());
        return reply;
    }

    static JsonObject wishlist(Request r) {
        Shop.Session session = r.session();
        Customer c = customer(r);
        if (c == null) return guest();
        JsonArray list = new JsonArray();
        for (int id : c.wishlist) {
            Shop.Product p = r.shop.product(id);
            if (p == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("productId", String.valueOf(p.product_id));
            o.addProperty("name", p.name);
            o.addProperty("model", p.model);
            String image = p.images.isEmpty() ? "" : p.images.get(0);
            o.addProperty("thumb", r.image(image));
            o.addProperty("dominantColor", Placeholder.hex(image));
            o.addProperty("price", r.shop.format(p.price, session));
            o.addProperty("special", p.special != null ? r.shop.amount(p.special, session) : 0);
            o.addProperty("formattedSpecial", p.special != null ? r.shop.format(p.special, session) : "");
            o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
            o.addProperty("hasOption", !p.options.isEmpty());
            o.addProperty("isAr", false);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, list.size() == 0 ? "Your wish list is empty." : "");
        reply.add("wishlistData", list);
        return reply;
    }

    static JsonObject addToWishlist(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null) return ShopServer.result(1, "Product not found!");
        synchronized (c) {
            c.wishlist.add(p.product_id);
        }
        return ShopServer.result(0, "Success: You have added " + p.name + " to your wish list!");
    }

    static JsonObject removeFromWishlist(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        boolean removed;
        synchronized (c) {
            removed = c.wishlist.remove(r.intField("product_id", -1));
        }
        if (!removed) return ShopServer.result(1, "Product is not in your wish list!");
        return ShopServer.result(0, "Success: You have modified your wish list!");
    }

    static JsonObject returns(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        JsonArray list = new JsonArray();
        List<Accounts.Return> newestFirst = new ArrayList<>(r.shop.accounts.returns);
        java.util.Collections.reverse(newestFirst);
        for (Accounts.Return ret : newestFirst) {
            if (ret.customer_id != c.customer_id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("return_id", String.valueOf(ret.return_id));
            o.addProperty("order_id", String.valueOf(ret.order_id));
            o.addProperty("name", ret.firstname + " " + ret.lastname);
            o.addProperty("status", ret.status);
            o.addProperty("date_added", ret.date_added);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("returnData", list);
        return reply;
    }

    static JsonObject returnInfo(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        int id = r.intField("return_id", -1);
        for (Accounts.Return ret : r.shop.accounts.returns) {
            if (ret.return_id != id || ret.customer_id != c.customer_id) continue;
            JsonObject reply = ShopServer.result(0, "");
            reply.addProperty("return_id", String.valueOf(ret.return_id));
            reply.addProperty("order_id", String.valueOf(ret.order_id));
            reply.addProperty("date_added", ret.date_added);
            reply.addProperty("date_ordered", ret.date_ordered);
            reply.addProperty("product", ret.product);
            reply.addProperty("model", ret.model);
            reply.addProperty("quantity", String.valueOf(ret.quantity));
            String reason = "";
            for (Accounts.ReturnReason rr : r.shop.accounts.return_reasons) if (rr.return_reason_id == ret.return_reason_id) reason = rr.name;
            reply.addProperty("reason", reason);
            reply.addProperty("opened", ret.opened == 1 ? "Yes" : "No");
            reply.addProperty("comment", ret.comment);
            JsonArray histories = new JsonArray();
            for (Accounts.History h : ret.history) {
                JsonObject o = new JsonObject();
                o.addProperty("date_added", h.date_added);
                o.addProperty("status", ret.status);
                o.addProperty("comment", h.comment);
                histories.add(o);
            }
            reply.add("histories", histories);
            return reply;
        }
        return ShopServer.result(1, "Return not found!");
    }

    /** What the return form starts with: the customer, the order and product, and the reasons. */
    static JsonObject returnRequest(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        Order o = myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("firstname", c.firstname);
        reply.addProperty("lastname", c.lastname);
        reply.addProperty("email", c.email);
        reply.addProperty("telephone", c.telephone);
        reply.addProperty("order_id", String.valueOf(o.order_id));
        reply.addProperty("date_ordered", o.date_added);
        int productId = r.intField("product_id", -1);
        for (Accounts.OrderProduct p : o.products) {
            if (p.product_id != productId) continue;
            reply.addProperty("product", p.name);
            reply.addProperty("model", p.model);
            reply.addProperty("quantity", String.valueOf(p.quantity));
        }
        JsonArray reasons = new JsonArray();
        for (Accounts.ReturnReason rr : r.shop.accounts.return_reasons) {
            JsonObject ro = new JsonObject();
            ro.addProperty("return_reason_id", String.valueOf(rr.return_reason_id));
            ro.addProperty("name", rr.name);
            reasons.add(ro);
        }
        reply.add("returnReasons", reasons);
        return reply;
    }

    static JsonObject addReturn(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        Accounts accounts = r.shop.accounts;
        String missing = blank(r, "firstname", "lastname", "email", "telephone", "order_id", "product", "model");
        if (missing != null) return ShopServer.result(1, "Please fill in " + missing.replace('_', ' ') + ".");
        if (!EMAIL.matcher(r.field("email", "").trim()).matches()) return ShopServer.result(1, "E-Mail Address does not appear to be valid!");
        Order o = myOrder(r, c);
        if (o == null) return ShopServer.result(1, "Order not found!");
        int reasonId = r.intField("return_reason_id", -1);
        if (accounts.return_reasons.stream().noneMatch(rr -> rr.return_reason_id == reasonId)) return ShopServer.result(1, "You must select a return product reason!");
        int quantity = r.intField("quantity", 0);
        if (quantity < 1) return ShopServer.result(1, "Quantity must be at least 1!");
        synchronized (accounts) {
            Accounts.Return ret = new Accounts.Return();
            ret.return_id = accounts.nextReturnId();
            ret.order_id = o.order_id;
            ret.customer_id = c.customer_id;
            ret.firstname = r.field("firstname", "").trim();
            ret.lastname = r.field("lastname", "").trim();
            ret.email = r.field("email", "").trim();
            ret.telephone = r.field("telephone", "").trim();
            ret.date_ordered = r.field("date_ordered", o.date_added);
            ret.date_added = LocalDate.now().toString();
            ret.product = r.field("product", "");
            ret.model = r.field("model", "");
            ret.quantity = quantity;
            ret.return_reason_id = reasonId;
            ret.opened = "1".equals(r.field("opened", "0")) ? 1 : 0;
            ret.comment = r.field("comment", "");
            ret.status = "Awaiting Products";
            accounts.returns.add(ret);
            JsonObject reply = ShopServer.result(0, "Thank you for submitting your return request. Your request has been sent to the relevant department for processing.");
            reply.addProperty("return_id", String.valueOf(ret.return_id));
            return reply;
        }
    }

    static JsonObject rewardPoints(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        int total = 0;
        JsonArray list = new JsonArray();
        for (Accounts.Reward reward : c.rewards) {
            total += reward.points;
            list.add(ShopServer.GSON.toJsonTree(reward));
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("rewardText", "Your total number of reward points is: " + total);
        reply.addProperty("totalPoints", String.valueOf(total));
        reply.add("rewardData", list);
        return reply;
    }

    static JsonObject transactions(Request r) {
        Shop.Session session = r.session();
        Customer c = customer(r);
        if (c == null) return guest();
        double total = 0;
        JsonArray list = new JsonArray();
        for (Accounts.Transaction t : c.transactions) {
            total += t.amount;
            JsonObject o = new JsonObject();
            o.addProperty("date_added", t.date_added);
            o.addProperty("description", t.description);
            o.addProperty("amount", r.shop.format(t.amount, session));
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("transactionText", "Your current balance is:");
        reply.addProperty("totalBalance", r.shop.format(total, session));
        reply.add("transactionData", list);
        return reply;
    }

    static JsonObject downloads(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        int limit = Math.max(1, r.intField("limit", 5));
        int page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(c.downloads.size(), page * limit); i++) {
            Accounts.Download d = c.downloads.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", String.valueOf(d.order_id));
            o.addProperty("date_added", d.date_added);
            o.addProperty("name", d.name);
            o.addProperty("size", d.size);
            o.addProperty("extension", d.extension);
            o.addProperty("url", r.base + "download/" + d.filename);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("downloadData", list);
        reply.addProperty("downloadsTotal", String.valueOf(c.downloads.size()));
        return reply;
    }

    static JsonObject getNewsletter(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("newsLetter", String.valueOf(c.newsletter));
        return reply;
    }

    static JsonObject setNewsletter(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        String value = r.field("newsletter", "");
        if (!value.equals("0") && !value.equals("1")) return ShopServer.result(1, "Choose yes or no.");
        c.newsletter = Integer.parseInt(value);
        JsonObject reply = ShopServer.result(0, "Success: Your newsletter subscription has been successfully updated!");
        reply.addProperty("newsLetter", value);
        return reply;
    }

    static JsonObject becomeSeller(Request r) {
        Customer c = customer(r);
        if (c == null) return guest();
        if (c.seller == 1) return ShopServer.result(1, "You are already a seller.");
        String shopName = r.field("shop_name", r.field("shoppartner", "")).trim();
        if (shopName.isEmpty()) return ShopServer.result(1, "Shop name is required to become a seller!");
        c.shop_name = shopName;
        c.seller = 2;
        return ShopServer.result(0, "Your request to become a seller has been sent to the shop for approval.");
    }

    static JsonObject contactUs(Request r) {
        r.session();
        String name = r.field("name", "").trim(), email = r.field("email", "").trim(), enquiry = r.field("enquiry", "").trim();
        if (name.length() < 3 || name.length() > 32) return ShopServer.result(1, "Name must be between 3 and 32 characters!");
        if (!EMAIL.matcher(email).matches()) return ShopServer.result(1, "E-Mail Address does not appear to be valid!");
        if (enquiry.length() < 10 || enquiry.length() > 3000) return ShopServer.result(1, "Enquiry must be between 10 and 3000 characters!");
        Accounts.Message m = new Accounts.Message();
        m.name = name;
        m.email = email;
        m.enquiry = enquiry;
        r.shop.accounts.messages.add(m);
        return ShopServer.result(0, "Your enquiry has been successfully sent to the store owner!");
    }

    static JsonObject storeLocation(Request r) {
        r.session();
        JsonObject reply = ShopServer.result(0, "");
        JsonObject info = ShopServer.GSON.toJsonTree(r.shop.accounts.store_info).getAsJsonObject();
        for (String key : info.keySet()) reply.add(key, info.get(key));
        reply.addProperty("image_width", "0");
        reply.addProperty("image_height", "0");
        return reply;
    }

    static JsonObject notifications(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (Accounts.Notification n : r.shop.accounts.notifications) list.add(ShopServer.GSON.toJsonTree(n));
        JsonObject reply = ShopServer.result(0, "");
        reply.add("notificationData", list);
        return reply;
    }
}
