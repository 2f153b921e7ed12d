/*
 * Shows saved SearchWord entries as tiles. Each bind hands the word to RecentSearchItemBinding as
 * entity, together with a new ProductHandler as searchHandler, and the layout's bindings decide
 * what is shown and what a tap does.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.handlers.ProductHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.databinding.RecentSearchItemBinding
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

class RecentSearchItemAdapter(private val context: Context, private val searchWords: List<SearchWord>) :
    RecyclerView.Adapter<RecentSearchItemAdapter.RecentSearchItemViewHolder>() {
    override fun onBindViewHolder(holder: RecentSearchItemViewHolder, position: Int) {
        holder.binding.entity = searchWords[position]
        holder.binding.searchHandler = ProductHandler(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecentSearchItemViewHolder =
        RecentSearchItemViewHolder(
            RecentSearchItemBinding.inflate
                (
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = searchWords.size

    class RecentSearchItemViewHolder(val binding: RecentSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Each tile's container is a square a quarter of the screen wide, 270 x 270 on a 1080
            // px screen.
            binding.container.layoutParams = ConstraintLayout.LayoutParams(
                AppUtils.getScreenWidth() / 4, AppUtils.getScreenWidth() / 4
            )
        }
    }

}
