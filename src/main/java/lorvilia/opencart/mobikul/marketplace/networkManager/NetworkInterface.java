/*
 * Declares the marketplace endpoints as Retrofit methods; Retrofit builds the implementation, and
 * each method returns an unexecuted Call whose reply the installed converter parses into the
 * declared model. Every route starts with "?", so by standard URL resolution it keeps the base
 * URL's path and replaces its query with the route. All form-encoded POSTs here carry a wk_token
 * field; categoryFilter is a GET with a query parameter, and fileUploadCallNew is a multipart POST
 * that sends the token as a part. Many methods share the getProductData or setProductData route
 * and differ only in response type or in which fields they send.
 */
package lorvilia.opencart.mobikul.marketplace.networkManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel;
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel;
import lorvilia.opencart.mobikul.marketplace.sellercategory.SellerSubCategoryResponse;
import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerProductListResponse;
import lorvilia.opencart.mobikul.marketplace.customergroup.ToggleSettings;
import lorvilia.opencart.mobikul.marketplace.attribute.AttributeResponse;
import lorvilia.opencart.mobikul.marketplace.catalog.DownloadList;
import lorvilia.opencart.mobikul.marketplace.catalog.FilterList;
import lorvilia.opencart.mobikul.marketplace.catalog.ProductList2;
import lorvilia.opencart.mobikul.marketplace.catalog.ProductTab;
import lorvilia.opencart.mobikul.marketplace.category.CategoryResponse;
import lorvilia.opencart.mobikul.marketplace.description.DescriptionTab;
import lorvilia.opencart.mobikul.marketplace.detail.AttributeTab;
import lorvilia.opencart.mobikul.marketplace.discount.DiscountTab;
import lorvilia.opencart.mobikul.marketplace.image.ImageTab;
import lorvilia.opencart.mobikul.marketplace.listing.ListingTab;
import lorvilia.opencart.mobikul.marketplace.manufacturer.ManufacturerList;
import lorvilia.opencart.mobikul.marketplace.option.ProductOptionList;
import lorvilia.opencart.mobikul.marketplace.permission.AllowedProductTab;
import lorvilia.opencart.mobikul.marketplace.product2.SellerProductList;
import lorvilia.opencart.mobikul.marketplace.special.SpecialTab;
import lorvilia.opencart.mobikul.marketplace.tabs.SellerTabs;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;
import lorvilia.opencart.mobikul.model.fileupload.FileUpload;

public interface NetworkInterface {

    /**
     * Two-argument overload; Java picks it over the three-argument addProduct below by argument
     * count, and it posts to the addProduct route and parses a ToggleSettings.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/addProduct")
    Call<ToggleSettings> addProduct(@Field("product_id") String product_id
            , @Field("wk_token") String WK_TOKEN);

    /**
     * Three-argument overload that posts to getProductData; the function field is filled from the
     * parameter named exit, and the reply is parsed as a ProductTab. Retrofit leaves a field out
     * of the form body when its argument is null.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<ProductTab> addProduct(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same route and fields as the three-argument addProduct; only the declared type differs, so
     * the reply is parsed as an AttributeTab and must match that shape for Gson to fill it.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<AttributeTab> addProductAttribute(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same getProductData request, parsed as a ListingTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<ListingTab> addProductData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same getProductData request, parsed as a DiscountTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<DiscountTab> addProductDiscount(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same getProductData request, parsed as a DescriptionTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<DescriptionTab> addProductGeneral(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same getProductData request, parsed as SellerTabs.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<SellerTabs> addProductOption(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Same getProductData request, parsed as a SpecialTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<SpecialTab> addProductSpecial(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * Sends filter_name with the token and parses an AttributeResponse; downloadFilter,
     * filterName, getFilterOption, manufactureFilter and optionFilter use the same two fields.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/attribute")
    Call<AttributeResponse> attributeFilter(@Field("filter_name") String filter_name
            , @Field("wk_token") String wk_token);

    /**
     * The only GET and the only call without wk_token; category_id is added after the route as a
     * query parameter, and a null id leaves it off.
     */
    @GET("?route=account/customerpartner/addproduct/getcategories")
    Call<CategoryResponse> categoryFilter(@Query("category_id") String id);

