package lorvilia.opencart.mobikul.model.confirmmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * hosted payment page of the senangPay gateway: where to send the customer and the URLs that mean paid or cancelled.
 */
class Apgsenangpay {
    @SerializedName("redirectURL")
    @Expose
    var redirectURL: String? = null

    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("cancel")
    @Expose
    var cancel: String? = null
}
