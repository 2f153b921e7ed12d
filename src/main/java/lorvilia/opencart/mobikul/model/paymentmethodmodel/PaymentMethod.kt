/*
 * Wraps the payment step's reply.
 */
package lorvilia.opencart.mobikul.model.paymentmethodmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's payment step.
 */
class PaymentMethod : BaseModel() {
    /**
     * Holds an object, not a list; the list sits one level down, under the same paymentMethods
     * key.
     */
    @SerializedName("paymentMethods")
    @Expose
    var paymentMethods: PaymentMethods? = null
}
