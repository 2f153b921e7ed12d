/*
 * Drives the app's launch path under Robolectric, where SplashScreen hands its next intent to
 * MainActivity, against a shop server supplied by ShopServerRule, then checks what the home screen
 * shows and what each tap starts. Network replies arrive off the main thread, so every wait goes
 * through idleUntil, which sleeps real time and advances the paused main looper until a condition
 * holds. Tests change fixture data on shop before calling launchHome, so the first home call
 * already sees it. They read the server's state through shop and the app's session key through
 * token(). Started screens are read with nextStartedActivity, which takes the intent off the
 * queue, so each intent can be checked only once.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import cn.pedant.SweetAlert.SweetAlertDialog
import lorvilia.opencart.mobikul.activity.BrowerByBrands
import lorvilia.opencart.mobikul.adapter.ProductGridAdapter
import lorvilia.opencart.mobikul.activity.CMSPage
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.databinding.LeftNavBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.fragment.AccountDashboardFragment
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.RetrofitClient
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration

/**
 * The home screen's jobs from the launcher (sections, banner, refresh and cart badge, menu, deep
 * link, drawer rows, bottom bar, currency and language switch, update prompt) and the rules under
 * them (section order, session replay), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A JUnit rule, so every test gets a server set up before it and torn down after it; the
     * getter must be public for the rule to be found.
     */
    @get:Rule
    val server = ShopServerRule()
    /**
     * A getter rather than a stored value, so each access reads the rule's current server, which
     * exists only while a test runs.
     */
    private val shop get() = server.server().shop
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Polls with a ten-second wall-clock deadline. Each round sleeps 20 ms of real time, so
     * replies on network threads can land, and then advances the looper's clock by 100 ms, which
     * runs posted and delayed main-thread work such as banner timers. A condition that never holds
     * simply times out without failing, so callers assert afterwards. The final 500 ms idle also
     * runs when the condition was already true on entry.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Collects the text of shown TextViews depth-first in child order. Hidden views and views
     * under a hidden parent are left out, so assertions only match what is on screen. An empty
     * group yields an empty list.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()

    /**
     * Builds SplashScreen, waits for the intent it starts, and builds MainActivity from that same
     * intent so any extras the splash put on it reach the home screen. It then waits until the
     * swipe-refresh spinner stops, which the tests take to mean the home call has been answered.
     * The binding is read null-safely because it may not exist yet during the first rounds.
     */
    private fun launchHome(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idleUntil { controller.get().binding?.swipeRefresh?.isRefreshing == false }
        return controller
    }

    /** Lays a list out and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes an unspecified spec of size 0, so rows take their natural size. A
        // 1080 by 20000 px layout is then tall enough for the RecyclerView to lay out every row of
        // these short lists, so childCount covers all of them and not just a screenful.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens the drawer as the user does, with the toolbar's navigation button. */
    private fun openDrawer(home: MainActivity) {
        // The navigation icon is the toolbar's only ImageButton child, so first() finds it and
        // fails if the toolbar has none.
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        slideDrawer(home, true)
    }

    /** The drawer slides as frames are drawn (Robolectric draws none by itself). */
    private fun slideDrawer(home: MainActivity, open: Boolean) {
        // The bitmap has the decor view's own size. Drawing into it on every polling round
        // advances the drawer's slide animation until isDrawerOpen matches the wanted state.
        val screen = home.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        idleUntil { screen.draw(canvas); home.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START) == open }
    }

    /**
     * Fails with NoSuchElementException when no laid-out row shows this exact text.
     */
    private fun row(list: RecyclerView, text: String): View = rows(list).first { texts(it).contains(text) }

    /**
     * The header value the app sends, used as the key into the server's sessions, so
     * shop.session(token()) is the session the app is using.
     */
    private fun token() = ConfigHelper.ApiHeaders.getHeaders(context, AppKeys.customerDataKey)

    /**
     * Four sections are requested, but with featured turned off for every product the featured
     * list is empty, so the page should hold 3 children: latest at index 0, the banner at index 1
     * whose first child is a ViewPager, and popular at index 2.
     */
    @Test
    fun sectionsFollowTheServersOrderAndEmptyOnesAreSkipped() {
        shop.catalog.home_sequence = listOf("latest", "featured", "banner", "popular")
        shop.catalog.products.forEach { it.featured = false }
        val home = launchHome().get()
        val page = home.findViewById<LinearLayout>(ViewIds.llMainPage)!!
        assertEquals(3, page.childCount)
        assertTrue(texts(page.getChildAt(0)).contains(home.getString(StringResources.latest_products)))
        assertTrue((page.getChildAt(1) as ViewGroup).getChildAt(0) is ViewPager)
        assertTrue(texts(page.getChildAt(2)).contains(home.getString(StringResources.popular_products)))
        // a section's "view all" opens its whole list
        val title = home.getString(StringResources.view_all)
        // Depth-first search that returns the first TextView whose text equals the view-all title,
        // or null when the subtree has none.
        fun find(v: View): View? = if (v is TextView && v.text == title) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(page.getChildAt(2))!!.performClick()
        val list = shadowOf(home).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, list.component!!.className)
        assertEquals(AppKeys.popularProductsMethodName, list.getStringExtra("ID"))
    }

    /**
     * The pager holds one page per catalog banner and the dots row holds one dot per banner. The
     * auto-slide moves off page 0 once the looper clock runs, and only the dot at the current
     * index uses the selected drawable.
     */
    @Test
    fun theBannerSlidesItsPagesWithOneDotEach() {
        val home = launchHome().get()
        val banner = home.findViewById<LinearLayout>(ViewIds.llMainPage)!!.getChildAt(0) as ViewGroup
        val pager = banner.getChildAt(0) as ViewPager
        assertEquals(shop.catalog.banners.size, pager.adapter!!.count)
        assertEquals(shop.catalog.banners.size, home.findViewById<LinearLayout>(ViewIds.total_dots)!!.childCount)
        // the slider has moved on from the first page
        idleUntil { pager.currentItem > 0 }
        assertTrue(pager.currentItem > 0)
        // its dot is the selected one
        val dots = home.findViewById<LinearLayout>(ViewIds.total_dots)!!
        // Lists the indexes of dots whose background was inflated from the selected resource, so
        // the assertion below also fails if more than one dot is selected.
        val selected = (0 until dots.childCount).filter { shadowOf(dots.getChildAt(it).background).createdFromResId == R.drawable.selected_dot_icon }
        assertEquals(listOf(pager.currentItem), selected)
        // a category banner opens its products, a product banner the product
        val opened = (0 until pager.childCount).map {
            (pager.getChildAt(it) as ViewGroup).getChildAt(0).performClick()
            shadowOf(home).nextStartedActivity
        }
        assertTrue(opened.any { it.component!!.className == CategoryActivity::class.java.name && it.getStringExtra("ID") == "24" })
        assertTrue(opened.any { it.component!!.className == ViewProductSimple::class.java.name && it.getStringExtra("idOfProduct") == "30" })
    }

    @Test
    fun theBrandCarouselsViewAllListsTheBrands() {
        // The brands carousel is found by its title text rather than by position, since its place
        // among the sections comes from the server's order.
        val home = launchHome().get()
        val page = home.findViewById<LinearLayout>(ViewIds.llMainPage)!!
        val carousel = (0 until page.childCount).map { page.getChildAt(it) as ViewGroup }
            .first { texts(it).contains(home.getString(StringResources.browse_by_brands)) }
        carousel.findViewById<View>(ViewIds.browseByBrands)!!.performClick()
        val brands = shadowOf(home).nextStartedActivity
        assertEquals(BrowerByBrands::class.java.name, brands.component!!.className)
        // The manufacturers travel as a parcelable list extra under "data", one Brand for each
        // manufacturer in the catalog.
        assertEquals(shop.catalog.manufacturers.size, brands.getParcelableArrayListExtra<Brand>("data")!!.size)
    }

    /**
     * Two units are added through the app's own API call, which the home screen does not know
     * about until it refreshes. The refresh is fired by calling the layout's listener directly,
     * which is what a pull gesture would do.
     */
    @Test
    fun pullingToRefreshShowsTheNewCartCountOnTheBadge() {
        val home = launchHome().get()
        var added = false
        ApiClient.addToCart(home, "40", "2", object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) { added = true }
            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {}
        })
        idleUntil { added }
        val refresh = home.binding!!.swipeRefresh
        // SwipeRefreshLayout keeps its listener in a private field, so reflection is used to reach
        // it; a renamed field in the library would break this line.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh has finished once the static home data reports a cart of 2, and the stored
        // cart count follows it.
        idleUntil { MainActivity.homeData?.cart == 2 }
        assertEquals("2", ConfigHelper.getCartCount(home, AppKeys.cartItemsKey))
    }

    /**
     * The first two menu items start screens for any user. After the menu is rebuilt the toolbar
     * should hold 3 items. For a guest, wishlist starts nothing and shows a SweetAlertDialog; once
     * the customer prefs say logged in, the same item starts MyWishlistActivity.
     */
    @Test
    fun theMenuOpensSearchAndCartAndTellsGuestsToLogInForTheWishlist() {
        val home = launchHome().get()
        shadowOf(home).clickMenuItem(R.id.search)
        assertEquals(SearchDialogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        shadowOf(home).clickMenuItem(R.id.action_cart)
        assertEquals(Cart::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Forces the menu to be inflated again, and the next idle lets the toolbar rebuild before
        // its items are counted.
        home.invalidateOptionsMenu()
        idleUntil { true }
        assertEquals(3, home.findViewById<Toolbar>(R.id.toolbar)!!.menu.size())
        shadowOf(home).clickMenuItem(R.id.wishlist)
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(home.getString(StringResources.guest_wishlist_msg)))
        // a logged-in customer gets the wishlist
        context.getSharedPreferences(AppKeys.customerDataKey, 0).edit().putBoolean(AppKeys.isLoggedInKey, true).commit()
        shadowOf(home).clickMenuItem(R.id.wishlist)
        assertEquals(MyWishlistActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * The card's heart first meets a guest, who gets a toast. The card's only Button then adds
     * product 40 to the session's cart without opening the product page. After a customer token is
     * stored and the prefs say logged in, the same heart adds 40 to that customer's wishlist and
     * switches to the selected drawable.
     */
    @Test
    fun aHomeCardAddsToTheCartAndTogglesTheWishlistAndAGuestIsAskedToLogIn() {
        val home = launchHome().get()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The product grid is found anywhere under the home page as the first RecyclerView whose
        // adapter is a ProductGridAdapter.
        val grid = all(home.findViewById(ViewIds.llMainPage)!!).filterIsInstance<RecyclerView>().first { it.adapter is ProductGridAdapter }
        val card = rows(grid).first { texts(it).contains("Halcyon Phone Classic") } // no options
        val heart = card.findViewById<android.widget.ImageView>(ViewIds.share_icon)!!
        heart.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Please log in to use the wishlist" }
        assertEquals("Please log in to use the wishlist", ShadowToast.getTextOfLatestToast())
        all(card).filterIsInstance<android.widget.Button>().single().performClick()
        idleUntil { shop.session(token())!!.cart.isNotEmpty() }
        assertEquals(listOf(40), shop.session(token())!!.cart.map { it.productId })
        assertNull(shadowOf(home).nextStartedActivity) // added from the card, no product page
        // The cart icon is a layer list whose badge layer keeps its count in a private field named
        // count, read here by reflection and compared as a String.
        fun badgeCount(): Any? = (home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_cart).icon as android.graphics.drawable.LayerDrawable).findDrawableByLayerId(ViewIds.ic_badge)
            .let { badge -> badge.javaClass.getDeclaredField("count").apply { isAccessible = true }.get(badge) }
        idleUntil { badgeCount() == "1" } // the reply reaches the app after the shop holds the line
        assertEquals("1", badgeCount())
        // Stores a real customer token from the server together with the logged-in flag, so the
        // next heart click is sent as that customer.
        context.getSharedPreferences(AppKeys.customerDataKey, 0).edit()
            .putString(AppKeys.tokenKey, server.server().customerToken("ada@example.com", "secret1")).putBoolean(AppKeys.isLoggedInKey, true).commit()
        heart.performClick()
        val ada = shop.customerByEmail("ada@example.com")
        idleUntil { 40 in ada.wishlist && shadowOf(heart.drawable).createdFromResId == R.drawable.wishlist_selected }
        assertTrue(40 in ada.wishlist)
        assertEquals(R.drawable.wishlist_selected, shadowOf(heart.drawable).createdFromResId)
    }

    /**
     * One holder is bound to the sale item at position 0 and then rebound to the full-price item
     * at position 1. Its subtitle must end with the same text, text size and paint flags as a
     * holder bound only to position 1, so anything set for the sale price must be undone on
     * rebind.
     */
    @Test
    fun aHomeCardReusedForAProductWithoutASpecialShowsItsPriceAsAFreshCardDoes() {
        val home = launchHome().get()
        val adapter = ProductGridAdapter(home, arrayListOf(
            lorvilia.opencart.mobikul.data.DetailItem(null, "$120.00", "On sale", "40", "100.0000", "$100.00", false, false, "#FFFFFF", false),
            lorvilia.opencart.mobikul.data.DetailItem(null, "$80.00", "Full price", "41", "0", "", false, false, "#FFFFFF", false)), 0)
        val parent = android.widget.FrameLayout(home)
        // Both holders share one parent, which is only used to inflate their layouts.
        val reused = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }
        val fresh = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        val (was, is_) = listOf(reused, fresh).map { it.binding.subtitleText }
        assertEquals(listOf(is_.text.toString(), is_.textSize, is_.paintFlags), listOf(was.text.toString(), was.textSize, was.paintFlags))
    }

    /**
     * The app's Room database is the shared store for recently viewed products, so it is emptied
     * first. The link carries product_id=40 and name=Halcyon in its query string, and these should
     * come back as the idOfProduct and nameOfProduct extras.
     */
    @Test
    fun aLinkWithAProductIdOpensTheProductWhichHomeThenShowsAsRecentlyViewed() {
        // the Room database outlives a test in Robolectric's sandbox: start without other tests' views
        lorvilia.opencart.mobikul.roomdatabase.AppDataBase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables()
        val controller = launchHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AppKeys.websiteUrl + "index.php?route=product/product&product_id=40&name=Halcyon"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // a link from outside the app (a browser's) reaches the home screen
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // A second MainActivity is built from the link, as a browser would start it, and it
        // forwards straight to the product screen.
        val linked = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val opened = shadowOf(linked).nextStartedActivity
        assertEquals(ViewProductSimple::class.java.name, opened.component!!.className)
        assertEquals("40", opened.getStringExtra("idOfProduct"))
        assertEquals("Halcyon", opened.getStringExtra("nameOfProduct"))
        val product = Robolectric.buildActivity(ViewProductSimple::class.java, opened).setup().get()
        // Building and resuming the product screen should store product 40 as recently viewed,
        // read back here through SearchHistoryDao.
        idleUntil { SearchHistoryDao.getRecentProducts(product)!!.any { it.productId == "40" } }
        // back on the home screen, the product is in the recently viewed section
        controller.pause().stop().restart().start().resume()
        val home = controller.get()
        idleUntil { home.binding?.swipeRefresh?.isRefreshing == false }
        val page = home.findViewById<LinearLayout>(ViewIds.llMainPage)!!
        // The recently viewed section is expected to be the page's last child.
        val recent = page.getChildAt(page.childCount - 1) as ViewGroup
        assertTrue(texts(recent).contains(home.getString(StringResources.recent_view)))
        assertTrue(texts(recent).contains("Halcyon Phone Classic"))
    }

    /**
     * In the drawer's category list, the click target is the first child of the Desktops row,
     * which starts Subcategory with the category name. The pages list starts CMSPage with that
     * page's id, "4" for About Us.
     */
    @Test
    fun theDrawersCategoryAndPageRowsOpenThem() {
        val home = launchHome().get()
        openDrawer(home)
        (row(home.binding!!.categoryRecycler, "Desktops") as ViewGroup).getChildAt(0).performClick()
        val sub = shadowOf(home).nextStartedActivity
        assertEquals(Subcategory::class.java.name, sub.component!!.className)
        assertEquals("Desktops", sub.getStringExtra("CATEGORY_NAME"))
        row(home.binding!!.recyclerView, "About Us").performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(CMSPage::class.java.name, page.component!!.className)
        assertEquals("4", page.getStringExtra("id"))
    }

    @Test
    fun theDrawersViewAllClosesItAndShowsAllCategories() {
        val home = launchHome().get()
        openDrawer(home)
        // The view-all label is the first child of the category list's parent, taken by position
        // rather than by id.
        val viewAll = (home.binding!!.categoryRecycler.parent as ViewGroup).getChildAt(0) as TextView
        assertEquals(home.getString(StringResources.view_all), viewAll.text.toString())
        viewAll.performClick()
        slideDrawer(home, false)
        assertFalse(home.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertTrue(home.supportFragmentManager.findFragmentById(home.binding!!.contentFrame.id) is SubCategoryV3Theme)
        assertEquals(View.VISIBLE, home.binding!!.contentFrame.visibility)
    }

    /**
     * Every view under the home page is checked for a LeftNavBinding, so category rows are found
     * however deeply the section nests them. The Desktops row must be laid out with a nonzero name
     * width and dot height, and clicking it starts Subcategory.
     */
    @Test
    fun theHomeCategoriesRowShowsItsCategoriesWhichOpen() {
        val home = launchHome().get()
        fun rows(v: View): List<LeftNavBinding> = listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(v) as? LeftNavBinding) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())
        var shown: List<LeftNavBinding> = emptyList()
        // The section comes from a later reply, so the search is repeated on every round until at
        // least one row exists.
        idleUntil { shown = rows(home.findViewById(ViewIds.llMainPage)!!); shown.isNotEmpty() }
        val desktops = shown.first { it.tvCategoryName.text == "Desktops" }
        assertTrue(desktops.tvCategoryName.isShown && desktops.tvCategoryName.width > 0 && desktops.miniDot.height > 0)
        desktops.category.performClick()
        val sub = shadowOf(home).nextStartedActivity
        assertEquals(Subcategory::class.java.name, sub.component!!.className)
        assertEquals("Desktops", sub.getStringExtra("CATEGORY_NAME"))
    }

    /** Follows a drawer row's restart (SplashScreen, then a new home screen). */
    private fun restartedHome(old: MainActivity): MainActivity {
        // The first intent the old screen started must be SplashScreen, and the old screen must be
        // finishing.
        var next: Intent? = null
        idleUntil { next = shadowOf(old).nextStartedActivity; next != null }
        assertEquals(SplashScreen::class.java.name, next!!.component!!.className)
        assertTrue(old.isFinishing)
        // The restarted splash may start other screens first, so the wait keeps reading intents
        // until one is for MainActivity.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, next).setup().get()
        idleUntil { next = shadowOf(splash).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idleUntil { controller.get().binding?.swipeRefresh?.isRefreshing == false }
        return controller.get()
    }

    /**
     * In the drawer's sellerRecycler list, the Euro row switches the server session and the stored
     * currencyCode to EUR and restarts through the splash. Afterwards every popular price ends
     * with the euro sign, and the first two appear on the new home screen.
     */
    @Test
    fun theDrawersCurrencyRowSwitchesTheHomePricesToIt() {
        val home = launchHome().get()
        openDrawer(home)
        row(home.binding!!.sellerRecycler, "Euro").performClick()
        val again = restartedHome(home)
        assertEquals("EUR", shop.session(token())!!.currency)
        assertEquals("EUR", context.getSharedPreferences(AppKeys.customerDataKey, 0).getString("currencyCode", null))
        // MainActivity.homeData is static, so it holds the reply of the home call made after the
        // restart.
        val prices = MainActivity.homeData!!.popular_product!!.map { it.price!! }
        assertTrue(prices.all { it.endsWith("€") })
        assertTrue(texts(again.window.decorView).containsAll(prices.take(2)))
    }

    /**
     * In the drawer's productRecycler list, the Français row sets the language to fr-fr in both
     * the server session and the app's stored language code. After the restart, the category names
     * in the drawer come back translated.
     */
    @Test
    fun theDrawersLanguageRowShowsTheHomeInIt() {
        val home = launchHome().get()
        openDrawer(home)
        row(home.binding!!.productRecycler, "Français").performClick()
        val again = restartedHome(home)
        assertEquals("fr-fr", shop.session(token())!!.language)
        assertEquals("fr-fr", ConfigHelper.ApiHeaders.getLanguageCode(context))
        openDrawer(again)
        assertTrue(rows(again.binding!!.categoryRecycler).any { texts(it).contains("Ordinateurs de bureau") })
    }

    /**
     * The category tab puts SubCategoryV3Theme in the content frame and hides swipeRefresh; the
     * home tab empties the back stack and shows it again. The cart tab starts
     * NotificationActivity, and the account tab shows AccountDashboardFragment. The label colours
     * are compared after each switch.
     */
    @Test
    fun theBottomBarSwitchesBetweenHomeCategoriesNotificationsAndAccount() {
        val controller = launchHome()
        val home = controller.get()
        val bar = home.binding!!.bottomNavigation
        bar.categoryTab.performClick()
        idleUntil { home.supportFragmentManager.findFragmentById(home.binding!!.contentFrame.id) != null }
        assertTrue(home.supportFragmentManager.findFragmentById(home.binding!!.contentFrame.id) is SubCategoryV3Theme)
        assertEquals(View.GONE, home.binding!!.swipeRefresh.visibility)
        val accent = home.getColor(R.color.accent_color)
        assertEquals(accent, bar.categoryLabel.currentTextColor)
        assertEquals(home.getColor(R.color.gray), bar.cartLabel.currentTextColor)
        bar.homeTab.performClick()
        idleUntil { home.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(0, home.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, home.binding!!.swipeRefresh.visibility)
        assertEquals(View.GONE, home.binding!!.contentFrame.visibility)
        assertEquals(accent, bar.cartLabel.currentTextColor)
        bar.cartTab.performClick()
        assertEquals(NotificationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        bar.accountTab.performClick()
        idleUntil { home.supportFragmentManager.findFragmentById(home.binding!!.contentFrame.id) is AccountDashboardFragment }
        assertEquals(View.VISIBLE, home.binding!!.contentFrame.visibility)
        assertEquals(accent, bar.moreLabel.currentTextColor)
        // leaving the screen and coming back shows the account tab again
        controller.pause().stop().restart().start().resume()
        idleUntil { home.binding!!.contentFrame.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.binding!!.contentFrame.visibility)
        assertEquals(View.GONE, home.binding!!.swipeRefresh.visibility)
        assertEquals(accent, bar.moreLabel.currentTextColor)
        // Back returns to the home sections, which stay after leaving the screen again
        home.onBackPressed()
        controller.pause().stop().restart().start().resume()
        idleUntil { home.binding!!.swipeRefresh.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.binding!!.swipeRefresh.visibility)
        assertEquals(0, home.supportFragmentManager.backStackEntryCount)
        assertFalse(home.isFinishing)
    }

    /**
     * Opening the category tab adds exactly one back-stack entry. The first Back pops it and shows
     * the home sections; the second only shows the press-back-to-exit toast and leaves the
     * activity running.
     */
    @Test
    fun backFromATabShowsHomeAndTheNextBackOnlyAsksBeforeLeaving() {
        val home = launchHome().get()
        home.binding!!.bottomNavigation.categoryTab.performClick()
        idleUntil { home.supportFragmentManager.backStackEntryCount == 1 }
        home.onBackPressed()
        idleUntil { home.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(View.VISIBLE, home.binding!!.swipeRefresh.visibility)
        home.onBackPressed()
        assertEquals(home.getString(StringResources.press_back_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
    }

    /**
     * The stored token is one the server has never issued. After launch, token() must name a
     * session the server knows, its currency and language must be copied into the app's prefs, and
     * the popular section must show, so the home call was repeated after the session was renewed.
     */
    @Test
    fun aStaleSessionIsRenewedAndTheHomeCallReplayed() {
        ConfigHelper.saveLoginState(context, AppKeys.customerDataKey, AppKeys.tokenKey, "stale")
        val home = launchHome().get()
        val session = shop.session(token())
        assertNotNull(session)
        assertEquals(session!!.currency, context.getSharedPreferences(AppKeys.customerDataKey, 0).getString("currencyCode", null))
        assertEquals(session.language, ConfigHelper.ApiHeaders.getLanguageCode(context))
        assertTrue(texts(home.window.decorView).contains(home.getString(StringResources.popular_products)))
    }

    /**
     * A first launch leaves the home reply kept by the app. The base URL is then pointed away from
     * the test server, yet the splash still moves on and the new home screen shows the first two
     * popular product names from that kept reply.
     */
    @Test
    fun withoutTheServerTheStartOpensTheHomePageKeptLastTime() {
        launchHome()
        val popular = MainActivity.homeData!!.popular_product!!.map { it.name }
        RetrofitClient.baseUrl = "http://127.0.0.1:9/"
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A fixed idle is used instead of a wait, since no reply is expected from the unreachable
        // address.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(texts(home.window.decorView).containsAll(popular.take(2)))
    }

    /**
     * A published version newer than the app's own must show a SweetAlertDialog saying a new
     * version is available, and its confirm button must start a VIEW intent.
     */
    @Test
    fun aNewerPublishedVersionPromptsToUpdate() {
        shop.catalog.store.published_app_version = "9.1"
        val home = launchHome().get()
        idleUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(home.getString(StringResources.new_version_available)))
        dialog.findViewById<View>(ViewIds.confirm_button)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
    }

    /**
     * Waits two seconds of wall-clock time while the looper keeps running, then requires that no
     * SweetAlertDialog was ever shown.
     */
    @Test
    fun theSamePublishedVersionPromptsNothing() {
        launchHome()
        val end = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > end }
        assertFalse(ShadowDialog.getLatestDialog() is SweetAlertDialog)
    }
}
