/*
 * Stands in for the shop API's product routes the product list and product page call beyond
 * CatalogRoutes/CustomerRoutes: the lists behind the home sections' "view all", the product page's
 * features (attribute groups), taking a product off a customer's wishlist and writing a review
 * (kept in the catalogue's reviews). Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

public final class ProductRoutes {
    private ProductRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("catalog/productList", ProductRoutes::productList);
        Handler info = routes.get("catalog/productInfo");
        routes.put("catalog/productInfo", r -> productInfo(r, info));
        routes.put("customer/removeFromWishlist", ProductRoutes::removeFromWishlist);
        routes.put("catalog/addReview", ProductRoutes::addReview);
    }

    /** A home section's whole list, in the section's order unless the request sorts it. */
    static JsonObject productList(Request r) {
        Shop.Session session = r.session();
        Predicate<Shop.Product> which;
        Comparator<Shop.Product> order;
        switch (r.field("function", "")) {
            case "featured": which = p -> p.featured; order = Comparator.comparingInt(p -> 0); break;
            case "latestProduct": which = p -> true; order = Comparator.comparing((Shop.Product p) -> p.date_added).reversed(); break;
            case "getBestProducts": which = p -> p.sold > 0; order = Comparator.comparingInt(p -> -p.sold); break;
            case "getPopularProducts": which = p -> true; order = Comparator.comparingInt(p -> -p.viewed); break;
            default: return ShopServer.result(1, "Unknown product list.");
        }
        JsonObject reply = CatalogRoutes.listing(r, session, which);
        if (r.field("sort", "").isEmpty()) {
            List<Shop.Product> found = new ArrayList<>();
            for (Shop.Product p : r.shop.catalog.products) if (which.test(p)) found.add(p);
            found.sort(order.thenComparingInt(p -> p.product_id));
            int limit = Math.max(1, r.intField("limit", 10)), page = Math.max(1, r.intField("page", 1));
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                JsonObject card = CommonRoutes.productCard(r, session, found.get(i));
                card.addProperty("rating", r.shop.rating(found.get(i)));
                products.add(card);
            }
            reply.add("products", products);
        }
        return reply;
    }

    /** The product page as CatalogRoutes answers it, with its rating and features (model, brand, stock). */
    static JsonObject productInfo(Request r, Handler info) {
        JsonObject reply = info.handle(r);
        if (!reply.has("product")) return reply;
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        JsonObject o = reply.getAsJsonObject("product");
        o.addProperty("rating", r.shop.rating(p));
        JsonArray groups = new JsonArray();
        JsonObject general = new JsonObject();
        general.addProperty("name", "General");
        JsonArray attributes = new JsonArray();
        for (String[] a : new String[][] {{"Model", p.model}, {"Brand", o.get("manufacturer").getAsString()}, {"Availability", o.get("stock").getAsString()}}) {
            if (a[1] == null || a[1].isEmpty()) continue;
            JsonObject attribute = new JsonObject();
            attribute.addProperty("name", a[0]);
            attribute.addProperty("text", a[1]);
            attributes.add(attribute);
        }
        general.add("attribute", attributes);
        groups.add(general);
        o.add("attribute_groups", groups);
        return reply;
    }

    /** Guests have no wishlist: they are asked to log in. */
    static JsonObject removeFromWishlist(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return ShopServer.result(1, "You must login or create an account to save products to your wish list!");
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null) return ShopServer.result(1, "Product not found!");
        synchronized (c) {
            c.wishlist.remove(Integer.valueOf(p.product_id));
        }
        return ShopServer.result(0, "Success: You have removed " + p.name + " from your wish list!");
    }

    /** A review needs a name of 3-25 characters, a text of 25-1000 and a rating of 1-5. */
    static JsonObject addReview(Request r) {
        r.session();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null) return ShopServer.result(1, "Product not found!");
        String name = r.field("name", "").trim(), text = r.field("text", "").trim();
        int rating = r.intField("rating", 0);
        if (name.length() < 3 || name.length() > 25) return ShopServer.result(1, "Warning: Review Name must be between 3 and 25 characters!");
        if (text.length() < 25 || text.length() > 1000) return ShopServer.result(1, "Warning: Review Text must be between 25 and 1000 characters!");
        if (rating < 1 || rating > 5) return ShopServer.result(1, "Warning: Please select a review rating!");
        Shop.Review review = new Shop.Review();
        review.product_id = p.product_id;
        review.author = name;
        review.text = text;
        review.rating = rating;
        review.date_added = LocalDate.now().toString();
        synchronized (r.shop.catalog.reviews) {
            r.shop.catalog.reviews.add(review);
        }
        return ShopServer.result(0, "Thank you for your review.");
    }
}
