/*
 * Shows a horizontal list of Brand items. Each item is inflated from CarouselLayoutBinding and
 * bound to its brand and a fresh BrandClickHandler. The image size is fixed once per holder in its
 * init block, so later binds only swap the data.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.CarouselLayoutBinding
import lorvilia.opencart.mobikul.handlers.BrandClickHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.data.Brand

/**
 * Adapter for the brand carousel
 *
 */
class BrandAdapter(private val mcontext: Context, private val list:ArrayList<Brand>) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(CarouselLayoutBinding.inflate(LayoutInflater.from(mcontext), parent, false))
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = list[position]
        holder.carousalLayoutBinding.setCarouselModel(item)
        // A new handler is created on every bind, and it receives only the context.
        holder.carousalLayoutBinding.setClickHandler(BrandClickHandler(mcontext))
        // Applies the bindings now rather than on the next frame, so a reused row does not briefly
        // show the previous brand.
        holder.carousalLayoutBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BrandViewHolder(val carousalLayoutBinding: CarouselLayoutBinding): RecyclerView.ViewHolder(carousalLayoutBinding.root){

        private val brandImage = carousalLayoutBinding.image

        /**
         * Each side of the square image is the screen width divided by 2.2, truncated. On a 1080
         * px wide screen that is 490 px, so just over two items fit across.
         */
        init {
            // both sides are derived from the screen width
            brandImage.layoutParams = LinearLayout.LayoutParams(
                (AppUtils.getScreenWidth() / 2.2).toInt(),
                (AppUtils.getScreenWidth() / 2.2).toInt()
            )
        }
    }
}
