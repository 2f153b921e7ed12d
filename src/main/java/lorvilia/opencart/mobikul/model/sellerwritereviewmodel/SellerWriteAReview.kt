package lorvilia.opencart.mobikul.model.sellerwritereviewmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the seller review call; its message is the text shown to the customer.
 */
class SellerWriteAReview : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: String? = null
}
