package lorvilia.opencart.mobikul.model.orderreturnmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/getReturns: the customer's return requests, newest first.
 */
class OrderReturn : BaseModel() {
    @SerializedName("returnData")
    @Expose
    var returnData: List<ReturnDatum>? = null
}
