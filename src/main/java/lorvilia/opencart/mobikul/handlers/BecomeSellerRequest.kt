/*
 * Sends a become-seller request with a shop name and description, then handles the reply. When a
 * response arrives, the callback shows the server message, hides the keyboard, refreshes the main
 * screen unless the error field is 1, and dismisses the dialog. The context is cast to Activity,
 * BaseActivity and MainActivity, so it must be all three.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.showToast
import lorvilia.opencart.mobikul.model.becomeSellerApiModel.BecomeSellerModel
import lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller
import lorvilia.opencart.mobikul.network.ApiClient
import lorvilia.opencart.mobikul.network.ApiServiceProvider
import lorvilia.opencart.mobikul.network.ContextHolder
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.ConfigHelper.ApiHeaders

class BecomeSellerRequest(val context: Context, val dialog: Dialog) {

    fun submit(model: BecomeSeller) {
        val callBack = object : Callback<BecomeSellerModel> {
            override fun onFailure(call: Call<BecomeSellerModel>, t: Throwable) {
                t.printStackTrace()
            }

            // A null body gives a null message and a null error; null is not 1, so the refresh
            // still runs.
            override fun onResponse(call: Call<BecomeSellerModel>, response: Response<BecomeSellerModel>) {
                (context as Activity).showToast(response.body()?.message)
                (context as BaseActivity).hideKeyword((context as Activity))
                // Only move on in the main screen when the server reported no error
                if (response.body()?.error != 1) {
                    (context as MainActivity).refreshIfUpdateRequested()
                }
                // Runs after every response, whether or not the server reported an error.
                dialog.dismiss()
            }

        }
        val queryMap = ApiClient.builder().apply {
            setApiServiceProvider(ApiServiceProvider())
            setContextHolder(ContextHolder(context))
        }.build().getApiInterface()?.becomeSeller(
        ApiHeaders.getHeaders(context,AppKeys.instance.customerDataKey), model.shopName,model.description)
        // If getApiInterface returns null, the safe calls skip both the request and the enqueue,
        // so nothing is sent.
        queryMap?.enqueue(ErrorCallback(callBack, context))
    }
}
