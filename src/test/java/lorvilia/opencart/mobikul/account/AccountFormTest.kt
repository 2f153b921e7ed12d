/*
 * Drives the account screens through Robolectric, starting from the splash screen and tapping real
 * views, while ShopServerRule supplies a shop server whose customers and enquiries the tests read
 * back directly. Replies from the server arrive asynchronously, so helpers pump the main looper
 * until a condition holds. Other helpers find views by walking the decor view tree and click the
 * nearest clickable ancestor. The account tests store a server-issued token and the logged-in flag
 * in the customerData preferences before the home screen is built. Each test then follows the
 * started intent to the next screen and checks both the form's inline errors and the server's
 * stored state.
 */
package lorvilia.opencart.mobikul.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import lorvilia.opencart.mobikul.LoginActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The account form (edit account information, change password) from the account dashboard and
 * the contact page from the drawer, walked from the launcher against the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormTest {
    /**
     * The rule provides a server for each test; server() exposes its shop, whose catalogue and
     * enquiries the assertions inspect without going through the app.
     */
    @get:Rule val server = ShopServerRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the preferences afresh; tests write the token and flags here
     * before screens start and read the saved name and email back.
     */
    private val prefs get() = context.getSharedPreferences("customerData", Context.MODE_PRIVATE)
    /**
     * Looks the customer up again on every call, so assertions made after a save see the shop's
     * current record; first throws if no customer has id 1.
     */
    private fun ada() = server.server().shop.catalog.customers.first { it.customer_id == 1 }

    /** The loading dialog is kept in a static, which the sandbox keeps from earlier tests. */
    @Before fun noLoadingDialog() { lorvilia.opencart.mobikul.dialog.DialogManager.dialog = null }

    /**
     * Idles the main looper before every check so that posted callbacks, including replies handed
     * back to the UI thread, get run; it polls every 20 ms and fails with the given description
     * after 10 seconds.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first list of a view and all its descendants, root first; a view that is not a group
     * yields just itself.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)
    /**
     * Only shown text views match, so labels on hidden views are ignored; the result is null when
     * no shown view has exactly this text.
     */
    private fun Activity.text(text: String) = views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    /**
     * Matches the edit text whose hint equals the string resource; first throws when the screen
     * has none, so each lookup also asserts the field exists.
     */
    private fun Activity.field(hint: Int) = views(window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == context.getString(hint) }
    private fun Activity.field(hint: String) = views(window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == hint }
    /**
     * Labels often sit inside a clickable row, so the click climbs through parents until it finds
     * a clickable view; if none is clickable, performClick runs on the topmost view reached; the
     * looper is then idled so the click's posted work runs.
     */
    private fun tap(view: View) {
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the activity started last, built and shown. */
    private fun Activity.next(): Activity {
        // nextStartedActivity removes the recorded intent from the queue, so two calls to next
        // need two started screens.
        val intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("nothing started from $this")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Splash to home. */
    private fun home(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        // The splash starts the home screen asynchronously; the intent is captured inside the
        // check because reading nextStartedActivity consumes it.
        waitFor("the home screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Home counts as ready once its swipe refresh stops; while the binding is null the
        // comparison is false and the wait continues.
        waitFor("the home sections") { home.binding?.swipeRefresh?.isRefreshing == false }
        return home
    }

    /** Ada logged in, home, the account tab of the bottom bar, then the dashboard entry. */
    private fun dashboardEntry(entry: String): Activity {
        // Stores a token the server issues for the customer's credentials plus the logged-in flag,
        // so the app starts logged in; commit writes synchronously before any activity reads it.
        prefs.edit().putString("wk_token", server.server().customerToken("ada@example.com", "secret1")).putBoolean("isLoggedIn", true).commit()
        val home = home()
        (home.binding!!.bottomNavigation.homeIcon.parent as View).performClick()
        // The dashboard entries appear only after the account tab has loaded; the tap then lands
        // on the entry and the screen it starts is built.
        waitFor(entry) { home.text(entry) != null }
        tap(home.text(entry)!!)
        return home.next()
    }

    @Test
    fun editAccountInformationChangesTheShopsCustomerAndTheStoredName() {
        val form = dashboardEntry("Edit Account")
        // The form fills from the server asynchronously; waiting for the first name proves the
        // load finished before any field is edited.
        waitFor("the customer's details") { form.field(R.string.accinfofirstnameTitle).text.toString() == "Ada" }
        // An address with no domain suffix is expected to be refused locally, with the error on
        // the email field and the form still open.
        form.field(R.string.accinfoemailTitle).setText("ada@example")
        tap(form.text(context.getString(R.string.save))!!)
        assertEquals(context.getString(R.string.enter_valid_email), form.field(R.string.accinfoemailTitle).error)
        assertFalse(form.isFinishing)

        form.field(R.string.accinfofirstnameTitle).setText("Adele")
        form.field(R.string.accinfoemailTitle).setText("adele@example.com")
        form.field(R.string.fax).setText("555 0199")
        tap(form.text(context.getString(R.string.save))!!)
        // The form finishing is taken as the sign that the save round trip has completed.
        waitFor("the saved details") { form.isFinishing }
        // The last name was never edited, so it must survive unchanged while the other three
        // fields take the new values.
        assertEquals(listOf("Adele", "Moss", "adele@example.com", "555 0199"), ada().let { listOf(it.firstname, it.lastname, it.email, it.fax) })
        // The stored display name joins the new first name and the unchanged last name with a
        // single space.
        assertEquals("Adele Moss", prefs.getString("customerName", null))
        assertEquals("adele@example.com", prefs.getString("customerEmail", null))
    }

    @Test
    fun changePasswordRefusesAMismatchThenTheNewOneLogsIn() {
        val form = dashboardEntry("Change Password")
        form.field(R.string.your_password).setText("secret1")
        form.field(R.string.new_password).setText("newpass")
        // The confirmation differs from the new password by its last character, which must raise
        // the mismatch error on the confirmation field.
        form.field(R.string.confirm_password).setText("newpas")
        tap(form.text(context.getString(R.string.save))!!)
        assertEquals(context.getString(R.string.password_shud_match), form.field(R.string.confirm_password).error)
        // With a three-character new password the length error is expected on the new-password
        // field, even though the confirmation still differs.
        form.field(R.string.new_password).setText("abc")
        tap(form.text(context.getString(R.string.save))!!)
        assertEquals(context.getString(R.string.new_password_length_check), form.field(R.string.new_password).error)
        // Neither local refusal may reach the server, so the stored password is still the old one.
        assertEquals("secret1", ada().password)

        // Matching new entries with a wrong current password pass the local checks; the refusal
        // comes from the server and is shown in a dialog.
        form.field(R.string.your_password).setText("wrong1")
        form.field(R.string.new_password).setText("newpass")
        form.field(R.string.confirm_password).setText("newpass")
        tap(form.text(context.getString(R.string.save))!!)
        waitFor("the shop's refusal") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.contains("current password is incorrect") } } == true }
        form.field(R.string.your_password).setText("secret1")
        tap(form.text(context.getString(R.string.save))!!)
        waitFor("the new password") { form.isFinishing }
        assertEquals("newpass", ada().password)

        // Clearing the preferences logs the app out, so the login screen starts fresh and its
        // outcome can be read from the flag it sets.
        prefs.edit().clear().commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username)!!.setText("ada@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("secret1")
        tap(login.findViewById(R.id.login_button)!!)
        // The old password must now be refused by the server, leaving the logged-in flag unset.
        waitFor("the refusal of the old password") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.contains("No match") } } == true }
        assertFalse(prefs.getBoolean("isLoggedIn", false))
        login.findViewById<EditText>(R.id.password)!!.setText("newpass")
        tap(login.findViewById(R.id.login_button)!!)
        waitFor("the login") { prefs.getBoolean("isLoggedIn", false) }
        assertEquals("Ada Moss", prefs.getString("customerName", null))
    }

    @Test
    fun contactUsFromTheDrawerRefusesAnEmptyEnquiryAndSendsAValidOne() {
        val home = home()
        // Opened without animation so the drawer's entries are shown at once.
        home.binding!!.drawerLayout.openDrawer(android.view.Gravity.START, false)
        waitFor("the drawer's contact entry") { home.text(context.getString(R.string.contact_us)) != null }
        tap(home.text(context.getString(R.string.contact_us))!!)
        val contact = home.next()
        // The contact screen counts as ready once the store's address text from the server has
        // appeared.
        waitFor("the store") { views(contact.window.decorView).any { it is TextView && it.text.contains("12 Harbour Lane") } }
        // The name and enquiry fields are matched by literal hints, not resources, hence the
        // String overload.
        contact.field("Name").setText("Bea Lund")
        contact.field(R.string.email).setText("bea@example.com")
        tap(contact.text("Send")!!)
        // With the enquiry left empty, the screen shows a toast and sends nothing, which the empty
        // enquiries list confirms.
        assertEquals(context.getString(R.string.valid_contact_us_enquiry), ShadowToast.getTextOfLatestToast())
        assertTrue(server.server().shop.enquiries.isEmpty())

        contact.field("Enquiry").setText("Do you ship to the islands?")
        tap(contact.text("Send")!!)
        // Polls the server's enquiry list, since sending completes asynchronously.
        waitFor("the enquiry") { server.server().shop.enquiries.size == 1 }
        val sent = server.server().shop.enquiries[0]
        assertEquals(listOf("Bea Lund", "bea@example.com", "Do you ship to the islands?"), listOf(sent.name, sent.email, sent.enquiry))
    }
}
