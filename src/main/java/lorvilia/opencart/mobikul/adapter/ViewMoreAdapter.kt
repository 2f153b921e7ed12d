/*
 * Binds DetailItem products into ViewMoreItemBinding cards whose square image is half the screen
 * wide. The subtitle view is restyled on every bind depending on whether the item has a positive
 * special price. The holder keeps the subtitle's original text size so a reused row can be reset.
 */
package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ViewMoreItemBinding
import lorvilia.opencart.mobikul.handlers.ViewMoreHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.dialog.isPositiveNumber

class ViewMoreAdapter(
    private val context: Activity,
    private val list: ArrayList<DetailItem>
) : RecyclerView.Adapter<ViewMoreAdapter.ViewMoreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewMoreViewHolder {
        val view = ViewMoreItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewMoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewMoreViewHolder, position: Int) {
        val item = list[position]
        // With a positive special, the subtitle shrinks to 12 sp and gains strike-through, and its
        // text is left to the item binding. Otherwise every paint flag is cleared, the original
        // size is restored and the text is set to price. Both branches must run on each bind
        // because holders move between items.
        if (isPositiveNumber(item.special)){
            holder.viewMoreItemLayoutBinding.subtitleText.textSize = 12F
            holder.viewMoreItemLayoutBinding.subtitleText.paintFlags = holder.viewMoreItemLayoutBinding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.viewMoreItemLayoutBinding.subtitleText.paintFlags = 0
            // Uses pixel units because defaultSubtitleTextSize was read back in pixels.
            holder.viewMoreItemLayoutBinding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultSubtitleTextSize)
            holder.viewMoreItemLayoutBinding.subtitleText.text = item.price
        }
        holder.viewMoreItemLayoutBinding.setItem(item)
        // The image carries its row position under the key ViewIds.productImage.
        holder.viewMoreItemLayoutBinding.image.setTag(ViewIds.productImage, position)
        holder.viewMoreItemLayoutBinding.setHandler(ViewMoreHandler(context))
        holder.viewMoreItemLayoutBinding.executePendingBindings()
    }

    override fun getItemCount() = list.size


    inner class ViewMoreViewHolder(val viewMoreItemLayoutBinding: ViewMoreItemBinding) : RecyclerView.ViewHolder(viewMoreItemLayoutBinding.root) {

        private val productImage = viewMoreItemLayoutBinding.image

        /**
         * Read once at holder creation, in pixels, before any bind can change it.
         */
        val defaultSubtitleTextSize = viewMoreItemLayoutBinding.subtitleText.textSize

        init {
            // For example, a 1080 px wide screen gives a 540 x 540 px image.
            val width = AppUtils.getScreenWidth()
            productImage.layoutParams = FrameLayout.LayoutParams(width / 2, width / 2)
        }
    }
}
