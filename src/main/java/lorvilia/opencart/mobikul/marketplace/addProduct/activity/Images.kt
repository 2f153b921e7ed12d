/*
 * Edits the list of images for a product. On start it requests the saved product's images and adds
 * one row per image to the container, and the add button appends an empty row. Picking on a row
 * opens a gallery or camera sheet and records that row in getImage. The activity result then
 * previews the chosen picture in that row and uploads it as a multipart file. A successful upload
 * stores the local path in the row image's tag, and a failed one removes the row from both the
 * container and the shared selectedImages set.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smartsource.smartonline.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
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
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.binding.ActivityImagesBinding
import lorvilia.opencart.mobikul.marketplace.binding.AddProductBottomSheetBinding
import lorvilia.opencart.mobikul.marketplace.binding.AddProductImagesLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.image.ImageTab
import lorvilia.opencart.mobikul.marketplace.image.ImageThumbnail
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ImagesSubmitter
import lorvilia.opencart.mobikul.model.fileupload.FileUpload
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class Images : BaseActivity() {

    /**
     * Row that waits for a gallery or camera result. showPickerSheet sets it, and onActivityResult
     * and the upload callbacks read it. It stays uninitialized until the first sheet opens, which
     * is why onActivityResult checks isInitialized.
     */
    private lateinit var getImage: ImageHolder

    /**
     * Content URI handed to the camera app as its output. When the camera result arrives, it is
     * only checked for null.
     */
    var photoUri: Uri? = null
    /**
     * Absolute path of the file created for the last capture. The camera result is previewed and
     * uploaded from this path, not from photoUri.
     */
    var currentPhotoPath: String? = null
    private lateinit var imagesBinding: ActivityImagesBinding
    /**
     * Holds the saved product id sent with the image request. It stays null when the saved id is
     * empty.
     */
    private var imageUrl: String? = null

    companion object {
        private const val TAG = "images"
        val tag: String
            get() = TAG

        /**
         * Every row binding added in this screen. It lives in the companion, so any code can reach
         * it without the activity. onCreate replaces it with an empty set, which drops rows from
         * an earlier instance. Being a HashSet, it does not keep the on-screen order of rows.
         */
        var selectedImages: HashSet<AddProductImagesLayoutBinding>? = null
    }

    /**
     * Builds one image row and appends it to the container. With a thumbnail, the label and image
     * come from the server. With null (from the add button), the row starts with no label text, no
     * label tag and no image request.
     */
    private fun addImageView(thumbnail: ImageThumbnail?) {
        val singleImageLayoutBinding =
                AddProductImagesLayoutBinding.inflate(LayoutInflater.from(this))
        selectedImages?.add(singleImageLayoutBinding)
        // The image height is half the screen width, for example 540 on a 1080 wide screen. The
        // margins are raw pixels.
        singleImageLayoutBinding.img.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.getScreenWidth() / 2).apply {
            setMargins(8, 8, 8, 8)
        }
        singleImageLayoutBinding.delete.setOnClickListener {
            selectedImages?.remove(singleImageLayoutBinding)
            imagesBinding.container.removeView(singleImageLayoutBinding.root)
        }
        // Reset only clears the preview and the stored upload path. The row stays in the set and
        // in the container.
        singleImageLayoutBinding.reset.setOnClickListener {
            singleImageLayoutBinding.img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder))
            singleImageLayoutBinding.img.tag = null
        }

        singleImageLayoutBinding.pick.setOnClickListener {
            // Clearing the tag first means the row counts as not uploaded until a new upload
            // succeeds.
            singleImageLayoutBinding.img.tag = null
            if (ImagePathResolver.hasStoragePermissions(this)) {
                showPickerSheet(singleImageLayoutBinding)
            } else {
                // Without permission, no sheet opens on this tap. The permissions are requested
                // under code 324 instead.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 324)
            }
        }
        if (thumbnail != null) {
            singleImageLayoutBinding.label.setText(thumbnail.sortOrder)
            // The label shows the sort order and keeps the image path in its tag, as the submitter reads them.
            singleImageLayoutBinding.label.tag = thumbnail.thumgImg
            // The listener is chosen only by whether thumb is null.
            val requestListener: RequestListener<String, GlideDrawable> = thumbnail.thumb?.let { ImageUrlListener() } ?: EmptyUrlListener()
            // Both the disk and memory caches are skipped, so the thumb is fetched again every
            // time a row is built.
            Glide.with(this).load(thumbnail.thumb ?: "").apply {
                placeholder(R.drawable.placeholder)
                diskCacheStrategy(DiskCacheStrategy.NONE)
                listener(requestListener)
                dontAnimate()
                skipMemoryCache(true)
                into(singleImageLayoutBinding.img)
            }
        }

        // Rows appear in the container in the order addImageView is called.
        imagesBinding.container.addView(singleImageLayoutBinding.root)
    }


    /**
     * Creates an empty JPEG file in the app's external pictures folder and records its path for
     * the camera result. The file exists on disk even if the capture is later cancelled. The
     * timestamp plus createTempFile's random suffix keeps names distinct.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply { currentPhotoPath = absolutePath }
    }


    /**
     * Requests the product's images and adds a row for each one when the response arrives. The
     * loading dialog opened before the call is dismissed on both success and failure.
     */
    private fun fetchImages() {
        // An empty saved id leaves imageUrl unchanged, which is null on the first load, and the
        // request is sent with that value.
        if (ImagePathResolver.getSavedProductId(this) != "")
            imageUrl = ImagePathResolver.getSavedProductId(this)

        val callback: Callback<ImageTab> = object : Callback<ImageTab> {
            override fun onFailure(call: Call<ImageTab>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ImageTab>?, response: Response<ImageTab>?) {
                DialogManager.dismissDialog()
                // Only error 0 adds rows. Any other value just closes the dialog. The body and tab
                // must be non-null here.
                if (response!!.body()!!.error == 0) {
                    response.body()!!.tab!!.settings
                    response.body()!!.tab!!.productImages?.forEach { addImageView(it) }
                }

            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getProductImages(this, TAG, imageUrl, ErrorCallback(callback, this@Images))
    }

    /**
     * Makes the toolbar inside the included toolbar layout the action bar, sets its title text and
     * shows the up arrow.
     */
    private fun setupToolbar() {
        val toolbar = imagesBinding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
        imagesBinding.toolbarLayout.findViewById<TextView>(R.id.title)?.setText(R.string.images)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            val actionBar = supportActionBar
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Opens a gallery or camera sheet for one row. getImage is set before either choice, so the
     * later result goes to this row. Opening a sheet from another row moves getImage to that row.
     */
    private fun showPickerSheet(imageBinding: AddProductImagesLayoutBinding) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val addProductBottomSheetBinding = AddProductBottomSheetBinding.inflate(LayoutInflater.from(this))
        getImage = CurrentImageHolder(imageBinding)
        addProductBottomSheetBinding.gallery.setOnClickListener {
            // The gallery returns a content URI under request code 321.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, 321)
            bottomSheetDialog.dismiss()

        }
        addProductBottomSheetBinding.camera.setOnClickListener {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.resolveActivity(packageManager)?.also {
                    createImageFile()?.also {
                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws IllegalArgumentException.
                        photoUri = FileProvider.getUriForFile(this, "com.smartsource.smartonline", it)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        // Code 213 marks the camera result. The picture is written to the created
                        // file rather than returned in the intent.
                        startActivityForResult(takePictureIntent, 213)
                    }
                }
            }
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(addProductBottomSheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Uploads the file as a multipart form with a file part, a description part and a plain-text
     * part carrying the customer header value. The loading dialog covers the request and is
     * dismissed in both callbacks.
     */
    private fun uploadImageFile(path: String?, imageView: ImageView) {
        // A null path resets the preview and returns here, before any dialog or request.
        if (path == null) {
            Glide.clear(imageView)
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder))
            return
        }
        val file = File(path)
        val uri = Uri.fromFile(file)
        // The MIME type is derived from the file URI and used for both the file part and the
        // description part.
        val type = ViewProductSimple.getMimeType(uri.toString())
        val fileBody = RequestBody.create(MediaType.parse(type), file)
        val dataFragmentBody = MultipartBody.Part.createFormData("file", file.name, fileBody)

        val dataFramentName = RequestBody.create(MediaType.parse(ViewProductSimple.getMimeType(uri.toString())), "Upload File Description")
        val dataFramentName1 = RequestBody.create(MediaType.parse("text/plain"), ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.customerDataKey))

        DialogManager().showLoadingDialog(this)
        MarketplaceRequests.uploadFile(this, dataFramentName, dataFramentName1, dataFragmentBody, object : Callback<FileUpload> {
            override fun onResponse(call: Call<FileUpload>, response: Response<FileUpload>) {
                DialogManager.dismissDialog()
                // Only a null body or error 1 counts as failure. Error 0 or any other value keeps
                // the row and stores the path. On failure, the removed row is the one in getImage,
                // which is the row that opened the last sheet.
                if (response.body() == null || response.body()?.error == 1) {
                    selectedImages?.remove(getImage.getImageBinding())
                    imagesBinding.container.removeView(getImage.getImageBinding().root)
                    DialogManager.getInstance().showOkDialog(this@Images, resources.getString(R.string.Error), response.body()?.message)
                } else {
                    imageView.tag = path
                }
            }

            // On network failure the row is dropped and the error is shown.
            override fun onFailure(call: Call<FileUpload>, t: Throwable) {
                DialogManager.dismissDialog()
                selectedImages?.remove(getImage.getImageBinding())
                imagesBinding.container.removeView(getImage.getImageBinding().root)
                DialogManager.getInstance().showOkDialog(this@Images, resources.getString(R.string.Error), t.message)
            }
        })
    }

    /**
     * Applies a gallery or camera result to the row in getImage. Cancelled results and other
     * request codes change nothing. The preview is loaded before the upload starts, so it appears
     * even if a failed upload then removes the row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no sheet was opened in this instance, for example after the activity was recreated,
        // there is no row to update and the result is ignored.
        if (!::getImage.isInitialized) return
        if (requestCode == 321 && resultCode == RESULT_OK) {
            val uri = data?.data
            Glide.with(this).load(uri).into(getImage.getImageBinding().img)
            // A null URI gives a null path, which makes uploadImageFile reset the preview instead
            // of uploading.
            val path: String? = if (uri != null) {
                ImagePathResolver.getPath(this, uri)
            } else {
                null
            }
            uploadImageFile(path, getImage.getImageBinding().img)
        }
        // photoUri is only checked for null. The preview and the upload both use currentPhotoPath
        // from createImageFile.
        if (requestCode == 213 && resultCode == RESULT_OK && photoUri != null) {
            Glide.with(this).load(currentPhotoPath).into(getImage.getImageBinding().img)
            uploadImageFile(currentPhotoPath, getImage.getImageBinding().img)
        }
    }

    /**
     * The binding must exist before the toolbar and rows use it. selectedImages is set before
     * fetchImages or the add button add rows, because add uses ?. and would silently skip rows
     * while the set is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagesBinding = DataBindingUtil.setContentView(this, R.layout.activity_images)
        imagesBinding.setHandler(ImagesSubmitter(this))
        selectedImages = HashSet()
        setupToolbar()
        fetchImages()
        imagesBinding.addButton.setOnClickListener {
            addImageView(null)
        }
    }


    /**
     * Returns true without inflating any items, so the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Target for a pending picker result. showPickerSheet stores a CurrentImageHolder for the
     * chosen row, and the result and upload code read the binding back through it.
     */
    interface ImageHolder {
        fun getImageBinding(): AddProductImagesLayoutBinding
    }
}
