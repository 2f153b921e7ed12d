package lorvilia.opencart.mobikul.networkManager

import android.content.Context

import retrofit2.Callback

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel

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
    }
}
