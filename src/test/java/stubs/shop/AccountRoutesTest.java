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

/** Rules of the stand-in server's account routes: login refusals, guests, taken emails, default address, paging. */
public class AccountRoutesTest {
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
    public void accountRules() throws Exception {
        String t = "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString();
        assertEquals(1, post("customer/getOrderInfo", t + "&order_id=1").get("error").getAsInt());
        assertEquals(1, post("customer/addCustomer", t + "&firstname=A&lastname=B&email=ADA@example.com&telephone=555&password=abcd&confirm=abcd").get("error").getAsInt());
        assertEquals(1, post("customer/addCustomer", t + "&firstname=A&lastname=B&email=b@example.com&telephone=555&password=abcd&confirm=abce").get("error").getAsInt());
        assertEquals("Bo", post("customer/addCustomer", t + "&firstname=Bo&lastname=B&email=b@example.com&telephone=555&password=abcd&confirm=abcd").get("firstname").getAsString());
        assertEquals(1, post("customer/getOrderInfo", t + "&order_id=1").get("error").getAsInt());
        post("customer/logout", t);
        assertEquals(0, post("customer/customerLogin", t + "&email=ada@example.com&password=secret1").get("error").getAsInt());
        assertEquals(1, post("customer/addAddress", t + "&firstname=A&lastname=B&address_1=x&city=y&country_id=222&zone_id=1").get("error").getAsInt());
        assertEquals(0, post("customer/addAddress", t + "&firstname=A&lastname=B&address_1=x&city=y&country_id=222&zone_id=3513").get("error").getAsInt());
        assertEquals(0, post("customer/reorder", t + "&order_id=1").get("error").getAsInt());
        assertEquals(1, post("customer/reorder", t + "&order_id=99").get("error").getAsInt());
        post("customer/logout", t);
        assertEquals(1, post("customer/removeFromWishlist", t + "&product_id=30").get("error").getAsInt());
    }
}
