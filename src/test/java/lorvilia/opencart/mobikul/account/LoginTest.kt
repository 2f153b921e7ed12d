/*
 * Checks the login screen on its own, built directly by class name, against the shop server from
 * ShopServerRule, with an empty submit, a wrong password and then the right one. The outcome is
 * read from the customerData preferences, where a successful login sets isLoggedIn and the
 * customer's name, and from the activity's result code and finishing state.
 */
package lorvilia.opencart.mobikul.account

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.EditText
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
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.testsupport.ShopServerRule

/** Job 1, log in, on the screen the dashboard and the login prompts open, against the stand-in shop. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val server = ShopServerRule()

    /**
     * Loads the activity class by its simple name inside the app package; Class.forName throws if
     * no such class exists.
     */
    private fun screen(name: String): Class<out Activity> {
        @Suppress("UNCHECKED_CAST")
        return Class.forName("lorvilia.opencart.mobikul.$name") as Class<out Activity>
    }

    /** Runs the main looper until the shop's reply has been handled. */
    private fun waitFor(done: () -> Boolean) {
        // Idles the looper every 20 ms while the condition is false; after 10 seconds it stops
        // without failing, so the assertions that follow report any timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun logInRefusesEmptyAndWrongEntriesThenStoresTheCustomer() {
        val activity = Robolectric.buildActivity(screen("LoginActivity")).setup().get()
        val prefs = activity.getSharedPreferences("customerData", Context.MODE_PRIVATE)
        val email = activity.findViewById<EditText>(R.id.username)!!
        val password = activity.findViewById<EditText>(R.id.password)!!
        val login = activity.findViewById<android.view.View>(R.id.login_button)!!

        // With both fields empty the click is refused before any request is made, and an error is
        // set on the email field.
        login.performClick()
        assertNotNull(email.error)

        email.setText("ada@example.com")
        password.setText("wrong")
        login.performClick()
        // A refusal sets no flag to wait on, so the looper simply runs for two seconds before the
        // test checks that nothing was stored.
        val refusedBy = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > refusedBy }
        assertFalse(prefs.getBoolean("isLoggedIn", false))

        password.setText("secret1")
        login.performClick()
        waitFor { prefs.getBoolean("isLoggedIn", false) }
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        assertEquals("Ada Moss", prefs.getString("customerName", null))
        // A successful login hands RESULT_OK back to its caller and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
