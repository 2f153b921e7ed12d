/*
 * Declares the shop API for Retrofit, which builds the implementation at runtime from the
 * annotations. Each method maps its parameters one to one onto named fields of a POST to a
 * wkrestapi route and declares the type its reply is parsed into. Most methods return a Call that
 * the caller enqueues. contactUs and getStoreLocation are suspend functions returning Response, so
 * they must run inside a coroutine. Several methods share one route and differ only in the fields
 * they post: the checkout steps on checkout/checkout, and the two addToCart and two
 * productCategory declarations. uploadFile alone is multipart; every other method is form-encoded.
 */
package lorvilia.opencart.mobikul.networkManager

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody
import lorvilia.opencart.mobikul.model.fileupload.FileUpload

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.deliveryboy.model.DeliveryTrackModel
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.model.becomeSellerApiModel.BecomeSellerModel
import lorvilia.opencart.mobikul.model.sellerwritereviewmodel.SellerWriteAReview
import lorvilia.opencart.mobikul.model.cmspagemodel.CmsPage
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.model.dashboardmyorder.DashboardMyOrder
import lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo
import lorvilia.opencart.mobikul.model.orderreturnmodel.OrderReturn
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest
import lorvilia.opencart.mobikul.model.reviewlistmodel.ReviewList
import lorvilia.opencart.mobikul.model.searchproductmodel.SearchProduct
import lorvilia.opencart.mobikul.download.DownloadsResponse
import lorvilia.opencart.mobikul.model.addressformmodel.AddressForm
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.notificationmodel.NotificationList
import lorvilia.opencart.mobikul.model.vieworder.OrderInfo
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile
import lorvilia.opencart.mobikul.model.sellerordermodel.SellerOrder
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard
import lorvilia.opencart.mobikul.model.getselldatamodel.GetSellData
import lorvilia.opencart.mobikul.model.guestcheckoutmodel.GuestCheckout
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod
import lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod
import lorvilia.opencart.mobikul.model.getwishlist.GetWishlist
import lorvilia.opencart.mobikul.model.registermodel.RagisterData
import lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData
import lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel
import lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel
import lorvilia.opencart.mobikul.store.StoreInfo
import lorvilia.opencart.mobikul.model.getproduct.GetProduct
import lorvilia.opencart.mobikul.model.productcategory.ProductCategory
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder as CheckoutConfirm
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart

/**
 * The shop's REST API: every call posts form fields to ?route=api/wkrestapi/<module>/<method>
 * and sends the session token as wk_token. ROUTES.md lists the routes.
 */
interface ApiInteface {

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/apiLogin")
    fun apiLogin(@Field("wk_token") wk_token: String): Call<UserPreferencesModel>

    /**
     * width is sent as text, next to the token.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getHomepage")
    fun getHomepage(@Field("wk_token") wk_token: String, @Field("width") width: String): Call<HomeDataModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/currency")
    fun changeCurrency(@Field("wk_token") wk_token: String, @Field("currency") currency: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/language")
    fun changeLanguage(@Field("wk_token") wk_token: String, @Field("language") language: String): Call<BaseModel>

    /**
     * Because this suspend function returns Response, a non-2xx reply comes back as a Response
     * whose isSuccessful is false instead of throwing. A network failure is thrown into the
     * calling coroutine.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/contactUs")
    suspend fun contactUs(@Field("wk_token") wk_token: String, @Field("name") name: String, @Field("email") email: String, @Field("enquiry") enquiry: String): Response<BaseModel>

    /**
     * Same suspend form as contactUs; only wk_token is posted.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getStoreLocation")
    suspend fun getStoreLocation(@Field("wk_token") wk_token: String): Response<StoreInfo>

    /**
     * Fields are written to the body in parameter order, so wk_token goes last here, after page
     * and limit, as it also does in setNewLetter.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getDownloads")
    fun getDownloadInfo(@Field("page") page: String, @Field("limit") limit: String, @Field("wk_token") wk_token: String): Call<DownloadsResponse>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getNewsletter")
    fun getNewLetter(@Field("wk_token") wk_token: String): Call<BaseModel>

    /**
     * newsletter is posted as text, the value taken as given.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/setNewsletter")
    fun setNewLetter(@Field("newsletter") newsletter: String, @Field("wk_token") wk_token: String): Call<BaseModel>

    /**
     * Posts the order id as order_id to the deliveryboy route and parses the reply as
     * DeliveryTrackModel.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/deliveryboy/getLocation")
    fun getDboyLocation(@Field("wk_token") wk_token: String, @Field("order_id") order_id: String): Call<DeliveryTrackModel>

    /**
     * Every cart route declared here except addToCart is parsed as ViewCart, so each cart change
     * returns the whole cart.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/viewCart")
    fun viewCart(@Field("wk_token") wk_token: String): Call<ViewCart>

    /**
     * key is the same field removeFromCart posts, and quantity goes as text.
     */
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

