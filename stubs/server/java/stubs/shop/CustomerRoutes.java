/*
 * Stands in for the shop API's customer routes: log in, registration data, address book, wishlist,
 * newsletter, downloads, store credit (transactions), reward points, orders, returns, and the
 * delivery tracking of an order. All but login and registration data need a logged-in session. Part of the stand-in
 * server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class CustomerRoutes {
    private CustomerRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("customer/customerLogin", CustomerRoutes::login);
        routes.put("customer/getRegisterData", CustomerRoutes::registerData);
        routes.put("customer/getAddress", CustomerRoutes::addresses);
        routes.put("customer/deleteAddress", CustomerRoutes::deleteAddress);
        routes.put("customer/getWishlist", CustomerRoutes::wishlist);
        routes.put("customer/getNewsletter", CustomerRoutes::newsletter);
        routes.put("customer/setNewsletter", CustomerRoutes::setNewsletter);
        routes.put("customer/getDownloads", CustomerRoutes::downloads);
        routes.put("customer/getTransactions", CustomerRoutes::transactions);
        routes.put("customer/getRewardPoints", CustomerRoutes::rewardPoints);
        routes.put("customer/getOrders", CustomerRoutes::orders);
        routes.put("customer/getReturns", CustomerRoutes::returns);
        routes.put("customer/getReturnInfo", CustomerRoutes::returnInfo);
        routes.put("customer/getReturnForm", CustomerRoutes::returnForm);
        routes.put("customer/addReturn", CustomerRoutes::addReturn);
        routes.put("deliveryboy/getLocation", CustomerRoutes::deliveryLocation);
    }

    private static JsonObject guest() {
        return ShopServer.result(1, "Please log in to your account.");
    }

    /** The part of a list a page shows (page from 1). */
    private static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    static JsonObject login(Request r) {
        Shop.Session session = r.session();
        if (!r.shop.login(session, r.field("email", ""), r.field("password", ""))) {
            return ShopServer.result(1, "Warning: No match for E-Mail Address and/or Password.");
        }
        Shop.Customer c = r.shop.customer(session);
        JsonObject reply = ShopServer.result(0, "You are logged in.");
        reply.addProperty("customer_id", String.valueOf(c.customer_id));
        reply.addProperty("firstname", c.firstname);
        reply.addProperty("lastname", c.lastname);
        reply.addProperty("email", c.email);
        reply.addProperty("cartCount", session.cartCount());
        reply.addProperty("partner", c.seller_shop != null ? 1 : 0);
        return reply;
    }

    static JsonObject registerData(Request r) {
        Shop.Session session = r.session();
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("becomeSeller", false);
        reply.addProperty("storeCountryId", String.valueOf(r.shop.catalog.store_country_id));
        JsonObject agreeInfo = new JsonObject(), data = new JsonObject();
        for (Shop.Information i : r.shop.catalog.information) {
            if (i.information_id != r.shop.catalog.account_terms_id) continue;
            data.addProperty("title", r.shop.text(i.title, session));
            data.addProperty("description", i.description);
        }
        agreeInfo.add("data", data);
        reply.add("agreeInfo", agreeInfo);
        JsonArray countries = new JsonArray();
        for (Shop.Country c : r.shop.catalog.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("country_id", String.valueOf(c.country_id));
            o.addProperty("name", c.name);
            JsonArray zones = new JsonArray();
            for (Shop.Zone z : c.zones) {
                JsonObject zo = new JsonObject();
                zo.addProperty("name", z.name);
                zo.addProperty("zone_id", String.valueOf(z.zone_id));
                zones.add(zo);
            }
            o.add("zone", zones);
            countries.add(o);
        }
        reply.add("countryData", countries);
        return reply;
    }

    /** An address on one line, as the address book lists it. */
    static String oneLine(Request r, Shop.Address a) {
        Shop.Country country = r.shop.country(a.country_id);
        String zone = "";
        if (country != null) for (Shop.Zone z : country.zones) if (z.zone_id == a.zone_id) zone = z.name;
        StringBuilder line = new StringBuilder(a.firstname + " " + a.lastname);
        for (String part : new String[] {a.company, a.address_1, a.address_2, a.city + " " + a.postcode, zone, country == null ? "" : country.name}) {
            if (part != null && !part.isBlank()) line.append(", ").append(part.trim());
        }
        return line.toString();
    }

    static JsonObject addresses(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        JsonArray list = new JsonArray();
        synchronized (c) {
            for (Shop.Address a : c.addresses) {
                JsonObject o = new JsonObject();
                o.addProperty("addressId", String.valueOf(a.address_id));
                o.addProperty("value", oneLine(r, a));
                list.add(o);
            }
        }
        JsonObject reply = ShopServer.result(0, list.size() == 0 ? "You have no addresses in your account." : "");
        reply.add("addressData", list);
        reply.addProperty("default", String.valueOf(c.default_address_id));
        return reply;
    }

    static JsonObject deleteAddress(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        int id = r.intField("address_id", -1);
        synchronized (c) {
            if (c.addresses.stream().noneMatch(a -> a.address_id == id)) return ShopServer.result(1, "No such address.");
            if (c.addresses.size() == 1) return ShopServer.result(1, "Warning: You must have at least one address!");
            if (c.default_address_id == id) return ShopServer.result(1, "Warning: You can not delete your default address!");
            c.addresses.removeIf(a -> a.address_id == id);
        }
        return ShopServer.result(0, "Your address has been successfully deleted");
    }

    static JsonObject wishlist(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        JsonArray list = new JsonArray();
        for (int id : new ArrayList<>(c.wishlist)) {
            Shop.Product p = r.shop.product(id);
            if (p == null) continue;
            JsonObject o = CommonRoutes.productCard(r, session, p);
            o.remove("wishlist_status");
            o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
            o.addProperty("model", p.model);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, list.size() == 0 ? "Your wish list is empty." : "");
        // An empty wish list goes without the list: the app shows its empty state for a missing one.
        if (list.size() > 0) reply.add("wishlistData", list);
        return reply;
    }

    static JsonObject newsletter(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("newsLetter", c.newsletter ? "1" : "0");
        return reply;
    }

    static JsonObject setNewsletter(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        String value = r.field("newsletter", "");
        if (!value.equals("0") && !value.equals("1")) return ShopServer.result(1, "Choose yes or no.");
        c.newsletter = value.equals("1");
        JsonObject reply = ShopServer.result(0, "Success: Your newsletter subscription has been successfully updated!");
        reply.addProperty("newsLetter", value);
        return reply;
    }

    /** The files of the customer's completed orders, newest order first, one page of them. */
    static JsonObject downloads(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        List<JsonObject> all = new ArrayList<>();
        for (Shop.Order o : r.shop.catalog.orders) {
            if (o.customer_id != c.customer_id || !"Complete".equals(o.status)) continue;
            for (Shop.Download d : o.downloads) {
                JsonObject item = new JsonObject();
                item.addProperty("name", d.name);
                item.addProperty("order_id", String.valueOf(o.order_id));
                item.addProperty("size", d.size);
                item.addProperty("url", r.base + "download/" + o.order_id + "/" + d.filename);
                item.addProperty("date_added", o.date_added);
                item.addProperty("extension", d.filename.substring(d.filename.lastIndexOf('.') + 1));
                all.add(0, item);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : page(all, r.intField("page", 1), Math.max(1, r.intField("limit", 10)))) list.add(item);
        JsonObject reply = ShopServer.result(0, all.isEmpty() ? "You have not made any previous downloadable orders!" : "");
        reply.add("downloadData", list);
        reply.addProperty("downloadsTotal", String.valueOf(all.size()));
        return reply;
    }

    static JsonObject transactions(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        double balance = 0;
        for (Shop.Transaction t : c.transactions) balance += t.amount;
        JsonArray list = new JsonArray();
        for (Shop.Transaction t : page(c.transactions, r.intField("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("date_added", t.date_added);
            o.addProperty("description", t.description);
            o.addProperty("amount", r.shop.format(t.amount, session));
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("transactionText", "Your current balance is:");
        reply.addProperty("totalBalance", r.shop.format(balance, session));
        reply.add("transactionData", list);
        return reply;
    }

    static JsonObject rewardPoints(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        int total = c.rewardPoints();
        JsonArray list = new JsonArray();
        for (Shop.Reward p : page(c.rewards, r.intField("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("date_added", p.date_added);
            o.addProperty("description", p.description);
            o.addProperty("points", String.valueOf(p.points));
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("rewardText", "Your total number of reward points is:");
        reply.addProperty("totalPoints", String.valueOf(total));
        reply.add("rewardData", list);
        return reply;
    }

    /** Where the delivery of one of the customer's orders has been, newest point (where it is now) first. */
    static JsonObject deliveryLocation(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        int id = r.intField("order_id", -1);
        for (Shop.Order o : r.shop.catalog.orders) {
            if (o.order_id != id || o.customer_id != c.customer_id) continue;
            JsonArray track = new JsonArray();
            for (int i = o.track.size() - 1; i >= 0; i--) { // the track is kept oldest first
                Shop.Point p = o.track.get(i);
                JsonObject point = new JsonObject();
                point.addProperty("lat", String.valueOf(p.lat));
                point.addProperty("lon", String.valueOf(p.lon));
                track.add(point);
            }
            JsonObject reply = ShopServer.result(o.track.isEmpty() ? 1 : 0, o.track.isEmpty() ? "This order is not out for delivery." : "");
            reply.add("track", track);
            return reply;
        }
        return ShopServer.result(1, "Order not found!");
    }

    /** The customer's orders, newest first, ten a page. */
    static JsonObject orders(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        List<Shop.Order> mine = new ArrayList<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) if (o.customer_id == c.customer_id) mine.add(0, o);
        }
        JsonArray list = new JsonArray();
        for (Shop.Order o : page(mine, r.intField("page", 1), 10)) {
            JsonObject item = new JsonObject();
            item.addProperty("orderId", String.valueOf(o.order_id));
            item.addProperty("name", o.shipping_address == null ? c.firstname + " " + c.lastname : oneLine(r, o.shipping_address));
            item.addProperty("status", o.status);
            item.addProperty("dateAdded", o.date_added);
            item.addProperty("products", String.valueOf(o.products.stream().mapToInt(op -> op.quantity).sum()));
            item.addProperty("total", r.shop.format(r.shop.total(o), session));
            list.add(item);
        }
        JsonObject reply = ShopServer.result(0, mine.isEmpty() ? "You have not made any previous orders!" : "");
        reply.add("orderData", list);
        reply.addProperty("orderTotals", String.valueOf(mine.size()));
        return reply;
    }

    private static String reasonName(Request r, int id) {
        for (Shop.ReturnReason reason : r.shop.catalog.return_reasons) if (reason.return_reason_id == id) return reason.name;
        return null;
    }

    static JsonObject returns(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (r.shop.catalog.returns) {
            for (Shop.ProductReturn ret : r.shop.catalog.returns) {
                if (ret.customer_id != c.customer_id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("returnId", String.valueOf(ret.return_id));
                o.addProperty("orderId", String.valueOf(ret.order_id));
                o.addProperty("name", c.firstname + " " + c.lastname);
                o.addProperty("status", ret.status);
                o.addProperty("dateAdded", ret.date_added);
                mine.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject reply = ShopServer.result(0, list.size() == 0 ? "You have not made any previous returns!" : "");
        reply.add("returnData", list);
        return reply;
    }

    static JsonObject returnInfo(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        int id = r.intField("return_id", -1);
        synchronized (r.shop.catalog.returns) {
            for (Shop.ProductReturn ret : r.shop.catalog.returns) {
                if (ret.return_id != id || ret.customer_id != c.customer_id) continue;
                Shop.Product p = r.shop.product(ret.product_id);
                Shop.Order order = r.shop.order(ret.order_id);
                JsonObject reply = ShopServer.result(0, "");
                reply.addProperty("returnId", String.valueOf(ret.return_id));
                reply.addProperty("orderId", String.valueOf(ret.order_id));
                reply.addProperty("dateAdded", ret.date_added);
                reply.addProperty("dateOrdered", ret.date_ordered != null ? ret.date_ordered : order == null ? "" : order.date_added);
                reply.addProperty("product", ret.product != null ? ret.product : p == null ? "" : p.name);
                reply.addProperty("model", ret.model != null ? ret.model : p == null ? "" : p.model);
                reply.addProperty("quantity", String.valueOf(ret.quantity));
                reply.addProperty("reason", reasonName(r, ret.return_reason_id));
                reply.addProperty("opened", ret.opened ? "Yes" : "No");
                reply.addProperty("comment", ret.comment);
                JsonArray histories = new JsonArray();
                for (Shop.History h : ret.histories) {
                    JsonObject o = new JsonObject();
                    o.addProperty("dateAdded", h.date_added);
                    o.addProperty("status", h.status);
                    o.addProperty("comment", h.comment);
                    histories.add(o);
                }
                reply.add("histories", histories);
                return reply;
            }
        }
        return ShopServer.result(1, "Return not found!");
    }

    /** The reasons a return may give, for a product of one of the customer's orders. */
    static JsonObject returnForm(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        Shop.Order order = r.shop.order(r.intField("order_id", -1));
        int productId = r.intField("product_id", -1);
        if (order == null || order.customer_id != c.customer_id) return ShopServer.result(1, "Order not found!");
        if (order.products.stream().noneMatch(op -> op.product_id == productId)) return ShopServer.result(1, "That product is not in this order.");
        JsonArray reasons = new JsonArray();
        for (Shop.ReturnReason reason : r.shop.catalog.return_reasons) {
            JsonObject o = new JsonObject();
            o.addProperty("returnReasonId", String.valueOf(reason.return_reason_id));
            o.addProperty("name", reason.name);
            reasons.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("returnReasons", reasons);
        return reply;
    }

    /** Files a return request after the checks of the shop's return form. */
    static JsonObject addReturn(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        String first = r.field("firstname", "").trim(), last = r.field("lastname", "").trim(), email = r.field("email", "").trim();
        String telephone = r.field("telephone", "").trim(), product = r.field("product", "").trim(), model = r.field("model", "").trim();
        Shop.Order order = r.shop.order(r.intField("order_id", -1));
        int reason = r.intField("return_reason_id", -1), quantity = r.intField("quantity", 1);
        if (first.isEmpty() || first.length() > 32) return ShopServer.result(1, "First Name must be between 1 and 32 characters!");
        if (last.isEmpty() || last.length() > 32) return ShopServer.result(1, "Last Name must be between 1 and 32 characters!");
        if (!Shop.isEmail(email)) return ShopServer.result(1, "E-Mail Address does not appear to be valid!");
        if (telephone.length() < 3 || telephone.length() > 32) return ShopServer.result(1, "Telephone must be between 3 and 32 characters!");
        if (order == null || order.customer_id != c.customer_id) return ShopServer.result(1, "Order ID required!");
        if (product.isEmpty() || model.isEmpty()) return ShopServer.result(1, "Product Name and Product Code required!");
        if (reasonName(r, reason) == null) return ShopServer.result(1, "You must select a return product reason!");
        Shop.ProductReturn ret = new Shop.ProductReturn();
        ret.order_id = order.order_id;
        ret.customer_id = c.customer_id;
        for (Shop.OrderProduct op : order.products) {
            if (r.shop.product(op.product_id).model.equalsIgnoreCase(model)) ret.product_id = op.product_id;
        }
        ret.quantity = Math.max(1, quantity);
        ret.return_reason_id = reason;
        ret.opened = "1".equals(r.field("opened", "0"));
        ret.firstname = first;
        ret.lastname = last;
        ret.email = email;
        ret.telephone = telephone;
        ret.product = product;
        ret.model = model;
        ret.date_ordered = r.field("date_ordered", order.date_added);
        ret.comment = r.field("comment", "");
        ret.date_added = Shop.today();
        ret.status = "Pending";
        Shop.History history = new Shop.History();
        history.date_added = ret.date_added;
        history.status = ret.status;
        history.comment = "";
        ret.histories.add(history);
        synchronized (r.shop.catalog.returns) {
            ret.return_id = r.shop.catalog.returns.stream().mapToInt(x -> x.return_id).max().orElse(0) + 1;
            r.shop.catalog.returns.add(ret);
        }
        return ShopServer.result(0, "Thank you for submitting your return request. Your request has been sent to the relevant department for processing.");
    }
}
