/*
 * Sends a product's discount or special-price rows to the marketplace server and handles the
 * reply. submit() shows a loading dialog and calls sendProductDiscount or sendProductSpecial. The
 * static Discount.isSpecial flag picks which one, and the call gets the key Discount keeps for
 * that mode and a JSON array from buildDiscountJson(). The same flag drops "quantity" from each
 * row. It is read again when the reply arrives, to choose between showing the server message and
 * moving on, so it must not change while a request is in flight. Both reply paths dismiss the
 * loading dialog.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Discount
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class DiscountSubmitter(
    val mContext: Context,
    private val discountItems: ArrayList<SpecialPrice>?
) {
    fun submit() {
        val discountCallback = object : Callback<BaseModel> {
            override fun onResponse(
                callR: Call<BaseModel>,
                responseR: Response<BaseModel>?
            ) {
                DialogManager.dismissDialog()
                // In special mode every reply only shows the server message. In discount mode the
                // message is shown only when error is 1.
                if (responseR?.body()?.error == 1 || Discount.isSpecial) {
                    Toast.makeText(
                        mContext,
                        responseR?.body()?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // After a discount list is saved, an enabled special-price setting opens
                    // Discount again with the "Special" extra; otherwise the host, which must be
                    // an Activity, is closed.
                    if (ConfigHelper.ApiHeaders.isSpecialEnabled(mContext)) {
                        val intent = Intent(mContext, Discount::class.java)
                        intent.putExtra("Special", "special")
                        mContext.startActivity(intent)
                    } else {
                        (mContext as Activity).finish()
                    }
                }
            }

            override fun onFailure(
                callR: Call<BaseModel>,
                tr: Throwable
            ) {
                DialogManager.dismissDialog()
            }
        }

        // The !! makes a null discountItems throw here, before the loading dialog is shown.
        for (i in 0 until discountItems!!.size) {
            val entry = "--------->" + discountItems[i].customerGroupId + "----------->" + discountItems[i].dateStarted
        }
        DialogManager.getInstance().showLoadingDialog(mContext)
        if (!Discount.isSpecial) {
            MarketplaceRequests.sendProductDiscount(
                mContext,
                Discount.discountKey,
                buildDiscountJson(),
                ErrorCallback(
                    discountCallback, mContext
                )
            )
        } else {
            MarketplaceRequests.sendProductSpecial(
                mContext,
                Discount.specialKey,
                buildDiscountJson(),
                ErrorCallback(discountCallback, mContext)
            )
        }
    }

    // Builds the request JSON array from discountItems
    private fun buildDiscountJson(): JSONArray {
        val discountJsonArray = JSONArray()
        // A null list yields an empty array. Example row in discount mode: group 1, quantity 5,
        // priority 0 gives {customer_group_id:1, quantity:5, priority:0, price, date_start,
        // date_end}.
        discountItems?.forEach { item ->
            val jsonObj = JSONObject()
            jsonObj.put("customer_group_id", item.customerGroupId)
            if (!Discount.isSpecial) jsonObj.put("quantity", item.quantity)
            jsonObj.put("priority", item.priority)
            jsonObj.put("price", item.price)
            jsonObj.put("date_start", item.dateStarted)
            jsonObj.put("date_end", item.dateEnd)
            discountJsonArray.put(jsonObj)
        }
        println(" JSON DATA === $discountJsonArray")
        return discountJsonArray
    }
}
