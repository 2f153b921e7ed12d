/*
 * Binds each SellerSummary in the list to a LongTimeSellersBinding row. The row's actions variable
 * gets a SellerProfileOpener built on the adapter's context, and the layout's bindings decide what
 * is shown and what a click does.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.binding.LongTimeSellersBinding
import lorvilia.opencart.mobikul.marketplace.productactions.SellerProfileOpener
import lorvilia.opencart.mobikul.marketplace.product.SellerSummary

class LongTimeSellerAdapter(private val context: Context, private val models: ArrayList<SellerSummary>) : RecyclerView.Adapter<LongTimeSellerAdapter.ViewHolder>() {

    class ViewHolder(var binding: LongTimeSellersBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model = models.get(position)
        holder.binding.sellerModel = model
        /**
         * A new SellerProfileOpener is made on every bind, so each row gets its own instance
         * holding the same context.
         */
        holder.binding.actions = SellerProfileOpener(context)
        /**
         * Applies the variables at once instead of on the next frame, so a recycled row does not
         * briefly show the previous seller.
         */
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LongTimeSellersBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
