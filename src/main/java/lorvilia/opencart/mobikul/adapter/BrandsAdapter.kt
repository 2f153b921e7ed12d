/*
 * Shows a list of Brand records in a RecyclerView, one BrandItemBinding per row. Each holder sets
 * its logo image to a square one 2.2nd of the screen width when it is created. Each bind gives the
 * row its brand and a new BrandClickHandler built from the stored context.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.BrandItemBinding
import lorvilia.opencart.mobikul.handlers.BrandClickHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.data.Brand

class BrandsAdapter(private val mcontext: Context, private val list: ArrayList<Brand>) :
    RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {

    inner class BrandViewHolder(val binding: BrandItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val imageView: ImageView = binding.logoImage

        init {
            // Sizing runs once per holder, not on every bind, so recycled rows keep it. A
            // 1080-pixel-wide screen gives 1080 / 2.2 = 490.9, truncated to a 490 by 490 square.
            imageView.layoutParams =
                LinearLayout.LayoutParams(
                    (AppUtils.getScreenWidth().toDouble() / 2.2).toInt(),
                    (AppUtils.getScreenWidth().toDouble() / 2.2).toInt()
                )
        }
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {

        var brand = list[position]
        holder.binding.brandModel = brand
        holder.binding.brandHandler = BrandClickHandler(mcontext)
        // Applies the bindings now, so the row shows this brand before it is laid out instead of
        // on the next frame.
        holder.binding.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        // The attach flag is false because RecyclerView adds the row itself, but the parent is
        // still passed so the root's layout params resolve against it.
        val binding = BrandItemBinding.inflate(LayoutInflater.from(mcontext), parent, false)
        return BrandViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
