package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.view.View
import lorvilia.opencart.mobikul.data.ProductItem

/**
 * Clicks of a similar-product card (SimilarProductsAdapter): open it, toggle its wishlist state, add
 * it to the cart (a product with options opens its page to choose them).
 */
class ProductHandler2(private val context: Context) {

    fun onProductClick(view: View, item: ProductItem?) {
        if (item != null) ProductCardActions.open(context, item.productId, item.name)
    }

    fun onWishlistClick(view: View, item: ProductItem?) {
        if (item != null) ProductCardActions.toggleWishlist(context, item.productId, item.isInWishlist) { item.isInWishlist = it }
    }

    fun onAddToCartClick(view: View, item: ProductItem?) {
        if (item != null) ProductCardActions.addToCart(context, item.productId, item.name, item.hasOption)
    }
}