    /**
     * getGuestCheckout, saveGuest, fetchShippingMethods, fetchPaymentMethods and confirmCheckout
     * share this route. Only the function field and the extra fields tell them apart, and each
     * declares its own reply type, so the function sent must be one whose reply parses as that
     * type.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun getGuestCheckout(@Field("wk_token") wk_token: String, @Field("function") function: String): Call<GuestCheckout>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun saveGuest(@Field("wk_token") wk_token: String, @Field("function") function: String, @FieldMap fields: Map<String, String>): Call<ShippingMethod>

    /**
     * Both address ids are non-null, so an empty one is posted as an empty field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun fetchShippingMethods(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("address_id") address_id: String, @Field("payment_address_id") payment_address_id: String): Call<ShippingMethod>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun fetchPaymentMethods(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("comment") comment: String, @Field("shipping_method") shipping_method: String): Call<PaymentMethod>

    /**
     * Posts payment_method, comment and agree for the step named by function. CheckoutConfirm is
     * the alias for confirmmodel.ConfirmOrder.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/checkout")
    fun confirmCheckout(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("payment_method") payment_method: String, @Field("comment") comment: String, @Field("agree") agree: String): Call<CheckoutConfirm>

    /**
     * status and comment are nullable; a null one is left out of the body rather than posted
     * empty.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/checkout/confirmOrder")
    fun confirmOrder(@Field("wk_token") wk_token: String, @Field("status") status: String?, @Field("comment") comment: String?): Call<ConfirmOrder>

    /**
     * A null path is omitted from the form, and width is posted with it.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/getSubCategories")
    fun getSubCategories(@Field("wk_token") wk_token: String, @Field("path") path: String?, @Field("width") width: String): Call<SubCategoryModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getAddress")
    fun getAddress(@Field("wk_token") wk_token: String): Call<GetAddress>

    /**
     * The address to remove is named only by address_id.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/deleteAddress")
    fun deleteAddress(@Field("wk_token") wk_token: String, @Field("address_id") address_id: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getRegisterData")
    fun getRegisterData(@Field("wk_token") wk_token: String): Call<RagisterData>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getWishlist")
    fun getWishlist(@Field("wk_token") wk_token: String, @Field("width") width: String): Call<GetWishlist>

    /**
     * page is the only paging field; no limit is posted on getTransactions, getRewardPoints or
     * getOrders.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getTransactions")
    fun getTransactions(@Field("wk_token") wk_token: String, @Field("page") page: String): Call<TransactionInfoDataModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getRewardPoints")
    fun getRewardPoints(@Field("wk_token") wk_token: String, @Field("page") page: String): Call<RewardData>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getOrders")
    fun myOrders(@Field("wk_token") wk_token: String, @Field("page") page: String): Call<DashboardMyOrder>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getReturns")
    fun getOrderReturns(@Field("wk_token") wk_token: String): Call<OrderReturn>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getReturnInfo")
    fun getReturnInfo(@Field("wk_token") wk_token: String, @Field("return_id") return_id: String): Call<ReturnInfo>

    /**
     * Either id may be null, and Retrofit then leaves that field out.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getReturnForm")
    fun getReturnOrderRequest(@Field("wk_token") wk_token: String, @Field("order_id") order_id: String?, @Field("product_id") product_id: String?): Call<ReturnOrderRequest>

    /**
     * Thirteen fields follow the parameter order. Only return_reason_id is nullable, so it is the
     * only one that can be missing from the body.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/addReturn")
    fun returnOrder(@Field("wk_token") wk_token: String, @Field("firstname") firstname: String, @Field("lastname") lastname: String, @Field("email") email: String, @Field("telephone") telephone: String, @Field("order_id") order_id: String, @Field("date_ordered") date_ordered: String, @Field("product") product: String, @Field("model") model: String, @Field("quantity") quantity: String, @Field("return_reason_id") return_reason_id: String?, @Field("opened") opened: String, @Field("comment") comment: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/searchProduct")
    fun searchProduct(@Field("wk_token") wk_token: String, @Field("search") search: String): Call<SearchProduct>

    /**
     * The caller chooses limit here, unlike the product-list routes below. A null product_id is
     * not sent.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/getReviews")
    fun getReviews(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String?, @Field("page") page: String, @Field("limit") limit: String): Call<ReviewList>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getInformation")
    fun getCmsPage(@Field("wk_token") wk_token: String, @Field("information_id") information_id: String): Call<CmsPage>

    /**
     * This addToCart posts no option field; the overload further down adds one on the same route.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/addToCart")
    fun addToCart(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String, @Field("quantity") quantity: String): Call<AddToCartModel>

    /**
     * limit is a parameter here, but ApiClient always passes "10" to it, as it does to the
     * productSearch, productManufacturer and productList methods.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productCategory")
    fun getProductCategory(@Field("wk_token") wk_token: String, @Field("path") path: String, @Field("page") page: String, @Field("limit") limit: String, @Field("sort") sort: String, @Field("order") order: String): Call<ProductCategory>

    /** The same list narrowed by the filter sheet's fields (price_min, price_max, filter_manufacturer_id). */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productCategory")
    fun getFilteredProductCategory(@Field("wk_token") wk_token: String, @Field("path") path: String, @Field("page") page: String, @Field("limit") limit: String, @Field("sort") sort: String, @Field("order") order: String, @FieldMap filter: Map<String, String>): Call<ProductCategory>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productSearch")
    fun getSearchProducts(@Field("wk_token") wk_token: String, @Field("search") search: String, @Field("page") page: String, @Field("limit") limit: String, @Field("sort") sort: String, @Field("order") order: String): Call<ProductCategory>

