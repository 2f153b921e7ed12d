/*
 * Shows sellers as SellerListLayoutBinding rows and opens a SellerProfile screen for the one
 * tapped. The adapter keeps the list passed in, so addPartners appends into the caller's own list
 * object. Both the avatar and the seller name start SellerProfile with the partner's customerId
 * under the "id" extra.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.binding.SellerListLayoutBinding
import lorvilia.opencart.mobikul.marketplace.model.partner.Partner2

class PartnerAdapter(val mContext: Context, val partners: ArrayList<Partner2>) : RecyclerView.Adapter<PartnerAdapter.ViewHolder>() {

    class ViewHolder(val binding: SellerListLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * New partners go after the existing ones and are never replaced. notifyDataSetChanged rebinds
     * every row, not only the added ones.
     */
    fun addPartners(partners: ArrayList<Partner2>) {
        this.partners.addAll(partners)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.partner = partners[position]
        holder.binding.avatar.setOnClickListener {
            val intent = Intent(mContext, SellerProfile::class.java)
            intent.putExtra("id", partners.get(position).customerId)
            mContext.startActivity(intent)
        }
        // Goes to the same place as the avatar click, so either view opens the profile.
        holder.binding.sellerName.setOnClickListener {
            val intent = Intent(mContext, SellerProfile::class.java)
            intent.putExtra("id", partners.get(position).customerId)
            mContext.startActivity(intent)
        }
        // Forces the partner variable into the views now, before the row is drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SellerListLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return partners.size

    }
}
