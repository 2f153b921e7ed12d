/*
 * Observable binding holder: setting strAddWalletBalance notifies bound views, while changes to
 * walletBalance raise no notification.
 */
package lorvilia.opencart.wallet.mywalletsys.model

import androidx.databinding.BaseObservable
import lorvilia.opencart.mobikul.BR

class WalletData : BaseObservable() {
    var strAddWalletBalance: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.strAddWalletBalance)
        }

    var walletBalance: String = ""
}
