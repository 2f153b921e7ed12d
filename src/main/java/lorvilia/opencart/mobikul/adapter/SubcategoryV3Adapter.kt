/*
 * Shows CategoryModel entries as full-width rows whose image is half as tall as the screen is
 * wide. Each bind sets the item and a CategoryClickHandler2, and paints the entry's dominant color
 * behind the image. It then loads the image with Glide, or clears it when the path is empty.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import lorvilia.opencart.mobikul.databinding.SubcategoryBinding
import lorvilia.opencart.mobikul.handlers.CategoryClickHandler2
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.data.CategoryModel

class SubcategoryV3Adapter(private val models: ArrayList<CategoryModel>, private val mContext: Context) :
        RecyclerView.Adapter<SubcategoryV3Adapter.SubcategoryV3ViewHolder>() {

    inner class SubcategoryV3ViewHolder(val binding: SubcategoryBinding)
        :RecyclerView.ViewHolder(binding.root){

        private val imageView : ImageView = binding.imageView

        init {
            // On a 1080-pixel-wide screen this gives a 1080 by 540 image, set once per holder.
            imageView.layoutParams = RelativeLayout.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenWidth() / 2)
        }
    }

    override fun onBindViewHolder(holder: SubcategoryV3ViewHolder,position : Int) {
        var categoryModel = models[position]
        holder.binding.item = categoryModel
        holder.binding.handler = CategoryClickHandler2(mContext)
        // The dominant color is set as the background first, so it shows while Glide loads and
        // around a fitCenter image. Color.parseColor throws IllegalArgumentException on a string
        // it does not recognize as a color.
        holder.binding.imageView.setBackgroundColor(Color.parseColor(models[position].getDominant()))
        val imagePath = categoryModel.getImage()
        // getImage must not return null here. An empty path takes the else branch.
        if (imagePath!!.isNotEmpty()) {
            // Each call configures the same request before into starts it: cache both source and
            // resized images on disk, fit the image inside the view, and skip the fade-in.
            val request = Glide.with(mContext).load(imagePath)
            request.diskCacheStrategy(DiskCacheStrategy.ALL)
            request.fitCenter()
            request.dontAnimate()
            request.into(holder.binding.imageView)
        } else {
            // Clearing cancels any load left over from the row's previous item, so a recycled row
            // does not later show another category's image.
            Glide.clear(holder.binding.imageView)
            holder.binding.imageView.setImageDrawable(null)
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryV3ViewHolder {
        val binding = SubcategoryBinding.inflate(LayoutInflater.from(mContext), parent ,false)
        return SubcategoryV3ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
