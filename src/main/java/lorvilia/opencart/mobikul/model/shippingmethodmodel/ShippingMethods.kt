package lorvilia.opencart.mobikul.model.shippingmethodmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shipping methods with their quotes, and the store's GDPR consent text.
 */
class ShippingMethods {
    @SerializedName("gdprStatus")
    @Expose
    var gdprStatus: Int? = null

    @SerializedName("gdprContent")
    @Expose
    var gdprContent: String? = null

    @SerializedName("shippingMethods")
    @Expose
    var shippingMethods: ArrayList<lorvilia.opencart.mobikul.Model.GetShippingMethod.ShippingMethod>? = null
}
