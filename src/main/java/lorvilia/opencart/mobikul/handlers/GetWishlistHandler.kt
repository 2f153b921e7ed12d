/*
 * Wires a wishlist row's two text views to server calls. The subtitle removes the product; the
 * title adds one unit to the cart and, only when that succeeds, removes the product through the
 * same removal path. A successful removal records the product id in a shared-preferences set and
 * refreshes the list when the context is MyWishlistActivity.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.MyWishlistActivity
import lorvilia.opencart.mobikul.databinding.WishlistItemBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Actions of a wishlist row (WishlistAdapter): remove the product, or move it to the cart (added
 * to the cart, then taken off the wishlist). The wishlist screen reloads after either.
 */
class GetWishlistHandler(private val context: Context) {

    fun attachBinding(binding: WishlistItemBinding) {
        // The item is read at tap time, so a recycled row acts on the item it now shows; a null
        // item or product id does nothing.
        binding.subtitleText.setOnClickListener { binding.item?.productId?.let { removeFromWishlist(it) } }
        binding.titleText.setOnClickListener { binding.item?.productId?.let { moveToCart(it) } }
    }

    private fun removeFromWishlist(productId: String) {
        DialogManager().showLoadingDialog(context)
        ApiClient.removeFromWishlist(context, productId, ErrorCallback(object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                DialogManager.dismissDialog()
                val body = response.body() ?: return
                // The toast shows info when present, else message, and shows on error replies too.
                Toast.makeText(context, body.info ?: body.message, Toast.LENGTH_SHORT).show()
                if (body.error != 1) {
                    // The home screen clears the wishlist mark of the products listed here.
                    val prefs = context.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE)
                    // getStringSet's returned set must not be modified, so it is copied first; ids
                    // build up until the home screen uses them, and adding an id twice keeps one
                    // entry.
                    val ids = HashSet(prefs.getStringSet(AppKeys.wishlistDeleteKey, emptySet()) ?: emptySet())
                    ids.add(productId)
                    // apply() writes in the background, so the set on disk may lag a moment behind
                    // this call.
                    prefs.edit().putStringSet(AppKeys.wishlistDeleteKey, ids).apply()
                    (context as? MyWishlistActivity)?.refreshWishlist()
                }
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, context))
    }

    private fun moveToCart(productId: String) {
        DialogManager().showLoadingDialog(context)
        // Always a quantity of "1", whatever the wishlist row shows.
        ApiClient.addToCart(context, productId, "1", ErrorCallback(object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                DialogManager.dismissDialog()
                val body = response.body() ?: return
                // On an error reply the product stays on the wishlist and is not removed.
                if (body.error == 1) {
                    Toast.makeText(context, body.message, Toast.LENGTH_SHORT).show()
                    return
                }
                // The cart total from the reply is stored before the wishlist removal starts.
                ConfigHelper.saveCartItems(context, body.total)
                // The removal shows its own loading dialog once this one is gone; if it fails, the
                // product ends up both in the cart and on the wishlist.
                removeFromWishlist(productId)
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, context))
    }
}
