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
        assertEquals(1, post("customer/getAddress", t).get("error").getAsInt());
        assertEquals(1, post("customer/login", t + "&username=ada@example.com&password=").get("error").getAsInt());
        assertEquals(1, post("customer/login", t + "&username=ada@example.com&password=wrong").get("error").getAsInt());
        assertEquals(1, post("customer/addCustomer", t + "&firstname=A&lastname=B&email=ADA@example.com&telephone=555&password=abcd&confirm=abcd").get("error").getAsInt());
        JsonObject login = post("customer/login", t + "&username=ada@example.com&password=secret12");
        assertEquals("Ada", login.get("firstname").getAsString());
        assertEquals(1, post("customer/deleteAddress", t + "&address_id=1").get("error").getAsInt());
        assertEquals(0, post("customer/deleteAddress", t + "&address_id=2").get("error").getAsInt());
        assertEquals(1, post("customer/getAddress", t).getAsJsonArray("addressData").size());
        for (int i = 0; i < 5; i++) server.server().shop.accounts.orders.add(server.server().shop.accounts.order(1));
        assertEquals(5, post("customer/getOrders", t + "&page=1").getAsJsonArray("orderData").size());
        assertEquals(1, post("customer/getOrders", t + "&page=2").getAsJsonArray("orderData").size());
        assertEquals(6, post("customer/getOrders", t + "&page=2").get("orderTotals").getAsInt());
        assertEquals(1, post("customer/addReturn", t + "&firstname=A&lastname=B&email=a@b.co&telephone=1&order_id=1&product=P&model=M&quantity=1&return_reason_id=").get("error").getAsInt());
        post("customer/logout", t);
        assertEquals(1, post("customer/getWishlist", t).get("error").getAsInt());
    }
}
