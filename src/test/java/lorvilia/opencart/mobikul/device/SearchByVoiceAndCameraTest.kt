/*
 * Checks searching by voice and by camera-read text from SearchDialogActivity. Every search ends
 * by starting CategoryActivity with a search extra, which searched reads from the activity's next
 * started intent. Voice search is triggered by an ACTION_UP touch near the search field's right
 * edge, and the recognizer's answer is delivered back through receiveResult. Camera search picks a
 * model from a popup, then TextCamera feeds text to the camera activity, whose RecyclerView lists
 * what it read, one item per line for the title model and one per block for the message model.
 */
package lorvilia.opencart.mobikul.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.mlkit.CameraSearchActivity
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.device.TextCamera
import java.time.Duration

/**
 * Voice search and camera text search, from the search screen: the recognizer's words and the
 * label picked from the text the camera read are searched.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByVoiceAndCameraTest {
    @get:Rule val server = ShopServerRule()

    private fun search(): SearchDialogActivity {
        val search = Robolectric.buildActivity(SearchDialogActivity::class.java).setup().get()
        // Idling the main looper after setup lets posted work finish before the test looks at the
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return search
    }

    private fun searched(activity: Activity): String? {
        val next = shadowOf(activity).nextStartedActivity
        // searched fails the test unless the next started activity is CategoryActivity.
        assertEquals(CategoryActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("search")
    }

    @Test
    fun theSpokenWordsAreSearched() {
        val search = search()
        val field = search.findViewById<TextView>(R.id.search_edt)!!
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at the field's right edge, 5 pixels down, hits the microphone; no
        // ACTION_DOWN is sent first.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.right - 1f, 5f, 0))
        val asked = shadowOf(search).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("camera", "cam era")))
        // Of the recognizer's two results only the first is searched.
        assertEquals("camera", searched(search))
    }

    @Test
    fun aTapOnTheMicrophoneAsksAgainAfterACancelledRecognition() {
        val search = search()
        val field = search.findViewById<TextView>(R.id.search_edt)!!
        fun tapMicrophone(): Intent {
            val now = SystemClock.uptimeMillis()
            // width - 1 is in the field's own coordinates, whereas right, used in the first test,
            // is measured in the parent's.
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.width - 1f, 5f, 0)) // the field's own right edge
            return shadowOf(search).nextStartedActivityForResult.intent
        }
        // A cancelled recognition comes back with an empty intent and must not stop a second tap
        // from asking again.
        shadowOf(search).receiveResult(tapMicrophone(), Activity.RESULT_CANCELED, Intent())
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(search).nextStartedActivity.action) // no search opened since
        shadowOf(search).receiveResult(tapMicrophone(), Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("camera")))
        assertEquals("camera", searched(search))
    }

    @Test
    fun theTitleTheCameraReadsIsOfferedLineByLineAndTheLinePickedIsSearched() {
        val search = search()
        search.findViewById<View>(R.id.mlkit)!!.performClick()
        // The model choices appear in a popup window, found as the application's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.ml_title)!!.performClick()
        val opened = shadowOf(search).nextStartedActivity
        // The clicked title choice is passed to the camera screen as its selectedModel extra.
        assertEquals(CameraSearchActivity.titleModel, opened.getStringExtra("selectedModel"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraSearchActivity::class.java, opened).setup().get()
        TextCamera.show(camera.camera!!, "Lumen X2 Camera\n24 MP\n\nFree delivery")
        // idleFor advances the clock by 100 ms, so delayed work runs too, which a plain idle would
        // leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the camera's preview (CameraPreviewBinding's frame) above the lines read, each shown
        val preview = camera.findViewById<View>(R.id.camera_preview)!!
        assertTrue(preview.isShown && preview.width > 0 && preview.height > 0)
        val list = camera.findViewById<RecyclerView>(R.id.label_list)!!
        // Only rows that are shown and have height count, so three labels come out and the blank
        // line between blocks gives none.
        val shown = (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { it.isShown && it.height > 0 }.map { it.text.toString() }
        assertEquals(listOf("Lumen X2 Camera", "24 MP", "Free delivery"), shown)
        list.getChildAt(0).performClick()
        assertEquals("Lumen X2 Camera", searched(camera))
    }

    @Test
    fun aMessageIsOfferedBlockByBlock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraSearchActivity::class.java,
            Intent().putExtra("selectedModel", CameraSearchActivity.messageModel)).setup().get()
        TextCamera.show(camera.camera!!, "Lumen X2 Camera\n24 MP\n\nFree delivery")
        shadowOf(Looper.getMainLooper()).idle()
        val list = camera.findViewById<RecyclerView>(R.id.label_list)!!
        // Split by block the same text gives two items: the first two lines form one block and the
        // last line another.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
