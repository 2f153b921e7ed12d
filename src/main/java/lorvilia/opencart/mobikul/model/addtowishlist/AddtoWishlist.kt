package lorvilia.opencart.mobikul.model.addtowishlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the add to wishlist call; info is a message that takes precedence over message.
 */
class AddtoWishlist : BaseModel() {
    @SerializedName("info")
    @Expose
    var info: String? = null
}
