package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.data.ProductItem
import lorvilia.opencart.mobikul.databinding.SimilarProductsBinding
import lorvilia.opencart.mobikul.handlers.ProductHandler2
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.dialog.isPositiveNumber

class SimilarProductsAdapter(private val mcontext: Context, private val list: ArrayList<ProductItem>) : RecyclerView.Adapter<SimilarProductsAdapter.SimilarProductViewHolder>() {

    override fun onBindViewHolder(holder: SimilarProductViewHolder, i: Int) {
        val product = list[i]
        // Holders are never reused. The strike-through flag below is only ever added, so reuse
        // would carry it onto products without a special price.
        holder.setIsRecyclable(false)
        // A special price strikes through the regular price
        if (isPositiveNumber(product.specialPrice))
        {
            holder.similarProductsBinding.productPrice.textSize = 12f
            // The `or` keeps the paint flags already set and adds only the strike-through.
            holder.similarProductsBinding.productPrice.paintFlags = holder.similarProductsBinding.productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }
        if (product.isInWishlist) {
            holder.similarProductsBinding.wishlistIcon.setImageDrawable(AppCompatResources.getDrawable(mcontext, DrawableRes.wishlist_selected))
        } else {
            holder.similarProductsBinding.wishlistIcon.setImageDrawable(AppCompatResources.getDrawable(mcontext, DrawableRes.wishlist_v3_unselected))
        }
        // `executePendingBindings` applies the model and handler right away instead of on the next
        // frame, so the row never draws stale data.
        holder.similarProductsBinding.model = product
        holder.similarProductsBinding.handler = ProductHandler2(mcontext)
        holder.similarProductsBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SimilarProductsAdapter.SimilarProductViewHolder {
        val binding = SimilarProductsBinding.inflate(LayoutInflater.from(mcontext), null, false)
        return SimilarProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SimilarProductViewHolder(val similarProductsBinding: SimilarProductsBinding) : RecyclerView.ViewHolder(similarProductsBinding.root) {
        private val productImage: ImageView = similarProductsBinding.productImage

        init {
            // On a 1080 px wide screen the image is 1080/2.2 → 490 px wide and 1080/2.4 → 450 px
            // high, centred in its parent.
            val layoutParams = RelativeLayout.LayoutParams((AppUtils.getScreenWidth() / 2.2).toInt(), (AppUtils.getScreenWidth() / 2.4).toInt())
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            productImage.layoutParams = layoutParams

            // On a 1080 px wide screen the rating container is 490 px wide and 1080/1.3 → 830 px
            // high.
            val frameLayout = FrameLayout.LayoutParams((AppUtils.getScreenWidth() / 2.2).toInt(), (AppUtils.getScreenWidth() / 1.3).toInt())
            similarProductsBinding.ratingContainer.layoutParams = frameLayout
        }
    }
}
