/*
 * Loads one product by the id it was opened with and builds its page. The page has the bound
 * details, a quantity starting at the product's minimum, a wishlist label, one input per option,
 * and rows of similar and recently viewed products. The product is then saved to Room's recent
 * list. optionValues maps each option to a lambda that reads its input only when asked, so
 * chosenOptions collects the choices at add-to-cart time. File options upload as soon as a file is
 * picked and keep the reply's code on their row. The last dialog shown is kept in a companion
 * field so onDestroy can dismiss it.
 */
package lorvilia.opencart.mobikul

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import lorvilia.opencart.mobikul.adapter.RecentSearchAdapter
import lorvilia.opencart.mobikul.adapter.SimilarProductsAdapter
import lorvilia.opencart.mobikul.data.ProductItem
import lorvilia.opencart.mobikul.databinding.CustomOptionFileBinding
import lorvilia.opencart.mobikul.databinding.ViewProductSimpleBindingBase
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.model.fileupload.FileUpload
import lorvilia.opencart.mobikul.dialog.loadImage
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.getproduct.GetProduct
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.RetrofitClient
import lorvilia.opencart.mobikul.roomdatabase.AppDataBase
import lorvilia.opencart.mobikul.roomdatabase.RecentViewed

/**
 * The product page, opened with "idOfProduct" and "nameOfProduct": the product's details, its
 * options and quantity, add to cart / buy now, wishlist, share, description and features, its
 * images full screen (zoomable), similar products and the products viewed before.
 */
class ViewProductSimple : BaseActivity() {

    /**
     * Set once in onCreate; every show method writes through it.
     */
    lateinit var binding: ViewProductSimpleBindingBase
    /**
     * Null until the product call succeeds; showImages, openReviews, writeReview and addToCart
     * return at once while it is null.
     */
    var productDetail: ProductDetail? = null
    /**
     * Kept at or above the product's minimum by loadProduct and changeQuantity.
     */
    var quantity = 1
    /** For each option the product offers: its id, and what the buyer has chosen (null = nothing). */
    val optionValues = LinkedHashMap<ProductDetail.Option, () -> Any?>()
    /**
     * Start values for the time picker; each pick in the time listener stores its hour and minute
     * here.
     */
    private var hour = 0
    private var minute = 0
    private var dateTimeSelected = false
    /** The file option whose file the picker is choosing. */
    private var pickingFile: CustomOptionFileBinding? = null

