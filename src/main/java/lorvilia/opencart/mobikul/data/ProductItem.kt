package lorvilia.opencart.mobikul.data

/**
 * A product card of the product page's similar products: prices as the shop formats them, the
 * special's amount (specialPrice) and its text (discountPrice, discountValue).
 */
class ProductItem(
    var productId: String?,
    var name: String?,
    var imageUrl: String?,
    var imageColor: String?,
    var price: String?,
    var discountPrice: String?,
    var discountValue: String?,
    var specialPrice: String?,
    var isInWishlist: Boolean,
    var hasOption: Boolean,
    var showOverlay: Boolean?
)
