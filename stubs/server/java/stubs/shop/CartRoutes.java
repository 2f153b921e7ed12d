/*
 * Stands in for the shop API's cart routes: add a product (with its options) to the session's
 * cart, view it with prices in the session's currency, change a line's quantity, remove a line.
 * Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class CartRoutes {
    private CartRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("cart/addToCart", CartRoutes::addToCart);
        routes.put("cart/viewCart", CartRoutes::viewCart);
        routes.put("cart/updateCart", CartRoutes::updateCart);
        routes.put("cart/removeFromCart", CartRoutes::removeFromCart);
    }

    /** The options a request chose: a JSON object in "option" (a checkbox's values an array, kept comma-separated), or fields option[<id>]. */
    private static Map<String, String> options(Request r) {
        Map<String, String> chosen = new TreeMap<>();
        String json = r.field("option", "");
        if (json.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                    List<String> values = new ArrayList<>();
                    if (e.getValue().isJsonArray()) for (JsonElement v : e.getValue().getAsJsonArray()) values.add(v.getAsString());
                    else values.add(e.getValue().getAsString());
                    chosen.put(e.getKey(), String.join(",", values));
                }
            } catch (RuntimeException malformed) {
                // taken as no options: the required ones are then reported missing
            }
        }
        for (Map.Entry<String, String> f : r.fields.entrySet()) {
            if (f.getKey().startsWith("option[") && f.getKey().endsWith("]")) {
                chosen.put(f.getKey().substring(7, f.getKey().length() - 1), f.getValue());
            }
        }
        chosen.values().removeIf(String::isEmpty);
        return chosen;
    }

    private static Shop.OptionValue value(Shop.Option option, String chosen) {
        for (Shop.OptionValue v : option.values) if (String.valueOf(v.product_option_value_id).equals(chosen)) return v;
        return null;
    }

    /** The values chosen of an option (a checkbox's several); null when one of them is no value of the option. */
    private static List<Shop.OptionValue> values(Shop.Option option, String chosen) {
        List<Shop.OptionValue> list = new ArrayList<>();
        if (chosen == null) return list;
        for (String id : chosen.split(",")) {
            Shop.OptionValue v = value(option, id);
            if (v == null) return null;
            list.add(v);
        }
        return list;
    }

    /** The unit price of a line: its set price, or the product's price (or special) plus its chosen option values. */
    static double unitPrice(Shop shop, Shop.CartLine line) {
        if (line.price != null) return line.price;
        Shop.Product p = shop.product(line.productId);
        Map<String, String> chosen = line.options;
        double price = p.finalPrice();
        for (Shop.Option o : p.options) {
            List<Shop.OptionValue> values = values(o, chosen.get(String.valueOf(o.product_option_id)));
            if (values != null) for (Shop.OptionValue v : values) price += v.price;
        }
        return price;
    }

    static JsonObject addToCart(Request r) {
        Shop.Session session = r.session();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null || p == r.shop.walletCredit) return ShopServer.result(1, "Product not found!");
        int quantity = r.intField("quantity", 1);
        if (quantity < 1) return ShopServer.result(1, "Quantity must be at least 1.");
        Map<String, String> chosen = options(r);
        for (Shop.Option o : p.options) {
            String id = String.valueOf(o.product_option_id);
            if (o.required && !chosen.containsKey(id)) return ShopServer.result(1, o.name + " required!");
            if (chosen.containsKey(id) && !o.values.isEmpty() && values(o, chosen.get(id)) == null) {
                return ShopServer.result(1, o.name + ": no such choice.");
            }
        }
        synchronized (session) {
            int inCart = 0;
            for (Shop.CartLine line : session.cart) if (line.productId == p.product_id) inCart += line.quantity;
            if (inCart + quantity > p.quantity) {
                return ShopServer.result(1, p.name + " is not available in the desired quantity (" + p.quantity + " in stock).");
            }
            for (Shop.Option o : p.options) {
                String id = String.valueOf(o.product_option_id);
                List<Shop.OptionValue> values = values(o, chosen.get(id));
                for (Shop.OptionValue v : values == null ? List.<Shop.OptionValue>of() : values) {
                    int withValue = quantity;
                    for (Shop.CartLine line : session.cart) {
                        List<Shop.OptionValue> had = line.productId == p.product_id ? values(o, line.options.get(id)) : null;
                        if (had != null && had.contains(v)) withValue += line.quantity;
                    }
                    if (withValue > v.quantity) {
                        return ShopServer.result(1, p.name + " (" + v.name + ") is not available in the desired quantity (" + v.quantity + " in stock).");
                    }
                }
            }
            String key = p.product_id + ":" + chosen;
            Shop.CartLine same = null;
            for (Shop.CartLine line : session.cart) if (line.key.equals(key)) same = line;
            if (same != null) same.quantity += quantity;
            else session.cart.add(new Shop.CartLine(key, p.product_id, quantity, chosen));
        }
        JsonObject reply = ShopServer.result(0, "Success: You have added " + p.name + " to your shopping cart!");
        reply.addProperty("total", String.valueOf(session.cartCount()));
        return reply;
    }

    /** What the session's cart costs before shipping, in the default currency. */
    static double subTotal(Request r, Shop.Session session) {
        double total = 0;
        synchronized (session) {
            for (Shop.CartLine line : session.cart) total += unitPrice(r.shop, line) * line.quantity;
        }
        return total;
    }

    /** The options chosen (product_option_id -> value ids or text) by name and value, as the cart and an order show them. */
    static JsonArray optionsJson(Shop.Product p, Map<String, String> chosenOptions) {
        JsonArray options = new JsonArray();
        for (Shop.Option opt : p.options) {
            String chosen = chosenOptions.get(String.valueOf(opt.product_option_id));
            if (chosen == null) continue;
            List<Shop.OptionValue> values = opt.values.isEmpty() ? null : values(opt, chosen);
            List<String> names = new ArrayList<>();
            if (values != null) for (Shop.OptionValue v : values) names.add(v.name);
            JsonObject oo = new JsonObject();
            oo.addProperty("name", opt.name);
            oo.addProperty("value", values != null ? String.join(", ", names) : chosen);
            options.add(oo);
        }
        return options;
    }

    static JsonObject viewCart(Request r) {
        Shop.Session session = r.session();
        JsonArray products = new JsonArray();
        double subTotal = 0;
        synchronized (session) {
            for (Shop.CartLine line : session.cart) {
                Shop.Product p = r.shop.product(line.productId);
                double unit = unitPrice(r.shop, line);
                subTotal += unit * line.quantity;
                JsonObject o = new JsonObject();
                o.addProperty("key", line.key);
                o.addProperty("product_id", String.valueOf(p.product_id));
                o.addProperty("name", p.name);
                o.addProperty("model", p.model);
                o.addProperty("thumb", r.image(p.images.isEmpty() ? null : p.images.get(0)));
                o.addProperty("quantity", String.valueOf(line.quantity));
                o.addProperty("price", r.shop.format(unit, session));
                o.addProperty("total", r.shop.format(unit * line.quantity, session));
                o.add("option", optionsJson(p, line.options));
                products.add(o);
            }
        }
        JsonArray totals = new JsonArray();
        for (String title : new String[] {"Sub-Total", "Total"}) {
            JsonObject t = new JsonObject();
            t.addProperty("title", title);
            t.addProperty("text", r.shop.format(subTotal, session));
            totals.add(t);
        }
        JsonObject reply = ShopServer.result(0, products.size() == 0 ? "Your shopping cart is empty!" : "");
        reply.add("products", products);
        reply.add("totals", totals);
        reply.addProperty("total", session.cartCount());
        return reply;
    }

    static JsonObject updateCart(Request r) {
        Shop.Session session = r.session();
        int quantity = r.intField("quantity", -1);
        synchronized (session) {
            for (Shop.CartLine line : session.cart) {
                if (!line.key.equals(r.field("key", ""))) continue;
                if (quantity < 0) return ShopServer.result(1, "Quantity must be a number.");
                Shop.Product p = r.shop.product(line.productId);
                if (quantity > p.quantity) return ShopServer.result(1, p.name + " is not available in the desired quantity (" + p.quantity + " in stock).");
                if (quantity == 0) session.cart.remove(line);
                else line.quantity = quantity;
                return viewCart(r);
            }
        }
        return ShopServer.result(1, "No such line in the cart.");
    }

    static JsonObject removeFromCart(Request r) {
        Shop.Session session = r.session();
        synchronized (session) {
            if (!session.cart.removeIf(line -> line.key.equals(r.field("key", "")))) {
                return ShopServer.result(1, "No such line in the cart.");
            }
        }
        return viewCart(r);
    }
}
