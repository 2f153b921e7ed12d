/*
 * Gson model for the wallet response. It adds an optional warning text and a list of payment
 * methods to BaseModel's fields.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod_

class WalletPaymentModel : BaseModel(){

    @SerializedName("warning")
    @Expose
    var warning: String? = null

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("payment_methods")
    @Expose
    var paymentMethods : ArrayList<PaymentMethod_> = ArrayList()
}
