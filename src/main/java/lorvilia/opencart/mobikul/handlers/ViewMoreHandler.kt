package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.view.View
import lorvilia.opencart.mobikul.data.DetailItem

/**
 * Clicks of a view-more card (ViewMoreAdapter): open the product, toggle its wishlist state, add it
 * to the cart (a product with options opens its page to choose them).
 */
class ViewMoreHandler(private val context: Context) {

    fun openProduct(view: View, item: DetailItem?) {
        if (item != null) ProductCardActions.open(context, item.productId, item.name)
    }

    fun addToWishlist(view: View, item: DetailItem?) {
        if (item != null) ProductCardActions.toggleWishlist(context, item.productId, item.wishlistStatus) { item.wishlistStatus = it }
    }

    fun addToCart(view: View, item: DetailItem?) {
        if (item != null) ProductCardActions.addToCart(context, item.productId, item.name, item.hasOption)
    }
}
