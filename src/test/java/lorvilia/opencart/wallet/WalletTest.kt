/*
 * Drives the wallet screens and the checkout's payment step under Robolectric against the shop
 * server that ShopServerRule starts for each test, and checks both what the app shows (toasts,
 * dialogs, list rows, started intents) and the server's own state (cart, balances, payees, orders,
 * mail). Before each test, customer 1 is logged in through shared preferences, so the app's
 * requests carry that session's token. Replies arrive on OkHttp threads and reach the views
 * through the main looper, so every read of the screen goes through settle, which idles the looper
 * and polls until a value appears.
 */
package lorvilia.opencart.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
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
import lorvilia.opencart.wallet.bankdetails.view.ActivityBankDetails
import lorvilia.opencart.wallet.mywalletsys.view.ActivityWalletSystem
import lorvilia.opencart.wallet.transferWalletMoney.view.ActivityTransferWalletMoney
import stubs.shop.Shop

/**
 * The wallet's jobs, from the account dashboard's wallet rows, the screens they open and the
 * checkout's payment step, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var session: Shop.Session
    /**
     * This is a getter, not a stored value, because server() only returns the server once the
     * rule's before has started it, and each test gets a new server.
     */
    private val shop get() = server.server().shop
    private val ada get() = shop.customerByEmail("ada@example.com")
    private val sol get() = shop.customerByEmail("sol@example.com")

    /** Ada (customer 1, balance $40.00) logged in, stored as the log-in screen stores a customer; Sol, a second customer. */
    @Before
    fun login() {
        // A new session on the shop, bound to customer 1, so any request carrying its token acts
        // for that customer.
        session = shop.newSession()
        session.customerId = 1
        // commit writes synchronously, so the logged-in flag, customer id and token are stored
        // before any activity launched by the test reads them.
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
            .putBoolean(AppKeys.isLoggedInKey, true).putString(AppKeys.customerIdKey, "1")
            .putString(AppKeys.tokenKey, session.token).commit()
    }

    /**
     * Adds customer 2 as payee 7 straight into ada's server state, skipping the add-payee screen
     * and its OTP.
     */
    private fun solAsPayee() = ada.payees.add(Shop.Payee().apply { wallet_payee_id = 7; customer_id = 2; date_added = "2026-12-01" })

    /**
     * The name is relative to lorvilia.opencart.wallet, e.g.
     * "mywalletsys.view.ActivityWalletSystem". A given intent, such as one captured from
     * nextStartedActivity, is used unchanged so its extras reach the screen; setup() takes the
     * activity through create, start and resume.
     */
    private fun launch(name: String, intent: Intent? = null): Activity {
        val type = Class.forName("lorvilia.opencart.wallet.$name")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(type as Class<Activity>, intent ?: Intent(context, type)).setup().get()
    }

    /**
     * The non-null assertion makes a missing view fail at the lookup rather than at a later use.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Polls up to 200 times, 20 ms apart, so a little over 4 seconds in all. Idling the main
     * looper only runs work that has already been posted, so the sleep gives network threads time
     * to post their replies. A null from until means keep waiting; on timeout it throws "no
     * reply".
     */
    private fun <T> settle(until: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * Depth-first, in child order; EditTexts and Buttons count because they are TextViews, and
     * views that hold no text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * A RecyclerView under Robolectric binds no rows until it is measured and laid out, so it is
     * given a very tall frame here. That way every item becomes a child, and each row yields its
     * texts in view order.
     */
    private fun rows(list: RecyclerView): List<List<String>> {
        list.measure(0, 0); list.layout(0, 0, 1080, 100000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** Fills the account fields, saves, and checks that the screen closes with the request code. */
    private fun saveTheBankForm(bank: Activity) {
        // The bank name is not filled here, so callers must have it set already, either from the
        // server or by hand.
        bank.find<EditText>(ViewIds.bank_account_name).setText("Ada Moss")
        bank.find<EditText>(ViewIds.bank_account_number).setText("12345678")
        bank.find<EditText>(ViewIds.bank_swift).setText("FBKGB22")
        bank.find<View>(ViewIds.bank_save).performClick()
        assertEquals("Your bank details have been saved.", toast())
        assertTrue(bank.isFinishing)
        // The screen returns AppKeys.requestCode as its result code, and that is what is checked
        // here.
        assertEquals(AppKeys.requestCode, shadowOf(bank).resultCode)
    }

    /**
     * Waits for any toast and then resets, so the next call waits for a new toast instead of
     * reading this one again.
     */
    private fun toast(): String = settle { ShadowToast.getTextOfLatestToast()?.toString() }.also { ShadowToast.reset() }

    /**
     * A dialog counts only while it is showing and holds the given view, so an older dialog that
     * is still the latest is not mistaken for the next one, such as the payee form for the OTP
     * dialog.
     */
    private fun dialog(id: Int): Dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

    private fun type(dialog: Dialog, id: Int, text: String) = dialog.find<EditText>(id).setText(text)

    /** The OTP in the latest mail the shop sent to the customer. */
    private fun mailedOtp() = Regex("\\d{6}").find(shop.mail.last { it.to == "ada@example.com" }.body)!!.value

    @Test
    fun balanceAndHistoryShowTheCustomersWallet() {
        val activity = launch("mywalletsys.view.ActivityWalletSystem")
        val balance = activity.find<TextView>(ViewIds.wallet_balance)
        // The balance text stays empty until the wallet reply has been applied.
        settle { balance.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("$40.00", balance.text.toString())
        val pager = activity.find<ViewPager>(ViewIds.pager)
        val credits = settle { (pager.getChildAt(0) as? RecyclerView)?.takeIf { it.adapter != null } }
        // One credit of $60.00 and one debit of $20.00 give the $40.00 balance: 60 − 20 = 40.
        assertEquals("$60.00", rows(credits).single()[0])
        pager.currentItem = 1
        // The test does not rely on a child index for the second page. It takes whichever list in
        // the pager is not the credits list and has an adapter.
        val debits = settle { (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }.firstOrNull { it !== credits && it.adapter != null } }
        // Only the amount and the description are compared; a row may hold more texts.
        assertEquals(listOf("$20.00", "Paid towards order #3"), rows(debits).single().take(2))
    }

    @Test
    fun addMoneyPutsTheAmountInTheCartWithinTheLimits() {
        val activity = launch("mywalletsys.view.ActivityWalletSystem")
        settle { activity.find<TextView>(ViewIds.wallet_balance).text.takeIf { it.isNotEmpty() } }
        val amount = activity.find<EditText>(ViewIds.wallet_amount)
        activity.find<View>(ViewIds.add_money).performClick()
        assertEquals("You can add between $1.00 and $1,000.00 at a time.", toast()) // blank: the limits, no call
        amount.setText("5000")
        activity.find<View>(ViewIds.add_money).performClick()
        // The shop, not the screen, rejects 5000, and the empty cart shows that nothing was added.
        assertEquals("Enter an amount between $1.00 and $1,000.00.", toast()) // refused by the shop
        assertTrue(session.cart.isEmpty())
        amount.setText("50")
        activity.find<View>(ViewIds.add_money).performClick()
        assertEquals("Success: $50.00 of wallet money is in your cart.", toast())
        val line = session.cart.single()
        assertEquals(Shop.WALLET_CREDIT_ID, line.productId)
        assertEquals(50.0, line.price!!, 0.0)
        // The cart screen is started only after the reply, so the test waits for it.
        assertEquals("lorvilia.opencart.mobikul.Cart", settle { shadowOf(activity).nextStartedActivity }.component!!.className)
    }

    @Test
    fun termsDialogShowsTheShopsWalletTerms() {
        val activity = launch("mywalletsys.view.ActivityWalletSystem")
        settle { activity.find<TextView>(ViewIds.wallet_balance).text.takeIf { it.isNotEmpty() } }
        activity.find<View>(ViewIds.wallet_terms).performClick()
        val terms = dialog(ViewIds.wallet_terms_text)
        assertTrue(terms.find<TextView>(ViewIds.wallet_terms_text).text.startsWith("Wallet money can be spent in the shop"))
        terms.find<View>(ViewIds.wallet_terms_ok).performClick()
        // The OK button dismisses the dialog; the test waits until it is no longer showing.
        settle { terms.takeIf { !it.isShowing } }
    }

    @Test
    fun bankDetailsAreShownAndSaved() {
        // Seeded on the server so the bank screen can prefill its bank name from the reply.
        ada.bank["bank_name"] = "First Bank"
        val wallet = launch("mywalletsys.view.ActivityWalletSystem")
        settle { wallet.find<TextView>(ViewIds.wallet_balance).text.takeIf { it.isNotEmpty() } }
        wallet.find<View>(ViewIds.bank_details).performClick()
        // Robolectric does not open the started activity, so the captured intent is launched by
        // hand.
        val bank = launch("bankdetails.view.ActivityBankDetails", shadowOf(wallet).nextStartedActivity)
        assertEquals("First Bank", bank.find<EditText>(ViewIds.bank_name).text.toString())
        bank.find<View>(ViewIds.bank_save).performClick()
        // Saving with the account name still empty gives a validation toast and leaves the screen
        // open for the next save.
        assertEquals("bank account name required!", toast())
        saveTheBankForm(bank)
        // The server stores the form under bank_account_number and bank_swift_code.
        assertEquals("12345678", ada.bank["bank_account_number"])
        assertEquals("FBKGB22", ada.bank["bank_swift_code"])
    }

    @Test
    fun theWalletAndBankScreensGoOnAfterARotation() {
        // The controller is kept so recreate() can simulate a configuration change; get() returns
        // the new instance after each one.
        val screen = Robolectric.buildActivity(ActivityWalletSystem::class.java).setup()
        settle { screen.get().find<TextView>(ViewIds.wallet_balance).text.takeIf { it.isNotEmpty() } }
        screen.recreate().get().find<View>(ViewIds.wallet_terms).performClick()
        dialog(ViewIds.wallet_terms_text)
        screen.recreate() // with the terms shown: they are shown again, and their OK closes them
        val terms = dialog(ViewIds.wallet_terms_text)
        terms.find<View>(ViewIds.wallet_terms_ok).performClick()
        settle { terms.takeIf { !it.isShowing } }
        screen.get().find<View>(ViewIds.bank_details).performClick()
        // The bank screen is recreated before it is filled, so the save runs on the recreated
        // instance; the bank name is typed because the server has none.
        val bankScreen = Robolectric.buildActivity(ActivityBankDetails::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
        val bank = bankScreen.recreate().get()
        bank.find<EditText>(ViewIds.bank_name).setText("First Bank")
        saveTheBankForm(bank)
    }

    @Test
    fun aPayeeIsAddedOnceTheMailedOtpIsConfirmed() {
        val activity = launch("transferWalletMoney.view.ActivityTransferWalletMoney")
        val list = activity.find<RecyclerView>(ViewIds.payee_list)
        // Waits until the payee list is loaded, even when it is empty.
        settle { list.adapter }
        activity.find<View>(ViewIds.add_payee).performClick()
        val form = dialog(ViewIds.payee_email)
        type(form, ViewIds.payee_email, "nobody@example.com")
        form.find<View>(ViewIds.payee_submit).performClick()
        assertEquals("No customer has this e-mail address.", toast())
        type(form, ViewIds.payee_email, "sol@example.com")
        form.find<View>(ViewIds.payee_submit).performClick()
        assertEquals("A one-time password has been sent to ada@example.com.", toast())
        val otp = dialog(ViewIds.otp_dialog_input)
        // Picks a six-digit code that differs from the mailed one, so this attempt is sure to be
        // wrong.
        type(otp, ViewIds.otp_dialog_input, if (mailedOtp() == "000000") "111111" else "000000")
        otp.find<View>(ViewIds.otp_dialog_confirm).performClick()
        assertEquals("The one-time password is wrong or has expired.", toast())
        assertTrue(ada.payees.isEmpty())
        // The same OTP dialog stays open after the wrong code and takes the retry.
        type(otp, ViewIds.otp_dialog_input, mailedOtp())
        otp.find<View>(ViewIds.otp_dialog_confirm).performClick()
        assertEquals("Payee added.", toast())
        // The first row's first two texts are the payee's name and e-mail; the test waits until
        // the list reloads.
        assertEquals(listOf("Sol Reyes", "sol@example.com"), settle { rows(list).firstOrNull() }.take(2))
    }

    @Test
    fun aPayeeIsDeletedAfterConfirming() {
        solAsPayee()
        val activity = launch("transferWalletMoney.view.ActivityTransferWalletMoney")
        val list = activity.find<RecyclerView>(ViewIds.payee_list)
        settle { rows(list).firstOrNull() }
        list.getChildAt(0).find<View>(ViewIds.payee_delete).performClick()
        // The cast fails at once if the dialog shown is not the SweetAlert confirmation.
        val confirm = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as cn.pedant.SweetAlert.SweetAlertDialog
        confirm.find<View>(ViewIds.confirm_button).performClick()
        assertEquals("Payee deleted.", toast())
        assertTrue(ada.payees.isEmpty())
        // The row disappears only after the list reloads.
        settle { list.takeIf { rows(it).isEmpty() } }
    }

    @Test
    fun aTransferMovesBothBalancesOnceTheMailedOtpIsConfirmed() {
        solAsPayee()
        val activity = launch("transferWalletMoney.view.ActivityTransferWalletMoney")
        val list = activity.find<RecyclerView>(ViewIds.payee_list)
        settle { rows(list).firstOrNull() }
        // The form is reopened from the first row on every attempt, and dialog() picks the newest
        // one showing.
        fun send(amount: String, password: String): String {
            list.getChildAt(0).find<View>(ViewIds.payee_transfer).performClick()
            val form = dialog(ViewIds.transfer_amount)
            type(form, ViewIds.transfer_amount, amount)
            type(form, ViewIds.transfer_password, password)
            form.find<View>(ViewIds.transfer_submit).performClick()
            return toast()
        }
        // The order of these cases matters: 200 is over the $40.00 balance even with the right
        // password, and only the third attempt reaches the OTP.
        assertEquals("Your wallet balance is too low.", send("200", "secret1"))
        assertEquals("Warning: Your password is wrong.", send("20", "guess"))
        assertEquals("A one-time password has been sent to ada@example.com.", send("20", "secret1"))
        val otp = dialog(ViewIds.otp_dialog_transfer_money_input)
        type(otp, ViewIds.otp_dialog_transfer_money_input, mailedOtp())
        otp.find<View>(ViewIds.otp_dialog_transfer_money_confirm).performClick()
        assertEquals("$20.00 sent to Sol Reyes.", toast())
        // The sender has 40 − 20 = 20 left, and the payee's 20 is exactly the amount received, so
        // the payee starts from nothing.
        assertEquals(20.0, ada.walletBalance(), 1e-9)
        assertEquals(20.0, sol.walletBalance(), 1e-9)
        assertEquals("Received from Ada Moss", sol.wallet.last().desc)
    }

    @Test
    fun theTransferScreenAndItsFormsGoOnAfterARotation() {
        val screen = Robolectric.buildActivity(ActivityTransferWalletMoney::class.java).setup()
        settle { screen.get().find<RecyclerView>(ViewIds.payee_list).adapter }
        screen.recreate().get().find<View>(ViewIds.add_payee).performClick()
        dialog(ViewIds.payee_email)
        screen.recreate() // with the add-payee form shown: it is shown again and closes once the payee is added
        val form = dialog(ViewIds.payee_email)
        type(form, ViewIds.payee_email, "sol@example.com")
        form.find<View>(ViewIds.payee_submit).performClick()
        assertEquals("A one-time password has been sent to ada@example.com.", toast())
        val otp = dialog(ViewIds.otp_dialog_input)
        type(otp, ViewIds.otp_dialog_input, mailedOtp())
        otp.find<View>(ViewIds.otp_dialog_confirm).performClick()
        assertEquals("Payee added.", toast())
        // The re-shown form closes once the payee is added, although a different instance opened
        // it.
        settle { form.takeIf { !it.isShowing } }
        val list = screen.get().find<RecyclerView>(ViewIds.payee_list)
        settle { rows(list).firstOrNull() }
        list.getChildAt(0).find<View>(ViewIds.payee_transfer).performClick()
        dialog(ViewIds.transfer_amount)
        screen.recreate() // with the transfer form shown: it is shown again and closes when sent
        val transfer = dialog(ViewIds.transfer_amount)
        type(transfer, ViewIds.transfer_amount, "20")
        type(transfer, ViewIds.transfer_password, "secret1")
        transfer.find<View>(ViewIds.transfer_submit).performClick()
        assertEquals("A one-time password has been sent to ada@example.com.", toast())
        // Sending closes the transfer form and leads to the OTP step; no OTP is confirmed, so no
        // balance moves.
        assertTrue(!transfer.isShowing)
    }

    /**
     * Pre-order, and unlike texts() it includes the view groups themselves.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * isShown also requires the view's ancestors to be visible; returns null when nothing matches,
     * which makes settle wait.
     */
    private fun Activity.shown(text: String) = views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun Activity.click(text: String) = settle { shown(text) }.performClick()

    /** Taps the text as a finger does: the tap goes to the nearest clickable view holding it. */
    private fun Activity.tap(text: String) {
        // A label is often not clickable itself, so the loop climbs to its first clickable
        // ancestor, such as a row.
        var view: View = settle { shown(text) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun post(route: String, form: String) {
        // The form goes straight to the shop's REST route, outside the app, to set up server state
        // such as the cart; the body is not URL-encoded.
        val c = java.net.URL(server.url() + "?route=api/wkrestapi/" + route).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("wk_token=${session.token}&$form".toByteArray()) }
        // Reading the reply makes the request complete before the test goes on.
        c.inputStream.readBytes()
    }

    /** Ada's cart through the checkout's address and shipping (flat rate) steps to the payment step. */
    private fun paymentStep(): Activity {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        // Waits until the customer's saved address shows, that is, until the address step has
        // loaded.
        settle { views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.contains("4 Mill Road") } }
        activity.click(context.getString(R.string.continue2))
        (settle { activity.shown("Flat Rate") } as RadioButton).isChecked = true
        activity.click(context.getString(R.string.continue2))
        // The Cash On Delivery option showing means the payment methods have loaded.
        settle { activity.shown("Cash On Delivery") }
        return activity
    }

    /** Accepts the terms, goes on and confirms the order: the order placed screen is opened. */
    private fun Activity.placeOrder() {
        val useWallet = findViewById<CheckBox>(ViewIds.use_wallet)
        // Of the checkboxes shown, the first one other than use_wallet is taken to be the terms
        // box.
        views(window.decorView).filterIsInstance<CheckBox>().first { it.isShown && it !== useWallet }.isChecked = true // terms
        val proceed = shown(context.getString(R.string.continue2))!!
        assertTrue(proceed.isEnabled && proceed.isClickable)
        proceed.performClick()
        // the confirm step, added over the payment step, covers it
        val confirm = settle { (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("ConfirmOrderFragment")?.view?.takeIf { it.isShown && it.height > 0 } }
        // A clickable, opaque confirm view keeps taps from reaching the payment step underneath;
        // the cast requires a ColorDrawable background.
        assertTrue(confirm.isClickable && (confirm.background as android.graphics.drawable.ColorDrawable).alpha == 255)
        assertEquals((confirm.parent as View).height, confirm.height)
        click(context.getString(R.string.confirm_order))
        // The order-placed screen is started with its title in the "heading" extra.
        assertEquals("Your order has been placed!", settle { shadowOf(this).nextStartedActivity }.getStringExtra("heading"))
    }

    @Test
    fun theWalletPaysTheWholeOrderAtCheckout() {
        // A balance of 40 + 60 = 100.
        ada.wallet.add(Shop.WalletEntry().apply { amount = 60.0; status = "Complete"; date = "2026-12-01"; desc = "Money added" }) // $100.00
        post("cart/addToCart", "product_id=31&quantity=1") // $80.00, and $5.00 flat-rate shipping
        val activity = paymentStep()
        assertEquals("Wallet balance: $100.00", activity.find<TextView>(ViewIds.wallet_money_info).text.toString())
        activity.find<CheckBox>(ViewIds.use_wallet).isChecked = true
        settle { activity.takeIf { it.shown("Cash On Delivery") == null } } // the wallet pays all: no other method to choose
        // Ticking the box sets the session's useWallet flag on the server.
        assertTrue(session.useWallet)
        activity.placeOrder()
        assertEquals("Wallet", shop.catalog.orders.last().payment_method)
        // The order costs 80 + 5 = 85, so the balance is 100 − 85 = 15.
        assertEquals(15.0, ada.walletBalance(), 1e-9)
    }

    @Test
    fun theWalletPaysPartAndAnotherMethodTheRest() {
        post("cart/addToCart", "product_id=31&quantity=1") // $85.00 with shipping, more than the $40.00 balance
        val activity = paymentStep()
        activity.find<CheckBox>(ViewIds.use_wallet).isChecked = true
        // Waits for the server to record the wallet use before the other method is chosen.
        settle { session.useWallet.takeIf { it } }
        (settle { activity.shown("Cash On Delivery") } as RadioButton).isChecked = true // still to choose for the rest
        activity.placeOrder()
        // The whole balance of 40 goes to the order, and 85 − 40 = 45 is left for the other
        // method.
        assertEquals(0.0, ada.walletBalance(), 1e-9)
        assertTrue(activity.shown("$-40.00") != null && activity.shown("$45.00") != null) // the confirm step's wallet and total lines
        assertEquals("Cash On Delivery", shop.catalog.orders.last().payment_method)
    }

    @Test
    fun moneyAddedIsCreditedOnlyWhenItsOrderIsPlaced() {
        post("cart/addToCart", "product_id=31&quantity=1")
        // Puts 50 of wallet money into the cart alongside the product.
        post("wallet/AddWalletMoney", "amount=50")
        val activity = paymentStep()
        (activity.shown("Cash On Delivery") as RadioButton).isChecked = true
        // Wallet money sitting in the cart does not change the balance.
        assertEquals(40.0, ada.walletBalance(), 1e-9)
        activity.placeOrder()
        // 40 + 50 = 90; the product is paid by Cash On Delivery, so the wallet is not charged.
        assertEquals(90.0, ada.walletBalance(), 1e-9)
    }

    @Test
    fun theAccountDashboardOpensTheWalletScreens() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // Home is started from the intent the splash screen sent, once that intent exists.
        val home = Robolectric.buildActivity(MainActivity::class.java, settle { shadowOf(splash).nextStartedActivity }).setup().get()
        // Waits until home has stopped refreshing, so its data has loaded before the account tab
        // is used.
        settle { home.binding?.swipeRefresh?.takeIf { !it.isRefreshing } }
        home.binding!!.bottomNavigation!!.accountTab.performClick()
        home.tap(context.getString(R.string.option_wallet))
        val wallet = settle { shadowOf(home).nextStartedActivity }
        assertEquals(ActivityWalletSystem::class.java.name, wallet.component!!.className)
        // Robolectric does not switch screens, so home is still the current activity and takes the
        // second tap.
        home.tap(context.getString(R.string.wallet_transfer_amt))
        val transfer = settle { shadowOf(home).nextStartedActivity }
        assertEquals(ActivityTransferWalletMoney::class.java.name, transfer.component!!.className)
        // each screen's toolbar shows its own title, once
        for ((intent, title) in listOf(wallet to R.string.my_wallet, transfer to R.string.transfer_amt)) {
            // Each screen is built from the intent the dashboard sent.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val toolbar = screen.findViewById<ViewGroup>(ViewIds.toolbar)!!
            // The toolbar's shown, non-empty texts must be exactly the one title, so a second
            // title or any extra text fails the check.
            assertEquals(listOf(context.getString(title)), views(toolbar).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
        }
    }
}
