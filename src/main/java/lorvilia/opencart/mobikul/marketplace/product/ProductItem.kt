package lorvilia.opencart.mobikul.marketplace.product

/**
 * extra is accepted but not stored either.
 */
class ProductItem(var productId: String?, var sellerName: String?, var countryName: String?, var avatar: String?, href: String?, var thumb: String?, var productName: String?, var description: String?, var price: String?, quantity: Double?, var tax: String?, val enabled: Boolean, sellerHref: String?, extra: Double,
                  stock: String?, var customerId: String?, var formattedPrice: String?) {

    private var quantity: Double? = quantity

    /** Whether the product has options (then it opens instead of going to the cart). */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Throws if quantity was passed as null. The fractional part is dropped, so 2.9 gives 2.
     */
    fun getQuantity(): Int {
        return this.quantity!!.toInt()
    }

    // href, stock and sellerHref are accepted but not stored
    fun setHref(href: String?) {
    }

    fun setStock(stock: String?) {
    }

    fun setSellerHref(sellerHref: String?) {
    }

}
