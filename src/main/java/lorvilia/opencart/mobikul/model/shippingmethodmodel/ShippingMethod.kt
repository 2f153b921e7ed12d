/*
 * Wraps the shipping step's reply.
 */
package lorvilia.opencart.mobikul.model.shippingmethodmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's shipping step.
 */
class ShippingMethod : BaseModel() {
    /**
     * An object; its shippingMethods list holds a different ShippingMethod type from another
     * package.
     */
    @SerializedName("shippingMethods")
    @Expose
    var shippingMethods: ShippingMethods? = null
}
