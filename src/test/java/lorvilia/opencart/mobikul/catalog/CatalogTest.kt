package lorvilia.opencart.mobikul.catalog

import android.content.Context
import android.content.Intent
import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.databinding.ProductCardBinding2
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.Shop

/** The product list and product page jobs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var session: Shop.Session

    @Before
    fun login() {
        session = server.server().shop.newSession()
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, session.token).commit()
    }

    /** Idles the main looper until the server's replies have been delivered. */
    private fun <T> settle(until: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    private inline fun <reified A : android.app.Activity> launch(vararg extras: Pair<String, String>): ActivityController<A> {
        val intent = Intent(context, A::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 100000)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ProductCardBinding2>(list.getChildAt(it))!!.titleText.text.toString() }
    }

    @Test
    fun aCategoryListsItsProductsAndTheirSubcategories() {
        val activity = launch<CategoryActivity>("ID" to "20", "CATEGORY_NAME" to "Desktops").get()
        settle { activity.products.takeIf { it.isNotEmpty() } }
        assertEquals(4, activity.total)
        assertEquals(4, activity.binding.recyclerView.adapter!!.itemCount)
        assertTrue(titles(activity.binding.recyclerView).contains("Ridgeway Tower Pro"))
        assertEquals("Desktops", activity.title)
    }

    @Test
    fun viewAllPagesUntilTheTotalAndSortReloads() {
        val activity = launch<CategoryActivity>("ID" to AppKeys.latestProductKey, "CATEGORY_NAME" to "Latest").get()
        settle { activity.products.takeIf { it.size == 10 } }
        assertEquals(17, activity.total)
        val list = activity.binding.recyclerView
        fun scrollToEnd() { list.measure(0, 0); list.layout(0, 0, 1080, 400); list.scrollBy(0, 1000000) }
        scrollToEnd()
        settle { activity.products.takeIf { it.size == 17 } }
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.page)
        activity.sortData = arrayOf("p.price", "DESC", "4")
        activity.reload()
        settle { activity.products.takeIf { it.size == 10 } }
        val prices = activity.products.map { (it.special?.ifEmpty { null } ?: it.price)!!.filter { c -> c.isDigit() || c == '.' }.toDouble() }
        assertEquals(prices.sortedDescending(), prices)
    }

    @Test
    fun theProductPageAddsTheProductWithItsOptionsToTheCart() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "28", "nameOfProduct" to "Halcyon Phone X").get()
        settle { activity.productDetail }
        assertEquals("Halcyon Phone X", activity.binding.productNameText.text.toString())
        // the required colour is not chosen yet: nothing reaches the cart
        activity.binding.addToCartText.performClick()
        assertTrue(activity.binding.dimensionText.text.contains("Colour"))
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, session.cartCount())
        activity.binding.nextText.performClick()
        (activity.binding.ratingLayout.getChildAt(1) as Spinner).setSelection(2)
        activity.binding.addToCartText.performClick()
        settle { session.cart.firstOrNull() }
        assertEquals(2, session.cart[0].quantity)
        assertEquals("12", session.cart[0].options["1"])
        settle { context.getSharedPreferences(AppKeys.customerDataKey, 0).getString(AppKeys.cartItemsKey, null) }
        assertEquals("2", context.getSharedPreferences(AppKeys.customerDataKey, 0).getString(AppKeys.cartItemsKey, null))
    }

    @Test
    fun quantityNeverGoesBelowTheMinimum() {
        val activity = launch<ViewProductSimple>("idOfProduct" to "47").get()
        settle { activity.productDetail }
        activity.binding.previousText.performClick()
        assertEquals(1, activity.quantity)
    }
}
