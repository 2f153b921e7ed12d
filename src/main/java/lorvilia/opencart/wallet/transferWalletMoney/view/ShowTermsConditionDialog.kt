package lorvilia.opencart.wallet.transferWalletMoney.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.WalletBinding3
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel

class ShowTermsConditionDialog (val walletMoneyViewModel: WalletSystemViewModel) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val addMoneyBinding: WalletBinding3 = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.alert_show_terms_condition, null, false)
        addMoneyBinding.viewModel = walletMoneyViewModel
        // Terms are read once from the current walletRecord value. If that is still null, data
        // stays null for this dialog.
        addMoneyBinding.data = (walletMoneyViewModel.walletRecord.value as WalletRecord?)?.dataTerms

        // Requires the ViewModel's context to be a BaseActivity, or the cast throws.
        val builder = AlertDialog.Builder((walletMoneyViewModel.context as BaseActivity))
        builder.setView(addMoneyBinding.root)
        return builder.create()
    }
}
