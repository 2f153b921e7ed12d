/*
 * Sends the two wallet requests. Each one builds a Retrofit ApiInterface from the view model's
 * context and attaches the customer headers, and callers read the raw Response themselves.
 */
package lorvilia.opencart.wallet.mywalletsys.viewmodel

import retrofit2.Response
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.networkManager.NetworkManager.RetrofitClient
import lorvilia.opencart.mobikul.dialog.ConfigHelper.ApiHeaders
import lorvilia.opencart.wallet.mywalletsys.model.WalletAddtoCart
import lorvilia.opencart.wallet.mywalletsys.model.WalletModel
import lorvilia.opencart.wallet.networkcalling.ApiInterface

object Repository {

    suspend fun addWalletAmt(
        context: WalletSystemViewModel
    ): Response<WalletAddtoCart> {

        // The !! throws if getClient returns null; the calling view model's catch block handles
        // that.
        val retrofit = RetrofitClient.getClient(context.context)!!.create(ApiInterface::class.java)
        // Posts the amount the user typed, read from walletData when this runs, so it must be set
        // before the call.
        return retrofit.addWalletAmt(
            ApiHeaders.getHeaders(context.context, AppKeys.customerDataKey),
            context.walletData.strAddWalletBalance
        )
    }

    suspend fun getWalletDetails(
        context: WalletSystemViewModel
    ): Response<WalletModel> {

        val retrofit =
            RetrofitClient.getClient(context.context)!!.create(ApiInterface::class.java)
        return retrofit.getWalletDetails(
            ApiHeaders.getHeaders(context.context, AppKeys.customerDataKey)
        )
    }

}
