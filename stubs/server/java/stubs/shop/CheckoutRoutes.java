/*
 * Stands in for the shop API's checkout: the steps on checkout/checkout (function "guest": the
 * countries for a guest's address; "shippingMethod": the ways of shipping the cart to an address;
 * "paymentMethod": the ways of paying once shipping is chosen), and checkout/confirmOrder, which
 * turns the cart into an order. The choices are kept on the session. Part of the stand-in server in
 * stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class CheckoutRoutes {
    private CheckoutRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("checkout/checkout", CheckoutRoutes::checkout);
        routes.put("checkout/confirmOrder", CheckoutRoutes::confirmOrder);
    }

    private static JsonObject toCart(String message) {
        JsonObject reply = ShopServer.result(1, message);
        reply.addProperty("redirect", "cart");
        return reply;
    }

    static JsonObject checkout(Request r) {
        Shop.Session session = r.session();
        if (session.cartCount() == 0) return toCart("Your shopping cart is empty!");
        switch (r.field("function", "")) {
            case "guest": return guest(r);
            case "shippingMethod": return shippingMethods(r, session);
            case "paymentMethod": return paymentMethods(r, session);
            default: return ShopServer.result(1, "No such checkout step: " + r.field("function", ""));
        }
    }

    static JsonObject guest(Request r) {
        JsonObject guest = new JsonObject();
        guest.addProperty("countryId", String.valueOf(r.shop.catalog.store_country_id));
        guest.add("countryData", CustomerRoutes.registerData(r).get("countryData"));
        JsonObject reply = ShopServer.result(0, "");
        reply.add("guest", guest);
        return reply;
    }

    /** The shipping methods the cart's total allows, to one of the customer's addresses (a guest names none). */
    static JsonObject shippingMethods(Request r, Shop.Session session) {
        Shop.Customer c = r.shop.customer(session);
        String addressId = r.field("address_id", "");
        if (c != null && c.addresses.stream().noneMatch(a -> String.valueOf(a.address_id).equals(addressId))) {
            return ShopServer.result(1, "Warning: Shipping address required!");
        }
        session.addressId = addressId;
        double subTotal = CartRoutes.subTotal(r, session);
        JsonArray methods = new JsonArray();
        for (Shop.ShippingRate rate : r.shop.catalog.shipping_methods) {
            if (subTotal < rate.min_total) continue;
            String text = r.shop.format(rate.cost, session);
            JsonObject quote = new JsonObject();
            quote.addProperty("code", rate.code + "." + rate.code);
            quote.addProperty("cost", rate.cost);
            quote.addProperty("tax_class_id", "0");
            quote.addProperty("text", text);
            quote.addProperty("title", rate.title);
            JsonArray quotes = new JsonArray();
            quotes.add(quote);
            JsonObject o = new JsonObject();
            o.addProperty("code", rate.code);
            o.addProperty("cost", String.valueOf(rate.cost));
            o.add("quote", quotes);
            o.addProperty("sort_order", String.valueOf(rate.sort_order));
            o.addProperty("tax_class_id", "0");
            o.addProperty("text", text);
            o.addProperty("title", rate.title);
            methods.add(o);
        }
        JsonObject shipping = new JsonObject();
        shipping.addProperty("gdprStatus", 0);
        shipping.addProperty("gdprContent", "");
        shipping.add("shippingMethods", methods);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("shippingMethods", shipping);
        return reply;
    }

    /** The payment methods, once a shipping method the cart allows is chosen. */
    static JsonObject paymentMethods(Request r, Shop.Session session) {
        String code = r.field("shipping_method", "");
        Shop.ShippingRate rate = r.shop.shippingRate(code.contains(".") ? code.substring(0, code.indexOf('.')) : code);
        if (rate == null || CartRoutes.subTotal(r, session) < rate.min_total) return ShopServer.result(1, "Warning: Shipping method required!");
        session.shippingMethod = rate.code;
        session.comment = r.field("comment", "");
        JsonArray list = new JsonArray();
        for (Shop.PaymentMethod m : r.shop.catalog.payment_methods) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", m.title);
            list.add(o);
        }
        JsonObject payment = new JsonObject();
        payment.add("paymentMethods", list);
        String terms = "";
        for (Shop.Information i : r.shop.catalog.information) {
            if (i.information_id == r.shop.catalog.account_terms_id) terms = "I have read and agree to the " + r.shop.text(i.title, session);
        }
        payment.addProperty("textAgreeInfo", terms);
        payment.add("walletSystem", JsonNull.INSTANCE);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("paymentMethods", payment);
        return reply;
    }

    /**
     * Places the session's cart as an order: stock goes down, the cart empties, wallet credit in the
     * cart goes to the customer's wallet, and when the wallet pays, its balance (up to the order's
     * total) is taken. status "0" means the payment was cancelled: no order, the cart stays.
     */
    static JsonObject confirmOrder(Request r) {
        Shop.Session session = r.session();
        if ("0".equals(r.field("status", ""))) return ShopServer.result(1, "Your payment was cancelled; the order was not placed.");
        Shop.Order order = new Shop.Order();
        synchronized (session) {
            if (session.cart.isEmpty()) {
                return toCart("Your shopping cart is empty!");
            }
            for (Shop.CartLine line : session.cart) {
                Shop.Product p = r.shop.product(line.productId);
                if (line.quantity > p.quantity) {
                    return toCart(p.name + " is not available in the desired quantity (" + p.quantity + " in stock).");
                }
            }
            synchronized (r.shop.catalog.orders) {
                order.order_id = r.shop.catalog.orders.stream().mapToInt(o -> o.order_id).max().orElse(0) + 1;
                order.customer_id = session.customerId;
                order.date_added = Shop.today();
                order.status = "Pending";
                Shop.ShippingRate rate = r.shop.shippingRate(session.shippingMethod);
                order.shipping_method = rate == null ? null : rate.title;
                order.shipping = rate == null ? 0 : rate.cost;
                order.payment_method = session.paymentMethod;
                order.comment = r.field("comment", session.comment);
                for (Shop.CartLine line : session.cart) {
                    Shop.Product p = r.shop.product(line.productId);
                    synchronized (p) {
                        p.quantity -= line.quantity;
                        p.sold += line.quantity;
                    }
                    Shop.OrderProduct op = new Shop.OrderProduct();
                    op.product_id = line.productId;
                    op.quantity = line.quantity;
                    op.price = CartRoutes.unitPrice(r.shop, line);
                    order.products.add(op);
                }
                r.shop.catalog.orders.add(order);
            }
            Shop.Customer customer = r.shop.customer(session);
            if (customer != null) {
                synchronized (customer) {
                    double paid = session.useWallet ? Math.min(customer.walletBalance(), r.shop.total(order)) : 0;
                    if (paid > 0) customer.wallet.add(WalletRoutes.entry(order.order_id, -paid, "Paid towards order #" + order.order_id));
                    for (Shop.OrderProduct op : order.products) {
                        if (op.product_id == Shop.WALLET_CREDIT_ID) customer.wallet.add(WalletRoutes.entry(order.order_id, op.price * op.quantity, "Money added, order #" + order.order_id));
                    }
                }
            }
            session.useWallet = false;
            session.cart.clear();
            session.shippingMethod = session.paymentMethod = session.comment = null;
        }
        JsonObject reply = ShopServer.result(0, "");
        JsonObject success = new JsonObject();
        success.addProperty("headingTitle", "Your order has been placed!");
        success.addProperty("textMessage", "Your order #" + order.order_id + " has been successfully processed!");
        reply.add("success", success);
        return reply;
    }

}
