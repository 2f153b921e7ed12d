package lorvilia.opencart.mobikul.device

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.ar.core.InstallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.arcore.activities.ArActivity
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule

/**
 * View a product in AR: the product page offers its AR card only for a product with a model link, the
 * card opens the AR view with the product's name and link, and with no ARCore on the device the view
 * asks ARCore to install itself and closes when the user declines.
 */
@RunWith(RobolectricTestRunner::class)
class ArViewTest {
    @get:Rule val server = ShopServerRule()
    private val app = RuntimeEnvironment.getApplication()

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun productPage(id: String): ViewProductSimple {
        app.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
            .putString(AppKeys.tokenKey, server.server().shop.newSession().token).commit()
        val page = Robolectric.buildActivity(ViewProductSimple::class.java, Intent(app, ViewProductSimple::class.java).putExtra("idOfProduct", id)).setup().get()
        until("product $id") { page.productDetail != null }
        return page
    }

    /** The AR card: the card holding the "view in AR" label. */
    private fun arCard(view: View): View? = when {
        view is TextView && view.text == app.getString(R.string.view_in_ar) -> view.parent as View
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { arCard(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theArCardShowsOnlyForAProductWithAModelAndOpensTheArView() {
        assertEquals(View.GONE, arCard(productPage("29").window.decorView)!!.visibility)
        val page = productPage("42")
        val card = arCard(page.window.decorView)!!
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        val ar = shadowOf(page).nextStartedActivity
        assertEquals(ArActivity::class.java.name, ar.component!!.className)
        assertEquals("Clearview 27in Display", ar.getStringExtra("name"))
        assertEquals(server.url() + "image/catalog/model/p42.glb", ar.getStringExtra("link"))
    }

    @Test
    fun withoutArCoreTheArViewAsksToInstallItAndClosesWhenTheUserDeclines() {
        // the device has no Play Store to install ARCore from
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val intent = Intent(app, ArActivity::class.java).putExtra("name", "Clearview 27in Display")
            .putExtra("link", server.url() + "image/catalog/model/p42.glb")
        val ar = Robolectric.buildActivity(ArActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Clearview 27in Display", ar.get().title)
        assertEquals(app.getString(R.string.model_error), ShadowToast.getTextOfLatestToast()) // no renderer loads it
        val install = shadowOf(ar.get()).nextStartedActivity
        assertEquals(InstallActivity::class.java.name, install.component!!.className)
        assertFalse(ar.get().isFinishing) // waits for ARCore's install screen
        ar.pause()
        Robolectric.buildActivity(InstallActivity::class.java, install).setup().get().finish() // the user declines
        ar.resume()
        assertEquals(app.getString(R.string.ar_core_install_error), ShadowToast.getTextOfLatestToast())
        assertTrue(ar.get().isFinishing)
    }
}
