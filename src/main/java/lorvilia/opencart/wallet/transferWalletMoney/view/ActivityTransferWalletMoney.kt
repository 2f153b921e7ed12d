/*
 * Hosts the wallet transfer screen. It inflates the bound layout and gets
 * TransferWalletMoneyViewModel through CustomViewModelFactory. It then hands itself to the view
 * model as its context, and the dialogs later cast that context to BaseActivity to build their
 * AlertDialogs. Each emission of livePayeeList reassigns the view model to the binding so its
 * layout expressions run again.
 */
package lorvilia.opencart.wallet.transferWalletMoney.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ActivityTransferWalletMoneyBinding
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.CustomViewModelFactory
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

class ActivityTransferWalletMoney: BaseActivity() {
    private lateinit var transferWalletMoneyViewModel: TransferWalletMoneyViewModel
    private lateinit var tBinding: ActivityTransferWalletMoneyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Instance the binding variable by calling data binding util setContentView.
        tBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_transfer_wallet_amount)

        // Define the ViewModel Factory and ViewModelProviders. A ViewModel kept across a
        // configuration change is handed the new activity.
        transferWalletMoneyViewModel = ViewModelProvider(
            this,
            CustomViewModelFactory(this)
        ).get(TransferWalletMoneyViewModel::class.java)
        transferWalletMoneyViewModel.context = this

        // Assign the binding variable of view model
        tBinding.viewModel = transferWalletMoneyViewModel

        setupToolbar(tBinding.toolbarLayout.findViewById<Toolbar>(ViewIds.toolbar), getString(StringResources.transfer_amt), true)

        // Reassigning the same view model marks the binding's viewModel variable as changed, so
        // expressions that read the payee list are evaluated anew.
        transferWalletMoneyViewModel.livePayeeList.observe(this, Observer {
            tBinding.viewModel = transferWalletMoneyViewModel
        })

    }
    /**
     * Adds nothing of its own; all menu handling is left to BaseActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }


}
