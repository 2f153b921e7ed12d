/*
 * Builds a TransferWalletMoneyViewModel from the held Context for every requested class, casting
 * it unchecked to T whatever modelClass is.
 */
package lorvilia.opencart.wallet.transferWalletMoney.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransferWalletMoneyViewModel(context) as T
    }
}
