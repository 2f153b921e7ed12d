/*
 * Shows each FeatureList as one card whose rows are built by hand. onCreateViewHolder inflates the
 * card. onBindViewHolder adds one SingleFeatureBinding row for each secondary item, titled by the
 * primary item at the same index, and then hands the whole item to the card's data binding as
 * viewModel.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import lorvilia.opencart.mobikul.data.FeatureList
import lorvilia.opencart.mobikul.databinding.FeatureLayoutBinding
import lorvilia.opencart.mobikul.databinding.SingleFeatureBinding

class FeatureAdapter(private val context: Context, arrayList: ArrayList<FeatureList>) :
    RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    private val arrayList: ArrayList<FeatureList>

    init {
        this.arrayList = arrayList
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, i: Int) {
        val detailItem = arrayList[i]
        // Rows are appended to featureLayout on every bind, so the holder is kept out of reuse; a
        // recycled card would keep the previous item's rows and gain more.
        holder.setIsRecyclable(false)
        // A null secondaryItems or primaryItems throws here, as does a primaryItems list shorter
        // than secondaryItems. The catch logs it and keeps any rows already added, and the
        // viewModel binding below still runs.
        try {
            val subTitles = detailItem.secondaryItems!!
            for (j in subTitles.indices) {
                val singleFeatureBinding = SingleFeatureBinding.inflate(LayoutInflater.from(context))
                singleFeatureBinding.titleText.text = detailItem.primaryItems!![j]
                singleFeatureBinding.valueText.text = subTitles[j]
                holder.binding.featureLayout.addView(singleFeatureBinding.root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.binding.viewModel = arrayList[i]
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FeatureViewHolder {
        val categoryLayoutBinding = FeatureLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return FeatureViewHolder(categoryLayoutBinding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class FeatureViewHolder(var binding: FeatureLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
