/*
 * Sends two authenticated checkout requests over Retrofit. One confirms the order with the chosen
 * payment, shipping and coupon codes, and the other applies the wallet to a payment code. Both are
 * suspend calls that return the raw Response for the caller to check.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod

import android.content.Context
import retrofit2.Response
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder
import lorvilia.opencart.mobikul.networkManager.NetworkManager
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.WalletPaymentModel
import lorvilia.opencart.wallet.networkcalling.ApiInterface

object Repository {
        suspend fun confirmOrderCheckout(
            context: Context,
            paymentCode: String,
            shippingCode: String,
            couponCode: String,
            comment: String,
        ): Response<ConfirmOrder>{
            // The client is built again on every call. If getRetrofit returns null, the !! below
            // throws a NullPointerException instead of returning a response.
            val retrofitClient = NetworkManager.getRetrofit(context)
            val apiInterface =
                retrofitClient!!.create(ApiInterface::class.java)
            // The screen width is sent as a string, an empty comment is replaced by "good" so the
            // field is never blank, and the last argument is always "1".
            return apiInterface.confirmOrderCheckout(
                ConfigHelper.ApiHeaders.getHeaders(context, AppKeys.customerDataKey),
                AppUtils.getScreenWidth().toString(),
                paymentCode,
                shippingCode,
                couponCode,
                if (comment != "") {
                    comment
                } else {
                    "good"
                },
                "1"
            )
        }
    suspend fun useWallet(
        context: Context,
        paymentCode: String
    ): Response<WalletPaymentModel> {

        val retrofitClient = NetworkManager.getRetrofit(context)
        val apiInterface =
            retrofitClient!!.create(ApiInterface::class.java)

        // Only the customer headers and the payment code are sent, and the body is parsed as
        // WalletPaymentModel.
        return apiInterface.useWallet(
            ConfigHelper.ApiHeaders.getHeaders(context, AppKeys.customerDataKey),
            paymentCode
        )
    }
}
