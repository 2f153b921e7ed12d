package lorvilia.opencart.mobikul.model.sellerordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of marketplace/getSellerOrders: one page of the orders holding the seller's products (after
 * the filters), how many there are in all, and the order statuses to filter by.
 */
class SellerOrder : BaseModel() {
    @SerializedName("data") @Expose var data: Data? = null

    class Data {
        @SerializedName("orders") @Expose var orders: List<Order>? = null
        @SerializedName("order_totals") @Expose var orderTotals: Int? = null
        @SerializedName("order_statuses") @Expose var orderStatuses: List<Status>? = null
    }

    class Order {
        @SerializedName("order_id") @Expose var orderId: String? = null
        @SerializedName("orderstatus") @Expose var orderstatus: String? = null
        @SerializedName("date_added") @Expose var dateAdded: String? = null
        @SerializedName("productname") @Expose var productname: String? = null
        @SerializedName("name") @Expose var name: String? = null
        @SerializedName("total") @Expose var total: String? = null
    }

    class Status {
        @SerializedName("order_status_id") @Expose var orderStatusId: String? = null
        @SerializedName("name") @Expose var name: String? = null
    }
}