    /**
     * The manufacturer is named by manufacturer_id; the other fields match productCategory.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productManufacturer")
    fun getManufacturerProducts(@Field("wk_token") wk_token: String, @Field("manufacturer_id") manufacturer_id: String, @Field("page") page: String, @Field("limit") limit: String, @Field("sort") sort: String, @Field("order") order: String): Call<ProductCategory>

    /**
     * function names the list to page through on catalog/productList.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productList")
    fun getProductList(@Field("wk_token") wk_token: String, @Field("function") function: String, @Field("page") page: String, @Field("limit") limit: String, @Field("sort") sort: String, @Field("order") order: String): Call<ProductCategory>

    /**
     * width is posted next to product_id, as the other calls that fetch pictures do.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/productInfo")
    fun getProduct(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String, @Field("width") width: String): Call<GetProduct>

    /**
     * Same route as the three-field addToCart, plus an option field carrying the caller's text
     * unchanged.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/cart/addToCart")
    fun addToCart(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String, @Field("quantity") quantity: String, @Field("option") option: String): Call<AddToCartModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/addToWishlist")
    fun addToWishlist(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String): Call<AddtoWishlist>

    /**
     * shop_name and description are nullable, and a null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/becomeSeller")
    fun becomeSeller(@Field("wk_token") wk_token: String, @Field("shop_name") shop_name: String?, @Field("description") description: String?): Call<BecomeSellerModel>

    /**
     * The three ratings are posted as text fields in the order price, value, quality.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/writeReview")
    fun writeSellerReview(@Field("wk_token") wk_token: String, @Field("seller_id") seller_id: String, @Field("name") name: String, @Field("text") text: String, @Field("price_rating") price_rating: String, @Field("value_rating") value_rating: String, @Field("quality_rating") quality_rating: String): Call<SellerWriteAReview>

    /**
     * The checkout steps share one route; function names the step ("guest", "shippingMethod",
     * "paymentMethod").
     */

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellData")
    fun getSellData(@Field("wk_token") wk_token: String, @Field("width") width: String): Call<GetSellData>

