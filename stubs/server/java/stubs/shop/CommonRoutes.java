/*
 * Stands in for the shop API's common/* routes: the API login that opens a session (wk_token), the
 * session's currency and language, and the home page built from the catalogue and the session.
 * Part of the stand-in server in stubs/server.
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

final class CommonRoutes {
    private CommonRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("common/apiLogin", CommonRoutes::apiLogin);
        routes.put("common/currency", CommonRoutes::currency);
        routes.put("common/language", CommonRoutes::language);
        routes.put("common/getHomepage", CommonRoutes::homepage);
        routes.put("common/contactUs", CommonRoutes::contactUs);
        routes.put("common/getStoreLocation", CommonRoutes::storeLocation);
    }

    /**
     * Answers the session of a known wk_token; otherwise opens one in the store's default (or the
     * asked, when known) language and currency.
     */
    static JsonObject apiLogin(Request r) {
        Shop.Session session = r.shop.session(r.fields.get("wk_token"));
        if (session == null) session = r.shop.newSession();
        if (r.shop.language(r.field("language", "")) != null) session.language = r.shop.language(r.field("language", "")).code;
        if (r.shop.currency(r.field("currency", "")) != null) session.currency = r.shop.currency(r.field("currency", "")).code;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("wk_token", session.token);
        reply.addProperty("language", session.language);
        reply.addProperty("currency", session.currency);
        return reply;
    }

    static JsonObject currency(Request r) {
        Shop.Session session = r.session();
        Shop.Currency currency = r.shop.currency(r.field("currency", ""));
        if (currency == null) return ShopServer.result(1, "Unknown currency: " + r.field("currency", ""));
        session.currency = currency.code;
        return ShopServer.result(0, "Currency changed to " + currency.title + ".");
    }

    static JsonObject language(Request r) {
        Shop.Session session = r.session();
        Shop.Language language = r.shop.language(r.field("language", ""));
        if (language == null) return ShopServer.result(1, "Unknown language: " + r.field("language", ""));
        session.language = language.code;
        return ShopServer.result(0, "Language changed to " + language.name + ".");
    }

    /** Keeps an enquiry when name (3-32), e-mail and enquiry (10-3000 characters) are valid. */
    static JsonObject contactUs(Request r) {
        r.session();
        String name = r.field("name", "").trim(), email = r.field("email", "").trim(), enquiry = r.field("enquiry", "").trim();
        if (name.length() < 3 || name.length() > 32) return ShopServer.result(1, "Name must be between 3 and 32 characters!");
        if (!Shop.isEmail(email)) return ShopServer.result(1, "E-Mail Address does not appear to be valid!");
        if (enquiry.length() < 10 || enquiry.length() > 3000) return ShopServer.result(1, "Enquiry must be between 10 and 3000 characters!");
        r.shop.enquiries.add(new Shop.Enquiry(name, email, enquiry));
        return ShopServer.result(0, "Your enquiry has been successfully sent to the store owner!");
    }

    /** The store's address and hours; geolocation is a map page this server answers. */
    static JsonObject storeLocation(Request r) {
        r.session();
        Shop.Store store = r.shop.catalog.store;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("store", store.name);
        reply.addProperty("address", store.address);
        reply.addProperty("geolocation", r.base + "map?q=" + store.geocode);
        reply.addProperty("telephone", store.telephone);
        reply.addProperty("fax", store.fax);
        reply.addProperty("image", r.image(store.image));
        reply.addProperty("open", store.open);
        reply.addProperty("comment", store.comment);
        reply.addProperty("image_width", "64");
        reply.addProperty("image_height", "64");
        return reply;
    }

    static JsonObject homepage(Request r) {
        Shop.Session session = r.session();
        Shop shop = r.shop;
        JsonObject home = ShopServer.result(0, "");
        home.addProperty("cart", session.cartCount());
        Shop.Customer customer = shop.customer(session);
        home.addProperty("partner", customer != null && customer.seller_shop != null ? 1 : 0);
        home.addProperty("partnerApproveRequired", false);
        home.addProperty("isGuestStatus", session.customerId == 0);
        home.addProperty("gdprStatus", 0);
        home.addProperty("gdprNotificationStatus", 0);
        home.add("home_sequence", ShopServer.GSON.toJsonTree(shop.catalog.home_sequence));

        JsonArray banners = new JsonArray();
        for (Shop.Banner b : shop.catalog.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("title", shop.text(b.title, session));
            o.addProperty("type", b.type);
            o.addProperty("link", b.link);
            o.addProperty("image", r.image(b.image));
            o.addProperty("dominantColor", Placeholder.hex(b.image));
            banners.add(o);
        }
        home.add("banners", banners);

        JsonArray categories = new JsonArray();
        for (Shop.Category c : shop.children(0)) categories.add(category(r, c));
        home.add("categories", categories);

        int limit = shop.catalog.store.home_limit;
        home.add("popular_product", products(r, session, p -> true, Comparator.comparingInt((Shop.Product p) -> -p.viewed), limit));
        home.add("best_product", products(r, session, p -> p.sold > 0, Comparator.comparingInt((Shop.Product p) -> -p.sold), limit));
        home.add("featured_product", products(r, session, p -> p.featured, Comparator.comparingInt((Shop.Product p) -> 0), limit));
        JsonArray latest = products(r, session, p -> true, Comparator.comparing((Shop.Product p) -> p.date_added).reversed(), limit);
        home.add("latest_product", latest);
        JsonObject latestProducts = new JsonObject();
        JsonArray latestShort = new JsonArray();
        for (int i = 0; i < latest.size(); i++) {
            JsonObject card = latest.get(i).getAsJsonObject(), o = new JsonObject();
            for (String key : new String[] {"productId", "name", "wishlist_status"}) o.add(key, card.get(key));
            latestShort.add(o);
        }
        latestProducts.add("products", latestShort);
        home.add("latestProducts", latestProducts);

        JsonArray carousel = new JsonArray();
        for (Shop.Manufacturer m : shop.catalog.manufacturers) {
            JsonObject o = new JsonObject();
            o.addProperty("title", m.name);
            o.addProperty("image", r.image(m.image));
            o.addProperty("link", String.valueOf(m.manufacturer_id));
            o.addProperty("dominantColor", Placeholder.hex(m.image));
            carousel.add(o);
        }
        home.add("carousel", carousel);

        JsonObject currencies = new JsonObject();
        currencies.addProperty("code", session.currency);
        JsonArray currencyList = new JsonArray();
        for (Shop.Currency c : shop.catalog.currencies) {
            JsonObject o = new JsonObject();
            o.addProperty("title", c.title);
            o.addProperty("code", c.code);
            currencyList.add(o);
        }
        currencies.add("currencies", currencyList);
        home.add("currencies", currencies);

        JsonObject languages = new JsonObject();
        languages.addProperty("code", session.language);
        JsonArray languageList = new JsonArray();
        for (Shop.Language l : shop.catalog.languages) {
            JsonObject o = new JsonObject();
            o.addProperty("name", l.name);
            o.addProperty("code", l.code);
            o.addProperty("image", r.image(l.image));
            languageList.add(o);
        }
        languages.add("languages", languageList);
        home.add("languages", languages);

        JsonArray footer = new JsonArray();
        for (Shop.Information i : shop.catalog.information) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i.information_id));
            o.addProperty("title", shop.text(i.title, session));
            footer.add(o);
        }
        home.add("footerMenu", footer);
        JsonObject specials = new JsonObject();
        specials.addProperty("name", shop.text("Specials", session));
        specials.add("productList", products(r, session, p -> p.special != null, Comparator.comparingInt((Shop.Product p) -> 0), limit));
        JsonArray modules = new JsonArray();
        modules.add(specials);
        home.add("modules", modules);
        return home;
    }

    /** A category as the home page and drawer list it, with whether it has children. */
    static JsonObject category(Request r, Shop.Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("path", r.shop.path(c));
        o.addProperty("name", r.shop.text(c.name, r.session()));
        o.addProperty("image", r.image(c.image));
        o.addProperty("thumb", r.image(c.image));
        o.addProperty("icon", r.image(c.image));
        o.addProperty("thumb", r.image(c.image));
        o.addProperty("dominantColor", Placeholder.hex(c.image));
        o.addProperty("dominantColorIcon", Placeholder.hex(c.image));
        o.addProperty("childStatus", !r.shop.children(c.category_id).isEmpty());
        return o;
    }

    static JsonArray products(Request r, Shop.Session session, Predicate<Shop.Product> which, Comparator<Shop.Product> order, int limit) {
        List<Shop.Product> list = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) if (which.test(p)) list.add(p);
        list.sort(order.thenComparingInt(p -> p.product_id));
        JsonArray array = new JsonArray();
        for (Shop.Product p : list.subList(0, Math.min(limit, list.size()))) array.add(productCard(r, session, p));
        return array;
    }

    /** A product as the home page lists it (the app's Featured): prices in the session's currency. */
    static JsonObject productCard(Request r, Shop.Session session, Shop.Product p) {
        JsonObject o = new JsonObject();
        String image = p.images.isEmpty() ? null : p.images.get(0);
        o.addProperty("productId", String.valueOf(p.product_id));
        o.addProperty("name", p.name);
        o.addProperty("thumb", r.image(image));
        o.addProperty("dominantColor", image == null ? "" : Placeholder.hex(image));
        o.addProperty("price", r.shop.format(p.price, session));
        o.addProperty("special", p.special == null ? 0 : r.shop.amount(p.special, session));
        o.addProperty("formattedSpecial", p.special == null ? "" : r.shop.format(p.special, session));
        o.addProperty("hasOption", !p.options.isEmpty());
        Shop.Customer customer = r.shop.customer(session);
        o.addProperty("wishlist_status", customer != null && customer.wishlist.contains(p.product_id));
        o.addProperty("isAr", p.ar_link != null && !p.ar_link.isEmpty());
        return o;
    }
}
