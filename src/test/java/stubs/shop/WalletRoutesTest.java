package stubs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** The wallet's part in checkout on the stand-in server: paying all or part of an order, and top-ups credited when placed. */
public class WalletRoutesTest {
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

    private Shop.Customer ada() {
        return server.server().shop.customerByEmail("ada@example.com");
    }

    /** Ada logged in with product 30 ($80.00) x quantity in the cart and flat shipping ($5.00) chosen. */
    private JsonObject toPayment(int quantity) throws Exception {
        post("cart/addToCart", "product_id=30&quantity=" + quantity);
        post("checkout/checkout", "function=shippingMethod&address_id=1");
        return post("checkout/checkout", "function=paymentMethod&shipping_method=flat.flat");
    }

    private String row(JsonObject reply, String title) {
        for (var t : reply.getAsJsonArray("totals")) {
            if (t.getAsJsonObject().get("title").getAsString().equals(title)) return t.getAsJsonObject().get("text").getAsString();
        }
        return null;
    }

    /** Ada logged in, her seeded wallet ($40.00) topped up to $120.00. */
    @Before
    public void login() throws Exception {
        token = server.server().customerToken("ada@example.com", "secret1");
        ada().wallet.add(WalletRoutes.entry(0, 80, "Money added"));
    }

    @Test
    public void theWalletPaysAWholeOrderWithoutAnotherMethod() throws Exception {
        JsonObject system = toPayment(1).getAsJsonObject("paymentMethods").getAsJsonObject("walletSystem");
        assertEquals(1, system.get("status").getAsInt());
        assertEquals("Wallet balance: $120.00", system.get("title").getAsString());
        JsonObject use = post("wallet/useWallet", "isWallet=1");
        assertEquals("Your wallet pays the whole order ($85.00).", use.get("warning").getAsString());
        assertEquals(0, use.getAsJsonArray("payment_methods").size());
        JsonObject confirm = post("checkout/checkout", "function=confirm&wallet=true&payment_method=null&comment=good&agree=1");
        assertEquals("$-85.00", row(confirm, "Wallet"));
        assertEquals("$0.00", row(confirm, "Total"));
        assertEquals(120.0, ada().walletBalance(), 1e-9); // taken when the order is placed
        assertEquals(0, post("checkout/confirmOrder", "order_id=").get("error").getAsInt());
        assertEquals(35.0, ada().walletBalance(), 1e-9);
        assertTrue(ada().wallet.get(ada().wallet.size() - 1).desc.startsWith("Paid towards order #"));
        java.util.List<Shop.Order> orders = server.server().shop.catalog.orders;
        assertEquals("Wallet", orders.get(orders.size() - 1).payment_method);
    }

    @Test
    public void theWalletPaysPartAndAnotherMethodTheRest() throws Exception {
        toPayment(2);
        JsonObject use = post("wallet/useWallet", "isWallet=1");
        assertEquals(3, use.getAsJsonArray("payment_methods").size());
        assertEquals(1, post("checkout/checkout", "function=confirm&wallet=true&payment_method=null&agree=1").get("error").getAsInt());
        JsonObject confirm = post("checkout/checkout", "function=confirm&wallet=true&payment_method=cod&agree=1");
        assertEquals("$45.00", row(confirm, "Total"));
        post("checkout/confirmOrder", "order_id=");
        assertEquals(0.0, ada().walletBalance(), 1e-9);
    }

    @Test
    public void moneyAddedIsCreditedWhenItsOrderIsPlaced() throws Exception {
        assertEquals(1, post("wallet/AddWalletMoney", "amount=abc").get("error").getAsInt());
        JsonObject added = post("wallet/AddWalletMoney", "amount=50");
        assertEquals(1, added.get("cart").getAsInt());
        post("checkout/checkout", "function=shippingMethod&address_id=1");
        JsonObject payment = post("checkout/checkout", "function=paymentMethod&shipping_method=pickup.pickup");
        assertEquals(0, payment.getAsJsonObject("paymentMethods").getAsJsonObject("walletSystem").get("status").getAsInt()); // wallet money can't pay for wallet money
        post("checkout/checkout", "function=confirm&wallet=false&payment_method=cod&agree=1");
        assertEquals(120.0, ada().walletBalance(), 1e-9);
        post("checkout/confirmOrder", "order_id=");
        assertEquals(170.0, ada().walletBalance(), 1e-9);
        JsonObject details = post("wallet/getWalletDetail", "");
        assertEquals("$170.00", details.getAsJsonObject("walletRecord").get("balance").getAsString());
    }
}
