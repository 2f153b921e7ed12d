/*
 * Holds the product-card actions that several handlers share, each reporting the server's message
 * in a toast. Opening a product starts ViewProductSimple with its id and name. Adding to the cart
 * first checks for options and opens the page instead when there are any. Toggling the wishlist
 * picks the add or remove request from the current state and passes the opposite state back only
 * when the reply is not an error; the caller stores that state on its item.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.networkManager.ApiClient

/**
 * What the product cards' handlers share: open the product, add it to the cart (a product with
 * options opens its page to choose them), toggle its wishlist state.
 */
object ProductCardActions {

    /**
     * These are the extra keys every handler here uses for ViewProductSimple; either value may be
     * null.
     */
    fun open(context: Context, productId: String?, name: String?) {
        val intent = Intent(context, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", productId)
        intent.putExtra("nameOfProduct", name)
        context.startActivity(intent)
    }

    /**
     * Options must be chosen on the product page, so such a product never reaches the cart request
     * and onAdded is not called.
     */
    fun addToCart(context: Context, productId: String?, name: String?, hasOption: Boolean, onAdded: () -> Unit = {}) {
        if (hasOption) {
            open(context, productId, name)
            return
        }
        // The quantity is always "1"; a null id is sent as an empty string.
        ApiClient.addToCart(context, productId ?: "", "1", object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                // A reply with no body is dropped without a toast.
                val body = response.body() ?: return
                Toast.makeText(context, body.message, Toast.LENGTH_SHORT).show()
                // Any error value other than 1 counts as success: the returned total is saved as
                // the cart count before onAdded runs, so the callback reads the new count.
                if (body.error != 1) {
                    ConfigHelper.saveCartItems(context, body.total)
                    onAdded()
                }
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                Toast.makeText(context, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Adds the product when it is not in the wishlist, else removes it; onChanged gets the new state. */
    fun toggleWishlist(context: Context, productId: String?, inWishlist: Boolean, onChanged: (Boolean) -> Unit) {
        val callback = object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                val body = response.body() ?: return
                // Shows the reply's info when present, otherwise its message.
                Toast.makeText(context, body.info ?: body.message, Toast.LENGTH_SHORT).show()
                // The state flips only when error is not 1; for example, inWishlist true with
                // error 0 sends the remove request and passes false.
                if (body.error != 1) onChanged(!inWishlist)
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {
                Toast.makeText(context, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        // The current state selects the request: true removes the product, false adds it.
        if (inWishlist) ApiClient.removeFromWishlist(context, productId ?: "", callback)
        else ApiClient.addToWishlist(context, productId ?: "", callback)
    }
}
