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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** The wallet's part in checkout on the stand-in server: paying all or part of an order, and top-ups credited when placed. */
public class WalletRoutesTest {
    @Rule public ShopServerRule server = new ShopServerRule();
    private String token;

    private JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "index.php?route=api/wkrestapi/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("wk_token=" + token + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private WalletRoutes.Wallet ada() {
        return WalletRoutes.wallets(server.server().shop).of(1);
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

    @Before
    public void login() throws Exception {
        token = "";
        token = post("common/apiLogin", "").get("wk_token").getAsString();
        assertEquals(0, post("customer/login", "username=ada%40example.com&password=secret12").get("error").getAsInt());
    }

    @Test
    public void theWalletPaysAWholeOrderWithoutAnotherMethod() throws Exception {
        JsonObject system = toPayment(1).getAsJsonObject("paymentMethods").getAsJsonObject("wallet_system");
        assertEquals(1, system.get("status").getAsInt());
        JsonObject use = post("wallet/useWallet", "isWallet=1");
        assertEquals("Your wallet pays the whole order ($85.00).", use.get("warning").getAsString());
        assertEquals(0, use.getAsJsonArray("payment_methods").size());
        JsonObject confirm = post("checkout/checkout", "function=confirm&wallet=true&payment_method=null&comment=good&agree=1");
        assertEquals("$-85.00", row(confirm, "Wallet"));
        assertEquals("$0.00", row(confirm, "Total"));
        assertEquals(120.0, ada().balance, 1e-9); // taken when the order is placed
        assertEquals(0, post("checkout/confirmOrder", "order_id=").get("error").getAsInt());
        assertEquals(35.0, ada().balance, 1e-9);
        assertTrue(ada().debits.get(0).desc.startsWith("Paid for order #"));
        assertEquals("Wallet", server.server().shop.accounts.orders.get(server.server().shop.accounts.orders.size() - 1).payment_method);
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
        assertEquals(0.0, ada().balance, 1e-9);
    }

    @Test
    public void moneyAddedIsCreditedWhenItsOrderIsPlaced() throws Exception {
        assertEquals(1, post("wallet/AddWalletMoney", "amount=abc").get("error").getAsInt());
        JsonObject added = post("wallet/AddWalletMoney", "amount=50");
        assertEquals(1, added.get("cart").getAsInt());
        post("checkout/checkout", "function=shippingMethod&address_id=1");
        post("checkout/checkout", "function=paymentMethod&shipping_method=pickup.pickup");
        post("checkout/checkout", "function=confirm&wallet=false&payment_method=cod&agree=1");
        assertEquals(120.0, ada().balance, 1e-9);
        post("checkout/confirmOrder", "order_id=");
        assertEquals(170.0, ada().balance, 1e-9);
        JsonObject details = post("wallet/getWalletDetail", "");
        assertEquals("$170.00", details.getAsJsonObject("walletRecord").get("balance").getAsString());
    }
}
