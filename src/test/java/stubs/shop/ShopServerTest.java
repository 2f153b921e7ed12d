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

/** Rules of the stand-in shop server: sessions, prices in the session's currency, paging, cart checks. */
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

    /** The @SerializedName keys of a model class (with its superclasses) mapped to the field types. */
    private static java.util.Map<String, java.lang.reflect.Type> keys(Class<?> model) {
        java.util.Map<String, java.lang.reflect.Type> keys = new java.util.TreeMap<>();
        for (Class<?> c = model; c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                com.google.gson.annotations.SerializedName name = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
                if (name != null) keys.put(name.value(), f.getGenericType());
            }
        }
        return keys;
    }

    /** Each object of the reply carries exactly its model's keys (BaseModel's redirect only on a redirect). */
    private static void assertKeys(java.lang.reflect.Type type, com.google.gson.JsonElement json) {
        if (type instanceof java.lang.reflect.ParameterizedType) { // a list of models
            for (com.google.gson.JsonElement e : json.getAsJsonArray()) assertKeys(((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0], e);
            return;
        }
        if (!(type instanceof Class) || !((Class<?>) type).getName().startsWith("lorvilia.")) return;
        java.util.Map<String, java.lang.reflect.Type> keys = keys((Class<?>) type);
        keys.remove("redirect");
        assertEquals(type.toString(), keys.keySet(), json.getAsJsonObject().keySet().stream().collect(java.util.stream.Collectors.toCollection(java.util.TreeSet::new)));
        for (String key : keys.keySet()) assertKeys(keys.get(key), json.getAsJsonObject().get(key));
    }

    @Test
    public void theHomePageHasTheKeysOfTheAppsModel() throws Exception {
        String t = "wk_token=" + post("common/apiLogin", "").get("wk_token").getAsString();
        JsonObject home = post("common/getHomepage", t + "&width=720");
        assertKeys(lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel.class, home);
        assertTrue(new com.google.gson.Gson().fromJson(home, lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel.class).getCategories().get(0).getChildStatus());
        assertKeys(lorvilia.opencart.mobikul.UserPreferencesModel.class, post("common/apiLogin", ""));
    }
}
