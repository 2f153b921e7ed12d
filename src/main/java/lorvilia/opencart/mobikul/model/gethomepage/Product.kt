package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product of the latest products list shown by the search screen.
 */
class Product {
    @SerializedName("productId")
    @Expose
    var productId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("wishlist_status")
    @Expose
    var wishlist_status: Boolean? = null
}
