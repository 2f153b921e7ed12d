package lorvilia.opencart.mobikul

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the session call (common/apiLogin): the session token and the store's language and
 * currency for it.
 */
class UserPreferencesModel : BaseModel() {
    @SerializedName("wk_token")
    @Expose
    var wkToken: Any? = null

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null
}
