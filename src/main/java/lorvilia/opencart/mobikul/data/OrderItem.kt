package lorvilia.opencart.mobikul.data

import android.content.Context

import lorvilia.opencart.mobikul.StringResources

/**
 * One order of the order history, with the six captioned lines its row shows. ProductInfoBinding
 * reads a product's stock, model, brand, price and sku from it too; an order leaves them unset.
 */
class OrderItem(
    context: Context,
    var orderId: String,
    var name: String?,
    var status: String?,
    var dateAdded: String,
    var products: String,
    var total: String
) {
    val labelOne: String = context.getString(StringResources.order_id) + " #" + orderId
    val labelTwo: String = context.getString(StringResources.ship_to) + ": " + (name ?: "")
    val labelThree: String = context.getString(StringResources.order_status) + ": " + (status ?: "")
    val labelFour: String = context.getString(StringResources.placed_on) + ": " + dateAdded
    val labelFive: String = context.getString(StringResources.no_of_products) + ": " + products
    val labelSix: String = context.getString(StringResources.total) + ": " + total
    var stock: String? = null
    var model: String? = null
    var brand: String? = null
    var price: String? = null
    var sku: String? = null
}
