package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * one of the seller's latest orders on the dashboard: the seller's share of its total.
 */
class LatestOrder {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null

    @SerializedName("customer")
    @Expose
    var customer: String? = null

    @SerializedName("total")
    @Expose
    var total: String? = null
}
