/*
 * Handles the data tab of the add-product flow: sending its fields and starting image selection.
 * submitProduct() requires a non-empty model field; otherwise it marks and shakes that field and
 * sends nothing. With a model it shows the loading dialog and passes each ProductForm value, plus
 * the upload view's tag, to sendProductDataTab. Error 0 closes the host, and anything else shows
 * the server message. requestImageSource() shows a gallery-or-camera sheet when storage
 * permissions are held and otherwise asks for them; the image paths cast mContext to Data, so they
 * need that screen as host.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Data
import lorvilia.opencart.mobikul.marketplace.binding.ActivityDataBinding
import lorvilia.opencart.mobikul.marketplace.binding.AddProductBottomSheetBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.listing.ProductForm
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ProductUploader(val mContext: Context, private val mDatabinding: ActivityDataBinding) {
    fun submitProduct(data: ProductForm) {
        val productCallback = object : Callback<BaseModel> {
            override fun onResponse(
                callR: Call<BaseModel>,
                responseR: Response<BaseModel>?
            ) {
                DialogManager.dismissDialog()
                if (responseR != null && responseR.body()?.error == 0) {
                    (mContext as Activity).finish()
                } else {
                    Toast.makeText(
                        mContext,
                        responseR?.body()?.message, Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(
                callR: Call<BaseModel>,
                tr: Throwable
            ) {
                DialogManager.dismissDialog()
            }
        }
        if (!TextUtils.isEmpty(mDatabinding.modelEt.text)) {
            if (ImagePathResolver.instance.getSavedProductId(mContext) != "") {
                // The saved product id is read again but not used here
                ImagePathResolver.instance.getSavedProductId(mContext)
            }
            // The upload view's tag fills its slot, or an empty string when no tag is set. The
            // status argument uses data.status when it parses as an integer, e.g. "1" gives 1. A
            // null or non-numeric status such as "on" falls back to the host's getIndex(), and to
            // 0 if that returns null.
            DialogManager.getInstance().showLoadingDialog(mContext)
            // Optional fields that are null are sent as empty strings, each under its own name;
            // data.model must be non-null here, because the check above reads the text field.
            MarketplaceRequests.sendProductDataTab(
                mContext,
                Data.getTag(),
                data.model!!,
                data.sku?.toString() ?: "",
                data.upc?.toString() ?: "",
                "",
                "",
                "",
                "",
                data.location?.toString() ?: "",
                "",
                data.price ?: "",
                data.taxSpinnerClassId ?: "",
                data.quantity?.toString() ?: "",
                data.minimum?.toString() ?: "",
                data.subtract?.toString() ?: "",
                data.stockSpinnerClassId ?: "",
                data.shippingRequired ?: "",
                "",
                mDatabinding.tapToUpload.tag?.toString() ?: "",
                data.dateAvailable?.toString() ?: "",
                data.length?.toString() ?: "",
                data.width?.toString() ?: "",
                data.height?.toString() ?: "",
                data.lengthSpinnerClassId ?: "",
                data.weight?.toString() ?: "",
                data.weightSpinnerClassId ?: "",
                data.sortOrder?.toString() ?: "",
                data.status?.toString()?.toIntOrNull() ?: (mContext as Data).getIndex() ?: 0,
                ErrorCallback(productCallback, mContext)
            )
        } else {
            // The model is required: the field gets focus and an error text, and the request is
            // not sent.
            mDatabinding.modelEt.requestFocus()
            mDatabinding.modelEt.error = mContext.getString(R.string.model_req)
            ObjectAnimator.ofFloat(
                mDatabinding.modelEt, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
            ).setDuration(1400).start()
        }
    }

    fun requestImageSource() {
        if (ImagePathResolver.instance.hasStoragePermissions(mContext)) {
            showImagePickerDialog()
        } else {
            // Asks for camera and both storage permissions under request code 324. The sheet is
            // not shown in this branch; the answer arrives in the Data activity's permission
            // result under that code.
            ActivityCompat.requestPermissions(
                mContext as Data, arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                ), 324
            )
        }
    }

    @SuppressLint("IntentReset")
    private fun showImagePickerDialog() {
        // The picker is only shown when hosted by the Data screen
        val dataActivity = mContext as Data
        val dialog = BottomSheetDialog(mContext)
        val addProductBottomSheetBinding = AddProductBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        addProductBottomSheetBinding.gallery.setOnClickListener {
            // The gallery pick is started from the Data activity with request code 321, so the
            // chosen image's result is delivered there.
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            (mContext as Data).startActivityForResult(galleryIntent, 321)
            dialog.dismiss()
        }

        addProductBottomSheetBinding.camera.setOnClickListener {
            // The camera is started with request code 213 and no output location in the intent.
            val camera_intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            (mContext as Data).startActivityForResult(camera_intent, 213)
            dialog.dismiss()
        }

        dialog.setContentView(addProductBottomSheetBinding.root)
        // Each call builds and shows a new sheet; tapping either option dismisses it after its
        // intent is started.
        dialog.show()
    }
}
