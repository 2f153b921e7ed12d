/*
 * Exercises catalogue and product-page behaviour with Robolectric, clicking views reached through
 * their data bindings. Screens are either reached from the splash and home screens by following
 * started intents, or launched directly with string extras. session() stores a shop session token
 * in the app's preferences, so the app and the test share one server session. Assertions then read
 * that session's cart, a customer's wishlist or the server catalogue. settle pumps the main looper
 * until a condition yields a value. Layout is forced so that RecyclerView rows exist before they
 * are clicked.
 */
package lorvilia.opencart.mobikul.catalog

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.TouchImageView
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.adapter.BrandAdapter
import lorvilia.opencart.mobikul.databinding.CarouselLayoutBinding
import lorvilia.opencart.mobikul.adapter.ManufacturerSortAdapter
import lorvilia.opencart.mobikul.adapter.ViewMoreAdapter
import lorvilia.opencart.mobikul.databinding.CategoryProductBinding
import lorvilia.opencart.mobikul.databinding.ChildListItemBaseBinding
import lorvilia.opencart.mobikul.databinding.RecentSearchBinding
import lorvilia.opencart.mobikul.databinding.RecentSearchItemBinding
import lorvilia.opencart.mobikul.databinding.SimilarProductsBinding
import lorvilia.opencart.mobikul.databinding.ViewMoreItemBinding
import lorvilia.opencart.mobikul.fragment.DescriptionBottomSheet
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.roomdatabase.SearchWord
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.Shop

