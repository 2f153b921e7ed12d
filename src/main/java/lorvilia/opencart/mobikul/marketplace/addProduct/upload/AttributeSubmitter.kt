/*
 * Turns a set of attribute row bindings into a JSON array and sends it to the marketplace backend,
 * then closes the hosting activity when the server reports error 0. In submitAttributes, a
 * non-empty set is built first. The loading dialog is shown and the request sent only if every row
 * passed. A null or empty set skips sending and opens the Option screen, but only when
 * ConfigHelper.getApiHeaders returns true.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import com.smartsource.smartonline.R
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Attribute
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option
import lorvilia.opencart.mobikul.marketplace.binding.AddProductAttributeLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.detail.LanguageName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The context must be an Activity, because a successful response casts it to finish the screen.
 */
class AttributeSubmitter(
    val context: Context,
    private val attributes: HashSet<AddProductAttributeLayoutBinding>?
) {

    /**
     * Each row becomes one object with name, attribute_id taken from the name view's tag, and
     * product_attribute_description. The first row without a tag focuses its name, shows a toast
     * and returns null, so nothing is sent. HashSet order is unspecified, so the array order need
     * not match the screen order.
     */
    private fun buildAttributesJson(): JSONArray? {
        val mAdapterList = JSONArray()
        for (layoutBinding in attributes!!) {
            val arrayItems = JSONObject()
            arrayItems.put("name", layoutBinding.attributeName.text)

            if (layoutBinding.attributeName.tag != null){
                arrayItems.put("attribute_id", layoutBinding.attributeName.tag.toString())

                val productAttributeDescription = JSONObject()
                // Reads neighbouring children as pairs, with child j-1 as the name and child j as
                // the text. With children 0, 1 and 2 it pairs (0,1) and then (1,2). Every child
                // must be a TextView, or the cast throws.
                for (j in 1 until layoutBinding.attributeText.childCount) {
                    val description = JSONObject()
                    val attributeNameSwatch = layoutBinding.attributeText.getChildAt(j - 1) as TextView
                    val description_edittext = layoutBinding.attributeText.getChildAt(j) as TextView
                    description.put("text", description_edittext.text.toString())
                    description.put("name", attributeNameSwatch.text.toString())

                    if (description_edittext.tag != null)
                        // Entries are keyed by the text view's tag, so a later pair with the same
                        // tag replaces an earlier one.
                        productAttributeDescription.put(description_edittext.tag.toString(), description)
                }

                arrayItems.put("product_attribute_description", productAttributeDescription)

                mAdapterList.put(arrayItems)
            }else {
                layoutBinding.attributeName.requestFocus()
                Toast.makeText(context, "'" + layoutBinding.attributeName.text + "' " + context.getString(R.string.valid_attribute_name), Toast.LENGTH_SHORT).show()
                return null
            }
        }
        println("mAdapterList in attribute ==== "+mAdapterList)
        return mAdapterList
    }

    fun submitAttributes() {

        if (attributes != null && attributes.isNotEmpty()) {
            // Only a non-null body with error 0 finishes the activity. Every other response shows
            // the body's message as a toast.
            val callback: Callback<BaseModel> = object : Callback<BaseModel> {
                override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>?) {
                    DialogManager.dismissDialog()

                    if (response != null) {
                        if (response.body() != null) {
                            if (response.body()!!.error == 0) {
                                (context as Activity).finish()
                                return
                            }
                        }
                    }
                    Toast.makeText(context, response?.body()?.message, Toast.LENGTH_LONG).show()
                }

                // A transport failure only dismisses the dialog. No message appears and the screen
                // stays open.
                override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                    DialogManager.dismissDialog()
                }
            }
            // A null result means a toast was already shown, so no dialog or request follows.
            val mAttributeJsonArray = buildAttributesJson()

            if (mAttributeJsonArray != null) {
                DialogManager.getInstance().showLoadingDialog(context)
                MarketplaceRequests.sendProductAttribute(context, Attribute.attributeKey, mAttributeJsonArray, ErrorCallback(callback, context))
            }

        } else if (ConfigHelper.getApiHeaders(context)) {
            // When there is nothing to send, the flow moves on to Option. A false getApiHeaders
            // result leaves the user on the current screen.
            val intent = Intent(context, Option::class.java)
            context.startActivity(intent)
        }

    }

    fun validateLanguages(languages: List<LanguageName>) {
    }
}
