/*
 * Plain holder for the add-payee form's email, message, OTP and timer; setting these fields
 * notifies no observers.
 */
package lorvilia.opencart.wallet.transferWalletMoney.model

import androidx.databinding.BaseObservable

class AddPayeeModel : BaseObservable() {
    var strPayeeEmailId : String = ""
    var message: String = ""
    var otp: String = ""
    var timer: Long = 0
}
