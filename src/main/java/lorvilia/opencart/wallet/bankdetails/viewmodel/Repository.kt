/*
 * Sends a view model's bank details to the update endpoint through Retrofit. It takes the context,
 * the customer header and the five bank fields from the view model, and returns the raw response
 * for the caller to check.
 */
package lorvilia.opencart.wallet.bankdetails.viewmodel

import retrofit2.Response
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.NetworkManager
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.wallet.networkcalling.ApiInterface

object Repository {

    suspend fun callApiUpdateBankDetails(model: BankDetailsViewModel): Response<BaseModel> {
        // If getRetrofit returns null, this throws. The exception reaches the catch block in the
        // view model's coroutine.
        val apiInterface = NetworkManager.getRetrofit(model.mContext)!!.create(ApiInterface::class.java)
        val apiCallType = "1"
        // The header value for the customer data key may be null, and it is passed on as it is.
        val authenticationKey: String? = ConfigHelper.ApiHeaders.getHeaders(model.mContext, AppKeys.customerDataKey)
        // Blank fields are sent as null
        val bankName = if (model.bank.bank_name.isNullOrBlank()) null else model.bank.bank_name
        val bankBranchNumber = if (model.bank.bank_branch_number.isNullOrBlank()) null else model.bank.bank_branch_number
        val bankSwiftCode = if (model.bank.bank_swift_code.isNullOrBlank()) null else model.bank.bank_swift_code
        val bankAccountName = if (model.bank.bank_account_name.isNullOrBlank()) null else model.bank.bank_account_name
        val bankAccountNumber = if (model.bank.bank_account_number.isNullOrBlank()) null else model.bank.bank_account_number
        // The arguments follow the order of the interface's parameters: header, call type, then
        // the bank name, branch number, swift code, account name and account number.
        return apiInterface.updateBankDetails(authenticationKey, apiCallType, bankName, bankBranchNumber, bankSwiftCode, bankAccountName, bankAccountNumber)
    }
}
