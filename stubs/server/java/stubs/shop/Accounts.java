/*
 * Stands in for the part of the shop's database only the account routes use: return reasons and
 * return requests, the notifications the shop sends, and customers' requests to become sellers.
 * Customers and orders are the Shop's (catalog.json). Seeded from stubs/server/data/accounts.json.
 * Part of the stand-in server in stubs/server; AccountRoutes answers from it.
 */
package stubs.shop;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Accounts {

    public static final class ReturnReason { public int return_reason_id; public String name; }

    /** One step of a return's history, keyed as the app reads it. */
    public static final class History { public String dateAdded, status, comment; }

    public static final class Return {
        public int return_id, order_id, product_id, customer_id, quantity, return_reason_id, opened;
        public String firstname, lastname, email, telephone, date_ordered, date_added, product, model, comment, status;
        public List<History> history = new ArrayList<>();
    }

    public static final class Notification {
        public int id;
        public String title, content, type, date_added;
    }

    public List<ReturnReason> return_reasons = new ArrayList<>();
    public List<Return> returns = new CopyOnWriteArrayList<>();
    public List<Notification> notifications = new CopyOnWriteArrayList<>();
    /** customer_id -> shop name of a request to become a seller, waiting for the shop's approval. */
    public Map<Integer, String> seller_requests = new ConcurrentHashMap<>();

    /** The seed file on the class path (stubs/shop/accounts.json), as the test build places it. */
    public static Accounts seeded() {
        InputStream in = Accounts.class.getResourceAsStream("accounts.json");
        if (in == null) throw new IllegalStateException("stubs/shop/accounts.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Accounts accounts = new Gson().fromJson(reader, Accounts.class);
            accounts.returns = new CopyOnWriteArrayList<>(accounts.returns);
            accounts.notifications = new CopyOnWriteArrayList<>(accounts.notifications);
            accounts.seller_requests = new ConcurrentHashMap<>(accounts.seller_requests);
            return accounts;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized int nextReturnId() {
        int max = 0;
        for (Return r : returns) max = Math.max(max, r.return_id);
        return max + 1;
    }
}
