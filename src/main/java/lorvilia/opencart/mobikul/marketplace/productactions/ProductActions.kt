package lorvilia.opencart.mobikul.marketplace.productactions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.MarketPlaceHome
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.product.ProductItem
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Marketplace product quick actions bound to product cards: opening a product,
 * adding to the cart, adding to the wishlist, and opening the seller profile.
 */
class ProductActions(private val context: Context) {
    /**
     * Each addToCart or addToWishlist call replaces the stored callback before its request is
     * sent.
     */
    private var addToWishlistCall: Callback<AddtoWishlist>? = null
    private var addToCartCall: Callback<AddToCartModel>? = null

    /**
     * Adds a product to the cart via API. Products whose isEnabled flag is set
     * open the product page instead.
     * @param view: the view
     * @param latestProductAdapterModel: the product item model
     */
    fun addToCart(view: View, latestProductAdapterModel: ProductItem) {
        // The response handler assumes the context is a MarketPlaceHome whose cart menu icon is a
        // LayerDrawable.
        addToCartCall = object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                val total: String? = response.body()?.total
                ToastManager().showStyledToast(
                    context,
                    response.body()?.message
                )
                // The server's cart total is saved under the cart-items key and read back below,
                // so the badge shows the server's count.
                ConfigHelper.setCartCount(
                    context,
                    AppKeys.customerDataKey,
                    AppKeys.cartItemsKey,
                    total
                )
                val cartItem = (context as MarketPlaceHome).itemCart
                val icon = cartItem?.icon as LayerDrawable
                CartBadgeHelper.Companion.updateBadge(
                    context,
                    icon,
                    ConfigHelper.getCartCount(context, AppKeys.cartItemsKey)
                )
                // The loading dialog closes only after the toast and badge update have run.
                DialogManager.dismissDialog()
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {}
        }

        // Only items whose isEnabled is false are added straight to the cart; enabled items open
        // the product page instead.
        if (!latestProductAdapterModel.isEnabled) {
            DialogManager().showLoadingDialog(context)
            val productId = latestProductAdapterModel.productId
            // No request is sent without a product id.
            if (productId != null) {
                // Always adds a quantity of one.
                ApiClient.addToCart(
                    context,
                    productId,
                    "1",
                    ErrorCallback(addToCartCall, context)
                )
            }
        } else {
            val productPageIntent = Intent(context, ViewProductSimple::class.java)
            // Same extra keys as openProduct, so ViewProductSimple gets the id and name from
            // either path.
            productPageIntent.putExtra("idOfProduct", latestProductAdapterModel.productId)
            productPageIntent.putExtra("nameOfProduct", latestProductAdapterModel.productName)
            context.startActivity(productPageIntent)
        }
    }

    /**
     * Adds a product to the wishlist via API.
     * @param view: the view
     * @param latestProductAdapterModel: the product item model
     */
    fun addToWishlist(view: View, latestProductAdapterModel: ProductItem) {
        addToWishlistCall = object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                DialogManager.dismissDialog()
                ToastManager().showStyledToast(
                    context,
                    response.body()?.message
                )
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {}
        }

        // The loading dialog shown here is closed in onResponse.
        DialogManager().showLoadingDialog(context)
        val productId = latestProductAdapterModel.productId
        if (productId != null) {
            ApiClient.addToWishlist(
                context,
                productId,
                ErrorCallback(addToWishlistCall, context)
            )
        }
    }

    /**
     * Opens the ViewProduct activity for the selected product.
     * @param view: the view
     * @param productAdapterModel: the product item model
     */
    fun openProduct(view: View, productAdapterModel: ProductItem) {
        val productPageIntent = Intent(context, ViewProductSimple::class.java)
        productPageIntent.putExtra("idOfProduct", productAdapterModel.productId)
        productPageIntent.putExtra("nameOfProduct", productAdapterModel.productName)
        context.startActivity(productPageIntent)
    }

    /**
     * Opens the seller profile activity for the selected product's seller.
     * @param view: the view
     * @param productAdapterModel: the product item model
     */
    fun openSellerFromProduct(view: View, productAdapterModel: ProductItem) {
        val intent = Intent(context, SellerProfile::class.java)
        // The product's customerId is passed as the seller id under the "id" extra.
        intent.putExtra("id", productAdapterModel.customerId)
        context.startActivity(intent)
    }
}
