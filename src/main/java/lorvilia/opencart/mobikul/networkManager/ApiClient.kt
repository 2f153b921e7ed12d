/*
 * Wraps each ApiInteface endpoint in a companion-object function that takes a Context and a
 * Retrofit Callback. Every function does the same two steps when it is called. It first builds an
 * interface proxy from RetrofitClient's Retrofit and reads the token string through
 * ConfigHelper.ApiHeaders. It then passes that token as the first argument, adds the caller's
 * values and any fixed ones (the "10" page limit, the width string), and enqueues. Nothing is
 * stored between calls, so each request sends whatever token is held at the moment it is made.
 */
package lorvilia.opencart.mobikul.networkManager

import android.content.Context

import retrofit2.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import lorvilia.opencart.mobikul.model.fileupload.FileUpload

import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.model.sellerwritereviewmodel.SellerWriteAReview
import lorvilia.opencart.mobikul.model.cmspagemodel.CmsPage
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.model.dashboardmyorder.DashboardMyOrder
import lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo
import lorvilia.opencart.mobikul.model.orderreturnmodel.OrderReturn
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest
import lorvilia.opencart.mobikul.model.reviewlistmodel.ReviewList
import lorvilia.opencart.mobikul.model.searchproductmodel.SearchProduct
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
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
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder as CheckoutConfirm
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart
import lorvilia.opencart.mobikul.model.getwishlist.GetWishlist
import lorvilia.opencart.mobikul.model.registermodel.RagisterData
import lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData
import lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel
import lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel
import lorvilia.opencart.mobikul.model.getproduct.GetProduct
import lorvilia.opencart.mobikul.model.productcategory.ProductCategory

/**
 * One function per API call: each builds ApiInteface from RetrofitClient, sends the stored
 * session token (wk_token) with the caller's values and enqueues the call with the caller's
 * callback. It returns at once; the reply reaches only the callback.
 */
class ApiClient {
    /**
     * All members live in the companion object and are reached as ApiClient.viewCart(...) and so
     * on. No instance is needed and none holds state.
     */
    companion object {

        /**
         * A new ApiInteface proxy is created on every call; nothing is cached here. If
         * RetrofitClient.getRetrofit returns null, the !! throws NullPointerException on the
         * caller's thread, before anything is queued and without the callback being invoked.
         */
        private fun api(mContext: Context): ApiInteface =
            RetrofitClient.getRetrofit(mContext)!!.create(ApiInteface::class.java)

        /**
         * Read again for every request and never cached here, so a token stored between two calls
         * goes out with the second one. Every function below sends it; uploadFile wraps it in a
         * text part instead of a form field.
         */
        private fun token(mContext: Context): String =
            ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)

        /**
         * Opens (or renews) the session: the reply carries a new wk_token and the store's
         * language and currency for it.
         */
        fun fetchUserPreferences(mContext: Context, callback: Callback<UserPreferencesModel>) {
            // Only wk_token is posted. Because token() reads the store at the moment of each call,
            // later requests send the reply's new token only if the callback has stored it before
            // they are made.
            api(mContext).apiLogin(token(mContext)).enqueue(callback)
        }

        fun getHomePageData(mContext: Context, callback: Callback<HomeDataModel>) {
            // Also posts the string AppUtils.getScreenWidthString() returns, as the width field.
            // getSubCategories, getWishlist, getProduct, getSellData and fetchSellerProfile send
            // the same value.
            api(mContext).getHomepage(token(mContext), AppUtils.getScreenWidthString()).enqueue(callback)
        }

        fun changeCurrency(mContext: Context, currency: String, callback: Callback<BaseModel>) {
            // The currency code is posted unchanged as the currency field, and the reply is only a
            // BaseModel.
            api(mContext).changeCurrency(token(mContext), currency).enqueue(callback)
        }

        fun changeLanguage(mContext: Context, language: String, callback: Callback<BaseModel>) {
            api(mContext).changeLanguage(token(mContext), language).enqueue(callback)
        }
    
