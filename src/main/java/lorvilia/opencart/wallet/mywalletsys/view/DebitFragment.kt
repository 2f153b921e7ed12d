/*
 * Uses the same layout and view model as CreditFragment but sets enabled to false. It depends on
 * ActivityWalletSystem being the host and on its mBinding already being set.
 */
package lorvilia.opencart.wallet.mywalletsys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.databinding.CreditDebitDataBinding

class DebitFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = CreditDebitDataBinding.inflate(inflater, container, false)
        b.setWalletViewModel((context as ActivityWalletSystem).mBinding.viewModel)
        // This false flag is the only difference between this page and the CreditFragment page.
        b.setEnabled(false)
        return b.root
    }

    companion object {
        fun getInstance() = DebitFragment()
    }

}
