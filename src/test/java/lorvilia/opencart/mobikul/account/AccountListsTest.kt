package lorvilia.opencart.mobikul.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import lorvilia.opencart.mobikul.testsupport.ShopServerRule

/**
 * Jobs 5, 6 and 11 (address book, my orders, wishlist), each screen opened as the dashboard opens
 * it for a logged-in customer, against the stand-in shop. Screens are looked up by name: while
 * one is listed in build-excluded.txt its test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class AccountListsTest {
    @get:Rule val server = ShopServerRule()

    @Before
    fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().customerToken("ada@example.com", "secret1"))
            .putBoolean("isLoggedIn", true).apply()
    }

    private fun open(name: String): Activity {
        val cls = try { Class.forName("lorvilia.opencart.mobikul.$name") } catch (e: ClassNotFoundException) { null }
        assumeTrue("$name is not in the build yet", cls != null)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<out Activity>, Intent()).setup().get()
    }

    private fun list(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) list(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The number of rows the screen's list shows once the shop has answered. */
    private fun rows(activity: Activity): Int {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val count = list(activity.window.decorView)?.adapter?.itemCount ?: 0
            if (count > 0) return count
            Thread.sleep(20)
        }
        return 0
    }

    @Test
    fun addressBookListsTheCustomersAddresses() {
        assertEquals(2, rows(open("AddrBookActivity")))
    }

    @Test
    fun wishlistListsTheCustomersProducts() {
        assertEquals(2, rows(open("MyWishlistActivity")))
    }

    @Test
    fun myOrdersListsTheCustomersOrders() {
        val orders = server.server().shop.catalog.orders.count { it.customer_id == 1 }
        assertEquals(orders, rows(open("activity.MyOrders")))
    }
}
