/*
 * Binds each category item and a LeftNavHandlers instance to a left_nav_layout row through data
 * binding. The icon is loaded separately, using the item's dominant color. The list belongs to the
 * caller and is changed only by the caller.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.databinding.LeftNavBinding
import lorvilia.opencart.mobikul.dialog.loadImageWithColor
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers

/**
 * The home page's row of categories (left_nav_layout, LeftNavItemBinding2): icon and name; a tap
 * opens the category (LeftNavHandlers).
 */
class LeftNavAdapter3(private val list: ArrayList<CategoryItem>, private val mContext: Context) :
    RecyclerView.Adapter<LeftNavAdapter3.CategoryViewHolder>() {

    inner class CategoryViewHolder(val binding: LeftNavBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), LayoutIds.left_nav_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = list[position]
        holder.binding.setModel(item)
        holder.binding.setHandlers(LeftNavHandlers(mContext))
        // The icon goes through loadImageWithColor with the item's image and dominant color, not
        // through the layout's bindings.
        loadImageWithColor(holder.binding.miniDot, item.image, item.dominantColor)
        // The pending bindings are applied at once, so a recycled row shows the new name and
        // handler straight away.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
