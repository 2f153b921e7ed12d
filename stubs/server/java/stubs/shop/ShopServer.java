/*
 * Stands in for the shop's REST API (POST ?route=api/wkrestapi/<module>/<method>, form fields,
 * wk_token sessions, JSON replies with error / message / fault) and its image folder (GET /image/...,
 * answered with generated placeholders; GET /map, the store's map page; GET /download/..., the
 * files of downloadable orders; GET /store/apps/details, the app store's page with the published
 * version; GET /mobile.php?key=&token=, the site's QR login page) and the map web services
 * (/maps/api/geocode/json, /maps/api/directions/json: see MapsService). Listens on 127.0.0.1 only. Tests start it through
 * ShopServer.start(0); `java ... stubs.shop.ShopServer [port]` runs it alone.
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** A route's work: reads the request, changes the shop's state, returns the reply. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    /** Thrown by Request.session() when wk_token is missing or unknown; answered with fault 1. */
    static final class Fault extends RuntimeException {
        Fault() { super(null, null, false, false); }
    }

    /** One call: its form and query fields, and the shop. */
    public static final class Request {
        public final Shop shop;
        public final Map<String, String> fields;
        /** http://host:port/ as the client reached the server, for image links. */
        public final String base;

        Request(Shop shop, Map<String, String> fields, String base) {
            this.shop = shop;
            this.fields = fields;
            this.base = base;
        }

        public String field(String name, String fallback) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intField(String name, int fallback) {
            try {
                return Integer.parseInt(field(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public double doubleField(String name, double fallback) {
            try {
                return Double.parseDouble(field(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The caller's session; a missing or unknown wk_token ends the call with fault 1. */
        public Shop.Session session() {
            Shop.Session session = shop.session(fields.get("wk_token"));
            if (session == null) throw new Fault();
            return session;
        }

        public String image(String path) {
            return path == null || path.isEmpty() ? "" : base + "image/" + path;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Shop shop;
    /** While true, every connection is closed unanswered, as a network drop leaves a request. */
    public volatile boolean dropConnections;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private ShopServer(Shop shop, int port) throws IOException {
        this.shop = shop;
        CommonRoutes.register(routes);
        CatalogRoutes.register(routes);
        CartRoutes.register(routes);
        CustomerRoutes.register(routes);
        CheckoutRoutes.register(routes);
        MarketplaceRoutes.register(routes);
        WalletRoutes.register(routes);
        ProductRoutes.register(routes);
        AccountRoutes.register(routes);
        ProductEditRoutes.register(routes);
        DeviceRoutes.register(routes);
        OptionUploadRoutes.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server with a fresh shop seeded from catalog.json; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(Shop.seeded(), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A session logged in as a seeded customer, as the app holds it after logging in: its wk_token. */
    public String customerToken(String email, String password) {
        Shop.Session session = shop.newSession();
        if (!shop.login(session, email, password)) throw new IllegalArgumentException("no such customer: " + email);
        return session.token;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (dropConnections) {
            exchange.close();
            return;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/image/")) {
                send(exchange, 200, "image/png", Placeholder.png(path.substring("/image/".length())));
                return;
            }
            if (path.equals("/map")) { // the store's map page (the app shows it in a WebView)
                Shop.Store store = shop.catalog.store;
                String html = "<html><body><h3>" + store.name + "</h3><p>" + store.address + "</p><p>" + store.geocode + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/payment/")) { // the payment gateway's pages (CheckoutRoutes)
                String host = exchange.getRequestHeaders().getFirst("Host");
                String html = CheckoutRoutes.gatewayPage("http://" + host + "/", exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/store/apps/details")) { // the app store's page of the app, for the update check
                String html = "<html><body><script>var data = [[[\"" + shop.catalog.store.published_app_version + "\"]]];</script></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/mobile.php")) { // the site's QR login page: signs the page's key in as the token's customer
                Map<String, String> query = new HashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), query);
                Shop.Session session = shop.session(query.get("token"));
                Shop.Customer customer = session == null ? null : shop.customer(session);
                String key = query.getOrDefault("key", "");
                boolean ok = customer != null && !key.isEmpty();
                if (ok) shop.webLogins.put(key, customer.customer_id);
                String html = "<html><body><h3>" + (ok ? "Signed in as " + customer.firstname + " " + customer.lastname : "Unknown or expired session") + "</h3></body></html>";
                send(exchange, ok ? 200 : 403, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/download/")) { // a file of a downloadable order: /download/<order_id>/<filename>
                String[] parts = path.split("/");
                Shop.Order order = parts.length == 4 && parts[2].matches("\\d+") ? shop.order(Integer.parseInt(parts[2])) : null;
                boolean known = order != null && order.downloads.stream().anyMatch(d -> d.filename.equals(parts[3]));
                send(exchange, known ? 200 : 404, "application/octet-stream", (known ? "Stand-in file " + parts[3] + " of order " + parts[2] + "\n" : "").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), fields);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) ProductEditRoutes.multipart(readAll(exchange.getRequestBody()), contentType, fields);
            else parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
            JsonObject maps = path.startsWith("/maps/api/") ? MapsService.answer(shop, path, fields) : null;
            if (maps != null) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(maps).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = fields.getOrDefault("route", "");
            String prefix = "api/wkrestapi/";
            Handler handler = path.equals("/") || path.equals("/index.php")
                    ? routes.get(route.startsWith(prefix) ? route.substring(prefix.length()) : route) : null;
            JsonObject reply;
            int status = 200;
            if (handler == null) {
                status = 404;
                reply = result(1, "No such route: " + route);
            } else {
                String host = exchange.getRequestHeaders().getFirst("Host");
                Request request = new Request(shop, fields, "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
                try {
                    reply = handler.handle(request);
                } catch (Fault fault) {
                    reply = result(1, "Session expired, please retry.");
                    reply.addProperty("fault", 1);
                }
            }
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A reply carrying error, message and fault 0; handlers add their data to it. */
    public static JsonObject result(int error, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("fault", 0);
        reply.addProperty("error", error);
        reply.addProperty("message", message);
        return reply;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in shop server at " + server.url());
        Thread.currentThread().join();
    }
}
