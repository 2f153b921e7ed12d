package lorvilia.opencart.mobikul.data

/**
 * One order in a seller's order list: the order, its status and date, the seller's products in it,
 * the customer's name and the seller's part of the total.
 */
class OrderItem2(val orderId: String?, val orderStatus: String?, val dateAdded: String?, val productName: String?,
                 val name: String?, val total: String?) {

    /** The order's date as the order card shows it. */
    val dateModified: String?
        get() = dateAdded

    val orderTotal: String?
        get() = total
}
