/*
 * Stands in for the shop's database behind its REST API: the catalogue (seeded from
 * stubs/server/data/catalog.json), currencies, languages, and the sessions keyed by wk_token with
 * their language, currency, customer and cart. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Shop {

    /** The seed file's shape; field names are the file's keys. */
    public static final class Catalog {
        public Store store;
        public List<String> home_sequence;
        public List<Language> languages;
        /** language code -> text in the default language -> text in that language. */
        public Map<String, Map<String, String>> translations = new java.util.HashMap<>();
        public List<Currency> currencies;
        public List<Category> categories;
        public List<Manufacturer> manufacturers;
        public List<Product> products;
        public List<Banner> banners;
        public List<Information> information;
        public List<Country> countries = new ArrayList<>();
        /** The map services' gazetteer: places by name and where they are. */
        public List<Place> places = new ArrayList<>();
        public int store_country_id, account_terms_id;
        public List<Customer> customers = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();
        public List<ReturnReason> return_reasons = new ArrayList<>();
        public List<OrderStatus> order_statuses = new ArrayList<>();
        public List<ProductReturn> returns = new ArrayList<>();
        public List<Seller> sellers = new ArrayList<>();
        public List<ShippingRate> shipping_methods = new ArrayList<>();
        public List<PaymentMethod> payment_methods = new ArrayList<>();
        public WalletRules wallet;
    }

    /** The wallet's limits (amounts in the default currency) and terms. */
    public static final class WalletRules {
        public double min_amount, max_amount, min_transfer, max_transfer, total_amount_limit;
        public int total_transaction_limit, otp_seconds;
        public String terms;
    }

    /** A credit (amount > 0) or debit of a customer's wallet. */
    public static final class WalletEntry {
        public int order_id;
        public double amount;
        public String status, date, desc;
    }

    public static final class Payee {
        public int wallet_payee_id, customer_id;
        public String date_added;
    }

    /** A one-time password sent by mail, waiting for its confirmation. */
    public static final class Otp {
        public final String purpose, email, code;
        public final double amount;
        public final long expires;

        Otp(String purpose, String email, String code, double amount, long expires) {
            this.purpose = purpose;
            this.email = email;
            this.code = code;
            this.amount = amount;
            this.expires = expires;
        }
    }

    /** A mail the shop sent (the stand-in keeps it instead of sending it). */
    public static final class Mail {
        public final String to, subject, body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    /** A way of shipping; min_total: offered only from that cart total on. */
    public static final class ShippingRate {
        public String code, title;
        public int cost, sort_order;
        public double min_total;
    }

    public static final class PaymentMethod { public String code, title; }

    public static final class Review {
        public int product_id, rating;
        public String author, text, date_added;
    }

    public static final class OrderStatus {
        public int order_status_id;
        public String name;
    }

    public static final class ReturnReason {
        public int return_reason_id;
        public String name;
    }

    /** A return request and its history. */
    public static final class ProductReturn {
        public int return_id, order_id, customer_id, product_id, quantity, return_reason_id;
        public boolean opened;
        public String firstname, lastname, email, telephone, product, model, date_ordered, comment, date_added, status;
        public List<History> histories = new ArrayList<>();
    }

    public static final class History { public String date_added, status, comment; }

    /** A seller's shop; seller_id is the customer_id of the customer who runs it. */
    public static final class Seller {
        public int seller_id;
        public String shop_name, name, country, avatar, since, shortprofile, companydescription, companylocality, email, telephone, facebookid, twitterid;
        public List<SellerReview> reviews = new ArrayList<>();
        /** Messages customers sent through the contact form: subject, message. */
        public List<String[]> messages = new ArrayList<>();
    }

    public static final class SellerReview {
        public int customer_id, price_rating, value_rating, quality_rating;
        public String name, text, date_added;
    }

    public static final class Store {
        public String name, default_language, default_currency, address, geocode, telephone, fax, image, open, comment;
        /** The app version the app store's page shows. */
        public String published_app_version;
        public int home_limit;
    }

    public static final class Language { public String code, name, image; }

    public static final class Currency {
        public String code, title, symbol_left, symbol_right;
        public int decimal_place;
        public double value;
    }

    public static final class Category {
        public int category_id, parent_id;
        public String name, image;
    }

    public static final class Manufacturer {
        public int manufacturer_id;
        public String name, image;
    }

    public static final class Product {
        public int product_id, manufacturer_id, seller_id, quantity, viewed, sold;
        public String name, model, description, date_added;
        /** The product's 3D model for the AR view (a path under the image folder), or none. */
        public String ar_link;
        public double price;
        public Double special;
        public boolean featured;
        public List<Integer> categories = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public List<Option> options = new ArrayList<>();
        /** The least quantity the product page starts at. */
        public int minimum = 1;
        /** The reward points that buy one (0: points can't be used on it). */
        public int points;

        /** The price a buyer pays before options: the special when there is one. */
        public double finalPrice() { return special != null ? special : price; }
    }

    public static final class Option {
        public int product_option_id;
        public String name, type;
        public boolean required;
        public List<OptionValue> values = new ArrayList<>();
    }

    public static final class OptionValue {
        public int product_option_value_id, quantity;
        public String name;
        public double price;
    }

    public static final class Banner { public String title, image, type, link; }

    public static final class Information {
        public int information_id;
        public String title, description;
    }

    public static final class Country {
        public int country_id;
        public String name;
        /** Where the map services place the country itself. */
        public double lat, lng;
        public List<Zone> zones = new ArrayList<>();
    }

    public static final class Place {
        public String name, country;
        public double lat, lng;
    }

    public static final class Zone {
        public int zone_id;
        public String name;
    }

    public static final class Customer {
        public int customer_id, default_address_id;
        public String firstname, lastname, email, password, telephone;
        public String fax = "";
        /** The shop name once the customer has become a seller. */
        public String seller_shop;
        public boolean newsletter;
        public List<Address> addresses = new ArrayList<>();
        public List<Integer> wishlist = new ArrayList<>();
        public List<Transaction> transactions = new ArrayList<>();
        public List<Reward> rewards = new ArrayList<>();
        public List<WalletEntry> wallet = new ArrayList<>();
        public List<Payee> payees = new ArrayList<>();
        public Map<String, String> bank = new java.util.HashMap<>();
        public transient Otp otp;

        public synchronized int rewardPoints() {
            int total = 0;
            for (Reward r : rewards) total += r.points;
            return total;
        }

        public synchronized double walletBalance() {
            double total = 0;
            for (WalletEntry e : wallet) total += e.amount;
            return total;
        }
    }

    public static final class Address {
        public int address_id, country_id, zone_id;
        public String firstname, lastname, company, address_1, address_2, city, postcode;
    }

    public static final class Transaction {
        public String date_added, description;
        public double amount;
    }

    public static final class Reward {
        public String date_added, description;
        public int points;
    }

    public static final class Order {
        public int order_id, customer_id;
        public String date_added, status, shipping_method, payment_method, comment;
        /** Who ordered (the customer, or the guest's details) and the addresses chosen at checkout. */
        public String firstname, lastname, email, telephone;
        public Address payment_address, shipping_address;
        public double shipping;
        /** The totals rows its confirm step showed, title -> amount (seed orders: null). */
        public Map<String, Double> totals;
        public List<OrderProduct> products = new ArrayList<>();
        public List<Download> downloads = new ArrayList<>();
        public List<Point> track = new ArrayList<>();
        /** Who delivers the order while it is out for delivery (null otherwise). */
        public DeliveryBoy delivery_boy;
    }

    public static final class DeliveryBoy { public String name, telephone, email; }

    /** A line of an order; price: what one cost when ordered (seed orders: null, the current price); the options chosen in the cart. */
    public static final class OrderProduct {
        public int product_id, quantity;
        public Double price;
        public Map<String, String> options = new HashMap<>();
    }

    public static final class Download { public String name, filename, size; }

    public static final class Point { public double lat, lon; }

    /** One line of a session's cart. */
    public static final class CartLine {
        public final String key;
        public final int productId;
        public int quantity;
        /** product_option_id -> chosen product_option_value_id (a checkbox's several comma-separated), or the text typed. */
        public final Map<String, String> options;
        /** A set price for one (wallet credit), instead of the product's. */
        public Double price;

        CartLine(String key, int productId, int quantity, Map<String, String> options) {
            this.key = key;
            this.productId = productId;
            this.quantity = quantity;
            this.options = options;
        }
    }

    /** What the server keeps per wk_token. */
    public static final class Session {
        public final String token;
        public volatile String language, currency;
        public volatile int customerId;
        public final List<CartLine> cart = new ArrayList<>();
        /** Whether the order is to be paid from the customer's wallet first. */
        public volatile boolean useWallet;

        Session(String token, String language, String currency) {
            this.token = token;
            this.language = language;
            this.currency = currency;
        }

        public synchronized int cartCount() {
            int n = 0;
            for (CartLine line : cart) n += line.quantity;
            return n;
        }
    }

    /** An enquiry sent through the contact form. */
    public static final class Enquiry {
        public final String name, email, enquiry;

        Enquiry(String name, String email, String enquiry) {
            this.name = name;
            this.email = email;
            this.enquiry = enquiry;
        }
    }

    /** The id of the cart line that adds money to a wallet. */
    public static final int WALLET_CREDIT_ID = 100000;

    public final Catalog catalog;
    /** What adding money to the wallet puts in the cart; not part of the catalogue's lists. */
    public final Product walletCredit = new Product();
    /** Products a seller deleted: gone from the catalogue, still known to the orders that hold them. */
    public final List<Product> deleted = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Mail> mail = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Return requests, notifications and seller requests (AccountRoutes); customers and orders are in catalog. */
    public final Accounts accounts = Accounts.seeded();
    public final List<Enquiry> enquiries = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Files uploaded for products' file options, by the code a cart line's option then holds. */
    public final Map<String, ProductEditRoutes.Upload> uploads = new ConcurrentHashMap<>();
    /** The site's web pages signed in by QR login (mobile.php): page key to customer id. */
    public final Map<String, Integer> webLogins = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Shop(Catalog catalog) {
        this.catalog = catalog;
        catalog.products = new java.util.concurrent.CopyOnWriteArrayList<>(catalog.products); // sellers delete while others list
        walletCredit.product_id = WALLET_CREDIT_ID;
        walletCredit.name = "Wallet credit";
        walletCredit.model = "wallet";
        walletCredit.description = "Money added to your wallet.";
        walletCredit.quantity = Integer.MAX_VALUE / 2;
        walletCredit.date_added = "2026-01-01";
    }

    /** The seed file on the class path (stubs/shop/catalog.json), as the test build places it. */
    public static Shop seeded() {
        InputStream in = Shop.class.getResourceAsStream("catalog.json");
        if (in == null) throw new IllegalStateException("stubs/shop/catalog.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Shop(new Gson().fromJson(reader, Catalog.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Session newSession() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        Session session = new Session(token.toString(), catalog.store.default_language, catalog.store.default_currency);
        sessions.put(session.token, session);
        return session;
    }

    /** The session of a token, or null when the token is missing or unknown. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Logs a session in as the customer with that e-mail and password; false when they don't match. */
    public boolean login(Session session, String email, String password) {
        for (Customer c : catalog.customers) {
            if (c.email.equalsIgnoreCase(email.trim()) && c.password.equals(password)) {
                session.customerId = c.customer_id;
                return true;
            }
        }
        return false;
    }

    /** The customer a session is logged in as, or null for a guest. */
    public Customer customer(Session session) {
        for (Customer c : catalog.customers) if (c.customer_id == session.customerId) return c;
        return null;
    }

    public Customer customerByEmail(String email) {
        for (Customer c : catalog.customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    public Country country(int id) {
        for (Country c : catalog.countries) if (c.country_id == id) return c;
        return null;
    }

    public Currency currency(String code) {
        for (Currency c : catalog.currencies) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    public Language language(String code) {
        for (Language l : catalog.languages) if (l.code.equalsIgnoreCase(code)) return l;
        return null;
    }

    public Product product(int id) {
        if (id == WALLET_CREDIT_ID) return walletCredit;
        for (Product p : catalog.products) if (p.product_id == id) return p;
        for (Product p : deleted) if (p.product_id == id) return p;
        return null;
    }

    /** The product's reviews, newest first. */
    public List<Review> reviews(Product p) {
        List<Review> list = new ArrayList<>();
        synchronized (catalog.reviews) {
            for (Review r : catalog.reviews) if (r.product_id == p.product_id) list.add(0, r);
        }
        return list;
    }

    /** The product's average rating, rounded; 0 without reviews. */
    public int rating(Product p) {
        List<Review> list = reviews(p);
        return list.isEmpty() ? 0 : (int) Math.round(list.stream().mapToInt(r -> r.rating).average().getAsDouble());
    }

    public Order order(int id) {
        for (Order o : catalog.orders) if (o.order_id == id) return o;
        return null;
    }

    /** What an order costs: the total its confirm step showed; a seed order's products at their current prices, and its shipping. */
    public double total(Order o) {
        if (o.totals != null) return o.totals.get("Total");
        double total = o.shipping;
        for (OrderProduct op : o.products) total += (op.price != null ? op.price : product(op.product_id).finalPrice()) * op.quantity;
        return total;
    }

    public static boolean isEmail(String text) {
        return text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Today, as the shop dates things. */
    public static String today() {
        return java.time.LocalDate.now().toString();
    }

    public Seller seller(int id) {
        for (Seller s : catalog.sellers) if (s.seller_id == id) return s;
        return null;
    }

    public ShippingRate shippingRate(String code) {
        for (ShippingRate s : catalog.shipping_methods) if (s.code.equals(code)) return s;
        return null;
    }

    public Category category(int id) {
        for (Category c : catalog.categories) if (c.category_id == id) return c;
        return null;
    }

    public Manufacturer manufacturer(int id) {
        for (Manufacturer m : catalog.manufacturers) if (m.manufacturer_id == id) return m;
        return null;
    }

    public List<Category> children(int parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : catalog.categories) if (c.parent_id == parentId) list.add(c);
        return list;
    }

    /** The category and all below it, for "products in this category". */
    public List<Integer> withDescendants(int categoryId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(categoryId);
        for (int i = 0; i < ids.size(); i++) for (Category c : children(ids.get(i))) ids.add(c.category_id);
        return ids;
    }

    /** The category a path names ("20_26": the last id, 26); "" is the top (0); -1 when it doesn't parse. */
    public static int categoryOf(String path) {
        if (path.isEmpty()) return 0;
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "20_26": the path of ids from the top category down, as category links carry it. */
    public String path(Category category) {
        String path = String.valueOf(category.category_id);
        for (Category c = category(category.parent_id); c != null; c = category(c.parent_id)) path = c.category_id + "_" + path;
        return path;
    }

    /** A name or title in the session's language, when the seed data translates it. */
    public String text(String text, Session session) {
        return catalog.translations.getOrDefault(session.language, Map.of()).getOrDefault(text, text);
    }

    /** An amount in the default currency converted to the session's currency and rounded to its decimals. */
    public double amount(double amount, Session session) {
        Currency c = currency(session.currency);
        return java.math.BigDecimal.valueOf(amount * c.value).setScale(c.decimal_place, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount in the default currency, converted and formatted in the session's currency ("$1,010.00", "79.25€"). */
    public String format(double amount, Session session) {
        Currency c = currency(session.currency);
        String number = String.format(Locale.US, "%,." + c.decimal_place + "f", amount * c.value);
        return c.symbol_left + number + c.symbol_right;
    }
}
