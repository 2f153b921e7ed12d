/*
 * Wraps the seller marketplace endpoints of NetworkInterface in one-line helpers that screens call
 * with a Context and a Retrofit callback. The send functions post edited product data, mostly as
 * JSONArray values tagged with a function string, and report back through a BaseModel. The add...2
 * functions take a function string and an optional data string and return one typed model per
 * product tab. The rest run lookups by search text or paged listings. The object holds no state,
 * and every helper calls create again, so calls may happen in any order.
 */
package lorvilia.opencart.mobikul.marketplace.networkManager

import android.content.Context
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.catalog.DownloadList
import lorvilia.opencart.mobikul.marketplace.catalog.FilterList
import lorvilia.opencart.mobikul.marketplace.catalog.ProductList2
import lorvilia.opencart.mobikul.marketplace.catalog.ProductTab
import lorvilia.opencart.mobikul.marketplace.customergroup.ToggleSettings
import lorvilia.opencart.mobikul.marketplace.attribute.AttributeResponse
import lorvilia.opencart.mobikul.marketplace.description.DescriptionTab
import lorvilia.opencart.mobikul.marketplace.detail.AttributeTab
import lorvilia.opencart.mobikul.marketplace.discount.DiscountTab
import lorvilia.opencart.mobikul.marketplace.image.ImageTab
import lorvilia.opencart.mobikul.marketplace.listing.ListingTab
import lorvilia.opencart.mobikul.marketplace.manufacturer.ManufacturerList
import lorvilia.opencart.mobikul.marketplace.option.ProductOptionList
import lorvilia.opencart.mobikul.marketplace.permission.AllowedProductTab
import lorvilia.opencart.mobikul.marketplace.product2.SellerProductList
import lorvilia.opencart.mobikul.marketplace.sellercategory.SellerSubCategoryResponse
import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerProductListResponse
import lorvilia.opencart.mobikul.marketplace.special.SpecialTab
import lorvilia.opencart.mobikul.marketplace.tabs.SellerTabs
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.fileupload.FileUpload
import lorvilia.opencart.mobikul.networkManager.RetrofitClient
import lorvilia.opencart.mobikul.dialog.ConfigHelper

/**
 * Each function builds a NetworkInterface from RetrofitClient.getRetrofit(mContext), adds the
 * headers from ConfigHelper.ApiHeaders.getHeaders keyed by AppKeys.customerDataKey, and
 * enqueues the call. It returns at once, and the result reaches only the supplied callback.
 * Functions that use !! throw NullPointerException on the calling thread when getRetrofit returns
 * null, before any request is made.
 */
object MarketplaceRequests {

