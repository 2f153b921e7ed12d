package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A seller on the marketplace home page.
 */
class Partner {
    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("total_products")
    @Expose
    var totalProducts: Int? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null
}
