package lorvilia.opencart.mobikul.model.reviewlistmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the product reviews call: one page of reviews and the number of reviews in all.
 */
class ReviewList : BaseModel() {
    @SerializedName("reviews")
    @Expose
    var reviews: ArrayList<Review>? = null

    @SerializedName("total")
    @Expose
    var total: String? = null
}
