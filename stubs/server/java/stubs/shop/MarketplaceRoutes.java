/*
 * Stands in for the shop API's marketplace routes the customer side calls: become a seller, review
 * and contact a seller, a seller's products (paged, sorted, by category) and categories, the latest
 * products of all sellers. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java.util.Map;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class MarketplaceRoutes {
    private MarketplaceRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("marketplace/becomeSeller", MarketplaceRoutes::becomeSeller);
        routes.put("marketplace/writeReview", MarketplaceRoutes::writeReview);
        routes.put("marketplace/contactToSeller", MarketplaceRoutes::contactSeller);
        routes.put("marketplace/getSellerProducts", MarketplaceRoutes::sellerProducts);
        routes.put("marketplace/getSellerSubCategory", MarketplaceRoutes::sellerCategories);
        routes.put("marketplace/getLatestProducts", MarketplaceRoutes::latestProducts);
    }

    /** A logged-in customer opens a shop under a name no other shop has; the home page then shows them as a partner. */
    static JsonObject becomeSeller(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return ShopServer.result(1, "Please log in to your account.");
        String name = r.field("shop_name", "").trim();
        if (c.seller_shop != null) return ShopServer.result(1, "You are already a seller.");
        if (name.isEmpty() || name.length() > 64) return ShopServer.result(1, "Shop name must be between 1 and 64 characters!");
        synchronized (r.shop.catalog.sellers) {
            for (Shop.Seller s : r.shop.catalog.sellers) {
                if (s.shop_name.equalsIgnoreCase(name)) return ShopServer.result(1, "Warning: This shop name is already taken!");
            }
            Shop.Seller seller = new Shop.Seller();
            seller.seller_id = c.customer_id;
            seller.shop_name = name;
            r.shop.catalog.sellers.add(seller);
            c.seller_shop = name;
        }
        return ShopServer.result(0, "Congratulations! You are now a seller.");
    }

    /** A review of a seller with three ratings from 1 to 5. */
    static JsonObject writeReview(Request r) {
        Shop.Session session = r.session();
        int id = r.intField("seller_id", -1);
        Shop.Seller seller = null;
        for (Shop.Seller s : r.shop.catalog.sellers) if (s.seller_id == id) seller = s;
        if (seller == null) return ShopServer.result(1, "Seller not found!");
        String name = r.field("name", "").trim(), text = r.field("text", "").trim();
        int price = r.intField("price_rating", 0), value = r.intField("value_rating", 0), quality = r.intField("quality_rating", 0);
        if (name.length() < 3 || name.length() > 25) return ShopServer.result(1, "Warning: Review Name must be between 3 and 25 characters!");
        if (text.length() < 25 || text.length() > 1000) return ShopServer.result(1, "Warning: Review Text must be between 25 and 1000 characters!");
        for (int rating : new int[] {price, value, quality}) {
            if (rating < 1 || rating > 5) return ShopServer.result(1, "Warning: Please select a review rating!");
        }
        Shop.SellerReview review = new Shop.SellerReview();
        review.customer_id = session.customerId;
        review.name = name;
        review.text = text;
        review.price_rating = price;
        review.value_rating = value;
        review.quality_rating = quality;
        review.date_added = Shop.today();
        synchronized (seller) {
            seller.reviews.add(review);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("data", "Thank you for your review. It has been submitted to the seller.");
        return reply;
    }

    static JsonObject contactSeller(Request r) {
        r.session();
        Shop.Seller seller = r.shop.seller(r.intField("seller_id", -1));
        if (seller == null) return ShopServer.result(1, "Seller not found!");
        String subject = r.field("subject", "").trim(), message = r.field("message", "").trim();
        if (subject.isEmpty()) return ShopServer.result(1, "Subject required!");
        if (message.length() < 10) return ShopServer.result(1, "Message must be at least 10 characters!");
        synchronized (seller) {
            seller.messages.add(new String[] {subject, message});
        }
        return ShopServer.result(0, "Your message has been sent to " + seller.shop_name + ".");
    }

    /** A product as marketplace lists show it: special as a whole number (the app reads it as an Integer). */
    private static JsonObject card(Request r, Shop.Session session, Shop.Product p) {
        JsonObject o = CommonRoutes.productCard(r, session, p), card = new JsonObject();
        card.add("product_id", o.get("productId"));
        for (String key : new String[] {"thumb", "name", "price"}) card.add(key, o.get(key));
        card.addProperty("special", p.special == null ? 0 : Math.round(r.shop.amount(p.special, session)));
        card.add("formatted_special", o.get("formattedSpecial"));
        card.add("hasOption", o.get("hasOption"));
        return card;
    }

    /** The top-level categories (or those below path) that hold products of the seller. */
    private static JsonArray categories(Request r, Shop.Session session, List<Shop.Product> products, String path) {
        int parent = path.isEmpty() ? 0 : Integer.parseInt(path.substring(path.lastIndexOf('_') + 1));
        Set<Integer> used = new LinkedHashSet<>();
        for (Shop.Product p : products) {
            for (int id : p.categories) {
                for (Shop.Category c = r.shop.category(id); c != null; c = r.shop.category(c.parent_id)) {
                    if (c.parent_id == parent) used.add(c.category_id);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int id : used) {
            Shop.Category c = r.shop.category(id);
            JsonObject o = new JsonObject();
            o.addProperty("name", r.shop.text(c.name, session));
            o.addProperty("path", r.shop.path(c));
            o.addProperty("children", categories(r, session, products, r.shop.path(c)).size() > 0);
            list.add(o);
        }
        return list;
    }

    private static List<Shop.Product> productsOf(Request r, int sellerId) {
        List<Shop.Product> list = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) if (p.seller_id == sellerId) list.add(p);
        return list;
    }

    /** A seller's products, in a category path when given, sorted and paged like the catalogue's lists. */
    static JsonObject sellerProducts(Request r) {
        Shop.Session session = r.session();
        Shop.Seller seller = r.shop.seller(r.intField("id", -1));
        if (seller == null) return ShopServer.result(1, "Seller not found!");
        List<Shop.Product> all = productsOf(r, seller.seller_id);
        String path = r.field("path", "");
        List<Integer> within = path.isEmpty() ? null : r.shop.withDescendants(Integer.parseInt(path.substring(path.lastIndexOf('_') + 1)));
        JsonObject listing = CatalogRoutes.listing(r, session, p -> p.seller_id == seller.seller_id
                && (within == null || p.categories.stream().anyMatch(within::contains)));
        JsonArray products = new JsonArray();
        for (JsonElement e : listing.getAsJsonArray("products")) {
            Shop.Product p = r.shop.product(e.getAsJsonObject().get("productId").getAsInt());
            JsonObject card = card(r, session, p);
            card.addProperty("rating", r.shop.rating(p));
            products.add(card);
        }
        JsonArray sorts = new JsonArray();
        for (JsonElement e : listing.getAsJsonArray("sorts")) {
            JsonObject o = new JsonObject();
            o.add("text", e.getAsJsonObject().get("text"));
            o.add("order", e.getAsJsonObject().get("order"));
            o.add("sort", e.getAsJsonObject().get("value"));
            sorts.add(o);
        }
        JsonObject reply = ShopServer.result(0, listing.get("message").getAsString());
        reply.addProperty("product_total", listing.get("product_total").getAsInt());
        reply.add("sorts", sorts);
        reply.add("categories", categories(r, session, all, path));
        reply.add("products", products);
        return reply;
    }

    static JsonObject sellerCategories(Request r) {
        Shop.Session session = r.session();
        Shop.Seller seller = r.shop.seller(r.intField("id", -1));
        if (seller == null) return ShopServer.result(1, "Seller not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.add("categories", categories(r, session, productsOf(r, seller.seller_id), r.field("path", "")));
        return reply;
    }

    /** All sellers' products, newest first, with their seller. */
    static JsonObject latestProducts(Request r) {
        Shop.Session session = r.session();
        List<Shop.Product> all = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) if (r.shop.seller(p.seller_id) != null) all.add(p);
        all.sort(Comparator.comparing((Shop.Product p) -> p.date_added).reversed());
        int limit = Math.max(1, r.intField("limit", 10)), from = Math.min(all.size(), (Math.max(1, r.intField("page", 1)) - 1) * limit);
        JsonArray products = new JsonArray();
        for (Shop.Product p : all.subList(from, Math.min(all.size(), from + limit))) {
            Shop.Seller seller = r.shop.seller(p.seller_id);
            JsonObject card = card(r, session, p);
            card.addProperty("seller_name", seller.shop_name);
            card.addProperty("country", seller.country);
            card.addProperty("customer_id", String.valueOf(seller.seller_id));
            card.addProperty("avatar", r.image(seller.avatar));
            products.add(card);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("products", products);
        reply.addProperty("total", all.size());
        return reply;
    }
}
