/*
 * Stands in for the shop's push registration (common/registerDevice: the device's push token kept
 * for the session's customer, or for guests under 0) and its sending of a notification: send() adds
 * it to the notifications the shop lists (Accounts) and gives the data of the push message that the
 * push service would carry to each registered device. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

public final class DeviceRoutes {
    private DeviceRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("common/registerDevice", DeviceRoutes::registerDevice);
    }

    static JsonObject registerDevice(Request r) {
        Shop.Session session = r.session();
        String token = r.field("token", "").trim();
        if (token.isEmpty()) return ShopServer.result(1, "No device token given.");
        r.shop.accounts.deviceTokens.put(token, session.customerId);
        return ShopServer.result(0, "Device registered.");
    }

    /** The devices registered for a customer (0: guests). */
    public static List<String> devices(Shop shop, int customerId) {
        return shop.accounts.deviceTokens.entrySet().stream().filter(e -> e.getValue() == customerId).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** The shop sends a notification: it is listed from now on; the push message's data. */
    public static Map<String, String> send(Shop shop, String title, String content) {
        Accounts.Notification n = new Accounts.Notification();
        n.id = shop.accounts.notifications.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        n.title = title;
        n.content = content;
        n.type = "other";
        n.date_added = java.time.LocalDate.now().toString();
        shop.accounts.notifications.add(n);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(n.id));
        data.put("title", title);
        data.put("content", content);
        return data;
    }
}
