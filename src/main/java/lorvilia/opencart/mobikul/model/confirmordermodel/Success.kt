package lorvilia.opencart.mobikul.model.confirmordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * page shown when an order is placed: heading and HTML text.
 */
class Success {
    @SerializedName("headingTitle")
    @Expose
    var headingTitle: String? = null

    @SerializedName("textMessage")
    @Expose
    var textMessage: String? = null
}
