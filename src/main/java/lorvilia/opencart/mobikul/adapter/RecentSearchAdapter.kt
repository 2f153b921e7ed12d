/*
 * Shows recent searches as square product images, each bound to a RecentSearchModel and a
 * ProductHandler through RecentSearchBinding. Holders size their image once at creation, and each
 * bind loads the picture into that view through Glide.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.handlers.ProductHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.databinding.RecentSearchBinding

class RecentSearchAdapter(private val context: Context, private val recentSearches: List<RecentSearchModel>) :
    RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {
    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val model = recentSearches[position]
        holder.binding.model = model
        // With no productImage, the placeholder drawable itself is loaded, so a reused holder does
        // not keep the previous row's picture.
        val requestBuilder = if (model.productImage != null) Glide.with(context).load(model.productImage)
            .placeholder(DrawableRes.placeholder)
        else Glide.with(context).load(DrawableRes.placeholder)
        // Both branches share the same settings: results are cached on disk in every form Glide
        // supports, and the image appears without a transition animation.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate().into(holder.productImageView)
        holder.binding.handler = ProductHandler(context)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecentSearchViewHolder =
        RecentSearchViewHolder(
            RecentSearchBinding.inflate(
                LayoutInflater.from(
                    context
                ), viewGroup, false
            )
        )

    override fun getItemCount(): Int = recentSearches.size

    inner class RecentSearchViewHolder(val binding: RecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val productImageView: ImageView = binding.searchIcon

        init {
            // The image is a square a third of the screen wide, 360 x 360 on a 1080 px screen,
            // centred horizontally with 8 px padding.
            productImageView.layoutParams = LinearLayout.LayoutParams(
                AppUtils.getScreenWidth() / 3, AppUtils.getScreenWidth() / 3
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            productImageView.setPadding(8, 8, 8, 8)
        }
    }
}
