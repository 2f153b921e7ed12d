/*
 * Stands in for the shop API's marketplace routes (the multi-vendor module): the marketplace home,
 * sellers and their profiles, latest products, a seller's products with sort and category filter,
 * contact messages and reviews for a seller (stored), and for a logged-in seller its dashboard
 * figures and order list (computed from the shop's orders, checkout's included), its own products
 * and deleting one. A seller is a customer with the seller flag; the sellers, which catalogue
 * products each one sells, a buyer with two orders and a review are seeded from
 * stubs/server/data/marketplace.json into the shop's state. Part of the stand-in server in stubs/server.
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
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import stubs.shop.Accounts.Customer;
import stubs.shop.Accounts.Order;
import stubs.shop.Accounts.OrderProduct;
import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

public final class MarketplaceRoutes {
    private MarketplaceRoutes() {}

    /** A seller's shop page and the catalogue products it sells. */
    public static final class Seller {
        public Customer customer;
        public String screenname, companyname, country, companylocality, avatar, since, companydescription, shortprofile,
                facebookid, twitterid;
        public List<Integer> products = new CopyOnWriteArrayList<>();
        /** Products the seller deleted: their past order lines stay the seller's. */
        public List<Integer> deleted = new CopyOnWriteArrayList<>();

        boolean sold(int productId) {
            return deleted.contains(productId);
        }
    }

    /** A customer's review of a seller, each rating 1 to 5. */
    public static final class Review {
        public int seller_id, customer_id, price, value, quality;
        public String nickname, summary, text, date_added;
    }

    /** A message a customer sent to a seller. */
    public static final class Message {
        public int seller_id, customer_id;
        public String subject, message;
    }

    /** The marketplace part of a shop's state. */
    public static final class State {
        public List<Seller> sellers = new CopyOnWriteArrayList<>();
        public List<Customer> buyers = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Review> reviews = new CopyOnWriteArrayList<>();
        public List<Message> messages = new CopyOnWriteArrayList<>();

        public Seller seller(int customerId) {
            for (Seller s : sellers) if (s.customer.customer_id == customerId) return s;
            return null;
        }

        /** The seller of a product, or null when the store sells it itself. */
        public Seller sellerOf(int productId) {
            for (Seller s : sellers) if (s.products.contains(productId)) return s;
            return null;
        }
    }

    private static final Map<Shop, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    public static State state(Shop shop) {
        return STATES.get(shop);
    }

    static final String[] RANGES = {"today", "week", "month", "year"};

    /** Seeds the shop's marketplace state (sellers and buyers join its customers, the orders its orders) and adds the routes. */
    static void register(Map<String, Handler> routes, Shop shop) {
        STATES.computeIfAbsent(shop, MarketplaceRoutes::seed);
        routes.put("marketplace/getSellData", MarketplaceRoutes::sellData);
        routes.put("marketplace/getSellers", MarketplaceRoutes::sellers);
        routes.put("marketplace/getLatestProducts", MarketplaceRoutes::latestProducts);
        routes.put("marketplace/getSellerProfile", MarketplaceRoutes::profile);
        routes.put("marketplace/contactToSeller", MarketplaceRoutes::contact);
        routes.put("marketplace/writeSellerReview", MarketplaceRoutes::writeReview);
        routes.put("marketplace/getSellerProducts", MarketplaceRoutes::sellerProducts);
        routes.put("marketplace/getSellerSubCategory", MarketplaceRoutes::subCategories);
        routes.put("marketplace/getSellerDashboard", MarketplaceRoutes::dashboard);
        routes.put("marketplace/getSellerOrders", MarketplaceRoutes::sellerOrders);
        routes.put("marketplace/productList", MarketplaceRoutes::productList);
        routes.put("marketplace/deleteProduct", MarketplaceRoutes::deleteProduct);
    }

    private static State seed(Shop shop) {
        InputStream in = MarketplaceRoutes.class.getResourceAsStream("marketplace.json");
        if (in == null) throw new IllegalStateException("stubs/shop/marketplace.json is not on the class path");
        State state;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            state = new Gson().fromJson(reader, State.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        state.sellers = new CopyOnWriteArrayList<>(state.sellers);
        state.reviews = new CopyOnWriteArrayList<>(state.reviews);
        for (Seller s : state.sellers) {
            s.products = new CopyOnWriteArrayList<>(s.products);
            shop.accounts.customers.add(s.customer);
        }
        shop.accounts.customers.addAll(state.buyers);
        for (Order o : state.orders) {
            o.order_id = shop.accounts.nextOrderId();
            shop.accounts.orders.add(o);
        }
        return state;
    }

    // ---- helpers

    private static State state(Request r) {
        return state(r.shop);
    }

    /** The logged-in customer of the session, or null for a guest. */
    private static Customer customer(Request r) {
        return r.shop.accounts.customer(r.session().customerId);
    }

    /** The logged-in seller, or null when the session's customer is no seller. */
    private static Seller me(Request r) {
        Customer c = customer(r);
        return c == null || c.seller != 1 ? null : state(r).seller(c.customer_id);
    }

    private static JsonObject notSeller() {
        return ShopServer.result(1, "Please log in as a seller to continue.");
    }

    private static String thumb(Request r, Shop.Product p) {
        return r.image(p.images.isEmpty() ? null : p.images.get(0));
    }

    private static List<Shop.Product> productsOf(Request r, Seller s) {
        List<Shop.Product> list = new ArrayList<>();
        for (int id : s.products) {
            Shop.Product p = r.shop.product(id);
            if (p != null) list.add(p);
        }
        return list;
    }

    /** Newest first, then the higher product id first. */
    private static final Comparator<Shop.Product> NEWEST =
            Comparator.comparing((Shop.Product p) -> p.date_added).reversed().thenComparing(p -> -p.product_id);

    private static List<Shop.Product> latest(Request r) {
        List<Shop.Product> list = new ArrayList<>();
        for (Seller s : state(r).sellers) list.addAll(productsOf(r, s));
        list.sort(NEWEST);
        return list;
    }

    private static <T> List<T> page(Request r, List<T> all, int defaultLimit) {
        int limit = Math.max(1, r.intField("limit", defaultLimit)), page = Math.max(1, r.intField("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static JsonObject partner(Request r, Seller s) {
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", String.valueOf(s.customer.customer_id));
        o.addProperty("name", s.screenname);
        o.addProperty("companyname", s.companyname);
        o.addProperty("country", s.country);
        o.addProperty("thumb", r.image(s.avatar));
        o.addProperty("total_products", productsOf(r, s).size());
        return o;
    }

    /** A product card of the marketplace: special is the special price rounded (0 without one). */
    private static JsonObject product(Request r, Shop.Session session, Shop.Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", String.valueOf(p.product_id));
        o.addProperty("name", p.name);
        o.addProperty("thumb", thumb(r, p));
        o.addProperty("price", r.shop.format(p.price, session));
        o.addProperty("special", p.special == null ? 0 : (int) Math.round(r.shop.amount(p.special, session)));
        o.addProperty("formatted_special", p.special == null ? "" : r.shop.format(p.special, session));
        o.addProperty("rating", p.rating);
        o.addProperty("hasOption", !p.options.isEmpty());
        return o;
    }

    private static JsonObject withSeller(Request r, Seller s, JsonObject o) {
        o.addProperty("customer_id", String.valueOf(s.customer.customer_id));
        o.addProperty("seller_name", s.screenname);
        o.addProperty("country", s.country);
        o.addProperty("avatar", r.image(s.avatar));
        return o;
    }

    // ---- customer side

    static JsonObject sellData(Request r) {
        Shop.Session session = r.session();
        State st = state(r);
        List<Seller> bySince = new ArrayList<>(st.sellers);
        bySince.sort(Comparator.comparing((Seller s) -> s.since));
        JsonArray partners = new JsonArray();
        for (Seller s : bySince) partners.add(partner(r, s));
        JsonArray latest = new JsonArray();
        for (Shop.Product p : latest(r)) {
            JsonObject o = withSeller(r, st.sellerOf(p.product_id), product(r, session, p));
            o.addProperty("special", p.special == null ? 0 : r.shop.amount(p.special, session));
            o.addProperty("formatted_price", r.shop.format(p.finalPrice(), session));
            o.addProperty("description", p.description);
            o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
            latest.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("text_long_time_seller", r.shop.text("Long time sellers", session));
        data.add("partners", partners);
        data.addProperty("text_latest_product", r.shop.text("Latest products", session));
        data.add("latest", latest);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject sellers(Request r) {
        r.session();
        List<Seller> all = state(r).sellers;
        JsonArray partners = new JsonArray();
        for (Seller s : page(r, all, 10)) partners.add(partner(r, s));
        JsonObject reply = ShopServer.result(0, "");
        reply.add("partners", partners);
        reply.addProperty("total", all.size());
        return reply;
    }

    static JsonObject latestProducts(Request r) {
        Shop.Session session = r.session();
        List<Shop.Product> all = latest(r);
        JsonArray products = new JsonArray();
        for (Shop.Product p : page(r, all, 10)) products.add(withSeller(r, state(r).sellerOf(p.product_id), product(r, session, p)));
        JsonObject reply = ShopServer.result(0, "");
        reply.add("products", products);
        reply.addProperty("total", all.size());
        return reply;
    }

    private static double average(List<Review> reviews, java.util.function.ToIntFunction<Review> of) {
        if (reviews.isEmpty()) return 0;
        double sum = 0;
        for (Review v : reviews) sum += of.applyAsInt(v);
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    static JsonObject profile(Request r) {
        Shop.Session session = r.session();
        Seller s = state(r).seller(r.intField("seller_id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("screenname", s.screenname);
        reply.addProperty("companyname", s.companyname);
        reply.addProperty("avatar", r.image(s.avatar));
        reply.addProperty("country", s.country);
        reply.addProperty("companylocality", s.companylocality);
        reply.addProperty("companydescription", s.companydescription);
        reply.addProperty("shortprofile", s.shortprofile);
        reply.addProperty("facebookid", s.facebookid);
        reply.addProperty("twitterid", s.twitterid);
        reply.addProperty("telephone", s.customer.telephone);
        reply.addProperty("email", s.customer.email);
        reply.addProperty("text_store", s.companyname + ", " + s.companylocality + " (" + r.shop.text("since", session) + " " + s.since + ")");
        List<Review> reviews = new ArrayList<>();
        for (Review v : state(r).reviews) if (v.seller_id == s.customer.customer_id) reviews.add(v);
        JsonArray fields = new JsonArray();
        String[] titles = {"Price", "Value", "Quality"};
        List<java.util.function.ToIntFunction<Review>> of = List.of(v -> v.price, v -> v.value, v -> v.quality);
        if (!reviews.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                JsonObject f = new JsonObject();
                f.addProperty("title", r.shop.text(titles[i], session));
                f.addProperty("average_rating", average(reviews, of.get(i)));
                fields.add(f);
            }
        }
        reply.add("review_fields", fields);
        Customer me = customer(r);
        JsonArray products = new JsonArray();
        List<Shop.Product> mine = productsOf(r, s);
        mine.sort(NEWEST);
        for (Shop.Product p : mine) {
            JsonObject o = product(r, session, p);
            o.addProperty("wishlist_status", me != null && me.wishlist.contains(p.product_id));
            products.add(o);
        }
        reply.add("products", products);
        JsonArray feedbacks = new JsonArray();
        for (int k = reviews.size() - 1; k >= 0; k--) {
            Review v = reviews.get(k);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", v.nickname);
            o.addProperty("summary", v.summary);
            o.addProperty("review", v.text);
            o.addProperty("createdate", v.date_added);
            JsonArray attributes = new JsonArray();
            int[] given = {v.price, v.value, v.quality};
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

    static JsonObject contact(Request r) {
        Shop.Session session = r.session();
        Seller s = state(r).seller(r.intField("seller_id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        String subject = r.field("subject", "").trim(), message = r.field("message", "").trim();
        if (subject.isEmpty()) return ShopServer.result(1, "Please enter a subject.");
        if (message.isEmpty()) return ShopServer.result(1, "Please enter your message.");
        Message m = new Message();
        m.seller_id = s.customer.customer_id;
        m.customer_id = session.customerId;
        m.subject = subject;
        m.message = message;
        state(r).messages.add(m);
        return ShopServer.result(0, "Your message has been sent to " + s.screenname + ".");
    }

    static JsonObject writeReview(Request r) {
        Customer c = customer(r);
        if (c == null) return ShopServer.result(1, "Please log in to write a review.");
        Seller s = state(r).seller(r.intField("seller_id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        if (s.customer.customer_id == c.customer_id) return ShopServer.result(1, "You cannot review your own shop.");
        String name = r.field("name", "").trim(), text = r.field("text", "").trim();
        if (name.isEmpty()) return ShopServer.result(1, "Please enter your name.");
        if (text.length() < 25 || text.length() > 1000) return ShopServer.result(1, "Review text must be between 25 and 1000 characters!");
        String[] titles = {"price", "value", "quality"};
        int[] given = new int[3];
        for (int i = 0; i < 3; i++) {
            // the app sends the stars as "4.0", and "" for a bar never touched
            double d;
            try {
                d = Double.parseDouble(r.field("rating_" + titles[i], "").trim());
            } catch (NumberFormatException e) {
                d = 0;
            }
            if (d < 1 || d > 5) return ShopServer.result(1, "Please rate the " + titles[i] + ".");
            given[i] = (int) Math.round(d);
        }
        Review v = new Review();
        v.seller_id = s.customer.customer_id;
        v.customer_id = c.customer_id;
        v.nickname = name;
        v.summary = text.length() > 40 ? text.substring(0, 40) : text;
        v.text = text;
        v.price = given[0];
        v.value = given[1];
        v.quality = given[2];
        v.date_added = LocalDate.now().toString();
        state(r).reviews.add(v);
        JsonObject reply = ShopServer.result(0, "Thank you for your review.");
        reply.addProperty("data", "Thank you for your review.");
        return reply;
    }

    private static final String[][] SORTS = {
            {"Default", "p.sort_order", "ASC"}, {"Name (A - Z)", "pd.name", "ASC"}, {"Name (Z - A)", "pd.name", "DESC"},
            {"Price (Low > High)", "p.price", "ASC"}, {"Price (High > Low)", "p.price", "DESC"}};

    /** Categories (top level for an empty path, else the children of the path's last one) holding the seller's products. */
    private static JsonArray categories(Request r, Seller s, String path) {
        List<Shop.Product> mine = productsOf(r, s);
        int parent = 0;
        if (path != null && !path.isEmpty()) parent = Integer.parseInt(path.substring(path.lastIndexOf('_') + 1));
        JsonArray out = new JsonArray();
        for (Shop.Category c : r.shop.children(parent)) {
            List<Integer> within = r.shop.withDescendants(c.category_id);
            boolean has = false;
            for (Shop.Product p : mine) for (int id : p.categories) if (within.contains(id)) has = true;
            if (!has) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("path", r.shop.path(c));
            o.addProperty("children", !r.shop.children(c.category_id).isEmpty());
            out.add(o);
        }
        return out;
    }

    static JsonObject sellerProducts(Request r) {
        Shop.Session session = r.session();
        Seller s = state(r).seller(r.intField("id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        String path = r.field("path", "");
        Predicate<Shop.Product> inCategory = p -> true;
        if (!path.isEmpty()) {
            List<Integer> within = r.shop.withDescendants(Integer.parseInt(path.substring(path.lastIndexOf('_') + 1)));
            inCategory = p -> p.categories.stream().anyMatch(within::contains);
        }
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : productsOf(r, s)) if (inCategory.test(p)) found.add(p);
        Comparator<Shop.Product> order;
        switch (r.field("sort", "p.sort_order")) {
            case "pd.name": order = Comparator.comparing(p -> p.name.toLowerCase(Locale.ROOT)); break;
            case "p.price": order = Comparator.comparingDouble(Shop.Product::finalPrice); break;
            default: order = Comparator.comparingInt(p -> 0);
        }
        if ("DESC".equalsIgnoreCase(r.field("order", "ASC"))) order = order.reversed();
        found.sort(order.thenComparingInt(p -> p.product_id));
        JsonArray products = new JsonArray();
        for (Shop.Product p : page(r, found, 10)) products.add(product(r, session, p));
        JsonObject reply = ShopServer.result(0, found.isEmpty() ? "There are no products to list." : "");
        reply.add("products", products);
        reply.addProperty("product_total", found.size());
        JsonArray sorts = new JsonArray();
        for (String[] x : SORTS) {
            JsonObject o = new JsonObject();
            o.addProperty("text", x[0]);
            o.addProperty("sort", x[1]);
            o.addProperty("order", x[2]);
            sorts.add(o);
        }
        reply.add("sorts", sorts);
        reply.add("categories", categories(r, s, ""));
        return reply;
    }

    static JsonObject subCategories(Request r) {
        r.session();
        Seller s = state(r).seller(r.intField("id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.add("categories", categories(r, s, r.field("path", "")));
        return reply;
    }

    // ---- seller side

    /** The seller's lines of an order (none when the order holds none of its products). */
    private static List<OrderProduct> linesOf(Seller s, Order o) {
        List<OrderProduct> lines = new ArrayList<>();
        for (OrderProduct p : o.products) if (s.products.contains(p.product_id) || s.sold(p.product_id)) lines.add(p);
        return lines;
    }

    private static double amount(List<OrderProduct> lines) {
        double sum = 0;
        for (OrderProduct p : lines) sum += p.price * p.quantity;
        return sum;
    }

    /** The orders holding the seller's products, newest first. */
    private static List<Order> ordersOf(Request r, Seller s) {
        List<Order> list = new ArrayList<>();
        for (Order o : r.shop.accounts.orders) if (!linesOf(s, o).isEmpty()) list.add(o);
        list.sort(Comparator.comparing((Order o) -> o.date_added).reversed().thenComparing(o -> -o.order_id));
        return list;
    }

    private static String country(Order o) {
        String a = o.shipping_address == null || o.shipping_address.isEmpty() ? o.payment_address : o.shipping_address;
        if (a == null || a.isEmpty()) return "";
        return a.substring(a.lastIndexOf(',') + 1).trim();
    }

    private static LocalDate date(Order o) {
        return LocalDate.parse(o.date_added.substring(0, 10));
    }

    private static JsonObject panel(String title, Object total, long percentage) {
        JsonObject o = new JsonObject();
        o.addProperty("heading_title", title);
        o.addProperty("total", String.valueOf(total));
        o.addProperty("percentage", percentage);
        return o;
    }

    /** Change of this month's count against last month's, in percent (0 without last month). */
    private static long change(List<Order> orders, java.util.function.ToDoubleFunction<List<Order>> measure, LocalDate today) {
        List<Order> now = new ArrayList<>(), before = new ArrayList<>();
        LocalDate first = today.withDayOfMonth(1);
        for (Order o : orders) {
            LocalDate d = date(o);
            if (!d.isBefore(first)) now.add(o);
            else if (!d.isBefore(first.minusMonths(1))) before.add(o);
        }
        double b = measure.applyAsDouble(before);
        return b == 0 ? 0 : Math.round((measure.applyAsDouble(now) - b) / b * 100);
    }

    private static int customers(List<Order> orders) {
        Set<String> who = new LinkedHashSet<>();
        for (Order o : orders) who.add(o.customer_id != 0 ? "c" + o.customer_id : "e" + o.email);
        return who.size();
    }

    static JsonObject dashboard(Request r) {
        Shop.Session session = r.session();
        Seller s = me(r);
        if (s == null) return notSeller();
        String range = r.field("range", "month").toLowerCase(Locale.ROOT);
        if (!List.of(RANGES).contains(range)) range = "month";
        List<Order> orders = ordersOf(r, s);
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        double sales = 0;
        for (Order o : orders) sales += amount(linesOf(s, o));
        data.add("order", panel("Total Orders", orders.size(), change(orders, List::size, today)));
        data.add("sale", panel("Total Sales", r.shop.format(sales, session),
                change(orders, l -> { double a = 0; for (Order o : l) a += amount(linesOf(s, o)); return a; }, today)));
        data.add("customer", panel("Total Customers", customers(orders), change(orders, MarketplaceRoutes::customers, today)));
        JsonObject chart = new JsonObject();
        chart.addProperty("text_day", "Today");
        chart.addProperty("text_week", "Week");
        chart.addProperty("text_month", "Month");
        chart.addProperty("text_year", "Year");
        data.add("chart", chart);
        data.add("chartdata", chartData(orders, range, today));
        Map<String, List<Order>> byCountry = new java.util.TreeMap<>();
        for (Order o : orders) byCountry.computeIfAbsent(country(o), k -> new ArrayList<>()).add(o);
        JsonArray map = new JsonArray();
        for (Map.Entry<String, List<Order>> e : byCountry.entrySet()) {
            double a = 0;
            for (Order o : e.getValue()) a += amount(linesOf(s, o));
            JsonObject m = new JsonObject();
            m.addProperty("country", e.getKey());
            m.addProperty("total", String.valueOf(e.getValue().size()));
            m.addProperty("amount", r.shop.format(a, session));
            map.add(m);
        }
        data.add("mapdata", map);
        JsonArray latest = new JsonArray();
        for (Order o : orders.subList(0, Math.min(5, orders.size()))) {
            JsonObject x = new JsonObject();
            x.addProperty("order_id", String.valueOf(o.order_id));
            x.addProperty("status", r.shop.accounts.status(o.order_status_id));
            x.addProperty("date_added", o.date_added);
            x.addProperty("customer", o.firstname + " " + o.lastname);
            x.addProperty("total", r.shop.format(amount(linesOf(s, o)), session));
            latest.add(x);
        }
        data.add("orders", latest);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    /** Orders and customers per hour (today), day (week, month) or month (year) up to today. */
    private static JsonObject chartData(List<Order> orders, String range, LocalDate today) {
        List<String> labels = new ArrayList<>();
        List<Predicate<LocalDate>> buckets = new ArrayList<>();
        switch (range) {
            case "today":
                // orders carry a date only: they all count in the first hour
                for (int h = 0; h < 24; h++) {
                    labels.add(String.valueOf(h));
                    final int hour = h;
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
            List<Order> in = new ArrayList<>();
            for (Order o : orders) if (buckets.get(i).test(date(o))) in.add(o);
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
        Seller s = me(r);
        if (s == null) return notSeller();
        String id = r.field("filter_order_id", "").trim(), date = r.field("filter_date", "").trim(),
                who = r.field("filter_customer", "").trim().toLowerCase(Locale.ROOT), status = r.field("filter_status", "").trim();
        List<Order> found = new ArrayList<>();
        for (Order o : ordersOf(r, s)) {
            if (!id.isEmpty() && !id.equals(String.valueOf(o.order_id))) continue;
            if (!date.isEmpty() && !o.date_added.startsWith(date)) continue;
            if (!who.isEmpty() && !(o.firstname + " " + o.lastname).toLowerCase(Locale.ROOT).contains(who)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(r.shop.accounts.status(o.order_status_id))) continue;
            found.add(o);
        }
        JsonArray orders = new JsonArray();
        for (Order o : page(r, found, 10)) {
            List<OrderProduct> lines = linesOf(s, o);
            List<String> names = new ArrayList<>();
            for (OrderProduct p : lines) names.add(p.name + " x " + p.quantity);
            JsonObject x = new JsonObject();
            x.addProperty("order_id", String.valueOf(o.order_id));
            x.addProperty("orderstatus", r.shop.accounts.status(o.order_status_id));
            x.addProperty("date_added", o.date_added);
            x.addProperty("productname", String.join(", ", names));
            x.addProperty("name", o.firstname + " " + o.lastname);
            x.addProperty("total", r.shop.format(amount(lines), session));
            orders.add(x);
        }
        JsonArray statuses = new JsonArray();
        for (Map.Entry<String, String> e : r.shop.accounts.order_statuses.entrySet()) {
            JsonObject x = new JsonObject();
            x.addProperty("order_status_id", e.getKey());
            x.addProperty("name", e.getValue());
            statuses.add(x);
        }
        JsonObject data = new JsonObject();
        data.add("orders", orders);
        data.addProperty("order_totals", found.size());
        data.add("order_statuses", statuses);
        JsonObject reply = ShopServer.result(0, found.isEmpty() ? "No orders found." : "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject productList(Request r) {
        Shop.Session session = r.session();
        Seller s = me(r);
        if (s == null) return notSeller();
        List<Shop.Product> mine = productsOf(r, s);
        JsonArray products = new JsonArray();
        for (Shop.Product p : page(r, mine, 10)) {
            double earned = 0;
            int sold = 0;
            for (Order o : r.shop.accounts.orders) {
                for (OrderProduct line : o.products) {
                    if (line.product_id == p.product_id) {
                        sold += line.quantity;
                        earned += line.price * line.quantity;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("product_id", p.product_id);
            o.addProperty("name", p.name);
            o.addProperty("model", p.model);
            o.addProperty("image", thumb(r, p));
            o.addProperty("thumb", thumb(r, p));
            o.addProperty("price", r.shop.format(p.finalPrice(), session));
            o.addProperty("quantity", String.valueOf(p.quantity));
            o.addProperty("sold", sold);
            o.addProperty("totalearn", r.shop.format(earned, session));
            o.addProperty("status", "1");
            products.add(o);
        }
        JsonObject reply = ShopServer.result(0, mine.isEmpty() ? "You have no products yet." : "");
        reply.add("products", products);
        reply.addProperty("total", mine.size());
        return reply;
    }

    static JsonObject deleteProduct(Request r) {
        Seller s = me(r);
        if (s == null) return notSeller();
        int id = r.intField("product_id", -1);
        if (!s.products.contains(id)) return ShopServer.result(1, "You can delete only your own products.");
        Shop.Product p = r.shop.product(id);
        s.products.remove(Integer.valueOf(id));
        s.deleted.add(id);
        if (p != null) r.shop.catalog.products.remove(p);
        return ShopServer.result(0, "Product deleted successfully.");
    }
}
