/*
 * Observable state for the wallet payment row. Setting walletMoneyInfo or warning notifies data
 * binding, so bound views refresh.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import lorvilia.opencart.mobikul.BR

class SelectedPaymentData : BaseObservable() {

    @Bindable
    var walletMoneyInfo : String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BR.walletMoneyInfo)
    }

    var checkedWallet : Boolean = false
        set(value) {
            println(" ************* v" + "checkedWallet "+value);
            field = value
        }

    @Bindable
    var warning : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.warning)
        }
}
