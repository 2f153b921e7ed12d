package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.data.OrderItem2

/**
 * Rows of a seller's order list: "#id", status, date, customer, the seller's products and total.
 */
class OrderListAdapter(private val context: Context, private var orders: ArrayList<OrderItem2>) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderId: TextView = view.findViewById(R.id.myorderId)!!
        val status: TextView = view.findViewById(R.id.myorderstatus)!!
        val date: TextView = view.findViewById(R.id.myorderdate)!!
        val customer: TextView = view.findViewById(R.id.myorderCustomerName)!!
        val products: TextView = view.findViewById(R.id.productName)!!
        val total: TextView = view.findViewById(R.id.myorderordertotal)!!
    }

    /** Shows the given orders (the list now holds all pages loaded). */
    fun updateList(orders: ArrayList<OrderItem2>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.seller_order_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        holder.orderId.text = "#" + order.orderId
        holder.status.text = order.orderStatus
        holder.date.text = order.dateAdded
        holder.customer.text = order.name
        holder.products.text = order.productName
        holder.total.text = order.total
    }

    override fun getItemCount(): Int = orders.size
}
