package lorvilia.opencart.mobikul.data

/**
 * One product card of a product list.
 */
class DetailItem(
    var thumb: String?,
    var price: String?,
    var name: String,
    var productId: String?,
    var special: String?,
    var formattedSpecial: String,
    var hasOption: Boolean,
    var wishlistStatus: Boolean,
    var dominantColor: String?,
    var isAr: Boolean
)
