/*
 * Stands in for the shop API's marketplace routes that MarketplaceRoutes does not answer: the
 * marketplace home (sellers and their latest products), all sellers (paged), a seller's profile
 * page (about, contact links, average ratings, products, reviews), and for a logged-in seller its
 * dashboard figures and order list (computed from the shop's orders, checkout's included, with
 * filters), its own products and deleting one. A seller is a customer whose shop is in
 * catalog.sellers; stubs/server/data/marketplace.json adds the seller's login and profile page, a
 * buyer with two orders of the seller's products and a review. Part of the stand-in server in
 * stubs/server.
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class SellerRoutes {
    private SellerRoutes() {}

    /** What a seller's page shows beyond catalog.sellers: its login, locality, texts and social ids. */
    static final class Profile {
        int seller_id;
        Shop.Customer customer;
        String companylocality, since, companydescription, shortprofile, facebookid, twitterid;
    }

    static final class Review {
        int seller_id;
        Shop.SellerReview review;
    }

    /** The seed and what sellers deleted (their past order lines keep name and price). */
    static final class State {
        List<Profile> profiles = new ArrayList<>();
        List<Shop.Customer> buyers = new ArrayList<>();
        List<Shop.Order> orders = new ArrayList<>();
        List<Map<String, Object>> reviews = new ArrayList<>();
        final Map<Integer, Shop.Product> deleted = Collections.synchronizedMap(new TreeMap<>());

        Profile profile(int sellerId) {
            for (Profile p : profiles) if (p.seller_id == sellerId) return p;
            return null;
        }
    }

    private static final Map<Shop, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** Adds the seed to the shop's state (the seller's login, the buyer, the orders, the review) and the routes. */
    static void register(Map<String, Handler> routes, Shop shop) {
        STATES.computeIfAbsent(shop, SellerRoutes::seed);
        routes.put("marketplace/getSellData", SellerRoutes::sellData);
        routes.put("marketplace/getSellers", SellerRoutes::sellers);
        routes.put("marketplace/getSellerProfile", SellerRoutes::profile);
        routes.put("marketplace/getSellerDashboard", SellerRoutes::dashboard);
        routes.put("marketplace/getSellerOrders", SellerRoutes::sellerOrders);
        routes.put("marketplace/productList", SellerRoutes::productList);
        routes.put("marketplace/deleteProduct", SellerRoutes::deleteProduct);
    }

    private static State seed(Shop shop) {
        InputStream in = SellerRoutes.class.getResourceAsStream("marketplace.json");
        if (in == null) throw new IllegalStateException("stubs/shop/marketplace.json is not on the class path");
        State state;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            state = new Gson().fromJson(reader, State.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Profile p : state.profiles) shop.catalog.customers.add(p.customer);
        shop.catalog.customers.addAll(state.buyers);
        shop.catalog.orders.addAll(state.orders);
        Gson gson = new Gson();
        for (Map<String, Object> r : state.reviews) {
            Shop.Seller seller = shop.seller(((Number) r.get("seller_id")).intValue());
            if (seller != null) seller.reviews.add(gson.fromJson(gson.toJson(r), Shop.SellerReview.class));
        }
        return state;
    }

    // ---- helpers

    private static State state(Request r) {
        return STATES.get(r.shop);
    }

    /** The logged-in customer's shop, or null when the session's customer is no seller. */
    private static Shop.Seller me(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        return c == null || c.seller_shop == null ? null : r.shop.seller(c.customer_id);
    }

    private static JsonObject notSeller() {
        return ShopServer.result(1, "Please log in as a seller to continue.");
    }

    private static String thumb(Request r, Shop.Product p) {
        return r.image(p.images.isEmpty() ? null : p.images.get(0));
    }

    private static List<Shop.Product> productsOf(Request r, Shop.Seller s) {
        List<Shop.Product> list = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) if (p.seller_id == s.seller_id) list.add(p);
        return list;
    }

    /** Newest first, then the higher product id first. */
    private static final Comparator<Shop.Product> NEWEST =
            Comparator.comparing((Shop.Product p) -> p.date_added).reversed().thenComparing(p -> -p.product_id);

    private static <T> List<T> page(Request r, List<T> all, int defaultLimit) {
        int limit = Math.max(1, r.intField("limit", defaultLimit)), page = Math.max(1, r.intField("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static JsonObject partner(Request r, Shop.Seller s) {
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", String.valueOf(s.seller_id));
        o.addProperty("name", s.shop_name);
        o.addProperty("companyname", s.name);
        o.addProperty("country", s.country);
        o.addProperty("thumb", r.image(s.avatar));
        o.addProperty("total_products", productsOf(r, s).size());
        return o;
    }

    /** A product card: special is the special price rounded (0 without one). */
    private static JsonObject product(Request r, Shop.Session session, Shop.Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", String.valueOf(p.product_id));
        o.addProperty("name", p.name);
        o.addProperty("thumb", thumb(r, p));
        o.addProperty("price", r.shop.format(p.price, session));
        o.addProperty("special", p.special == null ? 0 : (int) Math.round(r.shop.amount(p.special, session)));
        o.addProperty("formatted_special", p.special == null ? "" : r.shop.format(p.special, session));
        o.addProperty("rating", r.shop.rating(p));
        o.addProperty("hasOption", !p.options.isEmpty());
        return o;
    }

    // ---- customer side

    static JsonObject sellData(Request r) {
        Shop.Session session = r.session();
        JsonArray partners = new JsonArray();
        List<Shop.Product> latest = new ArrayList<>();
        for (Shop.Seller s : r.shop.catalog.sellers) {
            partners.add(partner(r, s));
            latest.addAll(productsOf(r, s));
        }
        latest.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (Shop.Product p : latest) {
            Shop.Seller s = r.shop.seller(p.seller_id);
            JsonObject o = product(r, session, p);
            o.addProperty("special", p.special == null ? 0 : r.shop.amount(p.special, session));
            o.addProperty("formatted_price", r.shop.format(p.finalPrice(), session));
            o.addProperty("description", p.description);
            o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
            o.addProperty("customer_id", String.valueOf(s.seller_id));
            o.addProperty("seller_name", s.shop_name);
            o.addProperty("country", s.country);
            o.addProperty("avatar", r.image(s.avatar));
            products.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("text_long_time_seller", r.shop.text("Our sellers", session));
        data.add("partners", partners);
        data.addProperty("text_latest_product", r.shop.text("Latest products", session));
        data.add("latest", products);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject sellers(Request r) {
        r.session();
        List<Shop.Seller> all = r.shop.catalog.sellers;
        JsonArray partners = new JsonArray();
        for (Shop.Seller s : page(r, all, 10)) partners.add(partner(r, s));
        JsonObject reply = ShopServer.result(0, "");
        reply.add("partners", partners);
        reply.addProperty("total", all.size());
        return reply;
    }

    private static double average(List<Shop.SellerReview> reviews, java.util.function.ToIntFunction<Shop.SellerReview> of) {
        if (reviews.isEmpty()) return 0;
        double sum = 0;
        for (Shop.SellerReview v : reviews) sum += of.applyAsInt(v);
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    static JsonObject profile(Request r) {
        Shop.Session session = r.session();
        Shop.Seller s = r.shop.seller(r.intField("seller_id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        Profile extra = state(r).profile(s.seller_id);
        Shop.Customer owner = null;
        for (Shop.Customer c : r.shop.catalog.customers) if (c.customer_id == s.seller_id) owner = c;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("screenname", s.shop_name);
        reply.addProperty("companyname", s.name);
        reply.addProperty("avatar", r.image(s.avatar));
        reply.addProperty("country", s.country);
        reply.addProperty("companylocality", extra == null ? s.country : extra.companylocality);
        reply.addProperty("companydescription", extra == null ? "" : extra.companydescription);
        reply.addProperty("shortprofile", extra == null ? "" : extra.shortprofile);
        reply.addProperty("facebookid", extra == null ? "" : extra.facebookid);
        reply.addProperty("twitterid", extra == null ? "" : extra.twitterid);
        reply.addProperty("telephone", owner == null ? "" : owner.telephone);
        reply.addProperty("email", owner == null ? "" : owner.email);
        reply.addProperty("text_store", s.shop_name + (extra == null ? "" : ", " + extra.companylocality + " (" + r.shop.text("since", session) + " " + extra.since + ")"));
        List<Shop.SellerReview> reviews;
        synchronized (s) {
            reviews = new ArrayList<>(s.reviews);
        }
        String[] titles = {"Price", "Value", "Quality"};
        List<java.util.function.ToIntFunction<Shop.SellerReview>> of = List.of(v -> v.price_rating, v -> v.value_rating, v -> v.quality_rating);
        JsonArray fields = new JsonArray();
        if (!reviews.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                JsonObject f = new JsonObject();
                f.addProperty("title", r.shop.text(titles[i], session));
                f.addProperty("average_rating", average(reviews, of.get(i)));
                fields.add(f);
            }
        }
        reply.add("review_fields", fields);
        Shop.Customer me = r.shop.customer(session);
        List<Shop.Product> mine = productsOf(r, s);
        mine.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (Shop.Product p : mine) {
            JsonObject o = product(r, session, p);
            o.addProperty("wishlist_status", me != null && me.wishlist.contains(p.product_id));
            products.add(o);
        }
        reply.add("products", products);
        JsonArray feedbacks = new JsonArray();
        for (int k = reviews.size() - 1; k >= 0; k--) {
            Shop.SellerReview v = reviews.get(k);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", v.name);
            o.addProperty("summary", v.text.length() > 40 ? v.text.substring(0, 40) + "…" : v.text);
            o.addProperty("review", v.text);
            o.addProperty("createdate", v.date_added);
            JsonArray attributes = new JsonArray();
            int[] given = {v.price_rating, v.value_rating, v.quality_rating};
            for (int i = 0; i < 3; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("title", r.shop.text(titles[i], session));
                a.addProperty("rating", given[i]);
                attributes.add(a);
            }
            o.add("review_attributes", attributes);
            feedbacks.add(o);
        }
        reply.add("feedbacks", feedbacks);
        return reply;
    }

    // ---- seller side

    /** A product of the catalogue or one the seller deleted since. */
    private static Shop.Product anyProduct(Request r, int id) {
        Shop.Product p = r.shop.product(id);
        return p != null ? p : state(r).deleted.get(id);
    }

    /** The seller's lines of an order (none when the order holds none of its products). */
    private static List<Shop.OrderProduct> linesOf(Request r, Shop.Seller s, Shop.Order o) {
        List<Shop.OrderProduct> lines = new ArrayList<>();
        for (Shop.OrderProduct line : o.products) {
            Shop.Product p = anyProduct(r, line.product_id);
            if (p != null && p.seller_id == s.seller_id) lines.add(line);
        }
        return lines;
    }

    private static double amount(Request r, List<Shop.OrderProduct> lines) {
        double sum = 0;
        for (Shop.OrderProduct line : lines) sum += anyProduct(r, line.product_id).finalPrice() * line.quantity;
        return sum;
    }

    /** The orders holding the seller's products, newest first. */
    private static List<Shop.Order> ordersOf(Request r, Shop.Seller s) {
        List<Shop.Order> list = new ArrayList<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) if (!linesOf(r, s, o).isEmpty()) list.add(o);
        }
        list.sort(Comparator.comparing((Shop.Order o) -> o.date_added).reversed().thenComparing(o -> -o.order_id));
        return list;
    }

    private static Shop.Customer buyer(Request r, Shop.Order o) {
        for (Shop.Customer c : r.shop.catalog.customers) if (c.customer_id == o.customer_id) return c;
        return null;
    }

    private static String buyerName(Request r, Shop.Order o) {
        Shop.Customer c = buyer(r, o);
        return c == null ? "Guest" : c.firstname + " " + c.lastname;
    }

    /** The buyer's country (of the default address, else the store's). */
    private static String country(Request r, Shop.Order o) {
        Shop.Customer c = buyer(r, o);
        int id = r.shop.catalog.store_country_id;
        if (c != null) for (Shop.Address a : c.addresses) if (a.address_id == c.default_address_id) id = a.country_id;
        Shop.Country country = r.shop.country(id);
        return country == null ? "" : country.name;
    }

    private static LocalDate date(Shop.Order o) {
        return LocalDate.parse(o.date_added.substring(0, 10));
    }

    private static JsonObject panel(String title, Object total, long percentage) {
        JsonObject o = new JsonObject();
        o.addProperty("heading_title", title);
        o.addProperty("total", String.valueOf(total));
        o.addProperty("percentage", percentage);
        return o;
    }

    /** Change of this month's figure against last month's, in percent (0 without last month). */
    private static long change(List<Shop.Order> orders, ToDoubleFunction<List<Shop.Order>> measure, LocalDate today) {
        List<Shop.Order> now = new ArrayList<>(), before = new ArrayList<>();
        LocalDate first = today.withDayOfMonth(1);
        for (Shop.Order o : orders) {
            LocalDate d = date(o);
            if (!d.isBefore(first)) now.add(o);
            else if (!d.isBefore(first.minusMonths(1))) before.add(o);
        }
        double b = measure.applyAsDouble(before);
        return b == 0 ? 0 : Math.round((measure.applyAsDouble(now) - b) / b * 100);
    }

    private static int customers(List<Shop.Order> orders) {
        Set<Integer> who = new LinkedHashSet<>();
        for (Shop.Order o : orders) who.add(o.customer_id);
        return who.size();
    }

    static JsonObject dashboard(Request r) {
        Shop.Session session = r.session();
        Shop.Seller s = me(r);
        if (s == null) return notSeller();
        String range = r.field("range", "month").toLowerCase(Locale.ROOT);
        if (!List.of("today", "week", "month", "year").contains(range)) range = "month";
        List<Shop.Order> orders = ordersOf(r, s);
        LocalDate today = LocalDate.now();
        ToDoubleFunction<List<Shop.Order>> sales = list -> {
            double a = 0;
            for (Shop.Order o : list) a += amount(r, linesOf(r, s, o));
            return a;
        };
        JsonObject data = new JsonObject();
        data.add("order", panel("Total Orders", orders.size(), change(orders, List::size, today)));
        data.add("sale", panel("Total Sales", r.shop.format(sales.applyAsDouble(orders), session), change(orders, sales, today)));
        data.add("customer", panel("Total Customers", customers(orders), change(orders, SellerRoutes::customers, today)));
        JsonObject chart = new JsonObject();
        chart.addProperty("text_day", "Today");
        chart.addProperty("text_week", "Week");
        chart.addProperty("text_month", "Month");
        chart.addProperty("text_year", "Year");
        data.add("chart", chart);
        data.add("chartdata", chartData(orders, range, today));
        Map<String, List<Shop.Order>> byCountry = new TreeMap<>();
        for (Shop.Order o : orders) byCountry.computeIfAbsent(country(r, o), k -> new ArrayList<>()).add(o);
        JsonArray map = new JsonArray();
        for (Map.Entry<String, List<Shop.Order>> e : byCountry.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("country", e.getKey());
            m.addProperty("total", String.valueOf(e.getValue().size()));
            m.addProperty("amount", r.shop.format(sales.applyAsDouble(e.getValue()), session));
            map.add(m);
        }
        data.add("mapdata", map);
        JsonArray latest = new JsonArray();
        for (Shop.Order o : orders.subList(0, Math.min(5, orders.size()))) {
            JsonObject x = new JsonObject();
            x.addProperty("order_id", String.valueOf(o.order_id));
            x.addProperty("status", o.status);
            x.addProperty("date_added", o.date_added);
            x.addProperty("customer", buyerName(r, o));
            x.addProperty("total", r.shop.format(amount(r, linesOf(r, s, o)), session));
            latest.add(x);
        }
        data.add("orders", latest);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    /** Orders and customers per hour (today), day (week, month) or month (year). */
    private static JsonObject chartData(List<Shop.Order> orders, String range, LocalDate today) {
        List<String> labels = new ArrayList<>();
        List<Predicate<LocalDate>> buckets = new ArrayList<>();
        switch (range) {
            case "today":
                // orders carry a date only: today's all count in the first hour
                for (int h = 0; h < 24; h++) {
                    final int hour = h;
                    labels.add(String.valueOf(h));
                    buckets.add(d -> hour == 0 && d.equals(today));
                }
                break;
            case "week": {
                LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
                for (int i = 0; i < 7; i++) {
                    LocalDate day = monday.plusDays(i);
                    labels.add(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                    buckets.add(day::equals);
                }
                break;
            }
            case "year":
                for (int m = 1; m <= 12; m++) {
                    final int month = m;
                    labels.add(java.time.Month.of(m).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                    buckets.add(d -> d.getYear() == today.getYear() && d.getMonthValue() == month);
                }
                break;
            default:
                for (int day = 1; day <= today.lengthOfMonth(); day++) {
                    LocalDate x = today.withDayOfMonth(day);
                    labels.add(String.valueOf(day));
                    buckets.add(x::equals);
                }
        }
        JsonArray xaxis = new JsonArray(), orderData = new JsonArray(), customerData = new JsonArray();
        for (int i = 0; i < labels.size(); i++) {
            List<Shop.Order> in = new ArrayList<>();
            for (Shop.Order o : orders) if (buckets.get(i).test(date(o))) in.add(o);
            xaxis.add(pair(i, labels.get(i)));
            orderData.add(pair(i, String.valueOf(in.size())));
            customerData.add(pair(i, String.valueOf(customers(in))));
        }
        JsonObject out = new JsonObject();
        out.addProperty("range", range);
        out.add("xaxis", xaxis);
        JsonObject o = new JsonObject(), c = new JsonObject();
        o.add("data", orderData);
        c.add("data", customerData);
        out.add("order", o);
        out.add("customer", c);
        return out;
    }

    private static JsonArray pair(int index, String value) {
        JsonArray a = new JsonArray();
        a.add(String.valueOf(index));
        a.add(value);
        return a;
    }

    static JsonObject sellerOrders(Request r) {
        Shop.Session session = r.session();
        Shop.Seller s = me(r);
        if (s == null) return notSeller();
        String id = r.field("filter_order_id", "").trim(), date = r.field("filter_date", "").trim(),
                who = r.field("filter_customer", "").trim().toLowerCase(Locale.ROOT), status = r.field("filter_status", "").trim();
        List<Shop.Order> all = ordersOf(r, s), found = new ArrayList<>();
        Set<String> statuses = new LinkedHashSet<>(List.of("Pending", "Processing", "Shipped", "Complete", "Canceled"));
        for (Shop.Order o : all) {
            statuses.add(o.status);
            if (!id.isEmpty() && !id.equals(String.valueOf(o.order_id))) continue;
            if (!date.isEmpty() && !o.date_added.startsWith(date)) continue;
            if (!who.isEmpty() && !buyerName(r, o).toLowerCase(Locale.ROOT).contains(who)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(o.status)) continue;
            found.add(o);
        }
        JsonArray orders = new JsonArray();
        for (Shop.Order o : page(r, found, 10)) {
            List<Shop.OrderProduct> lines = linesOf(r, s, o);
            List<String> names = new ArrayList<>();
            for (Shop.OrderProduct line : lines) names.add(anyProduct(r, line.product_id).name + " x " + line.quantity);
            JsonObject x = new JsonObject();
            x.addProperty("order_id", String.valueOf(o.order_id));
            x.addProperty("orderstatus", o.status);
            x.addProperty("date_added", o.date_added);
            x.addProperty("productname", String.join(", ", names));
            x.addProperty("name", buyerName(r, o));
            x.addProperty("total", r.shop.format(amount(r, lines), session));
            orders.add(x);
        }
        JsonArray statusList = new JsonArray();
        for (String name : statuses) {
            JsonObject x = new JsonObject();
            x.addProperty("name", name);
            statusList.add(x);
        }
        JsonObject data = new JsonObject();
        data.add("orders", orders);
        data.addProperty("order_totals", found.size());
        data.add("order_statuses", statusList);
        JsonObject reply = ShopServer.result(0, found.isEmpty() ? "No orders found." : "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject productList(Request r) {
        Shop.Session session = r.session();
        Shop.Seller s = me(r);
        if (s == null) return notSeller();
        List<Shop.Product> mine = productsOf(r, s);
        JsonArray products = new JsonArray();
        for (Shop.Product p : page(r, mine, 10)) {
            int sold = 0;
            synchronized (r.shop.catalog.orders) {
                for (Shop.Order o : r.shop.catalog.orders) for (Shop.OrderProduct line : o.products) if (line.product_id == p.product_id) sold += line.quantity;
            }
            JsonObject o = new JsonObject();
            o.addProperty("product_id", p.product_id);
            o.addProperty("name", p.name);
            o.addProperty("model", p.model);
            o.addProperty("image", thumb(r, p));
            o.addProperty("thumb", thumb(r, p));
            o.addProperty("price", r.shop.format(p.finalPrice(), session));
            o.addProperty("quantity", String.valueOf(p.quantity));
            o.addProperty("sold", String.valueOf(sold));
            o.addProperty("totalearn", r.shop.format(p.finalPrice() * sold, session));
            o.addProperty("status", "1");
            products.add(o);
        }
        JsonObject reply = ShopServer.result(0, mine.isEmpty() ? "You have no products yet." : "");
        reply.add("products", products);
        reply.addProperty("total", mine.size());
        return reply;
    }

    static JsonObject deleteProduct(Request r) {
        Shop.Seller s = me(r);
        if (s == null) return notSeller();
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null || p.seller_id != s.seller_id) return ShopServer.result(1, "You can delete only your own products.");
        state(r).deleted.put(p.product_id, p);
        r.shop.catalog.products.remove(p);
        return ShopServer.result(0, "Product deleted successfully.");
    }
}
