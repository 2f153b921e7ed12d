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
import lorvilia.opencart.mobikul.databinding.WalletBinding3
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel

class ShowTermsConditionDialog (viewModel: WalletSystemViewModel? = null) : DialogFragment() {

    // The fragment manager recreates this dialog without arguments (after a configuration
    // change); it then takes the view model its activity holds.
    val walletMoneyViewModel by lazy { viewModel ?: ViewModelProvider(requireActivity()).get(WalletSystemViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val addMoneyBinding: WalletBinding3 = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.alert_show_terms_condition, null, false)
        addMoneyBinding.viewModel = walletMoneyViewModel
        // A recreated dialog takes the place of the one the view model opened, which it dismisses.
        walletMoneyViewModel.showTermsConditionDialog = this
        // Terms are read once from the current walletRecord value. If that is still null, data
        // stays null for this dialog.
        addMoneyBinding.data = (walletMoneyViewModel.walletRecord.value as WalletRecord?)?.dataTerms

        // Requires the ViewModel's context to be a BaseActivity, or the cast throws.
        val builder = AlertDialog.Builder((walletMoneyViewModel.context as BaseActivity))
        builder.setView(addMoneyBinding.root)
        return builder.create()
    }
}
