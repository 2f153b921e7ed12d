/*
 * Sends the product's selected images and their sort orders to the marketplace server. submit()
 * shows a loading dialog and posts, under Images.tag, the array built from the static
 * Images.selectedImages set, which must be non-null. A reply with error 0 closes the host
 * Activity; any other reply shows the server message.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.app.Activity
import android.content.Context
import android.widget.Toast
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Images
import lorvilia.opencart.mobikul.marketplace.binding.AddProductImagesLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ImagesSubmitter(val mContext: Context) {
    fun submit() {
        val imagesCallback = object : Callback<BaseModel> {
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

        DialogManager().showLoadingDialog(mContext)
        MarketplaceRequests.sendImages(
            mContext,
            Images.tag,
            buildImagesJson(Images.selectedImages!!),
            ErrorCallback(imagesCallback, mContext)
        )
    }

    private fun buildImagesJson(selectedImagesSet: HashSet<AddProductImagesLayoutBinding>): JSONArray {
        val jsonArray = JSONArray()
        // The set is a HashSet, so row order in the array follows hashing, not display order;
        // sort_order carries the intended order.
        for (item in selectedImagesSet) {

            val jsonObj = JSONObject()
            // A view with no tag gives an empty image value.
            var imagesTAg: Any = item.img.tag ?: ""
            // When Glide has left its request object in the image view's tag, the label's tag
            // supplies the image value instead.
            if (imagesTAg.toString().contains("com.bumptech.glide.request")) {
                imagesTAg = item.label.tag.toString()
            }
            jsonObj.put("image", imagesTAg)
            // The sort order is sent as the label's text, unparsed.
            jsonObj.put("sort_order", item.label.text.toString())
            jsonArray.put(jsonObj)
        }
        return jsonArray
    }
}
