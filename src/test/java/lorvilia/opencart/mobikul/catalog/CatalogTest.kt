/*
 * Drives the category list, brand grid and product page activities under Robolectric against the
 * shop that ShopServerRule serves, checking both the data they load and how their views are drawn.
 * Before each test, login stores a new session's token in the customer preferences, so every
 * request the activities send runs as that session. A test launches an activity, then polls with
 * settle while the main looper idles until the asynchronous replies have been applied, and only
 * then reads fields or measures views. The layout checks compare what is actually on screen
 * through shownRows, top and toolbarTexts, not only adapter contents.
 */
package lorvilia.opencart.mobikul.catalog

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.activity.BrowerByBrands
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.adapter.SortByAdapter
import lorvilia.opencart.mobikul.databinding.FeatureLayoutBinding
import lorvilia.opencart.mobikul.fragment.ProductFeaturesSheet
import lorvilia.opencart.mobikul.databinding.ProductCardBinding2
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.Shop
import java.time.Duration

/** The product list and product page jobs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * The annotation goes on the getter because JUnit reads rules from public members; server()
     * gives the tests the shop whose catalog, sessions and carts they inspect directly.
     */
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set fresh in login before every test; the cart assertions read this session's cart, so it
     * has to be the session whose token the app sends.
     */
    private lateinit var session: Shop.Session

    @Before
    fun login() {
        session = server.server().shop.newSession()
        // commit writes synchronously, so the token is in place before the activity built next
        // reads the preferences.
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, session.token).commit()
    }

    /** Idles the main looper until the server's replies have been delivered. */
    private fun <T> settle(until: () -> T?): T {
        // Up to 200 rounds of idle, check and 20 ms sleep, about four seconds in all, before the
        // test fails; the first non-null value from until is returned.
        repeat(200) {
            // Runs the tasks queued on the main looper, which is where the replies produced on
            // background threads are applied to the activity.
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            // Gives the background threads time to finish the request before the next idle.
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * reified lets A::class.java be used at run time; every extra goes in as a String.
     */
    private inline fun <reified A : android.app.Activity> launch(vararg extras: Pair<String, String>): ActivityController<A> {
        val intent = Intent(context, A::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its first requests have been sent.
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    /** The list's rows as the screen draws them (a list drawn 0 px high has none), after the next frames. */
    private fun shownRows(list: RecyclerView): List<View> {
        // Lets about 100 ms of queued layout and drawing run, so the list's children have their
        // final sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("the list is drawn", list.isShown && list.height > 0)
        // childCount covers only the attached rows, not every adapter item; rows that are hidden
        // or have zero width or height are dropped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }
    }

    /**
     * getBinding is forced non-null, so a row that was not inflated through ProductCardBinding2
     * throws here.
     */
    private fun titles(list: RecyclerView): List<String> =
        shownRows(list).map { DataBindingUtil.getBinding<ProductCardBinding2>(it)!!.titleText.text.toString() }

    /** The view's top on the screen. */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The texts the toolbar shows. */
    private fun toolbarTexts(toolbar: View): List<String> = if (toolbar is ViewGroup)
        (0 until toolbar.childCount).flatMap { toolbarTexts(toolbar.getChildAt(it)) }
        else listOfNotNull((toolbar as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())

    /**
     * The category's first page is compared three ways: the loaded products, the adapter, and the
     * cards actually drawn.
     */
    @Test
    fun aCategoryListsItsProductsAndTheirSubcategories() {
        val activity = launch<CategoryActivity>("ID" to "20", "CATEGORY_NAME" to "Desktops").get()
        settle { activity.products.takeIf { it.isNotEmpty() } }
        // A total of 4 with 4 adapter items means the whole category arrived in the first page.
        assertEquals(4, activity.total)
        assertEquals(4, activity.binding.recyclerView.adapter!!.itemCount)
        val shown = titles(activity.binding.recyclerView)
        // The drawn titles must be the first products in the same order, e.g. 3 visible cards must
        // match products[0..2].
        assertEquals(activity.products.map { it.name }.take(shown.size), shown)
        assertTrue(activity.products.any { it.name == "Ridgeway Tower Pro" })
        assertEquals("Desktops", activity.title)
        // the toolbar on top, with the list's one title; the filter bar and the list under it
        assertEquals(listOf("Desktops"), toolbarTexts(activity.binding.toolbar))
        // Compares screen y positions, so the toolbar must sit above the sort bar and the sort bar
        // above the list.
        assertTrue(top(activity.binding.toolbar) < top(activity.binding.shopByText) && top(activity.binding.shopByText) < top(activity.binding.recyclerView))
        // a card shows one star row, a rated product's only (Clearview 30in Monitor's)
        fun stars(v: View): Int = if (v is ViewGroup) (0 until v.childCount).sumOf { stars(v.getChildAt(it)) } else if (v is android.widget.RatingBar && v.isShown) 1 else 0
        val rows = shownRows(activity.binding.recyclerView)
        // Each card must show exactly one visible RatingBar when its product's rating is above 0,
        // and none otherwise; ratings [0, 4, 0] expect [0, 1, 0].
        assertEquals(activity.products.take(rows.size).map { if (it.rating > 0) 1 else 0 }, rows.map(::stars))
        // At least one drawn card has to be a rated one, so the first check cannot pass with only
        // zeros.
        assertTrue(rows.map(::stars).contains(1))
    }

    /**
     * Latest products: 17 in all, so page one holds 10 and page two the other 7, and no third page
     * is requested.
     */
    @Test
    fun viewAllPagesUntilTheTotalAndSortReloads() {
        val activity = launch<CategoryActivity>("ID" to AppKeys.latestProductKey, "CATEGORY_NAME" to "Latest").get()
        settle { activity.products.takeIf { it.size == 10 } }
        assertEquals(17, activity.total)
        val list = activity.binding.recyclerView
        // The rows are asserted to be drawn first because scrolling a list with no laid-out rows
        // does not reach the end that triggers the next page.
        fun scrollToEnd() { assertTrue(shownRows(list).isNotEmpty()); list.scrollBy(0, 1000000) }
        scrollToEnd()
        // The second page adds the remaining 7: 10 + 7 = 17.
        settle { activity.products.takeIf { it.size == 17 } }
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idle()
        // The extra scroll past the end with every product loaded must leave page at 2, so no page
        // beyond the total is requested.
        assertEquals(2, activity.page)
        // the sort sheet: "Price (High > Low)" reloads the list from page one
        activity.binding.shopByText.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(ViewIds.sort_list)!!
        // The dialog's list is measured and laid out by hand, tall enough that a view holder
        // exists for adapter position 4 before it is looked up.
        options.measure(0, 0); options.layout(0, 0, 1080, 5000)
        (options.findViewHolderForAdapterPosition(4) as SortByAdapter.SortByViewHolder).layout.performClick()
        // Choosing the option stores its sort column in sortData[0] right away, before any reply.
        assertEquals("p.price", activity.sortData[0])
        // The new sort restarts paging: page goes back to 1 with 10 products.
        settle { activity.products.takeIf { it.size == 10 && activity.page == 1 } }
        // Uses the special price when it is present and non-empty, otherwise the price, keeping
        // only digits and '.'; "$1,202.00" becomes 1202.0.
        val prices = activity.products.map { (it.special?.ifEmpty { null } ?: it.price)!!.filter { c -> c.isDigit() || c == '.' }.toDouble() }
        assertEquals(prices.sortedDescending(), prices)
    }

    /**
     * Page two is requested, and the sort is chosen while that reply is still pending.
     */
    @Test
    fun aSortChosenWhileTheNextPageLoadsShowsOnlyTheSortedList() {
        val activity = launch<CategoryActivity>("ID" to AppKeys.latestProductKey, "CATEGORY_NAME" to "Latest").get()
        settle { activity.products.takeIf { it.size == 10 } }
        val list = activity.binding.recyclerView
        assertTrue(shownRows(list).isNotEmpty())
        list.scrollBy(0, 1000000)
        // page is already 2 with no settle, so the next-page request is still in flight when the
        // sort is chosen.
        assertEquals(2, activity.page)
        activity.binding.shopByText.performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ViewIds.sort_list)!!
        options.measure(0, 0); options.layout(0, 0, 1080, 5000)
        (options.findViewHolderForAdapterPosition(4) as SortByAdapter.SortByViewHolder).layout.performClick()
        // Waits until the sorted reload has finished and loading is false.
        settle { activity.products.takeIf { it.size >= 10 && !activity.loading } }
        // the page asked for before the sort has landed by now too
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val prices = activity.products.map { (it.special?.ifEmpty { null } ?: it.price)!!.filter { c -> c.isDigit() || c == '.' }.toDouble() }
        assertEquals(10, prices.size)
        assertEquals(prices.sortedDescending(), prices)
    }

    /**
     * Opens a brand's product list from the brands grid.
     */
    @Test
    fun aBrandOfTheBrandsGridOpensItsProducts() {
        // Each Brand gets the manufacturer id as text in its third argument, read back as link on
        // the count below.
        val brands = ArrayList(server.server().shop.catalog.manufacturers.map { Brand(it.name, it.image, "${it.manufacturer_id}", null) })
        val intent = Intent(context, BrowerByBrands::class.java).putParcelableArrayListExtra("data", brands)
        val grid = Robolectric.buildActivity(BrowerByBrands::class.java, intent).setup().get()
        // The toolbar must show only the browse-by-brands title.
        assertEquals(listOf(grid.getString(lorvilia.opencart.mobikul.StringResources.browse_by_brands)), toolbarTexts(grid.findViewById(ViewIds.toolbar)!!))
        val list = grid.findViewById<RecyclerView>(ViewIds.brands_recyclerview)!!
        assertTrue(shownRows(list).isNotEmpty())
        // A 5000 px high layout attaches every brand cell, so childCount can be compared with the
        // number of brands.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertEquals(brands.size, list.childCount)
        list.getChildAt(0).performClick()
        // The click starts an intent, not an activity, so the intent is read back and the category
        // screen is then built from it.
        val opened = shadowOf(grid).nextStartedActivity
        assertEquals(brands[0].title, opened.getStringExtra("CATEGORY_NAME"))
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, opened).setup().get()
        settle { activity.products.takeIf { it.isNotEmpty() } }
        // The expected total counts the catalog products whose manufacturer_id matches the first
        // brand's link.
        val expected = server.server().shop.catalog.products.count { "${it.manufacturer_id}" == brands[0].link }
        assertEquals(expected, activity.total)
        assertTrue(titles(activity.binding.recyclerView).isNotEmpty())
    }

    @Test
    fun theProductPageAddsTheProductWithItsOptionsToTheCart() {
        // Product 28 has a required colour option, so adding it to the cart needs a choice first.
        val activity = launch<ViewProductSimple>("idOfProduct" to "28", "nameOfProduct" to "Halcyon Phone X").get()
        settle { activity.productDetail }
        assertEquals("Halcyon Phone X", activity.binding.productNameText.text.toString())
        // the page reads from the toolbar down: image, name, price, options, then the buttons
        activity.binding.contentScroll.scrollTo(0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val page = activity.binding.let { listOf(it.toolbar, it.productImage, it.productNameText, it.priceText, it.customOptionLL, it.addToCartText, it.wishlistText) }
        assertTrue(page.all { it.isShown && it.width > 0 && it.height > 0 })
        // The y positions, in the listed order, must already be sorted, i.e. each view lies below
        // the previous one.
        assertEquals(page.map(::top).sorted(), page.map(::top))
        assertTrue(listOf(activity.binding.addToCartText, activity.binding.buyNowText, activity.binding.wishlistText).all { it is android.widget.Button })
        assertEquals(listOf("Halcyon Phone X"), toolbarTexts(activity.binding.toolbar))
        // the page is kept for the home page's recently viewed section
        assertEquals("Halcyon Phone X", SearchHistoryDao.getRecentProducts(context)!!.single { it.productId == "28" }.name)
        // the required colour is not chosen yet: nothing reaches the cart
        activity.binding.addToCartText.performClick()
        // Adding without the required colour fills requiredFieldTV with the option's name instead
        // of sending anything.
        assertTrue(activity.binding.requiredFieldTV.text.contains("Colour"))
        // The short sleep and idle give any request time to reach the server before the empty cart
        // is asserted.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, session.cartCount())
        // Raises the quantity from 1 to 2.
        activity.binding.nextText.performClick()
        (activity.binding.customOptionLL.getChildAt(1) as Spinner).setSelection(2)
        activity.binding.addToCartText.performClick()
        settle { session.cart.firstOrNull() }
        // Option id "1" must carry the value id of the spinner's entry at position 2, not its
        // text.
        assertEquals(2, session.cart[0].quantity)
        assertEquals("12", session.cart[0].options["1"])
        // Waits until the cart count the app keeps in the customer preferences has been written.
        settle { context.getSharedPreferences(AppKeys.customerDataKey, 0).getString(AppKeys.cartItemsKey, null) }
        assertEquals("2", context.getSharedPreferences(AppKeys.customerDataKey, 0).getString(AppKeys.cartItemsKey, null))
    }

    @Test
    fun theProductPageShowsThePriceWithoutTax() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "42").get() // $100.00, on special at $90.00
        settle { activity.productDetail }
        assertTrue(activity.binding.taxText.isShown)
        // The ex-tax line shows the special price, not the base price.
        assertEquals("Ex Tax: $90.00", activity.binding.taxText.text.toString())
    }

    @Test
    fun theFeaturesSheetListsTheProductsAttributes() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "28").get()
        settle { activity.productDetail }
        activity.binding.featureText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by a tag equal to ProductFeaturesSheet's simple name, so it has to be
        // added under that tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag(ProductFeaturesSheet::class.java.simpleName)!!
        // The view with the recyclerview id is a ViewGroup whose first child is the RecyclerView
        // of attribute groups.
        val rows = sheet.requireView().findViewById<ViewGroup>(ViewIds.recyclerview)!!.getChildAt(0) as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        // The first row is a FeatureLayoutBinding row whose view model holds the group title.
        val group = DataBindingUtil.getBinding<FeatureLayoutBinding>(rows.getChildAt(0))!!
        assertEquals("General", group.viewModel.featureTitle)
        // In the group's first attribute row, the child at index 1 holds the attribute's value.
        assertEquals("Product 1", (group.featureLayout.getChildAt(0) as ViewGroup).let { (it.getChildAt(1) as TextView).text.toString() })
    }

    /**
     * Compares a session without a customer with a logged-in customer, for the same wishlist
     * button.
     */
    @Test
    fun aGuestIsAskedToLogInAndACustomerKeepsTheWishlist() {
        var activity = launch<ViewProductSimple>("idOfProduct" to "28").get()
        settle { activity.productDetail }
        activity.binding.wishlistText.performClick()
        assertTrue(settle { ShadowToast.getTextOfLatestToast() }.contains("log", ignoreCase = true))
        // The refused click must leave wishlistStatus false.
        assertEquals(false, activity.productDetail!!.wishlistStatus)

        // A customer's token replaces the session token; the page is then launched again so it
        // reads the new token.
        val token = server.server().customerToken("ada@example.com", "secret1")
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, token).commit()
        val customer = server.server().shop.customer(server.server().shop.session(token))!!
        activity = launch<ViewProductSimple>("idOfProduct" to "28").get()
        settle { activity.productDetail }
        activity.binding.wishlistText.performClick()
        // The first tap adds 28 to the customer's wishlist on the server, and the page's status
        // follows; the second tap removes it.
        settle { customer.wishlist.takeIf { 28 in it } }
        settle { activity.productDetail!!.wishlistStatus.takeIf { it == true } }
        activity.binding.wishlistText.performClick()
        settle { customer.wishlist.takeIf { 28 !in it } }
    }

    @Test
    fun backAndUpReturnToTheHomeScreen() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "28").get()
        // Back starts the home screen instead of only finishing the page.
        activity.onBackPressed()
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(lorvilia.opencart.mobikul.MainActivity::class.java.name, back.component!!.className)
        // The flags are compared exactly, so any other flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        assertTrue(activity.isFinishing)
        val up = launch<ViewProductSimple>("idOfProduct" to "28").get()
        // A RoboMenuItem with the home id plays the toolbar's up arrow, which uses only CLEAR_TOP.
        up.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(up).nextStartedActivity.flags)
    }

    /**
     * A review the app checks as too short is refused with a warning, and a valid one is added to
     * the product's reviews.
     */
    @Test
    fun aReviewIsCheckedAndKeptByTheShop() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "28").get()
        settle { activity.productDetail }
        val shop = server.server().shop
        val before = shop.reviews(shop.product(28)).size
        // Opens the review dialog and fills it in view order: the first EditText is the name, the
        // second the text, and the only RatingBar the stars.
        fun write(name: String, text: String, stars: Float) {
            activity.binding.reviewGuest.performClick()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // Collects the view and all its descendants depth-first, the view first.
            fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            val views = all(dialog.window!!.decorView)
            val fields = views.filterIsInstance<android.widget.EditText>()
            fields[0].setText(name)
            fields[1].setText(text)
            views.filterIsInstance<android.widget.RatingBar>().single().rating = stars
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        write("Al", "Too short.", 0f)
        // The failed check shows a toast starting with "Warning" that names the Name field.
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Warning") } }.contains("Name"))
        write("Ada Reader", "A bright screen and a battery that lasts all day.", 5f)
        // Waits until the shop holds exactly one review more than before.
        settle { shop.reviews(shop.product(28)).takeIf { it.size == before + 1 } }
        // Index 0 is the new review, so the shop lists it first.
        assertEquals("Ada Reader", shop.reviews(shop.product(28))[0].author)
        assertEquals(5, shop.reviews(shop.product(28))[0].rating)
    }

    @Test
    fun quantityNeverGoesBelowTheMinimum() {
        // With quantity at 1, stepping down stays at 1.
        val activity = launch<ViewProductSimple>("idOfProduct" to "47").get()
        settle { activity.productDetail }
        activity.binding.previousText.performClick()
        assertEquals(1, activity.quantity)
    }
}
