/*
 * One review in SellerProfile.feedbacks, with one ReviewAttribute per rated aspect.
 */
package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * customer's review of the seller, with its ratings.
 */
class Feedback {
    @SerializedName("nickname")
    @Expose
    var nickname: String? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("review")
    @Expose
    var review: String? = null

    @SerializedName("createdate")
    @Expose
    var createdate: String? = null

    /**
     * Each ReviewAttribute's rating starts at "0", so an entry without a rating reads as zero
     * rather than null.
     */
    @SerializedName("reviewAttributes")
    @Expose
    var reviewAttributes: ArrayList<ReviewAttribute>? = null
}
