/*
 * One entry of ReviewList.reviews, whose total counts the reviews on all pages.
 */
package lorvilia.opencart.mobikul.model.reviewlistmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * review of a product.
 */
class Review {
    @SerializedName("author")
    @Expose
    var author: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    /**
     * Text, not a number; parse it before using it as a score.
     */
    @SerializedName("rating")
    @Expose
    var rating: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null
}
