/*
 * Form state for a wallet money transfer. Only strPassword and strTransferWalletMoney are
 * bindable. Each assignment to either one fires notifyPropertyChanged with its BR id, even when
 * the value is unchanged, so bound views refresh. The remaining fields change without notifying
 * anyone.
 */
package lorvilia.opencart.wallet.transferWalletMoney.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlin.properties.Delegates
import lorvilia.opencart.mobikul.BR

class TransferWalletMoney : BaseObservable() {
    @get:Bindable var strPassword : String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.strPassword) }
    @get:Bindable var strTransferWalletMoney : String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.strTransferWalletMoney) }
    var strPayeeName : String = ""
    var strEmailId : String = ""
    var message: String = ""
    var otp: String = ""
    var timer: Long = 0
}
