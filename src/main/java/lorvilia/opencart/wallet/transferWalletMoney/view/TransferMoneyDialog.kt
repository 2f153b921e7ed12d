package lorvilia.opencart.wallet.transferWalletMoney.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.AlertTransferWalletMoneyBinding
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

class TransferMoneyDialog(viewModel: TransferWalletMoneyViewModel? = null) : DialogFragment() {

    // The fragment manager recreates this dialog without arguments (after a configuration
    // change); it then takes the view model its activity holds.
    val transferWalletMoneyViewModel by lazy { viewModel ?: ViewModelProvider(requireActivity()).get(TransferWalletMoneyViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val transferWalletMoneyBinding: AlertTransferWalletMoneyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.alert_transfer_wallet_money, null, false)
        // Uses the same ViewModel instance as the activity, so entered values and state are
        // shared.
        transferWalletMoneyBinding.viewModel = transferWalletMoneyViewModel
        // A recreated dialog takes the place of the one the view model opened, which it dismisses.
        transferWalletMoneyViewModel.transferMoneyDialog = this
        // The ViewModel's context must be a BaseActivity, or this cast throws ClassCastException.
        val builder = AlertDialog.Builder((transferWalletMoneyViewModel.context as BaseActivity))
        builder.setView(transferWalletMoneyBinding.root)
        return builder.create()
    }
}
