/*
 * Stands in for the shop API's product routes the product list and product page call: the lists
 * behind the home sections' "view all", the product page with its rating, features and similar products, adding to
 * and removing from a customer's wishlist (Shop.Customer.wishlist), product reviews (paged list,
 * writing one; kept beside the shop's state, one list per Shop) and the search field's
 * suggestions. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        routes.put("catalog/productInfo", ProductRoutes::productInfo);
        routes.put("customer/addToWishlist", r -> wishlist(r, true));
        routes.put("catalog/getReviews", ProductRoutes::reviews);
        routes.put("catalog/addReview", ProductRoutes::addReview);
        routes.put("catalog/searchProduct", ProductRoutes::searchSuggestions);
    }

    /** Names of the products whose name holds the typed text (any case), for the search field's dropdown. */
    static JsonObject searchSuggestions(Request r) {
        r.session();
        String search = r.field("search", "").trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray data = new JsonArray();
        if (!search.isEmpty()) {
            for (Shop.Product p : r.shop.catalog.products) {
                if (!p.name.toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("productId", String.valueOf(p.product_id));
                o.addProperty("name", p.name);
                data.add(o);
            }
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("searchData", data);
        return reply;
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
                card.addProperty("rating", rating(r.shop, found.get(i)));
                products.add(card);
            }
            reply.add("products", products);
        }
        return reply;
    }

    /** The product page with its rating, features (model, brand, stock), similar products and whether it is on the customer's wishlist. */
    static JsonObject productInfo(Request r) {
        JsonObject reply = CatalogRoutes.productInfo(r);
        if (!reply.has("product")) return reply;
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        JsonObject o = reply.getAsJsonObject("product");
        o.addProperty("rating", rating(r.shop, p));
        o.addProperty("reviews", String.valueOf(reviewsOf(r.shop, p.product_id).size()));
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
        o.add("relatedProducts", related(r, p));
        return reply;
    }

    /** Similar products: the other products that share a category with it, in the catalogue's order, eight at most. */
    static JsonArray related(Request r, Shop.Product p) {
        Shop.Session session = r.session();
        JsonArray related = new JsonArray();
        for (Shop.Product other : r.shop.catalog.products) {
            if (related.size() == 8) break;
            if (other == p || other == r.shop.walletCredit || other.categories.stream().noneMatch(p.categories::contains)) continue;
            related.add(CommonRoutes.productCard(r, session, other));
        }
        return related;
    }

    /** Guests have no wishlist: they are asked to log in. */
    static JsonObject wishlist(Request r, boolean add) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return ShopServer.result(1, "Please log in to use the wishlist");
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null) return ShopServer.result(1, "Product not found!");
        JsonObject reply;
        synchronized (c) {
            c.wishlist.remove(Integer.valueOf(p.product_id));
            if (add) c.wishlist.add(p.product_id);
        }
        if (add) {
            reply = ShopServer.result(0, "Success: You have added " + p.name + " to your wishlist!");
        } else {
            reply = ShopServer.result(0, "Success: You have removed " + p.name + " from your wishlist!");
        }
        reply.addProperty("info", reply.get("message").getAsString());
        reply.addProperty("status", add);
        return reply;
    }

    static List<Shop.Review> reviewsOf(Shop shop, int productId) {
        return shop.reviews(shop.product(productId));
    }

    /** The average of the product's reviews, rounded; 0 without reviews. */
    static int rating(Shop shop, Shop.Product p) {
        return shop.rating(p);
    }

    /** One page of a product's reviews, newest first, with their total. */
    static JsonObject reviews(Request r) {
        r.session();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null) return ShopServer.result(1, "Product not found!");
        List<Shop.Review> list = reviewsOf(r.shop, p.product_id);
        int limit = Math.max(1, r.intField("limit", 10)), page = Math.max(1, r.intField("page", 1));
        JsonArray reviews = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("author", list.get(i).author);
            o.addProperty("text", list.get(i).text);
            o.addProperty("rating", String.valueOf(list.get(i).rating));
            o.addProperty("dateAdded", list.get(i).date_added);
            reviews.add(o);
        }
        JsonObject reply = ShopServer.result(0, list.isEmpty() ? "There are no reviews for this product." : "");
        reply.add("reviews", reviews);
        reply.addProperty("total", String.valueOf(list.size()));
        return reply;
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
        review.date_added = Shop.today();
        synchronized (r.shop.catalog.reviews) {
            r.shop.catalog.reviews.add(review);
        }
        return ShopServer.result(0, "Thank you for your review.");
    }
}
