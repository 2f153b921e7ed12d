/*
 * Robolectric tests drive the cart, checkout, order and payment page screens, loaded by class
 * name, against the HTTP shop server of ShopServerRule. They check both what the screens show and
 * the server's carts and orders. The post helper sends API requests with the same session token
 * the app stores, so a test can fill a cart or move a checkout forward beside the screens. With
 * the looper paused, waitFor runs the main looper until a reply has reached the views.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Cart and checkout from the screens the user reaches them by, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CheckoutFlowTest {
    @get:Rule val server = ShopServerRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The session token that post sends as wk_token; session fills it before each test, and a test
     * may replace it with a logged-in customer's token.
     */
    private lateinit var token: String

    @Suppress("UNCHECKED_CAST")
    private fun screen(name: String): Class<Activity> {
        return Class.forName("lorvilia.opencart.mobikul.$name") as Class<Activity>
    }

    /**
     * Sends route under api/wkrestapi and returns the reply as a JSON object; form must already be
     * URL encoded, as the %40 in the posts below.
     */
    private fun post(route: String, form: String): JsonObject {
        val c = URL(server.url() + "?route=api/wkrestapi/" + route).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("wk_token=$token&$form".toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** Runs the main looper until the check holds (replies arrive on OkHttp's threads). */
    private fun waitFor(what: String, check: () -> Boolean) {
        // A 10000 ms deadline; the check is tried after each idle, so a reply that is already in
        // passes at once.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            // The looper is paused, so work posted to the main thread, such as the Retrofit
            // callbacks RetrofitClient hands to a main-thread Handler, runs only here.
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun Activity.all() = views(window.decorView)
    /**
     * Exact text match on a shown TextView, buttons included since Button extends TextView; null
     * if none.
     */
    private fun Activity.text(text: String) = all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    private fun Activity.field(hint: String) = all().filterIsInstance<EditText>().first { it.hint?.toString() == hint }
    private fun Activity.click(text: String) = waitFor(text) { text(text) != null }.also { text(text)!!.performClick() }

    /**
     * A guestSave step whose one address also serves for shipping (shipping_address=1), used by
     * the gateway test to move a server checkout forward.
     */
    private val guestForm = "function=guestSave&firstname=Ada&lastname=Byron&email=ada%40example.com&telephone=5550100" +
        "&address_1=1+Main+Street&city=Springfield&country_id=222&zone_id=3513&shipping_address=1"

    @Before
    fun session() {
        // token is lateinit and post reads it, so it is set to empty first; the login request
        // therefore goes out with an empty wk_token.
        token = ""
        token = post("common/apiLogin", "").get("wk_token").asString
        // Stored under the customer data key and token key, so the screens' requests join the
        // session whose cart the test fills by post.
        ConfigHelper.saveLoginState(context, AppKeys.customerDataKey, AppKeys.tokenKey, token)
    }

    @Test
    fun theCartShowsTheServersCartAndChangesItThere() {
        val cart = screen("Cart")
        post("cart/addToCart", "product_id=30&quantity=2")
        val activity = Robolectric.buildActivity(cart).setup().get()
        waitFor("the cart line") { activity.text("Lumen Shot 5D") != null }
        // Two at $80.00 each give $160.00.
        assertTrue(activity.text("$160.00") != null)
        // the "N item(s)" header shows above the first row, not behind it
        val header = activity.text(context.getString(R.string.cart_items_count, 2))!!
        val first = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.cart_recycler)!!.getChildAt(0)!!
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // On-screen tops: the header's bottom edge must not pass the first row's top, and both
        // must have a laid-out height.
        assertTrue(header.height > 0 && first.height > 0 && top(header) + header.height <= top(first))
        // The "+" control raises the quantity to 3, so the total becomes 3 × $80.00 = $240.00 and
        // the server's cart holds 3.
        activity.all().first { it.contentDescription == "+" }.performClick()
        waitFor("the new total") { activity.text("$240.00") != null }
        assertEquals("3", post("cart/viewCart", "").getAsJsonArray("products")[0].asJsonObject.get("quantity").asString)
        activity.click(context.getString(R.string.empty_cart))
        waitFor("the empty cart") { activity.text("Your shopping cart is empty!") != null }
        // Emptying reaches the server as well: its cart total is 0, and the cart count the app
        // stores reads "0".
        assertEquals(0, post("cart/viewCart", "").get("total").asInt)
        assertEquals("0", ConfigHelper.getCartCount(context, AppKeys.cartItemsKey))
    }

    @Test
    fun aCustomerUsesRewardPointsUpToWhatTheyHaveAndTheCartTakes() {
        val cart = screen("Cart")
        token = server.server().customerToken("ada@example.com", "secret1") // 135 points
        ConfigHelper.saveLoginState(context, AppKeys.customerDataKey, AppKeys.tokenKey, token)
        post("cart/addToCart", "product_id=40&quantity=1") // $101.00, or 100 points
        val activity = Robolectric.buildActivity(cart).setup().get()
        // The card shows 135 points available and at most 100 usable on this cart.
        waitFor("the points card") { activity.text(context.getString(R.string.reward_points_available, 135, 100)) != null }
        val field = activity.field(context.getString(R.string.reward_points_to_use))
        // True when the latest dialog has a TextView containing part; false when no dialog was
        // shown.
        fun dialogShows(part: String) = ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.contains(part) } } == true
        // 200 is over the 135 the customer holds; 120 is within that but over the 100 the cart
        // takes. Each is refused by a dialog.
        for ((points, refusal) in listOf("200" to "You don't have 200 reward points!", "120" to "The maximum number of points that can be applied is 100!")) {
            field.setText(points)
            activity.click(context.getString(R.string.apply_points))
            waitFor(refusal) { dialogShows(refusal) }
        }
        field.setText("60")
        activity.click(context.getString(R.string.apply_points))
        // 60 points are accepted: at $1.01 a point (101.00 / 100) they take off $60.60, leaving
        // $101.00 − 60.60 = $40.40.
        waitFor("the points line") { activity.text("Reward Points (60)") != null }
        assertTrue(activity.text("$40.40") != null) // the total
    }

    @Test
    fun aGuestChecksOutToOrderPlaced() {
        val checkout = screen("CheckoutActivity")
        post("cart/addToCart", "product_id=31&quantity=1")
        val activity = Robolectric.buildActivity(checkout, Intent(context, checkout).putExtra("check", "1")).setup().get()
        activity.click(context.getString(R.string.checkout_as_guest))
        waitFor("the guest form") { activity.all().any { it is EditText && it.hint == context.getString(R.string.guest_email) } }
        activity.field(context.getString(R.string.guest_firstname)).setText("Ada")
        activity.field(context.getString(R.string.guest_lastname)).setText("Byron")
        activity.field(context.getString(R.string.guest_email)).setText("ada")
        activity.click(context.getString(R.string.continue2))
        // Asserted right after the click with no wait, so a value without "@" is refused by the
        // form itself, before any request.
        assertEquals(context.getString(R.string.enter_valid_email), activity.field(context.getString(R.string.guest_email)).error.toString())
        activity.field(context.getString(R.string.guest_email)).setText("ada@example.com")
        activity.field(context.getString(R.string.guest_telephone)).setText("5550100")
        activity.field(context.getString(R.string.guest_address_1)).setText("1 Main Street")
        activity.field(context.getString(R.string.guest_city)).setText("London")
        activity.click(context.getString(R.string.continue2))
        waitFor("the shipping methods") { activity.text("Flat Rate") != null }
        (activity.text("Flat Rate") as RadioButton).isChecked = true
        activity.click(context.getString(R.string.continue2))
        waitFor("the payment methods") { activity.text("Cash On Delivery") != null }
        (activity.text("Cash On Delivery") as RadioButton).isChecked = true
        activity.all().filterIsInstance<CheckBox>().first { it.isShown }.isChecked = true
        activity.click(context.getString(R.string.continue2))
        activity.click(context.getString(R.string.confirm_order))
        var placed: Intent? = null
        // nextStartedActivity removes the Intent from the queue, so it is kept in placed the first
        // time it appears.
        waitFor("the order placed screen") { shadowOf(activity).nextStartedActivity?.also { placed = it } != null }
        assertEquals("Your order has been placed!", placed!!.getStringExtra("heading"))
        assertEquals("Pending", server.server().shop.catalog.orders.last().status)
        assertEquals(0, post("cart/viewCart", "").get("total").asInt)
        val order = server.server().shop.catalog.orders.last()
        assertEquals(listOf("Ada", "ada@example.com", "1 Main Street", "1 Main Street"),
            listOf(order.firstname, order.email, order.payment_address.address_1, order.shipping_address.address_1))
        val done = Robolectric.buildActivity(screen("OrderPlaceActivity"), placed).setup().get()
        assertTrue(done.text("Your order has been placed!") != null)
    }

    @Test
    fun aCustomerPaysFromOneAddressShipsToAnotherAndTheOrderShowsBoth() {
        val checkout = screen("CheckoutActivity")
        post("customer/customerLogin", "email=ada%40example.com&password=secret1")
        // The login post only opens the server session and does not touch the app's stored data,
        // so the stored login flag is set by hand.
        context.getSharedPreferences(AppKeys.customerDataKey, 0).edit().putBoolean(AppKeys.isLoggedInKey, true).commit()
        post("cart/addToCart", "product_id=31&quantity=1")
        val activity = Robolectric.buildActivity(checkout).setup().get()
        fun shows(part: String) = activity.all().any { it is TextView && it.isShown && it.width > 0 && it.text.contains(part) }
        waitFor("the default address") { shows("4 Mill Road") }
        (activity.text(context.getString(R.string.change_address))!!.parent as View).performClick()
        // Runs what the click queued on the main looper before the latest dialog, the address
        // sheet, is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = views(ShadowDialog.getLatestDialog().window!!.decorView)
        (sheet.first { it is TextView && it.text.contains("9 Quay Street") }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows("9 Quay Street") && !shows("4 Mill Road"))
        // This reveals one shown Spinner for a separate shipping address; entry 0 is the default
        // address.
        activity.click(context.getString(R.string.shipping_to_this_address))
        val shipTo = activity.all().filterIsInstance<Spinner>().single { it.isShown }
        shipTo.setSelection(0)
        assertTrue(shipTo.selectedItem.toString().contains("4 Mill Road"))
        activity.click(context.getString(R.string.continue2))
        waitFor("the shipping methods") { activity.text("Flat Rate") != null }
        // The rest of the checkout goes by post in the same session: shipping method,
        // confirmation, then confirmOrder with the order id.
        post("checkout/checkout", "function=paymentMethod&shipping_method=flat.flat&comment=")
        val orderId = post("checkout/checkout", "function=confirm&payment_method=cod&comment=&agree=1").get("order_id").asString
        post("checkout/confirmOrder", "status=$orderId")
        val placed = server.server().shop.catalog.orders.last()
        // The address picked from the sheet is the payment address, and spinner entry 0 is the
        // shipping address.
        assertEquals(listOf("9 Quay Street", "4 Mill Road"), listOf(placed.payment_address.address_1, placed.shipping_address.address_1))
        val page = screen("ViewMyOrderActivity")
        val order = Robolectric.buildActivity(page, Intent(context, page).putExtra("mOrderId", orderId)).setup().get()
        waitFor("the order's addresses") { order.all().any { it is TextView && it.isShown && it.text.contains("9 Quay Street") } }
        assertTrue(order.all().any { it is TextView && it.isShown && it.text.contains("4 Mill Road") })
    }

    @Test
    fun theGatewayPageCancelsOrPlacesTheOrder() {
        val page = screen("activity.PaymentWebViewActivity")
        // Adds a product, saves guestForm, picks flat rate shipping and confirms with a gateway
        // payment method. The reply's gateway object holds the redirectURL, success and cancel
        // addresses that open passes as extras.
        fun pendingGatewayOrder(): JsonObject {
            post("cart/addToCart", "product_id=31&quantity=1")
            post("checkout/checkout", guestForm)
            post("checkout/checkout", "function=paymentMethod&shipping_method=flat.flat&comment=")
            return post("checkout/checkout", "function=confirm&payment_method=apgsenangpay&comment=&agree=1").getAsJsonObject("apgsenangpay")
        }
        fun open(gateway: JsonObject): Activity = Robolectric.buildActivity(page, Intent(context, page)
            .putExtra("long_url", gateway.get("redirectURL").asString).putExtra("success", gateway.get("success").asString)
            .putExtra("cancel", gateway.get("cancel").asString)).setup().get()

        val cancelled = open(pendingGatewayOrder())
        val web = cancelled.findViewById<WebView>(ViewIds.webView)
        // The web view loaded the gateway page from the server, and the address holds no "amp;".
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.url() + "payment/gateway?order_id=") && !shadowOf(web).lastLoadedUrl.contains("amp;"))
        // Starting the cancel page finishes the screen and marks the order Canceled; the server
        // cart's total is 1, not the 0 seen after a placed order.
        shadowOf(web).webViewClient.onPageStarted(web, server.url() + "payment/cancel?order_id=1", null)
        waitFor("the cancelled order") { cancelled.isFinishing }
        val orders = server.server().shop.catalog.orders
        assertEquals("Canceled", orders.last().status)
        assertEquals(1, post("cart/viewCart", "").get("total").asInt)

        // A second order in the same session; starting the success page opens the order placed
        // screen, leaves the order Pending and empties the cart.
        val paid = open(pendingGatewayOrder())
        val web2 = paid.findViewById<WebView>(ViewIds.webView)
        shadowOf(web2).webViewClient.onPageStarted(web2, server.url() + "payment/success?order_id=2", null)
        var placed: Intent? = null
        waitFor("the order placed screen") { shadowOf(paid).nextStartedActivity?.also { placed = it } != null }
        assertEquals("Your order has been placed!", placed!!.getStringExtra("heading"))
        assertEquals("Pending", orders.last().status)
        assertEquals(0, post("cart/viewCart", "").get("total").asInt)
    }
}
