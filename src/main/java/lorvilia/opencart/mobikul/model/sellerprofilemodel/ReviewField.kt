/*
 * One entry of SellerProfile.reviewFields.
 */
package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * seller's average rating on one aspect.
 */
class ReviewField {
    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Text, and null rather than zero when the key is absent.
     */
    @SerializedName("averageRating")
    @Expose
    var averageRating: String? = null
}
