/*
 * Stands in for the shop API's marketplace routes the customer side calls: become a seller, and
 * review a seller. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.Map;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class MarketplaceRoutes {
    private MarketplaceRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("marketplace/becomeSeller", MarketplaceRoutes::becomeSeller);
        routes.put("marketplace/writeReview", MarketplaceRoutes::writeReview);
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
}
