/*
 * Displays DetailItem products in a RecyclerView whose card sizing depends on layoutMode. Mode 0
 * gives narrow cards about 2.2 to a screen width with the arrow hidden; any other mode gives a
 * half-screen image with the arrow shown. Sizes are fixed once per holder in its init block. Each
 * bind restyles the subtitle, pushes the item into the MainActivityBinding and replays a scale-in
 * animation. It also attaches a fresh MainActivityHandler that is told the mode and the binding.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.handlers.MainActivityHandler
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.databinding.MainActivityBinding
import lorvilia.opencart.mobikul.dialog.isPositiveNumber
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds

/**
 * This class is use to display different product in grid layout format.
 */

@Suppress("NAME_SHADOWING")
class ProductGridAdapter(
    private val context: Context, private val arrayList: ArrayList<DetailItem>,
    private var layoutMode: Int
) : RecyclerView.Adapter<ProductGridAdapter.GridViewHolder>() {

    /**
     * Grows the view from zero to full size around its own centre over 500 ms; it runs on every
     * bind, so rows scrolled back into view animate again.
     */
    private fun animateView(view: View) {
        val scale = ScaleAnimation(
            0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
            .5f, Animation.RELATIVE_TO_SELF, .5f
        )
        scale.duration = 500
        view.startAnimation(scale)
    }

    override fun onBindViewHolder(holder: GridViewHolder, i: Int) {
        // Positions at or past the list size skip the item data but still get a handler and arrow
        // visibility below.
        if (i < arrayList.size) {
            val detailItem = arrayList[i]
            // A positive special shrinks the subtitle (the old price) to 12 sp and strikes it
            // through. Otherwise a reused holder gets its own size back and loses the flag.
            if (isPositiveNumber(detailItem.special))
                holder.binding.subtitleText.run {
                    textSize = 12f
                    paintFlags = holder.binding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            else
                holder.binding.subtitleText.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultSubtitleSize)
                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            holder.run {
                binding.item = detailItem
                // Tags the icon with this bind's position under the ViewIds.productImage key.
                binding.icon.setTag(ViewIds.productImage, i)
                animateView(binding.root)
                binding.executePendingBindings()
                binding.container.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.VISIBLE
            }
        }
        // A new handler is built on each bind and given the current layoutMode and this holder's
        // binding.
        holder.binding.handler = MainActivityHandler(context)
        holder.binding.handler?.setLayoutMode(layoutMode)
        holder.binding.handler?.setBinding(holder.binding)
        if (layoutMode == 0)
            holder.binding.arrowIcon.visibility = View.GONE
        else
            holder.binding.arrowIcon.visibility = View.VISIBLE
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): GridViewHolder = GridViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), LayoutIds.main_product_single_view, viewGroup, false
        )
    )

    override fun getItemCount() = arrayList.size

    /**
     * Being an inner class, the holder reads the adapter's layoutMode when it is created, so its
     * sizes follow the mode in force at that moment.
     */
    inner class GridViewHolder(val binding: MainActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        val productCard: CardView
        val productImage: ImageView
        /**
         * Captured in pixels from the freshly inflated layout, before any bind changes it, so the
         * non-special branch can restore it with COMPLEX_UNIT_PX.
         */
        val defaultSubtitleSize = binding.subtitleText.textSize

        init {
            productCard = binding.card
            productImage = binding.icon
            if (layoutMode == 0) {
                // On a 1080 px screen, 1080 / 2.2 is about 490.9, truncated to 490. That gives a
                // 490 px wide card with 1 px margins and a 490 x 490 image padded by 5 px.
                productCard.layoutParams = LinearLayout.LayoutParams(
                    (AppUtils.getScreenWidth() / 2.2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { it.setMargins(1, 1, 1, 1) }
                productImage.layoutParams = FrameLayout.LayoutParams(
                    (AppUtils.getScreenWidth() / 2.2).toInt(), (AppUtils.getScreenWidth() / 2.2).toInt()
                )
                productImage.setPadding(5, 5, 5, 5)
            } else {
                // Other modes size only the image, to half the screen, for example 540 x 540 on a
                // 1080 px screen, and leave the card's own layout params untouched.
                productImage.layoutParams = FrameLayout.LayoutParams(
                    AppUtils.getScreenWidth() / 2, AppUtils.getScreenWidth() / 2
                )
            }
        }
    }
}
