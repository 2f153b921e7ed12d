package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.smartsource.smartonline.R
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.binding.ActivityDataBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.listener.CalendarListener
import lorvilia.opencart.mobikul.marketplace.listing.ListingTab
import lorvilia.opencart.mobikul.marketplace.listing.ProductForm
import lorvilia.opencart.mobikul.marketplace.picker.DateTimePicker
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductUploader
import lorvilia.opencart.mobikul.model.fileupload.FileUpload
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Screen that loads the product data form and uploads a product image. The loaded form is kept in
 * the companion object so getImageData() can read it from outside this instance.
 */
class Data : BaseActivity() {

    private lateinit var binding: ActivityDataBinding

    private var index: Int? = 1
    private var token : String? = null

    companion object {
        private val TAG = "data"
        /**
         * Shared by every instance. It stays null until a fetch succeeds, and each later
         * successful fetch replaces it.
         */
        private var imageData: ProductForm? = null
        fun getTag() = TAG
        fun setFILE_CODE(s: String?) {
            // The file code is not kept.
        }

        fun getImageData() = imageData
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data)
        // The handler is bound before fetchData starts, so it can run while imageData is still
        // null.
        binding.setHandler(ProductUploader(this, binding))
        setupDateField()
        setupToolbar()
        fetchData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            324 -> {
                var permissionCheck = grantResults[0]
            }
        }

    }

    private fun fetchData() {
        // An empty saved id leaves token null, so the request goes out without a token instead of
        // with an empty string.
        if (ImagePathResolver.instance.getSavedProductId(this) != "") {
            token = ImagePathResolver.instance.getSavedProductId(this)
        }
        val callback = object : Callback<ListingTab> {
            override fun onFailure(call: Call<ListingTab>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ListingTab>, response: Response<ListingTab>) {
                DialogManager.dismissDialog()
                // An error value of 1 means the server failed the request. Any other value is
                // treated as success and the form is taken from the tab.
                if (response.body()!!.getError() == 1) {
                    DialogManager.getInstance().showWarningDialog(this@Data, resources.getString(R.string.Error), response.body()!!.getMessage())
                } else {
                    imageData = response.body()!!.getTab()!!.getProductForm()
                    binding.setData(imageData)
                }
            }
        }

        // Both callbacks dismiss this dialog, whatever the outcome.
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.addProductData2(this, TAG, token, ErrorCallback(callback, (this as BaseActivity)))
    }




    @SuppressLint("ClickableViewAccessibility")
    private fun setupDateField() {
        binding.dateAvailableEdt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.calender), null)
        // Opens the date picker when the calendar icon at the end of the field is tapped.
        binding.dateAvailableEdt.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables[2] is the end icon set above. The release counts as an
                    // icon tap when its raw X is at least the field's right edge minus the icon's
                    // width.
                    if (event.rawX >= (binding.dateAvailableEdt.right - binding.dateAvailableEdt.compoundDrawables[2].bounds.width())) {
                        DateTimePicker.instance.showDatePicker(this@Data, object : CalendarListener {
                            override fun getCalenderData(date: String) {
                                binding.dateAvailableEdt.setText(date)
                            }
                        })
                        // Consuming the release keeps the field from handling this tap as well.
                        // All other touches return false and reach the field as usual.
                        return true
                    }
                }
                return false
            }
        })
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
        binding.toolbarLayout.findViewById<TextView>(R.id.title)?.setText(R.string.data)
        setSupportActionBar(toolbar)
        supportActionBar?.let { (it.setDisplayHomeAsUpEnabled(true)) }
        supportActionBar?.let { (it.setDisplayShowHomeEnabled(true)) }
    }


    /**
     * Uploads a file using Retrofit.
     *
     * This function takes a file path as input, creates a [File] object from it,
     * and then uses Retrofit to upload the file to a server.
     *
     * @param filePath The file path of the file to be uploaded.
     * The function performs the following steps:
     * 1. Creates a [File] object from the given path.
     * 2. Converts the file to a [Uri] using [Uri.fromFile].
     * 3. Creates a [RequestBody] for the file, specifying the content type derived from the file's [Uri].
     * 4. Creates a [MultipartBody.Part] for the file, using the file's name and the [RequestBody].
     * 5. Creates a [RequestBody] for the description of the file ("Upload File Description").
     * 6. Creates a [RequestBody] for the stored customer data.
     * 7. Uses [DialogManager] to show a progress dialog.
     * 8. Calls [MarketplaceRequests.uploadFile] to initiate the file upload.
     * 9. Uses a [Callback] to handle the server's response:
     *     - On success, it hides the progress dialog, checks the "error" field of the response,
     *       and if no error, sets the image file code, the upload label and the image preview;
     *       otherwise it shows the response message.
     *     - On failure, it hides the progress dialog.*/

    private fun uploadFile(filePath: String?) {
        val file = File(filePath!!)
        val fileUri = Uri.fromFile(file)
        // The file part and the description part both take their media type from the MIME type of
        // the file's URI.
        val requestFile = RequestBody.create(MediaType.parse(ViewProductSimple.getMimeType(fileUri.toString())), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val description = RequestBody.create(MediaType.parse(ViewProductSimple.getMimeType(fileUri.toString())), "Upload File Description")
        // The stored customer data is sent as a plain-text part. Inside this function it shadows
        // the class's token field.
        val token = RequestBody.create(MediaType.parse("text/plain"), ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.instance.customerDataKey))
        DialogManager().showLoadingDialog(this)

        MarketplaceRequests.uploadFile(this, description, token, body, object : Callback<FileUpload> {
            override fun onFailure(call: Call<FileUpload>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<FileUpload>, response: Response<FileUpload>) {
                DialogManager.dismissDialog()
                if (response.body() == null || response.body()!!.getError() == 1) {
                    ToastManager().showStyledToast(this@Data, response.body()?.getMessage())
                } else {
                    // On success, the local path is stored both as the form's image file code and
                    // in the upload view's tag. The safe call skips the form when no fetch has
                    // succeeded yet.
                    imageData?.setImageFileCode(filePath)
                    binding.tapToUpload.tag = filePath
                    binding.tapToUpload.text = resources.getString(R.string.replace)
                    Glide.with(this@Data).load(filePath).into(binding.productImage)
                }
            }
        })

    }

    /**
     * index starts at 1 and is never reassigned in this class.
     */
    fun getIndex() = index


    /**
     * Returns true without calling the superclass, so the superclass's menu preparation does not
     * run.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 321 carries a URI in data. It is resolved to a file path before upload.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            uploadFile(data?.data?.let { ImagePathResolver.instance.getPath(this, it) })
        }

        // Result 213 carries a Bitmap under the "data" extra. It is first saved through
        // ImagePathResolver, because uploadFile needs a path.
        if (requestCode == 213 && resultCode == Activity.RESULT_OK) {
            val imageBitmap = data?.extras!!.get("data") as Bitmap
            val uri = ImagePathResolver.instance.saveBitmap(applicationContext, imageBitmap)
            val file = File(ImagePathResolver.instance.getDataFromUri(this, uri))
            uploadFile(ImagePathResolver.instance.getPath(this, uri))
        }
    }

}
