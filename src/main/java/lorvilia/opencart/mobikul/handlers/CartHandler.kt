package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.Cart
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.adapter.CartAdapter
import lorvilia.opencart.mobikul.data.CartItem
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.model.addtowishlist.AddtoWishlist
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The cart screen's actions (binding of activity_cart) and its rows' actions (binding of
 * item_cart). Every change is sent to the server, whose reply is the new cart the screen shows.
 */
class CartHandler(private val context: Context, private val viewCart: ViewCart?, private val adapter: CartAdapter?) {

    private val cart: Cart get() = context as Cart

    /** Shows the cart the server answers with; an error reply keeps the cart and shows its message. */
    private val cartCallback = object : Callback<ViewCart> {
        override fun onResponse(call: Call<ViewCart>, response: Response<ViewCart>) {
            cart.setLoading(false)
            val body = response.body() ?: return
            if (body.error == 1 && body.products == null) {
                DialogManager().showOkDialog(context, "", body.message)
            } else {
                cart.showCart(body)
            }
        }

        override fun onFailure(call: Call<ViewCart>, t: Throwable) {
            cart.setLoading(false)
        }
    }

    private fun send(action: (Callback<ViewCart>) -> Unit) {
        cart.setLoading(true)
        action(ErrorCallback(cartCallback, context))
    }

    fun onClickCart() {
        cart.loadCart()
    }

    fun onClickRefresh() {
        cart.loadCart()
    }

    /** Back to the shop the cart was opened from. */
    fun onClickContinueShop(view: View) {
        (context as Activity).finish()
    }

    fun onClickEmptyCart(view: View) {
        send { ApiClient.emptyCart(context, it) }
    }

    fun onClickCouponCode(view: View) {
        val code = cart.binding.couponEdittxt.text.toString().trim()
        send { ApiClient.applyCoupon(context, code, it) }
    }

    fun onClickVoucherCode(view: View) {
        val code = cart.binding.voucherEdittxt.text.toString().trim()
        send { ApiClient.applyVoucher(context, code, it) }
    }

    fun onClickReward(view: View) {
        val points = cart.binding.rewardEdittxt.text.toString().trim()
        send { ApiClient.applyReward(context, points, it) }
    }

    /** A customer goes to the address step; a guest first chooses guest checkout or logging in. */
    fun onClickProceedToCheckout(view: View) {
        val intent = Intent(context, CheckoutActivity::class.java)
        if (!ConfigHelper.isLoggedIn(context)) intent.putExtra("check", "1")
        context.startActivity(intent)
    }

    fun onClickRemove(view: View) {
        val item = itemOf(view) ?: return
        send { ApiClient.removeFromCart(context, item.key, it) }
    }

    fun onClickAddQty(view: View) {
        val item = itemOf(view) ?: return
        val quantity = (item.quantity?.toIntOrNull() ?: 0) + 1
        send { ApiClient.updateCart(context, item.key, quantity.toString(), it) }
    }

    /** One less, down to 1: removing a line is the delete icon's job. */
    fun onClickSubQty(view: View) {
        val item = itemOf(view) ?: return
        val quantity = (item.quantity?.toIntOrNull() ?: 1) - 1
        if (quantity < 1) return
        send { ApiClient.updateCart(context, item.key, quantity.toString(), it) }
    }

    /** Keeping items for later needs an account: the product goes to the wish list and leaves the cart. */
    fun onClickWishlist(view: View) {
        if (!ConfigHelper.isLoggedIn(context)) {
            DialogManager().showOkDialog(context, "", context.getString(StringResources.guest_wishlist_msg))
            return
        }
        val item = itemOf(view) ?: return
        cart.setLoading(true)
        ApiClient.addToWishlist(context, item.productId ?: "", ErrorCallback(object : Callback<AddtoWishlist> {
            override fun onResponse(call: Call<AddtoWishlist>, response: Response<AddtoWishlist>) {
                if (response.body()?.error == 1) {
                    cart.setLoading(false)
                    DialogManager().showOkDialog(context, "", response.body()?.message)
                } else {
                    ApiClient.removeFromCart(context, item.key, ErrorCallback(cartCallback, context))
                }
            }

            override fun onFailure(call: Call<AddtoWishlist>, t: Throwable) {
                cart.setLoading(false)
            }
        }, context))
    }

    /** The row of a tapped view: the row's position is its tag (see CartAdapter), else its binding's item. */
    private fun itemOf(view: View): CartItem? {
        val position = view.tag as? Int
        if (position != null && adapter != null) return adapter.getItem(position)
        return androidx.databinding.DataBindingUtil.findBinding<lorvilia.opencart.mobikul.databinding.CartItemBinding>(view)?.item
    }
}
