/*
 * Binds each address to one AddressItemBinding row, together with an AddressActionHandler built on
 * the hosting activity. The items list is held by reference, so whoever changes it must also
 * notify the adapter.
 */
package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.data.AddressItem
import lorvilia.opencart.mobikul.databinding.AddressItemBinding
import lorvilia.opencart.mobikul.handlers.AddressActionHandler

/**
 * Rows of the address book (AddrBookActivity, the dashboard's address tab): each address with its
 * edit and delete actions, handled in the hosting activity.
 */
class AddressAdapter(
    private val activity: Activity,
    private val items: ArrayList<AddressItem>
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(AddressItemBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.binding.setAddressModel(items[position])
        // A new handler is made on every bind, and each wraps the same activity.
        holder.binding.setAddressHandler(AddressActionHandler(activity))
        // Applies the bindings at once, so a recycled row shows its new address when it is laid
        // out rather than a frame later.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root)
}