    /**
     * range is posted as text, for example "week".
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getDashboard")
    fun getSellerDashboard(@Field("wk_token") wk_token: String, @Field("range") range: String): Call<SellerDashboard>

    /**
     * The four filter_ fields are non-null, so an unused filter is posted as an empty field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getOrders")
    fun getSellerOrders(@Field("wk_token") wk_token: String, @Field("page") page: String, @Field("filter_order_id") filter_order_id: String, @Field("filter_date") filter_date: String, @Field("filter_customer") filter_customer: String, @Field("filter_status") filter_status: String): Call<SellerOrder>

    /**
     * A null seller_id is omitted, while width is always sent.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerProfile")
    fun fetchSellerProfile(@Field("wk_token") wk_token: String, @Field("seller_id") seller_id: String?, @Field("width") width: String): Call<SellerProfile>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/customerLogin")
    fun customerLogin(@Field("wk_token") wk_token: String, @Field("email") email: String, @Field("password") password: String): Call<LoginModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/logout")
    fun customerLogout(@Field("wk_token") wk_token: String): Call<BaseModel>

    /**
     * The last parameter is posted as shoppartner. newsletter and tobecomepartner go as text
     * flags.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/addCustomer")
    fun addCustomer(@Field("wk_token") wk_token: String, @Field("firstname") firstname: String, @Field("lastname") lastname: String, @Field("email") email: String, @Field("telephone") telephone: String, @Field("password") password: String, @Field("confirm") confirm: String, @Field("newsletter") newsletter: String, @Field("customer_group_id") customer_group_id: String, @Field("country_id") country_id: String, @Field("zone_id") zone_id: String, @Field("tobecomepartner") tobecomepartner: String, @Field("shoppartner") shoppartner: String): Call<LoginModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getAddressInfo")
    fun getAddressInfo(@Field("wk_token") wk_token: String, @Field("address_id") address_id: String): Call<AddressForm>

    /**
     * No address_id is posted, so all address data comes from the map.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/addAddress")
    fun addAddress(@Field("wk_token") wk_token: String, @FieldMap fields: Map<String, String>): Call<BaseModel>

    /**
     * address_id is written before the map's entries. A map key named address_id would be posted a
     * second time.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/editAddress")
    fun editAddress(@Field("wk_token") wk_token: String, @Field("address_id") address_id: String, @FieldMap fields: Map<String, String>): Call<BaseModel>

    /**
     * Parsed as AddtoWishlist, the same type addToWishlist uses.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/removeFromWishlist")
    fun removeFromWishlist(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String): Call<AddtoWishlist>

    /**
     * rating is posted as text next to name and text.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/catalog/addReview")
    fun addReview(@Field("wk_token") wk_token: String, @Field("product_id") product_id: String, @Field("name") name: String, @Field("text") text: String, @Field("rating") rating: String): Call<BaseModel>

    /**
     * seller is a string field; ApiClient posts "1" or "0".
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getOrderInfo")
    fun getOrderInfo(@Field("wk_token") wk_token: String, @Field("order_id") order_id: String, @Field("seller") seller: String): Call<OrderInfo>

    /**
     * Parsed as AddToCartModel, the same type the addToCart routes use.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/reorder")
    fun reorder(@Field("wk_token") wk_token: String, @Field("order_id") order_id: String, @Field("product_id") product_id: String): Call<AddToCartModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getNotifications")
    fun getNotifications(@Field("wk_token") wk_token: String): Call<NotificationList>

    /**
     * The field token is distinct from wk_token, and both are posted.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/registerDevice")
    fun registerDevice(@Field("wk_token") wk_token: String, @Field("token") token: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/getAccountInfo")
    fun getAccountInfo(@Field("wk_token") wk_token: String): Call<LoginModel>

    /**
     * fax is posted like the other four fields, even when it is empty.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/editAccountInfo")
    fun editAccountInfo(@Field("wk_token") wk_token: String, @Field("firstname") firstname: String, @Field("lastname") lastname: String, @Field("email") email: String, @Field("telephone") telephone: String, @Field("fax") fax: String): Call<BaseModel>

    /**
     * The current password goes as old_password, and the new one goes twice, as password and
     * confirm.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/editPassword")
    fun editPassword(@Field("wk_token") wk_token: String, @Field("old_password") old_password: String, @Field("password") password: String, @Field("confirm") confirm: String): Call<BaseModel>

    @Multipart
    @POST("?route=api/wkrestapi/catalog/upload")
    fun uploadFile(@Part("type") type: RequestBody, @Part("wk_token") wk_token: RequestBody, @Part file: MultipartBody.Part): Call<FileUpload>
}
