/*
 * Builds every requested ViewModel as a WalletSystemViewModel bound to the given Context, whatever
 * class was asked for.
 */
package lorvilia.opencart.wallet.mywalletsys.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WalletSystemViewModel(context) as T
    }

}
