package lorvilia.opencart.mobikul.networkManager

import android.content.Context

import retrofit2.Callback

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder as CheckoutConfirm
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.model.guestcheckoutmodel.GuestCheckout
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod
import lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart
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
    
        fun viewCart(mContext: Context, callback: Callback<ViewCart>) {
            api(mContext).viewCart(token(mContext)).enqueue(callback)
        }

        fun updateCart(mContext: Context, key: String, quantity: String, callback: Callback<ViewCart>) {
            api(mContext).updateCart(token(mContext), key, quantity).enqueue(callback)
        }

        fun removeFromCart(mContext: Context, key: String, callback: Callback<ViewCart>) {
            api(mContext).removeFromCart(token(mContext), key).enqueue(callback)
        }

        fun emptyCart(mContext: Context, callback: Callback<ViewCart>) {
            api(mContext).emptyCart(token(mContext)).enqueue(callback)
        }

        fun applyCoupon(mContext: Context, coupon: String, callback: Callback<ViewCart>) {
            api(mContext).applyCoupon(token(mContext), coupon).enqueue(callback)
        }

        fun applyVoucher(mContext: Context, voucher: String, callback: Callback<ViewCart>) {
            api(mContext).applyVoucher(token(mContext), voucher).enqueue(callback)
        }

        fun applyReward(mContext: Context, reward: String, callback: Callback<ViewCart>) {
            api(mContext).applyReward(token(mContext), reward).enqueue(callback)
        }

        fun getGuestCheckout(mContext: Context, function: String, callback: Callback<GuestCheckout>) {
            api(mContext).getGuestCheckout(token(mContext), function).enqueue(callback)
        }

        fun saveGuest(mContext: Context, function: String, fields: Map<String, String>, callback: Callback<ShippingMethod>) {
            api(mContext).saveGuest(token(mContext), function, fields).enqueue(callback)
        }

        fun fetchShippingMethods(mContext: Context, function: String, addressId: String, callback: Callback<ShippingMethod>) {
            api(mContext).fetchShippingMethods(token(mContext), function, addressId).enqueue(callback)
        }

        fun fetchPaymentMethods(mContext: Context, function: String, comment: String, shippingMethod: String, callback: Callback<PaymentMethod>) {
            api(mContext).fetchPaymentMethods(token(mContext), function, comment, shippingMethod).enqueue(callback)
        }

        fun confirmCheckout(mContext: Context, function: String, paymentMethod: String, comment: String, agree: String, callback: Callback<CheckoutConfirm>) {
            api(mContext).confirmCheckout(token(mContext), function, paymentMethod, comment, agree).enqueue(callback)
        }

        fun confirmOrder(mContext: Context, status: String?, comment: String?, callback: Callback<ConfirmOrder>) {
            api(mContext).confirmOrder(token(mContext), status, comment).enqueue(callback)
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

        /** Logs the customer in on the session: username is the e-mail address. */
        fun customerLogin(mContext: Context, username: String, password: String, callback: Callback<LoginModel>) {
            api(mContext).customerLogin(token(mContext), username, password).enqueue(callback)
        }

        /** Logs the customer out; the session (wk_token) stays for the guest. */
        fun customerLogout(mContext: Context, callback: Callback<BaseModel>) {
            api(mContext).customerLogout(token(mContext)).enqueue(callback)
        }
    }
}
