/*
 * Collects the option values a seller entered on the Option activity and submits them as one JSON
 * array. submit casts the activity to Option, and buildOptionArray walks its three binding sets in
 * a fixed order (checkboxes, then text, then date/time), turning each binding into one JSON
 * object. Fixed metadata such as option id, name, type and the required flag comes from view tags,
 * while user input comes from the fields' text. submitOptions then shows a loading dialog, sends
 * the array with the tab's key, and closes the activity on success.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.app.Activity
import android.widget.Toast
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ProductOptionSubmitter(val activity: Activity) {

    /**
     * The activity must be an Option, or the cast throws.
     */
    fun submit() {
        val optionArray = buildOptionArray(activity as Option)
        submitOptions(optionArray)
    }

    private fun buildOptionArray(option: Option): JSONArray {
        val result = JSONArray()

        // A null or empty set adds nothing, so with no bindings at all an empty array is sent.
        option.checkboxBindings?.takeIf { it.isNotEmpty() }?.let {
            addCheckboxOptions(result, it)
        }

        option.textBindings?.takeIf { it.isNotEmpty() }?.let {
            addTextOptions(result, it)
        }

        option.dateTimeBindings?.takeIf { it.isNotEmpty() }?.let {
            addDatetimeOptions(result, it)
        }
        println(" Array in option ==== $result")
        return result
    }

    private fun addCheckboxOptions(result: JSONArray, checkboxBindings: HashSet<AddProductOptionCheckboxLayoutBinding>) {
        // Within a set, the objects follow HashSet iteration order, not the order in which the
        // views appear on screen.
        checkboxBindings.forEach { binding ->
            val type = binding.root.tag.toString()
            val optionId = binding.optionId.tag.toString()
            val requiredAttribute = binding.required.tag.toString()
            val quantity = binding.qty.text.toString()
            val subtract = binding.subtract.tag.toString()
            val pricePrefix = binding.pricePrefix.tag.toString()
            val price = binding.price.text.toString()
            val pointsPrefix = binding.pointsPrefix.tag.toString()
            val points = binding.points.text.toString()
            val specialPrefix = binding.weightPrefix.tag.toString()
            val specialOption = binding.weight.text.toString()
            // The value id tag may be null, and in that case it is sent as an empty string.
            val optionValueId = binding.optionValueId.tag
            val valueArrayValue = optionValueId?.toString() ?: ""

            val optionJson = JSONObject()
            optionJson.put("type", type)
            optionJson.put("option_id", optionId)
            optionJson.put("name", binding.name.tag.toString())
            optionJson.put("required", requiredAttribute)

            // Each checkbox binding yields exactly one entry in product_option_value, holding the
            // quantity, price, points and weight values together with their prefixes.
            val valueArray = JSONArray()
            optionJson.put("product_option_value", valueArray)

            val valueObject = JSONObject()
            valueArray.put(valueObject)
            valueObject.put("option_value_id", valueArrayValue)
            valueObject.put("quantity", quantity)
            valueObject.put("subtract", subtract)
            valueObject.put("price_prefix", pricePrefix)
            valueObject.put("price", price)
            valueObject.put("points_prefix", pointsPrefix)
            valueObject.put("points", points)
            valueObject.put("weight_prefix", specialPrefix)
            valueObject.put("weight", specialOption)

            result.put(optionJson)
        }
    }

    private fun addTextOptions(result: JSONArray, textBindings: HashSet<AddProductTextOptionBinding>) {
        textBindings.forEach { binding ->
            val type = binding.root.tag.toString()
            val requiredAttribute = binding.required.tag.toString()
            val optionValue = binding.text.text.toString()
            val optionName = binding.name.tag.toString()
            val optionId = binding.optionId.tag.toString()

            // Text options are sent flat, with the typed text under option_value and no
            // product_option_value array.
            val optionJson = JSONObject()
            optionJson.put("option_id", optionId)
            optionJson.put("type", type)
            optionJson.put("required", requiredAttribute)
            optionJson.put("name", optionName)
            optionJson.put("option_value", optionValue)

            result.put(optionJson)
        }
    }

    private fun addDatetimeOptions(result: JSONArray, dateTimeBindings: HashSet<AddProductDatetimeOptionBinding>) {
        dateTimeBindings.forEach { binding ->
            val requiredAttribute = binding.required.tag.toString()
            val optionId = binding.optionId.tag.toString()
            // The root tag must be a String here, and it selects which fields form the value.
            val type = binding.root.tag as String
            // For example, date text D and time text T give "D T" for a datetime option; any other
            // type sends an empty value.
            val optionValue = when (type) {
                "date" -> binding.date.text.toString()
                "time" -> binding.time.text.toString()
                "datetime" -> binding.date.text.toString() + " " + binding.time.text.toString()
                else -> ""
            }

            val optionJson = JSONObject()
            optionJson.put("option_id", optionId)
            optionJson.put("type", type)
            optionJson.put("name", binding.name.tag.toString())
            optionJson.put("required", requiredAttribute)
            optionJson.put("option_value", optionValue)

            result.put(optionJson)
        }
    }

    private fun submitOptions(result: JSONArray) {
        val callback: Callback<BaseModel> = object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>?, response: Response<BaseModel>?) {
                with(DialogManager) {
                    dismissDialog()
                }
                // Success means a body whose error equals 0, and then the activity closes.
                if (response?.body() != null && response.body()?.error == 0) {
                    activity.finish()
                } else {
                    // Any other reply keeps the activity open and shows the body's message as a
                    // long toast.
                    Toast.makeText(activity, response?.body()?.message, Toast.LENGTH_LONG).show()
                }
            }

            // A transport failure only closes the loader; the activity stays open and no message
            // is shown.
            override fun onFailure(call: Call<BaseModel>?, t: Throwable?) {
                with(DialogManager) {
                    dismissDialog()
                }
            }
        }
        // The loader is shown before the request is sent, so that the callbacks' dismissDialog has
        // something to close.
        with(DialogManager.getInstance()) {
            showLoadingDialog(activity)
        }
        // The tab's key comes from Option's companion, as the other tabs send theirs.
        MarketplaceRequests.sendProductOption(activity, Option.optionKey, result, ErrorCallback(callback, activity))
    }
}
