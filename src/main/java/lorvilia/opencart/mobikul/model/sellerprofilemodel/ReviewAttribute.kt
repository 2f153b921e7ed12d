package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * rated aspect of a review (e.g. price, value, quality).
 */
class ReviewAttribute {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("rating")
    @Expose
    var rating: String = "0"
}
