/*
 * Stands in for the shop's customer database behind its REST API: customers with their passwords,
 * addresses, wishlists, reward points, transactions and downloads; the orders (seeded here, added
 * by checkout), returns, notifications, seller requests, contact messages, countries and the
 * store's contact details. Seeded from stubs/server/data/accounts.json. Part of the stand-in
 * server in stubs/server; AccountRoutes answers from it.
 */
package stubs.shop;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Accounts {

    public static final class StoreInfo {
        public String store, address, geolocation, telephone, fax, image, open, comment;
    }

    public static final class Zone { public int zone_id; public String name; }

    public static final class Country {
        public int country_id;
        public String name;
        public List<Zone> zones = new ArrayList<>();
    }

    public static final class Address {
        public int address_id, country_id, zone_id;
        public String firstname, lastname, company, address_1, address_2, city, postcode;
    }

    public static final class Reward { public String date_added, description; public int points; }

    public static final class Transaction { public String date_added, description; public double amount; }

    public static final class Download {
        public int order_id;
        public String date_added, name, size, extension, filename;
    }

    public static final class Customer {
        public int customer_id, newsletter, default_address_id;
        /** 0 not a seller, 1 seller, 2 request sent and waiting. */
        public int seller;
        public String firstname, lastname, email, telephone, password, shop_name;
        public List<Address> addresses = new ArrayList<>();
        public LinkedHashSet<Integer> wishlist = new LinkedHashSet<>();
        public List<Reward> rewards = new ArrayList<>();
        public List<Transaction> transactions = new ArrayList<>();
        public List<Download> downloads = new ArrayList<>();

        public String name() { return firstname + " " + lastname; }

        public Address address(int id) {
            for (Address a : addresses) if (a.address_id == id) return a;
            return null;
        }
    }

    public static final class OrderProduct {
        public int product_id, quantity;
        public String name, model;
        /** Unit price with options, in the default currency. */
        public double price;
        public List<Map<String, String>> options = new ArrayList<>();
    }

    public static final class History {
        public String date_added, comment;
        public int order_status_id;
    }

    public static final class Order {
        public int order_id, customer_id, order_status_id;
        public String firstname, lastname, email, telephone, date_added, payment_method, shipping_method,
                shipping_address, payment_address;
        public List<OrderProduct> products = new ArrayList<>();
        public double shipping;
        public List<History> history = new ArrayList<>();

        public double subTotal() {
            double sum = 0;
            for (OrderProduct p : products) sum += p.price * p.quantity;
            return sum;
        }

        public double total() { return subTotal() + shipping; }
    }

    public static final class ReturnReason { public int return_reason_id; public String name; }

    public static final class Return {
        public int return_id, order_id, product_id, customer_id, quantity, return_reason_id, opened;
        public String firstname, lastname, email, telephone, date_ordered, date_added, product, model, comment, status;
        public List<History> history = new ArrayList<>();
    }

    public static final class Notification {
        public int id;
        public String title, content, type, date_added;
    }

    public static final class Message { public String name, email, enquiry; }

    public StoreInfo store_info;
    public int store_country_id;
    public boolean become_seller;
    public String agree_text;
    public List<Country> countries = new ArrayList<>();
    public Map<String, String> order_statuses;
    public List<ReturnReason> return_reasons = new ArrayList<>();
    public List<Customer> customers = new CopyOnWriteArrayList<>();
    /** Every order placed (checkout adds to it); ids grow with each order. */
    public List<Order> orders = new CopyOnWriteArrayList<>();
    public List<Return> returns = new CopyOnWriteArrayList<>();
    public List<Notification> notifications = new CopyOnWriteArrayList<>();
    public List<Message> messages = new CopyOnWriteArrayList<>();

    /** The seed file on the class path (stubs/shop/accounts.json), as the test build places it. */
    public static Accounts seeded() {
        InputStream in = Accounts.class.getResourceAsStream("accounts.json");
        if (in == null) throw new IllegalStateException("stubs/shop/accounts.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Accounts accounts = new Gson().fromJson(reader, Accounts.class);
            accounts.customers = new CopyOnWriteArrayList<>(accounts.customers);
            accounts.orders = new CopyOnWriteArrayList<>(accounts.orders);
            accounts.returns = new CopyOnWriteArrayList<>(accounts.returns);
            accounts.notifications = new CopyOnWriteArrayList<>(accounts.notifications);
            accounts.messages = new CopyOnWriteArrayList<>(accounts.messages);
            return accounts;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Customer customer(int id) {
        for (Customer c : customers) if (c.customer_id == id) return c;
        return null;
    }

    public Customer customerByEmail(String email) {
        for (Customer c : customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.order_id == id) return o;
        return null;
    }

    public Country country(int id) {
        for (Country c : countries) if (c.country_id == id) return c;
        return null;
    }

    public String status(int orderStatusId) {
        String name = order_statuses.get(String.valueOf(orderStatusId));
        return name != null ? name : "Pending";
    }

    public synchronized int nextOrderId() {
        int max = 0;
        for (Order o : orders) max = Math.max(max, o.order_id);
        return max + 1;
    }

    public synchronized int nextCustomerId() {
        int max = 0;
        for (Customer c : customers) max = Math.max(max, c.customer_id);
        return max + 1;
    }

    public synchronized int nextAddressId() {
        int max = 0;
        for (Customer c : customers) for (Address a : c.addresses) max = Math.max(max, a.address_id);
        return max + 1;
    }

    public synchronized int nextReturnId() {
        int max = 0;
        for (Return r : returns) max = Math.max(max, r.return_id);
        return max + 1;
    }

    /** "Ada Byron, 12 St James Square, London, SW1Y 4JH, United Kingdom". */
    public String format(Address a) {
        StringBuilder s = new StringBuilder(a.firstname + " " + a.lastname);
        for (String part : new String[] {a.company, a.address_1, a.address_2, a.city, a.postcode}) {
            if (part != null && !part.isEmpty()) s.append(", ").append(part);
        }
        Country country = country(a.country_id);
        if (country != null) s.append(", ").append(country.name);
        return s.toString();
    }
}
