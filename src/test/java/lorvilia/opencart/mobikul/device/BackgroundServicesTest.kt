/*
 * Checks two background parts of the app under Robolectric: the job the home screen hands to
 * JobScheduler, and the intent service that turns a location into an address. The connectivity
 * test builds MainActivity, reads the one pending job, then drives the job service by hand. The
 * geocoding test sends each location through the intent service with a ResultReceiver and compares
 * the result code and text it gets back. ServerGeocoder is pointed at the test server before each
 * test, so the device geocoder's answers come from the server rule.
 */
package lorvilia.opencart.mobikul.device

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import lorvilia.opencart.mobikul.BroadcastConstants
import lorvilia.opencart.mobikul.FetchAddressIntentService
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.helper.NetworkSchedulerService
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.device.ServerGeocoder

/**
 * The connectivity job the home screen schedules, and the reverse-geocoding service's answers
 * (the device geocoder answered by the stand-in map services).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class BackgroundServicesTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun geocoder() {
        // removeSuffix drops only a trailing slash from the rule's URL before it becomes the
        // geocoder's base; a URL without one is left as it is.
        ServerGeocoder.baseUrl = server.url().removeSuffix("/")
    }

    @Test
    fun theHomeScreenSchedulesTheConnectivityJobWhichToastsChanges() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() fails the test if the activity scheduled no job or more than one, so any extra
        // job scheduled at startup breaks this check.
        val job = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(NetworkSchedulerService::class.java.name, job.service.className)

        val service = Robolectric.buildService(NetworkSchedulerService::class.java).create().get()
        // The job is started directly with null JobParameters, and the disconnected network set
        // next is only reported once the connectivity broadcast is sent.
        service.onStartJob(null)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast's receiver runs on the main looper, so the looper must be idled before the
        // toast can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Not Connected", ShadowToast.getTextOfLatestToast())
        service.onStopJob(null)
    }

    /** What the service answers for a location: (result code, text). */
    private fun lookUp(location: Location?): Pair<Int, String?> {
        // answer is set only by the receiver; the final !! fails the test if the service sent no
        // result.
        var answer: Pair<Int, String?>? = null
        // A ResultReceiver with a null handler calls onReceiveResult on the sending thread, so the
        // answer is set before handleIntent returns.
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                answer = resultCode to resultData?.getString(BroadcastConstants.resultDataKey)
            }
        }
        val intent = Intent(context, FetchAddressIntentService::class.java).putExtra(BroadcastConstants.receiverAction, receiver)
        // With a null location the extra is left out entirely, which is how the test reaches the
        // service's no-location answer.
        if (location != null) intent.putExtra(BroadcastConstants.locationDataExtra, location)
        // handleIntent runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(FetchAddressIntentService::class.java, intent).create().handleIntent()
        return answer!!
    }

    private fun at(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }

    @Test
    fun theServiceAnswersTheAddressOrSaysWhyNot() {
        assertEquals(BroadcastConstants.resultSuccess to "Paris, France", lookUp(at(48.85, 2.35)))
        assertEquals(BroadcastConstants.resultFailure to "No location data provided", lookUp(null))
        // A latitude of 123 lies outside the valid range of -90 to 90, which gives the
        // invalid-coordinates failure.
        assertEquals(BroadcastConstants.resultFailure to "Invalid latitude or longitude used", lookUp(at(123.0, 2.35)))
    }
}
