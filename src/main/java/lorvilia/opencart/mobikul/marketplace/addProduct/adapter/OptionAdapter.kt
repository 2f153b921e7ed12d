/*
 * Lists filter options inside a dialog. Tapping one records its filterId in the host Links
 * activity's filter list and returns to the product form.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.catalog.FilterItem
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionDialogSingleBinding

class OptionAdapter(val mContext: Context, private val options: List<FilterItem>, val dialog: Dialog) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    class OptionViewHolder(val binding: AddProductOptionDialogSingleBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(AddProductOptionDialogSingleBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = options[position]

        holder.binding.title.text = item.name

        holder.binding.optionLayout.setOnClickListener {
            // The id is added only when it is missing, so tapping the same option twice leaves a
            // single copy. The form is then shown and the dialog closed, in that order, on every
            // tap, even when the id was already present.
            if( !(mContext as Links).getFilters()!!.contains(item.filterId) ) (mContext as Links).getFilters()?.add(item.filterId!!)
            (mContext as Links).showProductForm()
            dialog.dismiss()
        }
        holder.binding.executePendingBindings()
    }

}
