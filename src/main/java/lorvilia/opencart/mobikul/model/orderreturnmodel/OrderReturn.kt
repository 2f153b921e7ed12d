package lorvilia.opencart.mobikul.model.orderreturnmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the returns call: the customer's product returns.
 */
class OrderReturn : BaseModel() {
    @SerializedName("returnData")
    @Expose
    var returnData: ArrayList<ReturnDatum>? = null
}
