package lorvilia.opencart.mobikul.model.confirmmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's "confirm" step: the order made from the cart (its id, lines and totals)
 * and, when the payment method pays on a gateway page, where that page is.
 */
class ConfirmOrder : BaseModel() {
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("products")
    var products: ArrayList<Product>? = null

    @SerializedName("totals")
    var totals: ArrayList<Total>? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    @SerializedName("apgsenangpay")
    var apgsenangpay: Apgsenangpay? = null
}

class Product {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("quantity")
    var quantity: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("total")
    var total: String? = null
}

class Total {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("text")
    var text: String? = null
}

/** The gateway page: where it is, and the addresses it goes to when paid or cancelled. */
class Apgsenangpay {
    @SerializedName("redirectURL")
    var redirectURL: String? = null

    @SerializedName("success")
    var success: String? = null

    @SerializedName("cancel")
    var cancel: String? = null
}
