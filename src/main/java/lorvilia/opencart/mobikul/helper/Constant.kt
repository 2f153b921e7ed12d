package lorvilia.opencart.mobikul.helper

/**
 * Intent keys of the return request screen (ReturnOrderRequest): the order and the ordered
 * product to return.
 */
object Constant {
    const val ORDER_ID = "order_id"
    const val PRODUCT_ID = "product_id"
}
