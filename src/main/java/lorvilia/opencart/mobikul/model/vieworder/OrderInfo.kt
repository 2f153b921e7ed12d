package lorvilia.opencart.mobikul.model.vieworder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.data.OrderSummary
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.dashboardorderInfo.History

/**
 * Reply of customer/getOrderInfo: one order of the customer with its addresses, products, totals
 * and history.
 */
class OrderInfo : BaseModel() {
    @SerializedName("order_id") @Expose var orderId: String? = null
    @SerializedName("date_added") @Expose var dateAdded: String? = null
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("products") @Expose var products: ArrayList<OrderProduct>? = null
    @SerializedName("totals") @Expose var totals: ArrayList<OrderTotal>? = null
    @SerializedName("histories") @Expose var histories: ArrayList<History>? = null
    @SerializedName("payment_address") @Expose var paymentAddress: String? = null
    @SerializedName("shipping_address") @Expose var shippingAddress: String? = null
    @SerializedName("delivery_boy") @Expose var deliveryBoy: OrderDeliveryBoy? = null
}

/** Who is delivering the order (only while it is out for delivery). */
class OrderDeliveryBoy {
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("telephone") @Expose var telephone: String? = null
    @SerializedName("email") @Expose var email: String? = null
}

/** One ordered product with its image and the options chosen; prices are formatted in the session's currency. */
class OrderProduct {
    @SerializedName("product_id") @Expose var productId: String? = null
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("model") @Expose var model: String? = null
    @SerializedName("quantity") @Expose var quantity: String? = null
    @SerializedName("price") @Expose var price: String? = null
    @SerializedName("total") @Expose var total: String? = null
    @SerializedName("image") @Expose var image: String? = null
    @SerializedName("option") @Expose var option: ArrayList<OrderSummary.Option>? = null
}

/** One line of the order's totals. */
class OrderTotal {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("text") @Expose var text: String? = null
}
