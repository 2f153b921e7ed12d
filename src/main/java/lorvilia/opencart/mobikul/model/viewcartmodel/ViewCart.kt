package lorvilia.opencart.mobikul.model.viewcartmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of cart/viewCart (and of the calls that change the cart): its lines, its totals, the item
 * count and what the cart offers for coupon, voucher and reward points.
 */
class ViewCart : BaseModel() {
    @SerializedName("products")
    var products: ArrayList<CartProduct>? = null

    @SerializedName("totals")
    var totals: ArrayList<Total>? = null

    @SerializedName("total")
    var total: Int? = null

    @SerializedName("coupon")
    var coupon: String? = null

    @SerializedName("voucher")
    var voucher: String? = null

    @SerializedName("reward")
    var reward: String? = null

    /** The customer's reward points and the most this cart can use; null when rewards don't apply. */
    @SerializedName("points")
    var points: Int? = null

    @SerializedName("max_points")
    var maxPoints: Int? = null
}

class CartProduct {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("thumb")
    var thumb: String? = null

    @SerializedName("quantity")
    var quantity: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("total")
    var total: String? = null

    @SerializedName("option")
    var option: List<Option>? = null

    @SerializedName("wishlist_status")
    var wishlistStatus: Boolean? = null
}

class Option {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null
}

class Total {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("text")
    var text: String? = null
}
