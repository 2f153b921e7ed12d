/*
 * Stands in for the shop API's marketplace routes: the marketplace home (sellers, latest seller
 * products), all sellers (paged), a seller's profile, products (paged, sorted, by category) and categories, become a
 * seller, review and contact a seller; for a logged-in seller, the dashboard (orders, sales and
 * customers over a day, week, month or year), the orders of the seller's products, and the seller's
 * product list (with what each earned) and deleting a product. Part of the stand-in server in stubs/server.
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
        routes.put("marketplace/getSellData", MarketplaceRoutes::sellData);
        routes.put("marketplace/getSellers", MarketplaceRoutes::sellers);
        routes.put("marketplace/getSellerProfile", MarketplaceRoutes::profile);
        routes.put("marketplace/getDashboard", MarketplaceRoutes::dashboard);
        routes.put("marketplace/getOrders", MarketplaceRoutes::orders);
        routes.put("marketplace/productList", MarketplaceRoutes::productList);
        routes.put("marketplace/deleteProduct", MarketplaceRoutes::deleteProduct);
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
        // the app sends a rating bar's stars as "4.0"
        int price = (int) Math.round(r.doubleField("price_rating", 0)), value = (int) Math.round(r.doubleField("value_rating", 0)),
                quality = (int) Math.round(r.doubleField("quality_rating", 0));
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
        synchronized (seller.reviews) {
            seller.reviews.add(review);
        }
        return ShopServer.result(0, "Thank you for your review. It has been submitted to the seller.");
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
        int parent = Shop.categoryOf(path);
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
        List<Integer> within = path.isEmpty() ? null : r.shop.withDescendants(Shop.categoryOf(path));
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

    /** The marketplace's home: sellers, longest-standing first, and the newest seller products. */
    static JsonObject sellData(Request r) {
        Shop.Session session = r.session();
        List<Shop.Seller> sellers = new ArrayList<>(r.shop.catalog.sellers);
        sellers.sort(Comparator.comparing((Shop.Seller s) -> s.since == null ? Shop.today() : s.since).thenComparingInt(s -> s.seller_id));
        JsonArray partners = new JsonArray();
        for (Shop.Seller s : sellers) {
            JsonObject o = new JsonObject();
            o.addProperty("customerId", String.valueOf(s.seller_id));
            o.addProperty("name", s.shop_name);
            o.addProperty("thumb", r.image(s.avatar));
            o.addProperty("country", s.country);
            o.addProperty("totalProducts", productsOf(r, s.seller_id).size());
            partners.add(o);
        }
        List<Shop.Product> all = new ArrayList<>();
        for (Shop.Product p : r.shop.catalog.products) if (r.shop.seller(p.seller_id) != null) all.add(p);
        all.sort(Comparator.comparing((Shop.Product p) -> p.date_added).reversed());
        JsonArray latest = new JsonArray();
        for (Shop.Product p : all.subList(0, Math.min(all.size(), r.shop.catalog.store.home_limit))) {
            Shop.Seller s = r.shop.seller(p.seller_id);
            JsonObject card = CommonRoutes.productCard(r, session, p), o = new JsonObject();
            o.addProperty("productId", String.valueOf(p.product_id));
            o.addProperty("name", p.name);
            o.addProperty("description", p.description);
            o.add("thumb", card.get("thumb"));
            o.addProperty("price", String.valueOf(r.shop.amount(p.price, session)));
            o.addProperty("formattedPrice", r.shop.format(p.price, session));
            o.addProperty("special", p.special == null ? 0 : r.shop.amount(p.special, session));
            o.addProperty("tax", "Ex Tax: " + r.shop.format(p.finalPrice(), session));
            o.add("hasOption", card.get("hasOption"));
            o.addProperty("stock", p.quantity > 0 ? "In Stock" : "Out Of Stock");
            o.addProperty("rating", r.shop.rating(p));
            o.addProperty("href", r.base + "index.php?route=product/product&product_id=" + p.product_id);
            o.addProperty("customerId", String.valueOf(s.seller_id));
            o.addProperty("sellerName", s.shop_name);
            o.addProperty("sellerHref", r.base + "index.php?route=customerpartner/profile&id=" + s.seller_id);
            o.addProperty("avatar", r.image(s.avatar));
            o.addProperty("country", s.country);
            latest.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("textLongTimeSeller", "Long-time sellers");
        data.addProperty("textLatestProduct", "Latest products");
        data.add("partners", partners);
        data.add("latest", latest);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    /** All sellers, longest-standing first, ten (or limit) a page, with how many there are. */
    static JsonObject sellers(Request r) {
        r.session();
        List<Shop.Seller> all = new ArrayList<>(r.shop.catalog.sellers);
        all.sort(Comparator.comparing((Shop.Seller s) -> s.since == null ? Shop.today() : s.since).thenComparingInt(s -> s.seller_id));
        int limit = Math.max(1, r.intField("limit", 10)), from = Math.min(all.size(), (Math.max(1, r.intField("page", 1)) - 1) * limit);
        JsonArray partners = new JsonArray();
        for (Shop.Seller s : all.subList(from, Math.min(all.size(), from + limit))) {
            JsonObject o = new JsonObject();
            o.addProperty("customer_id", String.valueOf(s.seller_id));
            o.addProperty("name", s.shop_name);
            o.addProperty("companyname", s.name);
            o.addProperty("country", s.country);
            o.addProperty("thumb", r.image(s.avatar));
            o.addProperty("total_products", productsOf(r, s.seller_id).size());
            partners.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("partners", partners);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** A seller's page: the shop, its products, its customers' feedback and the average of each rating. */
    static JsonObject profile(Request r) {
        Shop.Session session = r.session();
        Shop.Seller s = r.shop.seller(r.intField("seller_id", -1));
        if (s == null) return ShopServer.result(1, "Seller not found!");
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("screenname", s.shop_name);
        reply.addProperty("companyname", s.name);
        reply.addProperty("avatar", r.image(s.avatar));
        reply.addProperty("country", s.country);
        reply.addProperty("textStore", s.shop_name);
        reply.addProperty("shortprofile", s.shortprofile);
        reply.addProperty("companydescription", s.companydescription);
        reply.addProperty("companylocality", s.companylocality);
        reply.addProperty("email", s.email);
        reply.addProperty("telephone", s.telephone);
        reply.addProperty("facebookid", s.facebookid);
        reply.addProperty("twitterid", s.twitterid);
        JsonArray products = new JsonArray();
        for (Shop.Product p : productsOf(r, s.seller_id)) {
            JsonObject card = CommonRoutes.productCard(r, session, p);
            for (String key : new String[] {"dominantColor", "isAr"}) card.remove(key);
            card.addProperty("special", p.special == null ? 0 : Math.round(r.shop.amount(p.special, session)));
            card.addProperty("rating", r.shop.rating(p));
            products.add(card);
        }
        reply.add("products", products);
        String[] titles = {"Price", "Value", "Quality"};
        double[] sums = new double[3];
        JsonArray feedbacks = new JsonArray();
        List<Shop.SellerReview> reviews;
        synchronized (s.reviews) {
            reviews = new ArrayList<>(s.reviews);
        }
        java.util.Collections.reverse(reviews); // newest first
        for (Shop.SellerReview review : reviews) {
            int[] ratings = {review.price_rating, review.value_rating, review.quality_rating};
            JsonArray attributes = new JsonArray();
            for (int i = 0; i < 3; i++) {
                sums[i] += ratings[i];
                JsonObject a = new JsonObject();
                a.addProperty("title", titles[i]);
                a.addProperty("rating", String.valueOf(ratings[i]));
                attributes.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("nickname", review.name);
            o.addProperty("summary", review.text.split("(?<=[.!?])\\s")[0]);
            o.addProperty("review", review.text);
            o.addProperty("createdate", review.date_added);
            o.add("reviewAttributes", attributes);
            feedbacks.add(o);
        }
        reply.add("feedbacks", feedbacks);
        JsonArray fields = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", titles[i]);
            o.addProperty("averageRating", reviews.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sums[i] / reviews.size()));
            fields.add(o);
        }
        reply.add("reviewFields", fields);
        return reply;
    }

    /** The seller the session's customer runs, or null. */
    private static Shop.Seller sellerOf(Request r, Shop.Session session) {
        Shop.Customer c = r.shop.customer(session);
        return c == null || c.seller_shop == null ? null : r.shop.seller(c.customer_id);
    }

    /** What of an order is the seller's: the amount of the seller's lines and their names; null when none. */
    private static Object[] share(Request r, Shop.Order o, int sellerId) {
        double amount = 0;
        List<String> names = new ArrayList<>();
        for (Shop.OrderProduct op : o.products) {
            Shop.Product p = r.shop.product(op.product_id);
            if (p.seller_id != sellerId) continue;
            amount += (op.price != null ? op.price : p.finalPrice()) * op.quantity;
            names.add(p.name);
        }
        return names.isEmpty() ? null : new Object[] {amount, String.join(", ", names)};
    }

    private static Shop.Customer buyer(Request r, Shop.Order o) {
        for (Shop.Customer c : r.shop.catalog.customers) if (c.customer_id == o.customer_id) return c;
        return null;
    }

    /**
     * The seller's orders, sales and customers in the range (day: by hour; week: by day; month: by
     * day; year: by month, up to today), with each one's share of the whole shop's, sales by country,
     * and the seller's five latest orders.
     */
    static JsonObject dashboard(Request r) {
        Shop.Session session = r.session();
        Shop.Seller seller = sellerOf(r, session);
        if (seller == null) return ShopServer.result(1, "Warning: You are not a seller.");
        String range = r.field("range", "year");
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate from;
        switch (range) {
            case "day": case "today": range = "day"; from = today; break;
            case "week": from = today.minusDays(today.getDayOfWeek().getValue() - 1); break;
            case "month": from = today.withDayOfMonth(1); break;
            default: range = "year"; from = today.withDayOfYear(1);
        }
        int slots = range.equals("day") ? 24 : range.equals("week") ? 7 : range.equals("month") ? today.lengthOfMonth() : 12;
        int[] orderSeries = new int[slots];
        List<Set<Integer>> customerSeries = new ArrayList<>();
        for (int i = 0; i < slots; i++) customerSeries.add(new java.util.HashSet<>());
        int orders = 0, allOrders = 0;
        double sales = 0, allSales = 0;
        Set<Integer> customers = new java.util.HashSet<>(), allCustomers = new java.util.HashSet<>();
        java.util.Map<String, double[]> byCountry = new java.util.TreeMap<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) {
                java.time.LocalDate date = java.time.LocalDate.parse(o.date_added);
                if (date.isBefore(from) || date.isAfter(today)) continue;
                allOrders++;
                allSales += r.shop.total(o);
                allCustomers.add(o.customer_id);
                Object[] share = share(r, o, seller.seller_id);
                if (share == null) continue;
                int slot = range.equals("day") ? 0 : range.equals("week") ? date.getDayOfWeek().getValue() - 1
                        : range.equals("month") ? date.getDayOfMonth() - 1 : date.getMonthValue() - 1;
                orders++;
                sales += (double) share[0];
                customers.add(o.customer_id);
                orderSeries[slot]++;
                customerSeries.get(slot).add(o.customer_id);
                Shop.Customer buyer = buyer(r, o);
                String country = "Unknown";
                if (buyer != null) {
                    for (Shop.Address a : buyer.addresses) {
                        if (a.address_id == buyer.default_address_id && r.shop.country(a.country_id) != null) country = r.shop.country(a.country_id).name;
                    }
                }
                double[] sum = byCountry.computeIfAbsent(country, k -> new double[2]);
                sum[0]++;
                sum[1] += (double) share[0];
            }
        }
        JsonObject data = new JsonObject();
        data.add("order", tile("Total Orders", String.valueOf(orders), orders, allOrders));
        data.add("sale", tile("Total Sales", r.shop.format(sales, session), sales, allSales));
        data.add("customer", tile("Total Customers", String.valueOf(customers.size()), customers.size(), allCustomers.size()));
        JsonObject chart = new JsonObject();
        chart.addProperty("textDay", "Today");
        chart.addProperty("textWeek", "Week");
        chart.addProperty("textMonth", "Month");
        chart.addProperty("textYear", "Year");
        data.add("chart", chart);
        JsonArray xaxis = new JsonArray(), orderData = new JsonArray(), customerData = new JsonArray();
        for (int i = 0; i < slots; i++) {
            String label = range.equals("day") ? String.valueOf(i) : range.equals("week") ? from.plusDays(i).getDayOfWeek().toString().substring(0, 3)
                    : range.equals("month") ? String.valueOf(i + 1) : java.time.Month.of(i + 1).toString().substring(0, 3);
            xaxis.add(pair(i, label.charAt(0) + label.substring(1).toLowerCase(java.util.Locale.ROOT)));
            orderData.add(pair(i, String.valueOf(orderSeries[i])));
            customerData.add(pair(i, String.valueOf(customerSeries.get(i).size())));
        }
        JsonObject chartData = new JsonObject(), orderSeriesJson = new JsonObject(), customerSeriesJson = new JsonObject();
        orderSeriesJson.add("data", orderData);
        customerSeriesJson.add("data", customerData);
        chartData.addProperty("range", range);
        chartData.add("xaxis", xaxis);
        chartData.add("order", orderSeriesJson);
        chartData.add("customer", customerSeriesJson);
        data.add("chartdata", chartData);
        JsonArray map = new JsonArray();
        for (java.util.Map.Entry<String, double[]> e : byCountry.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("country", e.getKey());
            o.addProperty("total", String.valueOf((int) e.getValue()[0]));
            o.addProperty("amount", r.shop.format(e.getValue()[1], session));
            map.add(o);
        }
        data.add("mapdata", map);
        List<JsonObject> latest = new ArrayList<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) {
                Object[] share = share(r, o, seller.seller_id);
                if (share == null) continue;
                Shop.Customer buyer = buyer(r, o);
                JsonObject item = new JsonObject();
                item.addProperty("orderId", String.valueOf(o.order_id));
                item.addProperty("status", o.status);
                item.addProperty("dateAdded", o.date_added);
                item.addProperty("customer", buyer == null ? "Guest" : buyer.firstname + " " + buyer.lastname);
                item.addProperty("total", r.shop.format((double) share[0], session));
                latest.add(item);
            }
        }
        latest.sort(Comparator.comparing((JsonObject o) -> o.get("dateAdded").getAsString()).thenComparingInt(o -> o.get("orderId").getAsInt()).reversed());
        JsonArray latestOrders = new JsonArray();
        latest.subList(0, Math.min(5, latest.size())).forEach(latestOrders::add);
        data.add("orders", latestOrders);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject tile(String title, String total, double part, double whole) {
        JsonObject o = new JsonObject();
        o.addProperty("headingTitle", title);
        o.addProperty("total", total);
        o.addProperty("percentage", whole == 0 ? "0" : String.valueOf(Math.round(100 * part / whole))); // the app adds the "%"
        return o;
    }

    private static JsonArray pair(int index, String value) {
        JsonArray a = new JsonArray();
        a.add(String.valueOf(index));
        a.add(value);
        return a;
    }

    /** The orders holding the seller's products, newest first, filtered by id, date, customer name and status (its id or name); ten a page. */
    static JsonObject orders(Request r) {
        Shop.Session session = r.session();
        Shop.Seller seller = sellerOf(r, session);
        if (seller == null) return ShopServer.result(1, "Warning: You are not a seller.");
        String id = r.field("filter_order_id", ""), date = r.field("filter_date", ""), customer = r.field("filter_customer", "").toLowerCase(java.util.Locale.ROOT);
        String status = "";
        for (Shop.OrderStatus s : r.shop.catalog.order_statuses) {
            String wanted = r.field("filter_status", "");
            if (String.valueOf(s.order_status_id).equals(wanted) || s.name.equalsIgnoreCase(wanted)) status = s.name; // the app sends the name
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) {
                Object[] share = share(r, o, seller.seller_id);
                Shop.Customer buyer = buyer(r, o);
                String name = buyer == null ? "Guest" : buyer.firstname + " " + buyer.lastname;
                if (share == null || !id.isEmpty() && !id.equals(String.valueOf(o.order_id)) || !date.isEmpty() && !date.equals(o.date_added)
                        || !name.toLowerCase(java.util.Locale.ROOT).contains(customer) || !status.isEmpty() && !status.equals(o.status)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("orderId", String.valueOf(o.order_id));
                item.addProperty("orderstatus", o.status);
                item.addProperty("dateAdded", o.date_added);
                item.addProperty("productname", (String) share[1]);
                item.addProperty("name", name);
                item.addProperty("total", r.shop.format((double) share[0], session));
                found.add(0, item);
            }
        }
        int from = Math.min(found.size(), (Math.max(1, r.intField("page", 1)) - 1) * 10);
        JsonArray list = new JsonArray();
        found.subList(from, Math.min(found.size(), from + 10)).forEach(list::add);
        JsonArray statuses = new JsonArray();
        for (Shop.OrderStatus s : r.shop.catalog.order_statuses) {
            JsonObject o = new JsonObject();
            o.addProperty("orderStatusId", String.valueOf(s.order_status_id));
            o.addProperty("name", s.name);
            statuses.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("orders", list);
        data.addProperty("orderTotals", found.size());
        data.add("orderStatuses", statuses);
        JsonObject reply = ShopServer.result(0, found.isEmpty() ? "No orders found." : "");
        reply.add("data", data);
        return reply;
    }

    /** The seller's products with stock, units sold and what they earned, ten (or limit) a page. */
    static JsonObject productList(Request r) {
        Shop.Session session = r.session();
        Shop.Seller seller = sellerOf(r, session);
        if (seller == null) return ShopServer.result(1, "Warning: You are not a seller.");
        List<Shop.Product> all = productsOf(r, seller.seller_id);
        int limit = Math.max(1, r.intField("limit", 10)), from = Math.min(all.size(), (Math.max(1, r.intField("page", 1)) - 1) * limit);
        JsonArray list = new JsonArray();
        for (Shop.Product p : all.subList(from, Math.min(all.size(), from + limit))) {
            double earned = 0;
            synchronized (r.shop.catalog.orders) {
                for (Shop.Order o : r.shop.catalog.orders) {
                    for (Shop.OrderProduct op : o.products) if (op.product_id == p.product_id) earned += (op.price != null ? op.price : p.finalPrice()) * op.quantity;
                }
            }
            String image = p.images.isEmpty() ? null : p.images.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("image", r.image(image));
            o.addProperty("model", p.model);
            o.addProperty("name", p.name);
            o.addProperty("price", r.shop.format(p.price, session));
            o.addProperty("product_id", p.product_id);
            o.addProperty("quantity", String.valueOf(p.quantity));
            o.addProperty("sold", p.sold);
            o.addProperty("status", "Enabled");
            o.addProperty("thumb", r.image(image));
            o.addProperty("totalearn", r.shop.format(earned, session));
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, all.isEmpty() ? "You have no products yet." : "");
        reply.add("products", list);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** Takes one of the seller's own products out of the catalogue. */
    static JsonObject deleteProduct(Request r) {
        Shop.Seller seller = sellerOf(r, r.session());
        if (seller == null) return ShopServer.result(1, "Warning: You are not a seller.");
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        if (p == null || p.seller_id != seller.seller_id || !r.shop.catalog.products.remove(p)) return ShopServer.result(1, "Warning: This is not one of your products.");
        r.shop.deleted.add(p);
        return ShopServer.result(0, "Success: " + p.name + " has been deleted.");
    }
}
