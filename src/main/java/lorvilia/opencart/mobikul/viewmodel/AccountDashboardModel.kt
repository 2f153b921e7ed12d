package lorvilia.opencart.mobikul.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import lorvilia.opencart.mobikul.BR
import lorvilia.opencart.mobikul.helper.AppKeys

/**
 * Observable state the home and account layouts bind to: whether a customer is logged in and
 * whether that customer is a seller, read from the stored customer data. A change to the stored
 * login or seller flag (log in, register) is passed on to the bound layouts.
 */
open class AccountDashboardModel : BaseObservable() {

    private var customerData: SharedPreferences? = null

    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            AppKeys.isLoggedInKey -> notifyPropertyChanged(BR.loggedIn)
            AppKeys.isSellerKey -> notifyPropertyChanged(BR.seller)
        }
    }

    /** The customer data file of the activity the model belongs to. */
    private fun customerData(): SharedPreferences? {
        if (customerData == null) {
            val context: Context = (this as? MainViewModel)?.context ?: return null
            customerData = context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE)
            customerData?.registerOnSharedPreferenceChangeListener(changeListener)
        }
        return customerData
    }

    @Bindable
    fun isLoggedIn(): Boolean = customerData()?.getBoolean(AppKeys.isLoggedInKey, false) ?: false

    /** The home page's partner flag, stored as text ("1" for a seller). */
    @Bindable
    fun isSeller(): Boolean = customerData()?.getString(AppKeys.isSellerKey, "0") == "1"

    fun isAccountActive(): Boolean = isLoggedIn()
}
