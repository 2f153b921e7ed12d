package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One rating of a review: its title (price, value, quality) and the stars given. */
class ReviewAttribute {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("rating") @Expose var rating: Double = 0.0
}
