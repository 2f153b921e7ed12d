/*
 * Shows the signed-in user's orders as a list that loads more pages while the user scrolls.
 * onCreate calls fetchOrders, which requests page one through ApiClient.myOrders, builds an
 * OrderAdapter from the reply and attaches the scroll listener. When the last row is visible and
 * fewer orders have arrived than the server's total, the listener increments page and calls
 * loadOrders. loadOrders passes the next page to the same adapter. The fields page, loading,
 * itemCount and orderTotal are shared by both requests and the listener, and they decide whether
 * another page is requested.
 */
package lorvilia.opencart.mobikul.activity

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lorvilia.opencart.mobikul.AnimationIds
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.OrderAdapter
import lorvilia.opencart.mobikul.databinding.OrderListBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.data.OrderItem
import lorvilia.opencart.mobikul.model.dashboardmyorder.DashboardMyOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class MyOrders : BaseActivity() {
    private var binding: OrderListBinding? = null
    private var adapter: OrderAdapter? = null
    /**
     * Kept between scroll events so each event updates one toast's text instead of creating a new
     * toast.
     */
    protected var toast: Toast? = null
    /**
     * Set by the scroll listener before loadOrders runs, so the same page is not requested twice
     * while a reply is pending.
     */
    private var loading = false
    /**
     * The server's total order count, compared with itemCount to decide whether more pages exist.
     */
    private var orderTotal = 0
    /**
     * Running count of orders received across all pages; the listener compares it with the last
     * visible position.
     */
    private var itemCount = 0

    /*Infinite scroll state*/
    protected var page = 1

    /**
     * Makes the first-page request, creates the adapter and attaches the scroll listener.
     */
    private fun fetchOrders() {

        val callback: Callback<DashboardMyOrder> = object : Callback<DashboardMyOrder> {
            override fun onResponse(call: Call<DashboardMyOrder>, response: Response<DashboardMyOrder>) {
                binding?.progressBar?.visibility = View.GONE
                // The error flag picks the branch: 1 shows the error text and 0 builds the list.
                // Any other value only hides the progress bar.
                if (response.body()?.error!! == 1) {
                    binding?.errorTv?.visibility = View.VISIBLE
                } else if (response.body()?.error == 0) {
                    val orders: DashboardMyOrder? = response.body()
                    if (orders?.orderData != null) {
                        binding!!.errorTv.visibility = View.GONE
                        val orderItems: MutableList<OrderItem> = mutableListOf()
                        for (i in orders.orderData!!) {
                            // orderId, dateAdded, products and total are asserted non-null, while
                            // name and status may be null.
                            orderItems.add(OrderItem(this@MyOrders, i.orderId!!, i.name, i.status, i.dateAdded!!, i.products!!, i.total!!))
                        }
                        adapter = OrderAdapter(orderItems, this@MyOrders)
                        binding?.myorderRecylcerview!!.adapter = adapter

                        binding?.myorderRecylcerview!!.layoutManager = LinearLayoutManager(this@MyOrders)
                        // The listener is added only here, so paging starts only after the first
                        // page has loaded.
                        binding?.myorderRecylcerview!!.addOnScrollListener(scrollListener)
                        // For example, a first page of 10 orders leaves itemCount at 10.
                        itemCount += orders.orderData!!.size
                        orderTotal = response.body()!!.orderTotals!!.toInt()
                    } else {
                        binding?.errorTv?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<DashboardMyOrder>, t: Throwable) {

            }
        }
        // With no network, showDialog is called and no request is sent.
        if (!isNetworkAvailable) {
            showDialog(this)
        } else {
            ApiClient.myOrders(this, page.toString() ,ErrorCallback(callback, this))
        }
    }

    // Loads the next page and hands its orders to the existing adapter
    private fun loadOrders() {
        val callback: Callback<DashboardMyOrder> = object : Callback<DashboardMyOrder> {
            override fun onResponse(call: Call<DashboardMyOrder>, response: Response<DashboardMyOrder>) {
                // Closes the loading dialog opened just before this request.
                DialogManager.dialog!!.dismissWithAnimation()
                if (response.body()!!.error == 1) {
                    binding!!.errorTv.visibility = View.VISIBLE
                } else if (response.body()!!.error == 0) {
                    val orders: DashboardMyOrder? = response.body()
                    if (orders!!.orderData != null) {
                        binding!!.errorTv.visibility = View.GONE
                        val orderItems: MutableList<OrderItem> = mutableListOf()
                        for (i in orders.orderData!!) {
                            orderItems.add(OrderItem(this@MyOrders, i.orderId!!, i.name, i.status, i.dateAdded!!, i.products!!, i.total!!))
                        }
                        adapter?.setItems(orderItems)
                        adapter?.notifyDataSetChanged()
                        itemCount += orders.orderData!!.size
                        orderTotal = response.body()!!.orderTotals!!.toInt()
                        // loading is reset here and on failure; a reply without order data leaves it
                        // set, so no further page is requested.
                        loading = false
                    } else {
                        binding?.errorTv?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<DashboardMyOrder>, t: Throwable) {
                t.printStackTrace()
                DialogManager.dialog?.dismissWithAnimation()
                // Undoes the listener's increment. If page 3 fails, page drops back to 2, and the
                // next trigger asks for page 3 again.
                page--
                loading = false
            }
        }
        // The dialog is dismissed in onResponse or in onFailure.
        DialogManager().showLoadingDialog(this)
        ApiClient.myOrders(this, page.toString() ,ErrorCallback(callback, this))
    }

    /**
     * True only when an active network exists and it is both connected and available.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
        }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(view, dx, dy)
            var visibleItemCount: Int
            try {

                // This holds the zero-based position of the last visible row, not a count of
                // visible rows.
                visibleItemCount = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } catch (e: Exception) {
                visibleItemCount = (view.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }

            try {
                if (toast == null) {
                    // If row index 9 is the last one visible and orderTotal is 25, the text is
                    // "10" followed by the resource string and then "25".
                    toast = Toast.makeText(
                            this@MyOrders,
                            ((visibleItemCount + 1).toString() + resources.getString(StringResources.of_toast_for_no_of_item)
                                    + orderTotal), Toast.LENGTH_SHORT)
                } else {
                    toast!!.setText((visibleItemCount + 1).toString() + resources.getString(StringResources.of_toast_for_no_of_item) + orderTotal)
                }
            } catch (re: Resources.NotFoundException) {
                re.printStackTrace()
            }
            // The toast is shown only when the user scrolls down more than 5 pixels in one event.
            if (dy > 5) {
                toast!!.show()
            }
            try {
                // With itemCount 10, orderTotal 25 and row 9 visible, page becomes 2 and the next
                // page loads. Once itemCount reaches 25, no further requests are made.
                if (visibleItemCount == itemCount - 1 && itemCount < orderTotal && !loading) {
                    loading = true
                    page++
                    loadOrders()
                }
            } catch (re: NumberFormatException) {
                re.printStackTrace()
            }
        }
    }

    override public fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Set after finishing so the fade-out applies when this screen closes.
        overridePendingTransition(AnimationIds.nothing, AnimationIds.fadeout)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the binding that both network callbacks and the listener read.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_orders) as OrderListBinding?
        val toolbar: Toolbar? = binding?.toolbarView?.findViewById(ViewIds.toolbar)
        val s_string: String = getString(StringResources.myorder_action_title)
        setupToolbar(toolbar, s_string, true)
        // Runs after the toolbar is set up, so the progress bar and list exist before the reply
        // arrives.
        fetchOrders()
    }

    override public fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the bell action on this screen every time the menu is prepared.
        val item: MenuItem = menu.findItem(ViewIds.action_bell)
        item.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
