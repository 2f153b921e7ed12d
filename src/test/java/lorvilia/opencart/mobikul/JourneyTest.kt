/*
 * Walks the account, cart and checkout screens the way a user reaches them and checks both what
 * the screens show and what the test server then holds. Each screen is built by hand from the
 * intent its parent started: next() and open() take that intent from Robolectric and build the
 * activity it names. Waits go through waitFor, which drains the main looper and fails with a label
 * after ten seconds. A customer is signed in by writing prefs directly in logIn, and fixture state
 * is seeded over plain HTTP with post, so both must run before the screens that read them are
 * built.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The account, cart and checkout jobs walked from the launcher: splash, home, the account tab of
 * the bottom bar, the dashboard's entries, the drawer and the cart menu item, and the screens they
 * open, against the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    /**
     * A JUnit rule, so every test gets a fresh server and a base URL for the app to call.
     */
    @get:Rule val server = ShopServerRule()
    /**
     * Taken once per test instance, and JUnit creates a new instance for every test.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The loading dialog is kept in a static, which the sandbox keeps from earlier tests. */
    @org.junit.Before
    fun noLoadingDialog() {
        // Runs before every test, so no earlier test's dialog object stays in the static.
        lorvilia.opencart.mobikul.dialog.DialogManager.dialog = null
    }

    /**
     * Unlike HomeTest's helper, this one drains the main looper with idle(), which runs work that
     * is already due but does not move the clock forward. It checks after every drain and sleeps
     * 20 ms of real time between rounds so network threads can deliver. Past the ten-second
     * deadline it throws an AssertionError naming what it waited for.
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
     * Lists a view and every descendant in pre-order, groups included, so callers can filter by
     * any view type.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)
    private fun Activity.all() = views(window.decorView)
    /**
     * Exact match on the whole text, shown views only; null when none matches.
     */
    private fun Activity.text(text: String) = all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    /**
     * Substring match on shown TextViews, so partial texts such as amounts or messages still
     * match.
     */
    private fun Activity.shows(part: String) = all().any { it is TextView && it.isShown && it.text.contains(part) }
    /**
     * Item count of the first shown RecyclerView's adapter, or 0 when none is shown or it has no
     * adapter yet.
     */
    private fun Activity.rows() = all().filterIsInstance<RecyclerView>().firstOrNull { it.isShown }?.adapter?.itemCount ?: 0

    /** A tap reaches the nearest clickable view around the one touched. */
    private fun tap(view: View) {
        // Climbs parents until a clickable view is found. If none is clickable the top view
        // reached is clicked anyway.
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /**
     * Signs in without the login screen: the server issues a token for these credentials, and the
     * token and logged-in flag go straight into the customerData prefs. It has to run before
     * dashboard() or any screen that reads those prefs is built.
     */
    private fun logIn(email: String = "ada@example.com", password: String = "secret1") {
        context.getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().customerToken(email, password)).putBoolean("isLoggedIn", true).commit()
    }

    /** Splash to home, then the account tab of the bottom bar. */
    private fun dashboard(): MainActivity {
        // Same path as HomeTest's launch, then the bottom bar entry whose parent holds homeIcon is
        // clicked, and the wait ends once the fragment tagged AccountDashboardFragment has a view.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        waitFor("the home screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor("the home sections") { home.binding?.swipeRefresh?.isRefreshing == false }
        (home.binding!!.bottomNavigation.homeIcon.parent as View).performClick()
        waitFor("the dashboard") { home.supportFragmentManager.findFragmentByTag("AccountDashboardFragment")?.view != null }
        return home
    }

    /**
     * First EditText whose hint equals the given text, shown or not; it fails when none matches.
     */
    private fun Activity.field(hint: String) = all().filterIsInstance<android.widget.EditText>().first { it.hint?.toString() == hint }
    private fun str(id: Int) = context.getString(id)

    /** The screen the activity started last, built and shown. */
    private var started: Intent? = null
    /**
     * Drains the looper, then takes the next started intent, records it in started for later
     * receiveResult calls, and builds and sets up the activity its component names. Only this
     * helper records started; open() does not.
     */
    private fun Activity.next(): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("nothing started from $this")
        started = intent
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the button with this text in the dialog shown last. */
    private fun answer(button: String) {
        // Matching ignores case. The looper is drained before the tap so the dialog exists, and
        // after it so the click's effects have run.
        shadowOf(Looper.getMainLooper()).idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text.toString().equals(button, true) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * False when no dialog has been shown yet; otherwise any TextView in the latest dialog
     * containing the text counts, shown or hidden.
     */
    private fun dialogShows(part: String) = ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.contains(part) } } == true

    /** Clicks a dashboard entry by its text and opens the screen it starts. */
    private fun MainActivity.open(entry: String): Activity {
        // Waits for the entry's label to appear, taps the nearest clickable view around it, and
        // requires that something was started. The intent is not stored in started.
        waitFor(entry) { text(entry) != null }
        tap(text(entry)!!)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("$entry opened nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Opening Create an Account must start CreateAccountActivity. Logging in as the seller fixture
     * through the login form must finish that screen, store the email and an isSeller of "1", and
     * bring the Seller Dashboard and Logout entries onto the dashboard.
     */
    @Test
    fun aGuestLogsInFromTheDashboardAndSeesTheCustomersEntries() {
        val home = dashboard()
        assertEquals("CreateAccountActivity", home.open("Create an Account").javaClass.simpleName)
        val login = home.open("Login")
        login.findViewById<android.widget.EditText>(R.id.username)!!.setText("sol@example.com")
        login.findViewById<android.widget.EditText>(R.id.password)!!.setText("secret2")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        waitFor("the login") { login.isFinishing }
        val prefs = context.getSharedPreferences("customerData", Context.MODE_PRIVATE)
        assertEquals("sol@example.com", prefs.getString("customerEmail", null))
        assertEquals("1", prefs.getString("isSeller", null))
        waitFor("the seller's entries") { home.text("Seller Dashboard") != null && home.text("Logout") != null }
    }

    /**
     * The signed-in fixture customer has two addresses, at least one order and two wishlist
     * products, read through each screen's first shown list.
     */
    @Test
    fun theDashboardsListsShowTheCustomersData() {
        logIn()
        val home = dashboard()
        val book = home.open("Address Book")
        waitFor("the addresses") { book.rows() == 2 }
        val orders = home.open("My Orders")
        waitFor("the orders") { orders.rows() > 0 }
        val wishlist = home.open("My Wishlist")
        waitFor("the wishlist") { wishlist.rows() == 2 }
    }

    /**
     * Two notification ids are marked unread; opening the list must leave only "7", so showing
     * notice 1 marks it read. The rest check each screen's fixture text. The last tap, on the
     * bottom bar's accountIcon, starts NotificationActivity.
     */
    @Test
    fun theDashboardsOtherEntriesShowTheShopsData() {
        logIn()
        val home = dashboard()
        val unread = context.getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_PRIVATE)
        unread.edit().putStringSet("mUnreadNotifications", setOf("1", "7")).commit()
        val notices = home.open("Notifications")
        waitFor("the notification") { notices.shows("Winter sale") }
        assertEquals(setOf("7"), unread.getStringSet("mUnreadNotifications", null))
        val points = home.open("Reward Points")
        waitFor("the points") { points.shows("Review bonus") && points.shows("135") }
        val money = home.open("Transactions")
        waitFor("the transactions") { money.shows("Refund for order #2") }
        val downloads = home.open("Downloads")
        waitFor("the downloads") { downloads.shows("Featherbook drivers") }
        val returns = home.open("Order Returns")
        waitFor("the returns") { returns.rows() == 1 }
        val tabs = home.open("Account Information")
        waitFor("the address tab") { tabs.shows("4 Mill Road") }
        val tabTitles = tabs.all().filterIsInstance<com.google.android.material.tabs.TabLayout>().first()
        assertEquals(listOf("My Addresses", "My Orders", "My Reviews"), (0 until tabTitles.tabCount).map { tabTitles.getTabAt(it)!!.text.toString() })
        tap(home.binding!!.bottomNavigation.accountIcon)
        assertEquals("NotificationActivity", home.next().javaClass.simpleName)
    }

    @Test
    fun theNewsletterChoiceIsSavedWithTheShop() {
        logIn()
        val letter = dashboard().open("Newsletter")
        // The radio buttons start unchecked until the stored choice arrives, so the wait below
        // ends when one of them is checked.
        val yes = letter.all().filterIsInstance<android.widget.RadioButton>()
        waitFor("the newsletter state") { yes.any { it.isChecked } }
        // Checks the button that was not checked; after saving, the server must hold the
        // newsletter flag as true for customer 1.
        yes.first { !it.isChecked }.isChecked = true
        tap(letter.text(context.getString(R.string.save))!!)
        waitFor("the saved choice") { letter.isFinishing }
        assertTrue(server.server().shop.catalog.customers.first { it.customer_id == 1 }.newsletter)
    }

    /**
     * The logout entry asks for confirmation first. Choosing yes must start SplashScreen and
     * remove both the logged-in flag and the stored customer name.
     */
    @Test
    fun logOutClearsTheCustomerAndRestartsFromTheSplash() {
        logIn()
        val home = dashboard()
        tap(home.text("Logout")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text == context.getString(R.string.yes) }.performClick()
        var next: Intent? = null
        waitFor("the splash") { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        assertEquals(SplashScreen::class.java.name, next!!.component!!.className)
        val prefs = context.getSharedPreferences("customerData", Context.MODE_PRIVATE)
        assertTrue(!prefs.getBoolean("isLoggedIn", false) && prefs.getString("customerName", null) == null)
    }

    /**
     * The form is filled once with an email the shop already holds: a dialog refuses it and the
     * app stays logged out. After OK, the same form is filled again with a new email; the screen
     * finishes, the app is logged in, and the stored token's session belongs to the new customer.
     */
    @Test
    fun registeringLogsTheNewCustomerInAndATakenEmailIsRefused() {
        val form = dashboard().open("Create an Account")
        // The spinner's entries come from a reply, so filling waits until one is shown and holds
        // items.
        waitFor("the register form") { form.all().any { it is android.widget.Spinner && it.isShown && (it as android.widget.Spinner).count > 0 } }
        fun fill(email: String) {
            form.field("First name").setText("Bea"); form.field("Last name").setText("Lund")
            form.field(str(R.string.email)).setText(email)
            form.field(str(R.string.telephone)).setText("5550111")
            form.field(str(R.string.password)).setText("pass12")
            form.field(str(R.string.confirm_password)).setText("pass12")
            form.all().filterIsInstance<android.widget.CheckBox>().last { it.isShown }.isChecked = true
            tap(form.all().last { it is TextView && it.isShown && it.text == str(R.string.register) })
        }
        fill("ada@example.com")
        waitFor("the refusal") { dialogShows("already registered") }
        assertTrue(!context.getSharedPreferences("customerData", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false))
        answer(str(R.string.ok))
        fill("bea@example.com")
        waitFor("the new customer") { form.isFinishing }
        val prefs = context.getSharedPreferences("customerData", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        assertEquals("bea@example.com", server.server().shop.customer(server.server().shop.session(prefs.getString("wk_token", null)))!!.email)
    }

    /**
     * Starting from two rows, a new address is saved through the form, and the list is told via
     * receiveResult, as the form's caller would be, which reloads it to three rows. The second
     * edit link changes address 2. The first row's delete only warns that a default address stays.
     * The third row's delete is cancelled once and then confirmed, leaving two addresses and a
     * server message.
     */
    @Test
    fun theAddressBookAddsEditsAndDeletesAfterConfirmation() {
        logIn()
        val ada = server.server().shop.catalog.customers.first { it.customer_id == 1 }
        val book = dashboard().open("Address Book")
        waitFor("the addresses") { book.rows() == 2 }
        tap(book.text(str(R.string.add_new_add))!!)
        val form = book.next()
        waitFor("the address form") { form.findViewById<android.widget.Spinner>(R.id.country)!!.count > 0 }
        for ((id, value) in listOf(R.id.firstname to "Ada", R.id.lastname to "Moss",
                R.id.address_1 to "7 Bell Lane", R.id.city to "Dover", R.id.postcode to "CT16 1AA"))
            form.findViewById<android.widget.EditText>(id)!!.setText(value)
        form.findViewById<View>(R.id.save_address)!!.performClick()
        waitFor("the saved address") { form.isFinishing }
        assertEquals(3, ada.addresses.size)
        // Replays the form's result to the book using the intent recorded by next(), since
        // Robolectric does not deliver results by itself.
        shadowOf(book).receiveResult(started, Activity.RESULT_OK, null)
        waitFor("the new row") { book.rows() == 3 && book.shows("7 Bell Lane") }

        val edits = book.all().filter { it is TextView && it.isShown && it.text == str(R.string.edit) }
        tap(edits[1])
        val edit = book.next()
        waitFor("the address") { edit.findViewById<android.widget.EditText>(R.id.address_1)!!.text.isNotEmpty() }
        edit.findViewById<android.widget.EditText>(R.id.city)!!.setText("Deal")
        edit.findViewById<View>(R.id.save_address)!!.performClick()
        waitFor("the edited address") { edit.isFinishing }
        assertEquals("Deal", ada.addresses.first { it.address_id == 2 }.city)

        val deletes = book.all().filter { it is TextView && it.isShown && it.text == str(R.string.delete) }
        tap(deletes[0])
        assertTrue(dialogShows(str(R.string.warning_you_can_not_delete_your_default_address_)))
        answer(str(R.string.ok))
        tap(deletes[2])
        assertTrue(dialogShows(str(R.string.del_your_address_alert)))
        answer(str(R.string.cancel))
        assertEquals(3, ada.addresses.size)
        tap(deletes[2])
        answer(str(R.string.ok))
        waitFor("the deletion") { ada.addresses.size == 2 }
        waitFor("the shop's message") { dialogShows("deleted") }
        answer(str(R.string.ok))
        // Dismissing the server's message starts AddrBookActivity again.
        assertEquals("AddrBookActivity", book.next().javaClass.simpleName)
    }

    /** The first clickable view inside this one (a row's own click target). */
    private fun clickable(view: View): View = views(view).first { it.isClickable }

    /**
     * The first order opens its details screen with details hidden; opening them shows unit
     * prices, and Reorder fills the session's cart. The return form then refuses an empty first
     * name and a malformed email, each with its field error. A complete form adds one return to
     * the catalog.
     */
    @Test
    fun anOrderShowsItsDetailsOrdersAgainAndAsksForAReturn() {
        logIn()
        val token = context.getSharedPreferences("customerData", Context.MODE_PRIVATE).getString("wk_token", null)
        val orders = dashboard().open("My Orders")
        waitFor("the orders") { orders.rows() > 0 }
        tap(clickable(orders.all().filterIsInstance<RecyclerView>().first { it.isShown }.getChildAt(0)))
        val order = orders.next()
        waitFor("the order's products and totals") { order.all().any { it is TextView && it.text == "Reorder" } && order.shows("Total") }
        val details = order.findViewById<View>(R.id.details_layout)!!
        assertTrue(details.visibility != View.VISIBLE)
        // The toggle's state is shared by every card (a static), so a card may take two taps to open.
        repeat(2) { if (details.visibility != View.VISIBLE) tap(order.text(str(R.string.view_details))!!) }
        assertEquals(View.VISIBLE, details.visibility)
        assertTrue(order.shows(str(R.string.unit_price)))
        tap(order.all().first { it is TextView && it.text == "Reorder" })
        waitFor("the cart") { server.server().shop.session(token).cart.isNotEmpty() }

        tap(order.all().first { it is TextView && it.text == str(R.string.prod_return) })
        val form = order.next()
        val reason = form.all().filterIsInstance<android.widget.Spinner>().first { it.isShown }
        waitFor("the reasons") { reason.count > 0 }
        form.field("First name").setText("")
        tap(form.all().last { it is TextView && it.isShown && it.text == str(R.string.prod_return) })
        assertEquals(str(R.string.fname_is_required), form.field("First name").error.toString())
        form.field("First name").setText("Ada"); form.field("Last name").setText("Moss")
        form.field(str(R.string.email)).setText("ada@")
        tap(form.all().last { it is TextView && it.isShown && it.text == str(R.string.prod_return) })
        assertEquals(str(R.string.enter_valid_email), form.field(str(R.string.email)).error.toString())
        form.field(str(R.string.email)).setText("ada@example.com")
        for ((hint, value) in listOf(str(R.string.telephone) to "5550100", "Order ID" to "1", "Order date" to "2026-09-28",
                "Product" to "Featherbook Pro 13", "Model" to "FB-13", "Quantity" to "1")) form.field(hint).setText(value)
        // The spinner entry at index 3 is expected to be saved as reason id 4, as the last
        // assertion checks.
        reason.setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        val before = server.server().shop.catalog.returns.size
        tap(form.all().last { it is TextView && it.isShown && it.text == str(R.string.prod_return) })
        waitFor("the return") { server.server().shop.catalog.returns.size == before + 1 }
        assertEquals(4, server.server().shop.catalog.returns.last().return_reason_id)
    }

    /**
     * The first shown Button in the returns list opens that return's details, which show its
     * reason and comment.
     */
    @Test
    fun aReturnOpensItsDetails() {
        logIn()
        val returns = dashboard().open("Order Returns")
        waitFor("the returns") { returns.rows() == 1 }
        tap(returns.all().first { it is android.widget.Button && it.isShown })
        val info = returns.next()
        waitFor("the return's details") { info.shows("Faulty, please supply details") }
        assertTrue(info.shows("Please send the laptop back to the shop."))
    }

    /**
     * A guest gets the login message both from the home menu and when MyWishlistActivity is built
     * directly, and OK on the latter starts LoginActivity. Once signed in, the two-row wishlist
     * moves one product to the cart, leaving one row and one cart line, and delete removes the
     * other.
     */
    @Test
    fun theWishlistMovesToTheCartAndRemovesAndGuestsAreSentToLogIn() {
        val guestHome = dashboard()
        shadowOf(guestHome).clickMenuItem(R.id.wishlist)
        assertTrue(dialogShows(str(R.string.guest_wishlist_msg)))
        val guestList = Robolectric.buildActivity(lorvilia.opencart.mobikul.MyWishlistActivity::class.java).setup().get()
        assertTrue(dialogShows(str(R.string.guest_wishlist_msg)))
        answer(str(R.string.ok))
        assertEquals("LoginActivity", guestList.next().javaClass.simpleName)

        logIn()
        // Read after logIn so the token matches the session the cart will be checked in.
        val token = context.getSharedPreferences("customerData", Context.MODE_PRIVATE).getString("wk_token", null)
        val ada = server.server().shop.catalog.customers.first { it.customer_id == 1 }
        val list = dashboard().open("My Wishlist")
        waitFor("the wishlist") { list.rows() == 2 }
        tap(list.all().first { it is TextView && it.isShown && it.text == "Add to Cart" })
        waitFor("the moved product") { ada.wishlist.size == 1 && list.rows() == 1 }
        assertEquals(1, server.server().shop.session(token).cart.size)
        tap(list.all().first { it is TextView && it.isShown && it.text == str(R.string.delete) })
        waitFor("the empty wishlist") { ada.wishlist.isEmpty() && list.shows("Your wish list is empty.") }
    }

    /**
     * One holder is bound to the sale row at position 0 and then to the full-price row at position
     * 1. Its newPrice must match a holder bound only to position 1 in text, text size and paint
     * flags, so the sale styling must not remain after rebinding.
     */
    @Test
    fun aWishlistRowReusedForAProductWithoutASpecialShowsItsPriceAsAFreshRowDoes() {
        val home = dashboard()
        val adapter = lorvilia.opencart.mobikul.adapter.WishlistAdapter(home, arrayListOf(
            lorvilia.opencart.mobikul.data.WishlistItem("40", "On sale", null, "$120.00", "$100.00", "100.0000", "In Stock", false, "#FFFFFF", false, "M1"),
            lorvilia.opencart.mobikul.data.WishlistItem("41", "Full price", null, "$80.00", null, null, "In Stock", false, "#FFFFFF", false, "M2")))
        val parent = android.widget.FrameLayout(home)
        val reused = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }
        val fresh = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        val (was, is_) = listOf(reused, fresh).map { it.wishlistBinding.newPrice }
        assertEquals(listOf(is_.text.toString(), is_.textSize, is_.paintFlags), listOf(was.text.toString(), was.textSize, was.paintFlags))
    }

    /**
     * The storage permission is granted so the download is not held up by a permission request.
     * Confirming the dialog must hand exactly one request to the DownloadManager, with a URI on
     * the test server.
     */
    @Test
    fun downloadsHandTheFileToTheDownloadManager() {
        logIn()
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = dashboard().open("Downloads")
        waitFor("the downloads") { downloads.shows("Featherbook drivers") }
        // Picks the first shown clickable view, other than the list itself, whose parent also
        // holds the drivers title, so the tap lands on that row's own control.
        tap(downloads.all().first { it.isShown && it.isClickable && views(it.parent as View).any { v -> v is TextView && v.text == "Featherbook drivers" } && it !is android.widget.AbsListView })
        assertTrue(dialogShows(str(R.string.do_you_want_download)))
        answer(context.getString(android.R.string.ok))
        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
        assertEquals(1, manager.requestCount)
        assertTrue(shadowOf(manager.getRequest(0)).uri.toString().startsWith(server.url()))
    }

    /**
     * A brand-new server session is stored with the logged-in flag, so the app believes it is
     * signed in while the session has no customer, and the screen must show the server's message.
     */
    @Test
    fun downloadsShowTheServersMessageWhenTheSessionHasNoCustomer() {
        context.getSharedPreferences("customerData", Context.MODE_PRIVATE).edit()
            .putString("wk_token", server.server().shop.newSession().token).putBoolean("isLoggedIn", true).commit()
        val downloads = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        waitFor("the server's message") { downloads.shows("Please log in to your account.") }
    }

    /**
     * Ten extra orders for customer 1 make 13 in all, since the last page ends at 13 rows. The
     * first page shows 10, scrolling to the end loads the other 3, and a second scroll must not
     * add rows.
     */
    @Test
    fun myOrdersStopPagingAtTheLastOrder() {
        logIn()
        val shop = server.server().shop.catalog
        // n % 9 + 1 keeps the day a single digit from 1 to 9 after the literal zero; n = 9 wraps
        // back to 1.
        repeat(10) { n -> shop.orders.add(stubs.shop.Shop.Order().apply { order_id = 100 + n; customer_id = 1; date_added = "2026-12-0${n % 9 + 1}"; status = "Pending"
            products.add(stubs.shop.Shop.OrderProduct().apply { product_id = 30; quantity = 1 }) }) }
        val orders = Robolectric.buildActivity(lorvilia.opencart.mobikul.activity.MyOrders::class.java).setup().get()
        waitFor("the first page") { orders.rows() == 10 }
        val list = orders.all().filterIsInstance<RecyclerView>().first { it.isShown }
        list.scrollBy(0, 100_000)
        waitFor("the last page") { orders.rows() == 13 }
        list.scrollBy(0, 100_000)
        // Real time is given for any extra page request to come back before the rows are counted
        // again.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, orders.rows())
    }

    /**
     * The page request made while the base URL points away from the server fails. After the URL is
     * restored, scrolling up by one pixel and back down fires the scroll listener again, and the
     * third page must still load.
     */
    @Test
    fun myOrdersLoadTheNextPageAgainAfterItFailed() {
        logIn()
        val shop = server.server().shop.catalog
        repeat(10) { n -> shop.orders.add(stubs.shop.Shop.Order().apply { order_id = 100 + n; customer_id = 1; date_added = "2026-12-0${n % 9 + 1}"; status = "Pending"
            products.add(stubs.shop.Shop.OrderProduct().apply { product_id = 30; quantity = 1 }) }) }
        val orders = Robolectric.buildActivity(lorvilia.opencart.mobikul.activity.MyOrders::class.java).setup().get()
        waitFor("the first page") { orders.rows() == 10 }
        val list = orders.all().filterIsInstance<RecyclerView>().first { it.isShown }
        lorvilia.opencart.mobikul.networkManager.RetrofitClient.baseUrl = "http://127.0.0.1:1/" // the network drops
        list.scrollBy(0, 100_000)
        // Waits for the rule's pending replies to settle, so the failed request has finished
        // before the address is restored.
        server.awaitReplies()
        lorvilia.opencart.mobikul.networkManager.RetrofitClient.baseUrl = server.url() // and is back
        list.scrollBy(0, -1)
        list.scrollBy(0, 100_000)
        waitFor("the next page") { orders.rows() == 13 }
    }

    /**
     * The footer page is found by its title anywhere in the home screen's views, and its WebView
     * must receive the page body through loadData.
     */
    @Test
    fun informationPagesOpenFromTheDrawer() {
        val home = dashboard()
        waitFor("the footer pages") { home.all().any { it is TextView && it.text == "Delivery Information" } }
        tap(home.all().first { it is TextView && it.text == "Delivery Information" })
        val page = home.next()
        val web = page.all().filterIsInstance<android.webkit.WebView>().first()
        waitFor("the page") { shadowOf(web).lastLoadData?.data?.contains("Orders leave within two working days.") == true }
    }

    /**
     * The become-a-seller entry opens a dialog form. Its first EditText takes the shop name and
     * the one hinted description takes the text; the last view titled become-a-seller submits. The
     * server must then hold the shop name for customer 1, and the dialog must close.
     */
    @Test
    fun becomeASellerFromTheDrawer() {
        logIn()
        val home = dashboard()
        tap(home.all().first { it is TextView && it.text == str(R.string.become_a_seller) })
        shadowOf(Looper.getMainLooper()).idle()
        val form = views(ShadowDialog.getLatestDialog().window!!.decorView)
        form.filterIsInstance<android.widget.EditText>().first().setText("Moss Gadgets")
        form.filterIsInstance<android.widget.EditText>().first { it.hint == str(R.string.description) }.setText("Second-hand laptops")
        form.last { it is TextView && it.text == str(R.string.become_a_seller) }.performClick()
        waitFor("the seller") { server.server().shop.catalog.customers.first { it.customer_id == 1 }.seller_shop == "Moss Gadgets" }
        waitFor("the closed form") { !ShadowDialog.getLatestDialog().isShowing }
    }

    /**
     * Calls the shop's REST route directly over HTTP with the stored token as a form field,
     * outside the app, and parses the JSON reply. Tests use it to seed or read the cart on the
     * same session the app will use. The form string is sent unencoded, as given.
     */
    private fun post(route: String, form: String): com.google.gson.JsonObject {
        val token = context.getSharedPreferences("customerData", Context.MODE_PRIVATE).getString("wk_token", null)
        val c = java.net.URL(server.url() + "?route=api/wkrestapi/" + route).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("wk_token=$token&$form".toByteArray()) }
        return com.google.gson.JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /**
     * Every child of the first shown list is expected to carry a CartItemBinding; the row returned
     * is the first with a TextView showing exactly this name.
     */
    private fun Activity.cartRow(name: String) = all().filterIsInstance<RecyclerView>().first { it.isShown }.let { list ->
        (0 until list.childCount).map { androidx.databinding.DataBindingUtil.getBinding<lorvilia.opencart.mobikul.databinding.CartItemBinding>(list.getChildAt(it))!! }
            .first { row -> views(row.root).any { v -> v is TextView && v.text == name } }
    }

    /**
     * Two products are put in the cart over HTTP before the cart screen is opened from the home
     * menu. An unknown coupon is refused in a dialog; a valid coupon and a gift voucher each add a
     * totals line. Tapping one row's totalText moves that product to the wishlist, and tapping the
     * other row's title removes it, leaving an empty cart.
     */
    @Test
    fun theCartFromTheHomeMenuTakesACouponAndAVoucherRemovesAndMovesToTheWishlist() {
        logIn()
        val ada = server.server().shop.catalog.customers.first { it.customer_id == 1 }
        post("cart/addToCart", "product_id=30&quantity=1")
        post("cart/addToCart", "product_id=31&quantity=1")
        val home = dashboard()
        shadowOf(home).clickMenuItem(R.id.action_cart)
        val cart = home.next()
        waitFor("the cart") { cart.shows("Lumen Shot 5D") }
        cart.field(str(R.string.coupon_code)).setText("0000")
        tap(cart.text(str(R.string.apply_coupon))!!)
        waitFor("the refusal") { dialogShows("Coupon is either invalid") }
        answer(str(R.string.ok))
        cart.field(str(R.string.coupon_code)).setText("2222")
        tap(cart.text(str(R.string.apply_coupon))!!)
        waitFor("the coupon line") { cart.shows("Coupon (2222)") }
        cart.field(str(R.string.voucher_code)).setText("GIFT25")
        tap(cart.text(str(R.string.apply_voucher))!!)
        // With the coupon's 10 percent off 160.00, which is 16.00, and the 25.00 voucher, the
        // total becomes 160 − 16 − 25 = 119.00.
        waitFor("the voucher line") { cart.shows("Gift Voucher (GIFT25)") }
        assertTrue(cart.shows("$-25.00") && cart.shows("$119.00")) // $160.00 less 10% and the voucher
        val other = server.server().shop.product(31).name
        cart.cartRow("Lumen Shot 5D").totalText.performClick()
        waitFor("the moved line") { !cart.shows("Lumen Shot 5D") && 30 in ada.wishlist }
        cart.cartRow(other).title.performClick()
        waitFor("the empty cart") { cart.shows("Your shopping cart is empty!") }
        assertEquals(0, post("cart/viewCart", "").get("total").asInt)
        tap(cart.text(str(R.string.continue_shopping))!!)
        assertTrue(cart.isFinishing)
    }

    /**
     * The cart is filled while the app is a guest. Choosing to log in at checkout starts the login
     * screen, whose own result is replayed to checkout. Checkout then starts itself again, shows
     * the customer's address, and the cart still holds its one product.
     */
    @Test
    fun aGuestLogsInAtCheckoutAndGoesOnAsTheCustomer() {
        val home = dashboard()
        post("cart/addToCart", "product_id=31&quantity=1")
        shadowOf(home).clickMenuItem(R.id.action_cart)
        val cart = home.next()
        waitFor("the cart") { cart.text(str(R.string.proceed_to_checkout)) != null }
        tap(cart.text(str(R.string.proceed_to_checkout))!!)
        val checkout = cart.next()
        waitFor("the choice") { checkout.text(str(R.string.checkout_as_guest)) != null }
        tap(checkout.text(str(R.string.login_to_checkout))!!)
        val login = checkout.next()
        login.findViewById<android.widget.EditText>(R.id.username)!!.setText("ada@example.com")
        login.findViewById<android.widget.EditText>(R.id.password)!!.setText("secret1")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        waitFor("the login") { login.isFinishing }
        // started holds the login intent recorded by checkout.next(), so the reply is matched to
        // that request.
        shadowOf(checkout).receiveResult(started, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val again = checkout.next()
        waitFor("the customer's addresses") { again.shows("4 Mill Road") }
        assertEquals(1, post("cart/viewCart", "").getAsJsonArray("products").size())
    }

    /** The checkout screen taken to its summary: the default address, Flat Rate, Cash On Delivery. */
    private fun checkoutSummary(): Activity {
        // The same four steps are walked as a user would: continue on the default address, pick
        // Flat Rate, pick Cash On Delivery and tick the last shown check box, then continue to the
        // summary, waiting for each step's reply before acting.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        waitFor("the addresses") { checkout.shows("4 Mill Road") }
        tap(checkout.text(str(R.string.continue2))!!)
        waitFor("the shipping methods") { checkout.text("Flat Rate") != null }
        (checkout.text("Flat Rate") as android.widget.RadioButton).isChecked = true
        tap(checkout.text(str(R.string.continue2))!!)
        waitFor("the payment methods") { checkout.text("Cash On Delivery") != null }
        (checkout.text("Cash On Delivery") as android.widget.RadioButton).isChecked = true
        checkout.all().filterIsInstance<android.widget.CheckBox>().last { it.isShown }.isChecked = true
        tap(checkout.text(str(R.string.continue2))!!)
        waitFor("the summary") { checkout.text(str(R.string.confirm_order)) != null }
        return checkout
    }

    /** The summary's order placed, then My Orders from the dashboard and the newest order's details. */
    private fun placeAndOpenOrder(checkout: Activity): Pair<Activity, Activity> {
        // peekNextStartedActivity leaves the intent queued, so a caller can still take it. The
        // orders list comes from a second, fresh dashboard, and the newest order is taken to be
        // the list's first row.
        tap(checkout.text(str(R.string.confirm_order))!!)
        waitFor("the order placed screen") { shadowOf(checkout).peekNextStartedActivity() != null }
        val orders = dashboard().open("My Orders")
        waitFor("the orders") { orders.rows() > 0 }
        tap(clickable(orders.all().filterIsInstance<RecyclerView>().first { it.isShown }.getChildAt(0)))
        return orders to orders.next()
    }

    /**
     * Confirm is tapped twice in a row, yet the catalog must gain exactly one order, holding the
     * quantity of 2. The success screen must show, the stored cart count must read "0", and the
     * server cart must be empty.
     */
    @Test
    fun anOrderIsPlacedOnceAndTheBadgeResets() {
        logIn()
        post("cart/addToCart", "product_id=31&quantity=2")
        val orders = server.server().shop.catalog.orders
        val before = orders.size
        val checkout = checkoutSummary()
        val confirm = checkout.text(str(R.string.confirm_order))!!
        tap(confirm); tap(confirm)
        waitFor("the order placed screen") { shadowOf(checkout).peekNextStartedActivity() != null }
        val placed = checkout.next()
        // Real time and a looper drain give a reply to the second tap time to arrive before the
        // orders are counted.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, orders.size)
        assertEquals(2, orders.last().products[0].quantity)
        assertTrue(placed.shows("Your order has been placed!"))
        assertEquals("0", context.getSharedPreferences("customerData", Context.MODE_PRIVATE).getString("cartItems", null))
        assertEquals(0, post("cart/viewCart", "").get("total").asInt)
    }

    /**
     * Part of the product's price is paid with 60 reward points. The same 45.40 total and reward
     * line shown on the summary must appear in My Orders and on the order's details screen, which
     * also names Flat Rate.
     */
    @Test
    fun myOrdersAndTheOrdersDetailsShowTheTotalsItsConfirmStepShowed() {
        logIn()
        post("cart/addToCart", "product_id=40&quantity=1") // $101.00, or 100 points
        post("cart/applyReward", "reward=60")
        val checkout = checkoutSummary()
        assertTrue(checkout.shows("Reward Points (60)") && checkout.shows("$45.40"))
        val (orders, order) = placeAndOpenOrder(checkout)
        assertTrue(orders.shows("$45.40"))
        waitFor("the order's totals") { order.shows("Reward Points (60)") }
        assertTrue(order.shows("Flat Rate") && order.shows("$45.40"))
    }

    /**
     * An ordered product with one chosen option must appear once, with one Reorder and one return
     * button. Its option shows inside the details, and its picture is drawn from the server image.
     */
    @Test
    fun eachOrderedProductShowsOnceWithItsPictureOptionsReorderAndReturn() {
        logIn()
        post("cart/addToCart", "product_id=28&quantity=1&option[1]=12") // Colour: Red
        val order = placeAndOpenOrder(checkoutSummary()).second
        waitFor("the order's products") { order.shows("Halcyon Phone X") }
        val shown = { text: String -> order.all().count { it is TextView && it.isShown && it.text == text } }
        assertEquals(listOf(1, 1, 1), listOf("Halcyon Phone X", "Reorder", str(R.string.prod_return)).map(shown))
        tap(order.text(str(R.string.view_details))!!)
        if (!order.shows("Red")) tap(order.text(str(R.string.view_details))!!) // the toggle's state is shared by every card
        assertTrue(order.shows("Red"))
        // The product picture is the one ImageView whose grandparent is a CardView; single() fails
        // if there are none or several.
        val picture = order.all().filterIsInstance<android.widget.ImageView>().single { it.parent.parent is androidx.cardview.widget.CardView }
        // the stand-in's 64-px picture (not the 48-px placeholder) drawn at half the screen's width, 160 px
        waitFor("the picture") { (picture.drawable?.current as? com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable)?.bitmap?.let { shadowOf(it).description.contains("scale=2.5") } == true }
    }

    /**
     * A new default address is saved from checkout's address step. The form's result is replayed
     * to checkout, which finishes and starts itself again. The new checkout lists the new address
     * and can go on to the shipping methods.
     */
    @Test
    fun aNewAddressAddedAtCheckoutComesBackToTheAddressStep() {
        logIn()
        post("cart/addToCart", "product_id=31&quantity=1")
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        waitFor("the addresses") { checkout.shows("4 Mill Road") }
        tap(checkout.text(str(R.string.add_new_address))!!)
        val form = checkout.next()
        waitFor("the address form") { form.findViewById<android.widget.Spinner>(R.id.country)!!.count > 0 }
        for ((id, value) in listOf(R.id.firstname to "Ada", R.id.lastname to "Moss",
                R.id.address_1 to "7 Bell Lane", R.id.city to "Dover", R.id.postcode to "CT16 1AA"))
            form.findViewById<android.widget.EditText>(id)!!.setText(value)
        form.findViewById<android.widget.CheckBox>(R.id.default_address)!!.isChecked = true
        form.findViewById<View>(R.id.save_address)!!.performClick()
        waitFor("the saved address") { form.isFinishing }
        shadowOf(checkout).receiveResult(started, Activity.RESULT_OK, null)
        assertTrue(checkout.isFinishing)
        val again = checkout.next()
        waitFor("the new address") { again.shows("7 Bell Lane") }
        tap(again.text(str(R.string.continue2))!!)
        waitFor("the shipping methods") { again.text("Flat Rate") != null }
    }

    /**
     * Choosing the online payment method instead of cash must start PaymentWebViewActivity, with a
     * long_url extra that points at the server's gateway page for the new order.
     */
    @Test
    fun aGatewayPaymentOpensTheGatewayPage() {
        logIn()
        post("cart/addToCart", "product_id=31&quantity=1")
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        waitFor("the addresses") { checkout.shows("4 Mill Road") }
        tap(checkout.text(str(R.string.continue2))!!)
        waitFor("the shipping methods") { checkout.text("Flat Rate") != null }
        (checkout.text("Flat Rate") as android.widget.RadioButton).isChecked = true
        tap(checkout.text(str(R.string.continue2))!!)
        // The payment label is matched exactly as the server names the method.
        waitFor("the payment methods") { checkout.text("senangPay (online payment)") != null }
        (checkout.text("senangPay (online payment)") as android.widget.RadioButton).isChecked = true
        checkout.all().filterIsInstance<android.widget.CheckBox>().last { it.isShown }.isChecked = true
        tap(checkout.text(str(R.string.continue2))!!)
        waitFor("the summary") { checkout.text(str(R.string.confirm_order)) != null }
        tap(checkout.text(str(R.string.confirm_order))!!)
        val page = checkout.next()
        assertEquals("PaymentWebViewActivity", page.javaClass.simpleName)
        assertTrue(started!!.getStringExtra("long_url")!!.startsWith(server.url() + "payment/gateway?order_id="))
    }

    /**
     * Without the customer prefs, building either account screen directly must start LoginActivity
     * right away.
     */
    @Test
    fun guestsAreSentToLogInFromTheAccountScreens() {
        for (screen in listOf(AddrBookActivity::class.java, MyDownloadsActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertEquals("LoginActivity", activity.next().javaClass.simpleName)
        }
    }
}
