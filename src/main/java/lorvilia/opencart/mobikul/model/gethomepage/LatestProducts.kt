package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The latest products block of the home page.
 */
class LatestProducts {
    @SerializedName("products")
    @Expose
    var products: ArrayList<Product>? = null
}
