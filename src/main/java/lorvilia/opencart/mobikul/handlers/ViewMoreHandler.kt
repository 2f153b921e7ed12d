package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.networkManager.ApiClient

/**
 * Clicks of a view-more card (ViewMoreAdapter): open the product, toggle its wishlist state, add it
 * to the cart (a product with options opens its page to choose them).
 */
class ViewMoreHandler(private val context: Context) {

    fun openProduct(view: View, item: DetailItem?) {
        if (item == null) return
        val intent = Intent(context, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", item.productId)
        intent.putExtra("nameOfProduct", item.name)
        context.startActivity(intent)
    }

    fun addToWishlist(view: View, item: DetailItem?) {
        if (item == null) return
        val adding = !item.wishlistStatus
        val callback = object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                val body = response.body() ?: return
                Toast.makeText(context, body.info ?: body.message, Toast.LENGTH_SHORT).show()
                if (body.error != 1) item.wishlistStatus = adding
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {}
        }
        if (adding) ApiClient.addToWishlist(context, item.productId ?: "", callback)
        else ApiClient.removeFromWishlist(context, item.productId ?: "", callback)
    }

    fun addToCart(view: View, item: DetailItem?) {
        if (item == null) return
        if (item.hasOption) {
            openProduct(view, item)
            return
        }
        ApiClient.addToCart(context, item.productId ?: "", "1", object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                val body = response.body() ?: return
                Toast.makeText(context, body.message, Toast.LENGTH_SHORT).show()
                if (body.error != 1) ConfigHelper.saveCartItems(context, body.total)
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {}
        })
    }
}
