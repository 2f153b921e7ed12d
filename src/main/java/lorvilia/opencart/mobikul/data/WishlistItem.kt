package lorvilia.opencart.mobikul.data

/**
 * One product of the wishlist screen.
 */
class WishlistItem(
    var productId: String?,
    var name: String,
    var thumb: String?,
    var price: String,
    var formattedSpecial: String?,
    var special: String?,
    var stock: String?,
    var hasOption: Boolean,
    var dominantColor: String?,
    var isAr: Boolean,
    var model: String?
)
