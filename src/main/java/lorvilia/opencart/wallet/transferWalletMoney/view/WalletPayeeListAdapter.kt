/*
 * RecyclerView adapter that reads payees straight from the view model's livePayeeList and keeps no
 * copy of its own. Every emission triggers a full notifyDataSetChanged. Each row binding gets both
 * its payee and the shared view model, so row actions can reach the view model.
 */
package lorvilia.opencart.wallet.transferWalletMoney.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.databinding.ItemPayeeListBinding
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

class WalletPayeeListAdapter(val mContext: Context, val transferWalletMoneyViewModel: TransferWalletMoneyViewModel) :
    RecyclerView.Adapter<WalletPayeeListAdapter.MyHolder>() {

    /**
     * mContext must be a BaseActivity, which serves as the lifecycle owner; any other context
     * throws ClassCastException here.
     */
    init {
        transferWalletMoneyViewModel.livePayeeList.observe(mContext as BaseActivity, Observer {
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows bind before the first emission.
        return transferWalletMoneyViewModel.livePayeeList.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Only reached for positions below getItemCount, which is non-zero only while the list
        // value is non-null.
        holder.itemPayeeListBinding.data = transferWalletMoneyViewModel.livePayeeList.value!![position]
        holder.itemPayeeListBinding.viewModel = transferWalletMoneyViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(ItemPayeeListBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    class MyHolder(val itemPayeeListBinding: ItemPayeeListBinding) : RecyclerView.ViewHolder(itemPayeeListBinding.root)

}
