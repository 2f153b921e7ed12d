package stubs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** Rules of the stand-in server's cart discounts and checkout: totals, refusals, one order per confirm. */
public class CheckoutRoutesTest {
    @Rule public ShopServerRule server = new ShopServerRule();
    private String token;

    private JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "?route=api/wkrestapi/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("wk_token=" + token + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String total(JsonObject cart) {
        JsonArray totals = cart.getAsJsonArray("totals");
        return totals.get(totals.size() - 1).getAsJsonObject().get("text").getAsString();
    }

    private static final String GUEST = "function=guestSave&firstname=Ada&lastname=Byron&email=ada%40example.com&telephone=5550100"
            + "&address_1=1+Main+Street&city=Springfield&country_id=222&zone_id=3513&shipping_address=1";

    @Before
    public void session() throws Exception {
        token = "";
        token = post("common/apiLogin", "").get("wk_token").getAsString();
    }

    @Test
    public void totalsFollowQuantityCouponVoucherAndEmptying() throws Exception {
        post("cart/addToCart", "product_id=30&quantity=2");
        JsonObject cart = post("cart/viewCart", "");
        assertEquals("$160.00", total(cart));
        String key = cart.getAsJsonArray("products").get(0).getAsJsonObject().get("key").getAsString();
        assertEquals("$240.00", total(post("cart/updateCart", "key=" + key + "&quantity=3")));
        assertEquals(1, post("cart/applyCoupon", "coupon=nope").get("error").getAsInt());
        assertEquals("$216.00", total(post("cart/applyCoupon", "coupon=2222")));
        assertEquals("$191.00", total(post("cart/applyVoucher", "voucher=GIFT25")));
        assertEquals("$191.00", total(post("cart/viewCart", "")));
        JsonObject empty = post("cart/emptyCart", "");
        assertEquals(0, empty.getAsJsonArray("products").size());
        assertEquals(0, empty.get("total").getAsInt());
    }

    @Test
    public void guestDetailsAreCheckedAndAnEmptyCartCannotCheckOut() throws Exception {
        assertEquals("cart", post("checkout/checkout", GUEST).get("redirect").getAsString());
        post("cart/addToCart", "product_id=31&quantity=1");
        JsonObject countries = post("checkout/checkout", "function=guest").getAsJsonObject("guest");
        assertEquals(3, countries.getAsJsonArray("countryData").size());
        assertEquals("E-Mail Address does not appear to be valid!", post("checkout/checkout", GUEST.replace("ada%40example.com", "ada")).get("message").getAsString());
        assertEquals("Please select a region / state!", post("checkout/checkout", GUEST.replace("zone_id=3513", "zone_id=0")).get("message").getAsString());
        JsonObject shipping = post("checkout/checkout", GUEST).getAsJsonObject("shippingMethods");
        assertEquals("flat.flat", shipping.getAsJsonArray("shippingMethods").get(0).getAsJsonObject()
                .getAsJsonArray("quote").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void confirmMakesOneOrderThatIsPlacedOnceAndEmptiesTheCart() throws Exception {
        post("cart/addToCart", "product_id=31&quantity=1");
        post("checkout/checkout", GUEST);
        assertEquals(1, post("checkout/checkout", "function=paymentMethod&shipping_method=none&comment=").get("error").getAsInt());
        post("checkout/checkout", "function=paymentMethod&shipping_method=flat.flat&comment=Ring+twice");
        assertEquals(1, post("checkout/checkout", "function=confirm&payment_method=cod&comment=&agree=0").get("error").getAsInt());
        post("checkout/checkout", "function=confirm&payment_method=cod&comment=&agree=1");
        JsonObject order = post("checkout/checkout", "function=confirm&payment_method=cod&comment=&agree=1");
        assertEquals("$85.00", total(order));
        int before = server.server().shop.catalog.orders.size();
        JsonObject placed = post("checkout/confirmOrder", "status=" + order.get("order_id").getAsString());
        assertTrue(placed.getAsJsonObject("success").get("textMessage").getAsString().contains("#" + order.get("order_id").getAsString()));
        assertEquals(before + 1, server.server().shop.catalog.orders.size());
        Shop.Order placedOrder = server.server().shop.order(Integer.parseInt(order.get("order_id").getAsString()));
        assertEquals("Pending", placedOrder.status);
        assertEquals("Ring twice", placedOrder.comment);
        assertEquals(0, post("cart/viewCart", "").get("total").getAsInt());
        assertEquals(1, post("checkout/confirmOrder", "status=" + order.get("order_id").getAsString()).get("error").getAsInt());
    }

    @Test
    public void theGatewayCancelLeavesTheCartAndCancelsTheOrder() throws Exception {
        post("cart/addToCart", "product_id=31&quantity=1");
        post("checkout/checkout", GUEST);
        post("checkout/checkout", "function=paymentMethod&shipping_method=pickup.pickup&comment=");
        JsonObject gateway = post("checkout/checkout", "function=confirm&payment_method=apgsenangpay&comment=&agree=1").getAsJsonObject("apgsenangpay");
        assertTrue(gateway.get("redirectURL").getAsString().startsWith(server.url() + "payment/gateway"));
        assertEquals(1, post("checkout/confirmOrder", "status=0").get("error").getAsInt());
        List<Shop.Order> orders = server.server().shop.catalog.orders;
        assertEquals("Canceled", orders.get(orders.size() - 1).status);
        assertEquals(1, post("cart/viewCart", "").get("total").getAsInt());
        assertFalse(post("checkout/confirmOrder", "status=1").get("error").getAsInt() == 0);
    }
}
