/*
 * Cart line holding an id, product id, quantity and JSON payload, with equality and hashing over
 * all four.
 */
package lorvilia.opencart.mobikul.cart

class AddCartItem(
    val itemId: Long,
    val productId: String, val qty: String, val jsonObject: String
) {
    override fun equals(other: Any?): Boolean {
        var addCartTable: AddCartItem? = null
        // The also block stores the cast other in addCartTable for the later field checks, which
        // && only reaches once the type check has passed.
        return if (this === other) true else other is AddCartItem && itemId == (other.also {
            addCartTable =
                it
        })!!.itemId && productId == addCartTable!!.productId
                && qty == addCartTable!!.qty
                && jsonObject == addCartTable!!.jsonObject
    }

    override fun toString(): String {
        return "AddCartTable(id=$itemId, productId=$productId, qty=$qty, jsonObject=$jsonObject)"
    }

    /**
     * Mixes the same four fields as equals with the multiplier 31, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + qty.hashCode()
        result = 31 * result + jsonObject.hashCode()
        return result
    }
}
