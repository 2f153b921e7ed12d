/*
 * Walks three routes from where a user reaches them: from the splash screen through the home
 * screen's categories tab into a sub-category, the home menu's search through suggestions to a
 * result list, and the product page's reviews link into paged reviews. Before each test, login
 * stores a new session's token so the activities' requests use it. home builds the splash screen
 * and the home screen it starts, next builds whatever activity an activity has just started from
 * its intent, and settle polls the main looper until the asynchronous replies land.
 */
package lorvilia.opencart.mobikul.catalog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.Subcategory
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.ReviewList
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.Shop

/**
 * The category tree from the home screen's categories tab, search from the home screen's menu, and
 * a product's reviews from its page, each walked from where the user reaches it against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesSearchAndReviewsTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // commit writes the token synchronously, before the splash screen is built and reads it.
        val token = server.server().shop.newSession().token
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, token).commit()
    }

    private fun <T> settle(until: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /** The app from its launcher to the home screen. */
    private fun home(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The home screen is built from the intent the splash screen sends, so it starts as the
        // launcher flow starts it.
        val home = Robolectric.buildActivity(MainActivity::class.java, settle { shadowOf(splash).nextStartedActivity }).setup().get()
        // isRefreshing returning false marks the end of the home screen's first load; a null
        // binding, layout or flag keeps settle waiting.
        settle { home.binding?.swipeRefresh?.isRefreshing?.takeIf { !it } }
        return home
    }

    /** The screen the activity has just started, built from the intent it sent. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.next(): Activity {
        val intent = settle { shadowOf(this).nextStartedActivity }
        // The class named in the intent is loaded by name, so a started class that is not an
        // Activity fails at setup.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The texts of the section list, inside its nested lists too. */
    private fun rows(list: RecyclerView): List<TextView> {
        // A 20000 px high layout attaches every row before the texts are gathered.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        fun texts(v: android.view.View): List<TextView> = when (v) {
            is TextView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Gathers each row's TextViews depth-first, nested lists included.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    @Test
    fun theCategoriesTabOpensACategorysChildrenWhichOpenTheirProducts() {
        val home = home()
        // Tapping the categories tab puts SubCategoryV3Theme in contentFrame; settle waits until
        // the transaction has run.
        home.binding!!.bottomNavigation.categoryTab.performClick()
        val tab = settle { home.supportFragmentManager.findFragmentById(home.binding!!.contentFrame.id) as? SubCategoryV3Theme }
        // The fragment's view is either the list itself or a ViewGroup whose first child is the
        // list.
        val list = settle { tab.view }.let { it as? RecyclerView ?: (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        // The top-level categories are the children of category 0, and the adapter must hold all
        // of them.
        settle { list.adapter?.takeIf { it.itemCount == server.server().shop.children(0).size } }
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Desktops has sub-categories: its card opens them
        list.getChildAt(0).performClick()
        // Clicking the first card starts Subcategory for the category named in CATEGORY_NAME.
        val sub = home.next() as Subcategory
        assertEquals("Desktops", sub.intent.getStringExtra("CATEGORY_NAME"))
        val grid = settle { sub.supportFragmentManager.fragments.mapNotNull { it.view as? RecyclerView }.firstOrNull() }
        // 3 items: the view-all row and the two children.
        settle { grid.adapter?.takeIf { it.itemCount == 3 } }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 20000)
        // "View all Desktops", then PC and Mac
        (grid.getChildAt(1) as android.view.ViewGroup).getChildAt(0).performClick()
        val opened = shadowOf(sub).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, opened.component!!.className)
        // The child's ID joins the parent and child category ids with '_'.
        assertEquals("20_26", opened.getStringExtra("ID"))
    }

    @Test
    fun searchFromTheHomeMenuSuggestsWhileTypingAndSearchesAWordKeepingIt() {
        val home = home()
        shadowOf(home).clickMenuItem(R.id.search)
        val activity = home.next() as SearchDialogActivity
        val sections = activity.findViewById<RecyclerView>(ViewIds.search_list)!!
        settle { sections.adapter?.takeIf { it.itemCount > 0 } }
        // The search screen's sections list the categories.
        assertTrue(rows(sections).any { it.text == "Desktops" })
        val field = activity.findViewById<AutoCompleteTextView>(ViewIds.search_edt)!!
        // an empty search is refused
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An empty field only shows this toast and starts nothing.
        assertEquals("Empty String", ShadowToast.getTextOfLatestToast())
        field.setText("phone")
        // Suggestions arrive after typing, so settle waits until the dropdown adapter has entries.
        settle { field.adapter?.takeIf { it.count > 0 } }
        val row = (0 until field.adapter.count).first { field.adapter.getItem(it) == "Halcyon Phone X" }
        // getView needs a parent to inflate the row; the suggestion's text sits in the search
        // TextView.
        assertEquals("Halcyon Phone X", field.adapter.getView(row, null, android.widget.FrameLayout(activity)).findViewById<TextView>(ViewIds.search)!!.text.toString())
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = activity.next() as CategoryActivity
        // The search action starts CategoryActivity with the typed word in the "search" extra.
        assertEquals("phone", results.intent.getStringExtra("search"))
        // The word is stored in search history by the time the results screen has been started.
        assertTrue(SearchHistoryDao.getSearchWords(context)!!.any { it.word == "phone" })
        settle { results.products.takeIf { it.isNotEmpty() } }
        // Every product returned must have the searched word in its name, ignoring case.
        assertTrue(results.products.all { it.name!!.contains("Phone", ignoreCase = true) })
    }

    @Test
    fun theProductPagesReviewsLinkOpensReviewsThatPageUntilTheirTotal() {
        val shop = server.server().shop
        // 13 added reviews on top of any the product already has put the total above one page of
        // 10.
        repeat(13) { shop.catalog.reviews.add(Shop.Review().apply { product_id = 28; author = "Reader $it"; text = "A review long enough to be kept."; rating = 4; date_added = "2026-12-01" }) }
        val page = Robolectric.buildActivity(ViewProductSimple::class.java, Intent(context, ViewProductSimple::class.java).putExtra("idOfProduct", "28")).setup().get()
        settle { page.productDetail }
        page.binding.reviewContainer.performClick()
        val activity = page.next() as ReviewList
        // ReviewList gets the product id as the "id" extra.
        assertEquals("28", activity.intent.getStringExtra("id"))
        // the toolbar shows the product's name, once
        fun texts(v: android.view.View): List<String> = (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
        // Only visible, non-empty TextViews are collected, so the toolbar must show the product
        // name exactly once.
        assertEquals(listOf(page.productDetail!!.name), texts(activity.findViewById(ViewIds.toolbar)!!))
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerview)!!
        // Read after the additions, so it includes the existing reviews and the 13 new ones.
        val total = shop.reviews(shop.product(28)).size
        // The first page holds 10 reviews.
        settle { list.adapter?.takeIf { it.itemCount == 10 } }
        // a row as the screen draws it: the review's five stars, not a bar across the row
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val row = list.getChildAt(0)!!
        val stars = row.findViewById<android.widget.RatingBar>(ViewIds.ratingBar)!!
        // The RatingBar must be visible and narrower than half the row.
        assertTrue(stars.isShown && stars.width > 0 && stars.width < row.width / 2)
        list.scrollBy(0, 1000000)
        // Scrolling to the end loads the rest, up to the total.
        settle { list.adapter?.takeIf { it.itemCount == total } }
        list.scrollBy(0, 1000000)
        shadowOf(Looper.getMainLooper()).idle()
        // A second scroll with every review loaded must leave the count at the total and page at
        // 2.
        assertEquals(total, list.adapter!!.itemCount)
        // no page past the end is asked for
        assertEquals(2, activity.page)
    }
}
