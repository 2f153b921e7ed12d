/*
 * Keeps one growing list of orders: the first page comes in through the constructor and setItems
 * appends each later page. Each row is bound to a single_dashboard_myorders_layout card with an
 * OrderClickHandler.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.data.OrderItem
import lorvilia.opencart.mobikul.databinding.PaymentBindingBase
import lorvilia.opencart.mobikul.handlers.OrderClickHandler

/**
 * Rows of the order lists; tapping a row's button opens the order. setItems adds a further page
 * after the rows already shown.
 */
class OrderAdapter(
    private val items: MutableList<OrderItem>,
    private val context: Context
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    fun setItems(more: MutableList<OrderItem>) {
        // Appending does not notify the view, so the caller must call a notify method afterwards;
        // after 10 rows and a page of 10 more, that is notifyItemRangeInserted(10, 10).
        items.addAll(more)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.single_dashboard_myorders_layout, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        // A fresh handler is made on each bind, each built on the same context.
        holder.binding.setHandler(OrderClickHandler(context))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class OrderViewHolder(val binding: PaymentBindingBase) : RecyclerView.ViewHolder(binding.root)
}
