package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of marketplace/getSellerProfile: the seller's shop page (about, contact links, average
 * ratings), its latest products and the reviews customers left.
 */
class SellerProfile : BaseModel() {
    @SerializedName("screenname") @Expose var screenname: String? = null
    @SerializedName("companyname") @Expose var companyname: String? = null
    @SerializedName("avatar") @Expose var avatar: String? = null
    @SerializedName("country") @Expose var country: String? = null
    @SerializedName("companylocality") @Expose var companylocality: String? = null
    @SerializedName("companydescription") @Expose var companydescription: String? = null
    @SerializedName("shortprofile") @Expose var shortprofile: String? = null
    @SerializedName("facebookid") @Expose var facebookid: String? = null
    @SerializedName("twitterid") @Expose var twitterid: String? = null
    @SerializedName("telephone") @Expose var telephone: String? = null
    @SerializedName("email") @Expose var email: String? = null
    @SerializedName("text_store") @Expose var textStore: String? = null
    @SerializedName("review_fields") @Expose var reviewFields: List<ReviewField>? = null
    @SerializedName("products") @Expose var products: List<Product>? = null
    @SerializedName("feedbacks") @Expose var feedbacks: List<Feedback>? = null

    /** Average of one rating (price, value, quality) over the seller's reviews. */
    class ReviewField {
        @SerializedName("title") @Expose var title: String? = null
        @SerializedName("average_rating") @Expose var averageRating: Double? = null
    }

    /** One of the seller's latest products; special is 0 without a special price. */
    class Product {
        @SerializedName("product_id") @Expose var productId: String? = null
        @SerializedName("thumb") @Expose var thumb: String? = null
        @SerializedName("name") @Expose var name: String? = null
        @SerializedName("price") @Expose var price: String? = null
        @SerializedName("special") @Expose var special: Int? = null
        @SerializedName("hasOption") @Expose var hasOption: Boolean? = null
        @SerializedName("rating") @Expose var rating: Int? = null
        @SerializedName("formatted_special") @Expose var formattedSpecial: String? = null
        @SerializedName("wishlist_status") @Expose var wishlist_status: Boolean = false
    }

    /** A customer's review of the seller. */
    class Feedback {
        @SerializedName("nickname") @Expose var nickname: String? = null
        @SerializedName("summary") @Expose var summary: String? = null
        @SerializedName("review") @Expose var review: String? = null
        @SerializedName("createdate") @Expose var createdate: String? = null
        @SerializedName("review_attributes") @Expose var reviewAttributes: List<ReviewAttribute>? = null
    }
}