    /**
     * Form fields go in parameter order: wk_token, seller_id, message, subject; each value is
     * form-URL-encoded, so spaces and symbols in the message are escaped.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/contactToSeller")
    Call<BaseModel> contactSeller(@Field("wk_token") String wkToken
            , @Field("seller_id") String sellerId, @Field("message") String message, @Field("subject") String subject);

    /**
     * Posts the product_id with the token; the reply is read only as a BaseModel.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/deleteProduct")
    Call<BaseModel> deleteProduct(@Field("wk_token") String WK_TOKEN
            , @Field("product_id") String product_id);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/download")
    Call<DownloadList> downloadFilter(@Field("filter_name") String filter_name
            , @Field("wk_token") String wk_token);

    /**
     * Multipart upload: type and wk_token go as named parts whose RequestBody carries its own
     * media type, while the unnamed MultipartBody.Part must bring its own name and file name in
     * its headers, as Retrofit requires for that parameter type.
     */
    @Multipart
    @POST("?route=api/wkrestapi/marketplace/upload")
    Call<FileUpload> fileUploadCallNew(@Part("type") RequestBody attachmentTypeString
            , @Part("wk_token") RequestBody Wk_TOKEN_string
            , @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/filter")
    Call<FilterList> filterName(@Field("filter_name") String filter_name
            , @Field("wk_token") String Wk_TOKEN);

    /**
     * Sends only the token and parses an AllowedProductTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductTabs")
    Call<AllowedProductTab> getAddProudctTAB(@Field("wk_token") String wktoken);

    /**
     * Shares the option route with optionFilter; this one parses the reply as a ProductOptionList,
     * while optionFilter reads only BaseModel's fields.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/option")
    Call<ProductOptionList> getFilterOption(@Field("filter_name") String filter_name
            , @Field("wk_token") String wk_token);

    /**
     * Same getProductData request, parsed as an ImageTab.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<ImageTab> getImages(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_id") String productId);

    /**
     * page and limit are strings here, so the caller formats them; productlist takes ints instead.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getLatestProducts")
    Call<SellerLatestProductModel> getSellerLatestProduct(@Field("wk_token") String wk_token
            , @Field("page") String page, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellers")
    Call<SellerListModel> getSellerList(@Field("wk_token") String wk_token
            , @Field("page") String page, @Field("limit") String limit);

    /**
     * Eight fields, width first and id last; any argument passed as null is left out of the body,
     * so an unused filter such as path can be skipped by passing null.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerProducts")
    Call<SellerProductListResponse> getSellerProduct(@Field("width") String width
            , @Field("wk_token") String wk_token
            , @Field("sort") String sort, @Field("order") String order
            , @Field("page") String page
            , @Field("limit") String limit
            , @Field("path") String path
            , @Field("id") String id);

    /**
     * The Java parameter sellerId is sent under the field name id, and the reply is parsed as a
     * SellerSubCategoryResponse.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerSubCategory")
    Call<SellerSubCategoryResponse> getSellerProductCategory(@Field("wk_token") String wkToken
            , @Field("path") String path, @Field("id") String sellerId);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/manufacturer")
    Call<ManufacturerList> manufactureFilter(@Field("filter_name") String filter_name
            , @Field("wk_token") String wk_token);

    /**
     * Same route as getFilterOption but parsed only as a BaseModel, so any list in the reply is
     * dropped.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/option")
    Call<BaseModel> optionFilter(@Field("filter_name") String filter_name
            , @Field("wk_token") String wk_token);

    /**
     * page and limit are ints that Retrofit sends as decimal text, so page 1 with limit 10 gives
     * page=1 and limit=10 in the body.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/productList")
    Call<SellerProductList> productlist(@Field("page") int page, @Field("limit") int limit
            , @Field("width") String width
            , @Field("wk_token") String wk_token);

    /**
     * Unlike the other filter calls, wk_token comes first; fields are matched by name, so only
     * their order in the body changes.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/product")
    Call<ProductList2> relatedProductFilter(@Field("wk_token") String wk_token, @Field("filter_name") String filter_name);

    /**
     * A JSONArray field is turned to text by Retrofit's string conversion, which falls back to
     * toString(), its JSON text, when no string converter is installed; that text is then
     * form-URL-encoded.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setImages(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_image") JSONArray product_image);

    /**
     * Same route and fields as setImages; only the method name differs.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setImagesData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_image") JSONArray product_image);

    /**
     * Sends product_option_tab and two manufacturer strings, plus four JSONArray fields each sent
     * as JSON text; a null array drops its field from the body.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setLinkData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_option_tab") String product_option_tab
            , @Field("manufacturer") String manufacturer
            , @Field("manufacturer_id") String manufacturer_id
            , @Field("product_category") JSONArray product_category
            , @Field("product_filter") JSONArray product_filter
            , @Field("product_related") JSONArray product_related
            , @Field("product_download") JSONArray product_download);

    /**
     * Sends product_option_tab as a string and the options as one JSONArray field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setOptionData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_option_tab") String product_option_tab
            , @Field("product_option") JSONArray product_option);

    /**
     * The array parameter is named product_attribute_tab_ but is sent under product_attribute; the
     * string product_attribute_tab goes under its own name.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setProductAttributeData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_attribute_tab") String product_attribute_tab
            , @Field("product_attribute") JSONArray product_attribute_tab_);

    /**
     * Twenty-eight String fields plus status as an int, all sent as text, so prices, sizes and ids
     * must already be formatted by the caller; with this many same-typed parameters, swapping two
     * arguments still compiles and sends values under the wrong names.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setProductDataTab(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("model") String model
            , @Field("sku") String sku, @Field("upc") String upc
            , @Field("ean") String ean
            , @Field("jan") String jan
            , @Field("isbn") String isbn
            , @Field("mpn") String mpn
            , @Field("location") String location
            , @Field("prevPrice") String prevPrice
            , @Field("price") String price
            , @Field("tax_class_id") String tax_class_id
            , @Field("quantity") String quantity
            , @Field("minimum") String minimum
            , @Field("subtract") String subtract, @Field("stock_status_id") String stock_status_id
            , @Field("shipping") String shipping, @Field("keyword") String
                                                       keyword
            , @Field("image") String image,
                                                                                @Field("date_available") String
                                                       date_available
            , @Field("length") String length, @Field("width") String width, @Field("height") String height
            , @Field("length_class_id") String length_class_id
            , @Field("weight") String weight, @Field("weight_class_id") String weight_class_id
            , @Field("sort_order") String sort_order
            , @Field("status") int status);


    /**
     * Sends product_discount_tab as a string and the discounts as one JSONArray field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setProductDiscountData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_discount_tab") String product_discount_tab, @Field("product_discount") JSONArray product_discount);

    /**
     * Sends only the description array, with no separate tab string.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setProductGeneralData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_description") JSONArray product_description);


    /**
     * Sends product_special_tab as a string and the specials as one JSONArray field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<BaseModel> setProductSpecialData(@Field("wk_token") String WK_TOKEN
            , @Field("function") String exit
            , @Field("product_special_tab") String product_special_tab, @Field("product_special") JSONArray product_special);

}
