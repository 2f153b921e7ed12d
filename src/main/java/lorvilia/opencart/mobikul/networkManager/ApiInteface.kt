package lorvilia.opencart.mobikul.networkManager

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.deliveryboy.model.DeliveryTrackModel
import lorvilia.opencart.mobikul.download.DownloadsResponse
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.model.getwishlist.GetWishlist
import lorvilia.opencart.mobikul.model.registermodel.RagisterData
import lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData
import lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel
import lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel
import lorvilia.opencart.mobikul.store.StoreInfo
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder as CheckoutConfirm
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.model.guestcheckoutmodel.GuestCheckout
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod
import lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart

/**
 * The shop's REST API: every call posts form fields to ?route=api/wkrestapi/<module>/<method>
 * and sends the session token as wk_token. ROUTES.md lists the routes.
 */
interface ApiInteface {

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/apiLogin")
    fun apiLogin(@Field("wk_token") wk_token: String): Call<UserPreferencesModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getHomepage")
    fun getHomepage(@Field("wk_token") wk_token: String, @Field("width") width: String): Call<HomeDataModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/currency")
    fun changeCurrency(@Field("wk_token") wk_token: String, @Field("currency") currency: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/language")
    fun changeLanguage(@Field("wk_token") wk_token: String, @Field("language") language: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/contactUs")
    suspend fun contactUs(@Field("wk_token") wk_token: String, @Field("name") name: String, @Field("email") email: String, @Field("enquiry") enquiry: String): Response<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getStoreLocation")
    suspend fun getStoreLocation(@Field("wk_token") wk_token: String): Response<StoreInfo>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getDownloads")
    fun getDownloadInfo(@Field("page") page: String, @Field("limit") limit: String, @Field("wk_token") wk_token: String): Call<DownloadsResponse>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getNewsletter")
    fun getNewLetter(@Field("wk_token") wk_token: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/setNewsletter")
    fun setNewLetter(@Field("newsletter") newsletter: String, @Field("wk_token") wk_token: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/deliveryboy/getLocation")
    fun getDboyLocation(@Field("wk_token") wk_token: String, @Field("order_id") order_id: String): Call<DeliveryTrackModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/viewCart")
    fun viewCart(@Field("wk_token") wk_token: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/updateCart")
    fun updateCart(@Field("wk_token") wk_token: String, @Field("key") key: String, @Field("quantity") quantity: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/removeFromCart")
    fun removeFromCart(@Field("wk_token") wk_token: String, @Field("key") key: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/emptyCart")
    fun emptyCart(@Field("wk_token") wk_token: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/applyCoupon")
    fun applyCoupon(@Field("wk_token") wk_token: String, @Field("coupon") coupon: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/applyVoucher")
    fun applyVoucher(@Field("wk_token") wk_token: String, @Field("voucher") voucher: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/applyReward")
    fun applyReward(@Field("wk_token") wk_token: String, @Field("reward") reward: String): Call<ViewCart>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun getGuestCheckout(@Field("wk_token") wk_token: String, @Field("function") function: String): Call<GuestCheckout>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun saveGuest(@Field("wk_token") wk_token: String, @Field("function") function: String, @FieldMap fields: Map<String, String>): Call<ShippingMethod>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun fetchShippingMethods(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("address_id") address_id: String): Call<ShippingMethod>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun fetchPaymentMethods(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("comment") comment: String, @Field("shipping_method") shipping_method: String): Call<PaymentMethod>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun confirmCheckout(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("payment_method") payment_method: String, @Field("comment") comment: String, @Field("agree") agree: String): Call<CheckoutConfirm>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/confirmOrder")
    fun confirmOrder(@Field("wk_token") wk_token: String, @Field("status") status: String?, @Field("comment") comment: String?): Call<ConfirmOrder>
    @POST("?route=api/wkrestapi/catalog/getSubCategories")
    fun getSubCategories(@Field("wk_token") wk_token: String, @Field("path") path: String?, @Field("width") width: String): Call<SubCategoryModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getAddress")
    fun getAddress(@Field("wk_token") wk_token: String): Call<GetAddress>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/deleteAddress")
    fun deleteAddress(@Field("wk_token") wk_token: String, @Field("address_id") address_id: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getRegisterData")
    fun getRegisterData(@Field("wk_token") wk_token: String): Call<RagisterData>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getWishlist")
    fun getWishlist(@Field("wk_token") wk_token: String, @Field("width") width: String): Call<GetWishlist>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getTransactions")
    fun getTransactions(@Field("wk_token") wk_token: String, @Field("page") page: String): Call<TransactionInfoDataModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getRewardPoints")
    fun getRewardPoints(@Field("wk_token") wk_token: String, @Field("page") page: String): Call<RewardData>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/login")
    fun customerLogin(@Field("wk_token") wk_token: String, @Field("username") username: String, @Field("password") password: String): Call<LoginModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/logout")
    fun customerLogout(@Field("wk_token") wk_token: String): Call<BaseModel>
}
