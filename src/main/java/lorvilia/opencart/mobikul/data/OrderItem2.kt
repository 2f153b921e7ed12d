package lorvilia.opencart.mobikul.data

/**
 * One order in a seller's order list, as its card (OrderItemBinding) shows it: the order, its status
 * and date, the seller's products in it, the customer's name and the seller's part of the total.
 */
class OrderItem2(val orderId: String?, val orderStatus: String?, val dateModified: String?, val productName: String?,
                 val name: String?, val orderTotal: String?)
