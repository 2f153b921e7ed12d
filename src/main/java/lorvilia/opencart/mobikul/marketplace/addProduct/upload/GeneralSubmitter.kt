/*
 * Sends the per-language name, description and meta fields of a product to the marketplace server.
 * submit() first copies each description fragment's model into a JSON array, then runs validate().
 * Only when every fragment passes does it show the loading dialog and send the array with
 * General's tag. validate() stops at the first fragment with an empty product name or meta title,
 * moves the host's pager to that fragment, marks the field and shakes it. A reply with error 0
 * closes the host Activity; any other reply shows the server message.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.smartsource.smartonline.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.General
import lorvilia.opencart.mobikul.marketplace.binding.ActivityGeneralBinding
import lorvilia.opencart.mobikul.marketplace.product.fragment.ProductDescriptionFragment
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class GeneralSubmitter(
    val mContext: Context,
    private val generalItems: ArrayList<ProductDescriptionFragment>?,
    mGeneralBinding: ActivityGeneralBinding
) {
    fun submit() {
        val jsonArray = JSONArray()
        // The array is built before validation and from the bound models, so it holds the values
        // as they are at this call.
        addDescriptions(jsonArray, generalItems)

        val generalCallback = object : Callback<BaseModel> {
            override fun onResponse(
                callR: Call<BaseModel>,
                responseR: Response<BaseModel>?
            ) {
                DialogManager.dismissDialog()
                // A null response or a nonzero or missing error code keeps the screen open and
                // toasts the message, which may be null.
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
        if (validate()) {
            DialogManager.getInstance().showLoadingDialog(mContext)
            MarketplaceRequests.sendProductGeneral(
                mContext,
                General.getTag(),
                jsonArray,
                ErrorCallback(generalCallback, mContext)
            )
        }
    }

    private fun validate(): Boolean {
        generalItems?.forEach {
            // The name is read from the edit text itself, while the meta title below is read from
            // the bound model.
            if (TextUtils.isEmpty(it.fragmentGeneralBinding.productEdt.text)) {
                (mContext as General).viewPager?.currentItem = it.position
                it.fragmentGeneralBinding.productEdt.requestFocus()
                it.fragmentGeneralBinding.productEdt.error = mContext.getString(R.string.product_name_req)
                // The keyframes swing the label 25 px either way and settle at 0 over 1400 ms,
                // shaking it to draw the eye.
                ObjectAnimator.ofFloat(it.fragmentGeneralBinding.productLabel, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                    .setDuration(1400).start()
                // forEach is inline, so this return leaves validate() itself, not just the lambda;
                // later fragments are not checked.
                return false
            } else if (TextUtils.isEmpty(it.fragmentGeneralBinding.model?.metaTagTitle)) {
                (mContext as General).viewPager?.currentItem = it.position
                it.fragmentGeneralBinding.metaTagTitleEdt.requestFocus()
                it.fragmentGeneralBinding.metaTagTitleEdt.error = mContext.getString(R.string.meta_tag_title_req)
                ObjectAnimator.ofFloat(
                    it.fragmentGeneralBinding.metaTagTitleEdt, "translationX", 0f, 25f,
                    -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                ).setDuration(
                    1400
                ).start()
                return false
            }
        }
        return true
    }

    /**
     * With Android's org.json, put() with a null value removes the key, so a null model field is
     * left out of that language's object instead of being sent as null.
     */
    @Throws(JSONException::class)
    private fun addDescriptions(
        mainObject: JSONArray,
        descriptions: ArrayList<ProductDescriptionFragment>?
    ) {
        descriptions?.forEach {
            // Create JSON object for each language section
            val languageSection = JSONObject()
            languageSection.put("name", it.fragmentGeneralBinding.model?.productName)
            languageSection.put("description", it.fragmentGeneralBinding.model?.description)
            languageSection.put("meta_title", it.fragmentGeneralBinding.model?.metaTagTitle)
            languageSection.put("meta_description", it.fragmentGeneralBinding.model?.metaTagKeyDescription)
            languageSection.put("meta_keyword", it.fragmentGeneralBinding.model?.metaTagKeywords)
            languageSection.put("tag", it.fragmentGeneralBinding.model?.productTag)
            languageSection.put("language_id", it.fragmentGeneralBinding.model?.languageId)
            // Add this language's object to the array

            mainObject.put(languageSection)
        }
    }
}
