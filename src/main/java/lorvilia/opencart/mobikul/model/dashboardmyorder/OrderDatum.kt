package lorvilia.opencart.mobikul.model.dashboardmyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order of the list; products is the number of items.
 */
class OrderDatum {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("date_added")
    @Expose
    var dateAdded: String? = null

    @SerializedName("products")
    @Expose
    var products: String? = null

    @SerializedName("total")
    @Expose
    var total: String? = null
}
