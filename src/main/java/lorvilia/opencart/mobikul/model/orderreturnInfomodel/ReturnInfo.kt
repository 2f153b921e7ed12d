/*
 * Holds the details of one product return as Gson reads them from the reply, on top of what
 * BaseModel carries; every field stays null when its key is absent.
 */
package lorvilia.opencart.mobikul.model.orderreturnInfomodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the return details call, with the return's status history.
 */
class ReturnInfo : BaseModel() {
    /**
     * Same returnId key as the rows of OrderReturn.
     */
    @SerializedName("returnId")
    @Expose
    var returnId: String? = null

    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null

    @SerializedName("dateOrdered")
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

    /**
     * Uses the same History type as OrderInfo's histories, so one row layout serves both an
     * order's and a return's status changes.
     */
    @SerializedName("histories")
    @Expose
    var histories: ArrayList<lorvilia.opencart.mobikul.model.dashboardorderInfo.History>? = null
}
