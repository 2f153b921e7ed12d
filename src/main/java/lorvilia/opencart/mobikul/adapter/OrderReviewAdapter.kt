/*
 * Lists order returns as cards of plain TextViews filled from each OrderReview. Holders look up
 * their views once at creation, and each bind copies five strings into them. The view button posts
 * the row's return id on the shared event bus and also opens ReturnInfo with the same id as an
 * intent extra, so the id arrives both ways.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import lorvilia.opencart.mobikul.OrderReview
import lorvilia.opencart.mobikul.activity.ReturnInfo
import lorvilia.opencart.mobikul.eventbus.EventBusHolder
import lorvilia.opencart.mobikul.eventbus.ReturnIdEvent
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.LayoutIds

class OrderReviewAdapter(private val orderList: ArrayList<OrderReview>, val mContext: Context) :
    RecyclerView.Adapter<OrderReviewAdapter.OrderViewHolder>() {
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val orderReview = orderList[position]
        holder.orderId.text = orderReview.orderId
        holder.name.text = orderReview.name
        holder.status.text = orderReview.status
        holder.dateAdded.text = orderReview.dateAdded
        holder.return_id.text = orderReview.returnId
        // The listener captures this bind's orderReview, so a reused holder always acts on the row
        // it was last bound to.
        holder.view.setOnClickListener {
            val event = ReturnIdEvent(orderReview.returnId)
            // The post happens before startActivity, and eventBus is asserted non-null, so a null
            // eventBus throws on tap and nothing opens.
            EventBusHolder.INSTANCE.eventBus!!.post(event.message)
            mContext.startActivity(Intent(mContext, ReturnInfo::class.java).also {
                it.putExtra(AppKeys.instance.returnIdKey, orderReview.returnId)
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OrderViewHolder {
        val v =
            LayoutInflater.from(mContext).inflate(LayoutIds.single_card_order_review, viewGroup, false)
        return OrderViewHolder(v)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is asserted non-null, so a layout missing one of these IDs fails when the
         * holder is built rather than at bind time.
         */
        val orderId: TextView = itemView.findViewById(ViewIds.order_id)!!
        val name: TextView = itemView.findViewById(ViewIds.name)!!
        val status: TextView = itemView.findViewById(ViewIds.status)!!
        val dateAdded: TextView = itemView.findViewById(ViewIds.date_added)!!
        val `view`: Button = itemView.findViewById(ViewIds.view)!!
        val return_id: TextView = itemView.findViewById(ViewIds.return_id)!!
    }
}
