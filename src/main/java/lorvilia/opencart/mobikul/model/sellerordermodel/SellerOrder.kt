package lorvilia.opencart.mobikul.model.sellerordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the seller's order list call.
 */
class SellerOrder : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: SellerOrderData? = null
}
