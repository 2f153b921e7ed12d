package stubs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** Rules of the stand-in server's marketplace routes: paging ends, sort order, review refusals, sellers see only their own. */
public class MarketplaceRoutesTest {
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

    private String session(String email) throws Exception {
        String t = "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString();
        if (email != null) assertEquals(0, post("customer/login", t + "&username=" + email + "&password=" + (email.startsWith("ada") ? "secret12" : "seller12")).get("error").getAsInt());
        return t;
    }

    @Test
    public void pagingAndSort() throws Exception {
        String t = session(null);
        assertEquals(1, post("marketplace/getSellers", t + "&page=2&limit=2").getAsJsonArray("partners").size());
        assertEquals(0, post("marketplace/getSellers", t + "&page=3&limit=2").getAsJsonArray("partners").size());
        JsonObject latest = post("marketplace/getLatestProducts", t + "&page=2&limit=10");
        assertEquals(12, latest.get("total").getAsInt());
        assertEquals(2, latest.getAsJsonArray("products").size());
        JsonArray byName = post("marketplace/getSellerProducts", t + "&id=101&sort=pd.name&order=DESC&page=1&limit=10&path=").getAsJsonArray("products");
        assertEquals("Slate Tab 10.1", byName.get(0).getAsJsonObject().get("name").getAsString());
        JsonObject phones = post("marketplace/getSellerProducts", t + "&id=101&page=1&limit=10&path=24");
        assertEquals(3, phones.get("product_total").getAsInt());
    }

    @Test
    public void reviewAndContactRefusals() throws Exception {
        String guest = session(null);
        assertEquals(1, post("marketplace/writeSellerReview", guest + "&seller_id=101&name=A&text=" + "x".repeat(30) + "&rating_price=4.0&rating_value=4.0&rating_quality=4.0").get("error").getAsInt());
        String ada = session("ada@example.com");
        assertEquals(1, post("marketplace/writeSellerReview", ada + "&seller_id=101&name=Ada&text=too short&rating_price=4.0&rating_value=4.0&rating_quality=4.0").get("error").getAsInt());
        assertEquals(1, post("marketplace/writeSellerReview", ada + "&seller_id=101&name=Ada&text=" + "x".repeat(30) + "&rating_price=&rating_value=4.0&rating_quality=4.0").get("error").getAsInt());
        assertEquals(1, post("marketplace/contactToSeller", ada + "&seller_id=101&subject=&message=Hello").get("error").getAsInt());
        assertEquals(0, post("marketplace/writeSellerReview", ada + "&seller_id=101&name=Ada&text=" + "x".repeat(30) + "&rating_price=2.0&rating_value=4.0&rating_quality=4.0").get("error").getAsInt());
        JsonObject profile = post("marketplace/getSellerProfile", ada + "&seller_id=101");
        assertEquals(2, profile.getAsJsonArray("feedbacks").size());
        assertEquals(3.0, profile.getAsJsonArray("review_fields").get(0).getAsJsonObject().get("average_rating").getAsDouble(), 0.01);
    }

    @Test
    public void sellerSeesOnlyItsOwn() throws Exception {
        assertEquals(1, post("marketplace/productList", session("ada@example.com") + "&page=1&limit=10").get("error").getAsInt());
        String mira = session("mira@example.com");
        assertEquals(4, post("marketplace/productList", mira + "&page=1&limit=10").get("total").getAsInt());
        assertEquals(1, post("marketplace/deleteProduct", mira + "&product_id=34").get("error").getAsInt());
        JsonObject orders = post("marketplace/getSellerOrders", mira + "&page=1&filter_order_id=&filter_date=&filter_customer=&filter_status=").getAsJsonObject("data");
        assertEquals(3, orders.get("order_totals").getAsInt());
        JsonObject filtered = post("marketplace/getSellerOrders", mira + "&page=1&filter_order_id=&filter_date=&filter_customer=grace&filter_status=Pending").getAsJsonObject("data");
        assertEquals(1, filtered.get("order_totals").getAsInt());
        assertEquals("Palmstone 7 x 1", filtered.getAsJsonArray("orders").get(0).getAsJsonObject().get("productname").getAsString());
        String nils = session("nils@example.com");
        assertEquals("1", post("marketplace/getSellerDashboard", nils + "&range=week").getAsJsonObject("data").getAsJsonObject("order").get("total").getAsString());
        assertEquals(0, post("marketplace/deleteProduct", mira + "&product_id=29").get("error").getAsInt());
        assertEquals(3, post("marketplace/productList", mira + "&page=1&limit=10").get("total").getAsInt());
        assertTrue(post("marketplace/getSellerOrders", mira + "&page=1&filter_order_id=&filter_date=&filter_customer=&filter_status=").getAsJsonObject("data").get("order_totals").getAsInt() == 3);
    }
}
