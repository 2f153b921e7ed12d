package lorvilia.opencart.mobikul.model.loginmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/customerLogin and customer/addCustomer: the customer now logged in on the session
 * and the cart's item count (partner 1: a seller, when the shop says). customer/getAccountInfo
 * answers the logged-in customer's details in it too (with fax).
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

    @SerializedName("fax")
    @Expose
    var fax: String? = null

    @SerializedName("partner")
    @Expose
    var partner: Int? = null

    @SerializedName("cartCount")
    @Expose
    var cartTotal: String? = null
}
