package stubs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;

import lorvilia.opencart.mobikul.testsupport.ShopServerRule;

/** Rules of the stand-in shop server (stubs/server), and its replies against the app's models. */
public class ShopServerTest {
    @Rule public ShopServerRule server = new ShopServerRule();

    private JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "?route=api/wkrestapi/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void aMissingOrUnknownTokenIsAFaultUntilApiLogin() throws Exception {
        assertEquals(1, post("common/getHomepage", "width=720").get("fault").getAsInt());
        assertEquals(1, post("common/currency", "wk_token=nope&currency=EUR").get("fault").getAsInt());
        String token = post("common/apiLogin", "").get("wk_token").getAsString();
        JsonObject home = post("common/getHomepage", "wk_token=" + token + "&width=720");
        assertEquals(0, home.get("fault").getAsInt());
        assertEquals(0, home.get("cart").getAsInt());
    }

    @Test
    public void homeFollowsTheSessionCurrencyAndLanguage() throws Exception {
        String token = post("common/apiLogin", "").get("wk_token").getAsString();
        String priceUsd = post("common/getHomepage", "wk_token=" + token).getAsJsonArray("latest_product").get(0).getAsJsonObject().get("price").getAsString();
        assertEquals(1, post("common/currency", "wk_token=" + token + "&currency=XYZ").get("error").getAsInt());
        assertEquals(0, post("common/currency", "wk_token=" + token + "&currency=EUR").get("error").getAsInt());
        JsonObject home = post("common/getHomepage", "wk_token=" + token);
        String priceEur = home.getAsJsonArray("latest_product").get(0).getAsJsonObject().get("price").getAsString();
        assertEquals("EUR", home.getAsJsonObject("currencies").get("code").getAsString());
        assertEquals(1, post("common/language", "wk_token=" + token + "&language=xx").get("error").getAsInt());
        post("common/language", "wk_token=" + token + "&language=fr-fr");
        home = post("common/getHomepage", "wk_token=" + token);
        assertEquals("fr-fr", home.getAsJsonObject("languages").get("code").getAsString());
        assertEquals("Ordinateurs de bureau", home.getAsJsonArray("categories").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(priceUsd, priceUsd.startsWith("$"));
        double usd = Double.parseDouble(priceUsd.substring(1).replace(",", ""));
        assertEquals(String.format(java.util.Locale.US, "%,.2f€", usd * 0.78460002), priceEur);
    }

    @Test
    public void listingsPageAndSort() throws Exception {
        String t = "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString() + "&path=20&sort=p.price&order=DESC&limit=2";
        JsonObject first = post("catalog/productCategory", t + "&page=1"), second = post("catalog/productCategory", t + "&page=2");
        assertEquals(4, first.get("product_total").getAsInt()); // 20 and its children 26, 27
        assertEquals(2, second.getAsJsonArray("products").size());
        assertEquals("$200.00", first.getAsJsonArray("products").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("42", second.getAsJsonArray("products").get(1).getAsJsonObject().get("productId").getAsString()); // special 90
    }

    @Test
    public void cartChecksOptionsAndStock() throws Exception {
        String t = "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString();
        assertEquals("Colour required!", post("cart/addToCart", t + "&product_id=28").get("message").getAsString());
        assertEquals(1, post("cart/addToCart", t + "&product_id=28&option[1]=12&quantity=4").get("error").getAsInt());
        assertEquals(3, post("cart/addToCart", t + "&product_id=28&option[1]=12&quantity=3").get("total").getAsInt());
        assertEquals(1, post("cart/addToCart", t + "&product_id=29").get("error").getAsInt()); // none in stock
        JsonObject cart = post("cart/viewCart", t);
        assertEquals("$330.00", cart.getAsJsonArray("totals").get(1).getAsJsonObject().get("text").getAsString());
        assertEquals(3, post("common/getHomepage", t).get("cart").getAsInt());
    }

    /** The JSON keys of a model class (with its superclasses) mapped to the field types: its @SerializedName fields, or without any, its fields. */
    private static java.util.Map<String, java.lang.reflect.Type> keys(Class<?> model) {
        java.util.Map<String, java.lang.reflect.Type> keys = new java.util.TreeMap<>();
        for (Class<?> c = model; c.getName().startsWith("lorvilia."); c = c.getSuperclass()) {
            boolean named = java.util.Arrays.stream(c.getDeclaredFields()).anyMatch(f -> f.isAnnotationPresent(com.google.gson.annotations.SerializedName.class));
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                com.google.gson.annotations.SerializedName name = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
                if (name != null) keys.put(name.value(), f.getGenericType());
                else if (!named && (f.getModifiers() & (java.lang.reflect.Modifier.STATIC | java.lang.reflect.Modifier.TRANSIENT)) == 0) keys.put(f.getName(), f.getGenericType());
            }
        }
        return keys;
    }

    /** The fields without @SerializedName of a model whose other fields have one: Gson reads them by their own names. */
    private static java.util.Set<String> plainFields(Class<?> model) {
        java.util.Set<String> plain = new java.util.HashSet<>();
        for (Class<?> c = model; c.getName().startsWith("lorvilia."); c = c.getSuperclass()) {
            boolean named = java.util.Arrays.stream(c.getDeclaredFields()).anyMatch(f -> f.isAnnotationPresent(com.google.gson.annotations.SerializedName.class));
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (named && !f.isAnnotationPresent(com.google.gson.annotations.SerializedName.class)
                        && (f.getModifiers() & (java.lang.reflect.Modifier.STATIC | java.lang.reflect.Modifier.TRANSIENT)) == 0) plain.add(f.getName());
            }
        }
        return plain;
    }

    /** Each object of the reply carries exactly its model's keys (BaseModel's redirect and newsLetter where they apply). */
    private static void assertKeys(java.lang.reflect.Type type, com.google.gson.JsonElement json) {
        if (type instanceof java.lang.reflect.ParameterizedType) { // a list of models
            for (com.google.gson.JsonElement e : json.getAsJsonArray()) assertKeys(((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0], e);
            return;
        }
        if (!(type instanceof Class) || !((Class<?>) type).getName().startsWith("lorvilia.")) return;
        java.util.Map<String, java.lang.reflect.Type> keys = keys((Class<?>) type);
        java.util.Set<String> optional = new java.util.HashSet<>(java.util.Set.of("redirect", "newsLetter")); // BaseModel's, set by some routes only
        optional.addAll(plainFields((Class<?>) type)); // read by their field names where the reply carries them
        keys.keySet().removeAll(optional);
        java.util.Set<String> actual = new java.util.TreeSet<>(json.getAsJsonObject().keySet());
        actual.removeAll(optional);
        assertEquals(type.toString(), keys.keySet(), actual);
        for (String key : keys.keySet()) assertKeys(keys.get(key), json.getAsJsonObject().get(key));
    }

    @Test
    public void repliesHaveTheKeysOfTheAppsModels() throws Exception {
        String t = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        JsonObject home = post("common/getHomepage", t + "&width=720");
        assertTrue(new com.google.gson.Gson().fromJson(home, lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel.class).getCategories().get(0).getChildStatus());
        Object[][] routes = {{"common/getHomepage", lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel.class},
                {"common/apiLogin", lorvilia.opencart.mobikul.UserPreferencesModel.class},
                {"common/getStoreLocation", lorvilia.opencart.mobikul.store.StoreInfo.class},
                {"catalog/getSubCategories&path=20", lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel.class},
                {"customer/getAddress", lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress.class},
                {"customer/getRegisterData", lorvilia.opencart.mobikul.model.registermodel.RagisterData.class},
                {"customer/getWishlist", lorvilia.opencart.mobikul.model.getwishlist.GetWishlist.class},
                {"customer/getTransactions", lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel.class},
                {"customer/getRewardPoints", lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData.class},
                {"customer/getDownloads", lorvilia.opencart.mobikul.download.DownloadsResponse.class},
                {"deliveryboy/getLocation&order_id=3", lorvilia.opencart.mobikul.deliveryboy.model.DeliveryTrackModel.class},
                {"customer/getOrders", lorvilia.opencart.mobikul.model.dashboardmyorder.DashboardMyOrder.class},
                {"customer/getReturns", lorvilia.opencart.mobikul.model.orderreturnmodel.OrderReturn.class},
                {"customer/getReturnInfo&return_id=1", lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo.class},
                {"customer/getReturnForm&order_id=1&product_id=43", lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest.class},
                {"catalog/searchProduct&search=tune", lorvilia.opencart.mobikul.model.searchproductmodel.SearchProduct.class},
                {"catalog/getReviews&product_id=28", lorvilia.opencart.mobikul.model.reviewlistmodel.ReviewList.class},
                {"common/getInformation&information_id=4", lorvilia.opencart.mobikul.model.cmspagemodel.CmsPage.class},
                {"customer/addToWishlist&product_id=40", lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist.class},
                {"cart/addToCart&product_id=40", lorvilia.opencart.mobikul.model.addtocart.AddToCartModel.class},
                {"checkout/checkout&function=guest", lorvilia.opencart.mobikul.model.guestcheckoutmodel.GuestCheckout.class},
                {"checkout/checkout&function=shippingMethod&address_id=1", lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod.class},
                {"checkout/checkout&function=paymentMethod&shipping_method=flat.flat", lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod.class},
                {"checkout/checkout&function=confirm&payment_method=apgsenangpay&agree=1", lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder.class},
                {"checkout/confirmOrder", lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder.class},
                {"marketplace/getSellerProducts&id=2&sort=p.price&order=ASC&limit=3", lorvilia.opencart.mobikul.marketplace.sellerlist.SellerProductListResponse.class},
                {"marketplace/getSellerSubCategory&id=2", lorvilia.opencart.mobikul.marketplace.sellercategory.SellerSubCategoryResponse.class},
                {"marketplace/getLatestProducts&page=1&limit=2", lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel.class},
                {"wallet/getWalletDetail", lorvilia.opencart.wallet.mywalletsys.model.WalletModel.class},
                {"wallet/wallatPayeeList", lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayeeModel.class},
                {"wallet/walletAddPayee&payee_email=sol@example.com", lorvilia.opencart.wallet.transferWalletMoney.model.SendOtpResponse.class},
                {"wallet/useWallet&isWallet=1", lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.WalletPaymentModel.class},
                {"wallet/AddWalletMoney&amount=25", lorvilia.opencart.wallet.mywalletsys.model.WalletAddtoCart.class},
                {"marketplace/getSellData", lorvilia.opencart.mobikul.model.getselldatamodel.GetSellData.class},
                {"marketplace/getSellerProfile&seller_id=2", lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile.class},
                {"marketplace/becomeSeller&shop_name=Ada%27s", lorvilia.opencart.mobikul.model.becomeSellerApiModel.BecomeSellerModel.class}};
        for (Object[] route : routes) assertKeys((Class<?>) route[1], post((String) route[0], t));
        String seller = "wk_token=" + server.server().customerToken("sol@example.com", "secret2");
        assertKeys(lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard.class, post("marketplace/getDashboard&range=year", seller));
        assertKeys(lorvilia.opencart.mobikul.model.sellerordermodel.SellerOrder.class, post("marketplace/getOrders", seller));
        assertKeys(lorvilia.opencart.mobikul.marketplace.product2.SellerProductList.class, post("marketplace/productList", seller));
    }

    @Test
    public void customerRoutesKeepTheCustomersState() throws Exception {
        String t = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        assertEquals(1, post("customer/getAddress", "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString()).get("error").getAsInt());
        assertEquals(1, post("customer/deleteAddress", t + "&address_id=1").get("error").getAsInt()); // the default
        assertEquals(0, post("customer/deleteAddress", t + "&address_id=2").get("error").getAsInt());
        assertEquals(1, post("customer/getAddress", t).getAsJsonArray("addressData").size());
        post("customer/setNewsletter", t + "&newsletter=1");
        assertEquals("1", post("customer/getNewsletter", t).get("newsLetter").getAsString());
        assertEquals("2", post("customer/getDownloads", t).get("downloadsTotal").getAsString()); // order 3 is not complete
        assertEquals("$15.00", post("customer/getTransactions", t).get("totalBalance").getAsString());
        post("customer/removeFromWishlist", t + "&product_id=30");
        assertEquals(1, post("customer/getWishlist", t).getAsJsonArray("wishlistData").size());
        assertEquals(1, post("customer/addReturn", t + "&firstname=Ada&lastname=Moss&email=ada@example.com&telephone=0207&order_id=3"
                + "&product=x&model=Product 3&quantity=1").get("error").getAsInt()); // no reason
        post("customer/addReturn", t + "&firstname=Ada&lastname=Moss&email=ada@example.com&telephone=0207&order_id=3&product=x&model=Product 3&return_reason_id=1");
        assertEquals("Pending", post("customer/getReturns", t).getAsJsonArray("returnData").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** Takes the session's cart through the checkout's last steps (pickup, cash on delivery) and places it. */
    private JsonObject place(String t) throws Exception {
        post("checkout/checkout", t + "&function=paymentMethod&shipping_method=pickup.pickup");
        post("checkout/checkout", t + "&function=confirm&payment_method=cod&agree=1");
        return post("checkout/confirmOrder", t);
    }

    @Test
    public void anOrderTakesTheCartAndTheStock() throws Exception {
        String t = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        assertEquals("cart", post("checkout/checkout", t + "&function=confirm").get("redirect").getAsString()); // empty cart
        post("cart/addToCart", t + "&product_id=30&quantity=1");
        String shipping = t + "&function=shippingMethod&address_id=1";
        assertEquals(2, post("checkout/checkout", shipping).getAsJsonObject("shippingMethods").getAsJsonArray("shippingMethods").size());
        assertEquals(1, post("checkout/checkout", t + "&function=paymentMethod&shipping_method=free.free").get("error").getAsInt());
        post("cart/addToCart", t + "&product_id=30&quantity=6"); // $560: free shipping from $500
        assertEquals(3, post("checkout/checkout", shipping).getAsJsonObject("shippingMethods").getAsJsonArray("shippingMethods").size());
        assertEquals(0, post("checkout/checkout", t + "&function=paymentMethod&shipping_method=flat.flat").get("error").getAsInt());
        post("checkout/checkout", t + "&function=confirm&payment_method=cod&agree=1");
        assertEquals(1, post("checkout/confirmOrder", t + "&status=0").get("error").getAsInt()); // payment cancelled
        post("checkout/checkout", t + "&function=confirm&payment_method=cod&agree=1");
        assertEquals(0, post("checkout/confirmOrder", t + "&status=1").get("error").getAsInt());
        assertEquals(0, post("common/getHomepage", t).get("cart").getAsInt());
        assertEquals(1, post("cart/addToCart", t + "&product_id=30").get("error").getAsInt()); // 7 were in stock
        JsonObject order = post("customer/getOrders", t).getAsJsonArray("orderData").get(0).getAsJsonObject();
        assertEquals("$565.00", order.get("total").getAsString());
    }

    @Test
    public void mapServicesAnswerTheMapsClient() throws Exception {
        com.google.maps.GeoApiContext.Builder builder = new com.google.maps.GeoApiContext.Builder().apiKey("AIza-stand-in");
        java.lang.reflect.Method base = builder.getClass().getDeclaredMethod("baseUrlOverride", String.class); // package-private
        base.setAccessible(true);
        com.google.maps.GeoApiContext maps = ((com.google.maps.GeoApiContext.Builder) base.invoke(builder, server.url().replaceAll("/$", ""))).build();
        com.google.maps.model.DirectionsRoute route = com.google.maps.DirectionsApi.getDirections(maps, "51.5007,-0.1246", "51.2802,1.0789").await().routes[0];
        assertEquals(2, route.overviewPolyline.decodePath().size());
        assertEquals(1.0789, route.overviewPolyline.decodePath().get(1).lng, 1e-5);
        assertEquals(87, route.legs[0].distance.inMeters / 1000); // London to Canterbury as the crow flies
        assertEquals(51.2802, com.google.maps.GeocodingApi.geocode(maps, "9 Quay Street, Canterbury").await()[0].geometry.location.lat, 1e-9);
        assertEquals(0, com.google.maps.GeocodingApi.geocode(maps, "Nowhere").await().length);
        maps.shutdown();
    }

    @Test
    public void walletMoneyMovesOnlyWithTheOneTimePasswordAndWithinTheBalance() throws Exception {
        String ada = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        String sol = "wk_token=" + server.server().customerToken("sol@example.com", "secret2");
        java.util.List<Shop.Mail> mail = server.server().shop.mail;
        assertEquals(1, post("wallet/walletTransferMoney", ada + "&password=secret1&receiver_email=sol@example.com&payee_amount=5").get("error").getAsInt()); // no payee yet
        post("wallet/walletAddPayee", ada + "&payee_email=sol@example.com");
        assertEquals(1, post("wallet/confirmPayee", ada + "&payee_email=sol@example.com&otp=x").get("error").getAsInt());
        String otp = mail.get(mail.size() - 1).body.replaceAll(".* is (\\d+)\\.", "$1");
        assertEquals(0, post("wallet/confirmPayee", ada + "&payee_email=sol@example.com&otp=" + otp).get("error").getAsInt());
        assertEquals(1, post("wallet/walletTransferMoney", ada + "&password=wrong&receiver_email=sol@example.com&payee_amount=5").get("error").getAsInt());
        assertEquals(1, post("wallet/walletTransferMoney", ada + "&password=secret1&receiver_email=sol@example.com&payee_amount=41").get("error").getAsInt()); // balance $40
        post("wallet/walletTransferMoney", ada + "&password=secret1&receiver_email=sol@example.com&payee_amount=15");
        otp = mail.get(mail.size() - 1).body.replaceAll(".* is (\\d+)\\.", "$1");
        assertEquals(0, post("wallet/confirmTransfer", ada + "&payee_email=sol@example.com&otp=" + otp).get("error").getAsInt());
        assertEquals("$15.00", post("wallet/getWalletDetail", sol).getAsJsonObject("walletRecord").get("total_credits").getAsString());
        post("wallet/AddWalletMoney", sol + "&amount=100");
        place(sol);
        assertEquals("Your balance is $115.00.", post("wallet/getWalletDetail", sol).get("message").getAsString());
        post("cart/addToCart", sol + "&product_id=44"); // $1000
        assertEquals(3, post("wallet/useWallet", sol + "&isWallet=1").getAsJsonArray("payment_methods").size()); // the rest is paid otherwise
        place(sol);
        assertEquals("Your balance is $0.00.", post("wallet/getWalletDetail", sol).get("message").getAsString());
    }

    @Test
    public void aSellerSeesOnlyTheOrdersOfTheirProducts() throws Exception {
        String ada = "wk_token=" + server.server().customerToken("ada@example.com", "secret1");
        String sol = "wk_token=" + server.server().customerToken("sol@example.com", "secret2");
        assertEquals(1, post("marketplace/getOrders", ada).get("error").getAsInt()); // not a seller
        post("cart/addToCart", ada + "&product_id=36&option[2]=22"); // Sol's, 16 GB: $120
        post("cart/addToCart", ada + "&product_id=40"); // not Sol's
        place(ada);
        JsonObject data = post("marketplace/getOrders", sol).getAsJsonObject("data");
        assertEquals(4, data.get("orderTotals").getAsInt()); // seed orders 2, 4 and 5 and this one
        JsonObject newest = data.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("$120.00", newest.get("total").getAsString());
        assertEquals(2, post("marketplace/getOrders", sol + "&filter_status=1").getAsJsonObject("data").get("orderTotals").getAsInt()); // Pending: seed order 4 and the new one
        post("cart/addToCart", ada + "&product_id=40");
        place(ada); // an order without Sol's products
        JsonObject today = post("marketplace/getDashboard", sol + "&range=day").getAsJsonObject("data");
        assertEquals("1", today.getAsJsonObject("order").get("total").getAsString());
        assertEquals("50", today.getAsJsonObject("order").get("percentage").getAsString()); // one of today's two orders, in percent
        assertEquals(1, post("marketplace/deleteProduct", sol + "&product_id=40").get("error").getAsInt()); // not Sol's
        assertEquals(0, post("marketplace/deleteProduct", sol + "&product_id=36").get("error").getAsInt());
        assertEquals(4, post("marketplace/productList", sol).get("total").getAsInt());
        assertEquals(4, post("marketplace/getOrders", sol).getAsJsonObject("data").get("orderTotals").getAsInt()); // orders keep it
    }
}
