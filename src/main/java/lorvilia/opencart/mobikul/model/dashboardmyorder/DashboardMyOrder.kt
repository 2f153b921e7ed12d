package lorvilia.opencart.mobikul.model.dashboardmyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the order history call: one page of orders and the number of orders in all.
 */
class DashboardMyOrder : BaseModel() {
    @SerializedName("orderData")
    @Expose
    var orderData: ArrayList<OrderDatum>? = null

    @SerializedName("orderTotals")
    @Expose
    var orderTotals: String? = null
}