        fun viewCart(mContext: Context, callback: Callback<ViewCart>) {
            // Every cart function here except the two addToCart overloads is answered with a
            // ViewCart, so each change's callback receives the whole cart in one shape.
            api(mContext).viewCart(token(mContext)).enqueue(callback)
        }

        fun updateCart(mContext: Context, key: String, quantity: String, callback: Callback<ViewCart>) {
            // key is posted as the key field, the same value removeFromCart takes. quantity goes
            // as text, for example "3", and neither value is checked here.
            api(mContext).updateCart(token(mContext), key, quantity).enqueue(callback)
        }

        fun removeFromCart(mContext: Context, key: String, callback: Callback<ViewCart>) {
            api(mContext).removeFromCart(token(mContext), key).enqueue(callback)
        }

        fun emptyCart(mContext: Context, callback: Callback<ViewCart>) {
            api(mContext).emptyCart(token(mContext)).enqueue(callback)
        }

        fun applyCoupon(mContext: Context, coupon: String, callback: Callback<ViewCart>) {
            // The coupon, voucher and reward calls each post one field named like the function to
            // its own cart route. An empty string is still sent, as an empty field.
            api(mContext).applyCoupon(token(mContext), coupon).enqueue(callback)
        }

        fun applyVoucher(mContext: Context, voucher: String, callback: Callback<ViewCart>) {
            api(mContext).applyVoucher(token(mContext), voucher).enqueue(callback)
        }

        fun applyReward(mContext: Context, reward: String, callback: Callback<ViewCart>) {
            api(mContext).applyReward(token(mContext), reward).enqueue(callback)
        }

        /**
         * getGuestCheckout, saveGuest, fetchShippingMethods, fetchPaymentMethods and
         * confirmCheckout all post to checkout/checkout and differ only in the function string and
         * their extra fields. The function passed must name a step whose reply parses as the type
         * expected here.
         */
        fun getGuestCheckout(mContext: Context, function: String, callback: Callback<GuestCheckout>) {
            api(mContext).getGuestCheckout(token(mContext), function).enqueue(callback)
        }

        fun saveGuest(mContext: Context, function: String, fields: Map<String, String>, callback: Callback<ShippingMethod>) {
            // The map's entries are added to the form after wk_token and function. A key named
            // wk_token or function would be posted a second time. The reply is parsed as
            // ShippingMethod, the same type fetchShippingMethods returns.
            api(mContext).saveGuest(token(mContext), function, fields).enqueue(callback)
        }

        /** The shipping methods to the shipping address (addressId), with the payment address chosen. */
        fun fetchShippingMethods(mContext: Context, function: String, addressId: String, paymentAddressId: String, callback: Callback<ShippingMethod>) {
            // addressId is posted as address_id and paymentAddressId as payment_address_id.
            api(mContext).fetchShippingMethods(token(mContext), function, addressId, paymentAddressId).enqueue(callback)
        }

        fun fetchPaymentMethods(mContext: Context, function: String, comment: String, shippingMethod: String, callback: Callback<PaymentMethod>) {
            // shippingMethod is posted as shipping_method. Both strings are non-null, so an empty
            // one still goes out as an empty field.
            api(mContext).fetchPaymentMethods(token(mContext), function, comment, shippingMethod).enqueue(callback)
        }

        fun confirmCheckout(mContext: Context, function: String, paymentMethod: String, comment: String, agree: String, callback: Callback<CheckoutConfirm>) {
            // CheckoutConfirm is the import alias for confirmmodel.ConfirmOrder, a different type
            // from the ConfirmOrder that confirmOrder below returns. agree is passed through as
            // text.
            api(mContext).confirmCheckout(token(mContext), function, paymentMethod, comment, agree).enqueue(callback)
        }

        fun confirmOrder(mContext: Context, status: String?, comment: String?, callback: Callback<ConfirmOrder>) {
            // Goes to its own route, checkout/confirmOrder. Retrofit leaves a null @Field out of
            // the body: a null status is not sent at all, while "" sends an empty status field.
            api(mContext).confirmOrder(token(mContext), status, comment).enqueue(callback)
        }

