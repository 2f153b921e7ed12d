/*
 * Performs the wallet-transfer and payee network calls as suspend functions, each reading its
 * inputs from a TransferWalletMoneyViewModel. Every call builds a Retrofit client from the view
 * model's context, creates an ApiInterface, and sends headers from ConfigHelper keyed by the
 * customer data key. The Retrofit Response is returned as is, so status and body checks fall to
 * the caller.
 */
package lorvilia.opencart.wallet.transferWalletMoney.viewmodel

import retrofit2.Response
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.NetworkManager
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.wallet.networkcalling.ApiInterface
import lorvilia.opencart.wallet.transferWalletMoney.model.SendOtpResponse
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayeeModel

object Repository {
    /**
     * Sends the password, payee email and amount from transferWalletMoney, with an empty string in
     * place of that object or any field that is null. The !! on getClient throws
     * NullPointerException if no client comes back.
     */
    suspend fun transferAmount(model:TransferWalletMoneyViewModel): Response<SendOtpResponse> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .transferAmount(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),
                model.transferWalletMoney?.strPassword?:"",model.transferWalletMoney?.strEmailId?:"",model.transferWalletMoney?.strTransferWalletMoney?:""
            )
    }

    /**
     * Requests one page of payees: pageCount goes as its decimal string, so 2 becomes "2",
     * alongside the fixed string "6".
     */
    suspend fun getWallerPayeeList(model:TransferWalletMoneyViewModel): Response<WalletPayeeModel> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .getWalletPayeeList(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),model.pageCount.toString(),"6"
            )
    }

    /**
     * Sends only the payee email from addPayeeModel, and the response type is the same as
     * transferAmount's.
     */
    suspend fun addPayee(model:TransferWalletMoneyViewModel): Response<SendOtpResponse> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .addPayee(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),model.addPayeeModel.strPayeeEmailId
            )
    }

    /**
     * Sends the same addPayeeModel email together with its otp field.
     */
    suspend fun confirmPayee(model: TransferWalletMoneyViewModel): Response<BaseModel> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .confirmPayee(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),model.addPayeeModel.strPayeeEmailId,model.addPayeeModel.otp
            )
    }

    /**
     * Sends the transfer email and otp, each replaced by an empty string when transferWalletMoney
     * or that field is null.
     */
    suspend fun confirmTransferMoney(model: TransferWalletMoneyViewModel): Response<BaseModel> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .confirmTransferMoney(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),model.transferWalletMoney?.strEmailId?:"",model.transferWalletMoney?.otp?:""
            )
    }

    /**
     * Sends whatever deletePayeeId currently holds on the view model.
     */
    suspend fun deletePayee(model: TransferWalletMoneyViewModel): Response<BaseModel> {
        return NetworkManager.RetrofitClient.getClient(model.context)!!
            .create(ApiInterface::class.java)
            .deletePayee(
                ConfigHelper.ApiHeaders.getHeaders(model.context, AppKeys.instance.customerDataKey),model.deletePayeeId
            )
    }
}
