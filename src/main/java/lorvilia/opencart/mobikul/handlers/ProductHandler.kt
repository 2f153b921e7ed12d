package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.model.gethomepage.Product
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

/**
 * Clicks of the search screen's rows: a recently viewed product opens its page, a saved search
 * word is searched again. A home product card (ProductCardBindingImpl) opens its product or
 * toggles its wishlist state.
 */
class ProductHandler(private val context: Context) {

    fun onRecentSearchClick(view: View, model: RecentSearchModel?) {
        if (model == null) return
        val intent = Intent(context, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", model.productId)
        intent.putExtra("nameOfProduct", model.prouductName)
        context.startActivity(intent)
    }

    fun onRecentSearchClick(view: View, searchWord: SearchWord?) {
        if (searchWord == null) return
        (context as? SearchDialogActivity)?.startSearch(searchWord.word, context as Activity)
    }

    fun onProductClick(view: View, product: Product?) {
        if (product != null) ProductCardActions.open(context, product.productId, product.name)
    }

    fun onWishlistClick(view: View, product: Product?) {
        if (product != null) ProductCardActions.toggleWishlist(context, product.productId, product.wishlist_status == true) { product.wishlist_status = it }
    }
}
