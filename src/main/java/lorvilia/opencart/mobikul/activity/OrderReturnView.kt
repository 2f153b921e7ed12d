/*
 * Lists the customer's product returns, or shows a no-returns message. onCreate sets the layout
 * and toolbar, then checks connectivity. When offline it calls showDialog; otherwise loadReturns
 * shows a loading dialog and requests the returns. The reply either feeds showReturns, which maps
 * each entry to an OrderReview row in a vertical RecyclerView, or reveals the error text. Between
 * onStart and onStop the activity is registered on the shared EventBus.
 */
package lorvilia.opencart.mobikul.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.OrderReview
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.OrderReviewAdapter
import lorvilia.opencart.mobikul.eventbus.EventBusHolder
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.orderreturnmodel.OrderReturn
import lorvilia.opencart.mobikul.model.orderreturnmodel.ReturnDatum
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.DialogManager

class OrderReturnView : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_order_return_view)
        // Finds the view with id toolbar, then a child with the same id inside it, and casts that
        // child to Toolbar; if the outer view is missing, the !! throws.
        setupToolbar(findViewById<ViewGroup>(ViewIds.toolbar)!!.findViewById<View>(ViewIds.toolbar) as Toolbar, getString(StringResources.return_inforation), true)
        if (!isNetworkAvailable)
            this.showDialog(this)
        else
            loadReturns()
    }

    /**
     * Requests the customer's return list and shows it, or a message when there is none.
     */
    private fun loadReturns() {
        val callback=object : Callback<OrderReturn> {
            override fun onResponse(call: Call<OrderReturn>?, response: Response<OrderReturn>?) {
                // Dismissed before the branch, so the loading dialog closes whether returns are
                // shown or the message is.
                DialogManager.dismissDialog()
                // Error flag 1, a missing body or an empty or missing list shows the no-returns message.
                val body = response?.body()
                val returnData = body?.returnData
                if (body != null && body.error!=1 && returnData != null && returnData.size !=0) {
                    showReturns(returnData)
                } else {
                    // The same TextView is looked up twice, once to reveal it and once to set the
                    // message.
                    findViewById<TextView>(ViewIds.error_tv)!!.visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.error_tv)!!.text = resources.getString(StringResources.no_return)
                }
            }
            override fun onFailure(call: Call<OrderReturn>?, t: Throwable?) {
                t?.printStackTrace()
            }
        }
        DialogManager().showLoadingDialog(this)
        ApiClient.getOrderReturns(this, ErrorCallback(callback, this))
    }

    /**
     * Fills the return list with the given entries.
     */
    private fun showReturns(returnData: List<ReturnDatum>) {
        val returnRecyclerView = findViewById<View>(ViewIds.order_return) as RecyclerView
        val orderReviewList = ArrayList<OrderReview>()
        // Each entry becomes one row, in the received order. Every entry needs non-null returnId,
        // orderId, name, status and dateAdded, or the !! throws and no list is shown.
        for (i in returnData.indices) {
            orderReviewList.add(OrderReview(returnData[i].returnId!!, returnData[i].orderId!!, returnData[i].name!!, returnData[i].status!!, returnData[i].dateAdded!!))
        }
        // Vertical and not reversed, so the first returned entry appears at the top.
        returnRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        returnRecyclerView.adapter = OrderReviewAdapter(orderReviewList, this)
    }

    /**
     * Recomputed on each read; true only when an active network exists and is both connected and
     * available.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
        }

    @Subscribe
    fun getMessageEvent(message: String) {
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; if eventBus is null, the safe call skips
        // registration.
        EventBusHolder.INSTANCE.eventBus?.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHolder.INSTANCE.eventBus?.unregister(this)
    }
}
