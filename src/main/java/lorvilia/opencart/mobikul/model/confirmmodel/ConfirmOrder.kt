package lorvilia.opencart.mobikul.model.confirmmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's confirm step (error and message; the order review screen reads it):
 * the order made from the cart (its id, lines and totals, the payment method) and, when the
 * payment method pays on a gateway page, where that page is.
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
