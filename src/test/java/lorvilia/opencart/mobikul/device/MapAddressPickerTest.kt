/*
 * Checks the map address picker that NewAddressForm opens as a MapLocationBottomSheet. Each test
 * loads saved address 1 into the form, clicks the pick-on-map view, finds the sheet by its tag and
 * hands it MapRenderer's map through onMapReady. A drag is simulated by moving a recorded marker
 * and calling onMarkerDragEnd. The save button then closes the sheet and, when a place was found,
 * starts FetchAddressIntentService, which the test runs synchronously so its answer fills the
 * form's fields. Location permission and the geocoder's base URL are set before every test.
 */
package lorvilia.opencart.mobikul.device

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import lorvilia.opencart.mobikul.BroadcastConstants
import lorvilia.opencart.mobikul.FetchAddressIntentService
import lorvilia.opencart.mobikul.NewAddressForm
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.fragment.MapLocationBottomSheet
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.device.MapRenderer
import stubs.device.ServerGeocoder

/**
 * The map address picker, opened from the address form, with the device's geocoder and map stood
 * in for (answered by the stand-in map web services).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class MapAddressPickerTest {
    @get:Rule val server = ShopServerRule()

    @Before
    fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().customerToken("ada@example.com", "secret1"))
            .putBoolean("isLoggedIn", true).apply()
        ServerGeocoder.baseUrl = server.url().removeSuffix("/")
        // Fine location is granted by default; the back test denies it for its first opening of
        // the sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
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
    fun theMarkerStartsAtTheSavedAddressAndWhereItIsDroppedFillsTheForm() {
        val renderer = MapRenderer()
        val form = Robolectric.buildActivity(NewAddressForm::class.java, Intent().putExtra("mAddressId", "1")).setup().get()
        val city = form.findViewById<EditText>(R.id.city)!!
        // The city field changes only once the saved address has been fetched, so waiting on it
        // ensures the form is filled before the map opens.
        until("the saved address") { city.text.toString() == "Port Elm" }
        form.findViewById<android.view.View>(R.id.pick_on_map)!!.performClick()
        // Idling lets the fragment transaction commit so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = form.supportFragmentManager.findFragmentByTag("MapLocationBottomSheet") as MapLocationBottomSheet
        sheet.onMapReady(renderer.map) // the map is ready, as Play services would say

        // The sheet geocodes the form's saved address and puts the newest marker there, titled
        // with the city.
        assertEquals(LatLng(51.5007, -0.1246), renderer.markers.last().position) // "4 Mill Road, Port Elm, PE1 4CD" geocoded
        assertEquals("Port Elm", renderer.markers.last().title)
        // The last marker's index fetches the marker object itself, which can be moved and handed
        // to onMarkerDragEnd.
        val marker = renderer.marker(renderer.markers.size - 1)
        assertTrue(marker.isDraggable)
        marker.position = LatLng(51.27, 1.09) // dragged to Canterbury and dropped
        // onMarkerDragEnd reverse-geocodes the new position and retitles the marker with the city
        // found there.
        sheet.onMarkerDragEnd(marker)
        assertEquals("Canterbury", marker.title)
        sheet.binding.buttonSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving does not fill the address lines itself; it starts the reverse-geocoding service,
        // which the test must run by hand.
        val lookup = shadowOf(form).nextStartedService // the reverse-geocoding service, for the address lines
        // handleIntent runs the service on the test thread, and the idle after it delivers the
        // service's result to the form.
        Robolectric.buildIntentService(FetchAddressIntentService::class.java, lookup).create().handleIntent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Canterbury", city.text.toString())
        assertEquals("Canterbury, United Kingdom", form.findViewById<EditText>(R.id.address_1)!!.text.toString())
        // The sheet is removed after saving, so looking it up by tag gives null.
        assertTrue(form.supportFragmentManager.findFragmentByTag("MapLocationBottomSheet") == null)
    }

    @Test
    fun backClosesTheSheetWithoutPermissionAndAfterADropWhereNoAddressIsFound() {
        val renderer = MapRenderer()
        val form = Robolectric.buildActivity(NewAddressForm::class.java, Intent().putExtra("mAddressId", "1")).setup().get()
        val city = form.findViewById<EditText>(R.id.city)!!
        until("the saved address") { city.text.toString() == "Port Elm" }
        // open repeats the first test's steps with one shared renderer, so markers from both
        // openings pile up in it and the newest is always last.
        fun open(): MapLocationBottomSheet {
            form.findViewById<android.view.View>(R.id.pick_on_map)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = form.supportFragmentManager.findFragmentByTag("MapLocationBottomSheet") as MapLocationBottomSheet
            sheet.onMapReady(renderer.map)
            return sheet
        }
        fun back(sheet: MapLocationBottomSheet) {
            sheet.binding.buttonSave.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(form.supportFragmentManager.findFragmentByTag("MapLocationBottomSheet") == null)
        }

        // With permission denied the sheet finds no place, so closing it starts no service.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        back(open()) // no place was found, so none is handed to the form
        assertNull(shadowOf(form).nextStartedService)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sheet = open()
        val marker = renderer.marker(renderer.markers.size - 1)
        // A drop where no address is found still hands the dropped coordinates to the service, but
        // the form's city keeps its old value.
        marker.position = LatLng(0.0, -30.0) // dropped in the Atlantic, where the geocoder finds no address
        sheet.onMarkerDragEnd(marker)
        back(sheet)
        // getParcelableExtra returns the Location the sheet passed, whose coordinates must be
        // exactly the dropped ones.
        val dropped = shadowOf(form).nextStartedService.getParcelableExtra<android.location.Location>(BroadcastConstants.locationDataExtra)!!
        assertEquals(listOf(0.0, -30.0), listOf(dropped.latitude, dropped.longitude))
        assertEquals("Port Elm", city.text.toString())
    }
}