    /**
     * The four nullable arrays are passed to setLinkData in the order data, data1, data2, data3
     * after the manufacturer fields. Since they share a type, swapping two of them at a call site
     * still compiles but changes which array the request carries.
     */
    fun sendManufacturerLink(mContext: Context, function : String, productOptionTab : String, manufacturer : String, manufacturerId : String, data: JSONArray?, data1: JSONArray?, data2: JSONArray?, data3: JSONArray?, callback : Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setLinkData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, productOptionTab, manufacturer, manufacturerId, data, data1, data2, data3).enqueue(callback)
    }

    /**
     * The fixed string "1" goes between function and productOption. It is the same literal that
     * sendProductDiscount, sendProductSpecial and sendProductAttribute pass.
     */
    fun sendProductOption(mContext: Context, function: String, productOption: JSONArray, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setOptionData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, "1", productOption).enqueue(callback)
    }

    /**
     * Twenty-eight String fields are forwarded strictly by position, so the parameter order here
     * has to match setProductDataTab exactly. Reordering two adjacent Strings, for example length
     * and width, compiles without error and sends each value under the wrong field. Only
     * productStatus is an Int.
     */
    fun sendProductDataTab(mContext: Context, function: String, model: String, sku: String, upc: String, ean: String, jan: String, isbn: String, mpn: String, location: String, prevPrice: String, price: String, taxClassID: String, quantity: String, minimum: String, subtract: String, stockStatusId: String, shipping: String, keyword: String, image: String, dateAvailable: String, length: String, width: String, height: String, lengthClassId: String, weight: String, weightClassId: String, sortOrder: String, productStatus: Int, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setProductDataTab(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, model, sku, upc, ean, jan, isbn, mpn, location, prevPrice, price, taxClassID, quantity, minimum, subtract, stockStatusId, shipping, keyword, image, dateAvailable, length, width, height,lengthClassId, weight, weightClassId, sortOrder, productStatus).enqueue(callback)
    }

    /**
     * Like sendProductSpecial, this passes the literal "1" ahead of a nullable data array. The
     * null is forwarded unchanged rather than replaced with an empty array.
     */
    fun sendProductDiscount(mContext: Context, function: String, data: JSONArray?, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setProductDiscountData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, "1", data).enqueue(callback)
    }

    /**
     * Unlike the other send functions, productDescription is non-null and no fixed "1" argument is
     * added.
     */
    fun sendProductGeneral(mContext: Context, function : String, productDescription : JSONArray, callback : Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setProductGeneralData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, productDescription).enqueue(callback)
    }

    /**
     * This has the same argument shape as sendProductDiscount; only the interface method and
     * endpoint differ.
     */
    fun sendProductSpecial(mContext: Context, function: String, data: JSONArray?, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setProductSpecialData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, "1", data).enqueue(callback)
    }

    /**
     * Calls the addProduct overload that takes headers first plus a function string, and is typed
     * to ProductTab.
     */
    fun addProduct2(mContext: Context, function : String, data : String?, callback : Callback<ProductTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProduct(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    /**
     * Resolves to a different addProduct overload with data first and headers last and no function
     * string, which is typed to ToggleSettings. Kotlin picks between the two overloads by argument
     * count and types.
     */
    fun addProductSimple(mContext: Context, data : String?,callback : Callback<ToggleSettings>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProduct(data,ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * Each add...2 helper from here to addProductSpecial2 has the same shape of headers, function
     * and nullable data. They differ only in the interface method and the response type given to
     * the callback.
     */
    fun addProductAttribute2(mContext: Context, function: String, data: String?,callback : Callback<AttributeTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductAttribute(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    fun addProductDiscount2(mContext: Context, function: String, data: String?,callback : Callback<DiscountTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductDiscount(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    fun addProductGeneral2(mContext: Context, function : String, data : String?, callback : Callback<DescriptionTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductGeneral(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    fun addProductData2(mContext: Context, function: String, data: String?,callback : Callback<ListingTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    fun addProductOption2(mContext: Context, function: String, data: String?,callback : Callback<SellerTabs>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductOption(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    fun addProductSpecial2(mContext: Context, function: String, data: String?,callback : Callback<SpecialTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).addProductSpecial(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)
    }

    /**
     * Sends only the headers. Its callback receives an AllowedProductTab.
     */
    fun getAddProductTab(mContext: Context,callback: Callback<AllowedProductTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).getAddProudctTAB(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * The search text comes before the headers here, as in downloadFilter2, fetchFilterNames,
     * getFilterOptions and fetchManufacturerFilter. Swapping the two would still compile if the
     * header value were a String, so the order must follow the interface declaration.
     */
    fun filterAttributes(mContext: Context, filterName: String,callback: Callback<AttributeResponse>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).attributeFilter(filterName,ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * Uses ?. instead of !!, so a null from getRetrofit makes the call a no-op. No request is sent
     * and the callback is never invoked, which leaves a caller waiting on it without an error.
     */
    fun contactSeller(mContext: Context, sellerId: String, message: String, subject: String, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)?.create(NetworkInterface::class.java)?.contactSeller(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), sellerId, message, subject)?.enqueue(callback)
    }

    /**
     * The product is named only by its productId string, sent after the headers.
     */
    fun deleteProduct2(mContext: Context, productId: String, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).deleteProduct(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), productId).enqueue(callback)
    }

    /**
     * Passes the filter text first and the headers last, and yields a DownloadList.
     */
    fun downloadFilter2(mContext: Context, text: String, callback: Callback<DownloadList>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).downloadFilter(text,ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * The same text-then-headers order as downloadFilter2, with a FilterList response.
     */
    fun fetchFilterNames(mContext: Context ,text : String,callback : Callback<FilterList>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).filterName(text, ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * Returns option data as a ProductOptionList for the given text.
     */
    fun getFilterOptions(mContext: Context, text: String, callback: Callback<ProductOptionList>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).getFilterOption(text,ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * productId may be null and is passed to getImages unchanged.
     */
    fun getProductImages(mContext: Context, function: String, productId: String?,callback: Callback<ImageTab>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).getImages(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, productId).enqueue(callback)
    }

    /**
     * Text comes first, then headers, and the callback is typed to ManufacturerList.
     */
    fun fetchManufacturerFilter(mContext: Context,text: String, callback: Callback<ManufacturerList>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).manufactureFilter(text,ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }


    /**
     * No ConfigHelper headers are added here, unlike the other helpers. requestBody and
     * requestBody1 share a type, so their order at the call site decides which part fills which
     * position in fileUploadCallNew.
     */
    fun uploadFile(mContext: Context, requestBody: RequestBody, requestBody1 : RequestBody, part: MultipartBody.Part, callback: Callback<FileUpload>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).fileUploadCallNew(requestBody,requestBody1,part).enqueue(callback)
    }

    /**
     * page and limit are Strings passed in that order. Like every ?. helper, this one silently
     * does nothing when getRetrofit returns null.
     */
    fun getSellerLatestProducts(mContext: Context, page : String, limit : String, callback: Callback<SellerLatestProductModel>){
        RetrofitClient.getRetrofit(mContext)?.create(NetworkInterface::class.java)?.getSellerLatestProduct(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey),page, limit)?.enqueue(callback)
    }

    /**
     * The callback parameter is nullable and is handed to enqueue as is.
     */
    fun getSellerList(mContext: Context, page : String, limit : String, callback: Callback<SellerListModel>?){
        RetrofitClient.getRetrofit(mContext)?.create(NetworkInterface::class.java)?.getSellerList(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey),page, limit)?.enqueue(callback)
    }

    /**
     * path is sent before id, and both follow the headers.
     */
    fun getSellerProductCategory(mContext: Context, path: String, id : String, callback: Callback<SellerSubCategoryResponse>){
        RetrofitClient.getRetrofit(mContext)?.create(NetworkInterface::class.java)?.getSellerProductCategory(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey),path, id)?.enqueue(callback)
    }

    /**
     * AppUtils.getScreenWidthString() is put first, before the headers. sortBy, orderBy and path
     * may be null and are forwarded unchanged, while page, limit and id are required.
     */
    fun getSellerProduct(mContext: Context, sortBy : String?, orderBy : String?, page : String, limit : String, path : String?, id : String, callback: Callback<SellerProductListResponse>){
        RetrofitClient.getRetrofit(mContext)?.create(NetworkInterface::class.java)?.getSellerProduct(AppUtils.getScreenWidthString(), ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey),sortBy, orderBy, page, limit, path, id)?.enqueue(callback)
    }

    /**
     * Unlike the page/limit String pairs above, start and limit are Ints. They are placed before
     * the screen width string and the headers.
     */
    fun getProductList(mContext: Context, start: Int, limit: Int,callback: Callback<SellerProductList>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).productlist(start, limit,AppUtils.getScreenWidthString(), ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey)).enqueue(callback)
    }

    /**
     * Here the headers come before the search text, the reverse of the other filter helpers.
     */
    fun getRelatedProductFilter(mContext: Context, text : String,callback : Callback<ProductList2>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).relatedProductFilter(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), text).enqueue(callback)
    }

    /**
     * This follows the sendProductDiscount pattern, with a fixed "1" and a nullable data array,
     * but calls setProductAttributeData.
     */
    fun sendProductAttribute(mContext: Context, function : String, data : JSONArray?, callback : Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setProductAttributeData(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, "1", data).enqueue(callback)
    }

    /**
     * Has no fixed "1" argument: the headers, function and nullable data go straight to setImages.
     */
    fun sendImages(mContext: Context, function: String, data: JSONArray?, callback: Callback<BaseModel>){
        RetrofitClient.getRetrofit(mContext)!!.create(NetworkInterface::class.java).setImages(ConfigHelper.ApiHeaders.getHeaders(mContext, AppKeys.customerDataKey), function, data).enqueue(callback)

    }

}
