/*
 * Binds CategoryItem entries into a RecyclerView of tiles, each a quarter of the screen wide.
 * Holders size their container and icon once, when they are created. Each bind sets the item and a
 * LeftNavHandlers built from the stored context. It also stores the row's position as the
 * container's tag.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.SubcategorySingleLayoutBinding
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.data.CategoryItem

class LeftNavAdapter(private val list: ArrayList<CategoryItem>, private val mContext: Context) :
    RecyclerView.Adapter<LeftNavAdapter.LeftNavViewHolder>() {

    inner class LeftNavViewHolder(val binding: SubcategorySingleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var layout: LinearLayout
        private var titleTextView: TextView
        private var imageView: ImageView

        init {
            layout = binding.container
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container is a quarter of the
            // screen wide and as tall as its content. That is 270 pixels wide on a 1080-pixel
            // screen.
            layout.layoutParams = RelativeLayout.LayoutParams(AppUtils.getScreenWidth() / 4, -2)
            imageView = binding.icon
            titleTextView = binding.titleView
            // The icon box is width/4 by width/5, which is 270 by 216 on a 1080-pixel screen. It
            // has 4 and 2 pixel margins and 10 pixels of padding on every side, all raw pixels
            // rather than dp.
            val lp = LinearLayout.LayoutParams(AppUtils.getScreenWidth() / 4, AppUtils.getScreenWidth() / 5)
            lp.setMargins(4, 2, 4, 2)
            imageView.setPadding(10, 10, 10, 10)
            imageView.layoutParams = lp
        }
    }

    override fun onBindViewHolder(holder: LeftNavViewHolder, position: Int) {
        val categoryModel2 = list[position]
        holder.binding.navModel = categoryModel2
        // The tag is set again on every bind, so a recycled container carries the position of the
        // row it now shows.
        holder.binding.container.setTag(Integer.valueOf(position))
        holder.binding.leftNavHandlers = LeftNavHandlers(mContext)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftNavViewHolder {
        val binding = SubcategorySingleLayoutBinding.inflateLayout(LayoutInflater.from(mContext))
        return LeftNavViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
