/*
 * Creates BankDetailsViewModel from the stored context and intent. Whatever class is requested, it
 * returns that view model cast to the requested type.
 */
package lorvilia.opencart.wallet.bankdetails.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomViewModelFactory(private val context: Context, private val intent: Intent?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BankDetailsViewModel(context, intent) as T
    }
}
