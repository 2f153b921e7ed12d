/*
 * Exercises the marketplace screens under Robolectric against the server that ShopServerRule
 * starts: home, the seller and product lists, a seller's profile and listing, the dashboard, order
 * history and the seller's own product list. session() gives every test a new guest token, and
 * login() replaces it with a customer's token when a test needs one. Screens are launched by class
 * name relative to the marketplace package. settle() runs main-looper work until the server's
 * replies make a condition true, and texts() and views() walk the view tree so checks can look for
 * strings. Some tests ask the same server directly through post(), so the expected figures come
 * from its replies rather than being written into the test.
 */
package lorvilia.opencart.mobikul.marketplace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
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
import org.robolectric.annotation.Config
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule

/** The marketplace jobs against the stand-in server, each from the screen the user reaches it by. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun session() {
        // the loading dialog is a static toggle: a dialog left by an earlier test would be toggled off instead of shown
        try {
            // The field is static, so set(null, null) writes it on the class itself. A missing
            // class or field is ignored and the setup goes on.
            Class.forName("lorvilia.opencart.mobikul.dialog.DialogManager").getDeclaredField("dialog").apply { isAccessible = true }.set(null, null)
        } catch (e: ReflectiveOperationException) {
        }
        // A new guest session for each test, committed before any screen reads it; no logged-in
        // flag is set.
        val token = server.server().shop.newSession().token
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, token).commit()
    }

    /**
     * Overwrites the stored token with the customer's and marks the user logged in. The token is
     * also returned for post() calls that need it.
     */
    private fun login(email: String, password: String): String {
        val token = server.server().customerToken(email, password)
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
            .putString(AppKeys.tokenKey, token).putBoolean(AppKeys.isLoggedInKey, true).commit()
        return token
    }

    /** The stand-in server's own reply to a route, to compare a screen with. */
    private fun post(route: String, form: String): com.google.gson.JsonObject {
        val c = java.net.URL(server.url() + "?route=api/wkrestapi/" + route).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(form.toByteArray()) }
        return com.google.gson.JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(screen: String, vararg extras: Pair<String, String>): Activity {
        val type = Class.forName("lorvilia.opencart.mobikul.marketplace.$screen") as Class<Activity>
        val intent = Intent(context, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Idles the main looper until the server's replies have been delivered and the condition holds. */
    private fun <T> settle(until: () -> T?): T {
        // 250 rounds with a 20 ms sleep give about five seconds before the AssertionError.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * Each ViewGroup is measured and laid out at 1080 by 100000 before its children are read, so
     * lists bind rows far below a normal screen height. The result is every TextView's text in
     * depth-first order, hidden ones included.
     */
    private fun texts(view: View): List<String> {
        if (view is ViewGroup) {
            view.measure(0, 0); view.layout(0, 0, 1080, 100000)
            return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        return if (view is TextView) listOf(view.text.toString()) else emptyList()
    }

    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)!!

    @Test
    fun theDrawersSellerEntryOpensTheMarketplaceFromTheStart() {
        // Follows the splash screen into MainActivity, the same path a cold start takes.
        val splash = Robolectric.buildActivity(lorvilia.opencart.mobikul.SplashScreen::class.java).setup().get()
        val next = settle { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(lorvilia.opencart.mobikul.MainActivity::class.java, next).setup().get()
        val label = home.getString(R.string.title_seller_page)
        // Depth-first search for the first TextView whose text equals the seller page label.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        find(home.window.decorView)!!.performClick()
        // Other activities may start first, so this waits for one whose class lies in the
        // marketplace package.
        val opened = settle { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className?.contains("marketplace") == true } }
        assertEquals("lorvilia.opencart.mobikul.marketplace.MarketPlaceHome", opened.component!!.className)
    }

    @Test
    fun marketplaceHomeShowsSellersAndLatestProducts() {
        val home = launch("MarketPlaceHome")
        val grid = list(home, R.id.latestProduct)
        settle { grid.adapter?.takeIf { it.itemCount > 0 } }
        // The latest products grid is expected to hold five items from the seeded catalog.
        assertEquals(5, grid.adapter!!.itemCount)
        val shown = texts(home.findViewById(R.id.marketPlaceHomeLayout)!!)
        // The shown texts are passed as the message, so a failure lists what was on screen.
        assertTrue(shown.toString(), shown.contains("HARBOUR GADGETS"))
        assertTrue(shown.contains("LATEST PRODUCTS"))
    }

    @Test
    fun refusingTheLocationPermissionWithNoViewFocusedPointsToTheSettings() {
        val home = launch("MarketPlaceHome")
        // Clearing focus means the permission result arrives while no view has focus.
        home.currentFocus?.clearFocus()
        home.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED))
        // Passes once the settings hint appears anywhere in the window.
        settle { texts(home.window.decorView).takeIf { it.contains(home.getString(R.string.allow_permission_setting)) } }
    }

    @Test
    fun allSellersAndLatestProductsArePaged() {
        val sellers = list(launch("SellerList"), R.id.sellerList)
        settle { sellers.adapter?.takeIf { it.itemCount > 0 } }
        assertTrue(texts(sellers).contains("Harbour Gadgets"))
        val latest = list(launch("LatestProductList"), R.id.recyclerview)
        settle { latest.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(5, latest.adapter!!.itemCount)
    }

    /**
     * Opens the profile of seller 2 and waits for the pager's three pages. The extra idle lets the
     * page fragments bind their views.
     */
    private fun profile(): Activity {
        val page = launch("SellerProfile", "id" to "2")
        val pager: androidx.viewpager.widget.ViewPager = page.findViewById(R.id.pager)!!
        settle { pager.adapter?.takeIf { it.count == 3 } }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun sellerProfileShowsAboutProductsAndReviews() {
        val page = profile()
        assertTrue(texts(page.findViewById(R.id.sellerName)!!).contains("Harbour Gadgets"))
        assertTrue(texts(page.findViewById(R.id.companyName)!!).contains("Sol Reyes"))
        val products: RecyclerView = page.findViewById(R.id.productList)!!
        // No wait is needed here, because profile() returned only after the pager was ready.
        assertEquals(5, products.adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [stubs.device.ServerGeocoder::class])
    fun theAboutTabsMapMarksTheSellersLocalityWithoutALocationPermission() {
        // The geocoder shadow is pointed at this server's URL with its trailing slash removed.
        stubs.device.ServerGeocoder.baseUrl = server.url().removeSuffix("/")
        val page = profile() as androidx.fragment.app.FragmentActivity
        // Exactly one SellerProfileFragment must be among the activity's fragments.
        val about = page.supportFragmentManager.fragments.filterIsInstance<lorvilia.opencart.mobikul.marketplace.sellerprofile.SellerProfileFragment>().single()
        val renderer = stubs.device.MapRenderer() // the map Play services hands over when ready
        // Calls onMapReady directly with the renderer's map, then waits for the single marker
        // placed from the geocoder's reply.
        about.onMapReady(renderer.map)
        val marker = settle { renderer.markers.singleOrNull() }
        assertEquals(com.google.android.gms.maps.model.LatLng(51.5007, -0.1246), marker.position) // Port Elm, the seller's locality
    }

    @Test
    fun contactASellerSendsSubjectAndMessage() {
        val page = profile()
        page.findViewById<View>(R.id.contactSeller)!!.performClick()
        // The latest dialog is the contact form that was just opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.subjectInput)!!.text = "Delivery"
        dialog.findViewById<TextView>(R.id.askInput)!!.text = "Do you ship to Berlin?"
        dialog.findViewById<View>(R.id.submitButton)!!.performClick()
        val seller = server.server().shop.seller(2)
        settle { seller.messages.firstOrNull() }
        // Each stored message is compared as its subject followed by its text.
        assertEquals(listOf("Delivery", "Do you ship to Berlin?"), seller.messages[0].toList())
    }

    @Test
    fun reviewASellerWithThreeRatings() {
        login("ada@example.com", "secret1")
        val page = profile()
        page.findViewById<View>(R.id.writeReview)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // All three bars are set to 4, which the server stores as the price, value and quality
        // ratings.
        for (bar in listOf(R.id.feedprice, R.id.feedvalue, R.id.feedquantity)) dialog.findViewById<android.widget.RatingBar>(bar)!!.rating = 4f
        dialog.findViewById<TextView>(R.id.user_name)!!.text = "Ada"
        dialog.findViewById<TextView>(R.id.cmt)!!.text = "too short"
        // This first submit, with a short comment, must leave the dialog open; the longer comment
        // below closes it.
        dialog.findViewById<View>(R.id.btn_apply)!!.performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.cmt)!!.text = "Careful packing and quick delivery of the dock."
        dialog.findViewById<View>(R.id.btn_apply)!!.performClick()
        assertTrue(!dialog.isShowing)
        val seller = server.server().shop.seller(2)
        val review = settle { seller.reviews.firstOrNull { it.name == "Ada" } }
        assertEquals(listOf(4, 4, 4), listOf(review.price_rating, review.value_rating, review.quality_rating))
        // The toast's text is read from the TextViews inside its view.
        settle { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "Thank you for your review. It has been submitted to the seller." in it } }
    }

    @Test
    fun sellerProductsSortAndFilter() {
        val listing = launch("activity.SellerProductListing", "id" to "2")
        val grid = list(listing, R.id.recyclerview)
        settle { grid.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(5, grid.adapter!!.itemCount)
        // sortLabel opens a dialog that lists the sort choices.
        listing.findViewById<View>(R.id.sortLabel)!!.performClick()
        val sorts = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // indexOf returns -1 when the text is absent, so the next check fails if the option is
        // missing.
        val byName = (texts(sorts).indexOf("Name (Z - A)"))
        assertTrue(byName >= 0)
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it), text) }.firstOrNull() }
        find(sorts, "Name (Z - A)")!!.performClick()
        // Waits until the re-sorted grid shows this product.
        settle { texts(grid).firstOrNull { it == "Tunebox Shuffle" } }
        // first() with the prefix filter takes whichever of the two products comes earlier in
        // layout order. A descending name sort must put the T product ahead of the S one.
        assertEquals("Tunebox Shuffle", texts(grid).first { it.startsWith("Tunebox") || it.startsWith("Slate") })
    }

    @Test
    fun sellerDashboardShowsFiguresFromItsOrders() {
        val token = login("sol@example.com", "secret2")
        val dashboard = launch("SellerDashboard")
        val pager: androidx.viewpager.widget.ViewPager = dashboard.findViewById(R.id.viewpager)!!
        settle { pager.adapter?.takeIf { it.count == 3 } }
        shadowOf(Looper.getMainLooper()).idle()
        val income: ViewGroup = dashboard.findViewById(R.id.yourIncomeLayout)!!
        // The month range, which the screen shows first, is asked of the server directly, so the
        // expected totals and percentages are not written into the test.
        val month = post("marketplace/getDashboard", "wk_token=$token&range=month").getAsJsonObject("data") // the screen's first range
        for (panel in listOf("order", "sale", "customer")) {
            val figures = month.getAsJsonObject(panel)
            // Each panel's total, and its percentage with a % suffix, must appear in the income
            // layout.
            assertTrue(texts(income).toString(), texts(income).contains(figures.get("total").asString))
            assertTrue(texts(income).toString(), texts(income).contains(figures.get("percentage").asString + "%"))
        }
        val chart = dashboard.findViewById<com.github.mikephil.charting.charts.HorizontalBarChart>(R.id.dashboardChart)!!
        // The chart must hold two data sets.
        assertEquals(2, chart.data.dataSets.size)
    }

    @Test
    fun choosingAnotherRangeRedrawsTheDashboardWithItsFigures() {
        val token = login("sol@example.com", "secret2")
        val dashboard = launch("SellerDashboard")
        val pager: androidx.viewpager.widget.ViewPager = dashboard.findViewById(R.id.viewpager)!!
        settle { pager.adapter?.takeIf { it.count == 3 } }
        shadowOf(Looper.getMainLooper()).idle()
        val spinner = dashboard.findViewById<android.widget.Spinner>(R.id.chartSpinner)!!
        spinner.setSelection(3, false) // Year (Robolectric's setSelection(int) hands the listener no view)
        texts(dashboard.window.decorView) // laid out, the spinner tells its listener
        val chart = { dashboard.findViewById<com.github.mikephil.charting.charts.HorizontalBarChart>(R.id.dashboardChart)!! }
        settle { chart().data.xVals.takeIf { it.size == 12 } } // a month has 28 to 31
        // The year figures are fetched only after the chart has redrawn with twelve entries.
        val year = post("marketplace/getDashboard", "wk_token=$token&range=year").getAsJsonObject("data")
        val income: ViewGroup = dashboard.findViewById(R.id.yourIncomeLayout)!!
        for (panel in listOf("order", "sale", "customer")) {
            assertTrue(texts(income).toString(), texts(income).contains(year.getAsJsonObject(panel).get("total").asString))
        }
    }

    @Test
    fun worldMapMarksTheCountriesSoldToWhereTheyAre() {
        login("sol@example.com", "secret2")
        // Setting one order's date to today puts it inside the current month.
        server.server().shop.order(5).date_added = java.time.LocalDate.now().toString() // Grace's order (Germany) this month
        val pager: androidx.viewpager.widget.ViewPager = launch("SellerDashboard").findViewById(R.id.viewpager)!!
        // The adapter is cast to FragmentPagerAdapter so the test can reach page 1, the map page.
        val world = settle { pager.adapter?.takeIf { it.count == 3 } } as androidx.fragment.app.FragmentPagerAdapter
        val renderer = stubs.device.MapRenderer() // the map Play services hands over when ready
        (world.getItem(1) as TwoFragment).onMapReady(renderer.map)
        assertTrue(renderer.markers.isEmpty()) // back at once: the countries are looked up off the main thread
        assertEquals(com.google.android.gms.maps.model.LatLng(51.1657, 10.4515), settle { renderer.markers.singleOrNull { it.title == "Germany" } }.position)
    }

    @Test
    fun sellerOrderHistoryWithFilters() {
        login("sol@example.com", "secret2")
        val history = launch("SellerOrderHistory")
        val orders = list(history, R.id.myorderLayout)
        settle { orders.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(3, orders.adapter!!.itemCount) // seed orders 2, 4 and 5
        history.findViewById<View>(R.id.sellerOrderFilter)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.customer)!!.text = "grace"
        // The customer text and status position 1 together leave a single order.
        dialog.findViewById<android.widget.Spinner>(R.id.orderStatusSpinner)!!.setSelection(1)
        dialog.findViewById<View>(R.id.submit)!!.performClick()
        settle { list(history, R.id.myorderLayout).adapter?.takeIf { it.itemCount == 1 } }
        assertTrue(texts(list(history, R.id.myorderLayout)).contains("Tunebox Shuffle")) // order 4: the seller's line only
        // The row's View text opens the order details, passing the order id and isSeller as
        // extras.
        views(list(history, R.id.myorderLayout)).first { it is TextView && it.text == context.getString(R.string.view) }.performClick()
        val details = shadowOf(history).nextStartedActivity
        assertEquals("4", details.getStringExtra("mOrderId"))
        assertEquals("4", details.getStringExtra("isSeller"))
    }

    /**
     * Depth first, each parent before its children. Unlike texts(), it does no layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aSellerOpensAnOrderFromTheDashboardAndSeesTheLinesOfItsProducts() {
        login("sol@example.com", "secret2")
        val dashboard = launch("SellerDashboard")
        val pager: androidx.viewpager.widget.ViewPager = dashboard.findViewById(R.id.viewpager)!!
        settle { pager.adapter?.takeIf { it.count == 3 } }
        // Page 2 is Latest Orders, where each row has a view_detail button; three rows are
        // expected.
        pager.currentItem = 2 // Latest Orders
        val open = settle { views(pager).filter { it.id == R.id.view_detail && it.isShown }.takeIf { it.size == 3 } }
        // a row's date and customer's name stand apart ("2026-12-18 Grace Hopper", not "2026-12-18Grace Hopper")
        val date = views(pager).filter { it.id == R.id.myorderdate }
        val name = views(pager).filter { it.id == R.id.myorderCustomerName }
        // Each date must have width, and its right edge must lie left of the paired name's left
        // edge.
        assertTrue(date.zip(name).all { (d, n) -> d.width > 0 && d.right < n.left })
        open[1].performClick() // order 4: the seller's Tunebox Shuffle and another shop's Featherbook Pro 13
        // Opens the details screen from the intent the dashboard started.
        val order = Robolectric.buildActivity(lorvilia.opencart.mobikul.ViewMyOrderActivity::class.java,
            shadowOf(dashboard).nextStartedActivity).setup().get()
        val page = order.findViewById<View>(R.id.order_products)!!
        settle { texts(page).takeIf { it.contains("Tunebox Shuffle") } }
        assertTrue(page.isShown && page.height > 0)
        // Lines for other sellers' products must not be shown.
        assertTrue(texts(page).toString(), texts(page).none { it.startsWith("Featherbook") })
        assertTrue(views(page).none { it is TextView && it.text == "Reorder" && it.isShown }) // the customer's actions
        // The expected total comes from the server's dashboard orders entry for order 4, fetched
        // with the seller's token.
        assertTrue(texts(order.findViewById(R.id.items_table)!!).contains(
            post("marketplace/getDashboard", "wk_token=${server.server().customerToken("sol@example.com", "secret2")}").getAsJsonObject("data")
                .getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderId").asString == "4" }.get("total").asString))
    }

    @Test
    fun theDashboardsLatestOrdersShowEachOrdersStatus() {
        login("sol@example.com", "secret2")
        val pager: androidx.viewpager.widget.ViewPager = launch("SellerDashboard").findViewById(R.id.viewpager)!!
        settle { pager.adapter?.takeIf { it.count == 3 } }
        pager.currentItem = 2 // Latest Orders
        val statuses = settle { views(pager).filter { it.id == R.id.myorderstatus && it.isShown }.takeIf { it.size == 3 } }
        // Sorting makes the check independent of row order.
        assertEquals(listOf("Complete", "Pending", "Processing"), statuses.map { (it as TextView).text.toString() }.sorted()) // orders 2, 4 and 5
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun sellerOwnProductListAndDelete() {
        login("sol@example.com", "secret2")
        val screen = launch("addProduct.productList.ProductList")
        val products = list(screen, R.id.productList)
        settle { products.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(5, products.adapter!!.itemCount) // the seller's own, not the shop's
        // on a 320 dp wide screen the first row's View, Edit and Delete show side by side, each whole
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val shown = products.getChildAt(0)!!
        val buttons = listOf(R.id.view, R.id.edit, R.id.delete).map { shown.findViewById<View>(it)!! }
        fun left(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]
        // Each button must be shown, at least 48 dp wide (48 times the density, in pixels) and
        // must end within the window's width.
        assertTrue(buttons.all { it.isShown && it.width >= 48 * screen.resources.displayMetrics.density && left(it) + it.width <= screen.window.decorView.width })
        // Neighbouring buttons may not overlap: each one ends at or before the next one starts.
        assertTrue(buttons.zipWithNext().all { (a, b) -> left(a) + a.width <= left(b) })
        // texts() lays the list out, so row 0 has a view holder.
        texts(products)
        val row = products.findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<TextView>(R.id.name)!!.text.toString()
        row.findViewById<View>(R.id.delete)!!.performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming with the positive button sends the delete.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val shop = server.server().shop
        // Waits until no product has the deleted name, after which the seller has four products
        // left of the five listed.
        settle { shop.catalog.products.none { it.name == name }.takeIf { it } }
        assertEquals(4, shop.catalog.products.count { it.seller_id == 2 })
        // the list starts again to reload
        assertEquals(screen.javaClass.name, settle { shadowOf(screen).nextStartedActivity }.component!!.className) // once the reply has come
    }

    @Test
    fun aCustomerWhoIsNoSellerHasNoProductList() {
        login("ada@example.com", "secret1")
        val screen = launch("addProduct.productList.ProductList")
        // A customer who is not a seller sees the error text, and the list is hidden.
        settle { screen.findViewById<View>(R.id.error_tv)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.productList)!!.visibility)
    }

    /** The session's cart on the server (the token the app now holds). */
    private fun cart(): List<Int> {
        // Reads the token the app holds now, which is the key of the session on the server.
        val token = context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).getString(AppKeys.tokenKey, null)
        // The cart is read while holding the session object's lock, and only product ids are
        // copied out.
        return synchronized(server.server().shop.session(token)) { server.server().shop.session(token).cart.map { it.productId } }
    }

    private fun cartCount() = lorvilia.opencart.mobikul.dialog.ConfigHelper.getCartCount(context, AppKeys.cartItemsKey)

    /** The list laid out as a 1080 x 1800 screen shows it, scrolled to the position. */
    private fun scrollTo(list: RecyclerView, position: Int) {
        // Scrolls first, then measures and lays out exactly, so RecyclerView binds the rows around
        // the position.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
    }

    /**
     * Scrolls to each position in turn until a row's texts contain the title. first() throws
     * NoSuchElementException if no row matches.
     */
    private fun row(list: RecyclerView, title: String): View {
        val position = (0 until list.adapter!!.itemCount).first { p ->
            scrollTo(list, p); list.findViewHolderForAdapterPosition(p)?.itemView?.let { texts(it).contains(title) } == true
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun latestProductsAddToCartAndPageToTheEnd() {
        // 13 seller products: a page of 10, then 3
        server.server().shop.catalog.products.filter { it.seller_id == 0 }.take(8).forEach { it.seller_id = 2 }
        val screen = launch("LatestProductList")
        val latest = list(screen, R.id.recyclerview)
        // The first page holds 10 of the 13.
        settle { latest.adapter?.takeIf { it.itemCount == 10 } }
        row(latest, "Tunebox Nano").findViewById<View>(R.id.addToCart)!!.performClick() // has options: its page opens
        // The product page is opened with its id in the idOfProduct extra.
        assertEquals("36", shadowOf(screen).nextStartedActivity.getStringExtra("idOfProduct"))
        row(latest, "Tunebox Mini Dock").findViewById<View>(R.id.addToCart)!!.performClick()
        settle { cart().takeIf { 35 in it } }
        // The stored cart count turns to 1 once the add is confirmed.
        assertEquals("1", settle { cartCount().takeIf { it != "0" } })
        fun requests() = org.robolectric.shadows.ShadowDialog.getShownDialogs().size // a loading dialog each
        val before = requests()
        // Reaching item 9, the last of page 1, asks for page 2. Reaching item 12, the end, must
        // not ask for a third page, so exactly one more loading dialog appears.
        scrollTo(latest, 9)
        settle { latest.adapter?.takeIf { it.itemCount == 13 } }
        scrollTo(latest, 12)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, requests()) // page 2, and nothing asked past the end
    }

    @Test
    fun aLatestProductsPageLostToANetworkDropIsAskedForAgainOnTheNextScroll() {
        server.server().shop.catalog.products.filter { it.seller_id == 0 }.take(8).forEach { it.seller_id = 2 }
        val latest = list(launch("LatestProductList"), R.id.recyclerview)
        settle { latest.adapter?.takeIf { it.itemCount == 10 } }
        // With connections dropped, the request for page 2 fails.
        server.server().dropConnections = true
        scrollTo(latest, 9)
        // Waits until the failed reply is handled before connections are allowed again.
        server.awaitReplies()
        server.server().dropConnections = false
        // Scrolling to the top and then back to the end asks for the page again; 13 items means
        // page 2 was retried rather than skipped.
        scrollTo(latest, 0)
        scrollTo(latest, 9)
        settle { latest.adapter?.takeIf { it.itemCount == 13 } } // page 2, not page 3
    }

    @Test
    fun homeProductCardOpensAddsToCartAndWishlists() {
        val home = launch("MarketPlaceHome")
        val grid = list(home, R.id.latestProduct)
        settle { grid.adapter?.takeIf { it.itemCount > 0 } }
        val card = row(grid, "Tunebox Mini Dock")
        // Tapping the image opens the product page with id 35.
        card.findViewById<View>(R.id.productImage)!!.performClick()
        assertEquals("35", shadowOf(home).nextStartedActivity.getStringExtra("idOfProduct"))
        card.findViewById<View>(R.id.addToCart)!!.performClick()
        settle { cart().takeIf { 35 in it } }
        assertEquals("1", settle { cartCount().takeIf { it != "0" } })
        card.findViewById<View>(R.id.addToWishlist)!!.performClick() // a guest is asked to log in
        settle { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "Please log in to use the wishlist" in it } }
        // After login, the same card's wishlist tap reaches the server.
        login("ada@example.com", "secret1")
        card.findViewById<View>(R.id.addToWishlist)!!.performClick()
        val ada = server.server().shop.customerByEmail("ada@example.com")
        settle { ada.wishlist.takeIf { 35 in it } }
    }

    @Test
    fun sellerProductCardAddsToCartAndTogglesTheWishlist() {
        login("ada@example.com", "secret1")
        val listing = launch("activity.SellerProductListing", "id" to "2")
        val grid = list(listing, R.id.recyclerview)
        settle { grid.adapter?.takeIf { it.itemCount > 0 } }
        val card = row(grid, "Tunebox Mini Dock")
        card.findViewById<View>(R.id.addToCart)!!.performClick()
        settle { cart().takeIf { 35 in it } }
        assertEquals("1", settle { cartCount().takeIf { it != "0" } })
        // This card's wishlist icon has a different id from the one on the home card.
        val heart = card.findViewById<android.widget.ImageView>(R.id.AddTOWishList)!!
        heart.performClick()
        settle { server.server().shop.customerByEmail("ada@example.com").wishlist.takeIf { 35 in it } }
        // createdFromResId shows which drawable the heart now displays.
        assertEquals(R.drawable.wishlist_selected, settle { shadowOf(heart.drawable).createdFromResId.takeIf { it == R.drawable.wishlist_selected } })
    }
}
