package lorvilia.opencart.mobikul.model.sellerordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * page of the seller's orders, the number of orders in all and the statuses to filter by.
 */
class SellerOrderData {
    @SerializedName("orders")
    @Expose
    var orders: ArrayList<SellerOrderDatum>? = null

    @SerializedName("orderTotals")
    @Expose
    var orderTotals: Int? = null

    @SerializedName("orderStatuses")
    @Expose
    var orderStatuses: ArrayList<OrderStatus>? = null
}
