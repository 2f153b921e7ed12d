/*
 * Routes clicks on wallet profile entries by the clicked view's tag. The option_wallet string
 * opens ActivityWalletSystem, and the wallet_transfer_amt string opens
 * ActivityTransferWalletMoney.
 */
package lorvilia.opencart.wallet.inflateview.fragmentProfile

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.wallet.mywalletsys.view.ActivityWalletSystem
import lorvilia.opencart.wallet.transferWalletMoney.view.ActivityTransferWalletMoney

class FragmentProfileHandler(val context: Context) {
    fun clickMyWallet(view: View) {
        println(" ****************  " + view.tag)
        // Tags are matched exactly against strings in the current locale. A null tag or any other
        // text falls to the empty branch, so nothing opens. Each matching branch casts the context
        // to BaseActivity, which throws if it is anything else.
        when (view.tag?.toString()) {
            context.getString(StringResources.option_wallet) -> {
                (context as BaseActivity).startActivity(
                    Intent(
                        context, ActivityWalletSystem::class.java
                    )
                )
            }
            context.getString(StringResources.wallet_transfer_amt) -> {

                (context as BaseActivity).startActivity(
                    Intent(
                        context, ActivityTransferWalletMoney::class.java
                    )
                )
            }
            else -> {}
        }
    }
}
