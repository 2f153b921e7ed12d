package lorvilia.opencart.mobikul.model.sellerwritereviewmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/** Reply of marketplace/writeSellerReview; data repeats the message for the user. */
class SellerWriteAReview : BaseModel() {
    @SerializedName("data") @Expose var data: String? = null
}
