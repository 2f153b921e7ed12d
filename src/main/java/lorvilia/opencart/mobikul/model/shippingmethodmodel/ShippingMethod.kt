package lorvilia.opencart.mobikul.model.shippingmethodmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's "shippingMethod" step (and of the guest details step, which leads to
 * it): the shipping methods with their quotes, and the GDPR agreement to show.
 */
class ShippingMethod : BaseModel() {
    @SerializedName("shippingMethods")
    var shippingMethods: ShippingMethods? = null
}

class ShippingMethods {
    @SerializedName("gdpr_status")
    var gdprStatus: Int? = null

    @SerializedName("gdpr_content")
    var gdprContent: String? = null

    @SerializedName("shipping_methods")
    var shippingMethods: ArrayList<lorvilia.opencart.mobikul.Model.GetShippingMethod.ShippingMethod>? = null
}
