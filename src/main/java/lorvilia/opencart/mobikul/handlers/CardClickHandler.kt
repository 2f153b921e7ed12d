package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.ViewMyOrderActivity
import lorvilia.opencart.mobikul.data.OrderItem2

/**
 * A tap on a seller's order card (its image or its View button): the order's details with the
 * seller's lines.
 */
class CardClickHandler(private val context: Context) {

    fun onCardClick(view: View, order: OrderItem2?) {
        context.startActivity(Intent(context, ViewMyOrderActivity::class.java)
            .putExtra("mOrderId", order?.orderId)
            .putExtra("status", order?.orderStatus)
            .putExtra("isSeller", order?.orderId))
    }
}
