/*
 * Opens the order detail screen for a tapped order and passes along its order number and status.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import lorvilia.opencart.mobikul.ViewMyOrderActivity
import lorvilia.opencart.mobikul.data.OrderItem

class OrderClickHandler {

    private val context: Context

    constructor(context: Context) {
        this.context = context
    }

    fun onOrderClick(data: OrderItem) {
        println(" on Order clicking ==== ")
        val intent = Intent(context, ViewMyOrderActivity::class.java)
        // Keeps only the text after the first '#', so "#1024" becomes "1024". With no '#', indexOf
        // returns -1 and the whole id is kept.
        intent.putExtra("mOrderId", data.orderId!!.substring(data.orderId!!.indexOf("#", 0, false) + 1, data.orderId!!.length))
        intent.putExtra("status", data.status)
        context.startActivity(intent)
    }
}
