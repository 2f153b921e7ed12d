package lorvilia.opencart.mobikul.model.returnorderrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the return form call: the reasons a customer may give, and what the form starts with
 * (the customer, the order and the product), bound to the form by ReturnOrderBindingImpl.
 */
class ReturnOrderRequest : BaseModel() {
    @SerializedName("returnReasons")
    @Expose
    var returnReasons: ArrayList<ReturnReason>? = null

    @SerializedName("firstname") @Expose var firstname: String? = null
    @SerializedName("lastname") @Expose var lastname: String? = null
    @SerializedName("email") @Expose var email: String? = null
    @SerializedName("telephone") @Expose var telephone: String? = null
    @SerializedName("order_id") @Expose var orderId: String? = null
    @SerializedName("date_ordered") @Expose var dateOrdered: String? = null
    @SerializedName("product") @Expose var product: String? = null
    @SerializedName("model") @Expose var model: String? = null
    @SerializedName("quantity") @Expose var quantity: String? = null
}
