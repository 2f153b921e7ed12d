/*
 * Stands in for the shop API's checkout: the cart's coupon, gift voucher and reward points and the
 * totals they give, emptying the cart, the checkout steps (guest details with countries and zones,
 * shipping methods with their prices to the shipping address, with the payment address chosen,
 * payment methods, confirm: an order made from the cart, keeping who ordered, both addresses, the
 * options chosen and the totals rows shown),
 * placing or cancelling that order (checkout/confirmOrder), and the payment gateway's page
 * (GET /payment/gateway with a success and a cancel link). Part of the stand-in server in
 * stubs/server; the per-session checkout is kept here, countries, customers and the placed orders
 * are the shop's (Shop.catalog).
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

public final class CheckoutRoutes {
    private CheckoutRoutes() {}

    /** The shop's coupons: code -> percent off the sub-total. */
    static final Map<String, Integer> COUPONS = Map.of("2222", 10, "SAVE20", 20);
    /** The shop's gift vouchers: code -> amount (default currency). */
    static final Map<String, Double> VOUCHERS = Map.of("GIFT25", 25.0);
    static final String PAYMENT_GATEWAY = "apgsenangpay";

    /** What a session has chosen on its way through the cart and checkout. */
    static final class Checkout {
        String coupon, voucher;
        Map<String, String> guest;
        Shop.Address address, paymentAddress;
        String shippingMethod, comment = "", paymentMethod;
        Shop.Order pending;
        /** What the wallet pays of the pending order (default currency). */
        double walletUsed;
        /** The reward points asked to be used on the cart. */
        int reward;
    }

    private static final Map<Shop.Session, Checkout> CHECKOUTS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The last order id handed to a confirmed (not yet placed) order, per shop. */
    private static final Map<Shop, Integer> RESERVED = Collections.synchronizedMap(new WeakHashMap<>());

    static Checkout checkout(Shop.Session s) {
        return CHECKOUTS.computeIfAbsent(s, k -> new Checkout());
    }

    static void register(Map<String, Handler> routes) {
        Handler view = routes.get("cart/viewCart"), update = routes.get("cart/updateCart"), remove = routes.get("cart/removeFromCart");
        routes.put("cart/viewCart", r -> withDiscounts(r, view.handle(r)));
        routes.put("cart/updateCart", r -> withDiscounts(r, update.handle(r)));
        routes.put("cart/removeFromCart", r -> withDiscounts(r, remove.handle(r)));
        routes.put("cart/emptyCart", r -> {
            Shop.Session s = r.session();
            synchronized (s) { s.cart.clear(); }
            return withDiscounts(r, view.handle(r));
        });
        routes.put("cart/applyCoupon", r -> {
            String code = r.field("coupon", "");
            if (!COUPONS.containsKey(code)) return ShopServer.result(1, "Warning: Coupon is either invalid, expired or reached its usage limit!");
            checkout(r.session()).coupon = code;
            JsonObject reply = withDiscounts(r, view.handle(r));
            reply.addProperty("message", "Success: Your coupon discount has been applied!");
            return reply;
        });
        routes.put("cart/applyVoucher", r -> {
            String code = r.field("voucher", "");
            if (!VOUCHERS.containsKey(code)) return ShopServer.result(1, "Warning: Gift Voucher is either invalid or the balance has been used up!");
            checkout(r.session()).voucher = code;
            JsonObject reply = withDiscounts(r, view.handle(r));
            reply.addProperty("message", "Success: Your gift voucher discount has been applied!");
            return reply;
        });
        routes.put("cart/applyReward", r -> {
            Shop.Session s = r.session();
            Shop.Customer customer = r.shop.customer(s);
            int points = r.intField("reward", 0), max = pointsTotal(r, s);
            if (points < 1) return ShopServer.result(1, "Warning: Please enter the amount of reward points to use!");
            if (customer == null || points > customer.rewardPoints()) return ShopServer.result(1, "Warning: You don't have " + points + " reward points!");
            if (points > max) return ShopServer.result(1, "Warning: The maximum number of points that can be applied is " + max + "!");
            checkout(s).reward = points;
            JsonObject reply = withDiscounts(r, view.handle(r));
            reply.addProperty("message", "Success: Your reward points discount has been applied!");
            return reply;
        });
        routes.put("checkout/checkout", CheckoutRoutes::checkoutStep);
        routes.put("checkout/confirmOrder", CheckoutRoutes::confirmOrder);
    }

    /** The reward points the cart's products take (each product's points times its quantity). */
    static int pointsTotal(Request r, Shop.Session s) {
        int total = 0;
        synchronized (s) {
            for (Shop.CartLine line : s.cart) total += r.shop.product(line.productId).points * line.quantity;
        }
        return total;
    }

    /** The points applied to the cart, as far as the customer still has them and the cart takes them. */
    static int rewardUsed(Request r, Shop.Session s) {
        Shop.Customer customer = r.shop.customer(s);
        if (customer == null) return 0;
        return Math.min(checkout(s).reward, Math.min(customer.rewardPoints(), pointsTotal(r, s)));
    }

    /**
     * The cart's totals: sub-total, reward points, coupon, voucher, shipping (when given) and total, as
     * [title, amount]. The points take off the products they buy in the share the points used are of the
     * cart's points.
     */
    static List<Object[]> totals(Request r, Shop.Session s, Double shipping, String shippingTitle) {
        Checkout c = checkout(s);
        double sub = CartRoutes.subTotal(r, s), total = sub;
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[] {"Sub-Total", sub});
        int points = rewardUsed(r, s);
        if (points > 0) {
            double off = 0;
            synchronized (s) {
                for (Shop.CartLine line : s.cart) {
                    if (r.shop.product(line.productId).points > 0) off += CartRoutes.unitPrice(r.shop, line) * line.quantity * points / pointsTotal(r, s);
                }
            }
            off = Math.round(off * 100) / 100.0;
            rows.add(new Object[] {"Reward Points (" + points + ")", -off});
            total -= off;
        }
        if (c.coupon != null && sub > 0) {
            double off = Math.round(sub * COUPONS.get(c.coupon)) / 100.0;
            rows.add(new Object[] {"Coupon (" + c.coupon + ")", -off});
            total -= off;
        }
        if (shipping != null) {
            rows.add(new Object[] {shippingTitle, shipping});
            total += shipping;
        }
        if (c.voucher != null && total > 0) {
            double off = Math.min(VOUCHERS.get(c.voucher), total);
            rows.add(new Object[] {"Gift Voucher (" + c.voucher + ")", -off});
            total -= off;
        }
        rows.add(new Object[] {"Total", total});
        return rows;
    }

    static JsonArray totalsJson(Request r, Shop.Session s, List<Object[]> rows) {
        JsonArray a = new JsonArray();
        for (Object[] row : rows) {
            JsonObject t = new JsonObject();
            t.addProperty("title", (String) row[0]);
            t.addProperty("text", r.shop.format((Double) row[1], s));
            a.add(t);
        }
        return a;
    }

    /**
     * A cart reply with the reward points, coupon and voucher taken off its totals; for a customer with
     * points, their points and the most the cart takes.
     */
    static JsonObject withDiscounts(Request r, JsonObject reply) {
        if (!reply.has("products")) return reply;
        Shop.Session s = r.session();
        Checkout c = checkout(s);
        reply.add("totals", totalsJson(r, s, totals(r, s, null, null)));
        reply.addProperty("coupon", c.coupon);
        reply.addProperty("voucher", c.voucher);
        Shop.Customer customer = r.shop.customer(s);
        if (customer != null && customer.rewardPoints() > 0) {
            reply.addProperty("points", customer.rewardPoints());
            reply.addProperty("max_points", pointsTotal(r, s));
            reply.addProperty("reward", rewardUsed(r, s) > 0 ? String.valueOf(rewardUsed(r, s)) : null);
        }
        return reply;
    }

    /** The shipping methods the session's cart allows (its total reaches their minimum): code.code -> rate. */
    static Map<String, Shop.ShippingRate> shippingMethods(Request r, Shop.Session s) {
        Map<String, Shop.ShippingRate> m = new LinkedHashMap<>();
        double subTotal = CartRoutes.subTotal(r, s);
        for (Shop.ShippingRate rate : r.shop.catalog.shipping_methods) {
            if (subTotal >= rate.min_total) m.put(rate.code + "." + rate.code, rate);
        }
        return m;
    }

    static Map<String, String> paymentMethods(Request r) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Shop.PaymentMethod p : r.shop.catalog.payment_methods) m.put(p.code, p.title);
        return m;
    }

    static JsonObject checkoutStep(Request r) {
        Shop.Session s = r.session();
        Checkout c = checkout(s);
        String function = r.field("function", "");
        if (!function.equals("guest") && s.cartCount() == 0) {
            JsonObject reply = ShopServer.result(1, "Your shopping cart is empty!");
            reply.addProperty("redirect", "cart");
            return reply;
        }
        switch (function) {
            case "guest": return guest(r);
            case "guestSave": return guestSave(r, s, c);
            case "shippingMethod": {
                if (s.customerId != 0) {
                    int id = r.intField("address_id", -1), paymentId = r.intField("payment_address_id", id);
                    Shop.Address address = r.shop.customer(s).addresses.stream().filter(a -> a.address_id == id).findFirst().orElse(null);
                    Shop.Address payment = r.shop.customer(s).addresses.stream().filter(a -> a.address_id == paymentId).findFirst().orElse(null);
                    if (address == null || payment == null) return ShopServer.result(1, "Warning: Address not found!");
                    c.address = address;
                    c.paymentAddress = payment;
                } else if (c.guest == null) {
                    return ShopServer.result(1, "Warning: Enter your details first!");
                }
                return shippingReply(r, s);
            }
            case "paymentMethod": {
                String code = r.field("shipping_method", "");
                if (!shippingMethods(r, s).containsKey(code)) return ShopServer.result(1, "Warning: Shipping method required!");
                c.shippingMethod = code;
                c.comment = r.field("comment", "");
                JsonObject methods = new JsonObject();
                String terms = "";
                for (Shop.Information i : r.shop.catalog.information) {
                    if (i.information_id == r.shop.catalog.account_terms_id) terms = "I have read and agree to the " + r.shop.text(i.title, s);
                }
                methods.addProperty("textAgreeInfo", terms);
                methods.add("walletSystem", WalletRoutes.paymentOption(r, s));
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : paymentMethods(r).entrySet()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("code", e.getKey());
                    m.addProperty("title", e.getValue());
                    list.add(m);
                }
                methods.add("paymentMethods", list);
                JsonObject reply = ShopServer.result(0, "");
                reply.add("paymentMethods", methods);
                return reply;
            }
            case "confirm": return confirm(r, s, c);
            default: return ShopServer.result(1, "Unknown checkout step: " + function);
        }
    }

    static JsonObject guest(Request r) {
        r.session();
        JsonArray countries = new JsonArray();
        for (Shop.Country c : r.shop.catalog.countries) {
            JsonObject country = new JsonObject();
            country.addProperty("country_id", String.valueOf(c.country_id));
            country.addProperty("name", c.name);
            JsonArray zones = new JsonArray();
            for (Shop.Zone z : c.zones) {
                JsonObject zone = new JsonObject();
                zone.addProperty("zone_id", String.valueOf(z.zone_id));
                zone.addProperty("name", z.name);
                zones.add(zone);
            }
            country.add("zone", zones);
            countries.add(country);
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("countryId", String.valueOf(r.shop.catalog.store_country_id));
        guest.add("countryData", countries);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("guest", guest);
        return reply;
    }

    /** The guest's details, checked as the shop checks them; the reply offers the shipping methods. */
    static JsonObject guestSave(Request r, Shop.Session s, Checkout c) {
        String first = r.field("firstname", "").trim(), last = r.field("lastname", "").trim();
        String email = r.field("email", "").trim(), phone = r.field("telephone", "").trim();
        String address = r.field("address_1", "").trim(), city = r.field("city", "").trim();
        Shop.Country country = r.shop.country(r.intField("country_id", -1));
        int zone = r.intField("zone_id", 0);
        String error = null;
        if (first.isEmpty() || first.length() > 32) error = "First Name must be between 1 and 32 characters!";
        else if (last.isEmpty() || last.length() > 32) error = "Last Name must be between 1 and 32 characters!";
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error = "E-Mail Address does not appear to be valid!";
        else if (phone.length() < 3 || phone.length() > 32) error = "Telephone must be between 3 and 32 characters!";
        else if (address.length() < 3 || address.length() > 128) error = "Address 1 must be between 3 and 128 characters!";
        else if (city.length() < 2 || city.length() > 128) error = "City must be between 2 and 128 characters!";
        else if (country == null) error = "Please select a country!";
        else if (!country.zones.isEmpty() && country.zones.stream().noneMatch(z -> z.zone_id == zone)) error = "Please select a region / state!";
        if (error != null) return ShopServer.result(1, error);
        c.guest = new LinkedHashMap<>(r.fields);
        c.guest.remove("wk_token");
        return shippingReply(r, s);
    }

    static JsonObject shippingReply(Request r, Shop.Session s) {
        JsonArray methods = new JsonArray();
        for (Map.Entry<String, Shop.ShippingRate> e : shippingMethods(r, s).entrySet()) {
            Shop.ShippingRate rate = e.getValue();
            String text = r.shop.format(rate.cost, s);
            JsonObject quote = new JsonObject();
            quote.addProperty("code", e.getKey());
            quote.addProperty("cost", rate.cost);
            quote.addProperty("tax_class_id", "0");
            quote.addProperty("text", text);
            quote.addProperty("title", rate.title);
            JsonArray quotes = new JsonArray();
            quotes.add(quote);
            JsonObject method = new JsonObject();
            method.addProperty("code", rate.code);
            method.addProperty("cost", String.valueOf(rate.cost));
            method.add("quote", quotes);
            method.addProperty("sort_order", String.valueOf(rate.sort_order));
            method.addProperty("tax_class_id", "0");
            method.addProperty("text", text);
            method.addProperty("title", rate.title);
            methods.add(method);
        }
        JsonObject shipping = new JsonObject();
        shipping.addProperty("gdprStatus", 0);
        shipping.addProperty("gdprContent", "");
        shipping.add("shippingMethods", methods);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("shippingMethods", shipping);
        return reply;
    }

    /** What the session's order comes to before the wallet: cart, coupon, voucher and the chosen shipping. */
    static double due(Request r, Shop.Session s) {
        Shop.ShippingRate ship = checkout(s).shippingMethod == null ? null : shippingMethods(r, s).get(checkout(s).shippingMethod);
        List<Object[]> rows = totals(r, s, ship == null ? null : (double) ship.cost, ship == null ? null : ship.title);
        return (Double) rows.get(rows.size() - 1)[1];
    }

    /**
     * Makes the session's pending order from its cart (replacing an earlier pending one). With the
     * wallet (wallet "true", or useWallet before) the wallet pays what it can; no other payment
     * method is needed when it pays all.
     */
    static JsonObject confirm(Request r, Shop.Session s, Checkout c) {
        String payment = r.field("payment_method", "");
        Shop.Customer customer = r.shop.customer(s);
        if (r.fields.containsKey("wallet")) s.useWallet = r.field("wallet", "").equals("true");
        boolean wallet = s.useWallet && WalletRoutes.usable(s, customer);
        if (c.shippingMethod == null) return ShopServer.result(1, "Warning: Shipping method required!");
        Shop.ShippingRate ship = shippingMethods(r, s).get(c.shippingMethod);
        if (ship == null) return ShopServer.result(1, "Warning: Shipping method required!");
        List<Object[]> rows = totals(r, s, (double) ship.cost, ship.title);
        double due = (Double) rows.get(rows.size() - 1)[1];
        double used = wallet ? Math.min(customer.walletBalance(), due) : 0;
        boolean paysAll = wallet && used >= due - 1e-9;
        if (!paysAll && !paymentMethods(r).containsKey(payment)) return ShopServer.result(1, "Warning: Payment method required!");
        if (!r.field("agree", "").equals("1") && !r.field("agree", "").equals("true")) {
            return ShopServer.result(1, "Warning: You must agree to the Terms & Conditions!");
        }
        c.paymentMethod = paysAll ? "wallet" : payment;
        c.walletUsed = used;
        if (used > 0) {
            rows.add(rows.size() - 1, new Object[] {"Wallet", -used});
            rows.set(rows.size() - 1, new Object[] {"Total", due - used});
        }
        String paymentTitle = paysAll ? "Wallet" : paymentMethods(r).get(payment);
        if (!r.field("comment", "").isEmpty()) c.comment = r.field("comment", "");
        Shop.Order order = new Shop.Order();
        synchronized (RESERVED) {
            int last = 0;
            for (Shop.Order o : r.shop.catalog.orders) last = Math.max(last, o.order_id);
            order.order_id = Math.max(last + 1, RESERVED.getOrDefault(r.shop, 0) + 1);
            RESERVED.put(r.shop, order.order_id);
        }
        order.customer_id = s.customerId;
        if (customer != null) {
            order.firstname = customer.firstname;
            order.lastname = customer.lastname;
            order.email = customer.email;
            order.telephone = customer.telephone;
            order.payment_address = copy(c.paymentAddress);
            order.shipping_address = copy(c.address);
        } else if (c.guest != null) {
            order.firstname = c.guest.get("firstname");
            order.lastname = c.guest.get("lastname");
            order.email = c.guest.get("email");
            order.telephone = c.guest.get("telephone");
            order.payment_address = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(c.guest), Shop.Address.class);
            order.shipping_address = copy(order.payment_address);
        }
        order.date_added = java.time.LocalDate.now().toString();
        order.payment_method = paymentTitle;
        order.shipping_method = ship.title;
        order.shipping = ship.cost;
        order.totals = new LinkedHashMap<>();
        for (Object[] row : rows) order.totals.put((String) row[0], (Double) row[1]);
        order.comment = c.comment;
        JsonArray products = new JsonArray();
        synchronized (s) {
            for (Shop.CartLine line : s.cart) {
                Shop.Product p = r.shop.product(line.productId);
                Shop.OrderProduct op = new Shop.OrderProduct();
                op.product_id = p.product_id;
                op.quantity = line.quantity;
                op.price = CartRoutes.unitPrice(r.shop, line);
                op.options.putAll(line.options);
                order.products.add(op);
                JsonObject o = new JsonObject();
                o.addProperty("name", p.name);
                o.addProperty("model", p.model);
                o.addProperty("quantity", String.valueOf(line.quantity));
                o.addProperty("price", r.shop.format(op.price, s));
                o.addProperty("total", r.shop.format(op.price * line.quantity, s));
                products.add(o);
            }
        }
        c.pending = order;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("order_id", String.valueOf(order.order_id));
        reply.add("products", products);
        reply.add("totals", totalsJson(r, s, rows));
        reply.addProperty("payment_method", paymentTitle);
        if (!paysAll && payment.equals(PAYMENT_GATEWAY)) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("redirectURL", r.base + "payment/gateway?order_id=" + order.order_id + "&amp;token=" + s.token);
            gateway.addProperty("success", "payment/success");
            gateway.addProperty("cancel", "payment/cancel");
            reply.add("apgsenangpay", gateway);
        }
        return reply;
    }

    /**
     * Places the session's pending order ("1" from the gateway's success page, or its order id), or
     * cancels it ("0", the gateway's cancel page). Placing empties the cart; an order is placed once.
     */
    static JsonObject confirmOrder(Request r) {
        Shop.Session s = r.session();
        Checkout c = checkout(s);
        String orderId = r.field("status", r.field("order_id", ""));
        Shop.Order order = c.pending;
        if (order == null || !(orderId.isEmpty() || orderId.equals("1") || orderId.equals("0") || orderId.equals(String.valueOf(order.order_id)))) {
            return ShopServer.result(1, "Warning: There is no order to confirm!");
        }
        c.pending = null;
        order.comment = c.comment;
        if (orderId.equals("0")) {
            order.status = "Canceled";
            r.shop.catalog.orders.add(order);
            return ShopServer.result(1, "Your payment was cancelled, so order #" + order.order_id + " was not placed.");
        }
        synchronized (s) {
            for (Shop.CartLine line : s.cart) {
                Shop.Product p = r.shop.product(line.productId);
                if (line.quantity > p.quantity) {
                    JsonObject reply = ShopServer.result(1, p.name + " is not available in the desired quantity (" + p.quantity + " in stock).");
                    reply.addProperty("redirect", "cart");
                    return reply;
                }
            }
            for (Shop.CartLine line : s.cart) {
                Shop.Product p = r.shop.product(line.productId);
                synchronized (p) {
                    p.quantity -= line.quantity;
                    p.sold += line.quantity;
                }
            }
            order.status = "Pending";
            r.shop.catalog.orders.add(order);
            Shop.Customer customer = r.shop.customer(s);
            if (customer != null) {
                int points = rewardUsed(r, s);
                synchronized (customer) {
                    if (points > 0) {
                        Shop.Reward used = new Shop.Reward();
                        used.date_added = order.date_added;
                        used.description = "Order #" + order.order_id;
                        used.points = -points;
                        customer.rewards.add(used);
                    }
                    double paid = Math.min(customer.walletBalance(), c.walletUsed);
                    if (paid > 0) customer.wallet.add(WalletRoutes.entry(order.order_id, -paid, "Paid towards order #" + order.order_id));
                    for (Shop.OrderProduct op : order.products) {
                        if (op.product_id == Shop.WALLET_CREDIT_ID) customer.wallet.add(WalletRoutes.entry(order.order_id, op.price * op.quantity, "Money added, order #" + order.order_id));
                    }
                }
            }
            s.useWallet = false;
            c.walletUsed = 0;
            s.cart.clear();
        }
        c.coupon = null;
        c.voucher = null;
        c.reward = 0;
        c.shippingMethod = null;
        c.paymentMethod = null;
        JsonObject success = new JsonObject();
        success.addProperty("headingTitle", "Your order has been placed!");
        success.addProperty("textMessage", "<p>Your order #" + order.order_id + " has been successfully processed!</p>"
                + "<p>Thank you for shopping with us online!</p>");
        JsonObject reply = ShopServer.result(0, "");
        reply.add("success", success);
        return reply;
    }

    /** The address as it is now, kept on the order whatever later becomes of the address book. */
    static Shop.Address copy(Shop.Address a) {
        return a == null ? null : ShopServer.GSON.fromJson(ShopServer.GSON.toJson(a), Shop.Address.class);
    }

    /** The gateway's page: the order's amount with a link that pays and one that cancels. */
    static String gatewayPage(String base, String query) {
        String order = query == null ? "" : query.replaceAll(".*order_id=([0-9]+).*", "$1");
        return "<html><body><h3>senangPay</h3><p>Order #" + order + "</p>"
                + "<p><a href=\"" + base + "payment/success?order_id=" + order + "\">Pay now</a></p>"
                + "<p><a href=\"" + base + "payment/cancel?order_id=" + order + "\">Cancel</a></p></body></html>";
    }
}
