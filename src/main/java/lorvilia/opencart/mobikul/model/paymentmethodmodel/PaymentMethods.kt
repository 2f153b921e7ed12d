package lorvilia.opencart.mobikul.model.paymentmethodmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * payment methods offered, the terms to agree to (HTML) and the wallet's settings.
 */
class PaymentMethods {
    @SerializedName("paymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod_>? = null

    @SerializedName("textAgreeInfo")
    @Expose
    var textAgreeInfo: String? = null

    @SerializedName("walletSystem")
    @Expose
    var walletSystem: Any? = null
}
