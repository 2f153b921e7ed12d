/*
 * Handles the payment-method step. The step's fragment hands over its binding and the chosen
 * method code, and onClickedContinue checks the code and the terms box before calling the confirm
 * endpoint. An error flag of 1 shows the server's message. Any other response body goes to a new
 * ConfirmOrderFragment, which replaces the checkout container and joins the back stack under its
 * class name, the name the step icons use to return to it.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.fragment.ConfirmOrderFragment
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The payment method step (fragment_payment_method): keeps the chosen method; continue checks the
 * choice and the terms, has the server make the order from the cart ("confirm") and shows its
 * summary (ConfirmOrderFragment).
 */
open class BaseHandler(private val mContext: Context) {
    var code: String? = null
    val FUNCTION = "confirm"
    private var paymentBinding: CheckoutPaymentBinding? = null

    fun getPaymentBinding(b: CheckoutPaymentBinding) {
        paymentBinding = b
    }

    fun getPaymentMethod(code: String) {
        this.code = code
    }

    open fun onClickedContinue(view: View) {
        // Without a binding from the fragment, the tap does nothing.
        val b = paymentBinding ?: return
        // A null, empty or whitespace-only code shows a warning instead of calling the server.
        if (code.isNullOrBlank()) {
            DialogManager().showWarningDialog(mContext, "", mContext.getString(StringResources.select_payment_method))
            return
        }
        if (!b.termsCondition.isChecked) {
            DialogManager().showWarningDialog(mContext, "", mContext.getString(StringResources.warning_terms_condition))
            return
        }
        // The check above has ruled out null; the value is captured for the callback, so a later
        // change to code does not affect this request.
        val paymentCode = code!!
        DialogManager().showLoadingDialog(mContext)
        ApiClient.confirmCheckout(mContext, "confirm", paymentCode, b.comment.text.toString(), "1", ErrorCallback(object : Callback<ConfirmOrder> {
            override fun onResponse(call: Call<ConfirmOrder>, response: Response<ConfirmOrder>) {
                DialogManager.dismissDialog()
                // An empty body only closes the dialog and leaves the step as it was.
                val body = response.body() ?: return
                if (body.error == 1) {
                    DialogManager().showWarningDialog(mContext, "", body.message ?: "")
                    return
                }
                val fragment = ConfirmOrderFragment()
                fragment.confirmOrder = body
                fragment.getPaymentcode(paymentCode)
                (mContext as CheckoutActivity).supportFragmentManager.beginTransaction()
                    .replace(ViewIds.checkout_container, fragment, ConfirmOrderFragment::class.java.simpleName)
                    .addToBackStack(ConfirmOrderFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }

            override fun onFailure(call: Call<ConfirmOrder>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, mContext))
    }
}
