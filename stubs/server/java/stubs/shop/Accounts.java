/*
 * Stands in for the part of the shop's database only the account routes use: the notifications
 * the shop sends. Customers and orders are the Shop's (catalog.json). Seeded from
 * stubs/server/data/accounts.json. Part of the stand-in server in stubs/server; AccountRoutes
 * answers from it.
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
import java.util.concurrent.CopyOnWriteArrayList;

public final class Accounts {

    public static final class Notification {
        public int id;
        public String title, content, type, date_added;
    }

    public List<Notification> notifications = new CopyOnWriteArrayList<>();
    /** Push tokens of the devices registered (common/registerDevice), with their customer (0: guest). */
    public transient Map<String, Integer> deviceTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** The seed file on the class path (stubs/shop/accounts.json), as the test build places it. */
    public static Accounts seeded() {
        InputStream in = Accounts.class.getResourceAsStream("accounts.json");
        if (in == null) throw new IllegalStateException("stubs/shop/accounts.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Accounts accounts = new Gson().fromJson(reader, Accounts.class);
            accounts.notifications = new CopyOnWriteArrayList<>(accounts.notifications);
            accounts.deviceTokens = new java.util.concurrent.ConcurrentHashMap<>();
            return accounts;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
