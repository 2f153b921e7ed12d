/*
 * Checks the product page's date, time, datetime, file and checkbox options and its quantity
 * limits, from the page through to the cart line the server records for the test session. page
 * builds ViewProductSimple for a product id and waits until its details arrive; all flattens a
 * view tree so the tests can find the option inputs; pick sets the picker dialog that is showing
 * and confirms it. Adding to the cart is always checked against session.cart once settle sees the
 * reply.
 */
package lorvilia.opencart.mobikul.catalog

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.databinding.CustomOptionFileBinding
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import stubs.shop.Shop

/** The product page's date, time, datetime and file options, and its quantity rules, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductOptionsTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var session: Shop.Session

    @Before
    fun login() {
        session = server.server().shop.newSession()
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, session.token).commit()
    }

    private fun <T> settle(until: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * Returns only after productDetail is set, so the option views already exist.
     */
    private fun page(id: String): ViewProductSimple {
        val intent = Intent(context, ViewProductSimple::class.java).putExtra("idOfProduct", id)
        val activity = Robolectric.buildActivity(ViewProductSimple::class.java, intent).setup().get()
        settle { activity.productDetail }
        return activity
    }

    /**
     * Depth-first and in order, the view first, so the option inputs come back in the order they
     * appear on the page.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Presses OK on the picker dialog showing now, after setting it as the buyer would. */
    private fun <D : AlertDialog> pick(set: (D) -> Unit) {
        // The cast is unchecked, so a dialog of another type fails only when set or getButton uses
        // it.
        @Suppress("UNCHECKED_CAST") val dialog = ShadowDialog.getLatestDialog() as D
        set(dialog)
        // Confirming runs the dialog's listener, and idling applies what it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun datesTimesAndAnUploadedFileReachTheCart() {
        // Product 46 has a minimum quantity of 2.
        val activity = page("46")
        // the product's minimum is where the quantity starts and stops
        activity.binding.previousText.performClick()
        // The quantity starts at the minimum, and stepping down from 2 keeps 2.
        assertEquals(2, activity.quantity)
        // The destructuring needs at least three EditTexts and takes them in page order as date,
        // time and datetime.
        val (date, time, dateTime) = all(activity.binding.customOptionLL).filterIsInstance<EditText>()
        date.performClick()
        // The month passed to updateDate is zero-based, so 11 is written as month 12.
        pick<DatePickerDialog> { it.updateDate(2026, 11, 24) }
        time.performClick()
        pick<TimePickerDialog> { it.updateTime(9, 5) }
        // DateTimeClickListener: the time first, then the date
        dateTime.performClick()
        pick<TimePickerDialog> { it.updateTime(14, 30) }
        pick<DatePickerDialog> { it.updateDate(2027, 0, 2) }
        // Dates are written year-month-day and times as 24-hour hours and minutes with leading
        // zeros; the datetime joins the two with a space.
        assertEquals(listOf("2026-12-24", "09:05", "2027-01-02 14:30"), listOf(date, time, dateTime).map { it.text.toString() })

        // the required file is not uploaded yet: nothing reaches the cart
        activity.binding.addToCartText.performClick()
        // Adding without the required file names the option in requiredFieldTV.
        assertTrue(activity.binding.requiredFieldTV.text.contains("Lid artwork"))
        // Exactly one row on the page is bound through CustomOptionFileBinding.
        val row = all(activity.binding.customOptionLL).mapNotNull { DataBindingUtil.getBinding<CustomOptionFileBinding>(it) }.single()
        assertEquals(context.getString(StringResources.browse_), row.label.text.toString())
        row.root.performClick()
        // Tapping the row starts a content picker for a result instead of uploading anything.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val artwork = File(context.cacheDir, "artwork.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 0, 1, 2)) }
        // The result is delivered to the activity with the file's URI, which starts the upload.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(artwork)))
        // The label changes to the file's name once the upload reply has been applied.
        settle { row.label.text.takeIf { it == "artwork.png" } }
        // The row's tag holds the key the shop files the upload under; the stored bytes must match
        // the file.
        val upload = server.server().shop.uploads[row.root.tag]!!
        assertArrayEquals(artwork.readBytes(), upload.bytes)
        assertEquals("image/png", upload.type)

        activity.binding.addToCartText.performClick()
        val line = settle { session.cart.firstOrNull() }
        assertEquals(2, line.quantity)
        // Options go by option id; the file option carries the upload key from the row's tag.
        assertEquals(mapOf("4" to "2026-12-24", "5" to "09:05", "6" to "2027-01-02 14:30", "7" to row.root.tag), line.options)
    }

    @Test
    fun severalTickedValuesOfACheckboxReachTheCart() {
        val activity = page("41") // Extras, required: Keyboard +$15, Mouse +$10, Warranty +$30
        all(activity.binding.customOptionLL).filterIsInstance<android.widget.CheckBox>().filter { it.text.startsWith("Keyboard") || it.text.startsWith("Warranty") }.forEach { it.isChecked = true }
        activity.binding.addToCartText.performClick()
        val line = settle { session.cart.firstOrNull() }
        // Two ticked boxes of one checkbox option go as one value with their value ids joined by a
        // comma.
        assertEquals(mapOf("8" to "81,83"), line.options)
    }

    @Test
    fun moreThanTheChosenValueHasInStockIsRefused() {
        val activity = page("28")
        (activity.binding.customOptionLL.getChildAt(1) as Spinner).setSelection(2) // Red: 3 in stock
        // Three steps up from 1 ask for 4, one more than the chosen value has in stock.
        repeat(3) { activity.binding.nextText.performClick() }
        activity.binding.addToCartText.performClick()
        // The refusal is a toast, and the cart stays empty.
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("desired quantity") } } != null)
        assertTrue(session.cart.isEmpty())
        activity.binding.previousText.performClick()
        activity.binding.addToCartText.performClick()
        // One step back to 3, which is within stock, is accepted.
        assertEquals(3, settle { session.cart.firstOrNull() }.quantity)
    }
}
