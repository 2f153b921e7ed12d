package lorvilia.opencart.mobikul.model.addtocart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the add to cart call; total is the cart's text (item count first).
 */
class AddToCartModel : BaseModel() {
    @SerializedName("total")
    @Expose
    var total: String? = null
}
