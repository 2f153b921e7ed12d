/*
 * Shows the wallet screen. It inflates the data-bound layout, gets WalletSystemViewModel through a
 * factory given this activity, binds it, and sets up the toolbar with the wallet title. The view
 * model's walletRecord LiveData is observed for this activity's lifecycle. Each emission reassigns
 * the binding variable so that views re-read the model. When a returning screen reports a result
 * code equal to AppKeys.instance.requestCode, the wallet data is requested again.
 */
package lorvilia.opencart.wallet.mywalletsys.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.WalletBinding
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.wallet.mywalletsys.viewmodel.CustomViewModelFactory
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel

class ActivityWalletSystem : BaseActivity() {
    /**
     * Public because both fragments read mBinding.viewModel through the host activity. Touching it
     * before onCreate assigns it throws, because it is lateinit.
     */
    lateinit var mBinding: WalletBinding
    lateinit var tViewModel: WalletSystemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_wallet_system)
        // The custom factory lets the ViewModel get this activity. Across configuration changes
        // the same ViewModel instance is returned for this owner, so it is handed the new activity.
        tViewModel = ViewModelProvider(this, CustomViewModelFactory(this)).get(WalletSystemViewModel::class.java)
        tViewModel.context = this
        mBinding.viewModel = tViewModel
        setupToolbar(mBinding.toolbar?.findViewById<Toolbar>(ViewIds.toolbar),
                getString(StringResources.my_wallet), true)
        setLiveData()
    }

    private fun setLiveData() {
        // Dereferences mBinding.viewModel with !!, so this must run only after onCreate has
        // assigned viewModel on the binding.
        mBinding.viewModel!!.walletRecord.observe(this) {
            // Reassigning the same instance makes the generated binding rebind, which re-evaluates
            // expressions that read from the view model.
            mBinding.viewModel = tViewModel
            println("Activity: walletData.walletBalance " + tViewModel.walletData.walletBalance)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == AppKeys.instance.requestCode)
            tViewModel.callApiGetWalletData()

    }

}