        fun getSubCategories(mContext: Context, path: String?, callback: Callback<SubCategoryModel>) {
            // A null path is left out of the form, as with confirmOrder.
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
            // page is text such as "1". getTransactions, getRewardPoints and myOrders send no
            // limit, so the page size is whatever the route applies.
            api(mContext).getTransactions(token(mContext), page).enqueue(callback)
        }

        fun getRewardPoints(mContext: Context, page: String, callback: Callback<RewardData>) {
            api(mContext).getRewardPoints(token(mContext), page).enqueue(callback)
        }
        fun myOrders(mContext: Context, page: String, callback: Callback<DashboardMyOrder>) {
            api(mContext).myOrders(token(mContext), page).enqueue(callback)
        }

        fun getOrderReturns(mContext: Context, callback: Callback<OrderReturn>) {
            api(mContext).getOrderReturns(token(mContext)).enqueue(callback)
        }

        fun getReturnInfo(mContext: Context, returnId: String, callback: Callback<ReturnInfo>) {
            api(mContext).getReturnInfo(token(mContext), returnId).enqueue(callback)
        }

        fun getReturnOrderRequest(mContext: Context, orderId: String?, productId: String?, callback: Callback<ReturnOrderRequest>) {
            // Either id may be null, and a null one is dropped from the form rather than sent
            // empty.
            api(mContext).getReturnOrderRequest(token(mContext), orderId, productId).enqueue(callback)
        }

        fun returnOrder(mContext: Context, firstName: String, lastName: String, email: String, telephone: String, orderId: String, dateOrdered: String, product: String, model: String, quantity: String, returnReasonId: String?, opened: String, comment: String, callback: Callback<BaseModel>) {
            // The arguments map in order onto firstname through comment, with dateOrdered as
            // date_ordered and returnReasonId as return_reason_id. Only returnReasonId is
            // nullable, and it is omitted from the body when null.
            api(mContext).returnOrder(token(mContext), firstName, lastName, email, telephone, orderId, dateOrdered, product, model, quantity, returnReasonId, opened, comment).enqueue(callback)
        }

        fun searchProduct(mContext: Context, search: String, callback: Callback<SearchProduct>) {
            api(mContext).searchProduct(token(mContext), search).enqueue(callback)
        }

        fun getReviews(mContext: Context, productId: String?, page: String, limit: String, callback: Callback<ReviewList>) {
            // Unlike the product-list calls below, the caller chooses limit here. A null productId
            // is left out of the form.
            api(mContext).getReviews(token(mContext), productId, page, limit).enqueue(callback)
        }

        fun getCmsPage(mContext: Context, informationId: String, callback: Callback<CmsPage>) {
            api(mContext).getCmsPage(token(mContext), informationId).enqueue(callback)
        }

        fun addToCart(mContext: Context, productId: String, quantity: String, callback: Callback<AddToCartModel>) {
            api(mContext).addToCart(token(mContext), productId, quantity).enqueue(callback)
        }
    
        /** One page of a category's products (path "20" or "20_26"), sorted by sort/order ("" = the shop's order). */
        fun getProductCategory(mContext: Context, path: String, page: String, sort: String, order: String, callback: Callback<ProductCategory>) {
            // The limit is fixed at "10" here and in the other ProductCategory lists below, so
            // page "2" asks for the second page of ten. sort and order are posted even when they
            // are "".
            api(mContext).getProductCategory(token(mContext), path, page, "10", sort, order).enqueue(callback)
        }

        /** The same, narrowed by the filter sheet's choices (price_min, price_max, filter_manufacturer_id). */
        fun getProductCategory(mContext: Context, path: String, page: String, sort: String, order: String, filter: Map<String, String>, callback: Callback<ProductCategory>) {
            // Same route as the overload above, but through getFilteredProductCategory, which
            // appends the filter entries after order. An empty map posts the same body as the
            // unfiltered overload.
            api(mContext).getFilteredProductCategory(token(mContext), path, page, "10", sort, order, filter).enqueue(callback)
        }

        fun getSearchProducts(mContext: Context, search: String, page: String, sort: String, order: String, callback: Callback<ProductCategory>) {
            api(mContext).getSearchProducts(token(mContext), search, page, "10", sort, order).enqueue(callback)
        }

