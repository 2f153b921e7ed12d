/*
 * Shows a seller's orders as a list of cards built from a dashboard that the caller passes in
 * through setDashboardAndContext before the view is created. onCreateView inflates the binding
 * and, only when a dashboard is set, hands the root to populateOrders, which adds one inflated
 * card per order to the orderLayout container. When the order list is null or empty, it shows the
 * error text instead. Each card's button opens ViewMyOrderActivity for that order. The context
 * used for inflating sits in a companion field shared by every instance; it is set with the
 * dashboard and cleared in onDestroy.
 */
package lorvilia.opencart.mobikul.marketplace

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.ViewMyOrderActivity
import lorvilia.opencart.mobikul.marketplace.binding.FourFragmentBinding
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard

class SellerOrdersFragment : Fragment() {
    /**
     * Null until setDashboardAndContext runs; if it is set only after onCreateView, nothing is
     * populated until the view is created again.
     */
    private var dashboard: SellerDashboard? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FourFragmentBinding? = null
    private fun populateOrders(view: View) {
        val color = Color.parseColor("#FFFFFF")
        // The dashboard and its data must be non-null here, or the !! throws; only the orders list
        // itself is checked for null and empty.
        if (dashboard!!.data!!.orders != null && dashboard!!.data!!.orders!!.size != 0) {
            val orderList = dashboard!!.data!!.orders
            for (i in orderList!!.indices) {
                // Inflated with the companion storedContext, so setDashboardAndContext must have
                // run on some instance first.
                val dashboardOrder = (storedContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.seller_dashboard_order, null)
                (view.findViewById<View>(R.id.orderLayout) as LinearLayout).addView(dashboardOrder)
                // Ten density-independent pixels turned into pixels; at density 2.0, px is 20 and
                // each margin is 10.
                val px = (10 * resources.displayMetrics.density).toInt()
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                lp.setMargins(px / 2, px / 2, px / 2, px / 2)
                dashboardOrder.layoutParams = lp
                val view_detail = dashboardOrder.findViewById<Button>(R.id.view_detail)!!
                // The listener reads the order id back from this tag.
                view_detail.tag = orderList[i].orderId
                view_detail.setOnClickListener {
                    val tag = it.tag as String
                    val intent = Intent(activity, ViewMyOrderActivity::class.java)
                    intent.putExtra("mOrderId", tag)
                    // Status is looked up again by index when the button is clicked, so it comes
                    // from whatever dashboard is set at that time.
                    intent.putExtra("status", dashboard!!.data!!.orders!![i].status)
                    intent.putExtra("isSeller", tag)
                    startActivity(intent)
                }
                val orderId = dashboardOrder.findViewById<TextView>(R.id.myorderId)!!
                orderId.text = "#" + orderList[i].orderId!!
                orderId.textSize = 16f
                orderId.setBackgroundColor(color)
                val orderDate = dashboardOrder.findViewById<TextView>(R.id.myorderdate)!!
                orderDate.text = orderList[i].dateAdded
                orderDate.setBackgroundColor(color)
                val customer = dashboardOrder.findViewById<TextView>(R.id.myorderCustomerName)!!
                customer.text = orderList[i].customer
                customer.setBackgroundColor(color)
                val total = dashboardOrder.findViewById<TextView>(R.id.myorderordertotal)!!
                total.text = orderList[i].total
                total.setBackgroundColor(color)
                val proRow = dashboardOrder.findViewById<TableRow>(R.id.noOfProRow)!!
                // The product-count row is hidden on every card.
                proRow.visibility = View.GONE
                val orderStatus = dashboardOrder.findViewById<TextView>(R.id.myorderstatus)!!
                val pend = AppCompatResources.getDrawable(activity!!, R.drawable.pending_order)
                // Only "Pending" gets an icon. Any other status gets its text only.
                when (orderList[i].status) {
                    "Pending" -> {
                        orderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(pend, null, null, null)
                        orderStatus.text = orderList[i].status
                        orderStatus.setBackgroundColor(color)
                    }
                    else -> orderStatus.text = orderList[i].status
                }
            }
        } else {
            // Null or empty orders: the error text is shown and the card container is hidden.
            view.findViewById<View>(R.id.error_tv1)!!.visibility = View.VISIBLE
            view.findViewById<View>(R.id.orderLayout)!!.visibility = View.GONE
        }
    }

    fun setDashboardAndContext(context: Context, sellerDashboard: SellerDashboard) {
        // Kept in the companion, so a later call on any instance replaces it for all of them.
        storedContext = context
        this.dashboard = sellerDashboard
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment adds the returned root.
        binding = FourFragmentBinding.inflate(inflater, container, false)
        if (dashboard != null) {
            val view = binding!!.root
            populateOrders(view)
        }
        return binding!!.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The stored activity is let go with the fragment; a new dashboard sets it again.
    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared field for every instance, not just this one.
        storedContext = null
    }

    companion object {
        private var storedContext: Context? = null
    }
}
