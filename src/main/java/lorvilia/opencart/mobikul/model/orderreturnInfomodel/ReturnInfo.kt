package lorvilia.opencart.mobikul.model.orderreturnInfomodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.dashboardorderInfo.History

/**
 * Reply of customer/getReturnInfo: one return request with its history.
 */
class ReturnInfo : BaseModel() {
    @SerializedName("return_id")
    @Expose
    var returnId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("date_added")
    @Expose
    var dateAdded: String? = null

    @SerializedName("date_ordered")
    @Expose
    var dateOrdered: String? = null

    @SerializedName("product")
    @Expose
    var product: String? = null

    @SerializedName("model")
    @Expose
    var model: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("reason")
    @Expose
    var reason: String? = null

    @SerializedName("opened")
    @Expose
    var opened: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("histories")
    @Expose
    var histories: ArrayList<History>? = null
}
