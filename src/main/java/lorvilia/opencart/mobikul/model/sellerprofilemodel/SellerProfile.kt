/*
 * Gson fills one field per key of the seller profile reply, on top of BaseModel; all fields are
 * nullable and stay null for absent keys.
 */
package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the seller profile call: the seller's shop, contacts, products, reviews and average ratings.
 */
class SellerProfile : BaseModel() {
    /**
     * screenname and companyname are separate keys; either may be null on its own.
     */
    @SerializedName("screenname")
    @Expose
    var screenname: String? = null

    @SerializedName("companyname")
    @Expose
    var companyname: String? = null

    @SerializedName("avatar")
    @Expose
    var avatar: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("textStore")
    @Expose
    var textStore: String? = null

    @SerializedName("shortprofile")
    @Expose
    var shortprofile: String? = null

    @SerializedName("companydescription")
    @Expose
    var companydescription: String? = null

    @SerializedName("companylocality")
    @Expose
    var companylocality: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("telephone")
    @Expose
    var telephone: String? = null

    @SerializedName("facebookid")
    @Expose
    var facebookid: String? = null

    @SerializedName("twitterid")
    @Expose
    var twitterid: String? = null

    /**
     * Entries are SellerProfileProduct, each with a price text and flags for options and the
     * wishlist.
     */
    @SerializedName("products")
    @Expose
    var products: ArrayList<SellerProfileProduct>? = null

    /**
     * Each Feedback carries its own per-aspect ratings, while reviewFields holds the averages per
     * aspect.
     */
    @SerializedName("feedbacks")
    @Expose
    var feedbacks: ArrayList<Feedback>? = null

    /**
     * ReviewField entries carry a title and an averageRating as text.
     */
    @SerializedName("reviewFields")
    @Expose
    var reviewFields: ArrayList<ReviewField>? = null
}
