/*
 * Lets ViewModelProvider build a ContactUsViewModel with a Context; create returns one for any
 * requested modelClass.
 */
package lorvilia.opencart.mobikul.contactus.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContactUsViewModelFactory(private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactUsViewModel(context) as T
    }
}