        fun getManufacturerProducts(mContext: Context, manufacturerId: String, page: String, sort: String, order: String, callback: Callback<ProductCategory>) {
            // manufacturerId is posted as manufacturer_id to catalog/productManufacturer, with the
            // same fixed limit.
            api(mContext).getManufacturerProducts(token(mContext), manufacturerId, page, "10", sort, order).enqueue(callback)
        }

        /** One page of a home section's list ("featured", "latestProduct", "getBestProducts", "getPopularProducts"). */
        fun getProductList(mContext: Context, function: String, page: String, sort: String, order: String, callback: Callback<ProductCategory>) {
            // The list name is posted as the function field to catalog/productList.
            api(mContext).getProductList(token(mContext), function, page, "10", sort, order).enqueue(callback)
        }

        fun getProduct(mContext: Context, productId: String, callback: Callback<GetProduct>) {
            api(mContext).getProduct(token(mContext), productId, AppUtils.getScreenWidthString()).enqueue(callback)
        }

        /** options: the chosen options as JSON, product_option_id to value id(s) or text. */
        fun addToCart(mContext: Context, productId: String, quantity: String, options: String, callback: Callback<AddToCartModel>) {
            // This overload adds an option field holding the JSON text exactly as given. The
            // three-argument addToCart above posts no option field at all.
            api(mContext).addToCart(token(mContext), productId, quantity, options).enqueue(callback)
        }

        fun addToWishlist(mContext: Context, productId: String, callback: Callback<AddtoWishlist>) {
            api(mContext).addToWishlist(token(mContext), productId).enqueue(callback)
        }

        /**
         * The ratings are price, value and quality, in that order.
         */
        fun writeSellerReview(mContext: Context, sellerId: String, name: String, text: String, priceRating: String, valueRating: String, qualityRating: String, callback: Callback<SellerWriteAReview>) {
            api(mContext).writeSellerReview(token(mContext), sellerId, name, text, priceRating, valueRating, qualityRating).enqueue(callback)
        }

        fun getSellData(mContext: Context, callback: Callback<GetSellData>) {
            api(mContext).getSellData(token(mContext), AppUtils.getScreenWidthString()).enqueue(callback)
        }

        /**
         * range is the chart period: "today", "week", "month" or "year".
         */
        fun getSellerDashboard(mContext: Context, range: String, callback: Callback<SellerDashboard>) {
            api(mContext).getSellerDashboard(token(mContext), range).enqueue(callback)
        }

        /**
         * One page of the seller's orders; an empty filter value does not filter.
         */
        fun getSellerOrders(mContext: Context, page: String, orderId: String, date: String, customer: String, status: String, callback: Callback<SellerOrder>) {
            // orderId, date, customer and status are posted as filter_order_id, filter_date,
            // filter_customer and filter_status. None may be null, so a filter is skipped by
            // passing "".
            api(mContext).getSellerOrders(token(mContext), page, orderId, date, customer, status).enqueue(callback)
        }

        fun fetchSellerProfile(mContext: Context, sellerId: String?, callback: Callback<SellerProfile>) {
            // A null sellerId leaves seller_id out of the form.
            api(mContext).fetchSellerProfile(token(mContext), sellerId, AppUtils.getScreenWidthString()).enqueue(callback)
        }

        /** Logs the customer in on the session. */
        fun customerLogin(mContext: Context, email: String, password: String, callback: Callback<LoginModel>) {
            // email and password go as plain form fields next to the current token. LoginModel is
            // also the reply type of registerCustomer and getAccountInfo.
            api(mContext).customerLogin(token(mContext), email, password).enqueue(callback)
        }

        /** Logs the customer out; the session (wk_token) stays for the guest. */
        fun customerLogout(mContext: Context, callback: Callback<BaseModel>) {
            api(mContext).customerLogout(token(mContext)).enqueue(callback)
        }

