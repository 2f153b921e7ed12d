/*
 * Drives the app under Robolectric from launch to the home screen against the server the rule
 * provides, then checks what the home screen shows. Each test starts with launchHome, which runs
 * the splash activity until it starts the main activity, builds that activity from the same intent
 * and waits for its refresh to stop. Replies arrive on OkHttp's thread, so every wait goes through
 * idleUntil, which alternates sleeping with running main-looper work. Checks compare the visible
 * texts gathered by texts with the loaded MainActivity.homeData.
 */
package lorvilia.opencart.mobikul

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.time.Duration

/**
 * The start: the launcher fetches the home page from the stand-in server and opens the home
 * screen, which shows the server's sections.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * As a JUnit rule it wraps each test method.
     */
    @get:Rule
    val server = ShopServerRule()

    /** Runs main-looper work until the condition holds (Retrofit replies arrive from OkHttp's thread). */
    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after ten seconds without failing, so a timeout shows up in the caller's
        // following assertions instead.
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The last half second of looper time lets work posted after the condition turned true run
        // before the caller inspects the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Walks the view tree depth first and returns the text of each shown TextView in child order;
     * a ViewGroup adds only its children's texts, and hidden views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()

    private fun launchHome(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        // The lambda stores the started intent in next so it can be used after the wait.
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // Building from the splash's own intent keeps whatever it put into that intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // A null binding or refresh view counts as not ready, because null never equals false.
        idleUntil { controller.get().binding?.swipeRefresh?.isRefreshing == false }
        return controller
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun splashOpensHomeWithTheServersSections() {
        val home = launchHome().get()
        val screen = home.window.decorView
        // Native graphics mode lets the decor view draw real pixels into this bitmap; the PNG
        // written to target is there to look at and is not asserted on.
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(shot))
        File("target/start-home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = texts(home.window.decorView)
        println("The home screen shows: " + shown.joinToString(" | "))
        // The expected names come from what the server returned rather than from fixed values.
        val popular = MainActivity.homeData!!.popular_product!!.map { it.name }
        assertTrue(popular.isNotEmpty())
        assertTrue(shown.containsAll(popular.take(2)))
        assertTrue(shown.contains(home.getString(StringResources.popular_products)))
        assertTrue(shown.contains(home.getString(StringResources.latest_products)))
    }

    @Test
    fun switchingTheCurrencyShowsTheHomePricesInIt() {
        val controller = launchHome()
        val home = controller.get()
        // Before the switch, at least one visible text starts with a dollar sign.
        assertTrue(texts(home.window.decorView).any { it.startsWith("$") })
        var changed = false
        ApiClient.changeCurrency(home, "EUR", ErrorCallback(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) { changed = true }
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {}
        }, home))
        idleUntil { changed }
        // The test relies on resume reloading the home data in the new currency, and the wait
        // below covers that second load.
        controller.pause().resume()
        idleUntil { home.binding?.swipeRefresh?.isRefreshing == false }
        val shown = texts(home.window.decorView)
        val prices = MainActivity.homeData!!.popular_product!!.map { it.price!! }
        assertTrue(prices.all { it.endsWith("€") })
        assertTrue(shown.containsAll(prices.take(2)))
    }

    @Test
    fun backTwiceLeavesTheHomeScreen() {
        val home = launchHome().get()
        home.onBackPressed()
        // The first back press only shows this toast and keeps the activity open; the second
        // press, right after it, finishes it.
        assertEquals(home.getString(StringResources.press_back_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
