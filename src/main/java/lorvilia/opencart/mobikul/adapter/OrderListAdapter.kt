package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.data.OrderItem2
import lorvilia.opencart.mobikul.databinding.OrderItemBinding
import lorvilia.opencart.mobikul.handlers.CardClickHandler

/**
 * Rows of a seller's order list, each an order card (OrderItemBinding) whose View opens the order.
 */
class OrderListAdapter(private val context: Context, private var orders: ArrayList<OrderItem2>) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    class ViewHolder(val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows the given orders (the list now holds all pages loaded). */
    fun updateList(orders: ArrayList<OrderItem2>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OrderItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setModel(orders[position])
        holder.binding.setHandler(CardClickHandler(context))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = orders.size
}
