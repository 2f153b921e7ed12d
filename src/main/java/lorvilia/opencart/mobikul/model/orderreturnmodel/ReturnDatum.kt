/*
 * One row of OrderReturn's returnData list, with every value kept as text and null when the reply
 * omits its key.
 */
package lorvilia.opencart.mobikul.model.orderreturnmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * product return.
 */
class ReturnDatum {
    /**
     * Same key name as ReturnInfo's returnId.
     */
    @SerializedName("returnId")
    @Expose
    var returnId: String? = null

    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null
}
