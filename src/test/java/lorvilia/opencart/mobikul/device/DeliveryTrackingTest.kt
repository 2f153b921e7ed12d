/*
 * Follows an order's delivery from the order screen to the DeliveryBoy map activity, driving the
 * map through MapRenderer, which records the markers, polylines and camera updates the activity
 * draws. Each test logs in through shared preferences first, then waits with until, which idles
 * the main looper every 20 ms and fails after 15 seconds. The map must be handed to onMapReady
 * right after create and before the later lifecycle steps, so the network replies that arrive
 * afterwards are drawn on it. Red polylines are the dotted track route; any other colour is the
 * directions from the customer to the delivery boy.
 */
package lorvilia.opencart.mobikul.device

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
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
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewMyOrderActivity
import lorvilia.opencart.mobikul.deliveryboy.DeliveryBoy
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.device.MapRenderer
import stubs.shop.Shop

/**
 * Delivery tracking, opened from the delivery card of an order out for delivery, with the stand-in
 * shop answering the track points and the map web services, and the stand-in map renderer.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryTrackingTest {
    @get:Rule val server = ShopServerRule()

    @Before
    fun logIn() {
        // The token and logged-in flag go into the customerData preferences before any activity is
        // built, so each screen starts as a logged-in customer.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().customerToken("ada@example.com", "secret1"))
            .putBoolean("isLoggedIn", true).apply()
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // The check is re-evaluated after every idle and 20 ms sleep, giving background network
        // replies time to post their callbacks to the main looper.
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theOrderCardOpensTheMapWithTheCustomerAndTheRouteToTheDeliveryBoy() {
        val order = Robolectric.buildActivity(ViewMyOrderActivity::class.java,
            Intent().putExtra("mOrderId", "3")).setup().get()
        // The delivery card's views exist only after the order has loaded, so findViewById returns
        // null until then.
        until("the delivery card") { order.findViewById<TextView>(R.id.delivery_boy_name) != null }
        assertEquals("Sam Reed", order.findViewById<TextView>(R.id.delivery_boy_name)!!.text.toString())
        (order.findViewById<View>(R.id.delivery_boy_title)!!.parent as View).performClick()
        // The card's click starts DeliveryBoy; the address extra it carries is what the map later
        // places as the customer.
        val started = shadowOf(order).nextStartedActivity
        assertEquals(DeliveryBoy::class.java.name, started.component!!.className)
        assertEquals("4 Mill Road, Port Elm, PE1 4CD", started.getStringExtra("address"))

        val renderer = MapRenderer() // Play services' map, set up before the map view is created
        // Only create() runs here, so the activity exists but has not yet done what start,
        // postCreate and resume trigger.
        val screen = Robolectric.buildActivity(DeliveryBoy::class.java, started).create()
        screen.get().onMapReady(renderer.map) // the map is ready, as Play services would say, before the replies are in
        screen.start().postCreate(null).resume().visible()
        // Both a customer marker and a non-red polyline must exist; the red line is the track
        // route, so only another colour marks the directions.
        until("the customer and the directions") { renderer.markers.any { it.title == "Customer" } && renderer.polylines.any { it.color != Color.RED } }
        assertEquals(LatLng(51.5007, -0.1246), renderer.markers.first { it.title == "Customer" }.position)
        val directions = renderer.polylines.first { it.color != Color.RED }.points // customer -> the delivery boy, at the track's newest point
        // The directions begin at the customer's latitude and end at the track's newest point,
        // each compared to within 1e-5 degrees.
        assertEquals(51.5007, directions.first().latitude, 1e-5)
        assertEquals(51.3720, directions.last().latitude, 1e-5)
        assertEquals(0.5200, directions.last().longitude, 1e-5)
        screen.get().finish()
    }

    @Test
    fun theRouteIsDrawnThroughThePointsGivenWithTheDeliveryBoyAtTheFirst() {
        val renderer = MapRenderer()
        // drawRoute is called straight after create with the map ready, without any lifecycle step
        // or network reply, so only the drawing itself is checked.
        val tracking = Robolectric.buildActivity(DeliveryBoy::class.java, Intent().putExtra("id", "1")).create().get()
        tracking.onMapReady(renderer.map)
        val points = arrayListOf(LatLng(51.28, 1.07), LatLng(51.31, 0.89), LatLng(51.37, 0.52))
        tracking.drawRoute(points)
        val route = renderer.polylines.single()
        // The polyline keeps the points in the given order, and the DeliveryBoy marker goes on the
        // first of them, not the last.
        assertEquals(points, route.points)
        assertEquals(Color.RED, route.color)
        assertEquals(listOf(Dot(), Gap(20f)), route.pattern)
        assertEquals(LatLng(51.28, 1.07), renderer.markers.single { it.title == "DeliveryBoy" }.position)
        // Exactly one camera update is expected, and it frames the bounds of the route.
        assertTrue(renderer.cameraUpdates.single().startsWith("newLatLngBounds"))
        tracking.finish()
    }

    @Test
    fun comingBackToTheMapRedrawsTheDeliveryBoyWhereHeIsNow() {
        val renderer = MapRenderer()
        val screen = Robolectric.buildActivity(DeliveryBoy::class.java,
            Intent().putExtra("id", "3").putExtra("address", "4 Mill Road, Port Elm, PE1 4CD")).create()
        screen.get().onMapReady(renderer.map) // before the replies are in, so they are drawn on it
        screen.start().postCreate(null).resume().visible()
        until("the customer and the directions") { renderer.markers.any { it.title == "Customer" } && renderer.polylines.any { it.color != Color.RED } }
        // The server's pending replies are awaited before the order's track is changed below.
        server.awaitReplies()
        val track = server.server().shop.order(3).track
        for (place in listOf(LatLng(51.40, 0.31), LatLng(51.45, 0.12))) {
            screen.pause().stop() // the user leaves the map a while; the delivery boy moves on
            // Each new point is appended to order 3's track while the activity is stopped, so only
            // the restart that follows can pick it up.
            track.add(Shop.Point().apply { lat = place.latitude; lon = place.longitude })
            screen.start().resume()
            // The wait ends only when a DeliveryBoy marker sits exactly at the new point.
            until("the delivery boy at $place") { renderer.markers.any { it.title == "DeliveryBoy" && it.position == place } }
        }
        // After two restarts only one DeliveryBoy marker may remain, so a redraw must replace the
        // old marker rather than add another.
        assertEquals(1, renderer.markers.count { it.title == "DeliveryBoy" })
        // The red route's first point is the newest place, in line with the delivery boy being
        // drawn at the first point.
        assertEquals(LatLng(51.45, 0.12), renderer.polylines.single { it.color == Color.RED }.points.first())
        screen.get().finish()
    }
}
