/*
 * Shows a product's special prices or discounts as rows that can be edited or deleted. Row actions
 * call back into the Discount activity, and only when the adapter's context is that activity; with
 * any other context the taps do nothing.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Discount
import lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice
import lorvilia.opencart.mobikul.marketplace.binding.AddProductDiscountSingleBinding

class DiscountAdapter(
    mContext: Context,
    specialPrices: ArrayList<SpecialPrice>?, goesToCase: Boolean
) : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {

    val mContext: Context = mContext
    private val specialPrices: ArrayList<SpecialPrice>? = specialPrices

    class DiscountViewHolder(val binding: AddProductDiscountSingleBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(
            AddProductDiscountSingleBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The list passed in must be non-null, since the count reads it directly.
        return specialPrices!!.size
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val sp = specialPrices?.get(position)

        holder.binding.setData(sp)
        // Discount-only fields are hidden while Discount.isSpecial is true. The flag is
        // read at bind time, so a rebind is needed if it changes.
        holder.binding.discountLayout.visibility = (if (Discount.isSpecial) View.GONE else View.VISIBLE)

        // The edit icon and the row's detail area both open the same entry for editing, while the
        // delete icon asks the activity to remove it. Each listener captures the entry that was
        // bound at this position.
        holder.binding.editView.setOnClickListener {
            if (mContext is Discount) (mContext as Discount).editDiscount(sp!!)
        }
        holder.binding.detailLayout.setOnClickListener {
            if (mContext is Discount) (mContext as Discount).editDiscount(sp!!)
        }
        holder.binding.deleteView.setOnClickListener {
            if (mContext is Discount) (mContext as Discount).removeDiscount(sp!!)
        }
        holder.binding.executePendingBindings()
    }

}
