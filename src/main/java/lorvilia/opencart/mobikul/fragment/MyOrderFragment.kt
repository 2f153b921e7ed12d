/*
 * Lists the customer's orders. onCreateView inflates the layout and starts loadOrders, which
 * requests one page through ApiClient.myOrders wrapped in an ErrorCallback. When the response
 * carries order data, deliverOrders turns each entry into an OrderItem and shows the list in a
 * RecyclerView through OrderAdapter. An empty list shows the error text instead.
 */
package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.adapter.OrderAdapter
import lorvilia.opencart.mobikul.databinding.RecyclerListBinding
import lorvilia.opencart.mobikul.data.OrderItem
import lorvilia.opencart.mobikul.model.dashboardmyorder.DashboardMyOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class MyOrderFragment : Fragment() {

    /**
     * Sent to the server as a string, so the request always asks for page "1" because nothing here
     * changes it.
     */
    private var page = 1
    private var binding: RecyclerListBinding? = null

    private fun loadOrders() {
        ApiClient.myOrders(
                activity!!,
                page.toString(), ErrorCallback(object : Callback<DashboardMyOrder> {
            override fun onResponse(call: Call<DashboardMyOrder>, response: Response<DashboardMyOrder>) {
                // If orderData is null, nothing is shown and the view keeps its inflated state.
                if (response.body()!!.orderData != null) {
                    deliverOrders(response.body()!!)
                }
            }

            override fun onFailure(call: Call<DashboardMyOrder>, t: Throwable) {
                // On failure the stack trace is printed and the screen is left as inflated.
                t.printStackTrace()
            }
        }, activity!!)
        )
    }

    private fun deliverOrders(order: DashboardMyOrder) {
        val orderList = ArrayList<OrderItem>()
        if (order.orderData!!.size != 0) {
            for (i in 0 until order.orderData!!.size) {
                // The `?: return` exits the whole of deliverOrders, not just this iteration. So if
                // the fragment detaches mid-loop, no adapter and no layout manager are set.
                orderList.add(OrderItem(activity ?: return,
                        order.orderData!![i].orderId!!,
                        order.orderData!![i].name,
                        order.orderData!![i].status,
                        order.orderData!![i].dateAdded!!,
                        order.orderData!![i].products!!,
                        order.orderData!![i].total!!
                ))
            }
            // The adapter is attached only while the fragment is added, but the layout manager
            // below is set either way.
            if (isAdded) {
                binding!!.myorderRecylcerview!!.adapter = OrderAdapter(
                        orderList,
                        activity!!
                )
            }
            binding!!.myorderRecylcerview!!.layoutManager = LinearLayoutManager(activity)
        } else {
            // Reached only when the server returns an empty, non-null order list.
            binding!!.errorTv.visibility = View.VISIBLE
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_dash_board_my_orders,
                container,
                false
        )
        loadOrders()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