        /** Creates the account and logs it in on the session; newsletter and tobecomepartner are "1" or "0". */
        fun registerCustomer(mContext: Context, firstname: String, lastname: String, email: String, telephone: String, password: String, confirm: String, newsletter: String, customerGroupId: String, countryId: String, zoneId: String, tobecomepartner: String, shopName: String, callback: Callback<LoginModel>) {
            // shopName is posted under the field name shoppartner. customerGroupId, countryId and
            // zoneId go as customer_group_id, country_id and zone_id.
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
            // A null addressId picks addAddress, which sends no address_id. Any non-null value, ""
            // included, picks editAddress and posts it as address_id. Example: saveAddress(ctx,
            // "12", fields, cb) posts to customer/editAddress with address_id=12 followed by the
            // entries of fields.
            val call = if (addressId == null) api(mContext).addAddress(token(mContext), fields)
                else api(mContext).editAddress(token(mContext), addressId, fields)
            call.enqueue(callback)
        }
    
        fun removeFromWishlist(mContext: Context, productId: String, callback: Callback<AddtoWishlist>) {
            api(mContext).removeFromWishlist(token(mContext), productId).enqueue(callback)
        }
    
        /** A review of a product: the reviewer's name, the text and a rating from 1 to 5. */
        fun addReview(mContext: Context, productId: String, name: String, text: String, rating: String, callback: Callback<BaseModel>) {
            api(mContext).addReview(token(mContext), productId, name, text, rating).enqueue(callback)
        }

        /** One order of the customer; for a seller (seller true), an order holding the seller's products, with their lines. */
        fun getOrderInfo(mContext: Context, orderId: String, seller: Boolean, callback: Callback<OrderInfo>) {
            // The Boolean is turned into text: true posts seller=1 and false posts seller=0.
            api(mContext).getOrderInfo(token(mContext), orderId, if (seller) "1" else "0").enqueue(callback)
        }

        /** Puts the order's product (all its products when productId is "") back into the cart. */
        fun reorder(mContext: Context, orderId: String, productId: String, callback: Callback<AddToCartModel>) {
            api(mContext).reorder(token(mContext), orderId, productId).enqueue(callback)
        }
    
        fun getNotifications(mContext: Context, callback: Callback<NotificationList>) {
            api(mContext).getNotifications(token(mContext)).enqueue(callback)
        }

        /** Tells the shop the device's push token, so it can send this customer messages. */
        fun registerDevice(mContext: Context, pushToken: String, callback: Callback<BaseModel>) {
            // The push token goes in a field named token, separate from the wk_token that token()
            // still supplies.
            api(mContext).registerDevice(token(mContext), pushToken).enqueue(callback)
        }

        /** The logged-in customer's details (name, e-mail, telephone, fax). */
        fun getAccountInfo(mContext: Context, callback: Callback<LoginModel>) {
            api(mContext).getAccountInfo(token(mContext)).enqueue(callback)
        }

        fun editAccountInfo(mContext: Context, firstname: String, lastname: String, email: String, telephone: String, fax: String, callback: Callback<BaseModel>) {
            // All five fields are posted on every call; this function cannot send only the changed
            // ones.
            api(mContext).editAccountInfo(token(mContext), firstname, lastname, email, telephone, fax).enqueue(callback)
        }

        /** The shop checks the current password before it takes the new one. */
        fun editPassword(mContext: Context, oldPassword: String, password: String, confirm: String, callback: Callback<BaseModel>) {
            // oldPassword is posted as old_password. password and confirm are sent as given, and
            // no comparison between them is made here.
            api(mContext).editPassword(token(mContext), oldPassword, password, confirm).enqueue(callback)
        }

        /** Uploads the file a product's file option takes (multipart "file"); the reply's code is the option's value. */
        fun uploadFile(mContext: Context, type: RequestBody, file: MultipartBody.Part, callback: Callback<FileUpload>) {
            // Multipart requests cannot carry @Field values, so the token is wrapped in a
            // text/plain RequestBody and sent as the wk_token part. type and file pass through
            // unchanged, and the file part carries its own form-data name.
            api(mContext).uploadFile(type, RequestBody.create(MediaType.parse("text/plain"), token(mContext)), file).enqueue(callback)
        }
    }
}
