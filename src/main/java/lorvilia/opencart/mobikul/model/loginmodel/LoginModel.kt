package lorvilia.opencart.mobikul.model.loginmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/login and customer/addCustomer: the customer now logged in on the session, whether a seller (partner 1) and the cart's item count.
 */
class LoginModel : BaseModel() {
    @SerializedName("wk_token")
    @Expose
    var wkToken: String? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("telephone")
    @Expose
    var telephone: String? = null

    @SerializedName("partner")
    @Expose
    var partner: Int? = null

    @SerializedName("cart_total")
    @Expose
    var cartTotal: String? = null
}
