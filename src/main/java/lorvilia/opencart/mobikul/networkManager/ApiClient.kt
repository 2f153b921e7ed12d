package lorvilia.opencart.mobikul.networkManager

import android.content.Context

import retrofit2.Callback

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.addressformmodel.AddressForm
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.model.getwishlist.GetWishlist
import lorvilia.opencart.mobikul.model.registermodel.RagisterData
import lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData
import lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel
import lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel

/**
 * One function per API call: each builds ApiInteface from RetrofitClient, sends the stored
 * session token (wk_token) with the caller's values and enqueues the call with the caller's
 * callback. It returns at once; the reply reaches only the callback.
 */
class ApiClient {
    companion object {

        private fun api(mContext: Context): ApiInteface =
            RetrofitClient.getRetrofit(mContext)!!.create(ApiInteface::class.java)

        private fun token(mContext: Context): String =
            ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)

        /**
         * Opens (or renews) the session: the reply carries a new wk_token and the store's
         * language and currency for it.
         */
        fun fetchUserPreferences(mContext: Context, callback: Callback<UserPreferencesModel>) {
            api(mContext).apiLogin(token(mContext)).enqueue(callback)
        }

        fun getHomePageData(mContext: Context, callback: Callback<HomeDataModel>) {
            api(mContext).getHomepage(token(mContext), AppUtils.getScreenWidthString()).enqueue(callback)
        }

        fun changeCurrency(mContext: Context, currency: String, callback: Callback<BaseModel>) {
            api(mContext).changeCurrency(token(mContext), currency).enqueue(callback)
        }

        fun changeLanguage(mContext: Context, language: String, callback: Callback<BaseModel>) {
            api(mContext).changeLanguage(token(mContext), language).enqueue(callback)
        }

        fun getSubCategories(mContext: Context, path: String?, callback: Callback<SubCategoryModel>) {
            api(mContext).getSubCategories(token(mContext), path, AppUtils.getScreenWidthString()).enqueue(callback)
        }

        fun getAddress(mContext: Context, callback: Callback<GetAddress>) {
            api(mContext).getAddress(token(mContext)).enqueue(callback)
        }

        fun deleteAddress(mContext: Context, addressId: String, callback: Callback<BaseModel>) {
            api(mContext).deleteAddress(token(mContext), addressId).enqueue(callback)
        }

        fun getRegisterData(mContext: Context, callback: Callback<RagisterData>) {
            api(mContext).getRegisterData(token(mContext)).enqueue(callback)
        }

        fun getWishlist(mContext: Context, callback: Callback<GetWishlist>) {
            api(mContext).getWishlist(token(mContext), AppUtils.getScreenWidthString()).enqueue(callback)
        }

        fun getTransactions(mContext: Context, page: String, callback: Callback<TransactionInfoDataModel>) {
            api(mContext).getTransactions(token(mContext), page).enqueue(callback)
        }

        fun getRewardPoints(mContext: Context, page: String, callback: Callback<RewardData>) {
            api(mContext).getRewardPoints(token(mContext), page).enqueue(callback)
        }

        /** Logs the customer in on the session. */
        fun customerLogin(mContext: Context, email: String, password: String, callback: Callback<LoginModel>) {
            api(mContext).customerLogin(token(mContext), email, password).enqueue(callback)
        }

        /** Logs the customer out; the session (wk_token) stays for the guest. */
        fun customerLogout(mContext: Context, callback: Callback<BaseModel>) {
            api(mContext).customerLogout(token(mContext)).enqueue(callback)
        }
    
        /** Creates the account and logs it in on the session; newsletter and tobecomepartner are "1" or "0". */
        fun registerCustomer(mContext: Context, firstname: String, lastname: String, email: String, telephone: String, password: String, confirm: String, newsletter: String, customerGroupId: String, countryId: String, zoneId: String, tobecomepartner: String, shopName: String, callback: Callback<LoginModel>) {
            api(mContext).addCustomer(token(mContext), firstname, lastname, email, telephone, password, confirm, newsletter, customerGroupId, countryId, zoneId, tobecomepartner, shopName).enqueue(callback)
        }
    
        /** The address to edit ("" for a new one) and the countries to choose from. */
        fun getAddressInfo(mContext: Context, addressId: String, callback: Callback<AddressForm>) {
            api(mContext).getAddressInfo(token(mContext), addressId).enqueue(callback)
        }

        /**
         * Adds the address, or changes the one with addressId when it is not null. fields are the
         * form's: firstname, lastname, company, address_1, address_2, city, postcode, country_id,
         * zone_id, default ("1"/"0").
         */
        fun saveAddress(mContext: Context, addressId: String?, fields: Map<String, String>, callback: Callback<BaseModel>) {
            val call = if (addressId == null) api(mContext).addAddress(token(mContext), fields)
                else api(mContext).editAddress(token(mContext), addressId, fields)
            call.enqueue(callback)
        }
    }
}
