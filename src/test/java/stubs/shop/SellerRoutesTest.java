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
        assertEquals(5, post("marketplace/getSellData", t).getAsJsonObject("data").getAsJsonArray("latest").size());
        assertEquals(0, post("marketplace/writeReview", t + "&seller_id=2&name=Ada&text=" + "x".repeat(30) + "&price_rating=2&value_rating=4&quality_rating=4").get("error").getAsInt());
        JsonObject profile = post("marketplace/getSellerProfile", t + "&seller_id=2");
        assertEquals(2, profile.getAsJsonArray("feedbacks").size());
        assertEquals(3.0, profile.getAsJsonArray("review_fields").get(0).getAsJsonObject().get("average_rating").getAsDouble(), 0.01);
        assertEquals(1, post("marketplace/getSellerProfile", t + "&seller_id=1").get("error").getAsInt());
    }

    @Test
    public void sellerSeesOnlyItsOwn() throws Exception {
        String ada = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        assertEquals(1, post("marketplace/productList", ada + "&page=1&limit=10").get("error").getAsInt());
        String sol = "wk_token=" + server.server().customerToken("sol@example.com", "seller12");
        assertEquals(5, post("marketplace/productList", sol + "&page=1&limit=10").get("total").getAsInt());
        assertEquals(1, post("marketplace/deleteProduct", sol + "&product_id=43").get("error").getAsInt());
        String all = "&page=1&filter_order_id=&filter_date=&filter_customer=&filter_status=";
        JsonObject orders = post("marketplace/getSellerOrders", sol + all).getAsJsonObject("data");
        assertEquals(2, orders.get("order_totals").getAsInt());
        JsonObject filtered = post("marketplace/getSellerOrders", sol + "&page=1&filter_order_id=&filter_date=2026-11-20&filter_customer=grace&filter_status=Pending").getAsJsonObject("data");
        assertEquals(1, filtered.get("order_totals").getAsInt());
        assertEquals("Tunebox Shuffle x 2", filtered.getAsJsonArray("orders").get(0).getAsJsonObject().get("productname").getAsString());
        assertEquals(0, post("marketplace/getSellerOrders", sol + "&page=1&filter_order_id=5&filter_date=&filter_customer=&filter_status=Pending").getAsJsonObject("data").get("order_totals").getAsInt());
        assertEquals("2", post("marketplace/getSellerDashboard", sol + "&range=week").getAsJsonObject("data").getAsJsonObject("order").get("total").getAsString());
        assertEquals(0, post("marketplace/deleteProduct", sol + "&product_id=34").get("error").getAsInt());
        assertEquals(4, post("marketplace/productList", sol + "&page=1&limit=10").get("total").getAsInt());
        assertEquals(2, post("marketplace/getSellerOrders", sol + all).getAsJsonObject("data").get("order_totals").getAsInt());
    }
}
