package lorvilia.opencart.mobikul.data

import lorvilia.opencart.mobikul.model.viewcartmodel.Option

/**
 * One row of the cart screen, built from a line of the cart/viewCart reply.
 */
data class CartItem(
    val key: String,
    val productId: String?,
    val name: String?,
    val model: String?,
    val thumb: String?,
    val quantity: String?,
    val price: String?,
    val total: String?,
    val options: List<Option>?,
    val inWishlist: Boolean?
)
