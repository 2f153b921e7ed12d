/*
 * Each time the screen comes to the front, loadCart fetches the cart again and showCart rebuilds
 * the whole screen from the response: the saved cart count, the error and out-of-stock texts, a
 * new CartAdapter, a new CartHandler and the rows of totals. onCreate binds a CartHandler with no
 * cart, so the layout has a handler before the first response arrives. showCart then replaces it
 * with one that holds the cart and the adapter.
 */
package lorvilia.opencart.mobikul

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.adapter.CartAdapter
import lorvilia.opencart.mobikul.data.CartItem
import lorvilia.opencart.mobikul.databinding.CartBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.handlers.CartHandler
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The cart screen: the server's cart for this session, its lines (CartAdapter), totals, coupon,
 * voucher and reward points, and the way on to checkout. An empty cart shows the server's message
 * and only "continue shopping".
 */
class Cart : BaseActivity() {
    /**
     * Other classes can read it, but only onCreate assigns it.
     */
    lateinit var binding: CartBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_cart)
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar), getString(R.string.cart_title), true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.setCartHandler(CartHandler(this, null, null))
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onCreate fetches the cart again whenever the screen
        // returns, e.g. from another screen that changed it.
        loadCart()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating shows no menu here, and BaseActivity's getMenu,
        // getItemCart and getItemBell stay null on this screen.
        return true
    }

    fun loadCart() {
        setLoading(true)
        ApiClient.viewCart(this, ErrorCallback(object : Callback<ViewCart> {
            override fun onResponse(call: Call<ViewCart>, response: Response<ViewCart>) {
                setLoading(false)
                // Retrofit gives a null body for an unsuccessful response, so in that case the
                // screen stays as it was apart from the hidden progress bar.
                response.body()?.let { showCart(it) }
            }

            override fun onFailure(call: Call<ViewCart>, t: Throwable) {
                setLoading(false)
                binding.errorTv.visibility = View.VISIBLE
                binding.errorTv.text = getString(StringResources.something_went_wrong)
                findViewById<View>(R.id.cart_retry)!!.visibility = View.VISIBLE
            }
        }, this))
    }

    fun setLoading(loading: Boolean) {
        binding.mainProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showCart(viewCart: ViewCart) {
        findViewById<View>(R.id.cart_retry)!!.visibility = View.GONE
        // The response's total is what gets saved as the cart count; a missing total saves "0".
        val count = viewCart.total ?: 0
        ConfigHelper.setCartCount(this, AppKeys.customerDataKey, AppKeys.cartItemsKey, count.toString())
        val products = viewCart.products ?: arrayListOf()
        val empty = products.isEmpty()
        binding.errorTv.visibility = if (empty) View.VISIBLE else View.GONE
        binding.errorTv.text = if (empty) viewCart.message else ""
        binding.scrollViewMainContainer.visibility = if (empty) View.GONE else View.VISIBLE
        binding.svHeader.visibility = if (empty) View.GONE else View.VISIBLE
        // The out-of-stock note needs a non-empty cart, an error equal to 1 and a message. With 2
        // products, error 1 and a message it shows; with no products the message goes to errorTv
        // instead.
        binding.outOfStockError.visibility = if (!empty && viewCart.error == 1 && !viewCart.message.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.outOfStockError.text = viewCart.message
        binding.itemsOnTop.text = getString(R.string.cart_items_count, count)
        // The last totals row is taken as the amount at the top: with Sub-Total, Tax and Total
        // rows it shows Total's text.
        binding.totalAmountOnTop.text = viewCart.totals?.lastOrNull()?.text ?: ""
        val items = ArrayList<CartItem>()
        for (p in products) {
            items.add(CartItem(p.key ?: "", p.productId, p.name, p.model, p.thumb, p.quantity, p.price, p.total, p.option, p.wishlistStatus ?: false))
        }
        val adapter = CartAdapter(this, items, viewCart)
        binding.recyclerView.adapter = adapter
        binding.setCartHandler(CartHandler(this, viewCart, adapter))
        // Old rows are removed first, so each reload from onResume doesn't add a second set.
        binding.linearLaoyutCartTotals.removeAllViews()
        for (total in viewCart.totals ?: arrayListOf()) {
            val row = LinearLayout(this)
            val title = TextView(this)
            // Width 0 with weight 1 lets the title take the free width and pushes the amount to
            // the row's end.
            title.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            title.text = total.title
            val text = TextView(this)
            text.text = total.text
            row.addView(title)
            row.addView(text)
            binding.linearLaoyutCartTotals.addView(row)
        }
        // The card needs non-null points and a maxPoints above 0, while the text below still fills
        // in 0 for either missing value.
        binding.rewardCard.visibility = if (viewCart.points != null && (viewCart.maxPoints ?: 0) > 0) View.VISIBLE else View.GONE
        binding.rewardPointsTv.text = getString(R.string.reward_points_available, viewCart.points ?: 0, viewCart.maxPoints ?: 0)
    }
}
