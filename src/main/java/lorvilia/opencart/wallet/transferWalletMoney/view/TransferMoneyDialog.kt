package lorvilia.opencart.wallet.transferWalletMoney.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.AlertTransferWalletMoneyBinding
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

class TransferMoneyDialog(val transferWalletMoneyViewModel: TransferWalletMoneyViewModel) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val transferWalletMoneyBinding: AlertTransferWalletMoneyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.alert_transfer_wallet_money, null, false)
        // Uses the same ViewModel instance as the activity, so entered values and state are
        // shared.
        transferWalletMoneyBinding.viewModel = transferWalletMoneyViewModel
        // The ViewModel's context must be a BaseActivity, or this cast throws ClassCastException.
        val builder = AlertDialog.Builder((transferWalletMoneyViewModel.context as BaseActivity))
        builder.setView(transferWalletMoneyBinding.root)
        return builder.create()
    }
}
