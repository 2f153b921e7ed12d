/*
 * Drives the seller's product editor under Robolectric: each test launches the hub activity or a
 * single tab activity, fills its fields, presses submit or a menu item, then reads what the test
 * server recorded. Before each test, seller() logs in the seller account and writes its token into
 * the app's preferences. saved() and savedJson() then read the drafts the server keeps for that
 * token, one map per tab. Replies arrive off the main thread, so every read goes through settle(),
 * which runs main-looper tasks until a condition yields a value. Tabs find their product through
 * the id stored by ImagePathResolver; seller() clears it, and the last test sets real ids to
 * reopen existing products.
 */
package lorvilia.opencart.mobikul.marketplace

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.AddProduct
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Attribute
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Data
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Discount
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.General
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Images
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option
import lorvilia.opencart.mobikul.marketplace.addProduct.productList.ProductList
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.testsupport.ShopServerRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
import stubs.shop.ProductEditRoutes

/**
 * Adding and editing a product (the hub, each tab, the image upload), from the account dashboard's
 * entries, as Sol (a seller) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AddProductTest {
    /**
     * ShopServerRule starts a server for each test; the properties below reach it only through
     * this rule.
     */
    @get:Rule val server = ShopServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter rather than a stored value, so each use reads the shop of whatever server
     * the rule currently holds.
     */
    private val shop get() = server.server().shop
    /**
     * Set by seller() before each test. The server files drafts under this token, so saved() sees
     * only this session's tabs.
     */
    private lateinit var token: String

    /** The loading dialog is a static toggle: none is left on for the next test (or taken over from the last). */
    @Before @After
    fun noLoadingDialog() {
        DialogManager.dialog = null
    }

    /**
     * Logs in the seller and stores the token, the logged-in flag and seller flag "1" under the
     * keys the app reads. commit() writes synchronously, so the values are in place before any
     * activity launches.
     */
    @Before
    fun seller() {
        token = server.server().customerToken("sol@example.com", "secret2")
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit().putString(AppKeys.tokenKey, token)
            .putBoolean(AppKeys.isLoggedInKey, true).putString(AppKeys.isSellerKey, "1").commit()
        // Clears a product id left by an earlier test, so each tab starts on a new product unless
        // a test sets an id itself.
        ImagePathResolver.saveProductId(context, "")
        // Clearing recorded toasts makes toast() report only toasts shown in this test.
        ShadowToast.reset()
    }

    /**
     * Polls up to 250 times with a 20 ms sleep between rounds, about five seconds plus idling
     * time. Each round runs pending main-looper work and returns the first non-null result of
     * until. A null result, including a false condition turned into null by takeIf, keeps it
     * waiting. Running out of rounds throws AssertionError.
     */
    private fun <T> settle(until: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    /**
     * setup() takes the activity through create, start, resume and a visible window, so views are
     * attached and their click handlers bound before the test touches them.
     */
    private fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(context, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Depth-first list of the root and every descendant, each parent placed before its children.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Returns the first visible TextView whose text matches exactly, or null so that settle keeps
     * polling. isShown leaves out views on hidden pages.
     */
    private fun View.shown(text: String) = views(this).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the text as a finger does: the nearest clickable view holding it. */
    private fun View.tap(text: String) {
        var view: View = settle { shown(text) }
        // Climbs the parents until it reaches a clickable view, which is the one a finger on that
        // text would trigger.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun Activity.tap(text: String) = window.decorView.tap(text)
    /**
     * Uses a non-null assertion, so a missing id fails at once instead of waiting the way
     * settle-based lookups do.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    private fun Activity.type(id: Int, text: String) = find<EditText>(id).setText(text)
    /** Types into the field of every page that has it (General: one page per language). */
    private fun Activity.typeAll(id: Int, text: String) = views(window.decorView).filter { it.id == id }.forEach { (it as EditText).setText(text) }
    /**
     * Clicks the options-menu item through Robolectric's shadow, the path a toolbar tap takes.
     */
    private fun Activity.menu(id: Int) = shadowOf(this).clickMenuItem(id)

    /** What this session has saved of a tab so far, on the server. */
    private fun saved(tab: String): Map<String, String>? = ProductEditRoutes.state(shop).drafts[token]?.get(tab)
    /**
     * Waits for the tab, then parses one field as a JSON array, because list fields such as
     * descriptions, categories and options arrive as JSON text.
     */
    private fun savedJson(tab: String, field: String) = JsonParser.parseString(settle { saved(tab) }[field]).asJsonArray

    /**
     * Waits for any toast at all, so callers reset ShadowToast first whenever an earlier toast
     * would otherwise be read.
     */
    private fun toast(): String = settle { ShadowToast.getTextOfLatestToast()?.toString() }

    /** A photo in the gallery, as the picker's content URI hands it back. */
    private fun galleryImage(bytes: ByteArray): Intent {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The jpg mapping lets the upload take its type and name from the extension; the data test
        // expects the name 42.jpg and the type image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val uri = Uri.parse("content://media/external/images/media/42")
        // The content resolver serves exactly these bytes for the URI, so the test can compare the
        // upload's bytes against them.
        shadowOf(context.contentResolver).registerInputStream(uri, bytes.inputStream())
        return Intent().setData(uri)
    }

    /** Picks the gallery in the image source sheet and returns the photo to the screen. */
    private fun pickFromGallery(screen: Activity, photo: Intent) {
        // Waits for the image source sheet, then taps its gallery entry. The screen must then have
        // started an ACTION_PICK request for a result.
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView.tap(context.getString(R.string.gallery))
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // receiveResult delivers the photo to the screen's onActivityResult with the request's own
        // code, and that starts the upload.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, photo)
    }

    @Test
    fun theDashboardOpensTheProductListAndTheEditorFromTheStart() {
        // Starts at the splash screen and follows the intent it starts into MainActivity, the same
        // path the app takes on launch.
        val splash = launch(SplashScreen::class.java)
        val home = launch(MainActivity::class.java, settle { shadowOf(splash).nextStartedActivity })
        // Waits until the swipe refresh has stopped, that is, until home's first load has ended,
        // before using the bottom navigation.
        settle { home.binding?.swipeRefresh?.takeIf { !it.isRefreshing } }
        home.binding!!.bottomNavigation!!.accountTab.performClick()
        home.tap(context.getString(R.string.product_list))
        val opened = settle { shadowOf(home).nextStartedActivity }
        assertEquals(ProductList::class.java.name, opened.component!!.className)
        val list = launch(ProductList::class.java, opened)
        val products: RecyclerView = list.find(R.id.productList)
        settle { products.adapter?.takeIf { it.itemCount > 0 } }
        val row = products.findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<TextView>(R.id.name)!!.text.toString()
        row.findViewById<View>(R.id.edit)!!.performClick()
        val edit = shadowOf(list).nextStartedActivityForResult
        // The list starts the editor for a result with request code 101, passing the product id in
        // the productid extra, which is read back below to find the renamed product.
        assertEquals(101, edit.requestCode)
        // the editor shows the tabs the seller may fill; General opens the product's own description
        val editor = launch(AddProduct::class.java, edit.intent)
        editor.tap(context.getString(R.string.general))
        val general = launch(General::class.java, settle { shadowOf(editor).nextStartedActivity })
        // Passes once one language page's name field holds the product's current name, which shows
        // that General loaded the existing description.
        settle { views(general.window.decorView).filterIsInstance<EditText>().firstOrNull { it.id == R.id.productEdt && it.text.toString() == name } }
        // renamed and saved: the product itself changes, and the editor returns OK to the list
        general.typeAll(R.id.productEdt, "$name II")
        general.typeAll(R.id.metaTagTitleEdt, "$name II")
        general.find<View>(R.id.submit).performClick()
        // Waits for the general draft first, because the hub's save acts on what the server holds
        // for this token.
        settle { saved("general") }
        editor.menu(R.id.save)
        settle { editor.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The product in the shop model now has the new name, so the save reached the catalog and
        // not only the draft.
        assertEquals("$name II", shop.product(edit.intent.getStringExtra("productid")!!.toInt()).name)
        home.binding!!.bottomNavigation!!.accountTab.performClick()
        // Back on the dashboard, the add product entry opens the same hub without a product id.
        home.tap(context.getString(R.string.add_product))
        assertEquals(AddProduct::class.java.name, settle { shadowOf(home).nextStartedActivity }.component!!.className)
    }

    @Test
    fun addingAProductNeedsGeneralAndDataThenTheSaveStoresIt() {
        val hub = launch(AddProduct::class.java)
        // Waiting for the Images label means the hub has drawn its tabs before save is pressed.
        settle { hub.window.decorView.shown(context.getString(R.string.images)) }
        // With no drafts stored, saving only yields the warning toast.
        hub.menu(R.id.save)
        assertEquals("Warning: Please fill in the required tabs!", toast())
        // both required tabs are marked, nothing is added
        val before = shop.catalog.products.size
        val general = launch(General::class.java)
        settle { general.findViewById<EditText>(R.id.productEdt) }
        general.typeAll(R.id.productEdt, "Desk Lamp")
        general.typeAll(R.id.metaTagTitleEdt, "Desk Lamp")
        general.find<View>(R.id.submit).performClick()
        settle { saved("general") }
        val data = launch(Data::class.java)
        data.type(R.id.modelEt, "LAMP-1")
        data.type(R.id.priceEdt, "19.5")
        data.type(R.id.quantityEdt, "8")
        data.find<View>(R.id.submit).performClick()
        settle { saved("data") }
        // The reset makes toast() read the save's reply and not the earlier warning.
        ShadowToast.reset()
        hub.menu(R.id.save)
        assertEquals("Success: You have added Desk Lamp!", toast())
        assertEquals(before + 1, shop.catalog.products.size)
        val lamp = shop.catalog.products.last()
        // The price arrives as 19.5 and the quantity as 8, and seller_id must be the seller whose
        // token made the drafts.
        assertEquals(listOf("Desk Lamp", "LAMP-1", 19.5, 8, 2), listOf(lamp.name, lamp.model, lamp.price, lamp.quantity, lamp.seller_id))
        assertTrue(hub.isFinishing)
        // On success the hub finishes and starts the product list.
        assertEquals(ProductList::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun generalRefusesAMissingNameAndSendsEachLanguagesDescription() {
        val general = launch(General::class.java)
        val name = settle { general.findViewById<EditText>(R.id.productEdt) }
        // An empty name is caught on the screen: the field shows the error and no draft reaches
        // the server.
        general.find<View>(R.id.submit).performClick()
        assertEquals(context.getString(R.string.product_name_req), name.error.toString())
        assertNull(saved("general"))
        general.typeAll(R.id.productEdt, "Desk Lamp")
        // With a name but no meta title, the second required field is now flagged.
        general.find<View>(R.id.submit).performClick()
        assertEquals(context.getString(R.string.meta_tag_title_req), general.find<EditText>(R.id.metaTagTitleEdt).error.toString())
        general.typeAll(R.id.metaTagTitleEdt, "Lamp")
        general.type(R.id.tagsEdt, "light")
        general.find<View>(R.id.submit).performClick()
        // product_description is a JSON array with one entry per shop language.
        val descriptions = savedJson("general", "product_description")
        assertEquals(2, descriptions.size()) // English and Français
        val description = descriptions[0].asJsonObject
        // The first entry has language_id 1. type() fills only the first tags field that
        // findViewById finds, so the tag is checked on this entry alone.
        assertEquals(listOf("Desk Lamp", "Lamp", "light", "1"), listOf("name", "meta_title", "tag", "language_id").map { description[it].asString })
        // A successful submit finishes the tab.
        settle { general.takeIf { it.isFinishing } }
    }

    @Test
    fun dataRefusesAMissingModelUploadsTheImageAndSendsEachFieldUnderItsName() {
        val data = launch(Data::class.java)
        // An empty model is refused with an error on the field, and nothing is saved.
        data.find<View>(R.id.submit).performClick()
        assertEquals(context.getString(R.string.model_req), data.find<EditText>(R.id.modelEt).error.toString())
        assertNull(saved("data"))
        // the main image: gallery, upload, kept by the server
        val photo = galleryImage(byteArrayOf(1, 2, 3, -1))
        // tapToUpload opens the image source sheet; the gallery path then uploads the resolved
        // content.
        data.find<View>(R.id.tapToUpload).performClick()
        pickFromGallery(data, photo)
        val upload = settle { ProductEditRoutes.state(shop).uploads.firstOrNull() }
        assertArrayEquals(byteArrayOf(1, 2, 3, -1), upload.bytes)
        // The name is built from the URI's last segment plus the extension mapped to image/jpeg,
        // so a path ending in 42 gives 42.jpg.
        assertEquals(listOf("42.jpg", "image/jpeg"), listOf(upload.filename, upload.type))
        // The upload field's tag holds the server path once the reply arrives. Waiting for it
        // keeps this upload apart from the next one.
        settle { data.find<TextView>(R.id.tapToUpload).tag?.toString() }
        // the camera's thumbnail is uploaded as a JPEG in its place
        data.find<View>(R.id.tapToUpload).performClick()
        // The second pick uses the camera. Its result carries a small Bitmap under the data extra,
        // the thumbnail form that ACTION_IMAGE_CAPTURE returns when no output URI is given.
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView.tap(context.getString(R.string.camera))
        val capture = shadowOf(data).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val thumbnail = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        shadowOf(data).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", thumbnail))
        // The second upload, at index 1, is the thumbnail, sent as image/jpeg.
        val shot = settle { ProductEditRoutes.state(shop).uploads.getOrNull(1) }
        assertEquals("image/jpeg", shot.type)
        // The tag must end with the new upload's filename, which shows the camera image replaced
        // the gallery one as the main image.
        val path = settle { data.find<TextView>(R.id.tapToUpload).tag?.toString()?.takeIf { it.endsWith(shot.filename) } }
        // Each field id is paired with its text. The date field is typed into directly, which
        // bypasses its picker.
        mapOf(R.id.modelEt to "LAMP-1", R.id.skuEdt to "SKU-9", R.id.upcEdt to "0123", R.id.locationEdt to "Aisle 4", R.id.priceEdt to "19.5",
            R.id.quantityEdt to "8", R.id.minimumEdt to "2", R.id.heightEdt to "30", R.id.weightEdt to "1.2", R.id.dateAvailableEdt to "2027-01-02",
            R.id.sortOrderEdt to "3").forEach { (id, text) -> data.type(id, text) }
        data.find<View>(R.id.submit).performClick()
        val fields = settle { saved("data") }
        // The two lists line up by position: the n-th typed value must arrive under the n-th field
        // name, and image must hold the tag's path.
        assertEquals(listOf("LAMP-1", "SKU-9", "0123", "Aisle 4", "19.5", "8", "2", "30", "1.2", "2027-01-02", "3", path),
            listOf("model", "sku", "upc", "location", "price", "quantity", "minimum", "height", "weight", "date_available", "sort_order", "image").map { fields[it] })
    }

    @Test
    fun linksNeedACategoryAndSendTheChosenLinks() {
        val links = launch(Links::class.java)
        // Submitting without a category saves nothing.
        links.find<View>(R.id.submit).performClick()
        assertNull(saved("links"))
        links.find<View>(R.id.llCategory).performClick()
        // Tapping llCategory shows the category list; this waits until it has items.
        val categories: RecyclerView = settle { links.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount ?: 0 > 0 } }
        // The list is measured and laid out by hand, so that RecyclerView binds view holders that
        // findViewHolderForAdapterPosition can return.
        categories.measure(0, 0); categories.layout(0, 0, 1080, 4000)
        val first = categories.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        // The first row is expected to be the first top-level category, the one with parent_id 0,
        // in catalog order.
        val categoryId = shop.catalog.categories.first { it.parent_id == 0 }.category_id.toString()
        // The menu save closes the picker and writes the number of ticked categories, 1 here.
        links.menu(R.id.save)
        assertEquals("1", links.find<TextView>(R.id.categoryCount).text.toString())
        links.find<AutoCompleteTextView>(R.id.manufactureAuto).setText("Acme")
        links.find<View>(R.id.submit).performClick()
        // product_category is a JSON array of ids, while manufacturer is sent as a plain field.
        assertEquals(categoryId, savedJson("links", "product_category")[0].asString)
        assertEquals("Acme", saved("links")!!["manufacturer"])
    }

    @Test
    fun attributesNeedAPickedAttributeAndSendTheTextPerLanguage() {
        val attribute = launch(Attribute::class.java)
        server.awaitReplies() // the shop's languages, one value field each in a new row
        attribute.menu(R.id.add)
        val name = attribute.find<AutoCompleteTextView>(R.id.attributeName)
        // A name that is typed but not picked from the suggestions counts as invalid: it gives a
        // toast and no draft.
        name.setText("Mem")
        attribute.find<View>(R.id.submit).performClick()
        assertTrue(toast().endsWith(context.getString(R.string.valid_attribute_name)))
        assertNull(saved("attribute"))
        // Once suggestions have loaded, invoking the item click listener at position 0 picks the
        // first one, which sets attribute_id 1.
        settle { name.adapter?.takeIf { it.count > 0 } }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        (attribute.find<ViewGroup>(R.id.attributeText).getChildAt(1) as EditText).setText("8 GB")
        attribute.find<View>(R.id.submit).performClick()
        val sent = savedJson("attribute", "product_attribute")[0].asJsonObject
        assertEquals("1", sent["attribute_id"].asString)
        // product_attribute_description is keyed by language id, and each entry holds a text.
        assertEquals("8 GB", sent["product_attribute_description"].asJsonObject["1"].asJsonObject["text"].asString)
    }

    @Test
    fun optionsPickedFromTheShopsOptionsAreSent() {
        val option = launch(Option::class.java)
        // Add opens a dialog that searches the shop's options by the text typed into it.
        option.menu(R.id.add)
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.addOption)!!.setText("Col")
        val matches = settle { dialog.findViewById<RecyclerView>(R.id.optionRecyclerview)!!.takeIf { it.adapter?.itemCount ?: 0 > 0 } }
        matches.measure(0, 0); matches.layout(0, 0, 1080, 4000)
        // Selecting the first match fills container with forms, which are sent one entry each.
        matches.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectButton)!!.performClick()
        val forms = option.find<ViewGroup>(R.id.container)
        assertTrue(forms.childCount > 0)
        // Only the first form is marked required, so the sent entries carry one required "1" and
        // one "0".
        forms.getChildAt(0).findViewById<CheckBox>(R.id.required)!!.isChecked = true
        option.find<View>(R.id.submit).performClick()
        val sent = savedJson("option", "product_option")
        assertEquals(forms.childCount, sent.size())
        assertEquals(listOf("0", "1"), sent.map { it.asJsonObject["required"].asString }.sorted()) // one form of each value, the first required
        // Every sent entry must have option_id 1 and type select.
        assertTrue(sent.all { it.asJsonObject["option_id"].asString == "1" && it.asJsonObject["type"].asString == "select" })
    }

    @Test
    fun discountsAndSpecialsAreSentWithTheirDates() {
        val discount = launch(Discount::class.java)
        // Add opens a new discount row form.
        discount.menu(R.id.add)
        discount.type(R.id.qtyEdt, "10")
        discount.type(R.id.priceEdt, "15")
        discount.type(R.id.priorityEdt, "1")
        discount.type(R.id.startDate, "2027-01-01")
        discount.type(R.id.endDate, "2027-02-01")
        discount.find<View>(R.id.submit).performClick()
        val sent = savedJson("discount", "product_discount")[0].asJsonObject
        // The discount fields are sent as the strings that were typed.
        assertEquals(listOf("10", "15", "1", "2027-01-01", "2027-02-01"), listOf("quantity", "price", "priority", "date_start", "date_end").map { sent[it].asString })
        // The Special extra reuses the same screen for special prices: quantity is hidden and not
        // sent, and the draft goes under the special tab.
        val special = launch(Discount::class.java, Intent(context, Discount::class.java).putExtra("Special", "special"))
        special.menu(R.id.add)
        assertEquals(View.GONE, special.find<View>(R.id.qtyEdt).visibility)
        special.type(R.id.priceEdt, "12")
        special.find<View>(R.id.submit).performClick()
        val sentSpecial = savedJson("special", "product_special")[0].asJsonObject
        assertEquals("12", sentSpecial["price"].asString)
        assertTrue(!sentSpecial.has("quantity"))
    }

    @Test
    fun imagesAreUploadedAndSentWithTheirSortOrder() {
        val images = launch(Images::class.java)
        // addButton appends a row, and that row's pick button opens the source sheet.
        images.find<View>(R.id.addButton).performClick()
        val photo = galleryImage(byteArrayOf(9, 8, 7))
        images.find<View>(R.id.pick).performClick()
        pickFromGallery(images, photo)
        val upload = settle { ProductEditRoutes.state(shop).uploads.firstOrNull() }
        assertArrayEquals(byteArrayOf(9, 8, 7), upload.bytes)
        // img's tag holds the uploaded path once the reply arrives.
        val path = settle { images.find<View>(R.id.img).tag as? String }
        // In this row, label is the sort order, sent as sort_order.
        images.type(R.id.label, "2")
        images.find<View>(R.id.submit).performClick()
        val sent = savedJson("images", "product_image")[0].asJsonObject
        assertEquals(listOf(path, "2"), listOf(sent["image"].asString, sent["sort_order"].asString))
        // a second row from the camera: a photo the camera did not write is refused, and its row goes
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // A camera activity is registered first, so the capture intent resolves; the sheet must
        // then start it with an EXTRA_OUTPUT URI.
        images.find<View>(R.id.addButton).performClick()
        val rows = images.find<ViewGroup>(R.id.container)
        // Child 1 is the row just added, while child 0 keeps the gallery image.
        rows.getChildAt(1).findViewById<View>(R.id.pick)!!.performClick()
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView.tap(context.getString(R.string.camera))
        val capture = shadowOf(images).nextStartedActivityForResult
        assertNotNull(capture.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT))
        // The result is RESULT_OK but carries no data, and nothing was written to the output URI.
        shadowOf(images).receiveResult(capture.intent, Activity.RESULT_OK, null)
        settle { rows.takeIf { it.childCount == 1 } }
        // The upload count stays at 1: only the gallery image reached the server.
        assertEquals(1, ProductEditRoutes.state(shop).uploads.size)
    }

    /** A Discount screen (Special: the special prices) once the server's reply is in: rows and customer groups. */
    private fun discountScreen(special: Boolean = false): Discount {
        // Waiting for the adapter means the reply that fills the rows and customer groups has been
        // handled.
        val screen = launch(Discount::class.java, Intent(context, Discount::class.java).apply { if (special) putExtra("Special", "special") })
        settle { screen.find<RecyclerView>(R.id.recyclerview).adapter }
        return screen
    }

    @Test
    fun theDiscountFormOffersTheShopsCustomerGroupsAndTakesTheDatePicked() {
        val discount = discountScreen()
        discount.menu(R.id.add)
        val groups = discount.find<Spinner>(R.id.customerGrpSpinner)
        // The spinner lists the shop's customer group names in order; position 1 is sent below as
        // customer_group_id 2.
        assertEquals(listOf("Default", "Wholesale"), (0 until groups.count).map { groups.getItemAtPosition(it) })
        groups.setSelection(1)
        discount.type(R.id.priceEdt, "15")
        // a tap on the calendar icon (the field's right end) opens the picker; the date set there fills the field
        val start = discount.find<EditText>(R.id.startDate)
        // An ACTION_UP at x 100000 lies far past the field's width, so it counts as a touch at the
        // right end.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1e5f, 1f, 0))
        val picker = settle { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from 0, so month 2 appears as 03 in the field.
        picker.updateDate(2027, 2, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the date-set callback run before the field's text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2027-03-14", start.text.toString())
        discount.find<View>(R.id.submit).performClick()
        val sent = savedJson("discount", "product_discount")[0].asJsonObject
        assertEquals(listOf("2", "2027-03-14", "15"), listOf("customer_group_id", "date_start", "price").map { sent[it].asString })
    }

    @Test
    fun anEditedProductsTabsShowWhatWasSavedWhenItIsOpenedAgain() {
        // Slate Tab's second image is one of its additional images
        ImagePathResolver.saveProductId(context, "49")
        // With a stored product id, Images loads that product's images: the first label shows the
        // sort order and its tag the image path.
        val label = settle { launch(Images::class.java).findViewById<EditText>(R.id.label) }
        assertEquals(listOf("1", "catalog/product/p49-2.png"), listOf(label.text.toString(), label.tag))
        // Sol saves an attribute, a discount, a special price and an image for Tunebox Shuffle, then the product
        ImagePathResolver.saveProductId(context, "34")
        val attribute = launch(Attribute::class.java)
        server.awaitReplies() // the shop's languages, one value field each in a new row
        attribute.menu(R.id.add)
        val name = attribute.find<AutoCompleteTextView>(R.id.attributeName)
        name.setText("Memory")
        settle { name.adapter?.takeIf { it.count > 0 } }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        (attribute.find<ViewGroup>(R.id.attributeText).getChildAt(1) as EditText).setText("8 GB")
        attribute.find<View>(R.id.submit).performClick()
        settle { saved("attribute") }
        val discount = discountScreen()
        discount.menu(R.id.add)
        mapOf(R.id.qtyEdt to "10", R.id.priceEdt to "15", R.id.startDate to "2027-01-01", R.id.endDate to "2027-02-01").forEach { (id, text) -> discount.type(id, text) }
        discount.find<View>(R.id.submit).performClick()
        settle { saved("discount") }
        val special = discountScreen(special = true)
        special.menu(R.id.add)
        special.type(R.id.priceEdt, "12")
        special.find<View>(R.id.submit).performClick()
        settle { saved("special") }
        val images = launch(Images::class.java)
        images.find<View>(R.id.addButton).performClick()
        val photo = galleryImage(byteArrayOf(9, 8, 7))
        images.find<View>(R.id.pick).performClick()
        pickFromGallery(images, photo)
        val path = settle { images.find<View>(R.id.img).tag as? String }
        images.type(R.id.label, "2")
        images.find<View>(R.id.submit).performClick()
        settle { saved("images") }
        // Opening the hub with the productid extra saves the drafts into that existing product.
        val editor = launch(AddProduct::class.java, Intent(context, AddProduct::class.java).putExtra("productid", "34"))
        editor.menu(R.id.save)
        settle { editor.takeIf { it.isFinishing } }
        // opened again, each tab shows what was saved
        val row = settle { launch(Attribute::class.java).findViewById<ViewGroup>(R.id.attributeContainer)?.getChildAt(0) }
        assertEquals("Memory", row.findViewById<TextView>(R.id.attributeName)!!.text.toString())
        assertEquals("8 GB", (row.findViewById<ViewGroup>(R.id.attributeText)!!.getChildAt(1) as EditText).text.toString())
        // Discount rows show their two dates joined by " - " as one text, while specials show only
        // the price.
        for ((isSpecial, texts) in listOf(false to listOf("10", "15", "2027-01-01 - 2027-02-01"), true to listOf("12"))) {
            val screen = discountScreen(isSpecial)
            // Each expected text must appear somewhere visible on the screen.
            texts.forEach { settle<View> { screen.window.decorView.shown(it) } }
        }
        val image = settle { launch(Images::class.java).findViewById<EditText>(R.id.label) }
        assertEquals(listOf("2", path), listOf(image.text.toString(), image.tag))
    }
}
