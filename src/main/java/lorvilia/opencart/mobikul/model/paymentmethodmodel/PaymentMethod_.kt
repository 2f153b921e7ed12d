/*
 * One entry of the list in PaymentMethods.paymentMethods.
 */
package lorvilia.opencart.mobikul.model.paymentmethodmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * payment method the customer may choose.
 */
class PaymentMethod_ {
    /**
     * Both values stay null when the reply leaves their key out.
     */
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
