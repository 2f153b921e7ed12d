/*
 * Checks QR web login from end to end. logIn stores a customer token that the page URL opened
 * after a scan must carry. scan builds a fresh Scanner, lets QrCamera show it a code, and idles
 * the main looper so the decoded text is handled. A valid code is JSON with handshake true and a
 * key; the scanner then finishes and starts PaymentWebViewActivity with a long_url naming
 * mobile.php with the key and token, while refused codes either leave the scanner open or close it
 * without starting anything.
 */
package lorvilia.opencart.mobikul.device

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.activity.PaymentWebViewActivity
import lorvilia.opencart.mobikul.qrScanner.Scanner
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.device.QrCamera

/**
 * QR web login: the account dashboard opens the scanner, the scanned code (drawn and read back by
 * the stand-in camera) opens the site's page with the session, and bad codes are refused.
 */
@RunWith(RobolectricTestRunner::class)
class QrLoginTest {
    @get:Rule val server = ShopServerRule()
    private lateinit var token: String

    @Before
    fun logIn() {
        // The token is kept in a field because the expected page URL embeds it.
        token = server.server().customerToken("ada@example.com", "secret1")
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", token).putBoolean("isLoggedIn", true).apply()
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun scan(text: String): Scanner {
        val scanner = Robolectric.buildActivity(Scanner::class.java).setup().get()
        QrCamera.show(scanner, text)
        shadowOf(Looper.getMainLooper()).idle()
        return scanner
    }

    @Test
    fun theDashboardsQrRowScansTheSitesCodeAndOpensItsPageWithTheSession() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen is ready once its swipe refresh stops; while the binding is null the
        // comparison is false and the loop keeps waiting.
        until("the home screen") { home.binding?.swipeRefresh?.isRefreshing == false }
        home.binding!!.bottomNavigation!!.accountTab.performClick()
        var row: View? = null
        // The dashboard is built after the account tab's click, so the QR row is searched for
        // until it appears.
        until("the account dashboard") { row = home.findViewById(R.id.qr_login); row != null }
        row!!.performClick()
        assertEquals(Scanner::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val scanner = scan("""{"handshake": true, "key": "k-42"}""")
        assertTrue(scanner.isFinishing)
        val page = shadowOf(scanner).nextStartedActivity
        assertEquals(server.url() + "mobile.php?key=k-42&token=" + token, page.getStringExtra("long_url"))
        val web = Robolectric.buildActivity(PaymentWebViewActivity::class.java, page).setup().get()
        val view = findWebView(web.window.decorView)!!
        val client = shadowOf(view).webViewClient
        // Robolectric's WebView loads no pages, so the client's start and finish callbacks are
        // called by hand and the page is fetched separately below.
        client.onPageStarted(view, page.getStringExtra("long_url"), null)
        // Fetching the URL the WebView was told to load makes the server see the request, and a
        // 200 answer is required.
        val load = java.net.URL(shadowOf(view).lastLoadedUrl).openConnection() as java.net.HttpURLConnection // the page as the WebView loads it
        assertEquals(200, load.responseCode)
        client.onPageFinished(view, page.getStringExtra("long_url"))
        // onPageFinished closes the page and shows a custom toast view, whose text is read through
        // its toast_txt view.
        assertTrue(web.isFinishing) // logged in on the site: the page closes
        assertEquals("You have logged in successfully", ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.toast_txt)!!.text.toString())
        // The server maps the key to the logged-in customer's id, showing the token reached the
        // site.
        assertEquals(server.server().shop.customerByEmail("ada@example.com").customer_id, server.server().shop.webLogins["k-42"])
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun codesWithoutTheHandshakeOrNotJsonAreRefused() {
        val refused = scan("""{"handshake": false, "key": "k-42"}""")
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        // A handshake of false shows an error and keeps the scanner open, while non-JSON text and
        // JSON without a key close the scanner without opening a page.
        assertFalse(refused.isFinishing) // the scanner stays open for another code
        assertNull(shadowOf(refused).nextStartedActivity)
        val notJson = scan("https://example.com/not-a-login-code")
        assertTrue(notJson.isFinishing)
        assertNull(shadowOf(notJson).nextStartedActivity)
        val noKey = scan("""{"handshake": true}""")
        assertTrue(noKey.isFinishing)
        assertNull(shadowOf(noKey).nextStartedActivity)
    }

    @Test
    fun afterARefusedCodeOrAnOfflineScanTheScannerReadsTheNextCode() {
        val scanner = scan("""{"handshake": false, "key": "k-41"}""")
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivityManager.activeNetworkInfo
        val connectivity = shadowOf(connectivityManager)
        // A null active network leaves the device offline for the next scan; the saved info is put
        // back afterwards.
        connectivity.setActiveNetworkInfo(null)
        // The same scanner reads again after the refused code, so it must still be taking codes.
        QrCamera.show(scanner, """{"handshake": true, "key": "k-42"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(scanner).nextStartedActivity) // offline: the page is not opened
        connectivity.setActiveNetworkInfo(network)
        QrCamera.show(scanner, """{"handshake": true, "key": "k-43"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the code read after reconnecting opens a page, with its own key in the URL.
        assertEquals(server.url() + "mobile.php?key=k-43&token=" + token, shadowOf(scanner).nextStartedActivity.getStringExtra("long_url"))
    }
}
