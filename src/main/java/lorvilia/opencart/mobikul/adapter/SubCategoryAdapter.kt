/*
 * Shows subcategories as tiles, each bound to its `Category` model and a `CategoryClickHandler`
 * built on the activity. Each holder sizes its icon and container from the screen width when it is
 * created, so all tiles share one size. The row index is stored as the container's tag.
 */
package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.SubCategoryBinding
import lorvilia.opencart.mobikul.handlers.CategoryClickHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.subcategoryModel.Category

class SubCategoryAdapter(private val categories: ArrayList<Category>,
                         private val activity: Activity) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    override fun onBindViewHolder(holder: SubCategoryViewHolder, i: Int) {
        holder.subCategoryGridBinding.category = categories[i]
        // The tag holds the adapter index, so code that reads the container view can look up its
        // category.
        holder.layout.tag = i
        // A new handler is created on every bind, each one tied to the same activity.
        holder.subCategoryGridBinding.handler = CategoryClickHandler(activity)
        holder.subCategoryGridBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SubCategoryAdapter.SubCategoryViewHolder {
        val binding = SubCategoryBinding.inflate(LayoutInflater.from(activity), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * A nested class rather than an inner one, so the holder keeps no reference to the adapter.
     */
    class SubCategoryViewHolder(var subCategoryGridBinding: SubCategoryBinding) : RecyclerView.ViewHolder(subCategoryGridBinding.root) {
        private var image: ImageView = subCategoryGridBinding.icon
        var layout: RelativeLayout = subCategoryGridBinding.container

        init {
            // On a 1080 px wide screen both the icon and the container are 540 × 360 px.
            val layoutParams = RelativeLayout.LayoutParams(AppUtils.getScreenWidth() / 2, AppUtils.getScreenWidth() / 3)
            val frameLayout = FrameLayout.LayoutParams(AppUtils.getScreenWidth() / 2, AppUtils.getScreenWidth() / 3)
            image.layoutParams = layoutParams
            layout.layoutParams = frameLayout
        }
    }
}
