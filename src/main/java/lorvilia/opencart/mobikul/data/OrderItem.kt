package lorvilia.opencart.mobikul.data

import android.content.Context
import lorvilia.opencart.mobikul.R

/**
 * One order of the order lists (MyOrders, the dashboard's orders tab), shown by the order row
 * binding as six labels: order id, status, customer, date, number of products and total.
 */
class OrderItem(
    private val context: Context,
    var orderId: String?,
    var name: String?,
    var status: String?,
    var dateAdded: String,
    var products: String,
    var total: String
) {
    fun getLabelOne(): String = context.getString(R.string.order_id) + " #" + orderId
    fun getLabelTwo(): String? = status
    fun getLabelThree(): String? = name
    fun getLabelFour(): String = dateAdded
    fun getLabelFive(): String = products
    fun getLabelSix(): String = total
}
