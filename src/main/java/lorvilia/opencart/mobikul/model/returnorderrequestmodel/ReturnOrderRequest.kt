package lorvilia.opencart.mobikul.model.returnorderrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the return form call: the reasons a customer may give.
 */
class ReturnOrderRequest : BaseModel() {
    @SerializedName("returnReasons")
    @Expose
    var returnReasons: ArrayList<ReturnReason>? = null
}
