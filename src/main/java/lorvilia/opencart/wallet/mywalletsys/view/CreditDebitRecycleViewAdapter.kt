/*
 * Displays CreditDebitData rows. Each row holder inflates CreditDebitItemBinding with the
 * adapter's context, and binding a position assigns that list entry to the row's data variable.
 * The item count follows list.size, so after the list is replaced or changed the adapter must be
 * notified before rows update.
 */
package lorvilia.opencart.wallet.mywalletsys.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.databinding.CreditDebitItemBinding
import lorvilia.opencart.wallet.mywalletsys.model.CreditDebitData

class CreditDebitRecycleViewAdapter(var context: Context, var list: ArrayList<CreditDebitData>) :
        RecyclerView.Adapter<CreditDebitRecycleViewAdapter.MyHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tBinding.data = list[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(CreditDebitItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class MyHolder(val tBinding: CreditDebitItemBinding) : RecyclerView.ViewHolder(tBinding.root)

}
