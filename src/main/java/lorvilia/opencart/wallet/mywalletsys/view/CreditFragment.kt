/*
 * Inflates the shared credit/debit layout and binds it to the view model held by the hosting
 * ActivityWalletSystem, with enabled set to true. The cast fails under any other host, and the
 * host's onCreate must already have set mBinding.
 */
package lorvilia.opencart.wallet.mywalletsys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.databinding.CreditDebitDataBinding

class CreditFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = CreditDebitDataBinding.inflate(inflater, container, false)
        b.setWalletViewModel((context as ActivityWalletSystem).mBinding.viewModel)
        b.setEnabled(true)
        return b.root
    }

    companion object {
        fun getInstance() = CreditFragment()
    }

}
