/*
 * Follows a push message from token registration to the notifications screen.
 * MyInstanceIDListenerService is created directly: onNewToken must reach the server before the
 * test builds a message with DeviceRoutes.send and passes it to onMessageReceived. The message id
 * then sits in the unread set in shared preferences, and the one posted notification's content
 * intent is used to build NotificationActivity, whose list must load and lay out before its titles
 * are read. Opening the screen is expected to empty the unread set.
 */
package lorvilia.opencart.mobikul.device

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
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
import lorvilia.opencart.mobikul.NotificationActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.gcm.MyInstanceIDListenerService
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.DeviceRoutes

/**
 * Push notifications: the device's token reaches the shop; a message the shop sends is kept unread,
 * shown as a notification, and listed on the notifications screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        context.getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().customerToken("ada@example.com", "secret1"))
            .putBoolean("isLoggedIn", true).apply()
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTokenReachesTheShopAndAMessageIsKeptUnreadAndListed() {
        val service = Robolectric.buildService(MyInstanceIDListenerService::class.java).create().get()
        service.onNewToken("push-token-1")
        val shop = server.server().shop
        // The token is sent in the background, so the server's device list is polled until it
        // holds exactly this token.
        until("the token at the shop") { DeviceRoutes.devices(shop, 1) == listOf("push-token-1") }

        // RemoteMessage wraps the bundle DeviceRoutes.send builds, so the service reads the
        // message as the shop sent it.
        service.onMessageReceived(RemoteMessage(DeviceRoutes.send(shop, "Parcel on its way", "Order #3 is out for delivery."), null))
        val unread = context.getSharedPreferences(MyInstanceIDListenerService.unreadPrefs, Context.MODE_PRIVATE)
        // The unread set holds message ids as strings, and this message is expected to be the only
        // unread one.
        assertEquals(setOf("2"), unread.getStringSet(MyInstanceIDListenerService.unreadKey, null)) // what the bell counts
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent unwraps the PendingIntent, giving the intent a tap on the notification would
        // start.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, opens.component!!.className)

        val screen = Robolectric.buildActivity(NotificationActivity::class.java, opens).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.notification_list)!!
        until("the notifications") { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates its child views only on layout, so it is measured and laid out at
        // a fixed size before its children are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.notification_title)!!.text.toString() }
        assertTrue(titles.contains("Parcel on its way"))
        // Marking the message read may happen after the list appears, so the unread set is polled
        // until it is empty.
        until("read") { unread.getStringSet(MyInstanceIDListenerService.unreadKey, null)!!.isEmpty() }
    }
}
