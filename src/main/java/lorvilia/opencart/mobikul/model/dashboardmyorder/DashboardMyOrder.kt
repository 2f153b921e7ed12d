package lorvilia.opencart.mobikul.model.dashboardmyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/getOrders: one page of the customer's orders, newest first, and how many there are in all.
 */
class DashboardMyOrder : BaseModel() {
    @SerializedName("orderData")
    @Expose
    var orderData: List<OrderDatum>? = null

    @SerializedName("orderTotals")
    @Expose
    var orderTotals: String = "0"
}
