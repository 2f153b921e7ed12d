/*
 * Finishes checkout when continue is tapped. setPaymentInfo supplies the gateway details and order
 * id that decide the route. If gateway details are stored, the user goes to a payment web view.
 * Otherwise the order is confirmed through the API. A non-error reply then starts the order-placed
 * screen for a result.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.OrderPlaceActivity
import lorvilia.opencart.mobikul.activity.PaymentWebViewActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.model.confirmmodel.Apgsenangpay
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class CheckoutHandler3(private val context: Context) {
    /**
     * Rebuilt on every continue tap and used only on the API confirm path, where it is wrapped in
     * ErrorCallback.
     */
    private var call: Callback<ConfirmOrder>? = null
    private var apgsenangpay: Apgsenangpay? = null
    private var orderId: String? = null
    private val requestCode = 200

    fun setLoading(loading: Boolean) {}
    /**
     * Both values stay null until this is called. Without it, continue takes the API path with a
     * null order id.
     */
    fun setPaymentInfo(agsenangpay: Apgsenangpay, orderId: String) {
        this.apgsenangpay = agsenangpay
        this.orderId = orderId
    }

    fun onClickedContinue(view: View) {
        call = object : Callback<ConfirmOrder> {
            override fun onResponse(
                call: Call<ConfirmOrder>,
                response: Response<ConfirmOrder>
            ) {
                DialogManager.dismissDialog()
                // Any error value other than 1 counts as success. The body and its success heading
                // and message must be non-null, and the context must be a CheckoutActivity for the
                // cast.
                if (response.body()!!.error != 1) {
                    val intent = Intent(context, OrderPlaceActivity::class.java)
                    intent.putExtra("heading", response.body()!!.success!!.headingTitle)
                    intent.putExtra("message", response.body()!!.success!!.textMessage)
                    (context as CheckoutActivity).startActivityForResult(intent, requestCode)
                }
            }

            // On failure only the loading dialog is closed, and the user stays on checkout.
            override fun onFailure(call: Call<ConfirmOrder>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }
        when {
            // Stored gateway details take priority: no loading dialog and no API call, only the
            // web view given its redirect, success and cancel values.
            apgsenangpay != null -> {
                val intent = Intent(
                    context,
                    PaymentWebViewActivity::class.java
                )
                intent.putExtra("long_url", apgsenangpay!!.redirectURL)
                intent.putExtra("success", apgsenangpay!!.success)
                intent.putExtra("cancel", apgsenangpay!!.cancel)
                context.startActivity(intent)
            }
            else -> {
                // Both callback branches close this dialog.
                DialogManager().showLoadingDialog(context)
                ApiClient.confirmOrder(context, orderId, null, ErrorCallback(call!!, context))
            }
        }
    }
}