/** Catalogue and product page jobs walked from the screen the user reaches them by, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CatalogJourneyTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Advances the looper's clock by 20 ms, then returns the first non-null value of until; after
     * 200 tries, each also sleeping 20 ms of real time, it fails.
     */
    private fun <T> settle(until: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * Reuses the server session whose token the app has stored, or creates a new one and stores
     * its token, so requests from the app land in the session the test inspects.
     */
    private fun session(): Shop.Session {
        val token = context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).getString(AppKeys.tokenKey, null)
        return server.server().shop.session(token) ?: server.server().shop.newSession().also {
            context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, it.token).commit()
        }
    }

    /**
     * Extras are strings only; setup takes the activity through create, start and resume before it
     * is returned.
     */
    private fun <A : android.app.Activity> launch(cls: Class<A>, vararg extras: Pair<String, String>): A {
        val intent = Intent(context, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The list's rows as the screen draws them after the next frames (none when the list is drawn 0 px high). */
    private fun laidOut(list: RecyclerView): List<View> {
        // Runs 100 ms of frames so that pending layouts happen; the assertion fails rather than
        // returning an empty list when the list has no height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("the list is drawn", list.isShown && list.height > 0)
        // Only rows that are shown and have height count, so hidden or collapsed rows are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.height > 0 }
    }

    /** The row of the list at the position, scrolled into view as the screen draws it. */
    private fun shownRow(list: RecyclerView, position: Int): View {
        // single throws unless exactly one laid-out row holds the position, so a row that did not
        // scroll into view fails the lookup.
        list.scrollToPosition(position)
        return laidOut(list).single { list.getChildAdapterPosition(it) == position }
    }

    /** The list's rows laid out on a tall screen, their pending bindings run as the next frame would. */
    private fun laidOutTall(list: RecyclerView): List<View> {
        // measure(0, 0) passes unspecified specs and the layout is 20000 px high, so every row of
        // a short list is created without scrolling; bindings run at once because no frame runs
        // here.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).also { v -> DataBindingUtil.getBinding<ViewDataBinding>(v)?.executePendingBindings() } }
    }

    /**
     * The view followed depth-first by all of its descendants.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Uses each product's special when it is non-empty, else its price, keeping only digits and
     * dots; a price of $1,200.00 becomes 1200.0. The !! throws when both are null.
     */
    private fun pricesOf(activity: CategoryActivity) = activity.products.map { (it.special?.ifEmpty { null } ?: it.price)!!.filter { c -> c.isDigit() || c == '.' }.toDouble() }

    /** The app from its launcher to the home screen. */
    private fun home(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The intent is captured from the splash and handed to the home screen, which counts as
        // ready once refreshing stops.
        val toHome = settle { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        // takeIf turns a still-refreshing state into null, so settle keeps waiting.
        settle { home.binding?.swipeRefresh?.isRefreshing?.takeIf { !it } }
        return home
    }

    @Test
    fun fromHomeABrandOfTheCarouselOpensItsProducts() {
        val home = home()
        // The carousel is the list whose adapter is a BrandAdapter; its first card is checked
        // against the first carousel entry of the home data.
        val carousel = all(home.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is BrandAdapter }
        val brand = MainActivity.homeData!!.carousel!![0]
        DataBindingUtil.getBinding<CarouselLayoutBinding>(laidOut(carousel)[0])!!.card.performClick()
        val opened = shadowOf(home).nextStartedActivity
        // The brand's link travels as the manufacturer id extra.
        assertEquals(brand.link, opened.getStringExtra("manufacturer_id"))
        val list = Robolectric.buildActivity(CategoryActivity::class.java, opened).setup().get()
        settle { list.products.takeIf { it.isNotEmpty() } }
        // The total must equal the number of catalogue products whose manufacturer id, as text,
        // equals the link.
        assertEquals(server.server().shop.catalog.products.count { "${it.manufacturer_id}" == brand.link }, list.total)
    }

    @Test
    fun aCustomerKeepsACardsProductOnTheWishlist() {
        // A token for a known customer is stored so that the app's wishlist calls act on that
        // customer.
        val token = server.server().customerToken("sol@example.com", "secret2")
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, token).commit()
        val customer = server.server().shop.customer(server.server().shop.session(token))!!
        val activity = launch(CategoryActivity::class.java, "ID" to "20", "CATEGORY_NAME" to "Desktops")
        settle { activity.products.takeIf { it.isNotEmpty() } }
        val card = DataBindingUtil.getBinding<CategoryProductBinding>(laidOut(activity.binding.recyclerView)[0])!!
        val id = activity.products[0].id!!.toInt()
        // The badge toggles: the first click must add the product to the server wishlist and mark
        // the listed product, and the second must remove it.
        card.badgeImage.performClick()
        settle { customer.wishlist.takeIf { id in it } }
        settle { activity.products[0].inWishlist?.takeIf { it } }
        card.badgeImage.performClick()
        settle { customer.wishlist.takeIf { id !in it } }
    }

    @Test
    fun aHomeSectionsViewAllListsItsCardsWhichOpenAndAddToTheCart() {
        val home = home()
        val title = home.getString(StringResources.popular_products)
        // The section header is found by its title; its view-all link sits in the same parent.
        val header = all(home.window.decorView).filterIsInstance<TextView>().first { it.text == title }
        (header.parent as ViewGroup).findViewById<TextView>(ViewIds.view_all)!!.performClick()
        val opened = shadowOf(home).nextStartedActivity
        // The view-all list is opened with the method name as its ID extra rather than a category
        // id.
        assertEquals(AppKeys.popularProductsMethodName, opened.getStringExtra("ID"))
        val list = Robolectric.buildActivity(CategoryActivity::class.java, opened).setup().get()
        settle { list.items.takeIf { it.size == 10 } }
        assertTrue(list.binding.recyclerView.adapter is ViewMoreAdapter)
        val cards = laidOut(list.binding.recyclerView).map { DataBindingUtil.getBinding<ViewMoreItemBinding>(it)!! }
        assertEquals(list.items[0].name, cards[0].titleText.text.toString())
        cards[0].card.performClick()
        assertEquals(list.items[0].productId, shadowOf(list).nextStartedActivity.getStringExtra("idOfProduct"))
        // A product without options has its card's only button add it straight to the cart.
        val plain = list.items.indexOfFirst { !it.hasOption }
        all(cards[plain].root).filterIsInstance<Button>().single().performClick()
        // The cart is read from the session the app uses, so polling it sees the server-side
        // addition.
        val cart = session().cart
        settle { cart.firstOrNull() }
        // Cart product ids are numbers, so they are turned into text to compare with the item's
        // id.
        assertEquals(list.items[plain].productId, "${cart[0].productId}")
    }

    @Test
    fun aViewAllCardReusedForAProductWithoutASpecialShowsItsPriceAsAFreshCardDoes() {
        val activity = launch(CategoryActivity::class.java, "ID" to "20", "CATEGORY_NAME" to "Desktops")
        val adapter = ViewMoreAdapter(activity, arrayListOf(
            lorvilia.opencart.mobikul.data.DetailItem(null, "$120.00", "On sale", "40", "100.0000", "$100.00", false, false, "#FFFFFF", false),
            lorvilia.opencart.mobikul.data.DetailItem(null, "$80.00", "Full price", "41", null, "", false, false, "#FFFFFF", false)))
        // A plain parent is enough for inflating holders; nothing is laid out.
        val parent = android.widget.FrameLayout(activity)
        // Item 1 is bound into a holder that first showed item 0, then compared with a holder that
        // only ever showed item 1, so styling left over from the first binding would show up.
        val reused = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }
        val fresh = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        val (was, is_) = listOf(reused, fresh).map { it.viewMoreItemLayoutBinding.subtitleText }
        // Paint flags carry text decorations such as strike-through, so a decoration left over
        // from item 0 would make them differ.
        assertEquals(listOf(is_.text.toString(), is_.textSize, is_.paintFlags), listOf(was.text.toString(), was.textSize, was.paintFlags))
    }

    @Test
    fun aCategoryCardAddsToTheCartAndAProductWithOptionsOpensItsPage() {
        val session = session()
        val activity = launch(CategoryActivity::class.java, "ID" to "20", "CATEGORY_NAME" to "Desktops")
        settle { activity.products.takeIf { it.isNotEmpty() } }
        // Each lookup scrolls the position into view first, since a card further down may not have
        // been created yet.
        fun card(position: Int) = DataBindingUtil.getBinding<CategoryProductBinding>(shownRow(activity.binding.recyclerView, position))!!
        val withOptions = activity.products.indexOfFirst { it.hasOption == true }
        // A product with options opens its page instead of being added, carrying its id as the
        // idOfProduct extra.
        card(withOptions).addButton.performClick()
        assertEquals(activity.products[withOptions].id, shadowOf(activity).nextStartedActivity.getStringExtra("idOfProduct"))
        val plain = activity.products.indexOfFirst { it.hasOption != true }
        card(plain).addButton.performClick()
        settle { session.cart.firstOrNull() }
        assertEquals(activity.products[plain].id, "${session.cart[0].productId}")
    }

    @Test
    fun aBrandsListSortsWithTheManufacturerSheetAndReloads() {
        session()
        // The brands list is opened by manufacturer id, and 9 products are expected.
        val activity = launch(CategoryActivity::class.java, "manufacturer_id" to "7", "CATEGORY_NAME" to "Brand")
        settle { activity.products.takeIf { it.size == 9 } }
        activity.binding.shopByText.performClick()
        // The sort sheet is the latest dialog, and its list must use ManufacturerSortAdapter.
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ViewIds.sort_list)!!
        assertTrue(options.adapter is ManufacturerSortAdapter)
        // Laid out so that holders exist for findViewHolderForAdapterPosition.
        laidOut(options)
        // The descending price sort is located by value and order, and its index becomes the third
        // entry of sortData.
        val byPrice = activity.sorts.indexOfFirst { it.getValue() == "p.price" && it.getOrder() == "DESC" }
        (options.findViewHolderForAdapterPosition(byPrice) as ManufacturerSortAdapter.ManufacturerSortViewHolder).layout.performClick()
        assertEquals(arrayOf("p.price", "DESC", "$byPrice").toList(), activity.sortData.toList())
        // Waits for the reload to finish with the same 9 products before the prices are compared.
        settle { activity.products.takeIf { it.size == 9 && !activity.loading } }
        assertEquals(pricesOf(activity).sortedDescending(), pricesOf(activity))
    }

    @Test
    fun aCategoryIsFilteredByPriceAndTheFilterIsReset() {
        session()
        val activity = launch(CategoryActivity::class.java, "ID" to "20", "CATEGORY_NAME" to "Desktops")
        settle { activity.products.takeIf { it.size == 4 } }
        // Index 2 of the four sorted prices is the third lowest, and a maximum at that price is
        // expected to leave 3 products.
        val highest = pricesOf(activity).sorted()[2]
        // Each call opens the filter sheet anew and types the price into the sheet's second edit
        // text before returning the button with the given label.
        fun sheetButton(name: Int): Button {
            activity.binding.subtitleText.performClick()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            all(sheet).filterIsInstance<EditText>()[1].setText("$highest")
            return all(sheet).filterIsInstance<Button>().first { it.text == context.getString(name) }
        }
        sheetButton(StringResources.apply).performClick()
        // Applying stores the entered value under price_max in the activity's filter map.
        assertEquals("$highest", activity.filterData["price_max"])
        settle { activity.products.takeIf { it.size == 3 && !activity.loading } }
        assertTrue(pricesOf(activity).all { it <= highest })
        // Resetting must bring all four products back and empty the filter map.
        sheetButton(StringResources.reset).performClick()
        settle { activity.products.takeIf { it.size == 4 && !activity.loading } }
        assertTrue(activity.filterData.isEmpty())
    }

    @Test
    fun theSearchScreenShowsRecentViewsAndWordsThatSearchAgain() {
        session()
        // Seeds one search word and visits one product, so both the recent-words and
        // recently-viewed sections have content.
        SearchHistoryDao.insert(context, SearchWord().apply { word = "tunebox" })
        launch(ViewProductSimple::class.java, "idOfProduct" to "29").let { settle { it.productDetail } }
        val search = launch(SearchDialogActivity::class.java)
        val sections = search.findViewById<RecyclerView>(ViewIds.search_list)!!
        settle { sections.adapter?.takeIf { it.itemCount > 0 } }
        // each section (ChildListItemBinding) shows its title over its list
        val nested = laidOutTall(sections).map { DataBindingUtil.getBinding<ChildListItemBaseBinding>(it)!! }
            .onEach { assertTrue(it.categoryNameView.isShown && it.categoryNameView.text.isNotEmpty()) }.map { it.childList }
        // Recently viewed rows are told apart from word rows by their binding class.
        val viewed = nested.flatMap { laidOutTall(it) }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? RecentSearchBinding }
        val palmstone = viewed.first { it.searchTv.text == "Palmstone 7" }
        // Clicking the viewed product's line opens its page with that product's id.
        palmstone.lineTv.performClick()
        assertEquals("29", shadowOf(search).nextStartedActivity.getStringExtra("idOfProduct"))
        val words = nested.flatMap { laidOutTall(it) }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? RecentSearchItemBinding }
        // newest first, its word shown on the row
        assertEquals("tunebox", words[0].entity!!.word)
        val word = all(words[0].root).filterIsInstance<TextView>().single()
        assertTrue(word.isShown && word.width > 0 && word.height > 0)
        assertEquals("tunebox", word.text.toString())
        // Tapping the word starts a search carrying that word.
        words[0].container.performClick()
        assertEquals("tunebox", shadowOf(search).nextStartedActivity.getStringExtra("search"))
        // the categories, LeftNavAdapter2's rows, open their products or sub-categories
        val phones = nested.flatMap { laidOutTall(it) }.filterIsInstance<ViewGroup>().first { (it.getChildAt(0) as? TextView)?.text == "Phones & PDAs" }
        // A category row is a group whose first child shows its name; clicking it opens the
        // category screen.
        phones.performClick()
        assertEquals(CategoryActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProductPageShowsSimilarAndRecentlyViewedProducts() {
        val session = session()
        // Viewing another product first must make it appear among the recently viewed on the
        // second page, while the page's own product must not.
        launch(ViewProductSimple::class.java, "idOfProduct" to "29").let { settle { it.productDetail } }
        val page = launch(ViewProductSimple::class.java, "idOfProduct" to "28")
        settle { page.productDetail }
        val similar = laidOut(page.findViewById(ViewIds.related_product_list)!!).map { DataBindingUtil.getBinding<SimilarProductsBinding>(it)!! }
        assertEquals(listOf("Palmstone 7", "Halcyon Phone Classic"), similar.map { it.productName.text.toString() })
        similar[0].cardView.performClick()
        assertEquals("29", shadowOf(page).nextStartedActivity.getStringExtra("idOfProduct"))
        // The second related card's add button must put product 40 in the session's cart.
        similar[1].addToCart.performClick()
        settle { session.cart.firstOrNull() }
        assertEquals(40, session.cart[0].productId)
        val viewed = laidOut(page.findViewById(ViewIds.recent_viewed)!!).map { DataBindingUtil.getBinding<RecentSearchBinding>(it)!!.model!!.productId }
        assertTrue("29" in viewed && "28" !in viewed)
    }

    @Test
    fun theProductsImagesZoomInAPagerAndItsDescriptionAndShareOpen() {
        session()
        val page = launch(ViewProductSimple::class.java, "idOfProduct" to "28")
        settle { page.productDetail }
        // Tapping the image opens a dialog pager with one page per image, two for this product.
        page.binding.productImage.performClick()
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewPager>(ViewIds.view_pager)!!
        assertEquals(2, pager.adapter!!.count)
        // Laid out by hand so the first page can be instantiated and checked to be a
        // TouchImageView.
        pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
        assertTrue(pager.adapter!!.instantiateItem(pager, 0) is TouchImageView)

        // The description sheet is a fragment tagged with its class's simple name; its web view
        // must have loaded the server's description as data.
        page.binding.descriptionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag(DescriptionBottomSheet::class.java.simpleName)!!
        val web = sheet.requireView().findViewById<WebView>(ViewIds.webView)!!
        assertEquals(server.server().shop.product(28).description, shadowOf(web).lastLoadDataWithBaseURL.data)

        // Sharing starts a chooser whose wrapped intent carries text ending in this product's id
        // parameter.
        page.binding.shareImage.performClick()
        val share = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("product_id=28"))
    }

    @Test
    fun radioAndTextOptionsReachTheCartAsChosen() {
        val session = session()
        val shop = server.server().shop
        val radio = launch(ViewProductSimple::class.java, "idOfProduct" to "36")
        settle { radio.productDetail }
        (all(radio.binding.customOptionLL).filterIsInstance<RadioGroup>().single().getChildAt(1) as RadioButton).isChecked = true
        // Checking the second radio button must send that value's option value id, keyed by the
        // option's id.
        radio.binding.addToCartText.performClick()
        settle { session.cart.firstOrNull() }
        val memory = shop.product(36).options[0]
        assertEquals("${memory.values[1].product_option_value_id}", session.cart[0].options["${memory.product_option_id}"])
        val text = launch(ViewProductSimple::class.java, "idOfProduct" to "47")
        settle { text.productDetail }
        // A text option's entered text travels as the option value itself.
        all(text.binding.customOptionLL).filterIsInstance<EditText>().single().setText("Happy birthday")
        text.binding.addToCartText.performClick()
        // The second product joins the first in the same cart, so two lines are awaited.
        settle { session.cart.takeIf { it.size == 2 } }
        assertEquals("Happy birthday", session.cart.first { it.productId == 47 }.options["${shop.product(47).options[0].product_option_id}"])
    }

    @Test
    fun buyNowPutsTheProductInTheCartAndOpensIt() {
        val session = session()
        val page = launch(ViewProductSimple::class.java, "idOfProduct" to "40")
        settle { page.productDetail }
        // Buy now must add the product and start the cart screen, with exactly this one product in
        // the cart.
        page.binding.buyNowText.performClick()
        val opened = settle { shadowOf(page).nextStartedActivity }
        assertEquals("lorvilia.opencart.mobikul.Cart", opened.component!!.className)
        assertEquals(40, session.cart.single().productId)
    }
}
