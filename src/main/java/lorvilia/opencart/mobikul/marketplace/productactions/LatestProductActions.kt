/*
 * Handles three actions on a listed ProductSummary: adding it to the cart, toggling it in the
 * wishlist, and opening its product page. The cart and wishlist actions show a loading dialog,
 * send a request through ApiClient, and rely on their Retrofit callbacks to dismiss it. After a
 * cart request, the returned total is saved as the cart count, and the badge is refreshed only
 * when the host is a SellerProfile or SellerProductListing. After a wishlist request, the toast
 * shows the response's info or message, and on success the model's isAvailable flag and the heart
 * icon flip together.
 */
package lorvilia.opencart.mobikul.marketplace.productactions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.activity.SellerProductListing
import lorvilia.opencart.mobikul.marketplace.product.ProductSummary
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The same context launches activities, shows dialogs and toasts, and is type-checked to reach the
 * host's cart menu item.
 */
class LatestProductActions(private val context: Context) {
    /**
     * Replaced on every addToWishlist call, so it always holds the most recent request's callback.
     */
    private var wishlistCallback: Callback<AddtoWishlist>? = null

    fun addToCart(view: View, latestProductAdapterModel: ProductSummary) {
        // Flagged products open their product page instead of being added directly
        if (latestProductAdapterModel.isVisible) {
            // Uses the same extra keys as viewProduct, so the product page reads both launches the
            // same way.
            val intent = Intent(context, ViewProductSimple::class.java)
            intent.putExtra("idOfProduct", latestProductAdapterModel.productId)
            intent.putExtra("nameOfProduct", latestProductAdapterModel.name)
            context.startActivity(intent)
        } else {
            val callback: Callback<AddToCartModel> = object : Callback<AddToCartModel> {
                override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                    DialogManager.dismissDialog()
                    val addToCartFilterResponse = response.body()
                    val totalQuant = response.body()?.total

                    val toastManager = ToastManager()
                    toastManager.showStyledToast(context, addToCartFilterResponse?.message)

                    // The server's total is stored before the host check below, so the saved count
                    // updates even when no badge is refreshed.
                    ConfigHelper.setCartCount(context, AppKeys.customerDataKey, AppKeys.cartItemsKey, totalQuant)
                    var layerDrawable: LayerDrawable? = null
                    // Only these two hosts expose getItemCart, and its icon is cast to
                    // LayerDrawable so CartBadgeHelper can draw on it.
                    if (context is SellerProfile) {
                        layerDrawable = (context as SellerProfile).getItemCart()?.icon as LayerDrawable
                    } else if (context is SellerProductListing) {
                        layerDrawable = (context as SellerProductListing).getItemCart()?.icon as LayerDrawable
                    } else {
                        return
                    }
                    // The badge reads the count back from ConfigHelper rather than using
                    // totalQuant directly.
                    CartBadgeHelper.updateBadge(context, layerDrawable, ConfigHelper.getCartCount(context, AppKeys.cartItemsKey))
                }

                override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                    DialogManager.dismissDialog()
                }
            }
            // Shown before the request so that onResponse or onFailure can dismiss it.
            DialogManager.getInstance().showLoadingDialog(context)
            latestProductAdapterModel.productId?.let {
                // The quantity is always sent as the string "1".
                ApiClient.addToCart(context, it, "1", callback)
            }
        }
    }

    fun addToWishlist(view: View, latestProductAdapterModel: ProductSummary) {
        wishlistCallback = object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                DialogManager.dismissDialog()

                val appearErrorModel: AddtoWishlist?
                val toastManager = ToastManager()
                appearErrorModel = response.body()
                // A non-blank info wins; for example, info "" or "  " falls back to message.
                val toastMsg = if (appearErrorModel?.info != null && !appearErrorModel.info!!.isBlank()) {
                    response.body()?.info
                } else response.body()?.message

                toastManager.showStyledToast(context, toastMsg)
                val appearError = response.body()
                // An error value of 0 marks success, and only then does the icon change.
                if (appearError!!.error == 0) {
                    if (ConfigHelper.ApiHeaders.isWishlistAvailable(context)) {
                        // The tapped view is treated as the heart ImageView whose drawable is
                        // swapped.
                        val wishList = view as ImageView
                        // isAvailable tracks the current wishlist state, so true becomes false
                        // with the unselected drawable, and false becomes true with the selected
                        // one.
                        if (latestProductAdapterModel.isAvailable) {
                            latestProductAdapterModel.isAvailable = false
                            wishList.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.wishlist_v3_unselected))
                        } else {
                            latestProductAdapterModel.isAvailable = true
                            wishList.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.wishlist_selected))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {

            }
        }
        DialogManager().showLoadingDialog(context)
        latestProductAdapterModel.productId?.let {
            // The callback is wrapped in ErrorCallback together with the context before the
            // request is sent.
            ApiClient.addToWishlist(context, it, ErrorCallback(wishlistCallback, context))
        }
    }

    /**
     * Opens the product page directly, with the same extras as the flagged-product path in
     * addToCart.
     */
    fun viewProduct(view: View, latestProductAdapterModel: ProductSummary) {
        val intent = Intent(context, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", latestProductAdapterModel.productId)
        intent.putExtra("nameOfProduct", latestProductAdapterModel.name)
        context.startActivity(intent)
    }


}
