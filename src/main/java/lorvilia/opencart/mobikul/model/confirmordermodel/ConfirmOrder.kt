package lorvilia.opencart.mobikul.model.confirmordermodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of checkout/confirmOrder: the heading and message the order-placed screen shows.
 */
class ConfirmOrder : BaseModel() {
    @SerializedName("success")
    var success: Success? = null
}

class Success {
    @SerializedName("heading_title")
    var headingTitle: String? = null

    @SerializedName("text_message")
    var textMessage: String? = null
}
