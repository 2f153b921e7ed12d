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
import lorvilia.opencart.mobikul.databinding.TransferWalletMoneyBinding
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

class AddPayeeDialog(viewModel: TransferWalletMoneyViewModel? = null) : DialogFragment() {

    // The fragment manager recreates this dialog without arguments (after a configuration
    // change); it then takes the view model its activity holds.
    val transferWalletMoneyViewModel by lazy { viewModel ?: ViewModelProvider(requireActivity()).get(TransferWalletMoneyViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog attaches the root view itself.
        val addPayeeBinding: TransferWalletMoneyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.add_payee_dialog, null, false)
        addPayeeBinding.viewModel = transferWalletMoneyViewModel
        // A recreated dialog takes the place of the one the view model opened, which it dismisses.
        transferWalletMoneyViewModel.addPayeeDialog = this
        // The ViewModel's context must be a BaseActivity, or this cast throws ClassCastException.
        val builder = AlertDialog.Builder((transferWalletMoneyViewModel.context as BaseActivity))
        builder.setView(addPayeeBinding.root)
        return builder.create()
    }
}
