/*
 * Shows a logged-in user's wishlist. onCreate checks connectivity through isOnline, then inflates
 * the layout. A guest gets a warning dialog and no request; otherwise loadWishlist builds a
 * Retrofit callback, keeps it in wishlistCall, and passes it through ErrorCallback to
 * ApiClient.getWishlist. showWishlist either maps each WishlistDatum to a WishlistItem for a
 * vertical RecyclerView, or shows the empty-state views with the server message. refreshWishlist
 * reuses the stored callback, so loadWishlist must run first. onResume redraws the cart badge from
 * the count stored in shared preferences.
 */
package lorvilia.opencart.mobikul

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.adapter.WishlistAdapter
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.data.WishlistItem
import lorvilia.opencart.mobikul.databinding.RecyclerLayoutBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.getwishlist.GetWishlist
import lorvilia.opencart.mobikul.model.getwishlist.WishlistDatum
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class MyWishlistActivity : BaseActivity() {
    var binding: RecyclerLayoutBinding? = null
        private set
    /**
     * Null until loadWishlist runs; refreshWishlist passes this same callback again, so refreshed
     * data goes through showWishlist too.
     */
    private var wishlistCall: retrofit2.Callback<GetWishlist>? = null
    /**
     * Assigned only in showWishlist, so it must have run before refreshWishlist reads it.
     */
    lateinit var progressBar: ProgressBar
    private var adapter: WishlistAdapter? = null
    private fun loadWishlist() {
        wishlistCall = object : retrofit2.Callback<GetWishlist> {
            override fun onResponse(
                call: retrofit2.Call<GetWishlist>,
                response: retrofit2.Response<GetWishlist>
            ) {
                // Retrofit gives a null body for an unsuccessful response; showWishlist treats
                // null as the empty state.
                showWishlist(response.body())
            }

            override fun onFailure(call: retrofit2.Call<GetWishlist>, t: Throwable) {
                // In this callback a failure is only printed; the views are left unchanged.
                t.printStackTrace()
            }
        }
        ApiClient.getWishlist(this@MyWishlistActivity, ErrorCallback(wishlistCall, this@MyWishlistActivity))
    }

    @SuppressLint("WrongConstant")
    private fun showWishlist(wishlist: GetWishlist?) {
        val wishlistItem: List<WishlistDatum>? = wishlist?.wishlistData
        // A null or empty list shows the empty-state layout with the server message.
        if (wishlistItem != null && !wishlistItem.isEmpty()) {
            if (!wishlistItem.isEmpty()) {
                val collection = ArrayList<WishlistItem>()
                val recyclerView: RecyclerView = binding!!.recyclerView
                for (index in wishlistItem.indices) {
                    val item = wishlistItem.get(index)
                    // getName, getPrice and getHasOption must be non-null for every item. A null
                    // in any of them throws NullPointerException and stops the list from being
                    // built.
                    collection.add(WishlistItem(item.getProductId(),
                        item.getName()!!,
                        item.getThumb(),
                        item.getPrice()!!,
                        item.getFormattedSpecial(),
                        item.getSpecial(),
                        item.getStock(),
                        item.getHasOption()!!,
                        item.getDominantColor(),
                        item.isAr(),
                        item.getModel()))
                }
                binding?.footerLayout?.setVisibility(View.VISIBLE)
                // A new adapter is built on every response, so a refresh replaces the whole list
                // instead of merging into it.
                adapter = WishlistAdapter(this, collection)
                recyclerView.setAdapter(adapter)
                recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                progressBar = binding!!.progressBar
                progressBar.setVisibility(View.GONE)
            }
        } else {
            // Empty state: hides the scroll view and shows the list layout and title. The title
            // text is null when the body itself was null.
            binding?.scrollView?.setVisibility(View.GONE)
            binding?.listLayout?.setVisibility(View.VISIBLE)
            binding?.titleText?.setText(wishlist?.getMessage())
            binding?.titleText?.setVisibility(View.VISIBLE)
        }
        // Runs on both branches, so the progress bar started by refreshWishlist is hidden whatever
        // the response was.
        progressBar = binding!!.progressBar
        progressBar.setVisibility(View.GONE)
    }

    fun refreshWishlist() {
        // Stays visible until the response reaches showWishlist.
        progressBar.setVisibility(View.VISIBLE)
        ApiClient.getWishlist(this@MyWishlistActivity, ErrorCallback(wishlistCall, this@MyWishlistActivity))
    }

    override fun isOnline() {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Stores the flag that onCreate reads right after through isInternetAvailable.
        setInternetAvailable(netInfo != null && netInfo.isConnected && netInfo.isAvailable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnline()
        if (!isInternetAvailable()) {
            // When offline, the layout is never inflated and binding stays null.
            showDialog(this)
        } else {
            binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_wishlist)
            // Casts the application; this throws if the app's Application class is not
            // MobikulApplication.
            mMobikulApplication = this.getApplication() as MobikulApplication
            val toolbar: Toolbar? = binding?.toolbarLayout?.findViewById(ViewIds.toolbar)
            setupToolbar(toolbar, getString(StringResources.mywishlist_action_title), true)
            if (!ConfigHelper.ApiHeaders.isLoggedIn(this)) {
                val dialogManager = DialogManager()
                val guestWishlistMsg: String =
                    this@MyWishlistActivity.getResources().getString(StringResources.guest_wishlist_msg)
                // A guest gets only the warning dialog with an empty title, and no wishlist
                // request is sent.
                dialogManager.showCancelableWarningDialog(this@MyWishlistActivity, "", guestWishlistMsg)
            } else {
                loadWishlist()
                // Marks the wishlist as visited as soon as the request starts, not when a response
                // arrives.
                ConfigHelper.ApiHeaders.setWishlistVisited(this@MyWishlistActivity, true)
                binding?.retryButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The retry button closes this screen and opens MainActivity.
                        this@MyWishlistActivity.finish()
                        this@MyWishlistActivity.launchActivity(MainActivity::class.java)
                    }
                })
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // The item named cartItem is the wishlist action, which is hidden while this screen is
            // open.
            val cartItem = menu.findItem(ViewIds.action_wishlist)
            if (cartItem != null) {
                cartItem.setVisible(false)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        // itemCart is null until the menu holding it exists. Its icon must be a LayerDrawable, or
        // the cast throws. A missing count shows as "0".
        if (itemCart != null) {
            val sp: SharedPreferences =
                getSharedPreferences("customerData", Context.MODE_PRIVATE)
            val icon: LayerDrawable = itemCart!!.icon as LayerDrawable
            CartBadgeHelper.updateBadge(this, icon, sp.getString("cartItems", "0")!!)
        }
        super.onResume()
    }
}
