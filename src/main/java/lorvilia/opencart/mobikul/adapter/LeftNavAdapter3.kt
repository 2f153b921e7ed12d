package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.dialog.loadImageWithColor
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers

/**
 * The home page's row of categories: icon and name; a tap opens the category (LeftNavHandlers).
 */
class LeftNavAdapter3(private val list: ArrayList<CategoryItem>, private val mContext: Context) :
    RecyclerView.Adapter<LeftNavAdapter3.CategoryViewHolder>() {

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<View>(ViewIds.tvCategoryName) as TextView
        val image: ImageView = view.findViewById<View>(ViewIds.image) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(mContext).inflate(LayoutIds.left_nav_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        loadImageWithColor(holder.image, item.image, item.dominantColor)
        holder.itemView.setOnClickListener { LeftNavHandlers(mContext).onNavItemClick(it, item) }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
