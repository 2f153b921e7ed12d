/*
 * Lists product options in a dialog so that the seller can pick one to add. Selecting a row passes
 * that option's type, id, values and name to the Option activity's addOption, then dismisses the
 * dialog.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option
import lorvilia.opencart.mobikul.marketplace.option.ProductOption
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionDialogBinding

class OptionDialogAdapter(
    val mContext: Context,
    private val list: List<ProductOption>,
    val dialog: Dialog
) : RecyclerView.Adapter<OptionDialogAdapter.OptionDialogViewHolder>() {

    override fun onBindViewHolder(holder: OptionDialogViewHolder, position: Int) {
        list[position].let { productOption ->
            holder.binding.apply {
                title.text = productOption.name
                selectButton.setOnClickListener {
                    (mContext as Option).addOption(productOption.type!!, productOption.optionId,
                        productOption.optionValues, productOption.name!!)
                    dialog.dismiss()
                }
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionDialogViewHolder {
        return OptionDialogViewHolder(AddProductOptionDialogBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int = list.size

    class OptionDialogViewHolder(val binding : AddProductOptionDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
