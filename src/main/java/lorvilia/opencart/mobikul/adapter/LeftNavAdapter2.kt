/*
 * Lists CategoryItem entries as SearchCategoryBinding rows. Each row gets its item as the model
 * and a new LeftNavHandlers tied to the hosting activity. The holder keeps only the binding, with
 * no sizing or other per-row state.
 */
package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.SearchCategoryBinding
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers
import lorvilia.opencart.mobikul.data.CategoryItem

class LeftNavAdapter2(private var activity: Activity, private var list: ArrayList<CategoryItem>) : RecyclerView.Adapter<LeftNavAdapter2.LeftNavViewHolder>() {
    override fun onBindViewHolder(holder: LeftNavViewHolder, position: Int) {
        holder.searchCategoryItemBinding.model = list[position]
        // No executePendingBindings call follows, so the data binding library applies these values
        // on its next scheduled pass rather than at once.
        holder.searchCategoryItemBinding.handler = LeftNavHandlers(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftNavViewHolder {
        return LeftNavViewHolder(SearchCategoryBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class LeftNavViewHolder(var searchCategoryItemBinding: SearchCategoryBinding): RecyclerView.ViewHolder(searchCategoryItemBinding.root)
}
