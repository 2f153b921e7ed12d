/*
 * Shows products in a dialog so that one can be chosen as a related product. Each row's select
 * button casts the context to the Links activity and adds the product id to that activity's
 * related collection when the id is not already there. It then asks the activity to redraw the
 * product form and dismisses the hosting dialog.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.catalog.ProductItem
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionDialogBinding

/**
 * The context must be a Links activity, or the cast on select throws.
 */
class LinksDialogAdapter(
    val mContext: Context,
    private val list: List<ProductItem>,
    val dialog: Dialog
) : RecyclerView.Adapter<LinksDialogAdapter.LinksDialogViewHolder>() {

    override fun onBindViewHolder(holder: LinksDialogViewHolder, position: Int) {
        list[position].let {product ->
            holder.binding.apply {
                title.text = product.name
                selectButton.setOnClickListener {
                    // Add the product to the related set only once, then refresh the form
                    (mContext as Links).let {
                        // getRelated() and productId must both be non-null, or the !! throws.
                        // Picking the same product again leaves the collection unchanged but still
                        // refreshes the form.
                        if(!it.getRelated()?.contains(product.productId)!!)
                            it.getRelated()?.add(product.productId!!)
                        it.showProductForm()
                    }
                    dialog.dismiss()
                }
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinksDialogViewHolder {
        return LinksDialogViewHolder(AddProductOptionDialogBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int = list.size

    class LinksDialogViewHolder(val binding: AddProductOptionDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
