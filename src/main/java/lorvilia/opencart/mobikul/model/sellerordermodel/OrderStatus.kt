package lorvilia.opencart.mobikul.model.sellerordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * order status a seller can filter by.
 */
class OrderStatus {
    @SerializedName("orderStatusId")
    @Expose
    var orderStatusId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
