/*
 * Screen for editing wallet bank details. It inflates the layout, gets a BankDetailsViewModel
 * through CustomViewModelFactory and binds it, so the layout's submit action reaches the view
 * model. The view model's update call sets the result and closes this activity once it succeeds.
 */
package lorvilia.opencart.wallet.bankdetails.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.BankDetailsBinding
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.wallet.bankdetails.viewmodel.BankDetailsViewModel
import lorvilia.opencart.wallet.bankdetails.viewmodel.CustomViewModelFactory

class ActivityBankDetails : BaseActivity() {

    var mViewModel: BankDetailsViewModel? = null
    var mBinding: BankDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is attached to it below.
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_wallet_bank_details)
        // The factory hands over this activity and its intent, so the view model can read the
        // WalletRecord extra. A view model kept across a configuration change is handed the new
        // activity.
        mViewModel = ViewModelProvider(this, CustomViewModelFactory(this, intent)).get(BankDetailsViewModel::class.java)
        mViewModel!!.mContext = this
        mBinding!!.viewModel = mViewModel

        // The toolbar is looked up inside the included toolbar layout. If that include is absent,
        // the safe call passes a null toolbar to setupToolbar.
        val toolbar = mBinding!!.toolbar?.findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar, getString(StringResources.wallet_bank_detail_header), true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
