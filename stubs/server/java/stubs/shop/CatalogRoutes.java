/*
 * Stands in for the shop API's catalogue routes: products of a category, of a manufacturer and of
 * a search (paged, sorted, filtered), a product's page, the manufacturers, sub-categories and the
 * information (CMS) pages (ProductRoutes adds to the product page, and serves reviews and search
 * suggestions). Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

/**
 * Unlike a store that lists the Default choice by each product's own sort order (p.sort_order, as
 * SORTS names it), this stub keeps no sort order: every product compares equal here, so the
 * product id tie-break at the end of listing alone decides the order.
 */
final class CatalogRoutes {
    private CatalogRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("catalog/productCategory", CatalogRoutes::productCategory);
        routes.put("catalog/productSearch", CatalogRoutes::productSearch);
        routes.put("catalog/productManufacturer", CatalogRoutes::productManufacturer);
        routes.put("catalog/listManufacturer", CatalogRoutes::listManufacturer);
        routes.put("catalog/getSubCategories", CatalogRoutes::subCategories);
        routes.put("common/getInformation", CatalogRoutes::information);
    }

    /** The sort choices every listing offers: value and order as the request sends them back. */
    private static final String[][] SORTS = {
            {"Default", "p.sort_order", "ASC"}, {"Name (A - Z)", "pd.name", "ASC"}, {"Name (Z - A)", "pd.name", "DESC"},
            {"Price (Low > High)", "p.price", "ASC"}, {"Price (High > Low)", "p.price", "DESC"},
            {"Rating (Highest)", "rating", "DESC"}, {"Rating (Lowest)", "rating", "ASC"},
            {"Model (A - Z)", "p.model", "ASC"}, {"Model (Z - A)", "p.model", "DESC"}};

    static JsonObject productCategory(Request r) {
        Shop.Session session = r.session();
        int id = categoryId(r, "");
        Shop.Category category = r.shop.category(id);
        if (category == null) return ShopServer.result(1, "Category not found!");
        List<Integer> ids = r.shop.withDescendants(id);
        JsonObject reply = listing(r, session, p -> p.categories.stream().anyMatch(ids::contains));
        reply.addProperty("name", r.shop.text(category.name, session));
        reply.addProperty("category_id", String.valueOf(id));
        JsonArray children = new JsonArray();
        for (Shop.Category c : r.shop.children(id)) children.add(CommonRoutes.category(r, c));
        reply.add("categories", children);
        return reply;
    }

    /** The category a request names by path ("20_26": the last id) or category_id; -1 when neither parses. */
    private static int categoryId(Request r, String fallback) {
        String path = r.field("path", r.field("category_id", fallback));
        return path.isEmpty() ? -1 : Shop.categoryOf(path);
    }

    static JsonObject productSearch(Request r) {
        Shop.Session session = r.session();
        String search = r.field("search", r.field("tag", "")).trim().toLowerCase(Locale.ROOT);
        if (search.isEmpty()) return ShopServer.result(1, "Enter a word to search for.");
        boolean inDescription = "true".equals(r.field("description", "")) || "1".equals(r.field("description", ""));
        return listing(r, session, p -> p.name.toLowerCase(Locale.ROOT).contains(search)
                || p.model.toLowerCase(Locale.ROOT).contains(search)
                || inDescription && p.description.toLowerCase(Locale.ROOT).contains(search));
    }

    static JsonObject productManufacturer(Request r) {
        Shop.Session session = r.session();
        Shop.Manufacturer m = r.shop.manufacturer(r.intField("manufacturer_id", -1));
        if (m == null) return ShopServer.result(1, "Brand not found!");
        JsonObject reply = listing(r, session, p -> p.manufacturer_id == m.manufacturer_id);
        reply.addProperty("name", m.name);
        reply.addProperty("manufacturer_id", String.valueOf(m.manufacturer_id));
        return reply;
    }

    static JsonObject listManufacturer(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (Shop.Manufacturer m : r.shop.catalog.manufacturers) {
            JsonObject o = new JsonObject();
            o.addProperty("manufacturer_id", String.valueOf(m.manufacturer_id));
            o.addProperty("name", m.name);
            o.addProperty("image", r.image(m.image));
            o.addProperty("dominantColor", Placeholder.hex(m.image));
            long count = r.shop.catalog.products.stream().filter(p -> p.manufacturer_id == m.manufacturer_id).count();
            o.addProperty("product_total", count);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("manufacturers", list);
        return reply;
    }

    /**
     * The products matching, filtered by the request's price range and manufacturer, sorted by its
     * sort/order, one page of it (page from 1, limit per page).
     */
    static JsonObject listing(Request r, Shop.Session session, Predicate<Shop.Product> which) {
        double min = r.doubleField("price_min", 0), max = r.doubleField("price_max", Double.MAX_VALUE);
        int manufacturer = r.intField("filter_manufacturer_id", 0);
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) {
            double price = p.finalPrice() * r.shop.currency(session.currency).value;
            if (which.test(p) && price >= min && price <= max && (manufacturer == 0 || p.manufacturer_id == manufacturer)) found.add(p);
        }
        String sort = r.field("sort", "p.sort_order");
        Comparator<Shop.Product> order;
        switch (sort) {
            case "pd.name": order = Comparator.comparing(p -> p.name.toLowerCase(Locale.ROOT)); break;
            case "p.price": order = Comparator.comparingDouble(Shop.Product::finalPrice); break;
            case "rating": order = Comparator.comparingInt(r.shop::rating); break;
            case "p.model": order = Comparator.comparing(p -> p.model.toLowerCase(Locale.ROOT)); break;
            default: order = Comparator.comparingInt(p -> 0);
        }
        if ("DESC".equalsIgnoreCase(r.field("order", "ASC"))) order = order.reversed();
        found.sort(order.thenComparingInt(p -> p.product_id));

        int limit = Math.max(1, r.intField("limit", 10)), page = Math.max(1, r.intField("page", 1));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JsonObject card = CommonRoutes.productCard(r, session, found.get(i));
            card.addProperty("rating", r.shop.rating(found.get(i)));
            products.add(card);
        }
        JsonObject reply = ShopServer.result(0, found.isEmpty() ? "There are no products to list." : "");
        reply.add("products", products);
        reply.addProperty("product_total", found.size());
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject o = new JsonObject();
            o.addProperty("text", s[0]);
            o.addProperty("value", s[1]);
            o.addProperty("order", s[2]);
            sorts.add(o);
        }
        reply.add("sorts", sorts);
        return reply;
    }

    /** A product's page; each view counts towards the popular list. */
    static JsonObject productInfo(Request r) {
        Shop.Session session = r.session();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null || p == r.shop.walletCredit) return ShopServer.result(1, "Product not found!");
        synchronized (p) {
            p.viewed++;
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("product", product(r, session, p));
        return reply;
    }

    static JsonObject product(Request r, Shop.Session session, Shop.Product p) {
        JsonObject o = CommonRoutes.productCard(r, session, p);
        Shop.Manufacturer m = r.shop.manufacturer(p.manufacturer_id);
        o.addProperty("model", p.model);
        o.addProperty("manufacturer", m == null ? "" : m.name);
        o.addProperty("manufacturer_id", m == null ? "" : String.valueOf(m.manufacturer_id));
        o.addProperty("description", p.description);
        o.addProperty("ar_link", r.image(p.ar_link));
        o.addProperty("tax", r.shop.format(p.finalPrice(), session)); // the shop charges no tax: the price is without it
        o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
        o.addProperty("quantity", p.quantity);
        o.addProperty("minimum", p.minimum);
        o.addProperty("reviews", r.shop.reviews(p).size());
        JsonArray images = new JsonArray();
        for (String image : p.images) {
            JsonObject i = new JsonObject();
            i.addProperty("image", r.image(image));
            i.addProperty("thumb", r.image(image));
            i.addProperty("dominantColor", Placeholder.hex(image));
            images.add(i);
        }
        o.add("images", images);
        JsonArray options = new JsonArray();
        for (Shop.Option option : p.options) {
            JsonObject oo = new JsonObject();
            oo.addProperty("product_option_id", String.valueOf(option.product_option_id));
            oo.addProperty("name", option.name);
            oo.addProperty("type", option.type);
            oo.addProperty("required", option.required ? "1" : "0");
            JsonArray values = new JsonArray();
            for (Shop.OptionValue v : option.values) {
                JsonObject vo = new JsonObject();
                vo.addProperty("product_option_value_id", String.valueOf(v.product_option_value_id));
                vo.addProperty("name", v.name);
                vo.addProperty("price", v.price == 0 ? "" : r.shop.format(v.price, session));
                vo.addProperty("price_prefix", "+");
                vo.addProperty("quantity", v.quantity);
                values.add(vo);
            }
            oo.add("product_option_value", values);
            options.add(oo);
        }
        o.add("options", options);
        return o;
    }

    /** The categories below one (path or category_id; none = the top level). */
    static JsonObject subCategories(Request r) {
        r.session();
        int id = categoryId(r, "0");
        if (id != 0 && r.shop.category(id) == null) return ShopServer.result(1, "Category not found!");
        JsonArray list = new JsonArray();
        for (Shop.Category c : r.shop.children(id)) {
            JsonObject o = CommonRoutes.category(r, c);
            o.remove("dominantColorIcon");
            o.remove("thumb");
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("categories", list);
        return reply;
    }

    static JsonObject information(Request r) {
        r.session();
        int id = r.intField("information_id", r.intField("id", -1));
        for (Shop.Information i : r.shop.catalog.information) {
            if (i.information_id == id) {
                JsonObject reply = ShopServer.result(0, "");
                reply.addProperty("title", r.shop.text(i.title, r.session()));
                reply.addProperty("description", i.description);
                return reply;
            }
        }
        return ShopServer.result(1, "Information page not found!");
    }
}
