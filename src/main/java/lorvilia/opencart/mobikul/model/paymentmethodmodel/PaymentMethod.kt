package lorvilia.opencart.mobikul.model.paymentmethodmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's "paymentMethod" step: the payment methods and the terms to agree to.
 */
class PaymentMethod : BaseModel() {
    @SerializedName("paymentMethods")
    var paymentMethods: PaymentMethods? = null
}

class PaymentMethods {
    @SerializedName("text_agree_info")
    var textAgreeInfo: String? = null

    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<PaymentMethod_>? = null

    @SerializedName("wallet_system")
    var walletSystem: Any? = null
}

class PaymentMethod_ {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null
}
