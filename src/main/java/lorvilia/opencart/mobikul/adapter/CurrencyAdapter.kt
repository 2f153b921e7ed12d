/*
 * Lists currencies from a list the caller owns. Each item carries both its own code and the code
 * in use, so the bold row is decided item by item and the adapter keeps no state.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.data.CurrencyItem
import lorvilia.opencart.mobikul.handlers.LogoutHandler

/**
 * The drawer's currencies; the one in use is bold, a tap on another switches to it (LogoutHandler).
 */
class CurrencyAdapter(private val mContext: Context, private val list: ArrayList<CurrencyItem>) :
    RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    inner class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<View>(ViewIds.title) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        return CurrencyViewHolder(LayoutInflater.from(mContext).inflate(LayoutIds.currency_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        // Bold is set or cleared on every bind, so a recycled row never keeps the previous row's
        // style.
        holder.title.setTypeface(null, if (item.code == item.selectedCode) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            // A tap on the current currency does nothing; a tap on any other hands the tapped view
            // and its item to LogoutHandler.logout.
            if (item.code != item.selectedCode) LogoutHandler(mContext).logout(it, item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
