package stubs.shop;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** Rules of the stand-in server's seller routes: paging ends, averages of stored reviews, sellers see only their own, filters combined. */
public class SellerRoutesTest {
    @Rule public ShopServerRule server = new ShopServerRule();

    private JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "?route=api/wkrestapi/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void sellersAndProfile() throws Exception {
        String t = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        assertEquals(1, post("marketplace/getSellers", t + "&page=1&limit=10").getAsJsonArray("partners").size());
        assertEquals(0, post("marketplace/getSellers", t + "&page=2&limit=10").getAsJsonArray("partners").size());
        assertEquals(5, post("marketplace/getSellData", t).getAsJsonObject("data").getAsJsonArray("latest").size()); // the seller's five products
        assertEquals(0, post("marketplace/writeReview", t + "&seller_id=2&name=Ada&text=" + "x".repeat(30) + "&price_rating=2&value_rating=4&quality_rating=4").get("error").getAsInt());
        JsonObject profile = post("marketplace/getSellerProfile", t + "&seller_id=2");
        assertEquals(2, profile.getAsJsonArray("feedbacks").size());
        assertEquals(3.0, profile.getAsJsonArray("reviewFields").get(0).getAsJsonObject().get("averageRating").getAsDouble(), 0.01); // price: 4 and 2
        assertEquals(1, post("marketplace/getSellerProfile", t + "&seller_id=1").get("error").getAsInt());
    }

    @Test
    public void sellerSeesOnlyItsOwn() throws Exception {
        String ada = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        assertEquals(1, post("marketplace/productList", ada + "&page=1&limit=10").get("error").getAsInt());
        String sol = "wk_token=" + server.server().customerToken("sol@example.com", "secret2");
        assertEquals(5, post("marketplace/productList", sol + "&page=1&limit=10").get("total").getAsInt());
        assertEquals(1, post("marketplace/deleteProduct", sol + "&product_id=43").get("error").getAsInt()); // not Sol's
        String all = "&page=1&filter_order_id=&filter_date=&filter_customer=&filter_status=";
        JsonObject orders = post("marketplace/getOrders", sol + all).getAsJsonObject("data");
        assertEquals(3, orders.get("orderTotals").getAsInt()); // seed orders 2, 4 and 5
        JsonObject filtered = post("marketplace/getOrders", sol + "&page=1&filter_order_id=&filter_date=2026-11-20&filter_customer=grace&filter_status=Pending").getAsJsonObject("data");
        assertEquals(1, filtered.get("orderTotals").getAsInt());
        assertEquals("Tunebox Shuffle", filtered.getAsJsonArray("orders").get(0).getAsJsonObject().get("productname").getAsString()); // not order 4's other product
        assertEquals(0, post("marketplace/getOrders", sol + "&page=1&filter_order_id=5&filter_date=&filter_customer=&filter_status=Pending").getAsJsonObject("data").get("orderTotals").getAsInt());
        JsonObject dashboard = post("marketplace/getDashboard", sol + "&range=year").getAsJsonObject("data");
        assertEquals(3, dashboard.getAsJsonArray("orders").size()); // the latest orders, of any date
        assertEquals("5", dashboard.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderId").getAsString()); // the latest first
        assertEquals(0, post("marketplace/deleteProduct", sol + "&product_id=34").get("error").getAsInt());
        assertEquals(4, post("marketplace/productList", sol + "&page=1&limit=10").get("total").getAsInt());
        assertEquals(3, post("marketplace/getOrders", sol + all).getAsJsonObject("data").get("orderTotals").getAsInt()); // orders keep it
    }
}