    companion object {
        /**
         * Shared by all instances, so it holds only the dialog most recently shown by any product
         * page.
         */
        private var currentDialog: Dialog? = null

        @JvmStatic
        fun getCurrentDialog(): Dialog? = currentDialog

        /** The MIME type of a file by its name's extension, e.g. "image/png"; null when unknown. */
        @JvmStatic
        fun getMimeType(url: String): String? {
            // Example: "/files/photo.png" gives the extension "png" and so "image/png"; an
            // extension the map does not know gives null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension == null) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
    }

    fun getHour(): Int = hour
    fun setHour(hour: Int) { this.hour = hour }
    fun getMinute(): Int = minute
    fun setMinute(minute: Int) { this.minute = minute }
    fun setDateTimeSelected(selected: Boolean) { dateTimeSelected = selected }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_view_simple_product)
        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra("nameOfProduct")
        binding.setHandler(ViewProductSimpleHandler(this))
        binding.reviewContainer.setOnClickListener { openReviews() }
        binding.reviewGuest.setOnClickListener { writeReview() }
        // A tap before the product has loaded does nothing, because showImages needs
        // productDetail.
        binding.productImage.setOnClickListener { showImages() }
        loadProduct()
    }

    override fun onDestroy() {
        // Dismisses the image viewer or review form this page last showed. It also drops the
        // static reference, which would otherwise keep the dialog and its finished activity alive.
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroy()
    }

    /** Back returns to the home screen, reusing it where it is already open. */
    override fun onBackPressed() {
        launchActivity(MainActivity::class.java, BackNavigationFlags)
        finish()
    }

    /** Up (the toolbar's arrow) returns to the home screen as well. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Up arrow is handled here; other items go to the base class.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        launchActivity(MainActivity::class.java, UpNavigationFlags)
        finish()
        return true
    }

    fun loadProduct() {
        binding.progressBar.visibility = View.VISIBLE
        // A missing id is sent as an empty string; failures are shown in errorText by the callback
        // below.
        ApiClient.getProduct(this, intent.getStringExtra("idOfProduct") ?: "", object : Callback<GetProduct> {
            override fun onResponse(call: Call<GetProduct>, response: Response<GetProduct>) {
                binding.progressBar.visibility = View.GONE
                // With no body the spinner is hidden and the page stays empty.
                val body = response.body() ?: return
                val product = body.product
                if (body.error == 1 || product == null) {
                    binding.errorText.text = body.message
                    return
                }
                // Stored before the calls below, because showWishlist and the later taps read
                // productDetail.
                productDetail = product
                // Example: a minimum of "3" gives 3, "0" is raised to 1, and a missing or
                // non-numeric minimum gives 1.
                quantity = product.minimum?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                binding.setProductDetail(product)
                title = product.name
                showQuantity()
                showWishlist()
                buildOptions(product)
                showSimilarProducts(product)
                showRecentlyViewed(product)
                // Flushes the bindings now rather than on the next frame.
                binding.executePendingBindings()
                saveRecentlyViewed(product)
            }

            override fun onFailure(call: Call<GetProduct>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                binding.errorText.text = t.localizedMessage
            }
        })
    }

    /** Similar products: a sideways row of cards (SimilarProductsAdapter); the card compares the special as a number. */
    private fun showSimilarProducts(product: ProductDetail) {
        val similar = ArrayList((product.relatedProducts ?: arrayListOf()).map { p ->
            val special = p.special?.filter { it.isDigit() || it == '.' }?.ifEmpty { null }
            // A null inWishlist or hasOption counts as false.
            ProductItem(p.id, p.name, p.image, p.dominant, p.price, p.special, special, special, p.inWishlist == true, p.hasOption == true, false)
        })
        val list = findViewById<RecyclerView>(ViewIds.related_product_list)!!
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = SimilarProductsAdapter(this, similar)
        // The heading is hidden when there are no similar products; the empty list is still
        // attached.
        findViewById<View>(ViewIds.related_product_tv)!!.visibility = if (similar.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The other products viewed before (Room's recentViewed), a sideways row of RecentSearchAdapter cards. */
    private fun showRecentlyViewed(product: ProductDetail) {
        // A null result counts as empty, and the product now open is left out, so the row never
        // shows the page's own product.
        val viewed = (SearchHistoryDao.getRecentProducts(this) ?: emptyList()).filter { it.productId != product.productId }
            .map { RecentSearchModel(it.productId, it.name, it.thumb, it.price, it.special, it.hasOptions) }
        val list = findViewById<RecyclerView>(ViewIds.recent_viewed)!!
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = RecentSearchAdapter(this, viewed)
        findViewById<View>(ViewIds.tvView)!!.visibility = if (viewed.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The product's images full screen, one a page, each zoomable (TouchImageView pages in an ExtendedViewPager). */
    fun showImages() {
        val product = productDetail ?: return
        // Every non-null image url, or just the thumbnail when there are none; with no thumbnail
        // either, the pager has no pages.
        val urls = product.images?.mapNotNull { it.image }?.ifEmpty { null } ?: listOfNotNull(product.thumb)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(LayoutIds.activity_view_pager_example)
        dialog.findViewById<ExtendedViewPager>(ViewIds.view_pager)!!.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // instantiateItem returns the page view itself, so the pager matches a page to its
            // view by identity.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = TouchImageView(container.context)
                loadImage(image, urls[position])
                // The page fills the pager, and it must be in the container before it is returned.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // Kept so onDestroy can dismiss it if the page closes while it is open.
        currentDialog = dialog
        dialog.show()
    }

    /** Keeps the product for the home page's recently viewed section. */
    private fun saveRecentlyViewed(product: ProductDetail) {
        val recent = RecentViewed()
        // With no product id, nothing is saved.
        recent.productId = product.productId ?: return
        recent.name = product.name
        recent.thumb = product.thumb
        recent.price = product.price
        recent.special = product.special
        recent.rating = product.rating.toString()
        recent.isInWishlist = product.wishlistStatus == true
        // A product with at least one option is marked as having options.
        recent.hasOptions = product.options?.isNotEmpty() == true
        recent.dominantColor = product.dominantColor
        AppDataBase.getDatabase(this).recentViewedDao().insert(recent)
    }

    /** Quantity goes down to the product's minimum at the lowest. */
    fun changeQuantity(step: Int) {
        val minimum = productDetail?.minimum?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        // Example: with quantity 3 and minimum 2, a step of -1 gives 2 and a second -1 stays at 2;
        // no upper bound is applied here.
        quantity = (quantity + step).coerceAtLeast(minimum)
        showQuantity()
    }

    private fun showQuantity() {
        binding.quantityText.text = getString(StringResources.quantity) + ": " + quantity
    }

    private fun showWishlist() {
        // The label offers removal when the product is already in the wishlist.
        binding.wishlistText.text = getString(if (productDetail?.wishlistStatus == true) StringResources.remove else StringResources.add_to_wishlist)
    }

    /** One input a option: a spinner (select), radio buttons, check boxes, an upload button (file), or a text field (text, textarea, date, time, datetime). */
    private fun buildOptions(product: ProductDetail) {
        val container = binding.customOptionLL
        // Clears earlier inputs and their readers, so a second build does not add them twice.
        container.removeAllViews()
        optionValues.clear()
        for (option in product.options ?: arrayListOf()) {
            val label = TextView(this)
            // Required options are marked with a trailing asterisk.
            label.text = if (option.isRequired) "${option.name} *" else option.name
            container.addView(label)
            val values = option.productOptionValue ?: arrayListOf()
            // A value with a price shows it, e.g. name "Red", prefix "+" and price "5.00" give
            // "Red (+5.00)".
            val names = values.map { if (it.price.isNullOrEmpty()) it.name else "${it.name} (${it.pricePrefix}${it.price})" }
            when (option.type) {
                "select" -> {
                    val spinner = Spinner(this)
                    // The prompt takes position 0, so each value sits one position later than in
                    // values.
                    spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(getString(StringResources._please_select_)) + names)
                    container.addView(spinner)
                    // Position 0 (the prompt) reads as no choice; position 2 reads values[1].
                    optionValues[option] = { if (spinner.selectedItemPosition > 0) values[spinner.selectedItemPosition - 1].productOptionValueId else null }
                }
                "radio" -> {
                    val group = RadioGroup(this)
                    // Each button needs its own id for checkedRadioButtonId to work, and its tag
                    // holds the value's id.
                    names.forEachIndexed { i, name -> group.addView(RadioButton(this).apply { text = name; id = View.generateViewId(); tag = values[i].productOptionValueId }) }
                    container.addView(group)
                    // With nothing checked the id is -1 (View.NO_ID), findViewById finds nothing,
                    // and the reader yields null.
                    optionValues[option] = { group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag }
                }
                "checkbox" -> {
                    val boxes = names.mapIndexed { i, name -> CheckBox(this).apply { text = name; tag = values[i].productOptionValueId } }
                    boxes.forEach { container.addView(it) }
                    // An empty selection becomes null, so a required check-box option counts as
                    // missing.
                    optionValues[option] = { boxes.filter { it.isChecked }.map { it.tag as String }.ifEmpty { null } }
                }
                "file" -> {
                    val file = CustomOptionFileBinding.inflate(layoutInflater)
                    file.label.text = getString(StringResources.browse_)
                    file.root.setOnClickListener {
                        // Remembered because the picked file only arrives later, in
                        // onActivityResult.
                        pickingFile = file
                        // 321 is the request code onActivityResult checks for.
                        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 321)
                    }
                    container.addView(file.root)
                    // The tag stays null until an upload succeeds, so an untouched file option
                    // counts as missing.
                    optionValues[option] = { file.root.tag }
                }
                else -> {
                    val edit = EditText(this)
                    edit.hint = option.name
                    if (option.type == "textarea") edit.minLines = 3
                    if (option.type in listOf("date", "time", "datetime")) {
                        // No keyboard and no focus, so a tap goes straight to the listener's
                        // picker.
                        edit.inputType = InputType.TYPE_NULL
                        edit.isFocusable = false
                        // The type is one of the three listed above, so it is not null here.
                        edit.setOnClickListener(dateTimeListener(option.type!!, edit))
                    }
                    container.addView(edit)
                    // Blank or whitespace-only text counts as no value.
                    optionValues[option] = { edit.text.toString().trim().ifEmpty { null } }
                }
            }
        }
        // The whole options area is hidden for a product without options.
        container.visibility = if (optionValues.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun dateTimeListener(type: String, edit: EditText): View.OnClickListener {
        // Taken once when the options are built, so the date picker opens on that day each time.
        val calendar = Calendar.getInstance()
        val dateSet = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = String.format("%04d-%02d-%02d", year, month + 1, day)
            // For datetime, the date is put in front of whatever the field already holds, and the
            // result is trimmed.
            edit.setText(if (type == "datetime") "$date ${edit.text}".trim() else date)
        }
        return when (type) {
            "datetime" -> DateTimeClickListener(this, edit, EditText(this), calendar, dateSet)
            "time" -> View.OnClickListener {
                // A 24-hour picker that starts at the last chosen time and writes, e.g., 9 and 5
                // as "09:05".
                android.app.TimePickerDialog(this, { _, h, m -> hour = h; minute = m; edit.setText(String.format("%02d:%02d", h, m)) }, hour, minute, true).show()
            }
            else -> View.OnClickListener {
                DatePickerDialog(this, dateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Continues only for the file picker's request with a successful result and a returned
        // uri.
        if (requestCode == 321 && resultCode == RESULT_OK && uri != null) {
            // If the uri gives no path, or no file row is waiting, nothing is uploaded.
            uploadFile(ImagePathResolver.instance.getPath(this, uri) ?: return, pickingFile ?: return)
        }
    }

    /** Uploads the picked file; the code the reply carries becomes the option's value, its name the button's label. */
    private fun uploadFile(path: String, row: CustomOptionFileBinding) {
        val file = File(path)
        // Unknown types are sent as application/octet-stream.
        val type = MediaType.parse(getMimeType(Uri.fromFile(file).toString()) ?: "application/octet-stream")
        // The file goes in the multipart form field named "file".
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(type, file))
        ApiClient.uploadFile(this, RequestBody.create(type, "Upload File Description"), part, object : Callback<FileUpload> {
            override fun onResponse(call: Call<FileUpload>, response: Response<FileUpload>) {
                val body = response.body()
                // A missing body or an error of 1 shows the message, if any, and leaves the row
                // unchanged.
                if (body == null || body.error == 1) {
                    Toast.makeText(this@ViewProductSimple, body?.message, Toast.LENGTH_SHORT).show()
                    return
                }
                // The code becomes the value the option's reader returns in chosenOptions.
                row.root.tag = body.code
                row.label.text = file.name
            }

            override fun onFailure(call: Call<FileUpload>, t: Throwable) {
                Toast.makeText(this@ViewProductSimple, t.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** The chosen options as the cart call sends them; null (with the message shown) when a required one is missing. */
    fun chosenOptions(): JsonObject? {
        val json = JsonObject()
        // LinkedHashMap keeps the order the options were built in, so the first missing required
        // option on screen is the one reported.
        for ((option, value) in optionValues) {
            val chosen = value()
            // An optional option left empty is simply left out of the JSON.
            if (chosen == null) {
                if (option.isRequired) {
                    val message = "${option.name} ${getString(StringResources.required)}"
                    binding.requiredFieldTV.text = message
                    binding.requiredFieldTV.visibility = View.VISIBLE
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    return null
                }
                continue
            }
            // Check-box choices become an array, e.g. {"12":["40","41"]}; every other value
            // becomes a string property.
            if (chosen is List<*>) {
                val array = JsonArray()
                chosen.forEach { array.add(it as String) }
                json.add(option.productOptionId, array)
            } else {
                json.addProperty(option.productOptionId, chosen.toString())
            }
        }
        // Reached only when every required option has a value, so the earlier error line is
        // hidden.
        binding.requiredFieldTV.visibility = View.GONE
        return json
    }

    /** Sends the product with its options and quantity to the cart; buy now then opens the cart. */
    fun addToCart(buyNow: Boolean) {
        val product = productDetail ?: return
        // A missing required option stops here; its message is already shown.
        val options = chosenOptions() ?: return
        // The options go as a JSON string and the quantity as text.
        ApiClient.addToCart(this, product.productId ?: "", "$quantity", options.toString(), object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                val body = response.body() ?: return
                // The message is shown before the error check, so failed replies show it too.
                Toast.makeText(this@ViewProductSimple, body.message, Toast.LENGTH_SHORT).show()
                if (body.error == 1) return
                ConfigHelper.saveCartItems(this@ViewProductSimple, body.total)
                // Rebuilds the options menu after the new cart total is saved.
                invalidateOptionsMenu()
                if (buyNow) startActivity(Intent(this@ViewProductSimple, Cart::class.java))
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                Toast.makeText(this@ViewProductSimple, t.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun toggleWishlist(product: ProductDetail) {
        // Decided at the time of the tap: a product not in the wishlist, or with an unknown
        // status, is added, otherwise it is removed.
        val adding = product.wishlistStatus != true
        val callback = object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                val body = response.body() ?: return
                Toast.makeText(this@ViewProductSimple, body.info ?: body.message, Toast.LENGTH_SHORT).show()
                if (body.error == 1) return
                // The stored status flips only on success; the label is then redrawn from
                // productDetail's status.
                product.wishlistStatus = adding
                showWishlist()
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {}
        }
        if (!adding) ApiClient.removeFromWishlist(this, product.productId ?: "", callback)
        else ApiClient.addToWishlist(this, product.productId ?: "", callback)
    }

    /** The product's reviews, a page at a time (activity.ReviewList, named here as the manifest names it). */
    fun openReviews() {
        val product = productDetail ?: return
        val intent = Intent(this, lorvilia.opencart.mobikul.activity.ReviewList::class.java)
        // ReviewList receives the product id and the product's name as its title.
        intent.putExtra("id", product.productId)
        intent.putExtra("title", product.name)
        startActivity(intent)
    }

    /** The review form: name, text and a rating; the shop checks and keeps the review. */
    fun writeReview() {
        val product = productDetail ?: return
        val form = LinearLayout(this)
        form.orientation = LinearLayout.VERTICAL
        val name = EditText(this).apply { hint = getString(StringResources.your_name) }
        val text = EditText(this).apply { hint = getString(StringResources.your_review); minLines = 3 }
        // Whole stars only, up to five.
        val rating = RatingBar(this).apply { numStars = 5; stepSize = 1f }
        form.addView(name)
        form.addView(text)
        form.addView(rating, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Kept so onDestroy can dismiss the form.
        currentDialog = AlertDialog.Builder(this)
            .setTitle(StringResources.write_a_review)
            .setView(form)
            .setPositiveButton(StringResources.submit) { _, _ ->
                ApiClient.addReview(this, product.productId ?: "", name.text.toString(), text.text.toString(), "${rating.rating.toInt()}", object : Callback<BaseModel> {
                    override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                        Toast.makeText(this@ViewProductSimple, response.body()?.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onFailure(call: Call<BaseModel>, t: Throwable) {}
                })
            }
            .show()
    }

    /** The product's page on the shop's web site. */
    fun productLink(product: ProductDetail): String =
        RetrofitClient.baseUrl + "index.php?route=product/product&product_id=" + product.productId
}
