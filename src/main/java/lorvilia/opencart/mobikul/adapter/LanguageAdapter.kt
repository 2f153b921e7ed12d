/*
 * Lists languages from a list the caller owns. Each item holds its own code and the code in use,
 * so the bold row is worked out item by item and the adapter keeps no selection of its own.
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
import lorvilia.opencart.mobikul.data.LanguageItem
import lorvilia.opencart.mobikul.handlers.LanguageHandler

/**
 * The drawer's languages; the one in use is bold, a tap on another switches to it (LanguageHandler).
 */
class LanguageAdapter(private val mContext: Context, private val list: ArrayList<LanguageItem>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must hold a TextView with this id, or the cast fails when the row is created.
         */
        val title: TextView = view.findViewById<View>(ViewIds.title) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(mContext).inflate(LayoutIds.language_layout, parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.name
        // The style is reset on every bind, so a recycled row never keeps the bold of another
        // language.
        holder.title.setTypeface(null, if (item.code == item.selectedCode) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            // Tapping the language already in use does nothing; tapping any other passes the view
            // and its item to LanguageHandler.changeLanguage.
            if (item.code != item.selectedCode) LanguageHandler(mContext).changeLanguage(it, item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
