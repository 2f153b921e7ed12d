/*
 * Immutable holder for five string fields, with data-class equality, hashing and copy.
 */
package lorvilia.opencart.mobikul

data class OrderReview(
    val returnId: String,
    val orderId: String,
    val name: String,
    val status: String,
    val dateAdded: String
)
